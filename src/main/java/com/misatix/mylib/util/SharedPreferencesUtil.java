/*
 * Keeps String values in the private preferences file "app_data" through one shared instance; each
 * call opens the file by name from the context it is given.
 */
package com.misatix.mylib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores String values, and reads them back with a String default.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "app_data";

    private static SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // value must be a String or null, or this cast throws ClassCastException.
        editor.putString(key, (String) value);
        // apply returns before the disk write ends, but reads in this process already see the new
        // value.
        editor.apply();
    }

    public Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defValue also has to be a String or null; the result is the stored String, or defValue
        // when the key is absent.
        return sp.getString(key, (String) defValue);
    }
}
