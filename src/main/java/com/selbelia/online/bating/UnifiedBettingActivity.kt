/*
 * Shows a betting screen with three tabbed pages and two countdown timers that refresh every
 * second. onCreate reads the game id, name and open and close times from the launching intent,
 * sets up the pager adapter and tab titles, and starts a self-reposting runnable on the main
 * thread, which onDestroy removes. Each tick calls getRemainingTime twice: once for the close time
 * and once for a point twenty minutes earlier. Each result is shown as hours:minutes:seconds, or
 * as zeros when betting is shut.
 */
package com.selbelia.online.bating

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selbelia.online.R
import com.selbelia.online.all_adapter.UnifiedBettingPagerAdapter
import com.selbelia.online.session.MySession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class UnifiedBettingActivity : AppCompatActivity() {

    private lateinit var session: MySession
    private var gameId = ""
    private var gameName = ""
    private var openTimeStr = ""
    private var closeTimeStr = ""

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var backBut: ImageView
    private lateinit var windowTitle: TextView
    private lateinit var mainTimer: TextView
    private lateinit var bigJodiTimer: TextView

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself one second after each run, so the timers keep ticking until onDestroy removes
     * it.
     */
    private val runnable = object : Runnable {
        override fun run() {
            updateTick()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before setContentView, which the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unified_betting)

        session = MySession(applicationContext)
        gameId = intent.getStringExtra("game_id").toString()
        gameName = intent.getStringExtra("game_name").toString()
        openTimeStr = intent.getStringExtra("open_time").toString()
        closeTimeStr = intent.getStringExtra("close_time").toString()

        tabLayout = findViewById(R.id.bettingTabLayout)
        viewPager = findViewById(R.id.bettingViewPager)
        backBut = findViewById(R.id.userbackbut)
        windowTitle = findViewById(R.id.bid_window_title)
        mainTimer = findViewById(R.id.tvMainTimer)
        bigJodiTimer = findViewById(R.id.tvBigJodiTimer)

        windowTitle.text = gameName

        backBut.setOnClickListener { onBackPressed() }

        val adapter = UnifiedBettingPagerAdapter(this, gameId, gameName)
        viewPager.adapter = adapter

        // Tab titles follow pager positions, and any position past 2 gets no title.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Jodi"
                1 -> "CROSSING"
                2 -> "COPY PASTE"
                else -> null
            }
        }.attach()

        handler.post(runnable)
    }

    override fun onDestroy() {
        // Clearing pending callbacks stops the runnable from updating views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    private fun updateTick() {
        mainTimer.text = getRemainingTime(openTimeStr, closeTimeStr, 0)
        // BigJodi offset by 20 minutes (20 * 60 * 1000 = 1,200,000 ms)
        bigJodiTimer.text = getRemainingTime(openTimeStr, closeTimeStr, 1200000)
    }

    /**
     * Parses both times as "hh:mm aa" in Asia/Kolkata, moves them onto today's date, and returns
     * the time left until close minus offsetMs. Any null parse or exception yields "00:00:00".
     */
    private fun getRemainingTime(openTimeStr: String, closeTimeStr: String, offsetMs: Long): String {
        try {
            val zone = TimeZone.getTimeZone("Asia/Kolkata")
            val format = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).apply { timeZone = zone }
            val currentCal = Calendar.getInstance(zone)
            
            val openCal = Calendar.getInstance(zone).apply {
                // Only the hour and minute of the parsed value are kept. The return exits
                // getRemainingTime itself when parsing yields null.
                val parsed = Calendar.getInstance(zone).apply { time = format.parse(openTimeStr) ?: return "00:00:00" }
                set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val closeCal = Calendar.getInstance(zone).apply {
                val parsed = Calendar.getInstance(zone).apply { time = format.parse(closeTimeStr) ?: return "00:00:00" }
                set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }

            val targetClose = Calendar.getInstance(zone).apply { timeInMillis = closeCal.timeInMillis }
            
            // For a same-day window, any time outside open to close returns zeros.
            if (openCal.before(closeCal)) {
                if (!currentCal.after(openCal) || !currentCal.before(closeCal)) return "00:00:00"
            } else {
                if (currentCal.after(closeCal) && currentCal.before(openCal)) return "00:00:00"
                if (currentCal.after(openCal) || currentCal == openCal) targetClose.add(Calendar.DAY_OF_YEAR, 1)
            }

            // Example: close 05:00 PM, now 04:30 PM, offset 1,200,000 ms gives 600,000 ms, shown
            // as 00:10:00.
            val diff = targetClose.timeInMillis - offsetMs - currentCal.timeInMillis
            if (diff <= 0) return "00:00:00"
            
            // Hours are not wrapped at 24, and minutes and seconds are taken modulo 60.
            val h = diff / (1000 * 60 * 60)
            val m = (diff / (1000 * 60)) % 60
            val s = (diff / 1000) % 60
            return String.format("%02d:%02d:%02d", h, m, s)
        } catch (e: Exception) { return "00:00:00" }
    }
}
