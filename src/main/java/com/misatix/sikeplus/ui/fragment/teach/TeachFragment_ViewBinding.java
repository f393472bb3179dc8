/*
 * Binds TeachFragment's rlQu field to the rl_qu view under the given root, and clears it on
 * unbind.
 */
package com.misatix.sikeplus.ui.fragment.teach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;

public class TeachFragment_ViewBinding implements Unbinder {
  private TeachFragment target;

  @UiThread
  public TeachFragment_ViewBinding(TeachFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rl_qu view of type RecyclerView.
    target.rlQu = Utils.findRequiredViewAsType(source, R.id.rl_qu, "field 'rlQu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind call throws.
    this.target = null;

    target.rlQu = null;
  }
}
