/*
 * Binds SignActivity's layout. Fourteen views are looked up under the root and assigned to the
 * activity's fields: seven ImageViews iv1 to iv7, the haveSignDay and needSignDay texts, the
 * rlJianli RecyclerView, tipMsg, ruleList, and the two clickable views bt_back and bt_sign. Only
 * those two clickable views get DebouncingOnClickListeners, and each listener calls
 * target.onViewClicked. unbind clears every field, then removes both listeners through the view
 * references kept here, and throws if it is called a second time.
 */
package com.misatix.sikeplus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.sikeplus.R;

/**
 * Binds SignActivity's views; bt_back and bt_sign go to onViewClicked.
 */
public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Kept only so unbind can detach bt_back's listener after the activity's field is nulled.
   */
  private View btBackView;

  private View btSignView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the two anonymous listeners capture it.
   */
  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is of another
    // type. The layout must therefore hold every id used below.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv1 to iv7 are plain ImageViews with no listener. The activity decides what they show.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.haveSignDay = Utils.findRequiredViewAsType(source, R.id.have_sign_day, "field 'haveSignDay'", TextView.class);
    target.needSignDay = Utils.findRequiredViewAsType(source, R.id.need_sign_day, "field 'needSignDay'", TextView.class);
    // Assigned as a RecyclerView, so the rl_jianli layout entry must be one.
    target.rlJianli = Utils.findRequiredViewAsType(source, R.id.rl_jianli, "field 'rlJianli'", RecyclerView.class);
    // bt_sign is the second view whose clicks go to onViewClicked, next to bt_back.
    view = Utils.findRequiredView(source, R.id.bt_sign, "field 'btSign' and method 'onViewClicked'");
    target.btSign = Utils.castView(view, R.id.bt_sign, "field 'btSign'", TextView.class);
    btSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipMsg = Utils.findRequiredViewAsType(source, R.id.tip_msg, "field 'tipMsg'", TextView.class);
    target.ruleList = Utils.findRequiredViewAsType(source, R.id.rule_list, "field 'ruleList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the two clickable ones.
    target.btBack = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.haveSignDay = null;
    target.needSignDay = null;
    target.rlJianli = null;
    target.btSign = null;
    target.tipMsg = null;
    target.ruleList = null;

    // Listeners are removed last, through the kept view references, because the activity fields
    // are already null at this point.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSignView.setOnClickListener(null);
    btSignView = null;
  }
}
