/*
 * Drives the login flow end to end under Robolectric. Each test starts LoginActivity from the
 * manifest's launch intent, clicks views, and builds each next screen from the intent the previous
 * one queued. It then checks what TestServer and MySession hold afterwards. setUp must run first
 * so TestServer is started and reset for every test. Replies arrive asynchronously, so each check
 * waits with TestServer.waitUntil or by idling the main looper, because started intents and toasts
 * appear only after a reply is handled.
 */
package com.selbelia.online.login

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.LinearLayout
import com.goodiebag.pinview.Pinview
import com.selbelia.online.HomeActivity
import com.selbelia.online.PinSetupActivity
import com.selbelia.online.R
import com.selbelia.online.TestServer
import com.selbelia.online.session.MySession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // Both calls run before every test; the sign-up test registers a fixed mobile number and
        // relies on reset leaving no earlier user holding it.
        TestServer.start()
        TestServer.reset()
    }

    /** The launcher the manifest names, started as a device starts it. */
    private fun launch(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails at once if the manifest's launcher is not LoginActivity, so every test enters the
        // app the way a device does.
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun signUpThenPinLandsOnHomeAndTheNextStartSkipsTheForm() {
        val login = launch()
        login.findViewById<android.view.View>(R.id.loginSignUpTV).performClick()
        // Robolectric queues started intents without launching them, so the intent the click
        // queued is taken with nextStartedActivity and built here, carrying the extras the app
        // actually set.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        signUp.findViewById<EditText>(R.id.SignUpUserName).setText("Asha")
        signUp.findViewById<EditText>(R.id.SignUpPhone).setText("9000000001")
        signUp.findViewById<EditText>(R.id.SignUpPassword).setText("pass123")
        signUp.findViewById<android.view.View>(R.id.SignUpBT).performClick()

        val toPin = shadowOf(signUp).nextStartedActivity
        assertEquals(PinSetupActivity::class.java.name, toPin.component!!.className)
        // The sign-up path carries no email extra into PIN setup.
        assertNull(toPin.getStringExtra("email"))
        val pinSetup = Robolectric.buildActivity(PinSetupActivity::class.java, toPin).setup().get()
        val pinView = pinSetup.findViewById<Pinview>(R.id.pin_view)
        "1234".forEachIndexed { i, digit -> ((pinView as LinearLayout).getChildAt(i) as EditText).setText(digit.toString()) }
        // The fourth digit has sent the registration; a tap on the button before its reply sends none.
        pinSetup.findViewById<android.view.View>(R.id.btn_submit_pin).performClick()

        // nextStartedActivity pops the queued intent, so it is captured inside the wait condition;
        // reading it again later would give null.
        var home: Intent? = null
        TestServer.waitUntil { shadowOf(pinSetup).nextStartedActivity?.also { home = it } != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        // The sleep lets any second registration request come back, and idling the looper delivers
        // it, so the next two asserts would catch a duplicate-number toast or an extra started
        // activity.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowToast.showedToast("Mobile number already registered"))
        assertNull(shadowOf(pinSetup).nextStartedActivity)
        // The session holds the signed-up name, which is what lets the second launch skip the
        // form.
        assertEquals("Asha", MySession(pinSetup).getSession_username())

        val again = launch()
        // The second launch finds the stored session, forwards straight to HomeActivity and
        // finishes itself.
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun logoutFromTheDrawerReturnsToTheLoginForm() {
        TestServer.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.menuItemLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the work the dialog's positive button posted to the main thread before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Logout cleared the session's login flag, so the freshly built LoginActivity stays open
        // and shows its form instead of forwarding.
        assertFalse(MySession(home).login)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertFalse(login.isFinishing)
        assertTrue(login.findViewById<android.view.View>(R.id.loginLoginBT).isShown)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        TestServer.signIn(name = "Ravi", mobile = "9000000002", password = "right1")
        // signIn leaves the session logged in; clearing the flag makes the launch show the form so
        // a wrong password can be typed.
        MySession(RuntimeEnvironment.getApplication()).setLogin(false)
        val login = launch()
        login.findViewById<EditText>(R.id.login_user_phone).setText("9000000002")
        login.findViewById<EditText>(R.id.loginUserPassword).setText("wrong")
        login.findViewById<android.view.View>(R.id.loginLoginBT).performClick()

        // The awaited toast text is whatever message the server returned for the failed login.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyPhoneShowsItsErrorAndSendsNothing() {
        val login = launch()
        login.findViewById<EditText>(R.id.loginUserPassword).setText("pass123")
        login.findViewById<android.view.View>(R.id.loginLoginBT).performClick()
        // Validation runs on the click itself, before any request, so the error is set
        // synchronously and no activity is started.
        assertEquals("Please enter mobile number", login.findViewById<EditText>(R.id.login_user_phone).error)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
