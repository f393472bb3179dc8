/*
 * Shows at most one dialog per Context, tracked in a static map keyed by that Context. showVideo
 * inflates a layout, sets its title, shows the dialog and records it. dismissDialog closes the
 * dialog and removes its entry, while destroy empties the map without closing anything. Finishing
 * activities are skipped when showing, and their entries are dropped when dismissing.
 */
package com.misatix.mylib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.misatix.mylib.R;

import java.util.HashMap;

public class DialogUtils {

    /**
     * Holds a strong reference to each Context key until dismissDialog or destroy removes it.
     */
    private static HashMap<Object, Dialog> dialogMaps = new HashMap<Object, Dialog>();

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private DialogUtils() {

    }

    /**
     * Clears the map only; dialogs that are still showing stay open.
     */
    public static void destroy() {
        dialogMaps.clear();
    }

    public static void dismissDialog(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            // For a finishing activity nothing is dismissed, but its map entry is dropped.
            if (((Activity) context).isFinishing()) {
                dialogMaps.remove(context);
                return;
            }
        }
        Dialog dialog = dialogMaps.get(context);
        if (dialog != null) {
            dialog.dismiss();
            dialogMaps.remove(context);
        }

    }

    public static void showVideo(Context context, String Title, String Sure, View.OnClickListener listener) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }

        // An existing dialog for this Context is dismissed and reused with the new layout rather
        // than a second one being created.
        Dialog dialog = dialogMaps.get(context);
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new Dialog(context, R.style.custom_dialog);
        }

        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_video, null);

        TextView tv_Title = layout.findViewById(R.id.title);//标题
        tv_Title.setText(Title);

        // Checks the activity again before showing; a BadTokenException, raised when the window is
        // no longer valid, is logged instead of propagating.
        try {
            if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                dialog.setContentView(layout);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Recorded only after show returns, so a failed show leaves the map as it was.
                dialogMaps.put(context, dialog);
            }
        } catch (WindowManager.BadTokenException e) {
            H_log.e(e);
        }

    }

}
