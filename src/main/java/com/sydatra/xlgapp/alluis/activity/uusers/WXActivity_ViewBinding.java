/*
 * Binds WXActivity's annotated fields to views found under a root view, and wires the back and
 * save clicks to onViewClicked. unbind reverses this. The one-argument constructor uses the
 * activity's decor view, so the content view must be set before binding. Each lookup throws if the
 * id is missing or the view has the wrong type.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class WXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses this to detect bindings that are already cleared.
   */
  private WXActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener after the activity's fields are
   * nulled.
   */
  private View view7f090246;

  private View view7f0900b6;

  public WXActivity_ViewBinding(WXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXActivity_ViewBinding(final WXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // Drops repeat clicks that arrive before the main thread has handled the previous one. Both
    // click targets pass the view to onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvLookWx = Utils.findRequiredViewAsType(source, R.id.tv_look_wx, "field 'tvLookWx'", TextView.class);
    target.switchLookBtn = Utils.findRequiredViewAsType(source, R.id.switch_look_btn, "field 'switchLookBtn'", Switch.class);
    target.tvPayWx = Utils.findRequiredViewAsType(source, R.id.tv_pay_wx, "field 'tvPayWx'", TextView.class);
    target.switchPayBtn = Utils.findRequiredViewAsType(source, R.id.switch_pay_btn, "field 'switchPayBtn'", Switch.class);
    // Looked up as a plain View, so no cast is needed.
    target.vWxLine = Utils.findRequiredView(source, R.id.v_wx_line, "field 'vWxLine'");
    target.tvWxPrice = Utils.findRequiredViewAsType(source, R.id.tv_wx_price, "field 'tvWxPrice'", TextView.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    target.llWxBoy = Utils.findRequiredViewAsType(source, R.id.ll_wx_boy, "field 'llWxBoy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
  }

  @Override
  public void unbind() {
    WXActivity target = this.target;
    // Calling unbind twice fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.tvLookWx = null;
    target.switchLookBtn = null;
    target.tvPayWx = null;
    target.switchPayBtn = null;
    target.vWxLine = null;
    target.tvWxPrice = null;
    target.llWxPay = null;
    target.llWxBoy = null;
    target.btnSave = null;
    target.etWx = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // point back at the activity.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
