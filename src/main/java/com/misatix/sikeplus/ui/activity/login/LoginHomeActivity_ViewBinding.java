/*
 * Finds bt_back and bt_qq under the root, casts them to ImageView and TextView, and stores them in
 * LoginHomeActivity's fields. Each view gets a DebouncingOnClickListener that calls
 * target.onViewClicked. The view references are also kept here, so unbind can detach the listeners
 * after clearing the activity's fields.
 */
package com.misatix.sikeplus.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;

/**
 * Binds the login screen; both of its buttons go to onViewClicked.
 */
public class LoginHomeActivity_ViewBinding implements Unbinder {
  private LoginHomeActivity target;

  /**
   * Held so unbind can remove the click listener. That listener captures target.
   */
  private View btBackView;

  private View btQqView;

  @UiThread
  public LoginHomeActivity_ViewBinding(LoginHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginHomeActivity_ViewBinding(final LoginHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    btBackView = view;
    // Butter Knife's debouncing listener drops a click that follows another before the next frame,
    // so a double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qq, "field 'btQq' and method 'onViewClicked'");
    target.btQq = Utils.castView(view, R.id.bt_qq, "field 'btQq'", TextView.class);
    btQqView = view;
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
    LoginHomeActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.btQq = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btQqView.setOnClickListener(null);
    btQqView = null;
  }
}
