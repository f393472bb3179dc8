/*
 * Binds HomeFragment's views from an inflated layout, routes clicks on its seven buttons to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each required view by
 * id, casts it into the fragment's field, keeps the button views for later and attaches a
 * debouncing click listener. unbind can succeed once: it clears the target, nulls every bound
 * field and removes each stored listener, and a second call throws IllegalStateException.
 */
package com.misatix.sikeplus.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatix.mylib.view.BannerView;
import com.misatix.mylib.view.CycleIndexView;
import com.misatix.sikeplus.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Each button view is kept apart from the fragment field, so unbind can still remove its
   * listener after the field is nulled.
   */
  private View btTiShipinView;
  private View btJianShipinView;
  private View btJianShichangView;
  private View btDaoShipinView;
  private View btBianShipinView;
  private View btYasuoShipinView;
  private View btFengmianView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view isn't a LinearLayout; the description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.bt_ti_shipin, "field 'btTiShipin' and method 'onViewClicked'");
    target.btTiShipin = Utils.castView(view, R.id.bt_ti_shipin, "field 'btTiShipin'", LinearLayout.class);
    btTiShipinView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jian_shipin, "field 'btJianShipin' and method 'onViewClicked'");
    target.btJianShipin = Utils.castView(view, R.id.bt_jian_shipin, "field 'btJianShipin'", LinearLayout.class);
    btJianShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jian_shichang, "field 'btJianShichang' and method 'onViewClicked'");
    target.btJianShichang = Utils.castView(view, R.id.bt_jian_shichang, "field 'btJianShichang'", LinearLayout.class);
    btJianShichangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dao_shipin, "field 'btDaoShipin' and method 'onViewClicked'");
    target.btDaoShipin = Utils.castView(view, R.id.bt_dao_shipin, "field 'btDaoShipin'", LinearLayout.class);
    btDaoShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bian_shipin, "field 'btBianShipin' and method 'onViewClicked'");
    target.btBianShipin = Utils.castView(view, R.id.bt_bian_shipin, "field 'btBianShipin'", LinearLayout.class);
    btBianShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yasuo_shipin, "field 'btYasuoShipin' and method 'onViewClicked'");
    target.btYasuoShipin = Utils.castView(view, R.id.bt_yasuo_shipin, "field 'btYasuoShipin'", LinearLayout.class);
    btYasuoShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner and its indicator have no click handler, so each is found and cast in one call
    // and not kept for unbind.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", BannerView.class);
    target.homeBannerIndex = Utils.findRequiredViewAsType(source, R.id.home_banner_index, "field 'homeBannerIndex'", CycleIndexView.class);
    view = Utils.findRequiredView(source, R.id.bt_fengmian, "field 'bt_fengmian' and method 'onViewClicked'");
    target.bt_fengmian = Utils.castView(view, R.id.bt_fengmian, "field 'bt_fengmian'", LinearLayout.class);
    btFengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind hit the
    // exception instead of touching the fragment again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so those fields
    // must not be used after unbind.
    target.btTiShipin = null;
    target.btJianShipin = null;
    target.btJianShichang = null;
    target.btDaoShipin = null;
    target.btBianShipin = null;
    target.btYasuoShipin = null;
    target.mBanner = null;
    target.homeBannerIndex = null;
    target.bt_fengmian = null;

    // Listeners are removed through the kept views, since the fragment's own fields were already
    // cleared above.
    btTiShipinView.setOnClickListener(null);
    btTiShipinView = null;
    btJianShipinView.setOnClickListener(null);
    btJianShipinView = null;
    btJianShichangView.setOnClickListener(null);
    btJianShichangView = null;
    btDaoShipinView.setOnClickListener(null);
    btDaoShipinView = null;
    btBianShipinView.setOnClickListener(null);
    btBianShipinView = null;
    btYasuoShipinView.setOnClickListener(null);
    btYasuoShipinView = null;
    btFengmianView.setOnClickListener(null);
    btFengmianView = null;
  }
}
