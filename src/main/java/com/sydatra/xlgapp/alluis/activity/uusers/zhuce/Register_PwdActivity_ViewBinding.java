/*
 * Wires Register_PwdActivity's fields and click handling to its inflated layout. The constructor
 * finds each view by id under the given root, casts it to the field's type and assigns it into the
 * activity. Four clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and those four views are kept so unbind can detach them. unbind nulls every bound
 * field and listener, and it can run only once.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class Register_PwdActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null marks bindings that are already cleared.
   */
  private Register_PwdActivity target;

  /**
   * These four view references are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View llConfirmView;

  private View tvProtocolView;

  private View tvConcealView;

  public Register_PwdActivity_ViewBinding(Register_PwdActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Register_PwdActivity_ViewBinding(final Register_PwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The view
    // found is then cast to the field's type and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every click wrapper forwards to the same onViewClicked, which switches on the view id. The
    // debouncing wrapper filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only a typed lookup and assignment.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
    target.tilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'tilPwd'", TextInputLayout.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_conceal, "field 'tvConceal' and method 'onViewClicked'");
    target.tvConceal = Utils.castView(view, R.id.tv_conceal, "field 'tvConceal'", TextView.class);
    tvConcealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register_PwdActivity target = this.target;
    // A second unbind throws instead of nulling fields of an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.glV0 = null;
    target.etPhone = null;
    target.tilPhone = null;
    target.view0 = null;
    target.etPwd = null;
    target.tilPwd = null;
    target.ivPwd = null;
    target.view1 = null;
    target.tvSure = null;
    target.llConfirm = null;
    target.tvAgree = null;
    target.tvProtocol = null;
    target.tvAnd = null;
    target.tvConceal = null;

    // Detaching the listeners means these views no longer hold the closures that refer back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvConcealView.setOnClickListener(null);
    tvConcealView = null;
  }
}
