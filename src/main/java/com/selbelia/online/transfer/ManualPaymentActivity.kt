/*
 * Runs a manual UPI payment for an amount passed in the launching intent. It shows the amount,
 * fetches the payee UPI ID from the payments server and shows it as text and as a QR code, and
 * takes a receipt image from the gallery. Picking an image uploads it at once, and the filename
 * the server returns is kept in uploadedReceiptFilename. Submitting posts the session user ID and
 * mobile, the amount and that filename, then returns to HomeActivity on success. Each network call
 * runs blocking OkHttp on its own IO coroutine and switches to the main thread before touching
 * views.
 */
package com.selbelia.online.transfer

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.selbelia.online.HomeActivity
import com.selbelia.online.R
import com.selbelia.online.session.MySession
import com.selbelia.online.retrofit.RetrofitClient

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class ManualPaymentActivity : AppCompatActivity() {

    lateinit var userback: ImageView
    lateinit var progressBar: RelativeLayout
    lateinit var session: MySession

    lateinit var paymentAmount: TextView
    lateinit var upiIdText: TextView
    lateinit var errorMessage: TextView
    lateinit var uploadReceiptButton: LinearLayout
    lateinit var receiptPreview: ImageView
    lateinit var uploadIcon: ImageView
    lateinit var uploadText: TextView
    lateinit var submitPaymentButton: LinearLayout
    lateinit var submitText: TextView
    lateinit var submitLoader: ProgressBar
    lateinit var copyUpiButton: ImageView
    lateinit var qrCodeImage: ImageView

    /**
     * Holds the raw intent extra. After onCreate's check it is never empty; it is shown, put
     * unencoded into the QR payload, and percent-encoded in the submit body.
     */
    var amount: String = ""
    /**
     * Set only by onActivityResult. Null means no image was picked, and submitPayment refuses to
     * go on.
     */
    var selectedReceiptUri: Uri? = null
    /**
     * Filled from the upload response and cleared on every new pick. Whether it is null decides
     * which of submitPayment's two stages runs.
     */
    var uploadedReceiptFilename: String? = null
    /**
     * Compared in onActivityResult so that only the gallery pick started here is handled.
     */
    val PICK_IMAGE_REQUEST_CODE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_payment)

        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primarydark)

        // Every lateinit view and the session are assigned here; reading any of them earlier
        // throws UninitializedPropertyAccessException.
        initViews()

        // A missing extra and an empty one are treated alike. The return stops the fetch and
        // listener setup for a screen that is already finishing.
        amount = intent.getStringExtra("AMOUNT") ?: ""
        if (amount.isEmpty()) {
            Toast.makeText(this, "Error: Amount not provided", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        paymentAmount.text = "₹ $amount"

        // Must run after amount is set, because a successful fetch builds the QR code from it.
        fetchUPIId()

        userback.setOnClickListener {
            onBackPressed()
            finish()
        }

        copyUpiButton.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the label shows at that moment, which is the placeholder or error
            // text if the fetch did not succeed.
            val clip = ClipData.newPlainText("UPI ID", upiIdText.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "UPI ID copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        uploadReceiptButton.setOnClickListener {
            pickImageFromGallery()
        }

        submitPaymentButton.setOnClickListener {
            submitPayment()
        }
    }

    private fun initViews() {
        userback = findViewById(R.id.userbackbut)
        progressBar = findViewById(R.id.progressbar2)
        session = MySession(applicationContext)

        paymentAmount = findViewById(R.id.payment_amount)
        upiIdText = findViewById(R.id.upi_id_text)
        errorMessage = findViewById(R.id.error_message)
        uploadReceiptButton = findViewById(R.id.upload_receipt_button)
        receiptPreview = findViewById(R.id.receipt_preview)
        uploadIcon = findViewById(R.id.upload_icon)
        uploadText = findViewById(R.id.upload_text)
        submitPaymentButton = findViewById(R.id.submit_payment_button)
        submitText = findViewById(R.id.submit_text)
        submitLoader = findViewById(R.id.submit_loader)
        copyUpiButton = findViewById(R.id.copy_upi_button)
        qrCodeImage = findViewById(R.id.qr_code_image)
    }

    fun showError(message: String) {
        errorMessage.text = message
        errorMessage.visibility = View.VISIBLE
    }

    private fun hideError() {
        errorMessage.visibility = View.GONE
    }

    fun myHideShowProgress(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun fetchUPIId() {
        // execute() below blocks the thread, so the call runs on the IO dispatcher and only the
        // label update moves to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url("${RetrofitClient.PAYMENTS_URL}/app/api.php?action=get_upi_id")
                    .get()
                    .build()

                val response = client.newCall(request).execute()
                val responseData = response.body?.string()

                withContext(Dispatchers.Main) {
                    // A null body skips the block and leaves the label as the layout set it.
                    responseData?.let {
                        try {
                            val json = JSONObject(it)
                            // A false status shows a placeholder. Non-JSON text or a missing key
                            // throws JSONException, which the inner catch turns into a generic
                            // label.
                            if (json.getBoolean("status")) {
                                val upiId = json.getString("upi_id")
                                upiIdText.text = upiId
                                // The QR code is drawn only when an ID was actually received.
                                generateUPIQRCode(upiId, amount)
                            } else {
                                upiIdText.text = "UPI ID not available"
                            }
                        } catch (e: Exception) {
                            upiIdText.text = "Error loading UPI ID"
                        }
                    }
                }
            } catch (e: Exception) {
                // Connection and timeout failures land here and show the exception text in the
                // label.
                withContext(Dispatchers.Main) {
                    upiIdText.text = "Error: ${e.message}"
                }
            }
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        // The chosen image arrives in onActivityResult under this request code.
        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE)
    }

    private fun uploadReceipt() {
        if (selectedReceiptUri == null) {
            Toast.makeText(this, "Please select a receipt image first", Toast.LENGTH_SHORT).show()
            return
        }

        // This overlay also marks an upload in flight; submitPayment checks its visibility so it
        // does not start a second upload.
        myHideShowProgress(true)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Copy the picked image into a temporary cache file for the multipart upload
                val file = File(cacheDir, "receipt_${System.currentTimeMillis()}.jpg")
                contentResolver.openInputStream(selectedReceiptUri!!)?.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }

                val client = OkHttpClient()
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("receipt", file.name,
                        file.asRequestBody("image/*".toMediaTypeOrNull()))
                    .build()

                val request = Request.Builder()
                    .url("${RetrofitClient.PAYMENTS_URL}/app/api.php?action=upload_receipt")
                    .post(requestBody)
                    .build()

                val response = client.newCall(request).execute()
                val responseData = response.body?.string()

                withContext(Dispatchers.Main) {
                    // The overlay is hidden before parsing, so after any outcome the next submit
                    // tap may start the upload again.
                    myHideShowProgress(false)
                    responseData?.let {
                        try {
                            val json = JSONObject(it)
                            if (json.getBoolean("status")) {
                                // Stores the server-side name that submitPayment later sends as
                                // receipt_filename, which unlocks its second stage.
                                uploadedReceiptFilename = json.getString("filename")
                                Toast.makeText(
                                    this@ManualPaymentActivity,
                                    "Receipt uploaded successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // On a server-side failure uploadedReceiptFilename stays null, so
                                // a submit tap uploads again instead of paying.
                                val error = json.getString("message")
                                Toast.makeText(
                                    this@ManualPaymentActivity,
                                    "Upload failed: $error",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(
                                this@ManualPaymentActivity,
                                "Error parsing response",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // Removes the temporary copy once the response has been handled on the main
                // thread.
                file.delete()
            } catch (e: Exception) {
                // Errors while copying the image or calling the server both come here. The overlay
                // is cleared so the upload can be retried.
                withContext(Dispatchers.Main) {
                    myHideShowProgress(false)
                    Toast.makeText(
                        this@ManualPaymentActivity,
                        "Upload error: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Submitting has two stages. With an image picked but no server filename yet, a tap only
     * starts the upload, unless one is already running, and returns. A later tap, once the
     * filename is set, sends the payment.
     */
    private fun submitPayment() {
        // Nothing has been picked, so there is nothing to upload or pay against.
        if (selectedReceiptUri == null) {
            showError("Please upload payment receipt")
            return
        }

        if (uploadedReceiptFilename == null) {
            showError("Uploading receipt, please wait...")
            // A running upload shows the progress overlay; it is not started a second time.
            if (progressBar.visibility != View.VISIBLE) uploadReceipt()
            return
        }

        // Clears the message left by the first stage before the payment request starts.
        hideError()
        submitText.visibility = View.GONE
        submitLoader.visibility = View.VISIBLE
        // The button is disabled while the request runs, so repeated taps cannot post the same
        // payment twice.
        submitPaymentButton.isEnabled = false

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val userId = session.session_userid
                val mobile = session.session_usermobile

                // Each value is percent-encoded so that an & or = inside it cannot split or add
                // fields. For example, an amount of "100&x" is sent as "100%26x".
                val requestBody = "user_id=${Uri.encode(userId)}&amount=${Uri.encode(amount)}&mobile=${Uri.encode(mobile)}&receipt_filename=${Uri.encode(uploadedReceiptFilename)}"
                    .toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())

                val request = Request.Builder()
                    .url("${RetrofitClient.PAYMENTS_URL}/app/api.php?action=submit_manual_payment")
                    .post(requestBody)
                    .build()

                val response = client.newCall(request).execute()
                val responseData = response.body?.string()

                withContext(Dispatchers.Main) {
                    // The button and label are restored before parsing, so every response, good or
                    // bad, re-enables submitting.
                    submitLoader.visibility = View.GONE
                    submitText.visibility = View.VISIBLE
                    submitPaymentButton.isEnabled = true

                    responseData?.let {
                        try {
                            val json = JSONObject(it)
                            // Both keys are read before branching. A response missing "message"
                            // goes to the catch and shows the parse error even when status is
                            // true.
                            val status = json.getBoolean("status")
                            val message = json.getString("message")

                            if (status) {
                                Toast.makeText(
                                    this@ManualPaymentActivity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()

                                val intent = Intent(
                                    this@ManualPaymentActivity,
                                    HomeActivity::class.java
                                )
                                // CLEAR_TOP removes any activities above an existing HomeActivity,
                                // and finish() removes this one, so back does not return to the
                                // payment form.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            } else {
                                showError(message)
                            }
                        } catch (e: Exception) {
                            showError("Error parsing response")
                        }
                    } ?: showError("No response from server")
                }
            } catch (e: Exception) {
                // Network failures restore the button as in the response path and show the
                // exception text inline.
                withContext(Dispatchers.Main) {
                    submitLoader.visibility = View.GONE
                    submitText.visibility = View.VISIBLE
                    submitPaymentButton.isEnabled = true
                    showError("Network error: ${e.message}")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and unrelated results are ignored, so any earlier selection and upload
        // remain in place.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            selectedReceiptUri = data.data
            // The earlier image's server filename no longer belongs to the selection.
            uploadedReceiptFilename = null
            selectedReceiptUri?.let { uri ->
                try {
                    val inputStream = contentResolver.openInputStream(uri)
                    // decodeStream returns null for data it cannot decode. The preview is then
                    // blank, but the upload below still starts.
                    val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
                    receiptPreview.setImageBitmap(bitmap)
                    receiptPreview.visibility = View.VISIBLE
                    uploadIcon.visibility = View.GONE
                    uploadText.text = "Receipt selected. Tap submit to upload."

                    // The upload starts right after picking, so by the time submit is tapped the
                    // filename is usually set and the payment is sent directly.
                    uploadReceipt()
                } catch (e: Exception) {
                    // If the stream cannot be opened, the URI stays set but no upload starts. The
                    // next submit tap then starts it through submitPayment.
                    Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun generateUPIQRCode(upiId: String, amount: String) {
        try {
            // The payee ID and amount go in exactly as received. Only the fixed payee name and
            // note are encoded.
            val upiString = "upi://pay?pa=$upiId&pn=${Uri.encode("DpBoss Payment")}&am=$amount&cu=INR&tn=${Uri.encode("Add Funds")}"

            val writer = MultiFormatWriter()
            // Width and height are read from the returned matrix, not assumed from the requested
            // 500 by 500.
            val bitMatrix = writer.encode(upiString, BarcodeFormat.QR_CODE, 500, 500)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 stores each pixel in two bytes instead of ARGB_8888's four, and it is enough
            // for pure black and white.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Copies the matrix one pixel at a time, which is 250,000 setPixel calls for a
                    // 500 by 500 matrix.
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                }
            }

            qrCodeImage.setImageBitmap(bmp)
        } catch (e: Exception) {
            // Encoding failures are reported in a toast; the QR view is left as it was, while the
            // text ID can still be copied.
            Toast.makeText(this, "Error generating QR code: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
