/*
 * Exercises the profile, password and PIN screens for one user, whom setUp signs in before every
 * test with a known name, mobile, password and PIN. Each test drives a screen through its views.
 * It then confirms the outcome on the server with a direct TestServer.api call, such as a fresh
 * userlogin or getUserProfile, rather than trusting the screen alone. request and canLogIn build
 * those direct calls.
 */
package com.selbelia.online.profile

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.goodiebag.pinview.Pinview
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.TestServer
import com.selbelia.online.retrofit.AppKeyHolderClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Profile, password and PIN screens, opened as the drawer opens them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp from signIn and used wherever a direct call needs the user's unique_token.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
        token = TestServer.signIn(name = "Asha Rao", mobile = "9000000001", password = "secret1", pin = "1234")
    }

    private fun request(vararg pairs: Pair<String, String>) = JsonObject().apply {
        addProperty("app_key", AppKeyHolderClass().appKey)
        addProperty("env_type", "Prod")
        pairs.forEach { addProperty(it.first, it.second) }
    }

    /**
     * Returns the status flag of a userlogin with the fixed mobile and the given password; true
     * means the server accepted that password.
     */
    private fun canLogIn(password: String) = TestServer.api(
        "userlogin", request("mobile" to "9000000001", "password" to password, "device_id" to "test")
    ).get("status").asBoolean

    @Test
    fun profileShowsTheSignedUpUserAndSavesAnEditedEmail() {
        val activity = Robolectric.buildActivity(ProfileDetails::class.java, Intent(app, ProfileDetails::class.java)).setup().get()
        val email = activity.findViewById<EditText>(R.id.userp_emial)
        // The awaited email, the mobile number at the example domain, shows the profile reply has
        // been bound to the fields.
        TestServer.waitUntil { email.text.toString() == "9000000001@example.com" }
        assertEquals("Asha Rao", activity.findViewById<EditText>(R.id.userp_username).text.toString())
        assertEquals("9000000001", activity.findViewById<EditText>(R.id.userp_mobile).text.toString())
        // The badge shows the first letter of the user's name.
        assertEquals("A", activity.findViewById<TextView>(R.id.userFirstLetter).text.toString())

        // Fields start read-only; the edit icon enables them for editing.
        activity.findViewById<ImageView>(R.id.userdetail_edit).performClick()
        assertTrue(email.isEnabled)
        email.setText("asha@mail.example")
        activity.findViewById<TextView>(R.id.user_submit_Button).performClick()
        // The field going disabled again marks the save reply as handled; the profile is then read
        // back from the server to confirm the new email was stored.
        TestServer.waitUntil { !email.isEnabled }
        val saved = TestServer.api("getUserProfile", request("unique_token" to token))
        assertEquals("asha@mail.example", saved.get("email").asString)
    }

    @Test
    fun passwordChangeMakesTheNextLoginNeedTheNewPassword() {
        val activity = Robolectric.buildActivity(PasswordBadloActivity::class.java, Intent(app, PasswordBadloActivity::class.java)).setup().get()
        activity.findViewById<EditText>(R.id.oldpassword).setText("secret1")
        activity.findViewById<EditText>(R.id.newpassword).setText("fresh22")
        activity.findViewById<EditText>(R.id.confirmnewpassword).setText("fresh22")
        activity.findViewById<TextView>(R.id.user_submit_Button).performClick()
        // Both directions are checked: the new password is accepted and the old one is refused.
        TestServer.waitUntil { activity.isFinishing }
        assertTrue(canLogIn("fresh22"))
        assertFalse(canLogIn("secret1"))
    }

    @Test
    fun mismatchedConfirmationShowsItsErrorAndSendsNothing() {
        val activity = Robolectric.buildActivity(PasswordBadloActivity::class.java, Intent(app, PasswordBadloActivity::class.java)).setup().get()
        activity.findViewById<EditText>(R.id.oldpassword).setText("secret1")
        activity.findViewById<EditText>(R.id.newpassword).setText("fresh22")
        val confirm = activity.findViewById<EditText>(R.id.confirmnewpassword)
        confirm.setText("fresh23")
        activity.findViewById<TextView>(R.id.user_submit_Button).performClick()
        // The mismatch is caught on the click; the old password still logging in afterwards shows
        // no change reached the server.
        assertEquals("Password does not match", confirm.error.toString())
        Thread.sleep(300) // time for a request, had one gone out, to reach the stand-in
        assertTrue(canLogIn("secret1"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pinChangeWithAWrongOldPinShowsTheServersMessage() {
        val activity = Robolectric.buildActivity(ChangePinActivity::class.java, Intent(app, ChangePinActivity::class.java)).setup().get()
        type(activity.findViewById(R.id.pin_view_old), "9999")
        type(activity.findViewById(R.id.pin_view_new), "5678")
        activity.findViewById<TextView>(R.id.btn_submit_change_pin).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The expected text comes from sending the same wrong-PIN change directly, so the test
        // compares against whatever message the server gives for that case.
        val expected = TestServer.api("changeSecurityPin", request("unique_token" to token, "old_pin" to "9999", "new_pin" to "5678"))
        assertEquals(expected.get("msg").asString, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    /**
     * Pinview's children are its digit EditTexts in order, so character i goes into child i; the
     * string must be no longer than the number of boxes.
     */
    private fun type(pin: Pinview, digits: String) {
        digits.forEachIndexed { i, c -> (pin.getChildAt(i) as EditText).setText(c.toString()) }
    }
}
