/*
 * Groups app identifiers and keys for social sharing, analytics and customer contact services as
 * compile-time string constants. Callers get the values inlined at build time, so changing one
 * means recompiling them.
 */
package com.misatix.mylib.consts;

public class V_Consts {

    /**
     * 微信分享
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    //微信应用密钥
    public static final String WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_KEY";

    /**
     * 友盟
     */
    public static final String YOUMENG_APP_KEY = "YOUR_YOUMENG_APP_KEY";//友盟apkkey

    /**
     * QQ
     */

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";//QQ_APPID
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";//QQ_KEY
    public static final String QQ_KEFU = "YOUR_QQ_KEFU";//QQ客服

}
