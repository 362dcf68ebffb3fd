/*
 * Reads one string from the app's private preference file and gives defValue when the key is
 * absent.
 */
package com.tordarix.samvidashikshak.preference;

import android.content.Context;

public class PreferenceConnector {

    public static final String PREF_NAME = "samvidashikshak";

    public static String readString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
