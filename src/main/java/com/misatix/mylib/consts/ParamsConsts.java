/*
 * Holds string keys shared across the app. They include a login token key and the names under
 * which URLs, an edit type and video file paths are passed between screens.
 */
package com.misatix.mylib.consts;

public class ParamsConsts {

    public static final String TOKEN = "login_token";
    //web地址
    public static final String WEB_URL = "web_url";
    //推广网址
    public static final String ADV_URL = "adv_url";
    //剪彩video路径
    public static final String JIANCAI = "jiancai";
    //画布tag传参
    public static final String HUABU = "huabu";
    public static final String CAIJIAN = "caiJIAN";
    //编辑类型
    public static final String EDITTYPE = "editType";
    //倒仿path
    public static final String DAOFANG = "daofang";
    //变速path
    public static final String BIANSU = "biansu";
    //压缩path
    public static final String YASUO = "yasuo";


}
