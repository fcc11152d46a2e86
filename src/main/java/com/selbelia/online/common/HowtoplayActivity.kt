/*
 * onCreate loads the how-to-play text and video link once and keeps the link in videoLink for the
 * youtubeBut handler. Until the reply arrives, or when it fails or has no video_link, the link is
 * empty and the button only shows a toast. No progress indicator shows and the window is not
 * blocked during the request.
 */
package com.selbelia.online.common

import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.AppDelegate
import com.selbelia.online.databinding.ActivityHowToPlayBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the server's how-to-play text; youtubeBut opens its video link.
 */
class HowtoplayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHowToPlayBinding
    /**
     * Empty means there is no link yet. Only a successful reply sets it.
     */
    private var videoLink = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityHowToPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBut.setOnClickListener { finish() }
        binding.youtubeBut.setOnClickListener {
            if (videoLink.isEmpty()) {
                Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show()
            } else {
                // This goes through AppDelegate, so a device with no app for the link shows a
                // toast instead of crashing.
                AppDelegate.openCustomWebPage(this, videoLink)
            }
        }
        retrofitHowToPlay()
    }

    private fun retrofitHowToPlay() {
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        RetrofitClient.service.getHowToPlay(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                // body!! is reached only when status was true, which needs a non-null body. On a
                // non-2xx reply body() is null and the fallback message shows.
                if (response.isSuccessful && (body?.get("status")?.asBoolean ?: false)) {
                    binding.serverText.text = body!!.get("how_to_play")?.asString ?: ""
                    videoLink = body.get("video_link")?.asString ?: ""
                } else {
                    Toast.makeText(this@HowtoplayActivity, body?.get("msg")?.asString ?: "No Record Found!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(this@HowtoplayActivity, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
