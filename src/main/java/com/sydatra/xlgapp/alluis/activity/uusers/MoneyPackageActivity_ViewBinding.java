/*
 * Connects MoneyPackageActivity to its layout. The constructor looks up each annotated view by id
 * and type-checks it into the activity's field. For the six clickable views it also installs a
 * listener that forwards to onViewClicked. Those six views are kept in private fields so unbind
 * can detach their listeners. unbind reverses everything and may run only once; after it the
 * activity's view fields are null, which is what the activity's network callbacks test before
 * touching the UI.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class MoneyPackageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private MoneyPackageActivity target;

  /**
   * Kept only so unbind can remove the listener from the back arrow; the other five view fields
   * below follow the same pattern.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewLlRecharge;

  private View viewLlDiaManager;

  private View viewLlIncome;

  private View viewLlCash;

  public MoneyPackageActivity_ViewBinding(MoneyPackageActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPackageActivity_ViewBinding(final MoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    viewLlRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dia_manager, "field 'llDiaManager' and method 'onViewClicked'");
    target.llDiaManager = Utils.castView(view, R.id.ll_dia_manager, "field 'llDiaManager'", LinearLayout.class);
    viewLlDiaManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'llCash' and method 'onViewClicked'");
    target.llCash = Utils.castView(view, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    viewLlCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyPackageActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvDiamondNum = null;
    target.tvMoney = null;
    target.llRecharge = null;
    target.llDiaManager = null;
    target.llIncome = null;
    target.llCash = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlRecharge.setOnClickListener(null);
    viewLlRecharge = null;
    viewLlDiaManager.setOnClickListener(null);
    viewLlDiaManager = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
    viewLlCash.setOnClickListener(null);
    viewLlCash = null;
  }
}
