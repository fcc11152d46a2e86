package com.selbelia.online.web

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.all_adapter.DetailedChartAdapter
import com.selbelia.online.model.ChartDateEntry
import com.selbelia.online.model.ChartResponse
import com.selbelia.online.retrofit.RetrofitClient
import java.text.DateFormatSymbols
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailedChartActivity : AppCompatActivity() {

    private lateinit var backBut: ImageView
    private lateinit var chartRecyclerView: RecyclerView
    private lateinit var progressBar: RelativeLayout
    private lateinit var adapter: DetailedChartAdapter

    // Filters
    private var selectedMonth = 0
    private var selectedYear = 0
    private var gameId = ""
    private var gameName = ""

    private var selectedMonthText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed_chart)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primarydark)

        // 1. GET DATA FROM INTENT
        gameId = intent.getStringExtra("game_id") ?: ""
        gameName = intent.getStringExtra("game_name") ?: ""

        // gameId and gameName must be read before this, because the adapter is built from them
        // here. selectedMonthText is still empty at this point and only reaches the adapter
        // through fetchChartData.
        initValues()
        setupListeners()

        // Default Date: Current Month
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 keeps selectedMonth in 1..12;
        // updateMonthDisplay subtracts 1 again to index the month names.
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedYear = calendar.get(Calendar.YEAR)

        updateMonthDisplay()
        fetchChartData()
    }

    private fun initValues() {
        backBut = findViewById(R.id.backBut)
        chartRecyclerView = findViewById(R.id.chartRecyclerView)
        progressBar = findViewById(R.id.progressbar2)

        chartRecyclerView.layoutManager = LinearLayoutManager(this)

        // Initialize empty; the adapter's header opens the month/year picker
        adapter = DetailedChartAdapter(
            this,
            emptyList(),
            gameId,
            gameName,
            selectedMonthText
        ) {
            showMonthYearPicker()
        }
        chartRecyclerView.adapter = adapter
    }

    private fun setupListeners() {
        backBut.setOnClickListener { finish() }
    }

    private fun updateMonthDisplay() {
        val monthNames = DateFormatSymbols().months
        // For example, month 3 and year 2024 give "March 2024" in the device locale. Any
        // selectedMonth outside 1..12 would fail this lookup.
        selectedMonthText = monthNames[selectedMonth - 1] + " " + selectedYear
    }

    private fun fetchChartData() {
        // Clear old data immediately so the new title/header shows at once
        adapter.updateData(emptyList(), gameName,selectedMonthText)

        // FLAG_NOT_TOUCHABLE blocks all touches, so the picker cannot change the month or year
        // while a request is running. Every callback path must call myHideShowProgress(false) to
        // restore input.
        myHideShowProgress(true)

        RetrofitClient.service.getDetailedChart(
            month = selectedMonth.toString(),
            year = selectedYear.toString(),
            categoryId = gameId,
            // Always request type '1'
            type = "1"
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The progress view is hidden before any checks, so success, parse errors, HTTP
                // errors and null bodies all give input back.
                myHideShowProgress(false)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with a null body shows no message and leaves the list
                    // empty.
                    if (body != null) {
                        try {
                            val result = Gson().fromJson(body, ChartResponse::class.java)

                            // This reads selectedMonth and selectedYear when the response arrives,
                            // not when the request was sent.
                            val cleanList = processChartData(result.data)

                            // Send data and month text to adapter
                            adapter.updateData(cleanList, gameName, selectedMonthText)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(this@DetailedChartActivity, "Error parsing data", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(this@DetailedChartActivity, "Server error: ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@DetailedChartActivity, "Failed to connect: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun showMonthYearPicker() {
        // The platform's list ends with a blank thirteenth name; only the twelve months are offered.
        val monthNames = DateFormatSymbols().months.copyOfRange(0, 12)
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)

        // Limit: From 2020 to currentYear
        val years = (2020..currentYear).map {
            it.toString()
        }

        // With a current year of 2025 this is 2020 through 2025, six entries. If the device clock
        // is before 2020, the list is empty.
        val yearsArray = years.toTypedArray()

        // 1. Show Month Picker
        val monthBuilder = AlertDialog.Builder(this)
        monthBuilder.setTitle("Select Month")
        // selectedMonth changes as soon as a month is picked. If the year dialog is then
        // dismissed, no fetch runs and the displayed text keeps the old month.
        monthBuilder.setItems(monthNames) { _, which ->
            selectedMonth = which + 1

            // 2. Then Show Year Picker
            showYearPicker(yearsArray)
        }
        monthBuilder.show()
    }

    /**
     * Entries whose games list is empty are dropped, since their open number defaults to "".
     * Months after the device's current month return nothing and show a toast.
     */
    private fun processChartData(apiData: List<ChartDateEntry>): List<ChartDateEntry> {
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH) + 1

        // 1. BLOCK FUTURE DATA
        // If Selected Year > Current Year OR (Same Year AND Selected Month > Current Month)
        if (selectedYear > currentYear || (selectedYear == currentYear && selectedMonth > currentMonth)) {
            Toast.makeText(this, "Data not available yet", Toast.LENGTH_LONG).show()
            return emptyList() // Return nothing so RecyclerView stays empty
        }

        // 2. FILTER DATES WITH NO RESULTS
        // We filter OUT any date entry where the first game has no open number.
        val cleanList = apiData.filter { entry ->

            // Check if API returned "Not Declared" or empty string
            val openNum = entry.games.firstOrNull()?.openNumber ?: ""

            // Keep the date ONLY if it has a valid number (Not empty, not "XX", not "Not Declared")
            openNum.isNotEmpty() &&
                    !openNum.equals("not_declared", ignoreCase = true) &&
                    !openNum.equals("XX", ignoreCase = true)
        }

        // 3. TABLE ORDER
        // Newest date first
        return cleanList.reversed()
    }

    private fun showYearPicker(years: Array<String>) {
        val yearBuilder = AlertDialog.Builder(this)
        yearBuilder.setTitle("Select Year")
        yearBuilder.setItems(years) { _, which ->
            selectedYear = years[which].toInt()
            updateMonthDisplay()
            fetchChartData() // Finally fetch data
        }
        yearBuilder.show()
    }

    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            progressBar.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
