/*
 * Checks HomeActivity under Robolectric for a signed-in user: each test seeds or stubs TestServer,
 * starts the screen and waits for the server's answers to reach the views. signIn in setUp returns
 * the token, and user() uses it to find that user's record in the server state, so tests can check
 * what the screen saved. start keeps the ActivityController for later lifecycle steps.
 * startWithGames also waits for the three-game list and clears launches recorded so far. next
 * takes the oldest recorded launch and checks its class and string extras, so every click that
 * starts a screen must be followed by next before the next such click.
 */
package com.selbelia.online.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.denzcoskun.imageslider.ImageSlider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.selbelia.online.HomeActivity
import com.selbelia.online.R
import com.selbelia.online.ReferFriendsActivity
import com.selbelia.online.TestServer
import com.selbelia.online.bating.BatTimeActivity
import com.selbelia.online.bating.ToperHistoryActivity
import com.selbelia.online.bating.UnifiedBettingActivity
import com.selbelia.online.common.ContactUs
import com.selbelia.online.common.GameRates
import com.selbelia.online.common.HowtoplayActivity
import com.selbelia.online.common.NoticeActivity
import com.selbelia.online.login.LoginActivity
import com.selbelia.online.login.OtpVerifyActivity
import com.selbelia.online.profile.ChangePinActivity
import com.selbelia.online.profile.PasswordBadloActivity
import com.selbelia.online.profile.ProfileDetails
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.session.MySession
import com.selbelia.online.transfer.PointAddActivity
import com.selbelia.online.transfer.PointTransferActivity
import com.selbelia.online.transfer.PointWithdrawActivity
import com.selbelia.online.transfer.UserWalletActivity
import com.selbelia.online.web.DetailedChartActivity
import com.selbelia.online.web.GlobalChartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId

/** HomeActivity started as the app starts it (signed in), against the backend stand-in: one test per job of the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * A getter, so the current test's Application is fetched on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
        // The token identifies the user both in user() lookups and in request bodies the tests
        // send themselves.
        token = TestServer.signIn(name = "Asha", mobile = "9000000001")
    }

    private lateinit var controller: ActivityController<HomeActivity>
    private fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { controller = it }.get()

    /** Waits for the game list, lays it out and forgets what was started so far (the permission request). */
    private fun startWithGames(): HomeActivity = start().also { home ->
        TestServer.waitUntil { games(home).adapter?.itemCount == 3 }
        // Advancing the main looper lets the RecyclerView lay out its rows, so getChildAt returns
        // views afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(app).clearNextStartedActivities()
    }

    private fun games(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.myhomerecyclerview)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The state stub call returns a JsonObject whose users array is searched for the signed-in
     * token; first throws if no user matches.
     */
    private fun user(): JsonObject = TestServer.stub("state", JsonObject()).getAsJsonArray("users")
        .map { it.asJsonObject }.first { it["unique_token"].asString == token }

    private fun next(cls: Class<*>, vararg extras: Pair<String, String>): Intent {
        // nextStartedActivity removes the launch it returns, so consecutive calls walk through
        // launches in order, and a missing launch gives a null class name that fails the check.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // The extra's key is the assertion message, so a failure names the extra that differed.
        extras.forEach { (key, value) -> assertEquals(key, value, intent.getStringExtra(key)) }
        return intent
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog()

    @Test
    fun gameListShowsEachGameTicksAndOpensOnlyOpenMarkets() {
        val home = startWithGames()
        val rows = games(home)
        // Children 0 and 1 are the day and night markets in list order; child 2 is the third game.
        val day = rows.getChildAt(0)
        val night = rows.getChildAt(1)
        assertEquals("SELBELIA DAY", day.text(R.id.recyc_gamenametxt))
        assertEquals("OPEN: 12:00 AM", day.text(R.id.recyc_opentimetxt))
        assertEquals("CLOSE: 11:59 PM", day.text(R.id.recyc_close_time_txt))
        assertEquals("17", day.text(R.id.yesterday_result))
        assertEquals("45", day.text(R.id.today_result))
        assertEquals("MARKET OPEN", day.text(R.id.market_status_text))
        // The status text is green for an open market and red for a closed one.
        assertEquals(app.getColor(R.color.result_green), day.findViewById<TextView>(R.id.market_status_text).currentTextColor)
        assertEquals("MORNING STAR", rows.getChildAt(2).text(R.id.recyc_gamenametxt))
        assertEquals("Market Closed", night.text(R.id.market_status_text))
        assertEquals(app.getColor(R.color.result_red), night.findViewById<TextView>(R.id.market_status_text).currentTextColor)

        // The day market runs 12:00 AM to 11:59 PM in India, so its countdown moves each second.
        val before = rows.getChildAt(0).text(R.id.timer_txt)
        // The countdown is shown as hours, minutes and seconds, two digits each.
        assertTrue(before, before.matches(Regex("TIME: \\d\\d:\\d\\d:\\d\\d")))
        // The check is skipped near the 11:59 PM close in India, when the countdown may stop
        // changing. Thread.sleep lets more than a second of real time pass, and idleFor runs the
        // main-looper tasks due within the next second.
        if (LocalTime.now(ZoneId.of("Asia/Kolkata")).isBefore(LocalTime.of(23, 58))) {
            Thread.sleep(1100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNotEquals(before, rows.getChildAt(0).text(R.id.timer_txt))
        }

        // Tapping an open market starts the betting screen with its id, name and both times as
        // string extras.
        rows.getChildAt(0).findViewById<View>(R.id.homerecycle_mainlayout).performClick()
        next(UnifiedBettingActivity::class.java, "game_id" to "1", "game_name" to "SELBELIA DAY",
            "open_time" to "12:00 AM", "close_time" to "11:59 PM")
        rows.getChildAt(1).findViewById<View>(R.id.homerecycle_mainlayout).performClick()
        // A closed market shows a toast, vibrates for 500 ms and starts nothing.
        assertEquals("Market Closed", ShadowToast.getTextOfLatestToast())
        assertEquals(500L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        assertNull(shadowOf(app).nextStartedActivity)
        // The chart link opens even for a closed market, passing the game's id and name.
        rows.getChildAt(1).findViewById<View>(R.id.gameChartTV).performClick()
        next(DetailedChartActivity::class.java, "game_id" to "2", "game_name" to "SELBELIA NIGHT")

        // Refresh button, pull-to-refresh and the Home tab each load the list again (a new adapter).
        var shown = rows.adapter
        // The refresh is started only after hometxt has arrived, so the first load cannot
        // overwrite the refreshed answer.
        TestServer.waitUntil { home.hometxt.isNotEmpty() }
        home.findViewById<View>(R.id.refresh_btn).performClick()
        assertEquals("Refreshing Game List...", ShadowToast.getTextOfLatestToast())
        // Each reload installs a new adapter, so an identity change shows the reload finished.
        TestServer.waitUntil { rows.adapter !== shown }
        assertEquals("Results are declared on time. Minimum withdrawal is 500 points.",
            home.findViewById<TextView>(R.id.marqueeText).text.toString())
        shown = rows.adapter
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.homeswipe_refresh)
        // The layout keeps its refresh listener in a private field; reading it and calling
        // onRefresh acts like a user's pull.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh indicator is turned off as soon as the listener runs, before the reload
        // finishes.
        assertFalse(swipe.isRefreshing)
        TestServer.waitUntil { rows.adapter !== shown }
        shown = rows.adapter
        home.findViewById<View>(R.id.nav_home).performClick()
        TestServer.waitUntil { rows.adapter !== shown }
        assertNotSame(shown, rows.adapter)

        // Once the screen is gone, the list's one-second refresh stops.
        var ticks = 0
        // onChanged counts whole-list notifications, which the per-second update sends.
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { ticks++ }
        })
        controller.pause().stop().destroy()
        // Three seconds of looper time after destroy would hold about three ticks if the update
        // were still scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, ticks)
    }

    @Test
    fun serverErrorsStillTakeTheOverlayAway() {
        // Each fail stub names one API route that will answer with an error, so every load at
        // start and the save fail.
        for (route in listOf("starlinegamedata", "CheckuserUpinumberAPI", "refreshAmtApi", "SliderimageApi", "AddusernumberAPI"))
            TestServer.stub("fail", JsonObject().apply { addProperty("route", "/api/$route") })
        val home = start()
        // The screen counts as blocked while its progress bar is visible or its window ignores
        // touches.
        val blocked = { home.progressBar.visibility == View.VISIBLE ||
            (home.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0 }
        TestServer.waitUntil { !blocked() }

        // Saving a UPI number after its code: the refused save says so and frees the screen.
        home.findViewById<View>(R.id.menuItempaytm).performClick()
        // A ten-digit number passes the dialog's checks, so OK starts the code screen for a
        // result.
        latestDialog().findViewById<EditText>(R.id.txt_input).setText("9123456789")
        latestDialog().findViewById<View>(R.id.btn_okay).performClick()
        val otp = shadowOf(home).nextStartedActivityForResult
        // A success result is delivered directly, which starts the save without running the code
        // screen.
        shadowOf(home).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("Result", "Success"))
        // The screen is blocked as soon as the save begins.
        assertTrue(blocked())
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "Unable to Connect to Server" }
        assertFalse(blocked())
        // The failed save leaves the number empty on the server and the screen unblocked.
        assertEquals("", user()["paytm_number"].asString)
    }

    @Test
    fun sliderShowsTheServersImages() {
        val slider = start().findViewById<ImageSlider>(R.id.home_image_slider)
        // The slider's first child layout holding two children is the only check here.
        TestServer.waitUntil { (slider.getChildAt(0) as LinearLayout).childCount == 2 }
    }

    @Test
    fun walletMarqueeWelcomeAndChangePinRowComeFromTheServer() {
        val home = start()
        // The wallet balance arriving shows that the answer was applied to the views.
        TestServer.waitUntil { home.findViewById<TextView>(R.id.userpointtxttop).text.toString() == "1000" }
        assertEquals("Results are declared on time. Minimum withdrawal is 500 points.",
            home.findViewById<TextView>(R.id.marqueeText).text.toString())

        // The welcome dialog appears only after its message arrives, so the test waits for it to
        // be showing.
        TestServer.waitUntil { latestDialog()?.isShowing == true }
        val welcome = latestDialog()
        assertEquals("Welcome to Selbelia! Play responsibly.", welcome.findViewById<TextView>(R.id.tvWelcomeMessage).text.toString())
        welcome.findViewById<View>(R.id.btn_close_welcome).performClick()
        assertFalse(welcome.isShowing)
        // Closing it sets the shared isWelcomeShown flag on HomeActivity.
        assertTrue(HomeActivity.isWelcomeShown)

        // The change-PIN row becomes visible only after the server's answer.
        TestServer.waitUntil { home.findViewById<View>(R.id.menuItemChangePin).visibility == View.VISIBLE }
    }

    @Test
    fun whatsappAndTelegramSayNotFoundUntilTheContactLinksArrive() {
        // Only onCreate runs here, so no contact answer can have been handled and both buttons
        // show not-found toasts.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        val home = controller.get()
        // Right after onCreate no answer has been handled yet.
        home.findViewById<View>(R.id.homeWhatsapp).performClick()
        assertEquals("WhatsApp contact not found", ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.homeTelegram).performClick()
        assertEquals("Telegram contact not found", ShadowToast.getTextOfLatestToast())

        // Completing the lifecycle lets the contact answer arrive, after which the buttons open
        // the links it holds.
        controller.start().postCreate(null).resume().visible()
        TestServer.waitUntil { home.whatsapp_contact.isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        home.findViewById<View>(R.id.homeWhatsapp).performClick()
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=Hello%2C%20I%20need%20help%20with%20my%20Selbelia%20account.",
            shadowOf(app).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.homeTelegram).performClick()
        val telegram = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals("https://t.me/selbelia_support", telegram.dataString)
        home.findViewById<View>(R.id.menuJointelegram).performClick()
        // The drawer's join row opens the same link as the bottom chat button.
        assertEquals("https://t.me/selbelia_support", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun notificationSwitchKeepsTheChoiceAndTellsTheServer() {
        val home = start()
        val switch = home.findViewById<Switch>(R.id.notificationSwitch)
        // The switch starts checked for this user.
        assertTrue(switch.isChecked)
        switch.performClick()
        // The stored choice changes at once on click, while the server record follows
        // asynchronously.
        assertFalse(MySession(app).getNotificationStatus())
        assertEquals("Notification Disabled", ShadowToast.getTextOfLatestToast())
        TestServer.waitUntil { user()["notification_status"].asString == "0" }
        switch.performClick()
        assertTrue(MySession(app).getNotificationStatus())
        TestServer.waitUntil { user()["notification_status"].asString == "1" }
    }

    @Test
    fun upiNumberIsCheckedVerifiedBySmsCodeAndSaved() {
        // A number of UPI type 2 is stored before the screen starts, so its dialog opens
        // prefilled.
        TestServer.api("AddusernumberAPI", JsonObject().apply {
            addProperty("app_key", AppKeyHolderClass().appKey); addProperty("env_type", "Prod")
            addProperty("unique_token", token); addProperty("upi_type", "2"); addProperty("google_pay_no", "9111111111")
        })
        val home = start()
        TestServer.waitUntil { home.googlePayNumber == "9111111111" }
        home.findViewById<View>(R.id.menuItemgpay).performClick()
        assertEquals("9111111111", latestDialog().findViewById<EditText>(R.id.txt_input).text.toString())
        latestDialog().dismiss()
        shadowOf(app).clearNextStartedActivities()

        home.findViewById<View>(R.id.menuItempaytm).performClick()
        val dialog = latestDialog()
        val input = dialog.findViewById<EditText>(R.id.txt_input)
        assertEquals("", input.text.toString())
        dialog.findViewById<View>(R.id.btn_okay).performClick()
        // An empty entry sets an error on the input and starts nothing.
        assertEquals("Can't be empty!", input.error)
        input.setText("98765")
        dialog.findViewById<View>(R.id.btn_okay).performClick()
        // Five digits are rejected as invalid and also start nothing.
        assertEquals("Invalid number!", input.error)
        assertNull(shadowOf(app).nextStartedActivity)
        input.setText("9123456789")
        dialog.findViewById<View>(R.id.btn_okay).performClick()
        // A valid number closes the dialog and starts the code screen for a result.
        assertFalse(dialog.isShowing)
        val forResult = shadowOf(home).nextStartedActivityForResult
        assertEquals(OtpVerifyActivity::class.java.name, forResult.intent.component!!.className)

        val otp = Robolectric.buildActivity(OtpVerifyActivity::class.java, forResult.intent).setup().get()
        // The code screen's boxes are EditTexts inside the pinview layout, one digit each.
        val boxes = otp.findViewById<LinearLayout>(R.id.pinview)
        "12".forEachIndexed { i, d -> (boxes.getChildAt(i) as EditText).setText(d.toString()) }
        otp.findViewById<View>(R.id.Otp_Go).performClick()
        // Two digits give a toast and keep the screen open.
        assertEquals("Please enter the complete 4 digit code", ShadowToast.getTextOfLatestToast())
        assertFalse(otp.isFinishing)
        "1234".forEachIndexed { i, d -> (boxes.getChildAt(i) as EditText).setText(d.toString()) }
        otp.findViewById<View>(R.id.Otp_Go).performClick()
        assertTrue(otp.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        // Four digits finish the screen with RESULT_OK and a Result extra of "Success".
        assertEquals("Success", shadowOf(otp).resultIntent.getStringExtra("Result"))

        // Robolectric matches the result to the request through the request's intent, so the same
        // intent is passed back.
        shadowOf(home).receiveResult(forResult.intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        TestServer.waitUntil { user()["paytm_number"].asString == "9123456789" }
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "Number saved" }
        home.findViewById<View>(R.id.menuItempaytm).performClick()
        // After the save, the dialog opens prefilled with the saved number.
        assertEquals("9123456789", latestDialog().findViewById<EditText>(R.id.txt_input).text.toString())

        // PhonePe: back on the code screen cancels, and the red snackbar says so; nothing is saved.
        latestDialog().dismiss()
        home.findViewById<View>(R.id.menuItemphonepe).performClick()
        latestDialog().findViewById<EditText>(R.id.txt_input).setText("9222222222")
        latestDialog().findViewById<View>(R.id.btn_okay).performClick()
        val phonepe = shadowOf(home).nextStartedActivityForResult
        val cancelled = Robolectric.buildActivity(OtpVerifyActivity::class.java, phonepe.intent).setup().get()
        // Going back finishes the code screen with RESULT_CANCELED and no data.
        cancelled.onBackPressed()
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        shadowOf(home).receiveResult(phonepe.intent, Activity.RESULT_CANCELED, null)
        // The cancelled result shows a snackbar, found by the Material library's text id once it
        // exists.
        TestServer.waitUntil { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Something went wrong! \n Request is not processed",
            home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A cancelled code leaves the server record empty.
        assertEquals("", user()["phone_pay_number"].asString)
    }

    @Test
    fun drawerBottomBarBellShareLogoutAndBackDoTheirJobs() {
        val home = startWithGames()
        // Each click is followed by next, which checks the screen started and removes that launch
        // before the next click.
        fun click(id: Int) = home.findViewById<View>(id).performClick()
        click(R.id.menuItemUserProfile); next(ProfileDetails::class.java)
        // The wallet screen receives transfer and withdraw statuses; only their presence is
        // checked.
        click(R.id.menuItemUserWallet); next(UserWalletActivity::class.java).also { assertTrue(it.hasExtra("transfer_status") && it.hasExtra("withdraw_status")) }
        click(R.id.menuItemAddpoints); next(PointAddActivity::class.java)
        click(R.id.menuItemWithdrawpoints); next(PointWithdrawActivity::class.java).also { assertTrue(it.hasExtra("min_transfer") && it.hasExtra("withdraw_status")) }
        click(R.id.menuItemTransferpoints); next(PointTransferActivity::class.java).also { assertTrue(it.hasExtra("max_transfer") && it.hasExtra("transfer_status")) }
        // Win and bid history open with the starline mode extra.
        click(R.id.menuItemUserWinHistory); next(ToperHistoryActivity::class.java, "history_win" to "starline")
        click(R.id.menuItemBidHistory); next(BatTimeActivity::class.java, "history_bid" to "starline")
        click(R.id.menuItemGameRate); next(GameRates::class.java)
        click(R.id.menuItemGameChart); next(GlobalChartActivity::class.java)
        click(R.id.menuItemKseKhleGame); next(HowtoplayActivity::class.java)
        click(R.id.menuItemContact); next(ContactUs::class.java)
        click(R.id.menuItemChangePassword); next(PasswordBadloActivity::class.java)
        click(R.id.menuItemChangePin); next(ChangePinActivity::class.java)
        click(R.id.home_add_point); next(PointAddActivity::class.java)
        click(R.id.withdraw_point); next(PointWithdrawActivity::class.java)
        click(R.id.walletLinear); next(UserWalletActivity::class.java)
        click(R.id.notificationicon); next(NoticeActivity::class.java)
        click(R.id.nav_history); next(BatTimeActivity::class.java, "history_bid" to "starline")
        click(R.id.nav_funds); next(UserWalletActivity::class.java)
        click(R.id.nav_share); next(ReferFriendsActivity::class.java)
        click(R.id.nav_chart); next(GlobalChartActivity::class.java)

        click(R.id.menuItemShare)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is wrapped in a chooser, and the inner intent's text starts with a fixed
        // prefix.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Play with Selbelia: "))

        home.onBackPressed()
        val close = latestDialog() as AlertDialog
        assertEquals("Are you sure want to close application?", close.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button closes the exit dialog and keeps the activity running.
        close.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(close.isShowing || home.isFinishing)

        click(R.id.menuItemLogout)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = next(LoginActivity::class.java)
        // Masking keeps only the two task flags, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        // Logout clears the stored login flag and finishes the home screen.
        assertFalse(MySession(app).getLogin())
        assertTrue(home.isFinishing)
    }

    @Test
    fun firebaseStartsAndTheTokenRequestFailsQuietlyWithoutPlayServices() {
        val home = start()
        assertEquals(FirebaseApp.DEFAULT_APP_NAME, FirebaseApp.getInstance().name)
        // The screen's analytics instance exists once it starts.
        assertTrue(home.firebaseAnalytics.toString().isNotEmpty())
        val token = FirebaseMessaging.getInstance().token
        // The token task may take a while to settle, so this wait allows 15 seconds.
        TestServer.waitUntil(15000) { token.isComplete }
        // The token request fails, yet the screen stays open and no token reaches the server
        // record.
        assertFalse(token.isSuccessful)
        assertFalse(home.isFinishing)
        assertEquals("", user()["fcm_token"].asString)
    }
}
