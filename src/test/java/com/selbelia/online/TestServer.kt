/*
 * Gives Robolectric tests a real HTTP backend. start launches it once per JVM and publishes its
 * port and the app's base URLs as system properties. stub and api post JSON to it, and signIn
 * registers and logs in a user and writes the session that activities read. waitUntil bridges the
 * network threads and Robolectric's paused main looper, where the app's callbacks queue until they
 * are run.
 */
package com.selbelia.online

import android.os.Looper
import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.session.MySession
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the backend stand-in (stubs/backend) for tests and talks to it over HTTP.
 * Call start() before anything loads RetrofitClient (e.g. in @Before), then reset().
 */
object TestServer {
    /**
     * The presence of this property marks the backend as already started.
     */
    private const val PORT = "selbelia.backend.port"

    /** Starts the stand-in once per JVM (a system property, since each Robolectric sandbox has its own classes). */
    fun start() {
        // A device has an ANDROID_ID (HomeActivity reads it); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Locking the shared Properties object keeps two threads from starting two backends.
        synchronized(System.getProperties()) {
            if (System.getProperty(PORT) != null) return
            // It is given 0 and returns the port it listens on, which every URL below uses.
            val port = backend.Backend.start(0)
            // Stops the backend when the JVM exits, since no test stops it.
            Runtime.getRuntime().addShutdownHook(Thread { backend.Backend.stop() })
            System.setProperty("selbelia.api.url", "http://127.0.0.1:$port/api/")
            System.setProperty("selbelia.payments.url", "http://127.0.0.1:$port")
            System.setProperty("selbelia.wallet.url", "http://127.0.0.1:$port")
            // Written last, after the URLs, so seeing the port means the URLs are set as well.
            System.setProperty(PORT, port.toString())
        }
    }

    /**
     * Read on each use, so it is valid only after start.
     */
    val base: String get() = "http://127.0.0.1:" + System.getProperty(PORT)

    /** Reloads data.json and forgets users, orders, receipts and payment requests. */
    fun reset() {
        stub("reset", JsonObject())
    }

    /** POST /stub/<action>: reset, pay {orderid, amount[, unique_token]}, win {...}, state, fail {route}. */
    fun stub(action: String, json: JsonObject): JsonObject = post("/stub/$action", json)

    /** POST /api/<method> with the body as given. */
    fun api(method: String, json: JsonObject): JsonObject = post("/api/$method", json)

    private fun post(path: String, json: JsonObject): JsonObject {
        val conn = URL(base + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(json.toString().toByteArray()) }
        // getInputStream throws on a 4xx or 5xx status, so error replies are read from
        // errorStream. Either way the body must be a JSON object, or parsing throws.
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        return stream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /** Idles the main looper (where Retrofit callbacks arrive) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // The default of 5000 ms puts the deadline 5,000,000,000 ns from now.
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            // Runs every callback already posted to the paused main looper before the condition is
            // tested.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The deadline is checked only after the condition, so a condition met on the last
            // pass still succeeds.
            if (System.nanoTime() > end) throw AssertionError("condition not met within $timeoutMs ms")
            // The pause gives network threads time to post their replies.
            Thread.sleep(20)
        }
    }

    /** Registers a user in the stand-in and writes MySession as PinSetupActivity's login does; returns the token. */
    fun signIn(name: String = "Test User", mobile: String = "9876543210", password: String = "secret1", pin: String = "1234"): String {
        val reg = JsonObject().apply {
            addProperty("app_key", AppKeyHolderClass().appKey); addProperty("env_type", "Prod")
            // The email is derived from the mobile number, so each mobile gives its own email.
            addProperty("name", name); addProperty("email", "$mobile@example.com"); addProperty("mobile", mobile)
            addProperty("password", password); addProperty("security_pin", pin)
        }
        // A refused registration throws IllegalStateException via check, which stops the test in
        // setUp.
        check(api("registeruser", reg).get("status").asBoolean) { "registeruser refused $mobile" }
        val login = api("userlogin", JsonObject().apply {
            addProperty("app_key", AppKeyHolderClass().appKey); addProperty("env_type", "Prod")
            addProperty("mobile", mobile); addProperty("password", password); addProperty("device_id", "test")
        })
        val session = MySession(RuntimeEnvironment.getApplication())
        session.setLogin(true)
        session.setSession_userid(login.get("unique_token").asString)
        session.setSession_Realuserid(login.get("user_id").asString)
        // "1" turns notifications on, and any other value turns them off.
        session.setNotification_Status(login.get("notification_status").asString == "1")
        session.setSession_username(login.get("user_name").asString)
        session.setSession_usermobile(login.get("mobile").asString)
        session.setSession_Whatappnumber(login.get("mobile_no").asString)
        // The token is what activities send as unique_token and what tests use to find this user
        // in the state stub.
        return login.get("unique_token").asString
    }
}
