/*
 * Application object: it stores itself for getInstance, starts V_SDK, and then creates and
 * registers the shared IWXAPI with the app id.
 */
package com.misatix.sikeplus;

import android.app.Application;

import com.misatix.mylib.consts.V_Consts;
import com.misatix.mylib.consts.V_LibsConfig;
import com.misatix.mylib.consts.V_SDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 微信接口，分享时用
     */
    public static IWXAPI mWxApi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns null only until onCreate has run.
        instance = this;
        // V_SDK must start before anything reads its config or context (toasts, the network log).
        V_SDK.start(new V_LibsConfig(), this);
        // mWxApi stays null until this line; the third argument asks the factory to check the
        // signature.
        mWxApi = WXAPIFactory.createWXAPI(this, V_Consts.WEIXIN_APP_ID, true);
        mWxApi.registerApp(V_Consts.WEIXIN_APP_ID);
    }
}
