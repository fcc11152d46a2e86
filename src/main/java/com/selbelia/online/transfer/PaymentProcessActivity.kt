package com.selbelia.online.transfer

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.retrofit.RetrofitClient

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows a UPI payment for one order and polls the server every 5 seconds until a matching success
 * arrives or the 5-minute window ends. On success it celebrates and returns to the wallet screen.
 */
class PaymentProcessActivity : AppCompatActivity() {

    private lateinit var ivBack: ImageView
    private lateinit var tvAmount: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvTimer: TextView
    private lateinit var ivQrCode: ImageView
    
    private lateinit var btnGpay: CardView
    private lateinit var btnPhonepe: CardView
    private lateinit var btnPaytm: CardView
    private lateinit var btnUniversal: View
    private lateinit var btnSaveQr: View
    private lateinit var konfettiView: KonfettiView
    private var countDownTimer: CountDownTimer? = null
    private var isPaymentSuccessful = false

    private var orderId: String = ""
    private var upiId: String = ""
    private var qrCodeUrl: String = ""
    private var qrData: String = ""
    private var totalAmount: String = ""
    /**
     * Runs posted here, and the UI writes they lead to, happen on the main thread.
     */
    private var pollHandler = android.os.Handler(android.os.Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_process)

        // Missing extras become empty strings. An empty amount later fails number parsing inside
        // the try blocks.
        orderId = intent.getStringExtra("order_id") ?: ""
        upiId = intent.getStringExtra("upi_id") ?: ""
        qrCodeUrl = intent.getStringExtra("qr_code_url") ?: ""
        qrData = intent.getStringExtra("qr_data") ?: ""
        totalAmount = intent.getStringExtra("amount") ?: ""

        initViews()
        setupUI()
        startPaymentTimer()
        startPolling()
    }

    private fun initViews() {
        ivBack = findViewById(R.id.ivBack)
        tvAmount = findViewById(R.id.tvAmount)
        tvStatus = findViewById(R.id.tvStatus)
        tvTimer = findViewById(R.id.tvTimer)
        ivQrCode = findViewById(R.id.ivQrCode)
        
        btnGpay = findViewById(R.id.btnGpay)
        btnPhonepe = findViewById(R.id.btnPhonepe)
        btnPaytm = findViewById(R.id.btnPaytm)
        btnUniversal = findViewById(R.id.btnUniversal)
        btnSaveQr = findViewById(R.id.btnSaveQr)
        konfettiView = findViewById(R.id.konfettiView)

        ivBack.setOnClickListener { finish() }

        btnGpay.setOnClickListener { launchGpayIntent() }
        btnPhonepe.setOnClickListener { launchPhonepeIntent() }
        btnPaytm.setOnClickListener { launchPaytmIntent() }
        btnUniversal.setOnClickListener { openUniversalUpiChooser() }
        btnSaveQr.setOnClickListener { downloadQrCode() }
    }

    private fun setupUI() {
        // ".00" is appended literally, so totalAmount is expected to hold whole rupees. For
        // example, "500" shows as ₹500.00.
        tvAmount.text = "₹$totalAmount.00"
        
        // Load QR code image from URL
        Glide.with(this)
            .load(qrCodeUrl)
            .into(ivQrCode)
    }

    private fun startPaymentTimer() {
        // 5 minutes = 300,000 milliseconds
        countDownTimer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isPaymentSuccessful) return
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // The remaining time is split into minutes and leftover seconds. For example,
                // 65,000 ms shows as 1:05.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                tvTimer.text = String.format("Complete payment in %d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                if (!isPaymentSuccessful) {
                    tvTimer.text = "Payment window expired"
                    // Polling ends when the 5-minute window closes, so a payment that completes
                    // after expiry is not detected on this screen.
                    stopPolling()
                }
            }
        }.start()
    }

    private fun launchGpayIntent() {
        try {
            val receiverName = getString(R.string.app_name) // Dynamic receiver name
            val note = "Paying to $receiverName"
            // A totalAmount that is empty or not numeric throws here and falls back to the
            // chooser. The chooser parses the same value, so the user sees its toast instead.
            // "%.2f" turns "500" into "500.00".
            val am = String.format("%.2f", totalAmount.toDouble())
            val uri = Uri.parse("tez://upi/pay").buildUpon()
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", "")
                .appendQueryParameter("am", am)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("tn", note)
                .appendQueryParameter("tr", note)
                .build()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // Pinning the package means the only app that can handle the intent is the one named.
            // When it is absent, the resulting exception is caught below.
            intent.setPackage("com.google.android.apps.nbu.paisa.user")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Google Pay not installed", Toast.LENGTH_SHORT).show()
            openUniversalUpiChooser()
        }
    }

    private fun launchPaytmIntent() {
        try {
            val receiverName = getString(R.string.app_name) // Dynamic receiver name
            val note = "Paying to $receiverName"
            val am = String.format("%.2f", totalAmount.toDouble())
            val uri = Uri.parse("paytmmp://cash_wallet").buildUpon()
                .appendQueryParameter("featuretype", "money_transfer")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", "")
                .appendQueryParameter("am", am)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("tn", note)
                .appendQueryParameter("tr", note)
                .build()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.setPackage("net.one97.paytm")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Paytm not installed", Toast.LENGTH_SHORT).show()
            openUniversalUpiChooser()
        }
    }

    /**
     * Smart PhonePe Checkout: Triggers deep link with prefilled UPI ID
     */
    private fun launchPhonepeIntent() {
        try {
            val receiverName = getString(R.string.app_name) // Dynamic receiver name
            val note = "Paying to $receiverName"
            // The checkout payload takes the amount in paise, so "499" becomes 49900.
            val amountInPaise = (totalAmount.toDouble() * 100).toLong()
            
            // Constructing the Prefilled Checkout JSON
            val jsonPayload = JsonObject().apply {
                add("contact", JsonObject().apply {
                    addProperty("cbsName", "")
                    addProperty("nickName", "")
                    addProperty("type", "VPA")
                    addProperty("vpa", upiId)
                })
                add("p2pPaymentCheckoutParams", JsonObject().apply {
                    addProperty("checkoutType", "DEFAULT")
                    addProperty("initialAmount", amountInPaise.toString())
                    addProperty("note", note)
                    addProperty("isByDefaultKnownContact", true)
                    addProperty("disableViewHistory", true)
                    addProperty("shouldShowMaskedNumber", true)
                    addProperty("shouldShowUnsavedContactBanner", false)
                    addProperty("showKeyboard", true)
                    addProperty("allowAmountEdit", false)
                    addProperty("disableNotesEdit", true)
                    addProperty("currency", "INR")
                    addProperty("showQrCodeOption", false)
                    addProperty("enableSpeechToText", false)
                    addProperty("transactionContext", "p2p")
                    addProperty("isRecurring", false)
                })
            }

            val jsonString = jsonPayload.toString()
            // NO_WRAP keeps the payload on one line, and URL_SAFE swaps '+' and '/' for '-' and
            // '_'. Uri.encode below still escapes any '=' padding.
            val base64Data = Base64.encodeToString(jsonString.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

            val intentUriString = "intent://native?data=${Uri.encode(base64Data)}&id=p2ppayment#Intent;" +
                    "scheme=phonepe;" +
                    "package=com.phonepe.app;" +
                    "category=android.intent.category.BROWSABLE;" +
                    "launchFlags=0x14000000;" +
                    "S.com.android.browser.application_id=com.android.chrome;" +
                    "end"
            
            // URI_INTENT_SCHEME rebuilds the intent, including its package, from the intent:
            // string. If that package is absent, startActivity throws, and the catch falls back to
            // the chooser.
            val intent = Intent.parseUri(intentUriString, Intent.URI_INTENT_SCHEME)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "PhonePe not installed", Toast.LENGTH_SHORT).show()
            openUniversalUpiChooser()
        }
    }

    private fun openUniversalUpiChooser() {
        try {
            val receiverName = getString(R.string.app_name) // Dynamic receiver name
            val note = "Paying to $receiverName"
            val am = String.format("%.2f", totalAmount.toDouble())
            val uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", "")
                .appendQueryParameter("am", am)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("tn", note)
                .appendQueryParameter("tr", note)
                .build()
            
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(Intent.createChooser(intent, "Pay with any UPI App"))
        } catch (e: Exception) {
            Toast.makeText(this, "No UPI apps found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun downloadQrCode() {
        // An empty URL is rejected before DownloadManager.Request sees it. Other bad URLs throw
        // inside the try.
        if (qrCodeUrl.isEmpty()) {
            Toast.makeText(this, "QR Code URL not found", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(qrCodeUrl)

            val request = DownloadManager.Request(uri)
                .setTitle("Payment QR Code")
                .setDescription("Downloading QR code for order #$orderId")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "QR_$orderId.png")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            
            downloadManager.enqueue(request)
            Toast.makeText(this, "Download started. Check notification bar.", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Download failed: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun startPolling() {
        val pollRunnable = object : Runnable {
            override fun run() {
                // The success flag ends the loop. The next run is scheduled right after the
                // request is enqueued, so requests go out every 5 seconds whether or not the
                // previous reply has arrived.
                if (isPaymentSuccessful) return
                checkStatus()
                pollHandler.postDelayed(this, 5000) // Poll every 5 seconds
            }
        }
        pollHandler.post(pollRunnable)
    }

    private fun stopPolling() {
        // Passing null removes every pending post on this handler. Only the poll runnable uses it,
        // so this cancels polling alone.
        pollHandler.removeCallbacksAndMessages(null)
    }

    private fun checkStatus() {
        val statusUrl = "${RetrofitClient.WALLET_URL}/pay/2.php?orderid=$orderId"
        RetrofitClient.service.checkPaymentStatus(statusUrl).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // A missing status, a non-"success" status or an HTTP error leaves polling
                    // running. Network failures are ignored, and the next poll retries.
                    val status = response.body()?.get("status")?.asString
                    if (status == "success") {
                        val amount = response.body()?.get("amount")?.asString ?: "0"
                        // Both amounts are truncated to whole numbers before comparison. For
                        // example, a server "100.00" or "100.99" both match a totalAmount of "100"
                        // or "100.50"; an empty or non-numeric totalAmount matches nothing.
                        if (amount.toDouble().toInt() == totalAmount.toDoubleOrNull()?.toInt()) {
                            onPaymentSuccess()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    private fun onPaymentSuccess() {
        // A second success reply (from overlapping polls), or one that arrives after the screen is
        // gone, changes nothing.
        if (isPaymentSuccessful || isDestroyed) return
        // The flag is set before anything else, so a poll run that is already queued returns early
        // and timer ticks stop rewriting tvTimer.
        isPaymentSuccessful = true
        stopPolling()
        countDownTimer?.cancel()
        
        // Visual feedback
        tvTimer.text = "Payment successful & wallet updated"
        tvTimer.setTextColor(resources.getColor(android.R.color.holo_green_dark))
        tvStatus.text = "Payment Status: Success"
        tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark))

        // 1. Trigger Vibration
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26. Older devices use the deprecated duration
        // overload, with the same 2000 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            v.vibrate(2000)
        }

        // 2. Fire Konfetti
        val party = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = listOf(0xFFD700, 0xFFDAA520.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFE0),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
            position = nl.dionsegijn.konfetti.core.Position.Relative(0.5, 0.3)
        )
        konfettiView.start(party)

        // 3. Navigate back to UserWalletActivity after 5 seconds
        startRedirectCountdown()
    }

    private fun startRedirectCountdown() {
        // Held in countDownTimer (the payment timer has ended), so onDestroy cancels it too.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so the countdown shows whole seconds only.
                val secondsLeft = millisUntilFinished / 1000
                tvTimer.text = "Payment Successful! Redirecting in $secondsLeft..."
            }

            override fun onFinish() {
                val intent = Intent(this@PaymentProcessActivity, UserWalletActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing wallet screen on the back stack and
                // drops the activities above it, instead of stacking a new copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        // The poll loop and the payment or redirect timer are stopped here so neither touches views
        // or opens the wallet after the activity is destroyed.
        stopPolling()
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
