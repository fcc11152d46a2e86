/*
 * Holds one fixed key string; each request builder makes an instance and reads it.
 */
package com.selbelia.online.retrofit;

/** Holds the key that every request sends as app_key. */
public class AppKeyHolderClass {
    private final String appKey = "selbelia-app";

    public String getAppKey() {
        return appKey;
    }
}
