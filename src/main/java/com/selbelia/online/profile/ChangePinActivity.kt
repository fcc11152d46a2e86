/*
 * Lets a signed-in user change a four-digit security PIN. Each eye icon flips its PIN field
 * between masked and shown, and one flag per field tracks which state it is in. Submit checks both
 * lengths locally, then sends the old and new PIN with the session user id to the server. A
 * blocking dialog shows until the call returns, and the screen closes only when the reply's status
 * is true.
 */
package com.selbelia.online.profile

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.databinding.ActivityChangePinBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangePinBinding
    /**
     * Read before it is flipped in toggleOldPinVisibility: false means the next tap unmasks the
     * old PIN and shows the open-eye icon.
     */
    private var isOldPinVisible = false
    private var isNewPinVisible = false

    private lateinit var progressDialog: ProgressDialog
    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = MySession(this)
        // Cannot be cancelled, so the user cannot dismiss it while a request is in flight; both
        // callbacks dismiss it.
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)

        binding.btnSubmitChangePin.setOnClickListener {
            validateAndSubmit()
        }

        binding.imgEyeOld.setOnClickListener {
            toggleOldPinVisibility()
        }

        binding.imgEyeNew.setOnClickListener {
            toggleNewPinVisibility()
        }
    }

    private fun toggleOldPinVisibility() {
        if (isOldPinVisible) {
            binding.pinViewOld.isPassword = true
            binding.imgEyeOld.setImageResource(R.drawable.ic_visibility_off)
        } else {
            binding.pinViewOld.isPassword = false
            binding.imgEyeOld.setImageResource(R.drawable.ic_visibility)
        }
        isOldPinVisible = !isOldPinVisible
    }

    private fun toggleNewPinVisibility() {
        if (isNewPinVisible) {
            binding.pinViewNew.isPassword = true
            binding.imgEyeNew.setImageResource(R.drawable.ic_visibility_off)
        } else {
            binding.pinViewNew.isPassword = false
            binding.imgEyeNew.setImageResource(R.drawable.ic_visibility)
        }
        isNewPinVisible = !isNewPinVisible
    }

    /**
     * Only length is checked, so any four characters pass, and an identical old and new PIN is not
     * rejected here; for example "123" fails the old-PIN check and nothing is sent.
     */
    private fun validateAndSubmit() {
        val oldPin = binding.pinViewOld.value
        val newPin = binding.pinViewNew.value

        if (oldPin.length != 4) {
            Toast.makeText(this, "Please enter valid 4-digit Old PIN", Toast.LENGTH_SHORT).show()
            return
        }
        if (newPin.length != 4) {
            Toast.makeText(this, "Please enter valid 4-digit New PIN", Toast.LENGTH_SHORT).show()
            return
        }

        changeSecurityPin(oldPin, newPin)
    }

    private fun changeSecurityPin(oldPin: String, newPin: String) {
        progressDialog.show()

        val request = JsonObject().apply {
            addProperty("app_key", AppKeyHolderClass().appKey)
            addProperty("env_type", "Prod")
            // The server receives the user id held by MySession under this key.
            addProperty("unique_token", session.session_userid)
            addProperty("old_pin", oldPin)
            addProperty("new_pin", newPin)
        }

        // The call runs in the background, and its callbacks report back on the main thread, so
        // the dialog and toasts can be touched directly.
        RetrofitClient.getService().changeSecurityPin(request).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                progressDialog.dismiss()
                if (response.isSuccessful) {
                    // A missing body or "status" field counts as false, so the screen stays open;
                    // a missing "msg" gives an empty toast.
                    val status = response.body()?.get("status")?.asBoolean ?: false
                    val msg = response.body()?.get("msg")?.asString ?: ""

                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

                    if (status) {
                        // Only a true status closes the activity; on false the user can edit and
                        // resubmit.
                        finish()
                    }
                } else {
                    // Non-2xx HTTP replies show a generic message and keep the screen open.
                    Toast.makeText(applicationContext, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressDialog.dismiss()
                // Network-level failures land here; the throwable's message is shown as-is and the
                // screen stays open.
                Toast.makeText(applicationContext, "Network Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
