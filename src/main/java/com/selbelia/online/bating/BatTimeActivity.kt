/*
 * onCreate loads the bid history once and shows it in a RecyclerView built from the raw JSON rows.
 * While the request runs, myHideShowProgress shows the progress layout and makes the window ignore
 * touches; both reply paths undo this, so every outcome must call it with false. Each reply
 * replaces the adapter outright, and the no-record layout shows whenever that list is empty,
 * including after a refused status. On a network failure the previous adapter and layout are left
 * as they were.
 */
package com.selbelia.online.bating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.databinding.SingleBidHistoryBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The user's placed bids, newest first, as the server lists them. */
class BatTimeActivity : AppCompatActivity() {

    lateinit var session: MySession
    lateinit var recyclerView: RecyclerView
    lateinit var noRecord: RelativeLayout
    lateinit var progressBar: RelativeLayout
    lateinit var backbut: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bid_history)

        session = MySession(applicationContext)
        backbut = findViewById(R.id.userbackbut)
        recyclerView = findViewById(R.id.bid_history_recyclerview)
        noRecord = findViewById(R.id.bidhistory_norecordfound)
        progressBar = findViewById(R.id.progressbar2)
        recyclerView.layoutManager = LinearLayoutManager(this)
        backbut.setOnClickListener { finish() }

        retrofitBidHistory()
    }

    private fun retrofitBidHistory() {
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)

        RetrofitClient.getService().getBidHistory(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                val rows = ArrayList<JsonObject>()
                // Turning the element into text and stripping quotes accepts both true and "true".
                // A missing body or status gives "null" and takes the else branch.
                if (body?.get("status").toString().replace("\"", "") == "true") {
                    // A missing bid_history array leaves rows empty instead of failing.
                    body?.getAsJsonArray("bid_history")?.forEach { rows.add(it.asJsonObject) }
                } else {
                    Toast.makeText(this@BatTimeActivity, body?.get("msg")?.asString ?: "Server error", Toast.LENGTH_SHORT).show()
                }
                // A new adapter per reply means the list holds exactly this reply's rows and is
                // never merged with an earlier load.
                recyclerView.adapter = BidHistoryAdapter(rows)
                noRecord.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@BatTimeActivity, "Network error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * With true it shows the progress layout and sets FLAG_NOT_TOUCHABLE, so taps on the screen
     * are ignored until the reply; false reverses both.
     */
    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            progressBar.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /** One row per bid: game and type, digit, points, session, date. */
    inner class BidHistoryAdapter(private val list: List<JsonObject>) :
        RecyclerView.Adapter<BidHistoryAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: SingleBidHistoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(SingleBidHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            /**
             * Missing keys and JSON nulls both become "", so a sparse row shows blanks instead of
             * throwing from asString. For example, a row with game_name but no pana shows the name
             * followed by " - ".
             */
            fun text(key: String) = item.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
            holder.binding.singWinTitle.text = text("game_name") + " - " + text("pana")
            holder.binding.singDigitvalue.text = "Digit : " + text("digits")
            holder.binding.singPoints.text = "Points : " + text("points")
            holder.binding.singSessionstatus.text = text("session")
            holder.binding.singDatetime.text = text("bid_date")
        }

        override fun getItemCount() = list.size
    }
}
