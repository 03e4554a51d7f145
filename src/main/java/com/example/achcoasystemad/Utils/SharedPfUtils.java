/*
 * Binds one preferences file name at creation and opens that file in MODE_PRIVATE on every read or
 * write, so any Context of the app will do. putString uses apply, which returns before the write
 * reaches disk.
 */
package com.example.achcoasystemad.Utils;

import android.content.Context;

/**
 * Reads and writes Strings of one SharedPreferences file; a missing key reads as "".
 */
public class SharedPfUtils {
    private final String name;

    private SharedPfUtils(String name) {
        this.name = name;
    }

    public static SharedPfUtils getPreferencesUtils(String name) {
        return new SharedPfUtils(name);
    }

    public String getString(Context context, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
