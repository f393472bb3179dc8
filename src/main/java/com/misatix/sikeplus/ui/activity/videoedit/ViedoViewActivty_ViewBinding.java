/*
 * Binds a ViedoViewActivty's trimmerView field to the layout's trimmer view, throwing if that view
 * is missing or is not a VideoTrimmerView. unbind nulls the field, and a second unbind throws
 * because the first clears the stored target.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.videovIew.VideoTrimmerView;

public class ViedoViewActivty_ViewBinding implements Unbinder {
    private ViedoViewActivty target;

    @UiThread
    public ViedoViewActivty_ViewBinding(ViedoViewActivty target) {
        // Searches from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViedoViewActivty_ViewBinding(ViedoViewActivty target, View source) {
        this.target = target;

        target.trimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'trimmerView'", VideoTrimmerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViedoViewActivty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trimmerView = null;
    }
}
