/*
 * Shows the wallet balance and leads to the add, withdraw, transaction history, bid history and
 * win history screens. onResume fetches the balance each time the screen comes forward. That same
 * reply fills minTransfer and maxTransfer, which the withdraw card forwards together with the
 * withdraw_status extra this screen was opened with. The bid and win cards pass the extras their
 * history screens read.
 */
package com.selbelia.online.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.bating.BatTimeActivity
import com.selbelia.online.bating.ToperHistoryActivity
import com.selbelia.online.databinding.ActivityUserWalletBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The wallet: the balance from refreshAmtApi and the cards that lead to adding, withdrawing and the histories. */
class UserWalletActivity : AppCompatActivity() {

    lateinit var binding: ActivityUserWalletBinding
    lateinit var session: MySession
    var withdrawStatus = ""
    /**
     * Empty until the first successful refresh. A withdraw tap before the reply therefore sends
     * "", and PointWithdrawActivity then checks no range.
     */
    var minTransfer = ""
    var maxTransfer = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityUserWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = MySession(applicationContext)
        withdrawStatus = intent.getStringExtra("withdraw_status") ?: ""

        binding.userbackbut.setOnClickListener { finish() }
        binding.menuAddFunds.setOnClickListener {
            startActivity(Intent(this, PointAddActivity::class.java))
        }
        binding.menuWithdrawFunds.setOnClickListener {
            val intent = Intent(this, PointWithdrawActivity::class.java)
            intent.putExtra("min_transfer", minTransfer)
            intent.putExtra("max_transfer", maxTransfer)
            // Passed on unchanged from this screen's own intent.
            intent.putExtra("withdraw_status", withdrawStatus)
            startActivity(intent)
        }
        binding.menuTransactionHistory.setOnClickListener {
            startActivity(Intent(this, TransactionHistoryActivity::class.java))
        }
        // Withdrawals are listed in the transaction history, so this card opens it too.
        binding.menuWithdrawHistory.setOnClickListener {
            startActivity(Intent(this, TransactionHistoryActivity::class.java))
        }
        binding.menuBidHistory.setOnClickListener {
            startActivity(Intent(this, BatTimeActivity::class.java).putExtra("history_bid", "starline"))
        }
        binding.menuWinHistory.setOnClickListener {
            startActivity(Intent(this, ToperHistoryActivity::class.java).putExtra("history_win", "starline"))
        }
    }

    // Reloaded on every return, so a payment, withdrawal or transfer shows at once.
    override fun onResume() {
        super.onResume()
        retrofitRefreshAmt()
    }

    private fun retrofitRefreshAmt() {
        // Shown here and hidden in both callbacks, so it stays up only while a request is pending.
        binding.progressbar2.visibility = View.VISIBLE
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)
        RetrofitClient.service.refreshAmtApi(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                binding.progressbar2.visibility = View.GONE
                val body = response.body()
                // Comparing the text form with its quotes stripped accepts both a JSON true and
                // the string "true". A missing body or status yields "null" and falls to the
                // message branch.
                if (body?.get("status").toString().replace("\"", "") == "true") {
                    // A missing wallet_amt shows "0".
                    binding.updatedpointtxt.text = body?.get("wallet_amt")?.asString ?: "0"
                    // toString gives JSON text. A number 500 becomes "500", and a string "500"
                    // becomes the quoted text, which is stripped to "500". A missing key becomes
                    // "null", which toIntOrNull later treats as no limit.
                    minTransfer = body?.get("min_transfer").toString().replace("\"", "")
                    maxTransfer = body?.get("max_transfer").toString().replace("\"", "")
                } else {
                    Toast.makeText(applicationContext, body?.get("msg").toString().replace("\"", ""), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.progressbar2.visibility = View.GONE
                Toast.makeText(applicationContext, "Unable to Connect to Internet", Toast.LENGTH_LONG).show()
            }
        })
    }
}
