/*
 * The user picks a from date and a to date, and the screen loads the wins in that range and shows
 * them through WinHistoryAdapter. Both dates live only as text in startdatetxt and todatetxt,
 * formatted dd/MM/yyyy. pickDate reads and writes that text, and retrofitWinHistory sends it
 * unchanged, so display, parsing and request share one format. The first load runs in onCreate
 * with both dates set to today; later loads run only when userSubmitButton is tapped, not when a
 * date changes. While a request is pending, the progress layout shows and the window ignores
 * touches.
 */
package com.selbelia.online.bating

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.databinding.ActivityWinHistoryBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The user's wins between the chosen from and to dates (both today at first). */
class ToperHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityWinHistoryBinding
    lateinit var session: MySession
    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the same text parses
     * back in pickDate and is what the request carries.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = MySession(applicationContext)
        val today = dateFormat.format(Calendar.getInstance().time)
        binding.startdatetxt.text = today
        binding.todatetxt.text = today
        binding.winHistoryRecyclerview.layoutManager = LinearLayoutManager(this)

        binding.userbackbut.setOnClickListener { finish() }
        binding.startdatetxt.setOnClickListener { pickDate(binding.startdatetxt) }
        binding.todatetxt.setOnClickListener { pickDate(binding.todatetxt) }
        binding.userSubmitButton.setOnClickListener { retrofitWinHistory() }

        retrofitWinHistory()
    }

    private fun pickDate(target: TextView) {
        val cal = Calendar.getInstance()
        // The dialog opens at the date already shown. Calendar's month index counts from 0, the
        // same as the month DatePickerDialog passes back, so neither direction needs an
        // adjustment.
        cal.time = dateFormat.parse(target.text.toString()) ?: cal.time
        DatePickerDialog(this, { _, year, month, day ->
            cal.set(year, month, day)
            target.text = dateFormat.format(cal.time)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun retrofitWinHistory() {
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.session_userid)
        // Both dates are sent exactly as displayed, in the dd/MM/yyyy form of dateFormat.
        params.addProperty("start_date", binding.startdatetxt.text.toString())
        params.addProperty("end_date", binding.todatetxt.text.toString())

        RetrofitClient.getService().getWinHistory(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                val rows = ArrayList<JsonObject>()
                // Stringifying the status and stripping quotes accepts true or "true". A null body
                // or a missing status reads "null" and goes to the else branch.
                if (body?.get("status").toString().replace("\"", "") == "true") {
                    body?.getAsJsonArray("win_history")?.forEach { rows.add(it.asJsonObject) }
                } else {
                    Toast.makeText(this@ToperHistoryActivity, body?.get("msg")?.asString ?: "Server error", Toast.LENGTH_SHORT).show()
                }
                // Each reply replaces the adapter, so changing the dates and submitting shows only
                // the new range's rows. An empty result shows the no-record layout.
                binding.winHistoryRecyclerview.adapter = WinHistoryAdapter(rows)
                binding.bidhistoryNorecordfound.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            }

            // On failure the rows of the previous load stay on screen, even though the date texts
            // may already show a different range.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@ToperHistoryActivity, "Network error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Used in pairs around every request: both reply callbacks call it with false, which clears
     * FLAG_NOT_TOUCHABLE again.
     */
    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            binding.progressbar2.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressbar2.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /** Rows of single_win_history: game, digit, won points, date. */
    inner class WinHistoryAdapter(private val list: List<JsonObject>) :
        RecyclerView.Adapter<WinHistoryAdapter.ViewHolder>() {

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val title: TextView = v.findViewById(R.id.sing_win_title)
            val digit: TextView = v.findViewById(R.id.sing_win_bidid)
            val points: TextView = v.findViewById(R.id.sing_win_points)
            val session: TextView = v.findViewById(R.id.sing_win_sessionstatus)
            val date: TextView = v.findViewById(R.id.sing_win_datetime)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_win_history, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            // Absent keys and JSON nulls become "" instead of throwing. A win row reads its date
            // from date, not bid_date.
            fun text(key: String) = item.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
            holder.title.text = text("game_name")
            holder.digit.text = "Digit : " + text("digits")
            holder.points.text = "Won : " + text("points")
            // Every row is a win, so this field shows a fixed label instead of the session.
            holder.session.text = "Won"
            holder.date.text = text("date")
        }

        override fun getItemCount() = list.size
    }
}
