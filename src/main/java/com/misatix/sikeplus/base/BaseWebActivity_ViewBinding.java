/*
 * ButterKnife binding for BaseWebActivity: the constructor finds the three required views in the
 * source view, assigns them to the activity's fields, and sends back-button clicks to
 * onViewClicked through a debouncing listener; unbind undoes all of this.
 */
package com.misatix.sikeplus.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View btBackView;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // With only the activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this text in the message.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    btBackView = view;
    // The debouncing listener drops extra clicks that arrive right after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.webView = null;

    // Removes the listener so the view no longer refers back to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
