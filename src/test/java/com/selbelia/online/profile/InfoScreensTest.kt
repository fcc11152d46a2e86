/*
 * Checks the informational screens against TestServer. Each test first calls TestServer.api on the
 * endpoint the screen uses, then opens the screen and waits for its views to fill. It compares the
 * views field by field with that reply. Taps on the filled views are checked through the intent
 * each one starts, read from the shadow activity. setUp starts and resets TestServer before every
 * test, and request builds the body each direct call needs.
 */
package com.selbelia.online.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.ReferFriendsActivity
import com.selbelia.online.TestServer
import com.selbelia.online.common.ContactUs
import com.selbelia.online.common.GameRates
import com.selbelia.online.common.HowtoplayActivity
import com.selbelia.online.common.UnderMaintenance
import com.selbelia.online.retrofit.AppKeyHolderClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Contact, game rates, how to play, refer and maintenance screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    /**
     * The Robolectric application, used as the context for intents, the cache directory and the
     * clipboard.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
    }

    /**
     * Always puts app_key and env_type Prod first, then each pair in order; a pair reusing a key
     * replaces the earlier value, as JsonObject.addProperty does.
     */
    private fun request(vararg pairs: Pair<String, String>) = JsonObject().apply {
        addProperty("app_key", AppKeyHolderClass().appKey)
        addProperty("env_type", "Prod")
        pairs.forEach { addProperty(it.first, it.second) }
    }

    @Test
    fun contactShowsTheServersDetailsAndOpensEach() {
        // The expected details come from a direct call with the same body shape the screen sends,
        // so the test holds no literals that could drift from the server data.
        val contact = TestServer.api("ContactusAPI", request())
        val activity = Robolectric.buildActivity(ContactUs::class.java, Intent(app, ContactUs::class.java)).setup().get()
        val call = activity.findViewById<TextView>(R.id.contact_callno1)
        // The first number turning non-empty signals the reply has been bound; the other fields
        // are read only after that.
        TestServer.waitUntil { call.text.isNotEmpty() }
        assertEquals(contact.get("mobile_1").asString, call.text.toString())
        // The second number view shows mobile_3, not mobile_2.
        assertEquals(contact.get("mobile_3").asString, activity.findViewById<TextView>(R.id.contact_callno2).text.toString())
        assertEquals(contact.get("whatsapp_no").asString, activity.findViewById<TextView>(R.id.contact_whatappno).text.toString())
        assertEquals(contact.get("email").asString, activity.findViewById<TextView>(R.id.contact_emailid).text.toString())

        val shadow = shadowOf(activity)
        activity.findViewById<android.view.View>(R.id.contact_callno1main).performClick()
        // nextStartedActivity removes each intent as it is read, so every tap is matched to
        // exactly the intent it started.
        shadow.nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:" + contact.get("mobile_1").asString, it.dataString)
        }
        activity.findViewById<android.view.View>(R.id.contact_whatsappmain).performClick()
        // Only the phone parameter inside the chat link is checked, not the full URL.
        assertTrue(shadow.nextStartedActivity.dataString!!.contains("phone=" + contact.get("whatsapp_no").asString))
        activity.findViewById<android.view.View>(R.id.contact_emailidmain).performClick()
        shadow.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:" + contact.get("email").asString, it.dataString)
        }
    }

    @Test
    fun gameRatesListsOneRowPerGameType() {
        val rates = TestServer.api("getGameRates", request()).getAsJsonArray("game_rates")
        val activity = Robolectric.buildActivity(GameRates::class.java, Intent(app, GameRates::class.java)).setup().get()
        val list = activity.findViewById<ListView>(R.id.my_game_listview)
        // Waiting on the full row count, rather than a non-empty adapter, ensures the whole list
        // has arrived; with three rates the wait ends only at count 3.
        TestServer.waitUntil { list.adapter.count == rates.size() }
        rates.forEachIndexed { i, e ->
            val row = list.adapter.getView(i, null, list)
            assertEquals(e.asJsonObject.get("game_name").asString, row.findViewById<TextView>(R.id.single_gamenameTxt).text.toString())
            assertEquals(e.asJsonObject.get("game_rate").asString, row.findViewById<TextView>(R.id.single_gamerateTxt).text.toString())
        }
    }

    @Test
    fun howToPlayShowsTheTextAndOpensTheVideo() {
        val howTo = TestServer.api("getHowToPlay", request())
        val activity = Robolectric.buildActivity(HowtoplayActivity::class.java, Intent(app, HowtoplayActivity::class.java)).setup().get()
        val text = activity.findViewById<TextView>(R.id.serverText)
        // The text view filling marks the how-to-play reply as bound; the video button is tapped
        // only after that.
        TestServer.waitUntil { text.text.isNotEmpty() }
        assertEquals(howTo.get("how_to_play").asString, text.text.toString())
        activity.findViewById<TextView>(R.id.youtubeBut).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(howTo.get("video_link").asString, opened.dataString)
    }

    @Test
    fun referShowsTheUsersCodeToCopyAndShare() {
        // signIn returns the unique token; the expected code is fetched with it, so it belongs to
        // the user signIn made current.
        val token = TestServer.signIn()
        val code = TestServer.api("getReferralCode", request("unique_token" to token)).get("referral_code").asString
        val activity = Robolectric.buildActivity(ReferFriendsActivity::class.java, Intent(app, ReferFriendsActivity::class.java)).setup().get()
        val codeTxt = activity.findViewById<TextView>(R.id.referralCodeTxt)
        TestServer.waitUntil { codeTxt.text.isNotEmpty() }
        assertEquals(code, codeTxt.text.toString())

        activity.findViewById<TextView>(R.id.copyBtn).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button placed the code as the first clip item.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.findViewById<TextView>(R.id.inviteBtn).performClick()
        // The invite tap starts a chooser whose wrapped intent sits in EXTRA_INTENT; the share
        // text inside it must contain the code.
        @Suppress("DEPRECATION")
        val invite = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }

    @Test
    fun maintenanceShowsItsMessageAndClosesTheApp() {
        // No server call is involved: the message comes from the intent extra, and the close
        // button finishes the activity.
        val intent = Intent(app, UnderMaintenance::class.java).putExtra("message", "Back at 6 PM")
        val activity = Robolectric.buildActivity(UnderMaintenance::class.java, intent).setup().get()
        assertEquals("Back at 6 PM", activity.findViewById<TextView>(R.id.mantaintext).text.toString())
        activity.findViewById<TextView>(R.id.appcloseBut).performClick()
        assertTrue(activity.isFinishing)
    }
}
