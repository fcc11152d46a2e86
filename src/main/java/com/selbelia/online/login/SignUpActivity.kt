/*
 * Checks that name, mobile and password are not blank, then passes them as intent extras to
 * PinSetupActivity. Nothing is sent to the server from this screen.
 */
package com.selbelia.online.login

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.selbelia.online.PinSetupActivity
import com.selbelia.online.R

/** Sign-up: name, mobile and password, handed on to PinSetupActivity, the final sign-up step. */
class SignUpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        val userName: EditText = findViewById(R.id.SignUpUserName)
        val phone: EditText = findViewById(R.id.SignUpPhone)
        val password: EditText = findViewById(R.id.SignUpPassword)
        val signUpButton: Button = findViewById(R.id.SignUpBT)

        signUpButton.setOnClickListener {
            // The pairs are listed in screen order, so firstOrNull flags the topmost empty field
            // and leaves the rest unmarked.
            val fields = listOf(userName to "Please enter your name", phone to "Please enter mobile number",
                password to "Please enter password")
            // The test trims, so a password made only of spaces counts as empty, yet a valid
            // password is passed on untrimmed.
            val empty = fields.firstOrNull { it.first.text.toString().trim().isEmpty() }
            if (empty != null) {
                empty.first.error = empty.second
                return@setOnClickListener
            }
            val intent = Intent(this, PinSetupActivity::class.java)
            intent.putExtra("name", userName.text.toString().trim())
            intent.putExtra("mobile", phone.text.toString().trim())
            intent.putExtra("password", password.text.toString())
            // This activity is not finished, so back from the next step returns here with the
            // fields still filled.
            startActivity(intent)
        }
    }
}
