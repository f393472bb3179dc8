/*
 * Holds one library-wide configuration and Context in static fields. start must run first, since
 * getConfig and getContext return null until it does, and a later start replaces both.
 */
package com.misatix.mylib.consts;

import android.content.Context;

public class V_SDK {

    private static Context h_Context;

    private static V_LibsConfig h_LibsConfig;

    /**
     * 入口
     */
    public static void start(V_LibsConfig VLibsConfig, Context context) {
        h_LibsConfig = VLibsConfig;
        h_Context = context;
    }

    public static V_LibsConfig getConfig() {
        return h_LibsConfig;
    }

    public static Context getContext() {
        return h_Context;
    }

}
