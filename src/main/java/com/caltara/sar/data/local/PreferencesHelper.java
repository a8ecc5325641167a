/*
 * Gives typed access to the app's SharedPreferences, with the SharedPreferences and Editor
 * instances injected from the application component in the constructor. Getters return the stored
 * value, or the given default when the key is absent. Each put goes through the one shared Editor
 * and calls commit, which writes to storage synchronously before returning. Callers pass their own
 * keys, so the getter and put for a value must use the same key string and type.
 */
package com.caltara.sar.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltara.sar.MyApplication;

import javax.inject.Inject;

public class PreferencesHelper {

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    SharedPreferences.Editor editor;

    public PreferencesHelper(Context context) {
        MyApplication.get(context).getApplicationComponent().inject(this);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }
    public void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }
}
