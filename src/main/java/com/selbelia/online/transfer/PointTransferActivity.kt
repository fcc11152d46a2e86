/*
 * Lets the signed-in user send points to a mobile number. onCreate reads the limits and an on/off
 * flag from the launching intent. submitTransfer then checks the flag, both fields and the range,
 * and posts one request with the session token. The reply's msg is always toasted, and its status
 * decides whether the screen closes. The limits are kept as the raw extra strings, so they print
 * unchanged in the note and in the error text.
 */
package com.selbelia.online.transfer

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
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

/** Sends points to another user, named by mobile number, within the limits the caller passes. */
class PointTransferActivity : AppCompatActivity() {

    lateinit var session: MySession
    lateinit var progressBar: RelativeLayout
    lateinit var mobileNo: EditText
    lateinit var transferPoints: EditText
    /**
     * Empty when the extra is missing. toIntOrNull then gives null and that side of the range
     * check is skipped, so an absent limit means no limit.
     */
    var minTransfer = ""
    var maxTransfer = ""
    var transferStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_transfer)
        session = MySession(applicationContext)
        minTransfer = intent.getStringExtra("min_transfer") ?: ""
        maxTransfer = intent.getStringExtra("max_transfer") ?: ""
        transferStatus = intent.getStringExtra("transfer_status") ?: ""

        progressBar = findViewById(R.id.progressbar2)
        mobileNo = findViewById(R.id.transfer_mobileno)
        transferPoints = findViewById(R.id.transfer_points)
        findViewById<TextView>(R.id.notetext).text = "Min: $minTransfer  Max: $maxTransfer"
        findViewById<View>(R.id.userbackbut).setOnClickListener { finish() }
        findViewById<View>(R.id.user_proceed_Button).setOnClickListener { submitTransfer() }
    }

    private fun submitTransfer() {
        // Only the exact text "0" blocks. A missing extra ("") lets the transfer through.
        if (transferStatus == "0") {
            Toast.makeText(this, "Transfer is not Available at this moment, Please Contact to Admin", Toast.LENGTH_SHORT).show()
            return
        }
        val mobile = mobileNo.text.toString().trim()
        val points = transferPoints.text.toString().trim()
        if (mobile.isEmpty()) {
            mobileNo.error = "Please enter mobile number"
            return
        }
        if (points.isEmpty()) {
            transferPoints.error = "Please enter points"
            return
        }
        // Text that is not an integer, including values beyond Int range, counts as 0. Example
        // with min "10" and max "500": "5" and "abc" are refused, while "250" passes.
        val amount = points.toIntOrNull() ?: 0
        val min = minTransfer.toIntOrNull()
        val max = maxTransfer.toIntOrNull()
        if ((min != null && amount < min) || (max != null && amount > max)) {
            transferPoints.error = "Enter points between $minTransfer and $maxTransfer"
            return
        }

        progressBar.visibility = View.VISIBLE
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)
        params.addProperty("mobile", mobile)
        // The trimmed text is sent, not the parsed amount.
        params.addProperty("points", points)
        RetrofitClient.service.transferPointsApi(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The overlay is hidden on both paths, so the form is usable again after any
                // reply.
                progressBar.visibility = View.GONE
                // A missing or unparsable body, as with an HTTP error reply, gives status false
                // and the message "Server Error". The screen then stays open with its inputs kept.
                val status = response.body()?.get("status")?.asBoolean ?: false
                val msg = response.body()?.get("msg")?.asString ?: "Server Error"
                Toast.makeText(this@PointTransferActivity, msg, Toast.LENGTH_SHORT).show()
                if (status) finish()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                Toast.makeText(this@PointTransferActivity, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
