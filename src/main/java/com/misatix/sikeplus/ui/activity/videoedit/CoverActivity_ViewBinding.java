/*
 * Finds six required views under the root and assigns them to CoverActivity's fields: bt_back,
 * video_view as ZVideoView, tv_time, sb_time as SeekBar, bt_save, and iv_cover. bt_back and
 * bt_save each get a DebouncingOnClickListener that calls target.onViewClicked. Their view
 * references are kept here, so unbind can remove the listeners after it nulls all six fields. A
 * second unbind throws.
 */
package com.misatix.sikeplus.ui.activity.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.ui.videovIew.ZVideoView;

/**
 * Binds CoverActivity's views; bt_back and bt_save go to onViewClicked.
 */
public class CoverActivity_ViewBinding implements Unbinder {
  private CoverActivity target;

  private View btBackView;

  /**
   * Kept so unbind can detach bt_save's listener, which captures target.
   */
  private View btSaveView;

  @UiThread
  public CoverActivity_ViewBinding(CoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  @UiThread
  public CoverActivity_ViewBinding(final CoverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    btBackView = view;
    // The debouncing listener drops a click that follows another before the next frame, so one
    // double tap cannot start two ffmpeg saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout entry must be a ZVideoView. A plain VideoView would fail the type check.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", ZVideoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The seek bar has no listener here. CoverActivity attaches its own in onCreate.
    target.sbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sbTime'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", TextView.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.videoView = null;
    target.tvTime = null;
    target.sbTime = null;
    target.btSave = null;
    target.ivCover = null;

    // The listeners are cleared through the kept references because target's fields are already
    // null.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
