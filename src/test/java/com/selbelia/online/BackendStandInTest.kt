/*
 * Checks the bank-details form end to end against the local backend run by TestServer. One test
 * fills every field and reads the stored record back from the server's state. The other leaves
 * IFSC empty and checks that nothing was sent.
 */
package com.selbelia.online

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {

    /**
     * The order matters: start sets the backend URLs, reset clears earlier tests' users, and
     * signIn creates the one user whose token the form sends.
     */
    @Before
    fun setUp() {
        TestServer.start()
        TestServer.reset()
        TestServer.signIn()
    }

    /**
     * After reset the signed-in user is the only one, so index 0 is that user.
     */
    private fun savedBank(): JsonObject =
        TestServer.stub("state", JsonObject()).getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("bank")

    private fun fill(activity: AddBankDetailsActivity, vararg values: Pair<Int, String>) {
        for ((id, text) in values) activity.findViewById<EditText>(id).setText(text)
        // Each listed field is filled, then submit is tapped once. Fields that are not listed keep
        // their empty text.
        activity.findViewById<View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun submittedDetailsAreKeptByTheServerAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(AddBankDetailsActivity::class.java).setup().get()
        fill(activity, R.id.etBankName to "State Bank", R.id.etBranch to "MG Road", R.id.etHolderName to "Test User",
            R.id.etAcNumber to "1234567890", R.id.etIfsc to "SBIN0001234")

        // The reply arrives on the main looper, so the test idles it until the activity finishes.
        TestServer.waitUntil { activity.isFinishing }
        assertEquals("Bank details saved", ShadowToast.getTextOfLatestToast())
        val bank = savedBank()
        assertEquals("State Bank", bank.get("bank_name").asString)
        assertEquals("MG Road", bank.get("branch_address").asString)
        assertEquals("Test User", bank.get("ac_holder_name").asString)
        assertEquals("1234567890", bank.get("ac_number").asString)
        assertEquals("SBIN0001234", bank.get("ifsc_code").asString)
    }

    @Test
    fun anEmptyFieldShowsItsErrorAndSendsNothing() {
        val activity = Robolectric.buildActivity(AddBankDetailsActivity::class.java).setup().get()
        fill(activity, R.id.etBankName to "State Bank", R.id.etBranch to "MG Road", R.id.etHolderName to "Test User",
            R.id.etAcNumber to "1234567890")

        assertEquals("Enter IFSC Code", activity.findViewById<EditText>(R.id.etIfsc).error)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertFalse(activity.isFinishing)
        // A size of 0 means the server stored no bank field for this user.
        assertEquals(0, savedBank().size())
    }
}
