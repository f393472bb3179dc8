/*
 * Connects SettingActivity's six annotated fields and its onViewClicked handler to the inflated
 * layout for ButterKnife.bind. Four views are clickable (back, feedback, clear cache, logout).
 * Each of these is stored both in the activity and in a field here, and gets a debouncing listener
 * that forwards to onViewClicked. The two text views, version and cache size, are only looked up
 * and cast. unbind detaches the four listeners, clears every field and refuses a second call.
 */
package com.misatix.sikeplus.ui.activity.my;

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

/**
 * Keeps the clickable views itself because the activity's fields are nulled during unbind before
 * the listeners are detached.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btBackView;

  private View btYijianView;

  private View btClearView;

  private View btTuiLoginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this constructor needs setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the description string when the id is absent from
    // activity_setting, so renaming a layout id means updating it here as well.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yijian, "field 'btYijian' and method 'onViewClicked'");
    target.btYijian = Utils.castView(view, R.id.bt_yijian, "field 'btYijian'", LinearLayout.class);
    btYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBanben and tvHuancun take no click handler, so no view reference is kept for them.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onViewClicked'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", LinearLayout.class);
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tui_login, "field 'btTuiLogin' and method 'onViewClicked'");
    target.btTuiLogin = Utils.castView(view, R.id.bt_tui_login, "field 'btTuiLogin'", TextView.class);
    btTuiLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means the bindings were already cleared; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.btYijian = null;
    target.tvBanben = null;
    target.tvHuancun = null;
    target.btClear = null;
    target.btTuiLogin = null;

    // Listeners are removed before the stored views are dropped, so none of the four views can
    // call onViewClicked on a released activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btYijianView.setOnClickListener(null);
    btYijianView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
    btTuiLoginView.setOnClickListener(null);
    btTuiLoginView = null;
  }
}
