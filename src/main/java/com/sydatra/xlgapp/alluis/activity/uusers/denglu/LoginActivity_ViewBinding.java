/*
 * Binds LoginActivity's annotated fields and click handler to the views of its layout, and removes
 * those bindings on unbind. The constructor finds each id within source, casts the view to the
 * field's type and assigns it to the target, failing if a required view is missing or has the
 * wrong type. Six clickable views also get a debouncing listener that forwards to onViewClicked,
 * and each is kept in a view field so unbind can remove its listener. unbind sets every bound
 * field and listener reference to null and refuses a second call.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.denglu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private LoginActivity target;

  /**
   * The six view fields hold, in order, the iv_back, tv_send_code, ll_confirm, tv_forgetpwd,
   * tv_register and rl_lianxiwom views, so unbind can detach each listener.
   */
  private View view7f090246;

  private View view7f0907d4;

  private View view7f09035f;

  private View view7f09070b;

  private View view7f0907c2;

  private View view7f0905ad;

  /**
   * Binds against the window's decor view, so any id in the activity's content can be found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the quoted
    // description; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // DebouncingOnClickListener ignores repeat clicks that come too soon after one it has passed
    // on, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    target.tilCode = Utils.findRequiredViewAsType(source, R.id.til_code, "field 'tilCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0907d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCodeSend = Utils.findRequiredViewAsType(source, R.id.rl_code_send, "field 'rlCodeSend'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
    target.tilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'tilPwd'", TextInputLayout.class);
    target.llOllAs = Utils.findRequiredViewAsType(source, R.id.ll_oll_as, "field 'llOllAs'", LinearLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onViewClicked'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    view7f09070b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterTag = Utils.findRequiredViewAsType(source, R.id.tv_register_tag, "field 'tvRegisterTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvtag = Utils.findRequiredViewAsType(source, R.id.tvtag, "field 'tvtag'", TextView.class);
    target.tvDengluTag = Utils.findRequiredViewAsType(source, R.id.tv_denglu_tag, "field 'tvDengluTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lianxiwom, "field 'rlLianxiwom' and method 'onViewClicked'");
    target.rlLianxiwom = Utils.castView(view, R.id.rl_lianxiwom, "field 'rlLianxiwom'", RelativeLayout.class);
    view7f0905ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, callbacks in LoginActivity that check tvSendCode or tvDengluTag
    // stop before touching views.
    target.ivBack = null;
    target.tvTab = null;
    target.glV0 = null;
    target.etPhone = null;
    target.tilPhone = null;
    target.etCode = null;
    target.tilCode = null;
    target.tvSendCode = null;
    target.rlCodeSend = null;
    target.etPwd = null;
    target.tilPwd = null;
    target.llOllAs = null;
    target.tvSure = null;
    target.llConfirm = null;
    target.tvForgetpwd = null;
    target.tvRegisterTag = null;
    target.tvRegister = null;
    target.tvtag = null;
    target.tvDengluTag = null;
    target.rlLianxiwom = null;

    // Listeners are removed before the view references are dropped, so later clicks on these views
    // no longer reach the activity.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907d4.setOnClickListener(null);
    view7f0907d4 = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f09070b.setOnClickListener(null);
    view7f09070b = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
  }
}
