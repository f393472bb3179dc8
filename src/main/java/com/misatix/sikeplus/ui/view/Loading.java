/*
 * A dialog that cannot be cancelled, showing view_loading, whose CircleProgressBar is exposed
 * through the public field cp_progress.
 */
package com.misatix.sikeplus.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.misatix.sikeplus.R;

/**
 * 下载进度框
 */
public class Loading extends Dialog {

    public CircleProgressBar cp_progress;

    public Loading(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.view_loading);
        setCancelable(false);
        cp_progress = findViewById(R.id.cp_progress);
    }
}
