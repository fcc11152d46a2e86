/*
 * Shared helpers that the screens call to show a toast, open a link in whatever app handles it,
 * share the store listing or start a WhatsApp chat. openWhatsapp goes through openCustomWebPage,
 * so a device with no app for the link gets the same toast.
 */
package com.selbelia.online

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object AppDelegate {

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun openCustomWebPage(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showToast(context, "Unable to open the link")
        }
    }

    fun shareApp(context: Context) {
        val text = "Play with ${context.getString(R.string.app_name)}: " +
                "https://play.google.com/store/apps/details?id=${context.packageName}"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    fun openWhatsapp(number: String, context: Context, text: String) {
        // Only the text is percent-encoded, so "Hi & bye" becomes Hi%20%26%20bye and cannot split
        // the query; the number goes in as given.
        openCustomWebPage(context, "https://api.whatsapp.com/send?phone=$number&text=${Uri.encode(text)}")
    }
}
