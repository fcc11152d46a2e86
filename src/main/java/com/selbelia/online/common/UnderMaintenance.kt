/*
 * Displays a message handed in by the launching code and offers a single way out.
 */
package com.selbelia.online.common

import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.selbelia.online.R

/**
 * Shows the server's maintenance message (extra "message"); the button closes the app.
 */
class UnderMaintenance : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_mantaince)

        findViewById<TextView>(R.id.mantaintext).text = intent.getStringExtra("message") ?: ""
        // finishAffinity closes this activity and every one below it in the same task, so no
        // earlier screen is left to go back to.
        findViewById<AppCompatButton>(R.id.appcloseBut).setOnClickListener { finishAffinity() }
    }
}
