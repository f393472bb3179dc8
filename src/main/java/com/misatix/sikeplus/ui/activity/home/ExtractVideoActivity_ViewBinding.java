/*
 * Connects ExtractVideoActivity's annotated fields and click handler to views in its layout, as
 * ButterKnife.bind in onCreate requires. The constructor looks up each view by id and fails if the
 * view is missing or of the wrong type. It routes clicks on the back and extract buttons to
 * onViewClicked through debouncing listeners. The two clickable views are kept so unbind can
 * remove their listeners. unbind clears every bound field and may run only once.
 */
package com.misatix.sikeplus.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.view.FullScreenVideoView;

public class ExtractVideoActivity_ViewBinding implements Unbinder {
  private ExtractVideoActivity target;

  /**
   * Holds the bt_back view after binding so unbind can detach its click listener.
   */
  private View view2131230763;

  private View view2131230791;

  @UiThread
  public ExtractVideoActivity_ViewBinding(ExtractVideoActivity target) {
    // Uses the window's decor view as the lookup root, so every bound view must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractVideoActivity_ViewBinding(final ExtractVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    view2131230763 = view;
    // Forwards to onViewClicked, which switches on the clicked view's id to choose between
    // finishing and extracting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_tiqu, "field 'btTiqu' and method 'onViewClicked'");
    target.btTiqu = Utils.castView(view, R.id.bt_tiqu, "field 'btTiqu'", TextView.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPingtai = Utils.findRequiredViewAsType(source, R.id.rv_pingtai, "field 'rvPingtai'", RecyclerView.class);
    target.rlZc = Utils.findRequiredViewAsType(source, R.id.rl_zc, "field 'rlZc'", RelativeLayout.class);
    target.tvWentiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wenti_title, "field 'tvWentiTitle'", TextView.class);
    target.rvWenti = Utils.findRequiredViewAsType(source, R.id.rv_wenti, "field 'rvWenti'", RecyclerView.class);
    target.rlWenti = Utils.findRequiredViewAsType(source, R.id.rl_wenti, "field 'rlWenti'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractVideoActivity target = this.target;
    // target is set to null just below, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.etUrl = null;
    target.btTiqu = null;
    target.tvTitle = null;
    target.rvPingtai = null;
    target.rlZc = null;
    target.tvWentiTitle = null;
    target.rvWenti = null;
    target.rlWenti = null;
    target.videoView = null;
    target.rlVideo = null;

    // Removing the listeners stops these views from referring to the activity through their click
    // callbacks.
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
