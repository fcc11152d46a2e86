/*
 * Application subclass whose onCreate only runs the base Application setup.
 */
package com.selbelia.online

import android.app.Application

class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
