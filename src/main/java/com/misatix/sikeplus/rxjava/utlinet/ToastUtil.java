/*
 * Shows plain toasts through the SDK-wide context, and a custom top-positioned toast inflated from
 * toast_layout with a chosen text color, where showCustomToast uses white.
 */
package com.misatix.sikeplus.rxjava.utlinet;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.misatix.mylib.consts.V_SDK;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;

public class ToastUtil {
    /**
     * Holds the last custom toast so the next showToast call cancels it before showing a new one.
     */
    public static Toast toast=null;

    /**
     * 显示字符串短Toast提示
     *
     * @param message
     */
    public static void showShortToast(String message) {
        // Uses V_SDK's context, so these can be called without a caller context.
        Toast.makeText(V_SDK.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(V_SDK.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示资源字符串短Toast提示
     *
     * @param message
     */
    public static void showShortToast(int message) {
        Toast.makeText(V_SDK.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int message) {
        Toast.makeText(V_SDK.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String str,int color){
        if (StringUtils.isBlankString(str)){
            return;
        }
        if (context == null){
            return;
        }
        // The cast needs an Activity; any other non-null Context throws ClassCastException.
        Activity activity = ((Activity) context);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_layout, null);
        TextView tv = view.findViewById(R.id.tvForToast);
        tv.setTextColor(color);
        tv.setText(str);
        if (toast != null) {
            toast.cancel();
        }
        // The toast itself is bound to the application context, while its view was inflated from
        // the activity.
        toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        // Anchored to the top, shifted 456 pixels down, with no horizontal offset.
        toast.setGravity(Gravity.TOP,0,456);
        toast.setView(view);
        toast.show();
    }

    public static void showCustomToast(Context context, String str) {
        showToast(context, str,V_SDK.getContext().getResources().getColor(R.color.bj_white));
    }
}
