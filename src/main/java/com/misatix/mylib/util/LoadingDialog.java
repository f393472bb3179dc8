/*
 * A dialog built from the dialog_loading layout in the custom_dialog style; a touch outside does
 * not close it, and callers change its text through getTv_content.
 */
package com.misatix.mylib.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.misatix.mylib.R;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog extends Dialog {

    private TextView tv_content;

    public LoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        // The lookup has to come after setContentView, because before that the dialog holds no
        // views to find.
        tv_content = findViewById(R.id.tv_content);
    }

    public TextView getTv_content() {
        return tv_content;
    }
}
