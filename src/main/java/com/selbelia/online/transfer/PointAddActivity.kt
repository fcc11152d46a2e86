/*
 * Two tabs share one screen. The gateway tab posts the amount to createPaymentOrder and, on
 * success, opens either a web payment page or the UPI screen with the order details. The manual
 * tab only passes the amount to ManualPaymentActivity. Preset buttons just fill the matching
 * field, so both paths check only that the text is not blank. While the order request runs, the
 * proceed button is disabled and shows a spinner, which each callback turns off again.
 */
package com.selbelia.online.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adding points: an amount, typed or picked, paid either through the UPI gateway (an order from
 * the server, then PaymentProcessActivity or its payment page) or manually with a receipt.
 */
class PointAddActivity : AppCompatActivity() {

    /**
     * Built from the application context; it opens the same preferences file an activity context
     * would.
     */
    lateinit var session: MySession
    lateinit var amountInput: EditText
    lateinit var manualAmountInput: EditText
    lateinit var manualErrorMessage: TextView
    lateinit var gatewayContainer: LinearLayout
    lateinit var manualContainer: LinearLayout
    lateinit var proceedButton: LinearLayout
    lateinit var proceedText: TextView
    lateinit var proceedLoader: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_add)
        session = MySession(applicationContext)

        amountInput = findViewById(R.id.amount_input)
        manualAmountInput = findViewById(R.id.manual_amount_input)
        manualErrorMessage = findViewById(R.id.manual_error_message)
        gatewayContainer = findViewById(R.id.gateway_payment_container)
        manualContainer = findViewById(R.id.manual_payment_container)
        proceedButton = findViewById(R.id.proceed_button)
        proceedText = findViewById(R.id.proceed_text)
        proceedLoader = findViewById(R.id.proceed_loader)

        findViewById<View>(R.id.userbackbut).setOnClickListener { finish() }
        val tabGateway = findViewById<View>(R.id.tab_gateway)
        val tabManual = findViewById<View>(R.id.tab_manual)
        // Only the tab's selected state is set here; the containers' starting visibility comes
        // from the layout.
        tabGateway.isSelected = true
        // The two tab handlers set opposite states, so exactly one container shows and exactly one
        // tab is selected.
        tabGateway.setOnClickListener {
            gatewayContainer.visibility = View.VISIBLE
            manualContainer.visibility = View.GONE
            tabGateway.isSelected = true
            tabManual.isSelected = false
        }
        tabManual.setOnClickListener {
            gatewayContainer.visibility = View.GONE
            manualContainer.visibility = View.VISIBLE
            tabGateway.isSelected = false
            tabManual.isSelected = true
        }
        // Each preset overwrites the field: typing 250 and then tapping 500 leaves "500".
        mapOf(R.id.amount_300 to "300", R.id.amount_500 to "500", R.id.amount_1000 to "1000",
            R.id.amount_2000 to "2000", R.id.amount_5000 to "5000").forEach { (id, amt) ->
            findViewById<View>(id).setOnClickListener { amountInput.setText(amt) }
        }
        // The manual tab has its own field and presets, so an amount typed on one tab never
        // carries over to the other.
        mapOf(R.id.manual_amount_300 to "300", R.id.manual_amount_500 to "500", R.id.manual_amount_1000 to "1000",
            R.id.manual_amount_2000 to "2000", R.id.manual_amount_5000 to "5000").forEach { (id, amt) ->
            findViewById<View>(id).setOnClickListener { manualAmountInput.setText(amt) }
        }

        proceedButton.setOnClickListener {
            val amount = amountInput.text.toString().trim()
            // Only a blank amount is rejected; "0" or non-numeric text goes on to the server
            // unchanged.
            if (amount.isEmpty()) {
                amountInput.error = "Please enter amount"
                return@setOnClickListener
            }
            createPaymentOrder(amount)
        }

        // Manual errors appear in a separate text view rather than as a field error.
        findViewById<View>(R.id.submit_manual_button).setOnClickListener {
            val amount = manualAmountInput.text.toString().trim()
            if (amount.isEmpty()) {
                manualErrorMessage.text = "Please enter amount"
                manualErrorMessage.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Clears any earlier error before moving on.
            manualErrorMessage.visibility = View.GONE
            startActivity(Intent(this, ManualPaymentActivity::class.java).putExtra("AMOUNT", amount))
        }
    }

    /**
     * Disabling the button stops a second order from being created while one is pending.
     */
    private fun showProceedLoader(show: Boolean) {
        proceedLoader.visibility = if (show) View.VISIBLE else View.GONE
        proceedText.visibility = if (show) View.GONE else View.VISIBLE
        proceedButton.isEnabled = !show
    }

    /** Asks the server for an order; a payment_url in the answer means a payment page instead of the UPI screen. */
    private fun createPaymentOrder(amount: String) {
        showProceedLoader(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)
        params.addProperty("amount", amount)
        RetrofitClient.service.createPaymentOrder(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                showProceedLoader(false)
                val body = response.body()
                // A missing body or status counts as failure and falls to the toast.
                if (body?.get("status")?.asBoolean ?: false) {
                    // A non-empty payment_url takes priority, so an answer carrying both a URL and
                    // UPI fields opens the web page.
                    val paymentUrl = body?.get("payment_url")?.asString ?: ""
                    val intent = if (paymentUrl.isNotEmpty()) {
                        Intent(this@PointAddActivity, PaymentWebViewActivity::class.java)
                            .putExtra("payment_url", paymentUrl)
                    } else {
                        // Missing fields become empty strings, so the UPI screen receives strings,
                        // never null extras.
                        Intent(this@PointAddActivity, PaymentProcessActivity::class.java)
                            .putExtra("order_id", body?.get("order_id")?.asString ?: "")
                            .putExtra("upi_id", body?.get("upi_id")?.asString ?: "")
                            .putExtra("qr_code_url", body?.get("qr_code_url")?.asString ?: "")
                            .putExtra("qr_data", body?.get("qr_data")?.asString ?: "")
                            .putExtra("amount", amount)
                    }
                    // This activity stays open, so leaving the payment screen returns here.
                    startActivity(intent)
                } else {
                    Toast.makeText(this@PointAddActivity, body?.get("msg")?.asString ?: "Server Error", Toast.LENGTH_SHORT).show()
                }
            }

            // Network failure restores the button so the user can retry.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                showProceedLoader(false)
                Toast.makeText(this@PointAddActivity, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
