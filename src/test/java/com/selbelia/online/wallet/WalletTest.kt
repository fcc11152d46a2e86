/*
 * Drives the wallet screens as the user that setUp signs in, starting from UserWalletActivity and
 * following each started intent into the next screen. Helpers cover the recurring steps. wallet
 * waits for the opening balance, nextIntent and open pick up and build the next activity, and
 * addPoints and manualPaymentWithReceipt walk the two add-funds paths. After each flow, results
 * are read back from TestServer through balance, manualPayments or direct api calls. The gateway
 * tests use TestServer.stub together with looper idling to move a payment along.
 */
package com.selbelia.online.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.selbelia.online.AddBankDetailsActivity
import com.selbelia.online.HomeActivity
import com.selbelia.online.R
import com.selbelia.online.TestServer
import com.selbelia.online.all_adapter.WalletHistoryRecyclerAdapter
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.transfer.ManualPaymentActivity
import com.selbelia.online.transfer.PaymentProcessActivity
import com.selbelia.online.transfer.PaymentWebViewActivity
import com.selbelia.online.transfer.PointAddActivity
import com.selbelia.online.transfer.PointTransferActivity
import com.selbelia.online.transfer.PointWithdrawActivity
import com.selbelia.online.transfer.TransactionHistoryActivity
import com.selbelia.online.transfer.UserWalletActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The wallet area against the backend stand-in: every path starts on the wallet screen, as the app reaches it. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reassigned in setUp and again in the transfer test; body and balance default to its current
     * value.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
        token = TestServer.signIn()
    }

    /**
     * Every wallet call carries the same three fields; passing another token queries another user.
     */
    private fun body(t: String = token) = JsonObject().apply {
        addProperty("app_key", AppKeyHolderClass().appKey); addProperty("env_type", "Prod"); addProperty("unique_token", t)
    }

    /**
     * Reads the server's balance as text, so comparisons are exact strings such as 1000.
     */
    private fun balance(t: String = token) = TestServer.api("refreshAmtApi", body(t)).get("wallet_amt").asString

    /** The wallet as HomeActivity opens it, once its balance (the stand-in's welcome 1000) has arrived. */
    private fun wallet(): ActivityController<UserWalletActivity> {
        // Both status extras are present but empty.
        val intent = Intent(app, UserWalletActivity::class.java).putExtra("transfer_status", "").putExtra("withdraw_status", "")
        val c = Robolectric.buildActivity(UserWalletActivity::class.java, intent).setup()
        // The balance text reaching 1000 marks the first reply as bound; every later click in the
        // tests relies on this.
        TestServer.waitUntil { c.get().binding.updatedpointtxt.text.toString() == "1000" }
        return c
    }

    private fun nextIntent(from: Activity, cls: Class<*>): Intent {
        var i: Intent? = null
        // The intent is popped inside the wait because nextStartedActivity hands out each intent
        // only once; the class check then fails if the app went elsewhere.
        TestServer.waitUntil { i = shadowOf(from).nextStartedActivity; i != null }
        assertEquals(cls.name, i!!.component!!.className)
        return i!!
    }

    private fun <T : Activity> open(from: Activity, cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, nextIntent(from, cls)).setup()

    /**
     * Asserts that a click listener actually ran, since performClick returns false when none is
     * set.
     */
    private fun click(a: Activity, id: Int) = assertTrue(a.findViewById<View>(id).performClick())
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    private fun addPoints(amount: String): PointAddActivity {
        val w = wallet().get()
        w.binding.menuAddFunds.performClick()
        val add = open(w, PointAddActivity::class.java).get()
        type(add, R.id.amount_input, amount)
        click(add, R.id.proceed_button)
        return add
    }

    /** From the add-points screen's manual tab (500), picks a receipt file of these bytes. */
    private fun manualPaymentWithReceipt(bytes: ByteArray): ManualPaymentActivity {
        val w = wallet().get()
        w.binding.menuAddFunds.performClick()
        val add = open(w, PointAddActivity::class.java).get()
        // The manual tab, the 500 preset and submit lead to the manual screen, which shows ₹ 500.
        click(add, R.id.tab_manual)
        click(add, R.id.manual_amount_500)
        click(add, R.id.submit_manual_button)
        val manual = open(add, ManualPaymentActivity::class.java).get()
        assertEquals("₹ 500", manual.paymentAmount.text.toString())
        // The UPI id text arriving from the server marks the screen as ready before a receipt is
        // picked.
        TestServer.waitUntil { manual.upiIdText.text.toString() == "selbelia@upi" }

        click(manual, R.id.upload_receipt_button)
        // The pick request is answered with a file URI in the cache, so the activity reads exactly
        // the given bytes; an empty array is allowed and drives the refusal path.
        val pick = shadowOf(manual).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = File(app.cacheDir, "picked.png").apply { writeBytes(bytes) }
        shadowOf(manual).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return manual
    }

    /**
     * Reads the recorded manual payments through the state stub, one array entry per submitted
     * request.
     */
    private fun manualPayments() = TestServer.stub("state", JsonObject()).getAsJsonArray("manual_payments")

    @Test
    fun manualPaymentWithReceiptEndsInPendingRequest() {
        // The receipt bytes are fetched from the server's own image, so the upload is a real
        // image.
        val manual = manualPaymentWithReceipt(URL(TestServer.base + "/img/receipt.png").readBytes())
        // A non-null uploadedReceiptFilename means the upload has answered; submit waits for it.
        TestServer.waitUntil { manual.uploadedReceiptFilename != null }

        click(manual, R.id.submit_payment_button)
        TestServer.waitUntil { manual.isFinishing }
        nextIntent(manual, HomeActivity::class.java)
        val request = manualPayments()[0].asJsonObject
        assertEquals("500", request.get("amount").asString)
        assertEquals(token, request.get("user_id").asString)
        // The manual request stays pending and the balance is unchanged at 1000.
        assertEquals("pending", request.get("status").asString)
        assertTrue(request.get("receipt_bytes").asInt > 0)
        assertEquals("1000", balance())
    }

    @Test
    fun aNewlyPickedReceiptIsTheOneSubmitted() {
        val first = URL(TestServer.base + "/img/receipt.png").readBytes()
        val manual = manualPaymentWithReceipt(first)
        TestServer.waitUntil { manual.uploadedReceiptFilename != null }

        // Another image, and submit tapped before its upload has answered.
        val second = first + ByteArray(64)
        click(manual, R.id.upload_receipt_button)
        val pick = shadowOf(manual).nextStartedActivityForResult
        val file = File(app.cacheDir, "picked-again.png").apply { writeBytes(second) }
        shadowOf(manual).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // This submit comes before the second upload has answered; the test then waits for a
        // filename and submits again.
        click(manual, R.id.submit_payment_button)
        TestServer.waitUntil { manual.uploadedReceiptFilename != null }
        click(manual, R.id.submit_payment_button)
        TestServer.waitUntil { manual.isFinishing }
        // Exactly one request is recorded, and it carries the second file's size.
        assertEquals(1, manualPayments().size())
        assertEquals(second.size, manualPayments()[0].asJsonObject.get("receipt_bytes").asInt)
    }

    @Test
    fun emptyReceiptIsRefusedAndNothingIsPending() {
        val manual = manualPaymentWithReceipt(ByteArray(0))
        // A zero-byte file is rejected with the server's message; no filename is kept and nothing
        // is recorded.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "Upload failed: The receipt file is empty" }
        assertNull(manual.uploadedReceiptFilename)
        assertEquals(0, manualPayments().size())
    }

    @Test
    fun gatewayOrderMarkedPaidLandsOnWalletWithTheAmount() {
        val add = addPoints("200")
        val intent = nextIntent(add, PaymentProcessActivity::class.java)
        // The order amount passes unchanged as a string extra.
        assertEquals("200", intent.getStringExtra("amount"))
        val process = Robolectric.buildActivity(PaymentProcessActivity::class.java, intent).setup().get()
        val status = process.findViewById<TextView>(R.id.tvStatus)
        // Five simulated seconds pass with no payment and the balance is still 1000, so waiting
        // alone credits nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("1000", balance())

        // Stubbing pay with this order id and the amount 200 marks the order as paid on the
        // server.
        TestServer.stub("pay", JsonObject().apply { addProperty("orderid", intent.getStringExtra("order_id")); addProperty("amount", "200") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The success text appears, then six more seconds let the screen move on to the wallet,
        // which shows 1000 + 200 = 1200.
        TestServer.waitUntil { status.text.toString() == "Payment Status: Success" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val back = open(process, UserWalletActivity::class.java).get()
        TestServer.waitUntil { back.binding.updatedpointtxt.text.toString() == "1200" }
    }

    @Test
    fun gatewayAmountWithPaiseEndsInSuccess() {
        val add = addPoints("200")
        // The amount extra is overwritten with 200.50 to check that an amount with paise still
        // matches the paid order.
        val intent = nextIntent(add, PaymentProcessActivity::class.java).putExtra("amount", "200.50")
        val process = Robolectric.buildActivity(PaymentProcessActivity::class.java, intent).setup().get()
        TestServer.stub("pay", JsonObject().apply { addProperty("orderid", intent.getStringExtra("order_id")); addProperty("amount", "200.50") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        TestServer.waitUntil { process.findViewById<TextView>(R.id.tvStatus).text.toString() == "Payment Status: Success" }
    }

    @Test
    fun paymentPageReachingSuccessUrlReturnsHome() {
        // Enables the payment page so that the add flow leads to PaymentWebViewActivity.
        TestServer.stub("payment_page", JsonObject().apply { addProperty("enabled", true) })
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val add = addPoints("300")
        val web = open(add, PaymentWebViewActivity::class.java).get()
        val webView = web.findViewById<WebView>(R.id.payment_webview)
        val pageUrl = shadowOf(webView).lastLoadedUrl
        // The WebView loaded exactly the URL passed in the payment_url extra.
        assertEquals(web.intent.getStringExtra("payment_url"), pageUrl)

        // The page links to its success URL; the WebView's client is asked about that navigation.
        val success = Regex("href=\"([^\"]*payment_success[^\"]*)\"").find(URL(pageUrl).readText())!!.groupValues[1]
        // A minimal main-frame GET request, since the client's shouldOverrideUrlLoading takes a
        // WebResourceRequest.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(success)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client claims the success navigation, starts HomeActivity and finishes itself.
        // Reaching the URL credits nothing, so the balance stays 1000.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        nextIntent(web, HomeActivity::class.java)
        assertTrue(web.isFinishing)
        assertEquals("1000", balance())
    }

    @Test
    fun bankWithdrawalLowersWalletAndShowsInHistory() {
        val wc = wallet()
        val w = wc.get()
        w.binding.menuWithdrawFunds.performClick()
        val withdrawC = open(w, PointWithdrawActivity::class.java)
        val withdraw = withdrawC.get()
        // The wallet passes 10000 as the maximum withdrawal.
        assertEquals("10000", withdraw.intent.getStringExtra("max_transfer"))
        withdraw.findViewById<View>(R.id.rbBank).performClick()
        click(withdraw, R.id.btnAddBankDetails)
        val bank = open(withdraw, AddBankDetailsActivity::class.java).get()
        type(bank, R.id.etBankName, "State Bank")
        type(bank, R.id.etBranch, "Main Road")
        type(bank, R.id.etHolderName, "Test User")
        type(bank, R.id.etAcNumber, "123456789")
        type(bank, R.id.etIfsc, "SBIN0000001")
        click(bank, R.id.btnSubmit)
        TestServer.waitUntil { bank.isFinishing }
        // Pausing and resuming the withdraw screen makes the saved account appear.
        withdrawC.pause().resume()
        TestServer.waitUntil { withdraw.tvAcNumber.text.contains("123456789") }

        // 20000 is above the 10000 maximum, so the amount field gets an error and the balance
        // stays 1000.
        type(withdraw, R.id.withdraw_pointsvalue, "20000")
        click(withdraw, R.id.user_proceed_Button)
        assertTrue(withdraw.withdrawPoints.error != null)
        assertEquals("1000", balance())

        type(withdraw, R.id.withdraw_pointsvalue, "100")
        click(withdraw, R.id.user_proceed_Button)
        TestServer.waitUntil { withdraw.isFinishing }
        // Resuming the wallet shows 1000 − 100 = 900.
        wc.pause().resume()
        TestServer.waitUntil { w.binding.updatedpointtxt.text.toString() == "900" }

        w.binding.menuTransactionHistory.performClick()
        val history = open(w, TransactionHistoryActivity::class.java).get()
        // Waits for two history rows; the check below reads the first one.
        TestServer.waitUntil { history.recyclerView.adapter?.itemCount == 2 }
        val adapter = history.recyclerView.adapter as WalletHistoryRecyclerAdapter
        // The holder is created and bound directly, without layout, to read row 0 as the list
        // would show it.
        val row = adapter.onCreateViewHolder(history.recyclerView, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("- 100", row.binding.payemtAmount.text.toString())
        assertEquals("Debit", row.binding.sendto.text.toString())
    }

    @Test
    fun homeSendsTheStandInsLimitsToWithdraw() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // minTransfer filling marks the limits reply as handled; clearing earlier started intents
        // makes the next one the withdraw tap's.
        TestServer.waitUntil { home.minTransfer.isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        click(home, R.id.withdraw_point)
        val intent = nextIntent(home, PointWithdrawActivity::class.java)
        // The limits 50 and 10000 reach the withdraw screen as extras.
        assertEquals("50", intent.getStringExtra("min_transfer"))
        assertEquals("10000", intent.getStringExtra("max_transfer"))
    }

    @Test
    fun transferMovesPointsToAnotherUser() {
        // Two users are signed in; the second signIn becomes token, so body and balance default to
        // the sender.
        val receiver = TestServer.signIn("Receiver", "9000000001")
        token = TestServer.signIn("Sender", "9000000002")
        // Extras as HomeActivity sends them, from the same refreshAmtApi answer.
        val limits = TestServer.api("refreshAmtApi", body())
        val intent = Intent(app, PointTransferActivity::class.java)
            .putExtra("min_transfer", limits.get("min_transfer").asString)
            .putExtra("max_transfer", limits.get("max_transfer").asString)
            .putExtra("transfer_status", "")
        val transfer = Robolectric.buildActivity(PointTransferActivity::class.java, intent).setup().get()
        type(transfer, R.id.transfer_mobileno, "9000000001")
        type(transfer, R.id.transfer_points, "50")
        click(transfer, R.id.user_proceed_Button)
        TestServer.waitUntil { transfer.isFinishing }
        // 50 moves from sender to receiver: 1000 − 50 = 950 and 1000 + 50 = 1050.
        assertEquals("950", balance())
        assertEquals("1050", balance(receiver))
    }

    @Test
    fun emptyAmountAndEmptyBankFieldShowErrors() {
        // An empty amount stops at validation on the add screen, and no next activity is started.
        val add = addPoints("")
        assertEquals("Please enter amount", add.amountInput.error.toString())
        assertNull(shadowOf(add).nextStartedActivity)

        val w = wallet().get()
        w.binding.menuWithdrawFunds.performClick()
        val withdraw = open(w, PointWithdrawActivity::class.java).get()
        withdraw.findViewById<View>(R.id.rbBank).performClick()
        click(withdraw, R.id.btnAddBankDetails)
        val bank = open(withdraw, AddBankDetailsActivity::class.java).get()
        // Submitting an empty form flags the first field, bank name, and keeps the screen open.
        click(bank, R.id.btnSubmit)
        assertEquals("Enter Bank Name", bank.findViewById<EditText>(R.id.etBankName).error.toString())
        assertTrue(!bank.isFinishing)
    }
}
