/*
 * ButterKnife binding for PayHelpActivity. It finds five views under a source view, stores them in
 * the activity's fields and sends clicks on the back icon and feedback button to onViewClicked.
 * unbind clears those fields and listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.sydatra.xlgapp.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class PayHelpActivity_ViewBinding implements Unbinder {
  private PayHelpActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View btnBackfView;

  /**
   * Searches the window's decor view, so the layout must already be set when this runs.
   */
  public PayHelpActivity_ViewBinding(PayHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayHelpActivity_ViewBinding(final PayHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that comes right after another, so onViewClicked is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_backf, "field 'btnBackf' and method 'onViewClicked'");
    target.btnBackf = Utils.castView(view, R.id.btn_backf, "field 'btnBackf'", Button.class);
    btnBackfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayHelpActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.btnBackf = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBackfView.setOnClickListener(null);
    btnBackfView = null;
  }
}
