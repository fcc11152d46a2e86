/*
 * Collects five bank account fields from a form, checks that none is empty, and posts them as one
 * JSON body through RetrofitClient.service.apiAddUserBankDetails, together with an app key, a
 * fixed "Prod" environment value and the session's user id. onCreate must run initViews before
 * setupListeners, because the listeners and the validation read the lateinit view fields. The
 * progress overlay is shown before the request and hidden in every callback branch. The screen
 * closes only when the server replies with a true "status".
 */
package com.selbelia.online

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBankDetailsActivity : AppCompatActivity() {

    private lateinit var etBankName: TextInputEditText
    private lateinit var etBranch: TextInputEditText
    private lateinit var etHolderName: TextInputEditText
    private lateinit var etAcNumber: TextInputEditText
    private lateinit var etIfsc: TextInputEditText
    private lateinit var btnSubmit: Button
    private lateinit var backBtn: ImageView
    private lateinit var progressBar: RelativeLayout

    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_details)
        supportActionBar?.hide()

        session = MySession(this)

        initViews()
        setupListeners()
    }

    private fun initViews() {
        etBankName = findViewById(R.id.etBankName)
        etBranch = findViewById(R.id.etBranch)
        etHolderName = findViewById(R.id.etHolderName)
        etAcNumber = findViewById(R.id.etAcNumber)
        etIfsc = findViewById(R.id.etIfsc)
        btnSubmit = findViewById(R.id.btnSubmit)
        backBtn = findViewById(R.id.back)
        progressBar = findViewById(R.id.progressBar)
    }

    private fun setupListeners() {
        backBtn.setOnClickListener { finish() }

        btnSubmit.setOnClickListener {
            // Nothing is sent unless every field passes validation, so an empty form never reaches
            // the network.
            if (validateInputs()) submitDetails()
        }
    }

    /**
     * Checks the fields in form order and returns at the first empty one, so only that field gets
     * an error. For example, with both bank name and IFSC blank, only the bank-name error shows.
     * Text made only of spaces passes, because isNullOrEmpty does not trim.
     */
    private fun validateInputs(): Boolean {
        if (etBankName.text.isNullOrEmpty()) { etBankName.error = "Enter Bank Name"; return false }
        if (etBranch.text.isNullOrEmpty()) { etBranch.error = "Enter Branch Address"; return false }
        if (etHolderName.text.isNullOrEmpty()) { etHolderName.error = "Enter Account Holder Name"; return false }
        if (etAcNumber.text.isNullOrEmpty()) { etAcNumber.error = "Enter Account Number"; return false }
        if (etIfsc.text.isNullOrEmpty()) { etIfsc.error = "Enter IFSC Code"; return false }
        return true
    }

    private fun submitDetails() {
        showProgress(true)

        val json = JsonObject()
        json.addProperty("app_key", AppKeyHolderClass().appKey)
        json.addProperty("env_type", "Prod")
        // The "unique_token" key carries the session's session_userid value.
        json.addProperty("unique_token", session.session_userid)
        json.addProperty("bank_name", etBankName.text.toString())
        json.addProperty("branch_address", etBranch.text.toString())
        json.addProperty("ac_holder_name", etHolderName.text.toString())
        json.addProperty("ac_number", etAcNumber.text.toString())
        json.addProperty("ifsc_code", etIfsc.text.toString())

        RetrofitClient.service.apiAddUserBankDetails(json)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    showProgress(false)
                    if (response.isSuccessful) {
                        // A missing "status" counts as false and a missing "msg" becomes an empty
                        // toast, so an HTTP success with a false status keeps the form open for
                        // editing.
                        val status = response.body()?.get("status")?.asBoolean ?: false
                        val msg = response.body()?.get("msg")?.asString ?: ""
                        Toast.makeText(this@AddBankDetailsActivity, msg, Toast.LENGTH_SHORT).show()
                        if (status) finish()
                    } else {
                        // Non-2xx replies show a fixed message, and the server's body is not read.
                        Toast.makeText(this@AddBankDetailsActivity, "Server Error", Toast.LENGTH_SHORT).show()
                    }
                }

                // Covers requests that never got an HTTP reply. The form stays filled so it can be
                // resubmitted.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showProgress(false)
                    Toast.makeText(this@AddBankDetailsActivity, "Connection Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showProgress(show: Boolean) {
        // GONE removes the overlay from layout entirely, rather than just hiding it.
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }
}
