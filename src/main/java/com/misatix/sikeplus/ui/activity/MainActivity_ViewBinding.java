/*
 * Connects MainActivity's annotated fields to views in its layout and sends clicks on the three
 * tab views to onViewClicked, in the form ButterKnife's binder uses. The constructor looks up each
 * required view and casts it. It also keeps the three clickable views in fields, so that unbind
 * can later clear their listeners and null the activity's references.
 */
package com.misatix.sikeplus.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.mylib.view.NoScrollViewPager;
import com.misatix.sikeplus.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230919;

  private View view2131230918;

  private View view2131230920;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", NoScrollViewPager.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // findRequiredView fails with a message naming this field and method if the id is absent, so a
    // layout without this tab stops binding at this point.
    view = Utils.findRequiredView(source, R.id.main_tab_one, "field 'mainTabOne' and method 'onViewClicked'");
    target.mainTabOne = Utils.castView(view, R.id.main_tab_one, "field 'mainTabOne'", LinearLayout.class);
    view2131230919 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_my, "field 'mainTabMy' and method 'onViewClicked'");
    target.mainTabMy = Utils.castView(view, R.id.main_tab_my, "field 'mainTabMy'", LinearLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_tab_teach, "field 'mainTabTeach' and method 'onViewClicked'");
    target.mainTabTeach = Utils.castView(view, R.id.main_tab_teach, "field 'mainTabTeach'", LinearLayout.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainBox = Utils.findRequiredViewAsType(source, R.id.main_box, "field 'mainBox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
    target.line = null;
    target.mainTabOne = null;
    target.mainTabMy = null;
    target.mainTab = null;
    target.mainTabTeach = null;
    target.mainBox = null;

    // Removing the listeners stops the anonymous click classes from keeping the activity reachable
    // through these views.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
  }
}
