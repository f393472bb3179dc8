/*
 * Shows and tracks at most one "sign" dialog per context through a static map. advSign inflates
 * the dialog layout, reuses and re-shows any dialog already stored for that context, and records
 * it after a successful show. dismissDialog dismisses the stored dialog and removes its entry.
 * Both buttons in the dialog go through dismissDialog, so the entry is dropped when the user taps
 * either one. destroy empties the map without dismissing anything.
 */
package com.misatix.sikeplus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatix.mylib.util.H_log;
import com.misatix.sikeplus.R;

import java.util.HashMap;

public class DialogUtil {

    /**
     * Keyed by the exact context passed to advSign. Entries are held until dismissDialog or
     * destroy removes them.
     */
    private static HashMap<Object, Dialog> dialogMaps = new HashMap<>();
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private DialogUtil() {
    }

    /**
     * Only forgets the dialogs; any dialog still on screen stays shown.
     */
    public static void destroy() {
        dialogMaps.clear();
    }

    /**
     * 如果Dialog存在则取消
     *
     * @param mContext
     */
    public static void dismissDialog(Context mContext) {
        if (mContext == null)
            return;
        // A finishing activity returns early without dismissing, but its entry is dropped.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                dialogMaps.remove(mContext);
                return;
            }
        }
        // The lookup needs the same context instance that advSign stored the dialog under.
        Dialog dialog = dialogMaps.get(mContext);
        if (dialog != null) {
            dialog.dismiss();
            dialogMaps.remove(mContext);
        }
    }

    /**
     * 打开广告dialog
     *
     * @param mContext
     */
    public static void advSign(final Context mContext, View.OnClickListener ok) {
        // A null or finishing activity gets no dialog, and the map is not touched.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }

        // An existing dialog for this context is dismissed and then reused with a freshly inflated
        // view. Otherwise a new one is built with the custom_dialog style.
        Dialog dialog = dialogMaps.get(mContext);
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new Dialog(mContext, R.style.custom_dialog);
        }
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // any container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dlalog_sing, null);
        TextView bt_sign = view.findViewById(R.id.bt_kan);
        ImageView iv_close = view.findViewById(R.id.iv_clip_close);
        // The confirm button removes the dialog first and then runs the caller's listener. A null
        // listener makes it act like the close button.
        bt_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(mContext);
                if (ok != null) {
                    ok.onClick(v);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(mContext);
            }
        });

        if (mContext != null) {
            try {
                if (mContext instanceof Activity) {
                    // If the activity started finishing while the view was built, nothing is shown
                    // and the map is left as it was.
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                }
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(false);
                // show throws BadTokenException when the activity's window token is no longer
                // valid. That case is only logged, and put is skipped.
                dialog.show();
                // The dialog is stored only after show succeeds, so dismissDialog can find it
                // later.
                dialogMaps.put(mContext, dialog);
            } catch (WindowManager.BadTokenException e) {
                H_log.e(e);

            }
        }
    }
}
