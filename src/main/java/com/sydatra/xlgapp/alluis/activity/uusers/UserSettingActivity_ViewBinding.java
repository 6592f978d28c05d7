/*
 * Connects the settings screen's layout to UserSettingActivity: the constructor looks up each view
 * by id in the given root, stores it in the activity's package-visible fields, and routes clicks
 * from nine views to the activity's single onViewClicked, which tells them apart by view id. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind may run only once; afterwards the activity's view fields are null, and code that
 * still reads them will fail.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private UserSettingActivity target;

  /**
   * Fields like this one hold each clickable view so unbind can still clear its listener after the
   * activity's field has been nulled; the logout row has no activity field at all and is reachable
   * only through its field here.
   */
  private View viewIvBack;

  private View viewClModifyPwd;

  private View viewClClear;

  private View viewClCancelPhone;

  private View viewClAbout;

  private View viewClProposal;

  private View viewClMessage;

  private View viewTvRight;

  private View viewLlLoginout;

  /**
   * Binds against the activity's whole window decor view, so the activity's layout must already be
   * set before this constructor runs, or the required lookups throw.
   */
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from the
    // description text when the id is absent from source, so a layout missing any of these ids
    // fails here at bind time instead of later with a null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call; a different widget
    // type in the layout throws here.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_modify_pwd, "field 'clModifyPwd' and method 'onViewClicked'");
    target.clModifyPwd = Utils.castView(view, R.id.cl_modify_pwd, "field 'clModifyPwd'", ConstraintLayout.class);
    viewClModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "field 'clClear' and method 'onViewClicked'");
    target.clClear = Utils.castView(view, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
    viewClClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_cancel_phone, "field 'clCancelPhone' and method 'onViewClicked'");
    target.clCancelPhone = Utils.castView(view, R.id.cl_cancel_phone, "field 'clCancelPhone'", ConstraintLayout.class);
    viewClCancelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = Utils.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    viewClAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_proposal, "field 'clProposal' and method 'onViewClicked'");
    target.clProposal = Utils.castView(view, R.id.cl_proposal, "field 'clProposal'", ConstraintLayout.class);
    viewClProposal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
    target.clMessage = Utils.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    viewClMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCachSize = Utils.findRequiredViewAsType(source, R.id.tv_cach_size, "field 'tvCachSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row is wired for clicks only; no activity field receives it, so unbind clears it
    // only in this object.
    view = Utils.findRequiredView(source, R.id.ll_loginout, "method 'onViewClicked'");
    viewLlLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivBarLine = null;
    target.clModifyPwd = null;
    target.clClear = null;
    target.clCancelPhone = null;
    target.clAbout = null;
    target.clProposal = null;
    target.clMessage = null;
    target.tvCachSize = null;
    target.tvRight = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClModifyPwd.setOnClickListener(null);
    viewClModifyPwd = null;
    viewClClear.setOnClickListener(null);
    viewClClear = null;
    viewClCancelPhone.setOnClickListener(null);
    viewClCancelPhone = null;
    viewClAbout.setOnClickListener(null);
    viewClAbout = null;
    viewClProposal.setOnClickListener(null);
    viewClProposal = null;
    viewClMessage.setOnClickListener(null);
    viewClMessage = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlLoginout.setOnClickListener(null);
    viewLlLoginout = null;
  }
}
