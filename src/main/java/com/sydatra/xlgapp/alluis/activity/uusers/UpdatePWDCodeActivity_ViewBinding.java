/*
 * Binds UpdatePWDCodeActivity's eight annotated fields to views in its layout. Clicks on the back
 * icon, the resend row and the confirm row are routed to onViewClicked through debounced
 * listeners. The three clickable views are remembered here so unbind can strip their listeners.
 * unbind also nulls every bound field, which is the null state the activity's network callbacks
 * test tvTime against.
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
import com.sydatra.xlgapp.myview.PswText;

public class UpdatePWDCodeActivity_ViewBinding implements Unbinder {
  private UpdatePWDCodeActivity target;

  private View viewIvBack;

  private View viewLlObtain;

  private View viewLlConfirm;

  /**
   * Searches from the window's decor view, so it only succeeds once the content view is set.
   */
  public UpdatePWDCodeActivity_ViewBinding(UpdatePWDCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePWDCodeActivity_ViewBinding(final UpdatePWDCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes ButterKnife throw IllegalStateException, naming the
    // field from the description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // PswText is looked up by exact class, so the layout must use that custom view at et_code.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PswText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_obtain, "field 'llObtain' and method 'onViewClicked'");
    target.llObtain = Utils.castView(view, R.id.ll_obtain, "field 'llObtain'", LinearLayout.class);
    viewLlObtain = view;
    // Debounced so that a rapid double tap on resend normally sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePWDCodeActivity target = this.target;
    // Clearing twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvTime = null;
    target.llObtain = null;
    target.tvConfirm = null;
    target.llConfirm = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlObtain.setOnClickListener(null);
    viewLlObtain = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
