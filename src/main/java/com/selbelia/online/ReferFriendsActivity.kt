/*
 * onCreate fetches the referral code once and keeps it in referralCode, which both button handlers
 * read at click time. Until the asynchronous reply sets it, the field stays empty and the handlers
 * fall back to noCode. It also stays empty if the reply fails or lacks the code. The request sends
 * the app key, the Prod environment and the session user id as unique_token. The progress layout
 * shows while the request runs, but touches are not blocked here.
 */
package com.selbelia.online

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.gson.JsonObject
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the user's referral code from the server; it can be copied or shared in an invitation.
 */
class ReferFriendsActivity : AppCompatActivity() {

    private lateinit var referralCodeTxt: TextView
    private lateinit var progressBar: RelativeLayout
    private lateinit var session: MySession
    /**
     * Empty means not loaded. The reply handler overwrites it, and a reply without referral_code
     * leaves it empty.
     */
    private var referralCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_friends)
        session = MySession(this)

        referralCodeTxt = findViewById(R.id.referralCodeTxt)
        progressBar = findViewById(R.id.progressbar2)
        findViewById<ImageView>(R.id.userbackbut).setOnClickListener { finish() }

        // Both buttons wait for the code; before it arrives they do nothing but say so.
        findViewById<AppCompatButton>(R.id.copyBtn).setOnClickListener {
            if (referralCode.isEmpty()) return@setOnClickListener noCode()
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Referral Code", referralCode))
            Toast.makeText(this, "Referral code copied", Toast.LENGTH_SHORT).show()
        }
        findViewById<AppCompatButton>(R.id.inviteBtn).setOnClickListener {
            if (referralCode.isEmpty()) return@setOnClickListener noCode()
            // The code is read when the button is tapped, so the invitation carries the latest
            // value. The store link is built from this app's own package name.
            val text = "Join me on ${getString(R.string.app_name)} and use my referral code $referralCode: " +
                    "https://play.google.com/store/apps/details?id=$packageName"
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, "Invite via"))
        }

        retrofitReferralCode()
    }

    private fun noCode() {
        Toast.makeText(this, "Referral code not available", Toast.LENGTH_SHORT).show()
    }

    private fun retrofitReferralCode() {
        progressBar.visibility = View.VISIBLE
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)
        RetrofitClient.service.getReferralCode(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                progressBar.visibility = View.GONE
                val body = response.body()
                // body!! below cannot fail, because status is only true when body is non-null. A
                // status sent as the string "true" also passes, since Gson parses string
                // primitives as booleans.
                if (response.isSuccessful && (body?.get("status")?.asBoolean ?: false)) {
                    referralCode = body!!.get("referral_code")?.asString ?: ""
                    referralCodeTxt.text = referralCode
                } else {
                    // On a non-2xx reply Retrofit's body() is null, so the fallback text shows.
                    Toast.makeText(this@ReferFriendsActivity, body?.get("msg")?.asString ?: "Server Error", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                Toast.makeText(this@ReferFriendsActivity, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
