/*
 * Connects VipShopActivity's layout to its fields. The constructor finds thirty-six views by id,
 * type-checks and stores each, and attaches click listeners to twelve of them, each forwarding the
 * clicked view to onViewClicked. Those twelve are also held in private fields so that unbind,
 * after nulling every activity field, can still detach their listeners. Lookups run in the order
 * the fields are assigned, and the first missing or mistyped view stops construction with an
 * exception, leaving later fields unset.
 */
package com.sydatra.xlgapp.alluis.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;

public class VipShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private VipShopActivity target;

  /**
   * The twelve clickable views, kept separately because the matching activity fields are nulled
   * before the listeners are removed.
   */
  private View viewIvBack;

  private View viewTv1;

  private View viewTvPrice2;

  private View viewTvPrice21;

  private View viewTvPrice30;

  private View viewTvPrice301;

  private View viewTvPrice90;

  private View viewTvPrice901;

  private View viewTvPrice180;

  private View viewTvPrice365;

  private View viewTvCustomer;

  private View viewTvLook;

  /**
   * The decor view is the search root, so this must run after the activity has set its content
   * view.
   */
  public VipShopActivity_ViewBinding(VipShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for binding against a view other than the window's decor view.
   */
  public VipShopActivity_ViewBinding(final VipShopActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back throws with the quoted field and method names; a view that is not an
    // ImageView fails the cast check.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores a click that follows a handled one before the main thread has
    // run again; it passes the view unchanged, so onViewClicked must branch on view ids across all
    // twelve sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHead is typed as MyRoundImageView, so the layout must declare that class for the typed
    // lookup to succeed.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyRoundImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    // Of tv0 and tv1, only tv1 gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    // Price views come in pairs such as tvPrice2 and tvPrice21; each price view is clickable,
    // while its tvDay and ivDay neighbours are fields only.
    view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
    target.tvPrice2 = Utils.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    viewTvPrice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    // ivBuyVip sits between the 2 and 21 rows but has no listener.
    target.ivBuyVip = Utils.findRequiredViewAsType(source, R.id.iv_buy_vip, "field 'ivBuyVip'", ImageView.class);
    target.tvDay21 = Utils.findRequiredViewAsType(source, R.id.tv_day21, "field 'tvDay21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price21, "field 'tvPrice21' and method 'onViewClicked'");
    target.tvPrice21 = Utils.castView(view, R.id.tv_price21, "field 'tvPrice21'", TextView.class);
    viewTvPrice21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay21 = Utils.findRequiredViewAsType(source, R.id.iv_day21, "field 'ivDay21'", ImageView.class);
    target.tvDay30 = Utils.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
    // The 30 and 301 pair repeat that shape: two separate listeners, both ending in the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
    target.tvPrice30 = Utils.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
    viewTvPrice30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay30 = Utils.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
    target.tvDay301 = Utils.findRequiredViewAsType(source, R.id.tv_day301, "field 'tvDay301'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price301, "field 'tvPrice301' and method 'onViewClicked'");
    target.tvPrice301 = Utils.castView(view, R.id.tv_price301, "field 'tvPrice301'", TextView.class);
    viewTvPrice301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay301 = Utils.findRequiredViewAsType(source, R.id.iv_day301, "field 'ivDay301'", ImageView.class);
    target.tvDay90 = Utils.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
    target.tvPrice90 = Utils.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
    viewTvPrice90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMonth3, tvMonth6 and tvMonth12 are bound without listeners alongside the 90, 180 and 365
    // rows.
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.ivDay90 = Utils.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
    target.tvDay901 = Utils.findRequiredViewAsType(source, R.id.tv_day901, "field 'tvDay901'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price901, "field 'tvPrice901' and method 'onViewClicked'");
    target.tvPrice901 = Utils.castView(view, R.id.tv_price901, "field 'tvPrice901'", TextView.class);
    viewTvPrice901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay901 = Utils.findRequiredViewAsType(source, R.id.iv_day901, "field 'ivDay901'", ImageView.class);
    // The 180 and 365 rows have a single price view each, unlike the paired rows above.
    target.tvDay180 = Utils.findRequiredViewAsType(source, R.id.tv_day180, "field 'tvDay180'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price180, "field 'tvPrice180' and method 'onViewClicked'");
    target.tvPrice180 = Utils.castView(view, R.id.tv_price180, "field 'tvPrice180'", TextView.class);
    viewTvPrice180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth6 = Utils.findRequiredViewAsType(source, R.id.tv_month_6, "field 'tvMonth6'", TextView.class);
    target.ivDay180 = Utils.findRequiredViewAsType(source, R.id.iv_day180, "field 'ivDay180'", ImageView.class);
    target.tvDay365 = Utils.findRequiredViewAsType(source, R.id.tv_day365, "field 'tvDay365'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price365, "field 'tvPrice365' and method 'onViewClicked'");
    target.tvPrice365 = Utils.castView(view, R.id.tv_price365, "field 'tvPrice365'", TextView.class);
    viewTvPrice365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth12 = Utils.findRequiredViewAsType(source, R.id.tv_month_12, "field 'tvMonth12'", TextView.class);
    target.ivDay365 = Utils.findRequiredViewAsType(source, R.id.iv_day365, "field 'ivDay365'", ImageView.class);
    // llDuihuan is bound as a field only and gets no listener.
    target.llDuihuan = Utils.findRequiredViewAsType(source, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
    // tvCustomer and tvLook close the list of clickable views; once the constructor returns, all
    // thirty-six fields are non-null.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipShopActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled on the first; the
    // local copy keeps the activity reachable for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-six fields lets the views go with the activity; code reading them after
    // unbind sees null.
    target.ivBack = null;
    target.ivHead = null;
    target.tvType = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tvDay2 = null;
    target.tvPrice2 = null;
    target.ivDay2 = null;
    target.ivBuyVip = null;
    target.tvDay21 = null;
    target.tvPrice21 = null;
    target.ivDay21 = null;
    target.tvDay30 = null;
    target.tvPrice30 = null;
    target.ivDay30 = null;
    target.tvDay301 = null;
    target.tvPrice301 = null;
    target.ivDay301 = null;
    target.tvDay90 = null;
    target.tvPrice90 = null;
    target.tvMonth3 = null;
    target.ivDay90 = null;
    target.tvDay901 = null;
    target.tvPrice901 = null;
    target.ivDay901 = null;
    target.tvDay180 = null;
    target.tvPrice180 = null;
    target.tvMonth6 = null;
    target.ivDay180 = null;
    target.tvDay365 = null;
    target.tvPrice365 = null;
    target.tvMonth12 = null;
    target.ivDay365 = null;
    target.llDuihuan = null;
    target.tvCustomer = null;
    target.tvLook = null;

    // Listeners are removed through the kept views because each holds the activity; the kept
    // references are then dropped too, leaving this object empty.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTvPrice2.setOnClickListener(null);
    viewTvPrice2 = null;
    viewTvPrice21.setOnClickListener(null);
    viewTvPrice21 = null;
    viewTvPrice30.setOnClickListener(null);
    viewTvPrice30 = null;
    viewTvPrice301.setOnClickListener(null);
    viewTvPrice301 = null;
    viewTvPrice90.setOnClickListener(null);
    viewTvPrice90 = null;
    viewTvPrice901.setOnClickListener(null);
    viewTvPrice901 = null;
    viewTvPrice180.setOnClickListener(null);
    viewTvPrice180 = null;
    viewTvPrice365.setOnClickListener(null);
    viewTvPrice365 = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
  }
}
