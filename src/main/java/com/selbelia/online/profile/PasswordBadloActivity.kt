/*
 * Lets a signed-in user change the password. validateInputs checks the three fields locally, then
 * changePassword posts the old and new password with the session token and app key. The confirm
 * field is never sent; it exists only for the local match check. While the request runs, the
 * overlay blocks touches, and every callback path clears it before showing a toast.
 */
package com.selbelia.online.profile

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Changes the login password: the server checks the old one and keeps the new one. The screen
 * closes only when the server reports success.
 */
class PasswordBadloActivity : AppCompatActivity() {

    /**
     * These views are all assigned in onCreate before any listener can fire, so lateinit access in
     * the handlers is always initialised.
     */
    private lateinit var oldPassword: EditText
    private lateinit var newPassword: EditText
    private lateinit var confirmPassword: EditText
    private lateinit var submitButton: AppCompatButton
    private lateinit var progressBar: RelativeLayout
    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        session = MySession(this)

        oldPassword = findViewById(R.id.oldpassword)
        newPassword = findViewById(R.id.newpassword)
        confirmPassword = findViewById(R.id.confirmnewpassword)
        submitButton = findViewById(R.id.user_submit_Button)
        progressBar = findViewById(R.id.progressbar2)

        // The back icon closes the screen without asking, discarding anything typed.
        findViewById<ImageView>(R.id.userbackbut).setOnClickListener { finish() }
        submitButton.setOnClickListener {
            // No request is made unless every local check passes.
            if (validateInputs()) changePassword()
        }
    }

    /** Stops at the first fault, so only that field shows an error. */
    private fun validateInputs(): Boolean {
        // isNullOrEmpty does not trim, so a value of spaces counts as entered.
        if (oldPassword.text.isNullOrEmpty()) { oldPassword.error = "Enter Old Password"; return false }
        if (newPassword.text.isNullOrEmpty()) { newPassword.error = "Enter New Password"; return false }
        if (confirmPassword.text.isNullOrEmpty()) { confirmPassword.error = "Confirm New Password"; return false }
        // The comparison is exact text, so "abc" and "abc " do not match.
        if (newPassword.text.toString() != confirmPassword.text.toString()) {
            confirmPassword.error = "Password does not match"
            return false
        }
        return true
    }

    private fun changePassword() {
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        // The session token identifies the user; it is empty if the session holds none.
        params.addProperty("unique_token", session.session_userid)
        params.addProperty("old_password", oldPassword.text.toString())
        params.addProperty("new_password", newPassword.text.toString())

        RetrofitClient.service.changePassword(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                // Any non-2xx HTTP answer shows "Server Error" and ignores the body.
                if (response.isSuccessful) {
                    // A missing status counts as failure.
                    val status = response.body()?.get("status")?.asBoolean ?: false
                    // A missing msg gives an empty toast.
                    val msg = response.body()?.get("msg")?.asString ?: ""
                    Toast.makeText(this@PasswordBadloActivity, msg, Toast.LENGTH_SHORT).show()
                    // On failure the screen stays open with the fields filled, so the user can
                    // correct and resend.
                    if (status) finish()
                } else {
                    Toast.makeText(this@PasswordBadloActivity, "Server Error", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@PasswordBadloActivity, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Shows the spinner and blocks touches for true, hides it and unblocks for false; the two
     * calls must pair up.
     */
    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            progressBar.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
