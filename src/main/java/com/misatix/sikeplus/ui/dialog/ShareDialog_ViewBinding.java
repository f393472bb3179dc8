/*
 * Connects ShareDialog's five views to its fields and routes their clicks to onViewClicked. The
 * constructor finds each required view by id, casts it into the matching target field, and keeps
 * its own reference to it. It then installs a DebouncingOnClickListener on that view. unbind
 * reverses this by clearing the target's fields, removing each listener and dropping the stored
 * views. unbind may run only once per binding.
 */
package com.misatix.sikeplus.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ShareDialog target;

  /**
   * Kept separately from the target's fields so unbind can still reach each view after clearing
   * them.
   */
  private View viewWeiPengyou;

  private View viewWeiXin;

  private View viewQqLiao;

  private View viewQqKong;

  private View viewTvQuxiao;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The message names the field and
    // method that needed it, which helps when a layout id changes.
    view = Utils.findRequiredView(source, R.id.wei_pengyou, "field 'weiPengyou' and method 'onViewClicked'");
    target.weiPengyou = Utils.castView(view, R.id.wei_pengyou, "field 'weiPengyou'", LinearLayout.class);
    viewWeiPengyou = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread. This keeps a double tap from starting two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_xin, "field 'weiXin' and method 'onViewClicked'");
    target.weiXin = Utils.castView(view, R.id.wei_xin, "field 'weiXin'", LinearLayout.class);
    viewWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_liao, "field 'qqLiao' and method 'onViewClicked'");
    target.qqLiao = Utils.castView(view, R.id.qq_liao, "field 'qqLiao'", LinearLayout.class);
    viewQqLiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_kong, "field 'qqKong' and method 'onViewClicked'");
    target.qqKong = Utils.castView(view, R.id.qq_kong, "field 'qqKong'", LinearLayout.class);
    viewQqKong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    // Cancel is cast to TextView and the four share rows to LinearLayout. castView throws if the
    // layout uses a different view type.
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    viewTvQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiPengyou = null;
    target.weiXin = null;
    target.qqLiao = null;
    target.qqKong = null;
    target.tvQuxiao = null;

    // Removing the listeners stops the views from holding on to the dialog through the anonymous
    // click handlers.
    viewWeiPengyou.setOnClickListener(null);
    viewWeiPengyou = null;
    viewWeiXin.setOnClickListener(null);
    viewWeiXin = null;
    viewQqLiao.setOnClickListener(null);
    viewQqLiao = null;
    viewQqKong.setOnClickListener(null);
    viewQqKong = null;
    viewTvQuxiao.setOnClickListener(null);
    viewTvQuxiao = null;
  }
}
