/*
 * Reports the device model name from Build.MODEL.
 */
package com.misatix.sikeplus.util;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
