/*
 * Drives the betting screens end to end against the local backend. Every test starts signed in as
 * a fresh user and opens the first game from HomeActivity's list. It then fills the Jodi, Crossing
 * or Copy paste page, taps Play, and compares toasts, on-screen totals, and the server's wallet
 * and history. Each helper acts through the real views, then lets TestServer.waitUntil idle the
 * main looper until the asynchronous reply has landed. Server data is read through the state stub,
 * so a check sees what was stored, not only what the screen shows.
 */
package com.selbelia.online.betting

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.selbelia.online.HomeActivity
import com.selbelia.online.R
import com.selbelia.online.TestServer
import com.selbelia.online.bating.BatTimeActivity
import com.selbelia.online.bating.CopyPasteBettingFragment
import com.selbelia.online.bating.CrossingBettingFragment
import com.selbelia.online.bating.JodiBettingFragment
import com.selbelia.online.bating.ToperHistoryActivity
import com.selbelia.online.bating.UnifiedBettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BettingTest {
    /**
     * Set in setUp. user() uses it to pick this test's user out of the server state.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
        token = TestServer.signIn()
    }

    /** Taps the open game "SELBELIA DAY" on the home list and starts the screen it asks for. */
    private fun openGame(): ActivityController<UnifiedBettingActivity> {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val games = home.findViewById<RecyclerView>(R.id.myhomerecyclerview)
        var row: View? = null
        // Row 0 has a view holder only after the game list reply is bound and laid out, hence the
        // wait.
        TestServer.waitUntil { row = games.findViewHolderForAdapterPosition(0)?.itemView; row != null }
        assertEquals("SELBELIA DAY", row!!.findViewById<TextView>(R.id.recyc_gamenametxt).text.toString())
        row!!.findViewById<View>(R.id.homerecycle_mainlayout).performClick()
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow application and the screen is built from it.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(UnifiedBettingActivity::class.java, intent).setup()
    }

    private inline fun <reified F : Fragment> page(activity: AppCompatActivity): View {
        var found: Fragment? = null
        // reified lets the "is F" check run at runtime, and a fragment counts only once its view
        // exists.
        TestServer.waitUntil { found = activity.supportFragmentManager.fragments.firstOrNull { it is F && it.view != null }; found != null }
        return found!!.requireView()
    }

    /** The page of this betting tab (0 Jodi, 1 Crossing, 2 Copy paste), once its fragment has a view. */
    private inline fun <reified F : Fragment> tab(activity: AppCompatActivity, index: Int): View {
        // The tab is selected first, then page waits for that fragment's view.
        activity.findViewById<TabLayout>(R.id.bettingTabLayout).getTabAt(index)!!.select()
        return page<F>(activity)
    }

    /** Types a digit and an amount on a Crossing or Copy paste page and taps Add. */
    private fun add(page: View, digit: String, amount: String) {
        page.findViewById<EditText>(R.id.etDigit).setText(digit)
        page.findViewById<EditText>(R.id.etAmount).setText(amount)
        page.findViewById<View>(R.id.btnAdd).performClick()
    }

    /**
     * Returns the amounts of history entries whose transaction_type is "2", in stored order. The
     * tests read these as the debits for placed bids.
     */
    private fun debits(): List<String> = user().getAsJsonArray("history").map { it.asJsonObject }
        .filter { it.get("transaction_type").asString == "2" }.map { it.get("amount").asString }

    /**
     * The !! requires that position to be laid out in the grid.
     */
    private fun box(grid: RecyclerView, position: Int): EditText =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.boxAmount)

    /**
     * first throws NoSuchElementException if no user has the token.
     */
    private fun user(): JsonObject = TestServer.stub("state", JsonObject()).getAsJsonArray("users")
        .map { it.asJsonObject }.first { it.get("unique_token").asString == token }

    /** Each row's texts, bound through the screen's own adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<String> {
        // Holders are created and bound directly, so every item is read even if the list has not
        // laid it out.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            // mapNotNull drops ids a row layout lacks. Bid rows therefore give title, digit and
            // points, and win rows give title, digit and won points.
            listOf(R.id.sing_win_title, R.id.sing_digitvalue, R.id.sing_points, R.id.sing_win_bidid, R.id.sing_win_points)
                .mapNotNull { holder.itemView.findViewById<TextView>(it)?.text }.joinToString(" | ")
        }
    }

    @Test
    fun jodiBetsAreAcceptedAndShowInBidHistory() {
        val jodi = page<JodiBettingFragment>(openGame().get())
        // Jodi cell 7 gets 10 and Andar cell 5 gets 20, for a total of 30.
        box(jodi.findViewById(R.id.rvJodi), 7).setText("10")
        box(jodi.findViewById(R.id.rvAndar), 5).setText("20")
        assertEquals("Total : ₹30", jodi.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        jodi.findViewById<View>(R.id.btnPlay).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "All bets submitted successfully!" }
        assertEquals("Total : ₹0", jodi.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        val u = user()
        // The new user starts at 1000, as the insufficient-balance test sees unchanged, so 1000 −
        // 30 = 970.
        assertEquals(970, u.get("wallet").asInt)
        val debits = u.getAsJsonArray("history").map { it.asJsonObject }.filter { it.get("transaction_type").asString == "2" }
        // One debit per category, in the order sent.
        assertEquals(listOf("10", "20"), debits.map { it.get("amount").asString })

        val history = Robolectric.buildActivity(BatTimeActivity::class.java,
            Intent().putExtra("history_bid", "starline")).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.bid_history_recyclerview)
        TestServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The later Andar bid is listed first, and the Jodi digit from cell 7 shows as 07.
        assertEquals(listOf("SELBELIA DAY - Andar Haruf | Digit : 5 | Points : 20",
            "SELBELIA DAY - Jodi Digit | Digit : 07 | Points : 10"), rows(list))
        assertEquals(View.GONE, history.findViewById<View>(R.id.bidhistory_norecordfound).visibility)
    }

    @Test
    fun aBidAboveTheWalletShowsTheServerMessageAndKeepsTheAmounts() {
        val jodi = page<JodiBettingFragment>(openGame().get())
        val cell = box(jodi.findViewById(R.id.rvJodi), 7)
        cell.setText("5000")
        jodi.findViewById<View>(R.id.btnPlay).performClick()
        // 5000 is above the 1000 balance.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "Insufficient balance" }
        assertEquals("5000", cell.text.toString())
        assertEquals("Total : ₹5000", jodi.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        // On a refused bid the wallet is untouched and the typed amount is kept.
        assertEquals(1000, user().get("wallet").asInt)
    }

    @Test
    fun aPlacedCategoryIsNotSentAgainWhenALaterOneFails() {
        val jodi = page<JodiBettingFragment>(openGame().get())
        box(jodi.findViewById(R.id.rvJodi), 7).setText("10")
        box(jodi.findViewById(R.id.rvAndar), 5).setText("5000")
        jodi.findViewById<View>(R.id.btnPlay).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "Insufficient balance" }
        // The Jodi category went through before Andar failed, so only its 10 is debited.
        assertEquals(listOf("10"), debits())
        // Advances the main looper clock by 100 ms, so work the reply posted with a delay runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("", box(jodi.findViewById(R.id.rvJodi), 7).text.toString())
        // Only the refused Andar amount remains in the total.
        assertEquals("Total : ₹5000", jodi.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        box(jodi.findViewById(R.id.rvAndar), 5).setText("20")
        // Play is enabled again after the failed reply.
        assertTrue(jodi.findViewById<View>(R.id.btnPlay).isEnabled)
        jodi.findViewById<View>(R.id.btnPlay).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "All bets submitted successfully!" }
        // The second tap sends only Andar 20, and Jodi 10 is not debited again.
        assertEquals(listOf("10", "20"), debits())
    }

    @Test
    fun crossingAddsTheFourPairsAndRefusesDoubleZero() {
        val crossing = tab<CrossingBettingFragment>(openGame().get(), 1)
        val list = crossing.findViewById<RecyclerView>(R.id.rvCrossingBids)
        add(crossing, "12", "10")
        // Crossing "12" yields four entries of 10, hence the total of 40.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("Total : ₹40", crossing.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        // "00" is refused with a toast, and the list keeps its four entries.
        add(crossing, "00", "10")
        assertEquals("00 is not a valid Digit.", ShadowToast.getTextOfLatestToast())
        assertEquals(4, list.adapter!!.itemCount)

        // Eleven nines exceed Int.MAX_VALUE (2147483647) and get the empty-amount toast, so the
        // list stays at 4.
        add(crossing, "34", "99999999999")
        assertEquals("Enter amount", ShadowToast.getTextOfLatestToast())
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun copyPasteAddsTheDigitWithItsPaltiAndRefusesAnAmountBeyondRange() {
        val copy = tab<CopyPasteBettingFragment>(openGame().get(), 2)
        val list = copy.findViewById<RecyclerView>(R.id.rvCopyPasteBids)
        copy.findViewById<View>(R.id.rbWithPalti).performClick()
        add(copy, "12", "10")
        // With palti on, "12" yields two entries of 10, for a total of 20.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Total : ₹20", copy.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        add(copy, "34", "99999999999")
        assertEquals("Enter amount", ShadowToast.getTextOfLatestToast())
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Taps Play: it takes no second tap until the reply, which ends with this toast. */
    private fun playOnce(page: View, done: String) {
        // Clearing the toasts keeps an identical earlier toast from ending the wait at once.
        ShadowToast.reset()
        val play = page.findViewById<View>(R.id.btnPlay)
        play.performClick()
        // Play must already be disabled right after the tap, before the reply.
        assertFalse(done, play.isEnabled)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == done }
        // The reply re-enables Play.
        assertTrue(done, play.isEnabled)
    }

    @Test
    fun playTakesNoSecondTapUntilTheReply() {
        val activity = openGame().get()
        val jodi = page<JodiBettingFragment>(activity)
        box(jodi.findViewById(R.id.rvJodi), 7).setText("10")
        playOnce(jodi, "All bets submitted successfully!")
        // Crossing and Copy paste empty their lists after the reply ("All bids cleared").
        playOnce(tab<CrossingBettingFragment>(activity, 1).also { add(it, "12", "5") }, "All bids cleared")
        playOnce(tab<CopyPasteBettingFragment>(activity, 2).also { add(it, "12", "5") }, "All bids cleared")
        // Jodi debits 10, Crossing's four entries of 5 come as one debit of 20, and Copy paste
        // without palti sends a single 5.
        assertEquals(listOf("10", "20", "5"), debits())
    }

    @Test
    fun leavingTheScreenBeforeTheReplyDoesNotCrash() {
        // One pass per page (0 Jodi, 1 Crossing, 2 Copy paste), each on a newly opened screen.
        for (index in 0..2) {
            val game = openGame()
            val page = when (index) {
                0 -> page<JodiBettingFragment>(game.get()).also { box(it.findViewById(R.id.rvJodi), 7).setText("10") }
                1 -> tab<CrossingBettingFragment>(game.get(), 1).also { add(it, "12", "5") }
                else -> tab<CopyPasteBettingFragment>(game.get(), 2).also { add(it, "12", "5") }
            }
            page.findViewById<View>(R.id.btnPlay).performClick()
            // The screen is destroyed while its request is still in flight.
            game.pause().stop().destroy()
            // The server still records the bid, so the debit count grows by one on each pass.
            TestServer.waitUntil { debits().size == index + 1 }
            // The sleep and idle let the late reply reach the main looper and run its callback
            // against the destroyed screen. A crash there fails the test.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The same amounts as in playTakesNoSecondTapUntilTheReply: 10, 20 and 5.
        assertEquals(listOf("10", "20", "5"), debits())
    }

    @Test
    fun anEmptyBidHistoryShowsNoRecord() {
        val history = Robolectric.buildActivity(BatTimeActivity::class.java,
            Intent().putExtra("history_bid", "starline")).setup().get()
        // A fresh user has no bids, so the no-record view must become visible.
        TestServer.waitUntil { history.findViewById<View>(R.id.bidhistory_norecordfound).visibility == View.VISIBLE }
    }

    @Test
    fun aWinShowsWhenTheDatesIncludeIt() {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        // Ten days back, outside the default range that starts today.
        cal.add(Calendar.DAY_OF_MONTH, -10)
        val earlier = format.format(cal.time)
        // The win stub records a win for this user on that earlier date.
        TestServer.stub("win", JsonObject().apply {
            addProperty("unique_token", token); addProperty("game_name", "SELBELIA DAY")
            addProperty("digits", "45"); addProperty("points", "900"); addProperty("date", earlier)
        })

        // The dates start at today, so the earlier win is left out.
        val activity = Robolectric.buildActivity(ToperHistoryActivity::class.java,
            Intent().putExtra("history_win", "starline")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.win_history_recyclerview)
        val noRecord = activity.findViewById<View>(R.id.bidhistory_norecordfound)
        TestServer.waitUntil { noRecord.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.startdatetxt).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Moves the picker to the win's date. Calendar months are 0-based, matching what the
        // picker takes.
        picker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the field shows the date in the same dd/MM/yyyy form the stub was given.
        TestServer.waitUntil { activity.findViewById<TextView>(R.id.startdatetxt).text.toString() == earlier }
        activity.findViewById<View>(R.id.user_submit_Button).performClick()
        TestServer.waitUntil { noRecord.visibility == View.GONE }
        // The single row joins title, digit and won points.
        assertEquals(listOf("SELBELIA DAY | Digit : 45 | Won : 900"), rows(list))
    }
}
