/*
 * Loads the wallet transaction history for the session's user and shows it in a list. onCreate
 * inflates the layout, wires views and listeners in initValues, then requests the history once; a
 * swipe refresh repeats the same request. The request sends the session's user id with fixed keys.
 * The reply callback rebuilds historyList from the first recognised array and hands it to a new
 * adapter. A progress overlay is shown before each request and hidden in both callbacks.
 */
package com.selbelia.online.transfer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.all_adapter.WalletHistoryRecyclerAdapter
import com.selbelia.online.model.Wallethistorydataholder
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionHistoryActivity : AppCompatActivity() {

    lateinit var session: MySession
    /**
     * One list object shared by every reply; it is cleared and refilled in place, so each adapter
     * built from it sees the current rows.
     */
    var historyList: ArrayList<Wallethistorydataholder> = ArrayList()

    lateinit var recyclerView: RecyclerView
    lateinit var backbut: ImageView
    lateinit var progressBar: RelativeLayout
    lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_transaction_history)

        // Must run first, because the request reads progressBar and session, and reading an
        // unassigned lateinit property throws.
        initValues()
        retrofitPaymentHistoryData()
    }

    private fun initValues() {
        backbut = findViewById(R.id.userbackbut)
        recyclerView = findViewById<RecyclerView>(R.id.history_recyclerview)
        swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        progressBar = findViewById<RelativeLayout>(R.id.progressbar2)
        session = MySession(applicationContext)

        backbut.setOnClickListener { onBackPressed() }

        recyclerView.layoutManager = LinearLayoutManager(this)

        swipeRefresh.setOnRefreshListener {
            retrofitPaymentHistoryData()
            // The spinner is stopped as soon as the call is queued, not when the reply arrives;
            // the progressBar overlay shows the loading state instead.
            swipeRefresh.isRefreshing = false
        }
    }

    private fun retrofitPaymentHistoryData() {
        // Every path through onResponse and onFailure sets this back to GONE.
        progressBar.visibility = View.VISIBLE

        val params = JsonObject().apply {
            addProperty("app_key", AppKeyHolderClass().appKey)
            addProperty("env_type", "Prod")
            addProperty("unique_token", session.session_userid)
        }

        val call = RetrofitClient.getService().walletTranHistoryApi(params)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                progressBar.visibility = View.GONE
                // A non-2xx code or an empty body skips parsing and shows the generic "Server
                // error" toast.
                if (response.isSuccessful && response.body() != null) {
                    val jsonObject = response.body()!!

                    // 1. Status may not be a plain string; fall back to its raw text without quotes
                    val status = try {
                        // A JSON boolean true also yields "true" here, so both "true" and true are
                        // accepted.
                        jsonObject.get("status").asString
                    } catch (e: Exception) {
                        jsonObject.get("status").toString().replace("\"", "")
                    }

                    // Only the exact text "true" counts as success; values such as "1" or
                    // "success" take the error branch and show msg.
                    if (status == "true") {
                        // 2. Master list finder (Checks multiple possible names)
                        val dataArray = when {
                            // Keys are tried in this order and the first one present wins, so a
                            // reply with both "history" and "data" uses "history".
                            jsonObject.has("transaction_history") -> jsonObject.getAsJsonArray("transaction_history")
                            jsonObject.has("transaction_data") -> jsonObject.getAsJsonArray("transaction_data")
                            jsonObject.has("history") -> jsonObject.getAsJsonArray("history")
                            jsonObject.has("data") -> jsonObject.getAsJsonArray("data")
                            else -> null
                        }

                        // Each reply starts from an empty list, so a swipe refresh, even one made
                        // before the previous reply, replaces rows instead of appending duplicates.
                        historyList.clear()
                        // Each element is read as an object; a missing field falls back to a
                        // default rather than dropping the row.
                        dataArray?.forEach { item ->
                            val obj = item.asJsonObject

                            // 3. Extract values with fallbacks for missing fields
                            val amount = if (obj.has("amount")) obj.get("amount").asString else "0"

                            // Search for note under all possible names
                            val note = when {
                                obj.has("transaction_note") -> obj.get("transaction_note").asString
                                obj.has("note") -> obj.get("note").asString
                                obj.has("description") -> obj.get("description").asString
                                else -> ""
                            }

                            // A missing amount_status defaults to "1", and the same default is
                            // used for transaction_type below.
                            val amountStatus = if (obj.has("amount_status")) obj.get("amount_status").asString else "1"

                            val type = if (obj.has("transaction_type")) obj.get("transaction_type").asString else "1"

                            // Date extraction
                            val date = if (obj.has("insert_date")) obj.get("insert_date").asString else ""

                            historyList.add(Wallethistorydataholder(
                                amount,
                                note,
                                amountStatus,
                                type,
                                date
                            ))
                        }

                        // The list is empty when no known key was found or the array had no items;
                        // the server's msg is preferred over the fixed text.
                        if (historyList.isEmpty()) {
                            val msg = if(jsonObject.has("msg")) jsonObject.get("msg").asString else "No transaction history available"
                            Toast.makeText(this@TransactionHistoryActivity, msg, Toast.LENGTH_SHORT).show()
                        }

                        // The adapter is set even when the list is empty, so rows from an earlier
                        // load are cleared from the screen.
                        recyclerView.adapter = WalletHistoryRecyclerAdapter(this@TransactionHistoryActivity, historyList)

                    } else {
                        val msg = if(jsonObject.has("msg")) jsonObject.get("msg").asString else "Error loading history"
                        Toast.makeText(this@TransactionHistoryActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@TransactionHistoryActivity, "Server error", Toast.LENGTH_SHORT).show()
                }
            }

            // Called when no response was received or the body could not be converted; only the
            // overlay is reset, and the list keeps whatever it last showed.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                Toast.makeText(this@TransactionHistoryActivity, "Error loading history", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
