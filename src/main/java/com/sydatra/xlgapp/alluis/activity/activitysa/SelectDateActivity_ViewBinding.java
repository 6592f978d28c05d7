/*
 * Binds SelectDateActivity's back icon, title and type container into its fields and sends
 * back-icon clicks, debounced, to the no-argument onViewClicked(). unbind() may run once: it nulls
 * those fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  private View viewIvBack;

  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    // Binds against the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDateActivity_ViewBinding(final SelectDateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.llDateTypes = Utils.findRequiredViewAsType(source, R.id.ll_date_types, "field 'llDateTypes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.llDateTypes = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
