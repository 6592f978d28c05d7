/*
 * Connects a CashActivity to its layout: each view is found by id under a root view, cast to its
 * declared type and stored in the activity's field. Five of them (back icon, right-hand title
 * text, both account checkboxes and the cash button) get click listeners that all forward to the
 * activity's onViewClicked, which tells them apart by view id. The view7f fields keep those five
 * views so unbind can detach their listeners. unbind may run only once, and afterward the
 * activity's view fields are null.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CashActivity target;

  /**
   * Back icon kept only so unbind can clear its click listener; the other view7f fields below do
   * the same for their clickable views.
   */
  private View view7f090246;

  private View view7f0907c8;

  private View view7f0900d0;

  private View view7f0900d3;

  private View view7f0900a1;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this constructor runs.
   */
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, and castView throws when the
    // view is not the stated type; the quoted strings name the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // The anonymous listener captures the final target, so the view references the activity until
    // unbind removes the listener; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tixian_bili = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tv_tixian_bili'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAliNum = Utils.findRequiredViewAsType(source, R.id.tv_aliNum, "field 'tvAliNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_ali_tag, "field 'cbAliTag' and method 'onViewClicked'");
    target.cbAliTag = Utils.castView(view, R.id.cb_ali_tag, "field 'cbAliTag'", CheckBox.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_card_tag, "field 'cbCardTag' and method 'onViewClicked'");
    target.cbCardTag = Utils.castView(view, R.id.cb_card_tag, "field 'cbCardTag'", CheckBox.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onViewClicked'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // The first call cleared target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.tv_tixian_bili = null;
    target.ivBarLine = null;
    target.tvCashNum = null;
    target.tvName = null;
    target.tvAliNum = null;
    target.cbAliTag = null;
    target.tvCardNum = null;
    target.cbCardTag = null;
    target.btnCash = null;

    // Clearing each listener drops the view's reference to the activity, and nulling the field
    // drops this object's reference to the view.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
