/*
 * Collects a code in a pin view and returns success to the caller once at least four characters
 * are entered, whatever they are. A shorter entry only shows a toast and keeps the screen open.
 */
package com.selbelia.online.login

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selbelia.online.databinding.ActivityOtpWindowBinding

/**
 * Asks for the 4-digit code before a payment number is saved (started for a result by
 * HomeActivity's number dialog). Code delivery is a sign-in service that is not rebuilt here, so a
 * complete code is accepted: the caller gets RESULT_OK with "Result" = "Success". Back leaves
 * RESULT_CANCELED.
 */
class OtpVerifyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOtpWindowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityOtpWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.OtpGo.setOnClickListener {
            // For example "12" has length 2 and is rejected, while "1234" passes.
            if (binding.pinview.value.length < 4) {
                Toast.makeText(this, "Please enter the complete 4 digit code", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_OK, Intent().putExtra("Result", "Success"))
            finish()
        }
    }
}
