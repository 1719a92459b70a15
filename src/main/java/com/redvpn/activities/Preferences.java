/*
 * Wraps the private SharedPreferences file named settings for string values.
 */
package com.redvpn.activities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings; putString stores at once.
 */
public class Preferences {
    public final SharedPreferences prefs;

    public Preferences(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // commit writes synchronously on the calling thread, so the value is stored before this
        // method returns.
        prefs.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
