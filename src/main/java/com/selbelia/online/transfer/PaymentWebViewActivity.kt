/*
 * Hosts a payment page in a WebView, returns to HomeActivity once a navigation URL signals
 * success, and lets the page share or save QR images natively. The page reaches native code in two
 * ways: an injected script replaces navigator.share so that a shared file arrives as Base64
 * through the AndroidNativeShare bridge, and the download listener passes every download URL to
 * handleDownload. Sharing and saving run on worker threads that decode or fetch the image and
 * write it into the public Downloads folder. They then return to the UI thread to open a chooser
 * or show a toast. onCreate sets up the bridge, client and listener before it loads the first URL,
 * so they are already in place for that page.
 */
package com.selbelia.online.transfer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.selbelia.online.HomeActivity
import com.selbelia.online.R

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Expects the launching intent to carry the page address in the payment_url extra; without it the
 * WebView stays blank and only the back button does anything.
 */
class PaymentWebViewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate right after setContentView; onBackPressed checks isInitialized before
     * it reads this field.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity starts. A denial only shows a toast; nothing retries, and later file
     * writes still run and fail inside their own try blocks.
     */
    private val requestWritePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) Toast.makeText(this, "Permission denied. Save may not work.", Toast.LENGTH_SHORT).show()
        }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw the status and navigation bar backgrounds itself.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        setContentView(R.layout.activity_payment_webview)

        webView = findViewById(R.id.payment_webview)
        progressBar = findViewById(R.id.payment_progress_bar)

        // Goes through onBackPressed so the button steps back in WebView history before it leaves
        // the screen.
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }

        // The permission dialog is asynchronous, so WebView setup and the page load go ahead
        // without waiting for the answer.
        askPermissions()
        setupWebView()

        val paymentUrl = intent.getStringExtra("payment_url")
        if (paymentUrl != null) webView.loadUrl(paymentUrl)
    }

    /**
     * Chooses the permission by API level: 33 and above ask for READ_MEDIA_IMAGES, below 29 ask
     * for WRITE_EXTERNAL_STORAGE, and 29 to 32 ask for nothing. For example, on API 30 neither
     * branch runs.
     */
    private fun askPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                requestWritePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // JavaScript must be on for the injected share override and the bridge to work; wide
        // viewport with overview mode fits the page to the screen width.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
            allowContentAccess = true
        }

        webView.overScrollMode = View.OVER_SCROLL_NEVER

        // Base64 + URL-based share interface
        webView.addJavascriptInterface(object {
            // Bridge methods are called on a WebView background thread, so each one posts its work
            // to the UI thread, and the share helpers then start their own workers.
            @JavascriptInterface
            fun share(imageUrl: String) {
                Log.d("JSInterface", "share() called with: $imageUrl")
                runOnUiThread { shareImage(imageUrl) }
            }

            // Receives only the part of a data URL after the comma, as sent by the injected
            // navigator.share override.
            @JavascriptInterface
            fun shareBase64(base64Data: String) {
                Log.d("JSInterface", "Received Base64 Data \u2705")
                runOnUiThread { shareBase64Image(base64Data) }
            }
        }, "AndroidNativeShare")

        // Handle downloads natively (data:image, blob, http)
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownload(url, userAgent, contentDisposition, mimeType)
        }

        webView.webViewClient = object : WebViewClient() {

            // Shown at every page start and hidden again in onPageFinished.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE

                // Base64 Share Polyfill
                val injectShareOverride = """
                    console.log('\u2705 Web Share Polyfill Injected');
                    navigator.canShare = () => true;
                    navigator.share = async (data) => {
                        try {
                            const file = data.files && data.files[0];
                            if (!file) {
                                alert("Share failed: No file found");
                                return;
                            }

                            const reader = new FileReader();
                            reader.onload = () => {
                                const base64String = reader.result.split(',')[1];
                                console.log("\u2705 Base64 extracted: " + base64String.length + " chars");
                                window.AndroidNativeShare.shareBase64(base64String);
                            };
                            reader.onerror = () => alert("Failed converting blob");

                            reader.readAsDataURL(file);
                        } catch (e) {
                            alert("Share failed: " + e.message);
                        }
                    };
                """.trimIndent()

                // Injected after every finished load, because each new document starts with the
                // browser's own navigator.share. The script makes canShare always answer true and
                // reads only data.files[0]. FileReader yields a value such as
                // data:image/png;base64,XYZ, and only XYZ is passed to shareBase64. A share with
                // no file raises an alert instead.
                webView.evaluateJavascript(injectShareOverride, null)
            }

            // Success URLs are checked before the http test, so a success page is never loaded in
            // the WebView, even over https.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request becomes the string null, which matches none of the branches
                // before else.
                val url = request?.url.toString()
                return when {
                    url.startsWith("intent://open_screen") -> {
                        redirectToHome()
                        true
                    }
                    // Matches payment_success in any case, or paid not directly after un. So
                    // .../status/PAID and prepaid match, but unpaid does not.
                    url.contains("payment_success", true) || Regex("(?<!un)paid", RegexOption.IGNORE_CASE).containsMatchIn(url) -> {
                        redirectToHome()
                        true
                    }
                    // Returning false lets the WebView load http and https pages itself.
                    url.startsWith("http") -> false
                    else -> {
                        // Other schemes go to whichever app handles them. A launch failure is
                        // ignored, and returning true still keeps the WebView from loading the
                        // URL.
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
                        } catch (_: Exception) {}
                        true
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // SHARE FROM BASE64 (offline blob from navigator.share)
    // ------------------------------------------------------------------------
    private fun shareBase64Image(base64Data: String) {
        // Decoding and the file write happen off the UI thread; only the chooser and the toasts go
        // back to it.
        Thread {
            try {
                val decoded = Base64.decode(base64Data, Base64.DEFAULT)
                // If the bytes are not an image, decodeByteArray returns null, the compress call
                // throws, and the catch shows the Share failed toast.
                val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)

                // Named share_qr_ plus the current epoch milliseconds, so each share normally
                // writes a new file in Downloads.
                val imageFileName = "share_qr_${System.currentTimeMillis()}.png"
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadDir.exists()) downloadDir.mkdirs()

                val imageFile = File(downloadDir, imageFileName)
                // Always re-encodes as PNG, which is lossless, so the quality value of 100 has no
                // effect.
                FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

                // getUriForFile throws if no provider with this authority covers the Downloads
                // path, and that error also ends in the Share failed toast.
                val uri = FileProvider.getUriForFile(this, "$packageName.provider", imageFile)

                // The read-grant flag lets the chosen app open the content URI without storage
                // permission of its own.
                runOnUiThread {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    Log.d("shareImage", "\u2705 Sharing Base64 Image")
                    startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
                }

            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(this, "Share failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    /**
     * Follows the same pipeline as shareBase64Image, but gets its bitmap from
     * downloadOrDecodeBitmap. Blob URLs always come back null there, so they end at the Failed to
     * load image toast.
     */
    private fun shareImage(imageUrl: String) {
        Thread {
            try {
                Log.d("shareImage", "Processing: $imageUrl")
                val bitmap = downloadOrDecodeBitmap(imageUrl)

                if (bitmap == null) {
                    runOnUiThread { Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show() }
                    return@Thread
                }

                val imageFileName = "share_qr_${System.currentTimeMillis()}.png"
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadDir.exists()) downloadDir.mkdirs()

                val imageFile = File(downloadDir, imageFileName)
                FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

                val uri = FileProvider.getUriForFile(this, "$packageName.provider", imageFile)

                runOnUiThread {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
                }

            } catch (e: Exception) {
                runOnUiThread { Toast.makeText(this, "Share failed: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }.start()
    }

    // ------------------------------------------------------------------------
    // Decode Bitmap Helper
    // ------------------------------------------------------------------------
    private fun downloadOrDecodeBitmap(url: String): Bitmap? {
        // Chooses the source by URL prefix and turns any exception into a logged null, so callers
        // only need to check for null.
        return try {
            when {
                url.startsWith("blob:") -> {
                    Log.d("BlobImage", "Skipping blob URL \u2014 handled as Base64 instead \u2705")
                    null
                }
                url.startsWith("data:image") -> {
                    // substringAfter returns the whole string when base64, is missing, so a data
                    // URL without it is decoded from its full text and usually fails into the
                    // catch.
                    val base64 = url.substringAfter("base64,")
                    val decoded = Base64.decode(base64, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                }

                else -> {
                    // Every other URL is opened as HTTP. A file: URL fails the HttpURLConnection
                    // cast, and the catch returns null; https works because its connection is a
                    // subclass.
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        connection.connect()
                        val input = connection.inputStream
                        // decodeStream returns null when the response is not an image.
                        input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Bitmap", "Decode failed", e)
            null
        }
    }

    // ------------------------------------------------------------------------
    // NATIVE DOWNLOAD HANDLER (base64 + http + blob (partial))
    // ------------------------------------------------------------------------
    private fun handleDownload(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?) {
        // Saves by URL prefix on a worker thread. Every file is named QR_ plus epoch milliseconds
        // with a .png suffix, whatever the source.
        Log.d("DownloadFix", "Download requested: $url")

        Thread {
            try {
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadDir.exists()) downloadDir.mkdirs()

                val imageName = "QR_${System.currentTimeMillis()}.png"
                val file = File(downloadDir, imageName)

                when {
                    url.startsWith("data:image") -> {
                        val base64 = url.substringAfter("base64,")
                        val decoded = Base64.decode(base64, Base64.DEFAULT)
                        // Data URL bytes are written as they are, not decoded and re-encoded as in
                        // the share path.
                        FileOutputStream(file).use { it.write(decoded) }
                    }
                    url.startsWith("blob:") -> {
                        // WebView can't directly save a blob; fall back to a screenshot of the page
                        Log.w("DownloadFix", "Blob download \u2014 using screenshot fallback")
                        // The page is drawn on the UI thread; this worker waits for the picture.
                        val capture = java.util.concurrent.FutureTask { captureWebScreenshot() }
                        // Drawing must happen on the UI thread, so the task is posted there.
                        runOnUiThread(capture)
                        // get blocks this worker until the draw is done. What gets saved is the
                        // visible WebView area, not the blob's own contents.
                        val bitmap = capture.get()
                        if (bitmap == null) {
                            runOnUiThread { Toast.makeText(this, "Unable to save Blob image", Toast.LENGTH_SHORT).show() }
                            return@Thread
                        }
                        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                    // Covers https as well; the response body is copied unchanged into the file.
                    url.startsWith("http") -> {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        try {
                            connection.connect()
                            val input = connection.inputStream
                            input.use { FileOutputStream(file).use { output -> input.copyTo(output) } }
                        } finally {
                            connection.disconnect()
                        }
                    }
                    else -> {
                        // Reached for any other scheme, such as file: or about:.
                        Log.e("DownloadFix", "Unsupported URL type")
                        runOnUiThread { Toast.makeText(this, "Unsupported image type!", Toast.LENGTH_SHORT).show() }
                        return@Thread
                    }
                }

                // Broadcast so the gallery picks up the saved file
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))

                // Shown only after one of the branches above has written the file without
                // throwing.
                runOnUiThread {
                    Toast.makeText(this, "Image saved to Downloads \u2705", Toast.LENGTH_LONG).show()
                }

            } catch (e: Exception) {
                Log.e("DownloadFix", "Saving failed", e)
                runOnUiThread {
                    Toast.makeText(this, "Save Failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    // BLOB URL FALLBACK - screenshot based
    private fun captureWebScreenshot(): Bitmap? {
        // Must run on the UI thread. Before layout the width or height is 0, createBitmap throws,
        // and the method returns null.
        return try {
            val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            webView.draw(canvas)
            bitmap
        } catch (e: Exception) {
            Log.e("Screenshot", "Failed to capture screenshot", e)
            null
        }
    }

    /**
     * CLEAR_TOP brings an existing HomeActivity forward and removes the activities above it;
     * finish also takes this page off the stack.
     */
    private fun redirectToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Steps back through WebView history first and leaves the screen only when there is no
        // history left.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
