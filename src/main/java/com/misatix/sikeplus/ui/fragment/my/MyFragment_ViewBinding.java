/*
 * Connects MyFragment to its layout. The constructor looks up each annotated view inside the given
 * root and writes it into the fragment's field; for the seven clickable rows it also installs a
 * listener that forwards to onViewClicked. unbind reverses all of this and may run only once per
 * binding. After unbind the fragment's bound fields are null, so nothing may use them until a new
 * binding is made.
 */
package com.misatix.sikeplus.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.misatix.sikeplus.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target is what marks the binding as already released.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's own
   * field has been nulled.
   */
  private View heardClickView;
  private View qianClickView;
  private View shareClickView;
  private View kefuClickView;
  private View seetingClickView;
  private View urseYinsiClickView;
  private View yinsiClickView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from source or the view has another type, so a
    // layout change fails at bind time instead of as a later null.
    target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
    target.myTvId = Utils.findRequiredViewAsType(source, R.id.my_tv_id, "field 'myTvId'", TextView.class);
    target.myIvPhoto = Utils.findRequiredViewAsType(source, R.id.my_iv_photo, "field 'myIvPhoto'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_heardss, "field 'btHeard' and method 'onViewClicked'");
    target.btHeard = Utils.castView(view, R.id.bt_heardss, "field 'btHeard'", LinearLayout.class);
    heardClickView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the main thread has
    // run the re-enable posted by the previous click, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qian, "field 'btQian' and method 'onViewClicked'");
    target.btQian = Utils.castView(view, R.id.bt_qian, "field 'btQian'", LinearLayout.class);
    qianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kefu, "field 'btKefu' and method 'onViewClicked'");
    target.btKefu = Utils.castView(view, R.id.bt_kefu, "field 'btKefu'", LinearLayout.class);
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_seeting, "field 'btSeeting' and method 'onViewClicked'");
    target.btSeeting = Utils.castView(view, R.id.bt_seeting, "field 'btSeeting'", LinearLayout.class);
    seetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_urse_yinsi, "field 'btUrseYinsi' and method 'onViewClicked'");
    target.btUrseYinsi = Utils.castView(view, R.id.bt_urse_yinsi, "field 'btUrseYinsi'", LinearLayout.class);
    urseYinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yinsi, "field 'btYinsi' and method 'onViewClicked'");
    target.btYinsi = Utils.castView(view, R.id.bt_yinsi, "field 'btYinsi'", LinearLayout.class);
    yinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_login is bound without a click listener, so it has no entry among the stored click views.
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be nulled before the fragment is cleared, so a
    // second call fails fast with the exception below.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old view tree once its view is gone.
    target.myTvName = null;
    target.myTvId = null;
    target.myIvPhoto = null;
    target.btHeard = null;
    target.btQian = null;
    target.btShare = null;
    target.btKefu = null;
    target.btSeeting = null;
    target.btUrseYinsi = null;
    target.btYinsi = null;
    target.ll_login = null;

    // The anonymous listeners capture target, so each one is removed from its view; otherwise a
    // view that is still referenced would keep the fragment reachable.
    heardClickView.setOnClickListener(null);
    heardClickView = null;
    qianClickView.setOnClickListener(null);
    qianClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    seetingClickView.setOnClickListener(null);
    seetingClickView = null;
    urseYinsiClickView.setOnClickListener(null);
    urseYinsiClickView = null;
    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
  }
}
