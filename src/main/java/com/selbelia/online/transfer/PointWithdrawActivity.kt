/*
 * Builds a withdrawal request from one payout method, an amount and, for methods 1 to 3, a number.
 * The four method buttons sit in two RadioGroups that their listeners keep mutually exclusive.
 * selectedMethod turns the checked button into a code, and showMethod swaps the number field for
 * the saved bank details when code 4 is chosen. onResume reloads those details and sets bankSaved,
 * which submitWithdraw consults before posting. params() supplies the key, env_type and session
 * token that both requests share.
 */
package com.selbelia.online.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.AddBankDetailsActivity
import com.selbelia.online.R
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A withdrawal request: a method (Paytm, Google Pay, PhonePe with a number, or the saved bank
 * account) and an amount inside the limits the caller passes (min_transfer, max_transfer).
 */
class PointWithdrawActivity : AppCompatActivity() {

    lateinit var session: MySession
    lateinit var progressBar: RelativeLayout
    lateinit var rgRow1: RadioGroup
    lateinit var rgRow2: RadioGroup
    lateinit var withdrawNumber: EditText
    lateinit var withdrawNumberLabel: TextView
    lateinit var withdrawPoints: EditText
    lateinit var llBankDetails: LinearLayout
    lateinit var tvBankName: TextView
    lateinit var tvAcNumber: TextView
    lateinit var tvIfsc: TextView
    var minTransfer = ""
    var maxTransfer = ""
    var withdrawStatus = ""
    /**
     * Set only by loadBankDetails. It stays false until a load succeeds with a bank_details
     * object, and a failed load leaves the last value in place.
     */
    var bankSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_withdraw)
        session = MySession(applicationContext)
        minTransfer = intent.getStringExtra("min_transfer") ?: ""
        maxTransfer = intent.getStringExtra("max_transfer") ?: ""
        withdrawStatus = intent.getStringExtra("withdraw_status") ?: ""

        progressBar = findViewById(R.id.progressbar2)
        rgRow1 = findViewById(R.id.rgPaymentRow1)
        rgRow2 = findViewById(R.id.rgPaymentRow2)
        withdrawNumber = findViewById(R.id.withdrawal_number)
        withdrawNumberLabel = findViewById(R.id.tvWithdrawNumberLabel)
        withdrawPoints = findViewById(R.id.withdraw_pointsvalue)
        llBankDetails = findViewById(R.id.llBankDetails)
        tvBankName = findViewById(R.id.tvBankName)
        tvAcNumber = findViewById(R.id.tvAcNumber)
        tvIfsc = findViewById(R.id.tvIfsc)
        // Shows the raw limit strings, so missing extras print as empty after "Min:" and "Max:".
        findViewById<TextView>(R.id.notewithdrawal).text = "Min: $minTransfer  Max: $maxTransfer"

        findViewById<View>(R.id.userbackbut).setOnClickListener { finish() }
        findViewById<View>(R.id.btnAddBankDetails).setOnClickListener {
            startActivity(Intent(this, AddBankDetailsActivity::class.java))
        }
        // Two rows of one choice: checking one row clears the other. clearCheck also reports the
        // button it unchecks, so only a button that is checked counts.
        rgRow1.setOnCheckedChangeListener { g, id -> if (g.findViewById<RadioButton>(id)?.isChecked == true) { rgRow2.clearCheck(); showMethod() } }
        rgRow2.setOnCheckedChangeListener { g, id -> if (g.findViewById<RadioButton>(id)?.isChecked == true) { rgRow1.clearCheck(); showMethod() } }
        findViewById<View>(R.id.user_proceed_Button).setOnClickListener { submitWithdraw() }
        // This is checked after the listeners are attached, so showMethod runs once and the form
        // starts in number mode with rgRow2 cleared.
        rgRow1.check(R.id.rbPaytm)
    }

    // "1" Paytm, "2" Google Pay, "3" PhonePe (the UPI type codes of HomeActivity), "4" bank.
    private fun selectedMethod() = when {
        // The result is "" only when neither row has a checked button, and submitWithdraw turns
        // that into a toast.
        findViewById<RadioButton>(R.id.rbPaytm).isChecked -> "1"
        findViewById<RadioButton>(R.id.rbGPay).isChecked -> "2"
        findViewById<RadioButton>(R.id.rbPhonePe).isChecked -> "3"
        findViewById<RadioButton>(R.id.rbBank).isChecked -> "4"
        else -> ""
    }

    private fun showMethod() {
        val bank = selectedMethod() == "4"
        llBankDetails.visibility = if (bank) View.VISIBLE else View.GONE
        withdrawNumber.visibility = if (bank) View.GONE else View.VISIBLE
        // The label copies the field's visibility, so both hide together in bank mode.
        withdrawNumberLabel.visibility = withdrawNumber.visibility
    }

    // Reloaded on return from AddBankDetailsActivity, so newly saved details show.
    override fun onResume() {
        super.onResume()
        loadBankDetails()
    }

    /**
     * Each call returns a new object, so submitWithdraw can add its fields without touching the
     * object used for the bank-details request.
     */
    private fun params(): JsonObject {
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)
        return params
    }

    private fun loadBankDetails() {
        RetrofitClient.service.getUserBankDetails(params()).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val details = response.body()?.get("bank_details")
                // All three must hold: status is true, bank_details is present, and that value is
                // a JSON object rather than null or a primitive.
                bankSaved = (response.body()?.get("status")?.asBoolean ?: false) && details != null && details.isJsonObject
                if (bankSaved) {
                    // The !! holds because bankSaved is true only when details is a non-null
                    // object.
                    val obj = details!!.asJsonObject
                    tvBankName.text = "Bank: " + (obj.get("bank_name")?.asString ?: "")
                    tvAcNumber.text = "A/c No: " + (obj.get("ac_number")?.asString ?: "")
                    tvIfsc.text = "IFSC: " + (obj.get("ifsc_code")?.asString ?: "")
                } else {
                    tvBankName.text = "No bank details saved"
                }
            }

            // A network failure is silent: there is no toast and bankSaved keeps its previous
            // value. A failure on the first load therefore leaves bank withdrawals refused.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    private fun submitWithdraw() {
        // Only the exact text "0" closes withdrawals, as HomeActivity treats transfer_status.
        if (withdrawStatus == "0") {
            Toast.makeText(this, "Withdraw is not Available at this moment, Please Contact to Admin", Toast.LENGTH_SHORT).show()
            return
        }
        // The checks run in a fixed order and stop at the first failure: availability, points
        // present, range, method chosen, bank saved for code 4, and number present for codes 1 to
        // 3.
        val method = selectedMethod()
        val points = withdrawPoints.text.toString().trim()
        val number = withdrawNumber.text.toString().trim()
        if (points.isEmpty()) {
            withdrawPoints.error = "Please enter points"
            return
        }
        // Non-integer text counts as 0. With min "100", both "abc" and "50" are refused, and an
        // empty limit skips its side of the check.
        val amount = points.toIntOrNull() ?: 0
        val min = minTransfer.toIntOrNull()
        val max = maxTransfer.toIntOrNull()
        if ((min != null && amount < min) || (max != null && amount > max)) {
            withdrawPoints.error = "Enter points between $minTransfer and $maxTransfer"
            return
        }
        if (method == "") {
            Toast.makeText(this, "Please select withdraw method", Toast.LENGTH_SHORT).show()
            return
        }
        if (method == "4" && !bankSaved) {
            Toast.makeText(this, "Please add bank details", Toast.LENGTH_SHORT).show()
            return
        }
        if (method != "4" && number.isEmpty()) {
            withdrawNumber.error = "Please enter number"
            return
        }

        progressBar.visibility = View.VISIBLE
        val params = params()
        params.addProperty("points", points)
        params.addProperty("withdraw_method", method)
        // Bank withdrawals send an empty number, so text typed before switching to bank mode is
        // not sent.
        params.addProperty("withdraw_number", if (method == "4") "" else number)
        RetrofitClient.service.withdrawRequestApi(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                progressBar.visibility = View.GONE
                val status = response.body()?.get("status")?.asBoolean ?: false
                val msg = response.body()?.get("msg")?.asString ?: "Server Error"
                Toast.makeText(this@PointWithdrawActivity, msg, Toast.LENGTH_SHORT).show()
                // The screen closes only on a true status. The server's msg, or "Server Error" for
                // a missing body, is toasted either way.
                if (status) finish()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                Toast.makeText(this@PointWithdrawActivity, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
