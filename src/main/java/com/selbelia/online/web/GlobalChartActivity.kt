/*
 * Shows a results table for all games for one month: the user picks a month and a year in two
 * spinners, and the search button copies them into selectedMonth and selectedYear.
 * fetchGlobalChartData then asks the service for that month, maps the JSON reply to ChartResponse
 * and passes it to buildDynamicTable. That method makes one column per game name and one row per
 * date that has a declared number. selectedMonth is 1-based and selectedYear is a full year, and
 * both must be set before each fetch because the banner, the request and the future-month check
 * all read them. While a request runs the window ignores touches until a callback clears the flag.
 */
package com.selbelia.online.web

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.model.ChartDateEntry
import com.selbelia.online.model.ChartResponse
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TreeSet

class GlobalChartActivity : AppCompatActivity() {

    private lateinit var monthSpinner: Spinner
    private lateinit var yearSpinner: Spinner
    private lateinit var searchBtn: ImageView
    private lateinit var backBut: ImageView
    private lateinit var globalTable: TableLayout
    private lateinit var chartBannerTxt: TextView
    /**
     * Loading overlay; myHideShowProgress always switches it together with the window's
     * touch-blocking flag.
     */
    private lateinit var progressBar: RelativeLayout
    private lateinit var noDataTxt: TextView
    /**
     * Holds the table. Every place that changes it also sets noDataTxt to the opposite state, so
     * the table and the empty message are not visible together.
     */
    private lateinit var scrollContainer: View
    private lateinit var session: MySession

    /**
     * 1-based month (1 to 12) of the chart being shown; read by the banner, the request and the
     * future-month check.
     */
    private var selectedMonth = 0
    private var selectedYear = 0

    /**
     * Backgrounds cycled across the game columns by column index modulo four; the date column is
     * white instead.
     */
    private val columnColors = arrayOf("#FFF9E6", "#E6F7FF", "#FFE6E6", "#E6FFF1")
    /**
     * Year choices from 2020 up to the device's current year, newest first, so position 0 is
     * always the current year.
     */
    private val yearsList = (2020..Calendar.getInstance().get(Calendar.YEAR)).map { it.toString() }.reversed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_chart)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primarydark)
        session = MySession(applicationContext)

        // Views must be bound before setupSpinners attaches adapters and before the selections
        // below are applied.
        initValues()
        setupSpinners()

        // Calendar.MONTH is 0-based, so its value 0 becomes selectedMonth 1 and spinner position
        // 0.
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        selectedYear = Calendar.getInstance().get(Calendar.YEAR)
        monthSpinner.setSelection(selectedMonth - 1)
        // The current year is always in yearsList, and since the list is newest first this
        // resolves to position 0.
        yearSpinner.setSelection(yearsList.indexOf(selectedYear.toString()))

        fetchGlobalChartData()
    }

    private fun initValues() {
        backBut = findViewById(R.id.backBut)
        monthSpinner = findViewById(R.id.monthSpinner)
        yearSpinner = findViewById(R.id.yearSpinner)
        searchBtn = findViewById(R.id.searchBtn)
        chartBannerTxt = findViewById(R.id.chartBannerTxt)
        globalTable = findViewById(R.id.globalTable)
        progressBar = findViewById(R.id.progressbar2)
        noDataTxt = findViewById(R.id.noDataTxt)
        scrollContainer = findViewById(R.id.scrollContainer)

        backBut.setOnClickListener { finish() }
        // The spinners are read only on search, so changing a spinner alone does not reload.
        // Position 0 maps to month 1, and the year item's text is parsed back to an Int.
        searchBtn.setOnClickListener {
            selectedMonth = monthSpinner.selectedItemPosition + 1
            selectedYear = yearSpinner.selectedItem.toString().toInt()
            fetchGlobalChartData()
        }
    }

    // ── Spinner setup using item_spinner.xml ──
    private fun setupSpinners() {
        // The platform's list ends with a blank thirteenth name; only the twelve months are offered.
        val months = DateFormatSymbols().months.copyOfRange(0, 12)

        // Setup Month Spinner
        val monthAdapter = ArrayAdapter(this, R.layout.item_spinner, months)
        monthAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        monthSpinner.adapter = monthAdapter

        // Setup Year Spinner
        val yearAdapter = ArrayAdapter(this, R.layout.item_spinner, yearsList)
        yearAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        yearSpinner.adapter = yearAdapter

        yearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {}
            override fun onNothingSelected(p: AdapterView<*>?) {}
        }
    }

    private fun fetchGlobalChartData() {
        // The platform month array is 0-based, so selectedMonth 1 reads index 0.
        val monthName = DateFormatSymbols().months[selectedMonth - 1]
        chartBannerTxt.text = "Chart for $monthName $selectedYear"

        // Clears the previous table and resets the empty-state views before the request, so old
        // rows are not shown while the new month loads.
        globalTable.removeAllViews()
        noDataTxt.visibility = View.GONE
        scrollContainer.visibility = View.VISIBLE
        myHideShowProgress(true)

        val apiMonth = selectedMonth.toString()
        val apiYear = selectedYear.toString()

        // gameId "all" requests every game in one call; month and year go as plain number strings,
        // such as "3".
        RetrofitClient.service.getDetailedChart(
            month = apiMonth,
            year = apiYear,
            gameId = "all",
            userId = "1"
        ).enqueue(object : Callback<JsonObject> {

            // Each outcome first removes the overlay so touches work again; only a successful
            // reply with a non-null body reaches the table.
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                if (response.isSuccessful) {
                    val resBody = response.body()
                    if (resBody != null) {
                        // Parsing or table-building errors only show a toast, and the table stays
                        // cleared from the start of the fetch.
                        try {
                            val chartRes = Gson().fromJson(resBody, ChartResponse::class.java)
                            buildDynamicTable(chartRes.data)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(this@GlobalChartActivity, "Error parsing data", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(this@GlobalChartActivity, "Server error: ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@GlobalChartActivity, "Failed to connect: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // --- Dynamic Table Chart Logic ---
    private fun buildDynamicTable(apiData: List<ChartDateEntry>) {
        // Future Date Check Logic
        val currentYr = Calendar.getInstance().get(Calendar.YEAR)
        val currentMo = Calendar.getInstance().get(Calendar.MONTH) + 1
        // A month after the device's current month shows the empty state whatever the reply holds.
        // For example, month 12 of the current year while the device is in month 5 takes this
        // branch.
        if (selectedYear > currentYr || (selectedYear == currentYr && selectedMonth > currentMo)) {
            noDataTxt.visibility = View.VISIBLE
            scrollContainer.visibility = View.GONE
            return
        }

        // 1. Collect Unique Game Names
        val gameNames = TreeSet<String>()
        for (dateEntry in apiData) {
            for (gameEntry in dateEntry.games) {
                gameNames.add(gameEntry.gameName)
            }
        }
        val gameNameList = gameNames.toList()

        // No game names at all means there is nothing to show, so no header is built.
        if (gameNameList.isEmpty()) {
            noDataTxt.visibility = View.VISIBLE
            scrollContainer.visibility = View.GONE
            return
        }

        // 2. Build Header Row
        val headerRow = TableRow(this)
        headerRow.setBackgroundResource(R.drawable.global_header_rounded_bg)

        headerRow.addView(createHeaderCell("Date"))

        for (gName in gameNameList) {
            headerRow.addView(createHeaderCell(gName))
        }
        globalTable.addView(headerRow)

        // 3. Build Data Rows
        var hasValidRows = false
        // A date is skipped when none of its games has a declared number. Empty, "not_declared"
        // and "XX" in any case all count as undeclared.
        for (dateEntry in apiData) {
            val hasValidData = dateEntry.games.any { game ->
                val num = game.openNumber
                num.isNotEmpty() && !num.equals("not_declared", ignoreCase = true) && !num.equals("XX", ignoreCase = true)
            }

            if (!hasValidData) continue
            hasValidRows = true

            val dataRow = TableRow(this)
            // Only the first two characters of the date are shown; a date text starting "07" shows
            // "07", and a shorter text is shown whole.
            val dayString = if (dateEntry.date.length >= 2) dateEntry.date.substring(0, 2) else dateEntry.date
            dataRow.addView(createDataCell(dayString, Color.WHITE, true))

            // Cells follow the header's column order. A game that is missing for this date, or has
            // an empty or "not_declared" number, shows "XX".
            for ((index, gName) in gameNameList.withIndex()) {
                val gameEntry = dateEntry.games.find { it.gameName == gName }
                val displayVal = if (gameEntry != null && !gameEntry.openNumber.equals("not_declared", ignoreCase = true) && gameEntry.openNumber.isNotEmpty()) {
                    gameEntry.openNumber
                } else {
                    "XX"
                }
                // With four colors, the sixth game column (index 5) takes color index 1.
                val colorIndex = index % columnColors.size
                dataRow.addView(createDataCell(displayVal, Color.parseColor(columnColors[colorIndex]), false))
            }
            globalTable.addView(dataRow)
        }

        // Every date may be skipped even when game names exist, leaving only the header; that case
        // also shows the empty state.
        if (!hasValidRows) {
            noDataTxt.visibility = View.VISIBLE
            scrollContainer.visibility = View.GONE
        } else {
            noDataTxt.visibility = View.GONE
            scrollContainer.visibility = View.VISIBLE
        }
    }

    private fun createHeaderCell(text: String): TextView {
        val tv = TextView(this)
        tv.text = text
        tv.setPadding(30, 20, 30, 20)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(Color.BLACK)
        tv.setTypeface(null, Typeface.BOLD)
        tv.textSize = 14f
        return tv
    }

    /**
     * Only the day column is bold; bgColor is a color int, such as one from Color.parseColor.
     */
    private fun createDataCell(text: String, bgColor: Int, isDateCol: Boolean): TextView {
        val tv = TextView(this)
        tv.text = text
        tv.setPadding(30, 20, 30, 20)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(Color.BLACK)
        tv.setBackgroundColor(bgColor)
        tv.textSize = 14f
        if (isDateCol) tv.setTypeface(null, Typeface.BOLD)
        return tv
    }

    /**
     * true shows the overlay and makes the window ignore touches; false undoes both. Each fetch
     * passes true once, and each callback passes false.
     */
    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            progressBar.visibility = View.VISIBLE
            // The flag is passed as both value and mask, so only this bit is set.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
