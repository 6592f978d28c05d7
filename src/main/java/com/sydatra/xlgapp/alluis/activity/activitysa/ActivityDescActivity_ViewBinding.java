/*
 * Binds ActivityDescActivity's six view fields to views found by id under a root view, among them
 * the WebView that shows the rules HTML. Back-icon clicks go to the no-argument onViewClicked.
 * unbind nulls those fields, detaches the back icon's listener, and throws if called a second
 * time.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class ActivityDescActivity_ViewBinding implements Unbinder {
  private ActivityDescActivity target;

  /**
   * Holds the back icon view so unbind can remove its listener after target has been cleared.
   */
  private View view7f090246;

  public ActivityDescActivity_ViewBinding(ActivityDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDescActivity_ViewBinding(final ActivityDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvGirlVisble = Utils.findRequiredViewAsType(source, R.id.tv_girl_visble, "field 'tvGirlVisble'", TextView.class);
    // The rules WebView is bound under id tv_huodong_lc and must be a WebView, or the cast throws.
    target.tvHuodongLc = Utils.findRequiredViewAsType(source, R.id.tv_huodong_lc, "field 'tvHuodongLc'", WebView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later call throw instead of nulling the fields again.
    ActivityDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvGirlVisble = null;
    target.tvHuodongLc = null;

    view7f090246.setOnClickListener(null);
    view7f090246 = null;
  }
}
