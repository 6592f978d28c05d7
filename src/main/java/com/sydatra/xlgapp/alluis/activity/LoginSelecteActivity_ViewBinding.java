/*
 * Connects the login-selection layout's views to LoginSelecteActivity fields and routes clicks on
 * five views to its onViewClicked method; unbind undoes both. The two-argument constructor finds
 * each required view under the given root, casts it to the field's type and attaches a listener to
 * every clickable one. The one-argument constructor uses the window's decor view as that root.
 * After unbind, the target's view fields are null, and a second unbind throws.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class LoginSelecteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private LoginSelecteActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener. tv_protocol and
   * tv_conceal have no target field, so these fields are the only references to them.
   */
  private View view2131298243;

  private View view2131298149;

  private View view2131297727;

  private View view2131298223;

  private View view2131297983;

  public LoginSelecteActivity_ViewBinding(LoginSelecteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSelecteActivity_ViewBinding(final LoginSelecteActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's lookup throws when the id is missing or the view has another type. The quoted
    // text names the field for that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.iv_image1_anmor = Utils.findRequiredViewAsType(source, R.id.iv_image1_anmor, "field 'iv_image1_anmor'", ImageView.class);
    target.iv_image2_anmor = Utils.findRequiredViewAsType(source, R.id.iv_image2_anmor, "field 'iv_image2_anmor'", ImageView.class);
    target.iv_image3_anmor = Utils.findRequiredViewAsType(source, R.id.iv_image3_anmor, "field 'iv_image3_anmor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_btn, "field 'tvRegisterBtn' and method 'onViewClicked'");
    target.tvRegisterBtn = Utils.castView(view, R.id.tv_register_btn, "field 'tvRegisterBtn'", TextView.class);
    view2131298243 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one's
    // re-enable has run. A quick double tap therefore starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tourist_btn, "field 'rlTouristBtn' and method 'onViewClicked'");
    target.rlTouristBtn = Utils.castView(view, R.id.rl_tourist_btn, "field 'rlTouristBtn'", LinearLayout.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; onViewClicked reads its state on each click.
    target.cbYinshitiaoli = Utils.findRequiredViewAsType(source, R.id.cb_yinshitiaoli, "field 'cbYinshitiaoli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131298223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal, "method 'onViewClicked'");
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSelecteActivity target = this.target;
    // This guard makes a second call fail instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.iv_image1_anmor = null;
    target.iv_image2_anmor = null;
    target.iv_image3_anmor = null;
    target.tvRegisterBtn = null;
    target.tvLoginBtn = null;
    target.rlTouristBtn = null;
    target.cbYinshitiaoli = null;

    // Listeners are removed through the saved view references because two of these views have no
    // target field to reach them by.
    view2131298243.setOnClickListener(null);
    view2131298243 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131298223.setOnClickListener(null);
    view2131298223 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
  }
}
