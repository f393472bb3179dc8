/*
 * Connects a StorageVideoActivity to its layout. The constructor looks up each required view and
 * casts it into the activity's matching field. For the eleven clickable views it also installs a
 * debouncing listener that forwards the click to onViewClicked. It keeps the target and each
 * clickable view in fields, so that unbind can later null the activity's fields and remove those
 * listeners. Construction must come after the activity's layout is set, and unbind may run only
 * once.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.videovIew.ZVideoView;

public class StorageVideoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it first, so a null here marks
     * the binding as already cleared.
     */
    private StorageVideoActivity target;

    /**
     * Each of these fields holds one clickable view, so that unbind can detach its listener.
     * viewVideo and tvPath have no such field because they get no listener.
     */
    private View view2131230763;
    private View view2131230793;
    private View view2131230780;
    private View view2131230773;
    private View view2131230792;
    private View view2131230795;
    private View view2131230774;
    private View view2131230798;
    private View view2131230769;
    private View view2131230766;
    private View view2131230803;

    @UiThread
    public StorageVideoActivity_ViewBinding(StorageVideoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageVideoActivity_ViewBinding(final StorageVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. Its message names the
        // field and the method, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws, naming the field, if the
        // layout holds a different type.
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
        view2131230763 = view;
        // The debouncing listener filters out rapid repeated clicks before passing one on to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step. These two views
        // take no click handler, so they are not kept in fields here.
        target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", ZVideoView.class);
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
        // Each option row repeats the same steps: find, cast to LinearLayout, store, then attach a
        // listener. If a row's type in the layout changes, the cast throws and binding fails.
        view = Utils.findRequiredView(source, R.id.bt_tq, "field 'btTq' and method 'onViewClicked'");
        target.btTq = Utils.castView(view, R.id.bt_tq, "field 'btTq'", LinearLayout.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_md, "field 'btMd' and method 'onViewClicked'");
        target.btMd = Utils.castView(view, R.id.bt_md, "field 'btMd'", LinearLayout.class);
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_jc, "field 'btJc' and method 'onViewClicked'");
        target.btJc = Utils.castView(view, R.id.bt_jc, "field 'btJc'", LinearLayout.class);
        view2131230773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_tj, "field 'btTj' and method 'onViewClicked'");
        target.btTj = Utils.castView(view, R.id.bt_tj, "field 'btTj'", LinearLayout.class);
        view2131230792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every row shares one handler, so adding a row here needs a matching id case in
        // onViewClicked for the tap to do anything.
        view = Utils.findRequiredView(source, R.id.bt_tz, "field 'btTz' and method 'onViewClicked'");
        target.btTz = Utils.castView(view, R.id.bt_tz, "field 'btTz'", LinearLayout.class);
        view2131230795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_jc_time, "field 'btJcTime' and method 'onViewClicked'");
        target.btJcTime = Utils.castView(view, R.id.bt_jc_time, "field 'btJcTime'", LinearLayout.class);
        view2131230774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_xgfm, "field 'btXgfm' and method 'onViewClicked'");
        target.btXgfm = Utils.castView(view, R.id.bt_xgfm, "field 'btXgfm'", LinearLayout.class);
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_df, "field 'btDf' and method 'onViewClicked'");
        target.btDf = Utils.castView(view, R.id.bt_df, "field 'btDf'", LinearLayout.class);
        view2131230769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_bs, "field 'btBs' and method 'onViewClicked'");
        target.btBs = Utils.castView(view, R.id.bt_bs, "field 'btBs'", LinearLayout.class);
        view2131230766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ys, "field 'btYs' and method 'onViewClicked'");
        target.btYs = Utils.castView(view, R.id.bt_ys, "field 'btYs'", LinearLayout.class);
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Copies the target to a local before clearing the field. A second call therefore sees null
     * and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        StorageVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree once the binding is
        // cleared.
        target.btBack = null;
        target.viewVideo = null;
        target.tvPath = null;
        target.btTq = null;
        target.btMd = null;
        target.btJc = null;
        target.btTj = null;
        target.btTz = null;
        target.btJcTime = null;
        target.btXgfm = null;
        target.btDf = null;
        target.btBs = null;
        target.btYs = null;

        // Listeners are removed because each anonymous listener holds the target activity.
        // Detaching them stops the views from keeping the activity reachable.
        view2131230763.setOnClickListener(null);
        view2131230763 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
        view2131230773.setOnClickListener(null);
        view2131230773 = null;
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
        view2131230795.setOnClickListener(null);
        view2131230795 = null;
        view2131230774.setOnClickListener(null);
        view2131230774 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230769.setOnClickListener(null);
        view2131230769 = null;
        view2131230766.setOnClickListener(null);
        view2131230766 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
    }
}
