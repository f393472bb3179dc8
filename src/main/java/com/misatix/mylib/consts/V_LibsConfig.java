/*
 * Carries library settings: a storage folder name, HTTP timeouts in milliseconds (10 000 each), a
 * retry count and a log switch. Every setting except the folder name is a per-instance field.
 */
package com.misatix.mylib.consts;

/**
 * UPDATE_FILE_PATH_NAME is built from the static folder name when an instance is created. Changing
 * FILE_STORE_PATH_NAME afterwards leaves an existing instance's update path as it was, and
 * API_SETTING evaluates to 3.
 */
public class V_LibsConfig {

    /** 文件存放的目录地址 **/
    public static String FILE_STORE_PATH_NAME = "videoapp";

    /** http连接超时 **/
    public long CONNECT_TIMEOUT_REQUEST = 10 * 1000;

    /** http读写超时 **/
    public long READ_TIMEOUT_REQUEST = 10 * 1000;

    /** http请求超时 **/
    public int TIMEOUT_HTTP_REQUEST = 10 * 1000;

    /** http请求重试次数 **/
    public int RETRY_HTTP_TIMES = 1;

    /** 公共设置类型 **/
    public int API_SETTING = 1 + 2;

    /** 更新文件存放的路径 **/
    public String UPDATE_FILE_PATH_NAME = FILE_STORE_PATH_NAME + "/update";

    /** 是否打印日志信息 **/
    public boolean LOG_ENABLE = true;
}
