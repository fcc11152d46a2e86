/*
 * Shows a list of notices loaded from a server. onCreate binds the views, gives a RecyclerView
 * adapter the shared noticeList, and then calls fetchNotices. fetchNotices shows the progress
 * view, sends a JSON request through Retrofit without blocking, and handles the reply in a
 * callback. The callback either refills noticeList and notifies the adapter, or shows the no-data
 * text. The adapter holds this same list object, so the list must be changed in place and never
 * reassigned.
 */
package com.selbelia.online.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selbelia.online.R
import com.selbelia.online.all_adapter.NoticeAdapter
import com.selbelia.online.model.NoticeDataHolder
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticeActivity : AppCompatActivity() {

    private lateinit var noticeRecyclerView: RecyclerView
    private lateinit var noDataTxt: TextView
    private lateinit var progressBar: RelativeLayout
    private lateinit var adapter: NoticeAdapter
    private lateinit var backBtn:MaterialCardView

    /**
     * The adapter and the response callback share this one list instance. The callback clears and
     * refills it, then calls notifyDataSetChanged so the adapter redraws from it.
     */
    private val noticeList: MutableList<NoticeDataHolder> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
        supportActionBar?.hide()

        noticeRecyclerView = findViewById(R.id.noticeRecyclerView)
        progressBar = findViewById(R.id.progressBar)
        noDataTxt = findViewById(R.id.noDataTxt)
        backBtn = findViewById(R.id.backBtn)


        noticeRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = NoticeAdapter(noticeList)
        noticeRecyclerView.adapter = adapter

        backBtn.setOnClickListener {
            onBackPressed()
        }

        // Runs once for each onCreate, so a recreated activity sends a fresh request.
        fetchNotices()
    }

    private fun fetchNotices() {
        // Every callback path below hides the progress view again, whether the request succeeds,
        // returns an error code or fails.
        progressBar.visibility = View.VISIBLE
        noDataTxt.visibility = View.GONE

        // The request body is built as {"app_key": <key>, "env_type": "Prod"}.
        val appKey = AppKeyHolderClass().appKey

        val requestJson = JsonObject().apply {
            addProperty("app_key", appKey)
            addProperty("env_type", "Prod")
        }

        Log.d("NoticeAPI", "Fetching notices with: $requestJson")

        val call = RetrofitClient.service.getnotice(requestJson)

        // enqueue sends the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, which is why they can update views directly.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                progressBar.visibility = View.GONE

                if (response.isSuccessful && response.body() != null) {
                    val json = response.body()!!
                    Log.d("NoticeAPI", "Response received: $json")

                    // "status" may come as a boolean or as a string ("true" / "1")
                    val statusObj = if (json.has("status")) json.get("status") else null
                    // Booleans are used as they are, and other primitives are compared by their
                    // string form. For example, true, "True" and "1" give true, and so does the
                    // number 1, whose string form is "1". Values such as "yes", 0, a missing key
                    // or an object give false.
                    val status = if (statusObj != null && statusObj.isJsonPrimitive) {
                        val prim = statusObj.asJsonPrimitive
                        if (prim.isBoolean) prim.asBoolean
                        else if (prim.asString.equals("true", true) || prim.asString == "1") true
                        else false
                    } else false

                    if (status) {
                        val noticesArray: JsonArray? =
                            if (json.has("notices") && json.get("notices").isJsonArray)
                                json.getAsJsonArray("notices")
                            else null

                        // A missing "notices" key, a value that is not an array, or an empty array
                        // all go to the else branch. That branch shows the no-data text and leaves
                        // noticeList unchanged.
                        if (noticesArray != null && noticesArray.size() > 0) {
                            // The anonymous TypeToken subclass keeps the generic
                            // List<NoticeDataHolder> type at runtime, so Gson can build list
                            // elements of that type.
                            val type = object : TypeToken<List<NoticeDataHolder>>() {}.type
                            val notices: List<NoticeDataHolder> =
                                Gson().fromJson(noticesArray, type)

                            noticeList.clear()
                            noticeList.addAll(notices)
                            adapter.notifyDataSetChanged()

                            noDataTxt.visibility = View.GONE
                            Log.d("NoticeAPI", "Notices loaded: ${notices.size}")
                        } else {
                            noDataTxt.visibility = View.VISIBLE
                            if (noticesArray != null) {
                                Log.d("NoticeAPI", "Notices array is empty")
                            } else {
                                Log.d("NoticeAPI", "No 'notices' array found in response")
                            }
                        }
                    } else {
                        // The server's "msg" text is shown in the toast when present, otherwise a
                        // default message is used.
                        val message = if (json.has("msg")) json.get("msg").asString else "No notifications found"
                        noDataTxt.visibility = View.VISIBLE
                        Log.d("NoticeAPI", "Status is false. Message: $message")
                        Toast.makeText(this@NoticeActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Reached for a non-2xx code or a successful reply with no body.
                    noDataTxt.visibility = View.VISIBLE
                    Log.e("NoticeAPI", "Response failed: ${response.code()}")
                    Toast.makeText(this@NoticeActivity, "Failed to fetch notifications", Toast.LENGTH_SHORT).show()
                }
            }

            // Called when the request cannot complete or the reply cannot be converted; noticeList
            // is left untouched.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                noDataTxt.visibility = View.VISIBLE
                Log.e("NoticeAPI", "Network error fetching notices", t)
                Toast.makeText(this@NoticeActivity, "Network error", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
