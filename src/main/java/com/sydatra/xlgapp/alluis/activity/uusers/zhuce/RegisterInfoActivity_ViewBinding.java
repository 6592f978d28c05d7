/*
 * Wires RegisterInfoActivity's annotated views. The constructor finds each view in the source view
 * and stores it on the target's fields. Clicks on the back button, the photo and the register row
 * go to onViewClicked through debouncing listeners. unbind clears the fields and those three
 * listeners, and it can succeed only once.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.zhuce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private RegisterInfoActivity target;

  /**
   * These click views are kept only so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivHeadRealView;

  private View llRegisterView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, which
    // cuts down on double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_zhenren_tag = Utils.findRequiredViewAsType(source, R.id.iv_zhenren_tag, "field 'iv_zhenren_tag'", ImageView.class);
    target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_real, "field 'ivHeadReal' and method 'onViewClicked'");
    target.ivHeadReal = Utils.castView(view, R.id.iv_head_real, "field 'ivHeadReal'", MyRoundImageView.class);
    ivHeadRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_zhenren_tag = null;
    target.glV0 = null;
    target.tvSex = null;
    target.ivHeadReal = null;
    target.tvFinish = null;
    target.llRegister = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeadRealView.setOnClickListener(null);
    ivHeadRealView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
  }
}
