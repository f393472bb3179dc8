/*
 * Finds the required video_view under the root and assigns it to SignVideoAcitivty.videoView as a
 * FullScreenVideoView, throwing if it is missing or of another type. unbind nulls that field and
 * refuses a second call. The one-argument constructor uses the window's decor view, so it must run
 * after setContentView.
 */
package com.misatix.sikeplus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.view.FullScreenVideoView;

public class SignVideoAcitivty_ViewBinding implements Unbinder {
  private SignVideoAcitivty target;

  @UiThread
  public SignVideoAcitivty_ViewBinding(SignVideoAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignVideoAcitivty_ViewBinding(SignVideoAcitivty target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FullScreenVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignVideoAcitivty target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
