/*
 * Shows the profile first from values cached in MySession, then overwrites them with
 * getUserProfile's answer. Fields the server leaves out fall back to the cache, and e-mail falls
 * back to empty. The edit icon enables name and e-mail; updateProfile sends both with the session
 * token and, on success, writes the new name to the session and locks the fields again. Both
 * requests use baseRequest for the shared keys, and the overlay blocks touches until a callback
 * clears it.
 */
package com.selbelia.online.profile

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.databinding.ActivityUserProfileBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the user's name, mobile and e-mail; the edit icon unlocks name and e-mail, and submit
 * saves them on the server.
 */
class ProfileDetails : AppCompatActivity() {

    private lateinit var binding: ActivityUserProfileBinding
    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = MySession(this)

        // The session values show at once; the server's answer then replaces them.
        showUser(session.session_username, session.session_usermobile, "")

        // Back leaves at once; unsaved edits are dropped.
        binding.userbackbut.setOnClickListener { finish() }
        // Only a successful update locks the fields again.
        binding.userdetailEdit.setOnClickListener { setEditable(true) }
        binding.userSubmitButton.setOnClickListener {
            // The name is required; e-mail may be empty and is then sent as an empty string.
            val name = binding.userpUsername.text.toString().trim()
            if (name.isEmpty()) {
                binding.userpUsername.error = "Enter Name"
                return@setOnClickListener
            }
            updateProfile(name, binding.userpEmial.text.toString().trim())
        }

        // The fetch runs after the listeners and cached values are in place, so its answer
        // replaces what is already shown.
        fetchProfile()
    }

    /**
     * The badge takes the first character, upper-cased: "ravi" shows "R", while an empty name
     * leaves the badge blank.
     */
    private fun showUser(name: String, mobile: String, email: String) {
        binding.userpUsername.setText(name)
        binding.userpMobile.setText(mobile)
        binding.userpEmial.setText(email)
        binding.userFirstLetter.text = name.take(1).uppercase()
    }

    /** The mobile number is the login and stays read-only. */
    private fun setEditable(editable: Boolean) {
        // The two fields are always set together, so they are either both editable or both locked.
        binding.userpUsername.isEnabled = editable
        binding.userpEmial.isEnabled = editable
        binding.userSubmitButton.visibility = if (editable) View.VISIBLE else View.GONE
    }

    /**
     * A new object is built on every call, so keys that updateProfile adds never leak into a later
     * fetch.
     */
    private fun baseRequest() = JsonObject().apply {
        addProperty("app_key", AppKeyHolderClass().appKey)
        addProperty("env_type", "Prod")
        addProperty("unique_token", session.session_userid)
    }

    private fun fetchProfile() {
        myHideShowProgress(true)
        RetrofitClient.service.getUserProfile(baseRequest()).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                // All three conditions must hold; a missing or false status counts as failure.
                if (response.isSuccessful && body != null && (body.get("status")?.asBoolean ?: false)) {
                    showUser(
                        body.get("user_name")?.asString ?: session.session_username,
                        body.get("mobile")?.asString ?: session.session_usermobile,
                        body.get("email")?.asString ?: ""
                    )
                } else {
                    // On failure the cached values already shown stay in place.
                    Toast.makeText(this@ProfileDetails, body?.get("msg")?.asString ?: "Server Error", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@ProfileDetails, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The new name and e-mail are sent together with the shared keys from baseRequest.
     */
    private fun updateProfile(name: String, email: String) {
        myHideShowProgress(true)
        val params = baseRequest()
        params.addProperty("name", name)
        params.addProperty("email", email)
        RetrofitClient.service.updateUserProfile(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                // A non-2xx answer has no body, so status is false and the toast reads "Server
                // Error".
                val status = body?.get("status")?.asBoolean ?: false
                // The server's message is shown for success as well as failure.
                Toast.makeText(this@ProfileDetails, body?.get("msg")?.asString ?: "Server Error", Toast.LENGTH_SHORT).show()
                if (status) {
                    // The drawer header reads the name from the session.
                    session.session_username = name
                    // Only the name is cached in the session; the e-mail lives on the server
                    // alone.
                    binding.userFirstLetter.text = name.take(1).uppercase()
                    setEditable(false)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@ProfileDetails, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * true shows the spinner and makes the window ignore touches; false reverses both.
     */
    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            binding.progressbar2.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressbar2.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
