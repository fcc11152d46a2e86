/*
 * Declares the backend endpoints for Retrofit. All but two are POSTs whose body is a loose
 * JsonObject and whose answer is parsed as a JsonObject, so field names and types are checked only
 * where callers read them. Paths are relative to BASE_URL; a leading slash would make Retrofit
 * drop the base URL's path segment. getDetailedChart sends query parameters instead, and
 * checkPaymentStatus takes a whole URL per call.
 */
package com.selbelia.online.retrofit

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime through create, so each method's annotation alone
 * decides the request.
 */
interface ApiService {
    @POST("registeruser")
    fun registeruser(@Body params: JsonObject): Call<JsonObject>

    /**
     * LoginActivity sends app_key, env_type, mobile, password and device_id, and reads status, msg
     * and the identity fields from the answer.
     */
    @POST("userlogin")
    fun userlogin(@Body params: JsonObject): Call<JsonObject>

    @POST("SliderimageApi")
    fun SliderimageApi(@Body params: JsonObject): Call<JsonObject>

    @POST("starlinegamedata")
    fun starlinegamedata(@Body params: JsonObject): Call<JsonObject>

    @POST("ContactusAPI")
    fun ContactusAPI(@Body params: JsonObject): Call<JsonObject>

    @POST("AddusernumberAPI")
    fun AddusernumberAPI(@Body params: JsonObject): Call<JsonObject>

    @POST("CheckuserUpinumberAPI")
    fun CheckuserUpinumberAPI(@Body params: JsonObject): Call<JsonObject>

    @POST("refreshAmtApi")
    fun refreshAmtApi(@Body params: JsonObject): Call<JsonObject>

    @POST("updatefcm")
    fun updatefcm(@Body params: JsonObject): Call<JsonObject>

    @POST("notificationsetting")
    fun notificationsetting(@Body params: JsonObject): Call<JsonObject>

    @POST("apiCheckPinStatus")
    fun apiCheckPinStatus(@Body params: JsonObject): Call<JsonObject>

    @POST("getWelcomeMessage")
    fun getWelcomeMessage(@Body params: JsonObject): Call<JsonObject>

    @POST("apiAddUserBankDetails")
    fun apiAddUserBankDetails(@Body params: JsonObject): Call<JsonObject>

    @POST("changeSecurityPin")
    fun changeSecurityPin(@Body params: JsonObject): Call<JsonObject>

    /**
     * Sent with app_key, env_type and unique_token only; the answer is read for status, user_name,
     * mobile, email and msg.
     */
    @POST("getUserProfile")
    fun getUserProfile(@Body params: JsonObject): Call<JsonObject>

    /**
     * Takes the getUserProfile keys plus name and email.
     */
    @POST("updateUserProfile")
    fun updateUserProfile(@Body params: JsonObject): Call<JsonObject>

    /**
     * Takes app_key, env_type and unique_token plus old_password and new_password; the answer's
     * status and msg decide the outcome.
     */
    @POST("changePassword")
    fun changePassword(@Body params: JsonObject): Call<JsonObject>

    @POST("getGameRates")
    fun getGameRates(@Body params: JsonObject): Call<JsonObject>

    @POST("getHowToPlay")
    fun getHowToPlay(@Body params: JsonObject): Call<JsonObject>

    @POST("getReferralCode")
    fun getReferralCode(@Body params: JsonObject): Call<JsonObject>

    @POST("getnotice")
    fun getnotice(@Body params: JsonObject): Call<JsonObject>

    @POST("walletTranHistoryApi")
    fun walletTranHistoryApi(@Body params: JsonObject): Call<JsonObject>

    @POST("SubmitBidApi")
    fun SubmitBidApi(@Body params: JsonObject): Call<JsonObject>

    @POST("getBidHistory")
    fun getBidHistory(@Body params: JsonObject): Call<JsonObject>

    @POST("getWinHistory")
    fun getWinHistory(@Body params: JsonObject): Call<JsonObject>

    /**
     * Sent with amount added to the shared keys; the answer is read for status, payment_url,
     * order_id, upi_id, qr_code_url, qr_data and msg.
     */
    @POST("createPaymentOrder")
    fun createPaymentOrder(@Body params: JsonObject): Call<JsonObject>

    @POST("getUserBankDetails")
    fun getUserBankDetails(@Body params: JsonObject): Call<JsonObject>

    @POST("withdrawRequestApi")
    fun withdrawRequestApi(@Body params: JsonObject): Call<JsonObject>

    @POST("transferPointsApi")
    fun transferPointsApi(@Body params: JsonObject): Call<JsonObject>

    /** Called as (month, year, categoryId, type) for one game and as (month, year, gameId, userId) for all. */
    @GET("getDetailedChart")
    fun getDetailedChart(
        @Query("month") month: String,
        @Query("year") year: String,
        @Query("category_id") categoryId: String? = null,
        @Query("type") type: String? = null,
        @Query("game_id") gameId: String? = null,
        @Query("user_id") userId: String? = null
    ): Call<JsonObject>

    @GET
    fun checkPaymentStatus(@Url url: String): Call<JsonObject>
}
