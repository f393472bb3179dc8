/*
 * Reads the running app's versionName from the package manager; if the lookup fails, the exception
 * is logged and "" is returned.
 */
package com.misatix.mylib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtil {

    /**
     * 当前应用的版本名
     */
    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            H_log.e(e);
            return "";
        }
    }
}
