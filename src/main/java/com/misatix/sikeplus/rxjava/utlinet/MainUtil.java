/*
 * Keeps shared network constants (the log tag, loading labels and the success code) and a debug
 * logger.
 */
package com.misatix.sikeplus.rxjava.utlinet;

import android.util.Log;

public class MainUtil
{
    public static String logger = "huangdou_net";//log日志tag
    public static String loadTxt = "正在加载";
    public static String loadLogin = "正在登录";
    public static String SUCCESS_CODE="0";//网络请求成功码
    /**
     * Nothing in this class reassigns it, so printLogger logs each message.
     */
    private static boolean isPrintLog=true;

    public static void printLogger(String log){
        if (isPrintLog)
            Log.d(MainUtil.logger,log);
    }
}
