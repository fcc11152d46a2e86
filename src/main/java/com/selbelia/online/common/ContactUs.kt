/*
 * onCreate makes one request and, on a true status, fills four cards through showCard, each tied
 * to one field of the reply. A card is visible only when its value is non-empty, and its click
 * handler captures that value. If the request fails or the status is not true, the cards keep the
 * visibility the layout gives them and get no click handlers. The window ignores touches between
 * the request and its reply.
 */
package com.selbelia.online.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.gson.JsonObject
import com.selbelia.online.AppDelegate
import com.selbelia.online.databinding.ActivityContactUsBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the support numbers, WhatsApp and e-mail that ContactusAPI answers; tapping a card dials,
 * opens WhatsApp or writes an e-mail. A card whose value the server does not send stays hidden.
 */
class ContactUs : AppCompatActivity() {

    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.userbackbut.setOnClickListener { finish() }
        retrofitContactData()
    }

    private fun retrofitContactData() {
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        RetrofitClient.service.ContactusAPI(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                // Both a 2xx code and a non-null body are required before any card is touched.
                // Status may be true or "true", since it is compared as quote-stripped text.
                if (response.isSuccessful && body != null && body.get("status").toString().replace("\"", "") == "true") {
                    // mobile_2 is the Telegram link on the home screen, so the second number is mobile_3.
                    showCard(binding.contactCallno1main, binding.contactCallno1, value(body, "mobile_1")) { dial(it) }
                    showCard(binding.contactCallno2main, binding.contactCallno2, value(body, "mobile_3")) { dial(it) }
                    // The text is read once here, so the WhatsApp click uses this reply's text;
                    // AppDelegate.openWhatsapp encodes it later.
                    val whatsappText = value(body, "whatsapp_text")
                    showCard(binding.contactWhatsappmain, binding.contactWhatappno, value(body, "whatsapp_no")) {
                        AppDelegate.openWhatsapp(it, this@ContactUs, whatsappText)
                    }
                    showCard(binding.contactEmailidmain, binding.contactEmailid, value(body, "email")) {
                        // ACTION_SENDTO with a mailto: URI limits the handlers to e-mail apps.
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it")))
                    }
                } else {
                    Toast.makeText(this@ContactUs, "No Record Found!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@ContactUs, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Absent or JSON null gives "". */
    private fun value(json: JsonObject, key: String): String =
        if (json.has(key) && !json.get(key).isJsonNull) json.get(key).asString else ""

    /**
     * The card is hidden for an empty value, for example when the server omits email. Text and
     * listener are set either way, and the listener opens the value captured now, not whatever the
     * text view shows later.
     */
    private fun showCard(card: CardView, text: TextView, value: String, open: (String) -> Unit) {
        card.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        text.text = value
        card.setOnClickListener { open(value) }
    }

    /**
     * ACTION_DIAL only fills in the dialer and places no call itself.
     */
    private fun dial(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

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
