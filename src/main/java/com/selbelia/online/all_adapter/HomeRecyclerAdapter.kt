/*
 * Lists betting markets as rows showing yesterday's and today's results, the open and close times,
 * a countdown to close and an open or closed status. A main-thread Handler reposts a Runnable
 * every second that calls notifyDataSetChanged, so onBindViewHolder runs again for each visible
 * row and getRemainingTime recomputes the countdown from the current clock. Tapping a row opens
 * UnifiedBettingActivity when marketstate is "1", and otherwise shows a toast and vibrates.
 * Tapping the chart view opens DetailedChartActivity. The loop begins in init and ends when
 * onDetachedFromRecyclerView removes the pending callback.
 */
package com.selbelia.online.all_adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.online.R
import com.selbelia.online.bating.UnifiedBettingActivity
import com.selbelia.online.model.gamedataholder
import com.selbelia.online.web.DetailedChartActivity
import com.romainpiel.shimmer.ShimmerTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HomeRecyclerAdapter(
    private var context: Context,
    private var gameList: MutableList<gamedataholder>
) : RecyclerView.Adapter<HomeRecyclerAdapter.MyViewHolder>() {

    /**
     * Rebinds every row once per second so the countdown text stays current. The loop starts from
     * the constructor and stops only on detach: when a new list replaces this adapter, or when
     * HomeActivity is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            // The runnable queues itself again after each run, so the single post in init keeps it
            // going until removeCallbacks.
            notifyDataSetChanged()
            handler.postDelayed(this, 1000)
        }
    }

    init {
        handler.post(runnable)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing the queued runnable ends the loop; without it the main-thread queue keeps a
        // reference to the adapter and its context and keeps calling notifyDataSetChanged after
        // detach.
        handler.removeCallbacks(runnable)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var yesterday_result: TextView = itemView.findViewById(R.id.yesterday_result)
        var today_result: TextView = itemView.findViewById(R.id.today_result)
        var timer_txt: TextView = itemView.findViewById(R.id.timer_txt)
        var Gamename: TextView = itemView.findViewById(R.id.recyc_gamenametxt)
        var openTime: TextView = itemView.findViewById(R.id.recyc_opentimetxt)
        var closeTime: TextView = itemView.findViewById(R.id.recyc_close_time_txt)
        var statusText: TextView = itemView.findViewById(R.id.market_status_text)
        var fullwindowclik: View = itemView.findViewById(R.id.homerecycle_mainlayout)
        var gameChartTV: View = itemView.findViewById(R.id.gameChartTV)
        var gamePlayTV: ImageView = itemView.findViewById(R.id.gamePlayTV)
        var discriptiontxt: ShimmerTextView = itemView.findViewById(R.id.recyc_scorecardtxtn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        return MyViewHolder(layoutInflater.inflate(R.layout.recycler_home_single_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The holder is kept out of RecyclerView's recycled pool after each bind.
        holder.setIsRecyclable(false)
        val game: gamedataholder = gameList.get(position)

        holder.yesterday_result.text = game.yesterday_result
        holder.today_result.text = game.today_result
        holder.Gamename.text = game.gamename
        holder.openTime.text = "OPEN: ${game.opentime}"
        holder.closeTime.text = "CLOSE: ${game.closetime}"
        // Both times are strings in the "hh:mm aa" form, such as "09:30 PM"; getRemainingTime
        // turns them into the countdown shown here.
        holder.timer_txt.text = "TIME: ${getRemainingTime(game.opentime, game.closetime)}"

        // Only the exact string "1" counts as open; any other value shows game.marketstatus in red
        // with the closed icon.
        if (game.marketstate == "1") {
            holder.statusText.text = "MARKET OPEN"
            holder.statusText.setTextColor(context.getColor(R.color.result_green))
            holder.gamePlayTV.setImageResource(R.drawable.ic_play)
            holder.gamePlayTV.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.result_green))
        } else {
            holder.statusText.text = game.marketstatus
            holder.statusText.setTextColor(context.getColor(R.color.result_red))
            holder.gamePlayTV.setImageResource(R.drawable.closed)
            holder.gamePlayTV.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.result_red))
        }

        holder.fullwindowclik.setOnClickListener {
            // The state is read from the game captured by this bind, and the one-second rebind
            // replaces the listener with one for the current list entry.
            if (game.marketstate == "1") {
                val intent = Intent(context, UnifiedBettingActivity::class.java)
                intent.putExtra("game_id", game.game_id)
                intent.putExtra("game_name", game.gamename)
                intent.putExtra("open_time", game.opentime)
                intent.putExtra("close_time", game.closetime)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Market Closed", Toast.LENGTH_SHORT).show()
                // A closed market gives a short toast and a 500 ms vibration instead of opening
                // the betting screen.
                val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                v.vibrate(500)
            }

        }

        holder.gameChartTV.setOnClickListener {
            val intent = Intent(context, DetailedChartActivity::class.java)
            intent.putExtra("game_id", game.game_id)
            intent.putExtra("game_name", game.gamename)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return gameList.size
    }

    /**
     * Returns the time left until close as HH:MM:SS, or "00:00:00" when the market is outside its
     * window or either string fails to parse. Both strings are read as "hh:mm aa" in Asia/Kolkata,
     * and their hour and minute are set on today's date in that zone.
     */
    private fun getRemainingTime(openTimeStr: String, closeTimeStr: String): String {
        return try {
            val timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            val dateFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).apply {
                this.timeZone = timeZone
            }
            val now = Calendar.getInstance(timeZone)
            val openTimeCal = Calendar.getInstance(timeZone)
            val openTime = dateFormat.parse(openTimeStr) ?: return "00:00:00"
            val openCal = Calendar.getInstance(timeZone).apply { time = openTime }
            openTimeCal.set(Calendar.HOUR_OF_DAY, openCal.get(Calendar.HOUR_OF_DAY))
            openTimeCal.set(Calendar.MINUTE, openCal.get(Calendar.MINUTE))
            openTimeCal.set(Calendar.SECOND, 0)
            openTimeCal.set(Calendar.MILLISECOND, 0)

            val closeTimeCal = Calendar.getInstance(timeZone)
            val closeTime = dateFormat.parse(closeTimeStr) ?: return "00:00:00"
            val closeCal = Calendar.getInstance(timeZone).apply { time = closeTime }
            closeTimeCal.set(Calendar.HOUR_OF_DAY, closeCal.get(Calendar.HOUR_OF_DAY))
            closeTimeCal.set(Calendar.MINUTE, closeCal.get(Calendar.MINUTE))
            closeTimeCal.set(Calendar.SECOND, 0)
            closeTimeCal.set(Calendar.MILLISECOND, 0)

            val targetClose = Calendar.getInstance(timeZone).apply { timeInMillis = closeTimeCal.timeInMillis }
            // When open is before close, the window falls within one day and the countdown runs
            // only strictly between open and close. Otherwise the window crosses midnight: between
            // close and open gives zeros, at or after open targets tomorrow's close, and before
            // close targets today's close. For example, open 09:00 PM, close 02:00 AM and now
            // 11:30 PM targets tomorrow's 02:00, which gives 02:30:00.
            if (openTimeCal.before(closeTimeCal)) {
                if (now.after(openTimeCal) && now.before(closeTimeCal)) {
                } else {
                    return "00:00:00"
                }
            } else {
                if (now.after(closeTimeCal) && now.before(openTimeCal)) {
                    return "00:00:00"
                } else if (now.after(openTimeCal) || now == openTimeCal) {
                    targetClose.add(Calendar.DAY_OF_YEAR, 1)
                }
            }
            val remainingMillis = targetClose.timeInMillis - now.timeInMillis
            if (remainingMillis <= 0) {
                return "00:00:00"
            }

            // Hours are not wrapped at 24. For example, 5,430,000 ms gives 1 hour, 90 % 60 = 30
            // minutes and 5,430 % 60 = 30 seconds, so "01:30:30".
            String.format(
                "%02d:%02d:%02d",
                remainingMillis / (60 * 60 * 1000),
                (remainingMillis / (60 * 1000)) % 60,
                (remainingMillis / 1000) % 60
            )
        } catch (e: Exception) {
            "00:00:00"
        }
    }
}
