/*
 * Drives the chart, notice and image screens under Robolectric against TestServer, and checks what
 * they show against the server's seeded data. Each test builds an activity, waits with waitUntil
 * for the background load to show a result, then reads the views. The result can be a hidden
 * progress bar, rows in a list or a drawable in the image view. Two helpers let the chart tests
 * steer the screens as a user would. cells reads a table row as strings, and pick chooses an item
 * in the latest list dialog.
 */
package com.selbelia.online.charts

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.TestServer
import com.selbelia.online.TestServer.waitUntil
import com.selbelia.online.common.NoticeActivity
import com.selbelia.online.web.DetailedChartActivity
import com.selbelia.online.web.GlobalChartActivity
import com.selbelia.online.web.ImageViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChartsTest {

    /**
     * Runs before every test; reset follows start so stubs set by an earlier test, such as the
     * empty notice list below, do not leak into this one.
     */
    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
    }

    /**
     * Casts the view to a TableRow and returns each child's text in column order; every cell must
     * be a TextView or the cast throws, so a row holding another widget fails the test.
     */
    private fun cells(row: View) = (row as TableRow).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun globalChartShowsTheMonthTableAndNoDataForAFutureMonth() {
        // setup() runs create, start, postCreate, resume and visible, so the screen's first load
        // has already been requested when the views are looked up.
        val activity = Robolectric.buildActivity(GlobalChartActivity::class.java).setup().get()
        val table = activity.findViewById<TableLayout>(R.id.globalTable)
        val month = activity.findViewById<Spinner>(R.id.monthSpinner)
        val year = activity.findViewById<Spinner>(R.id.yearSpinner)
        val noData = activity.findViewById<TextView>(R.id.noDataTxt)
        // The first load must finish before the spinners change, otherwise its answer could arrive
        // after the search and overwrite the table.
        waitUntil { activity.findViewById<View>(R.id.progressbar2).visibility == View.GONE }

        // April 2025 in data.json: two games, three dates with a declared result.
        month.setSelection(3)
        // Spinner index 3 is April, counting January as 0; the year is looked up by its label
        // because the list's first year is not fixed here.
        year.setSelection((year.adapter as ArrayAdapter<String>).getPosition("2025"))
        activity.findViewById<View>(R.id.searchBtn).performClick()
        // The table fills asynchronously after the click, so the test waits for any row before
        // reading them.
        waitUntil { table.childCount > 0 }
        assertEquals("Chart for April 2025", activity.findViewById<TextView>(R.id.chartBannerTxt).text.toString())
        // Row 0 is the header with Date and one column per game; date rows follow oldest first,
        // and "XX" marks a game with no result on that date.
        assertEquals(listOf("Date", "SELBELIA DAY", "SELBELIA NIGHT"), cells(table.getChildAt(0)))
        assertEquals(listOf("28", "12", "90"), cells(table.getChildAt(1)))
        assertEquals(listOf("29", "34", "XX"), cells(table.getChildAt(2)))
        assertEquals(listOf("30", "56", "78"), cells(table.getChildAt(3)))
        // Four rows are one header plus the three dates that have a declared result, so dates
        // without any result are not listed.
        assertEquals(4, table.childCount)
        assertEquals(View.GONE, noData.visibility)

        // The year list ends at the current year, so next year is offered here to reach a future month.
        year.adapter = ArrayAdapter(activity, R.layout.item_spinner, listOf((Calendar.getInstance().get(Calendar.YEAR) + 1).toString()))
        // The replaced adapter holds only next year, so index 0 selects it while the month stays
        // April, giving a month with no data.
        year.setSelection(0)
        activity.findViewById<View>(R.id.searchBtn).performClick()
        // An empty answer shows the no-data text, removes every table row and hides the scroll
        // container; all three are checked.
        waitUntil { noData.visibility == View.VISIBLE }
        assertEquals(0, table.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.scrollContainer).visibility)
    }

    /**
     * Clicks the item at the given index in the newest dialog's list; the month picker opens a
     * month dialog and then a year dialog, so two calls answer both.
     */
    private fun pick(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // performItemClick with a null view still calls the list's item-click listener with the
        // given position and id.
        dialog.listView.performItemClick(null, index, index.toLong())
    }

    @Test
    fun detailedChartShowsDatesNewestFirstAndThePickerReloads() {
        // The screen reads the game id and name from these string extras; the header title is the
        // name followed by " Chart".
        val intent = Intent().putExtra("game_id", "1").putExtra("game_name", "SELBELIA DAY")
        val activity = Robolectric.buildActivity(DetailedChartActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.chartRecyclerView)
        waitUntil { activity.findViewById<View>(R.id.progressbar2).visibility == View.GONE }
        // Adapter position 0 is the header holding the title, the month selector and the selected
        // month; date rows start at position 2.
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("SELBELIA DAY Chart", header.findViewById<TextView>(R.id.gameTitleTxt).text.toString())

        // May 2025: 01 and 03 declared, 02 is "XX" and dropped.
        header.findViewById<View>(R.id.monthSelector).performClick()
        // Index 4 is May in the month dialog.
        pick(4)
        // The year dialog lists 2020 through the current year, so the index of 2025 is computed
        // from the same range.
        val years = (2020..Calendar.getInstance().get(Calendar.YEAR)).map { it.toString() }
        pick(years.indexOf("2025"))
        // Four items means the header, position 1 and the two declared May dates; the "XX" date
        // gets no row.
        waitUntil { list.adapter!!.itemCount == 4 }
        fun row(pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView.let {
            listOf(it.findViewById<TextView>(R.id.dayTxt), it.findViewById(R.id.dateTxt), it.findViewById(R.id.resultTxt)).map { t -> t.text.toString() }
        }
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid that item
        // out, so the test waits for the last one.
        waitUntil { list.findViewHolderForAdapterPosition(3) != null }
        assertEquals("May 2025", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.selectedMonthTxt).text.toString())
        // Each row shows the short weekday, the date as day, short month and year, and the result;
        // rows run newest first, so 03 May precedes 01 May.
        assertEquals(listOf("Sat", "03 May 2025", "65"), row(2))
        assertEquals(listOf("Thu", "01 May 2025", "07"), row(3))

        // Another month through the picker: April 2025 has 28, 29 and 30 declared.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.monthSelector).performClick()
        pick(3)
        pick(years.indexOf("2025"))
        // April has three declared dates, so the list grows to five items, and the wait also
        // covers layout of the last row.
        waitUntil { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(4) != null }
        // Dates read from positions 2 to 4 come out newest first, the reverse of the global
        // table's order.
        assertEquals(listOf("30 Apr 2025", "29 Apr 2025", "28 Apr 2025"),
            (2..4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.dateTxt).text.toString() })
    }

    @Test
    fun noticesListShowsNoticesOrNoData() {
        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.noticeRecyclerView)
        // The seeded data holds two notices, and both must be laid out before the first one is
        // read.
        waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Holiday", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Markets are closed on public holidays.", first.findViewById<TextView>(R.id.message).text.toString())
        // The notice date is shown as day/month/year with leading zeros.
        assertEquals("01/05/2025", first.findViewById<TextView>(R.id.date).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noDataTxt).visibility)

        // After this stub the notices route answers with an empty array, and a new activity is
        // built because the list is loaded when the screen starts.
        TestServer.stub("notices", JsonObject().apply { add("notices", JsonArray()) })
        val empty = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        waitUntil { empty.findViewById<View>(R.id.noDataTxt).visibility == View.VISIBLE }
        // With no notices the adapter is empty and the no-data text is visible instead.
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.noticeRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun imageViewLoadsTheImageAtWebUrl() {
        // web_url carries the full image address, built from TestServer.base, and the screen loads
        // whatever it names.
        val intent = Intent().putExtra("web_url", TestServer.base + "/img/slide1.png")
        val activity = Robolectric.buildActivity(ImageViewActivity::class.java, intent).setup().get()
        val photo = activity.findViewById<PhotoView>(R.id.photoView)
        // The image is decoded off the main thread, so this wait allows 10 seconds.
        waitUntil(10000) { photo.drawable is BitmapDrawable }
        val bitmap = (photo.drawable as BitmapDrawable).bitmap
        // The stand-in serves a 64x32 picture; Glide may scale it to the view, keeping its shape.
        assertEquals(bitmap.height * 2, bitmap.width)
    }
}
