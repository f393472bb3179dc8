/*
 * Defines a runtime exception for API failures and maps a string error code to a user-facing
 * message, which showErrorToast shows as a long toast.
 */
package com.misatix.sikeplus.rxjava.exception;

import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;

public class ApiHttpException extends RuntimeException {
    public static final String ERROR_SERVER_ERROR = "400";//服务器异常
    public static final String ERROR_PAGE_NOT_FOUND = "404";//页面不存在
    public static final String ERROR_UNKNOWN = "100";//未知错误
    public static final String ERROR_NETWORK_LOST = "99";//网络断开

    public ApiHttpException(String msg) {
        super(msg);
    }

    public static String getApiExceptionMessage(String code) {
        // Unlisted codes return themselves; for example, code "500" returns "500". Only a blank
        // code reaching the default branch becomes the generic other-error text.
        String message = code;
        // Switching on a null code throws NullPointerException.
        switch (code) {
            case ERROR_PAGE_NOT_FOUND:
                message = "请求页面不存在";
                break;
            case ERROR_UNKNOWN:
                message = "未知错误";
                break;
            case ERROR_SERVER_ERROR:
                message = "服务器请求失败,系统异常";
                break;
            case ERROR_NETWORK_LOST:
                message = "";
                break;
            default:
                if (StringUtils.isBlankString(code)){
                    message = "其他错误";
                }
                break;
        }

        return message;
    }

    public static void showErrorToast(String code) {
        ToastUtil.showLongToast(getApiExceptionMessage(code));
    }
}
