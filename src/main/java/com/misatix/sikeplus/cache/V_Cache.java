/*
 * Keeps the logged-in user, share info, home banner ad and launch-page ad in static fields, each
 * backed by a SharedPreferences string entry. It also keeps plain string entries for sign-in data,
 * coins and two agreement texts. Each bean setter stores a non-null bean in memory and saves its
 * serialized form under a fixed key. Each bean getter returns the in-memory bean, reloads it from
 * the stored string when it is missing, and falls back to an empty bean, so callers never get
 * null. The getters read through MyApplication.getInstance(), so the application must exist before
 * they are called.
 */
package com.misatix.sikeplus.cache;

import android.content.Context;
import android.text.TextUtils;

import com.misatix.mylib.util.H_log;
import com.misatix.mylib.util.SharedPreferencesUtil;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.MyApplication;
import com.misatix.sikeplus.bean.InitAppBean;
import com.misatix.sikeplus.bean.UserEntity;

public class V_Cache {
    /**
     * The user setter, getter and cleanData all write the literal "user" key, so this constant
     * must stay equal to it or the two would point at different entries.
     */
    public static final String USER = "user";

    /**
     * Starts as an empty bean rather than null, so getAgent relies on the blank login_token check,
     * not the null check, to load a user saved in an earlier run.
     */
    private static UserEntity.DataBean.UserInfoBean user = new UserEntity.DataBean.UserInfoBean();


    /*分享*/
    private static InitAppBean.DataBean.ShareInfoBean share;

    /**
     * The home banner and launch ad fields start null and are filled on the first getter call.
     */
    private static InitAppBean.DataBean.SmallBannerAdBean homeBane;

    private static InitAppBean.DataBean.AdInfoBean adInfo;

    public static void setAgent(UserEntity.DataBean.UserInfoBean bean, Context context) {

        // A null bean is ignored, so the previous cached and stored user stays, but the log line
        // below still runs.
        if (bean != null) {
            V_Cache.user = bean;
            SharedPreferencesUtil.getInstance().saveData(context, "user", StringUtils.Object2String(bean));
        }
        H_log.e("个人信息存--->", bean + "");
    }

    public static UserEntity.DataBean.UserInfoBean getAgent() {

        // Reloads when the field is null or has a blank login_token, so a placeholder bean without
        // a token never hides a user saved earlier.
        if (user == null || StringUtils.isBlankString(user.login_token)) {

            // An empty result means nothing was saved, or cleanData stored "", and parsing is then
            // skipped.
            String user_string = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "user", "");

            if (!TextUtils.isEmpty(user_string)) {
                V_Cache.user = StringUtils.String2Object(user_string, UserEntity.DataBean.UserInfoBean.class);
            }

            // Covers a parse that yields null, so the method always returns a bean.
            if (user == null) {
                user = new UserEntity.DataBean.UserInfoBean();
            }
        }

        return user;
    }

    /**
     * 签到存储
     */
    public static void setQianDao(String params, Context context) {
        // A blank value is not saved, so the earlier sign-in entry survives.
        if (!StringUtils.isBlankString(params)) {
            SharedPreferencesUtil.getInstance().saveData(context, "qiandao", params);
        }
        H_log.e("qiandaocun--", params + "");
    }

    /**
     * There is no in-memory copy, so every call reads preferences and returns "" when nothing was
     * saved.
     */
    public static String getQianDao() {
        String qiandao = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "qiandao", "");

        return qiandao;
    }

    public static void setJinBi(String JinBi, Context context) {

        // Unlike the other string setters, this saves without a blank check, so an empty value
        // overwrites the stored coins.
        SharedPreferencesUtil.getInstance().saveData(context, "JinBi", JinBi);
        H_log.e("JinBicun--", JinBi + "");
    }

    public static String getJinBi() {
        String JinBi = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "JinBi", "");
        H_log.e("JinBicun--", JinBi + "");
        return JinBi;
    }


    /*-----------------------隐私协议-------------------------------*/

    /*
     * 存隐私协议
     *
     * */
    public static void setYsXieYi(String yinsi, Context context) {

        // A blank privacy-agreement text is skipped, and the stored one is kept.
        if (!StringUtils.isBlankString(yinsi)) {
            SharedPreferencesUtil.getInstance().saveData(context, "yinsi", yinsi);
        }
        H_log.e("隐私协议存--", yinsi + "");
    }

    /*
     * 取隐私协议
     *
     * */
    public static String getYsXieYi() {

        // Returns "" if no privacy agreement was ever saved.
        String yinsi = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "yinsi", "");

        return yinsi;
    }

    /*-----------------------协议-------------------------------*/

    /*
     * 存协议
     * */
    public static void setXieYi(String xieyi, Context context) {

        // A blank agreement text is skipped, and the stored one is kept.
        if (!StringUtils.isBlankString(xieyi)) {
            SharedPreferencesUtil.getInstance().saveData(context, "xieyi", xieyi);
        }
        H_log.e("协议存--", xieyi + "");
    }

    /*
     * 取协议
     * */
    public static String getXieYi() {

        String xieyi = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "xieyi", "");

        return xieyi;
    }



    /*-----------------------保存分享信息-------------------------------*/


    public static void setShare(InitAppBean.DataBean.ShareInfoBean bean, Context context) {

        if (bean != null) {
            V_Cache.share = bean;
            SharedPreferencesUtil.getInstance().saveData(context, "share", StringUtils.Object2String(bean));
        }
        H_log.e("分享存--", bean + "");
    }


    public static InitAppBean.DataBean.ShareInfoBean getShare() {


        // Only a null field triggers a reload. Once set, even to an empty bean, the stored string
        // is never read again in this process.
        if (share == null ) {

            String share_string = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "share", "");

            if (!TextUtils.isEmpty(share_string)) {
                V_Cache.share = StringUtils.String2Object(share_string, InitAppBean.DataBean.ShareInfoBean.class);
            }

            // Falls back to an empty share bean when nothing is stored or parsing yields null.
            if (share == null) {
                share = new InitAppBean.DataBean.ShareInfoBean();
            }
        }

        return share;
    }


    /*-----------------------首页广告-------------------------------*/


    public static void sethomeBane(InitAppBean.DataBean.SmallBannerAdBean bean, Context context) {

        if (bean != null) {
            V_Cache.homeBane = bean;
            // The banner is stored under "homeBane", the same key that gethomeBane and
            // cleanAppData use.
            SharedPreferencesUtil.getInstance().saveData(context, "homeBane", StringUtils.Object2String(bean));
        }
        H_log.e("保存首页广告信息--", bean + "");
    }


    public static InitAppBean.DataBean.SmallBannerAdBean gethomeBane() {


        if (homeBane == null ) {

            String homeBane_string = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "homeBane", "");

            if (!TextUtils.isEmpty(homeBane_string)) {
                V_Cache.homeBane = StringUtils.String2Object(homeBane_string, InitAppBean.DataBean.SmallBannerAdBean.class);
            }
            // Falls back to an empty banner bean, so callers need no null check.
            if (homeBane == null) {
                homeBane = new InitAppBean.DataBean.SmallBannerAdBean();
            }
        }

        return homeBane;
    }

    /*-----------------------启动页广告-------------------------------*/


    public static void setAdInfo(InitAppBean.DataBean.AdInfoBean bean, Context context) {

        if (bean != null) {
            V_Cache.adInfo = bean;
            // The key "adInfoBean" differs from the field name, and getAdInfo and cleanAppData
            // must use the same string.
            SharedPreferencesUtil.getInstance().saveData(context, "adInfoBean", StringUtils.Object2String(bean));
        }
        H_log.e("保存启动页广告信息--", bean + "");
    }


    public static InitAppBean.DataBean.AdInfoBean getAdInfo() {


        if (adInfo == null ) {

            String adInfo_string = (String) SharedPreferencesUtil.getInstance().getData(MyApplication.getInstance(), "adInfoBean", "");

            if (!TextUtils.isEmpty(adInfo_string)) {
                V_Cache.adInfo = StringUtils.String2Object(adInfo_string, InitAppBean.DataBean.AdInfoBean.class);
            }
            // Falls back to an empty ad bean when nothing is stored or parsing yields null.
            if (adInfo == null) {
                adInfo = new InitAppBean.DataBean.AdInfoBean();
            }
        }

        return adInfo;
    }


    public static void cleanData(Context context) {

        // Resets only the user: the next getAgent finds "" in storage, skips parsing and returns
        // this fresh bean.
        user = new UserEntity.DataBean.UserInfoBean();
        SharedPreferencesUtil.getInstance().saveData(context, "user", "");
    }


    public static void cleanAppData(Context context) {

        // Clears the three init-data entries and leaves the user, sign-in, coin and agreement
        // entries alone.
        SharedPreferencesUtil.getInstance().saveData(context, "share", "");
        SharedPreferencesUtil.getInstance().saveData(context, "homeBane", "");
        SharedPreferencesUtil.getInstance().saveData(context, "adInfoBean", "");
        // The fields are reset to empty beans, not null, so the getters will not re-read storage
        // until the process restarts.
        share = new InitAppBean.DataBean.ShareInfoBean();
        homeBane = new InitAppBean.DataBean.SmallBannerAdBean();
        adInfo = new InitAppBean.DataBean.AdInfoBean();
    }
}
