/*
 * Butter Knife–style binder: the constructor finds two required views under the given root and
 * assigns them to AdvActivity's advIv and tv. unbind nulls both fields and can run only once.
 * findRequiredViewAsType throws if an id is missing or has another type, so the layout must
 * contain both views.
 */
package com.misatix.sikeplus.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;

/**
 * Fills AdvActivity's picture and skip text. AdvActivity sets the skip click itself.
 */
public class AdvActivity_ViewBinding implements Unbinder {
  private AdvActivity target;

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target, View source) {
    this.target = target;

    target.advIv = Utils.findRequiredViewAsType(source, R.id.adv_iv, "field 'advIv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advIv = null;
    target.tv = null;
  }
}
