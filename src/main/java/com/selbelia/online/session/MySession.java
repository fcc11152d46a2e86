/*
 * Wraps one private SharedPreferences file holding the login flag and the identity fields that
 * LoginActivity writes and other screens read. Each setter makes its own edit and applies it
 * asynchronously, so a run of setters is several separate writes, while reads in the same process
 * see a new value at once. Kotlin callers use the getter and setter pairs as properties, such as
 * session.login and session.session_username.
 */
package com.selbelia.online.session;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's session, kept in SharedPreferences. */
public class MySession {
    private static final String PREFS = "selbelia_session";
    private final SharedPreferences prefs;

    public MySession(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The only caller shown sets this to true, after a successful login.
     */
    public void setLogin(boolean login) {
        prefs.edit().putBoolean("login", login).apply();
    }

    /**
     * Defaults to false, so a fresh install always shows the login screen.
     */
    public boolean getLogin() {
        return prefs.getBoolean("login", false);
    }

    /**
     * Holds the server's unique_token and returns empty if no one has signed in.
     */
    public String getSession_userid() {
        return prefs.getString("userid", "");
    }

    public void setSession_userid(String userid) {
        prefs.edit().putString("userid", userid).apply();
    }

    /**
     * Stored under its own key, real_userid, separate from the token kept as userid.
     */
    public void setSession_Realuserid(String realUserid) {
        prefs.edit().putString("real_userid", realUserid).apply();
    }

    public String getSession_username() {
        return prefs.getString("username", "");
    }

    public void setSession_username(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getSession_usermobile() {
        return prefs.getString("usermobile", "");
    }

    public void setSession_usermobile(String usermobile) {
        prefs.edit().putString("usermobile", usermobile).apply();
    }

    public String getSession_Whatappnumber() {
        return prefs.getString("whatsapp_number", "");
    }

    public void setSession_Whatappnumber(String number) {
        prefs.edit().putString("whatsapp_number", number).apply();
    }

    public String getSession_Whatapptext() {
        return prefs.getString("whatsapp_text", "");
    }

    public void setSession_Whatapptext(String text) {
        prefs.edit().putString("whatsapp_text", text).apply();
    }

    /** Written as setNotification_Status and read as getNotificationStatus: one stored value. */
    public void setNotification_Status(boolean status) {
        prefs.edit().putBoolean("notification_status", status).apply();
    }

    public boolean getNotificationStatus() {
        // Defaults to true, unlike the login flag, so notifications count as on until a login
        // stores otherwise.
        return prefs.getBoolean("notification_status", true);
    }
}
