/*
 * Finishes sign-up by taking a four-digit PIN, sending it with the name, email, mobile and
 * password from the intent to the registration call, then logging in with the same mobile and
 * password. The button and the PIN listener both go through registerUser, which disables the
 * button so only one request runs at a time. Once registration succeeds, performSilentLogin asks
 * the login call for the user's details. A successful login fills the session from that reply; any
 * other login result hands the registration token and id to fallbackSession. Both paths mark the
 * session logged in and open HomeActivity as a fresh task.
 */
package com.selbelia.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.goodiebag.pinview.Pinview
import com.google.gson.JsonObject
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinSetupActivity : AppCompatActivity() {

    private lateinit var pinView: Pinview
    private lateinit var btnSubmit: Button

    /**
     * Read from the intent extras in onCreate; each stays null if the sender left that extra out,
     * and is then sent as JSON null in the registration body.
     */
    private var userName: String? = null
    private var email: String? = null
    private var mobile: String? = null
    private var password: String? = null

    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        setContentView(R.layout.activity_pin_setup)

        session = MySession(this)

        pinView = findViewById(R.id.pin_view)
        btnSubmit = findViewById(R.id.btn_submit_pin)

        pinView.setTextColor(ContextCompat.getColor(this, R.color.black))

        // Focus the PIN field and bring up the keyboard shortly after layout
        pinView.requestFocus()
        // The keyboard request is delayed 200 ms so it runs after the PIN view has focus and is
        // laid out; calling it at once during onCreate can leave the keyboard hidden.
        Handler().postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }, 200)

        // Retrieve data from intent
        userName = intent.getStringExtra("name")
        email = intent.getStringExtra("email")
        mobile = intent.getStringExtra("mobile")
        password = intent.getStringExtra("password")

        btnSubmit.setOnClickListener {
            val pin = pinView.value
            // Only an exact length of four registers; "123" just shows the toast.
            if (pin.length == 4) {
                registerUser(pin)
            } else {
                Toast.makeText(this, "Please enter a 4-digit PIN", Toast.LENGTH_SHORT).show()
            }
        }

        // Register automatically once four digits have been entered
        pinView.setPinViewEventListener(object : Pinview.PinViewEventListener {
            // The length check is repeated here so a partial value does nothing; if this and the
            // button both fire for the same PIN, the disabled-button guard in registerUser drops
            // the second call.
            override fun onDataEntered(pinview: Pinview?, fromUser: Boolean) {
                val pin = pinview?.value ?: ""
                if (pin.length == 4) {
                    registerUser(pin)
                }
            }
        })
    }

    private fun registerUser(pin: String) {
        // One registration at a time, from the fourth digit or the button: the button stays off
        // until a reply that does not move on to login.
        if (!btnSubmit.isEnabled) return
        btnSubmit.isEnabled = false
        val jsonObject = JsonObject()
        // Registration and login both send the same app key with env_type fixed to "Prod".
        jsonObject.addProperty("app_key", AppKeyHolderClass().appKey)
        jsonObject.addProperty("env_type", "Prod")
        jsonObject.addProperty("name", userName)
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("mobile", mobile)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("security_pin", pin)

        val apiService = RetrofitClient.service
        apiService.registeruser(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // The status is read as a string with quotes stripped, so JSON true and "true"
                    // both match; a missing status gives null and takes the else branch.
                    val status = response.body()?.get("status")?.asString?.replace("\"", "")
                    val message = response.body()?.get("msg")?.asString?.replace("\"", "")

                    if (status == "true") {
                        // Missing token or id becomes an empty string; these values are only used
                        // if the login step later falls back.
                        val regToken = response.body()?.get("unique_token")?.asString ?: ""
                        val regUserId = response.body()?.get("user_id")?.asString ?: ""
                        // The button stays disabled from here on, because every login outcome
                        // finishes this activity.
                        performSilentLogin(mobile ?: "", password ?: "", regToken, regUserId, userName ?: "")
                    } else {
                        btnSubmit.isEnabled = true
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    btnSubmit.isEnabled = true
                    Toast.makeText(applicationContext, "Registration Failed", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                btnSubmit.isEnabled = true
                Toast.makeText(applicationContext, "Network Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun performSilentLogin(mobile: String, pass: String, regToken: String, regUserId: String, regName: String) {
        // The device's ANDROID_ID is sent as device_id with the login request.
        val android_id = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val jsonObject = JsonObject()
        jsonObject.addProperty("app_key", AppKeyHolderClass().appKey)
        jsonObject.addProperty("env_type", "Prod")
        jsonObject.addProperty("mobile", mobile)
        jsonObject.addProperty("password", pass)
        jsonObject.addProperty("device_id", android_id)

        val apiService = RetrofitClient.service
        val call = apiService.userlogin(jsonObject)

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // toString keeps JSON quotes, so the replace turns "\"true\"" into "true"; a
                    // missing key or null body produces the literal string "null", which fails the
                    // check.
                    val reqStatus = response.body()?.get("status").toString().replace("\"", "")
                    if (reqStatus == "true") {
                        // A field missing from the reply is stored in the session as the text
                        // "null", since toString runs on the null result.
                        val reg_username = response.body()?.get("user_name").toString().replace("\"", "")
                        val reg_userToken = response.body()?.get("unique_token").toString().replace("\"", "")
                        val reg_userid = response.body()?.get("user_id").toString().replace("\"", "")
                        val reg_Mobileno = response.body()?.get("mobile").toString().replace("\"", "")
                        val session_Whatappnumber = response.body()?.get("mobile_no").toString().replace("\"", "")
                        val notification_Status = response.body()?.get("notification_status").toString().replace("\"", "")

                        // Save Local Session fully logged in
                        session.setLogin(true)
                        session.setSession_userid(reg_userToken)
                        session.setSession_Realuserid(reg_userid)
                        // Only a value that prints as 1, such as 1 or "1", turns notifications on;
                        // anything else stores false.
                        session.setNotification_Status(notification_Status == "1")
                        session.setSession_username(reg_username)
                        session.setSession_usermobile(reg_Mobileno)
                        session.setSession_Whatappnumber(session_Whatappnumber)

                        val intent = Intent(this@PinSetupActivity, HomeActivity::class.java)
                        // Clearing the task drops this screen and the earlier sign-up screens, so
                        // Back from home does not return here.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        // A login refusal still logs the user in, using the data the registration
                        // reply gave.
                        fallbackSession(regToken, regUserId, regName, mobile)
                    }
                } else {
                    fallbackSession(regToken, regUserId, regName, mobile)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                fallbackSession(regToken, regUserId, regName, mobile)
            }
        })
    }

    /**
     * Logs the user in with the registration reply's token and id, the name from the intent and
     * the mobile that was registered. Notification status and the second number are left unset
     * here, unlike the full login path.
     */
    private fun fallbackSession(regToken: String, regUserId: String, regName: String, mobile: String) {
        session.setLogin(true)
        session.setSession_username(regName)
        session.setSession_usermobile(mobile)
        session.setSession_userid(regToken)
        session.setSession_Realuserid(regUserId)

        val intent = Intent(this@PinSetupActivity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
