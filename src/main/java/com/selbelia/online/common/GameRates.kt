/*
 * Shows a ListView whose adapter, RateAdapter, reads straight from the activity's rates list of
 * name and rate pairs. The adapter is attached empty in onCreate. The reply handler clears and
 * refills rates and then calls notifyDataSetChanged, so the list and the adapter stay in step on
 * the main thread. A failed or refused reply leaves rates as it was and only shows a toast.
 * Touches on the window are blocked from request to reply.
 */
package com.selbelia.online.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.selbelia.online.databinding.ActivityGameRateBinding
import com.selbelia.online.databinding.SingleTaskRateBinding
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the server's rate for each game type, one single_task_rate row each.
 */
class GameRates : AppCompatActivity() {

    private lateinit var binding: ActivityGameRateBinding
    /**
     * Backing store for RateAdapter. first is game_name and second is game_rate, each "" when its
     * key is missing.
     */
    private val rates = mutableListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityGameRateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.userbackbut.setOnClickListener { finish() }
        binding.myGameListview.adapter = RateAdapter()
        retrofitGameRates()
    }

    private fun retrofitGameRates() {
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().appKey)
        params.addProperty("env_type", "Prod")
        RetrofitClient.service.getGameRates(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                val body = response.body()
                // Gson reads true or the string "true" as true, and a missing body or status
                // counts as false. So body!! below is reached only with a non-null body.
                val status = body?.get("status")?.asBoolean ?: false
                if (response.isSuccessful && status && body!!.has("game_rates")) {
                    // The list is cleared only once the new data is known good, so a refused reply
                    // keeps the old rates.
                    rates.clear()
                    // The server array's order becomes the display order.
                    for (item in body.getAsJsonArray("game_rates")) {
                        val rate = item.asJsonObject
                        rates.add(Pair(rate.get("game_name")?.asString ?: "", rate.get("game_rate")?.asString ?: ""))
                    }
                    (binding.myGameListview.adapter as RateAdapter).notifyDataSetChanged()
                } else {
                    Toast.makeText(this@GameRates, body?.get("msg")?.asString ?: "No Record Found!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(this@GameRates, "Unable to Connect to Internet", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private inner class RateAdapter : BaseAdapter() {
        override fun getCount() = rates.size
        override fun getItem(position: Int) = rates[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound rather than inflated again. bind expects convertView to be
            // a single_task_rate root, which holds because this adapter made every row.
            val row = if (convertView == null) SingleTaskRateBinding.inflate(layoutInflater, parent, false)
            else SingleTaskRateBinding.bind(convertView)
            row.singleGamenameTxt.text = rates[position].first
            row.singleGamerateTxt.text = rates[position].second
            return row.root
        }
    }

    private fun myHideShowProgress(check: Boolean) {
        if (check) {
            binding.progressbar2.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressbar2.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
