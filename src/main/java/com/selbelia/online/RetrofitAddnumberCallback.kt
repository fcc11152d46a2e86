/*
 * Handles the reply to a request that links a phone number to a UPI app on HomeActivity. On a
 * successful reply whose status reads "true", it stores the number in the HomeActivity field
 * picked by upiType. Every branch, including network failure, ends with myHideShowProgress(false).
 */
package com.selbelia.online

import android.widget.Toast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitAddnumberCallback(private val upiType: String, private val homeActivity: HomeActivity, private val phoneNumber: String) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            // toString gives the JSON text of the element, so quotes are stripped. Both a JSON
            // true and a JSON string "true" end up as true. A missing key yields "null", which
            // fails the check below.
            val status = response.body()?.get("status").toString().replace("\"", "")
            val msg = response.body()?.get("msg").toString().replace("\"", "")
            if (status == "true") {

                // "1" selects paytmNumber and "2" selects googlePayNumber. Any other value falls
                // through to phonePeNumber.
                if (upiType == "1") {
                    homeActivity.paytmNumber = phoneNumber
                } else if (upiType == "2") {
                    homeActivity.googlePayNumber = phoneNumber
                } else {
                    homeActivity.phonePeNumber = phoneNumber
                }
                Toast.makeText(homeActivity.applicationContext, msg, Toast.LENGTH_LONG).show()
                homeActivity.myHideShowProgress(false)
            } else {
                // When the status is not true, the server's msg is ignored and fixed text is shown
                // instead.
                Toast.makeText(homeActivity.applicationContext, "Invalid User!", Toast.LENGTH_LONG).show()
                homeActivity.myHideShowProgress(false)
            }
        } else {
            Toast.makeText(homeActivity.applicationContext, "Unable to Connect to Server", Toast.LENGTH_LONG).show()
            homeActivity.myHideShowProgress(false)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Toast.makeText(homeActivity.applicationContext, "Unable to Connect to Internet", Toast.LENGTH_LONG).show()
        homeActivity.myHideShowProgress(false)
    }
}
