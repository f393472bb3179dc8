/*
 * Builds an OkHttp logging interceptor that writes each request and response line to the Android
 * log at warning level.
 */
package com.misatix.sikeplus.rxjava.interceptor;

import android.util.Log;

import com.misatix.mylib.consts.V_SDK;
import com.misatix.sikeplus.rxjava.utlinet.MainUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    /*打印retrofit信息*/
    public static HttpLoggingInterceptor LogInterceptor(){
        HttpLoggingInterceptor  httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The flag is read per message, so toggling logging at runtime takes effect
                // without a new interceptor.
                if (V_SDK.getConfig().LOG_ENABLE) {
                    Log.w(MainUtil.logger, "log: "+message);
                }
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

}
