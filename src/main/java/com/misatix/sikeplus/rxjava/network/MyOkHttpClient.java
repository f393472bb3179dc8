/*
 * Lazily builds one shared OkHttpClient and hands it out through getInstance().getOkHttpClient().
 * Its timeouts come from V_SDK.getConfig(), read once when the instance is first created, so later
 * config changes don't reach it. Each request passes through three interceptors in the order they
 * are added: the token appender, MoreBaseUrlInterceptor, and the log interceptor. Because the
 * token step runs first, the later two see the URL with the token already attached.
 */
package com.misatix.sikeplus.rxjava.network;

import com.misatix.mylib.consts.ParamsConsts;
import com.misatix.mylib.consts.V_LibsConfig;
import com.misatix.mylib.consts.V_SDK;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.rxjava.interceptor.InterceptorUtil;
import com.misatix.sikeplus.rxjava.interceptor.MoreBaseUrlInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttpClient of the app's API calls. Every request carries the logged-in user's
 * login_token, so the server knows whose coins, sign-in and feedback it handles.
 */
public class MyOkHttpClient {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * cannot see a reference to a half-built instance.
     */
    private static volatile MyOkHttpClient mInstance;

    private OkHttpClient okHttpClient;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, lets only one of two racing threads build it.
     */
    public static MyOkHttpClient getInstance() {
        if (mInstance == null) {
            synchronized (MyOkHttpClient.class) {
                if (mInstance == null) {
                    mInstance = new MyOkHttpClient();
                }
            }
        }
        return mInstance;
    }

    private MyOkHttpClient() {
        V_LibsConfig config = V_SDK.getConfig();
        // The write timeout also uses READ_TIMEOUT_REQUEST. Interceptors run in the order they are
        // added here.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(config.CONNECT_TIMEOUT_REQUEST, TimeUnit.MILLISECONDS)
                .readTimeout(config.READ_TIMEOUT_REQUEST, TimeUnit.MILLISECONDS)
                .writeTimeout(config.READ_TIMEOUT_REQUEST, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read on every request, so logging in or out takes effect
                        // at once. A guest sends none.
                        String token = V_Cache.getAgent().login_token;
                        // A blank token leaves the request untouched. Otherwise the
                        // ParamsConsts.TOKEN parameter is appended, so /x?a=1 becomes
                        // /x?a=1&<TOKEN>=abc. addQueryParameter adds and never replaces, so a URL
                        // that already carries that parameter ends up with it twice.
                        if (!StringUtils.isBlankString(token)) {
                            request = request.newBuilder()
                                    .url(request.url().newBuilder().addQueryParameter(ParamsConsts.TOKEN, token).build())
                                    .build();
                        }
                        // Passes the possibly rewritten request to the next interceptor in the
                        // chain.
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new MoreBaseUrlInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .build();
    }

    /**
     * Every caller gets the same client and so shares its connection pool and interceptors.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
