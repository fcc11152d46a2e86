/*
 * Checks the stored session at launch and, if the user is already signed in, jumps to the home
 * screen without inflating the layout. Otherwise it checks mobile and password locally and posts
 * them to the login endpoint, together with the app key, a fixed environment tag and the device's
 * Android ID. A true status copies the returned identity fields into MySession before opening
 * home. The progress overlay blocks touches for the whole request, and both callbacks clear it.
 */
package com.selbelia.online.login

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.HomeActivity
import com.selbelia.online.databinding.ActivityLoginBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's start: a signed-in user goes straight to HomeActivity, anyone else signs in here with
 * mobile and password, or goes on to sign-up.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content is set, which is why this comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        session = MySession(this)
        // On this early return binding is never initialised; openHome does not touch it, so that
        // is fine, but no other method may run on this path.
        if (session.login) {
            openHome()
            return
        }
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginLoginBT.setOnClickListener { login() }
        binding.loginSignUpTV.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }
    }

    private fun login() {
        // Only the mobile is trimmed, so spaces in the password are sent as part of it.
        val mobile = binding.loginUserPhone.text.toString().trim()
        val password = binding.loginUserPassword.text.toString()
        // The checks run in order, so only the first empty field shows an error.
        if (mobile.isEmpty()) {
            binding.loginUserPhone.error = "Please enter mobile number"
            return
        }
        if (password.isEmpty()) {
            binding.loginUserPassword.error = "Please enter password"
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("app_key", AppKeyHolderClass().appKey)
        jsonObject.addProperty("env_type", "Prod")
        jsonObject.addProperty("mobile", mobile)
        jsonObject.addProperty("password", password)
        // The device's Android ID goes with every login request.
        jsonObject.addProperty("device_id", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))

        myHideShowProgress(true)
        // Callbacks run on the main thread because RetrofitClient sets a main-looper callback
        // executor, so views can be touched directly here.
        RetrofitClient.service.userlogin(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                // JsonElement.toString gives JSON text, so a string "true" arrives with quotes and
                // a boolean true without; stripping quotes lets both match. A missing body or
                // field gives the text "null", which fails the test and falls to the message
                // branch.
                if (body?.get("status").toString().replace("\"", "") == "true") {
                    session.setLogin(true)
                    // The server's unique_token is kept under the session's user id and is sent
                    // back as unique_token by the other screens.
                    session.setSession_userid(body?.get("unique_token").toString().replace("\"", ""))
                    session.setSession_Realuserid(body?.get("user_id").toString().replace("\"", ""))
                    // Only "1" (or 1) turns notifications on; any other value, or a missing field,
                    // stores false.
                    session.setNotification_Status(body?.get("notification_status").toString().replace("\"", "") == "1")
                    session.setSession_username(body?.get("user_name").toString().replace("\"", ""))
                    session.setSession_usermobile(body?.get("mobile").toString().replace("\"", ""))
                    session.setSession_Whatappnumber(body?.get("mobile_no").toString().replace("\"", ""))
                    openHome()
                } else {
                    val msg = body?.get("msg")?.asString ?: "Login failed"
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(applicationContext, "Unable to Connect to Internet", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from home cannot return to this
        // screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * true shows the spinner and makes the window ignore touches; false undoes both, so every
     * request path must end with false.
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
