/*
 * Connects RegisterPayActivity's layout to that activity's fields and sends clicks on eight views
 * to its onViewClicked handler. It uses the same lookup, cast and listener steps as the other
 * binding classes. The private view* fields keep the clickable views so that unbind can remove
 * their listeners after it has cleared the activity's fields. The activity's layout must be set
 * before construction, and unbind may be called only once.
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

public class RegisterPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. It is the only way unbind can tell whether the
   * bindings are still live.
   */
  private RegisterPayActivity target;

  /**
   * Kept only so unbind can detach this view's listener. Each following view* field does the same
   * for one clickable id.
   */
  private View viewIvBack;

  private View viewIvWaiquan;

  private View viewIvNeiquan;

  private View viewIvShou;

  private View viewTvLianxiWomen;

  private View viewTvOmit;

  private View viewBtnPay;

  private View viewTvWhyPay;

  public RegisterPayActivity_ViewBinding(RegisterPayActivity target) {
    // Searches the window's decor view, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPayActivity_ViewBinding(final RegisterPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException. The quoted text only labels that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener drops a click arriving before its re-enable runs on the main thread,
    // so a double tap on back or pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopZi = Utils.findRequiredViewAsType(source, R.id.iv_top_zi, "field 'ivTopZi'", ImageView.class);
    target.ivBgTag = Utils.findRequiredViewAsType(source, R.id.iv_bg_tag, "field 'ivBgTag'", ImageView.class);
    // The field tvTitletag is filled from the tv_tab id. The field and the id have different
    // names, so a search for one will not find the other.
    target.tvTitletag = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTitletag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_waiquan, "field 'ivWaiquan' and method 'onViewClicked'");
    target.ivWaiquan = Utils.castView(view, R.id.iv_waiquan, "field 'ivWaiquan'", ImageView.class);
    viewIvWaiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_neiquan, "field 'ivNeiquan' and method 'onViewClicked'");
    target.ivNeiquan = Utils.castView(view, R.id.iv_neiquan, "field 'ivNeiquan'", ImageView.class);
    viewIvNeiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shou, "field 'ivShou' and method 'onViewClicked'");
    target.ivShou = Utils.castView(view, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    viewIvShou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianxi_women, "field 'tvLianxiWomen' and method 'onViewClicked'");
    target.tvLianxiWomen = Utils.castView(view, R.id.tv_lianxi_women, "field 'tvLianxiWomen'", TextView.class);
    viewTvLianxiWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_omit, "field 'tvOmit' and method 'onViewClicked'");
    target.tvOmit = Utils.castView(view, R.id.tv_omit, "field 'tvOmit'", TextView.class);
    viewTvOmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceRegister = Utils.findRequiredViewAsType(source, R.id.tv_price_register, "field 'tvPriceRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // btn_pay is cast to LinearLayout, not to Button, so the layout must declare it as a
    // LinearLayout or a subclass; castView throws otherwise.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", LinearLayout.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_why_pay, "field 'tvWhyPay' and method 'onViewClicked'");
    target.tvWhyPay = Utils.castView(view, R.id.tv_why_pay, "field 'tvWhyPay'", TextView.class);
    viewTvWhyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both images are display-only and are looked up and type-checked like the other fields.
    target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
    target.iv_zi_pay = Utils.findRequiredViewAsType(source, R.id.iv_zi_pay, "field 'iv_zi_pay'", ImageView.class);
  }

  /**
   * Clears the activity reference first, so a second call hits the null check and throws. It then
   * nulls all fourteen activity fields and detaches the eight listeners through the saved views.
   */
  @Override
  public void unbind() {
    RegisterPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTopZi = null;
    target.ivBgTag = null;
    target.tvTitletag = null;
    target.ivWaiquan = null;
    target.ivNeiquan = null;
    target.ivShou = null;
    target.tvLianxiWomen = null;
    target.tvOmit = null;
    target.tvPriceRegister = null;
    target.btnPay = null;
    target.tvWhyPay = null;
    target.iv_image_bg = null;
    target.iv_zi_pay = null;

    // The listener still references the activity, so it is removed before the saved view is
    // dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvWaiquan.setOnClickListener(null);
    viewIvWaiquan = null;
    viewIvNeiquan.setOnClickListener(null);
    viewIvNeiquan = null;
    viewIvShou.setOnClickListener(null);
    viewIvShou = null;
    viewTvLianxiWomen.setOnClickListener(null);
    viewTvLianxiWomen = null;
    viewTvOmit.setOnClickListener(null);
    viewTvOmit = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewTvWhyPay.setOnClickListener(null);
    viewTvWhyPay = null;
  }
}
