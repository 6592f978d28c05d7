/*
 * Wires OtherVideoManagerActivity's fields and click handling to its inflated layout. The
 * constructor finds each view by id under the given root, assigns it into the activity, and gives
 * the back and right icons debounced listeners that forward to onViewClicked. Those two views are
 * kept so unbind can detach their listeners after nulling every field. A second unbind throws.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherVideoManagerActivity_ViewBinding implements Unbinder {
  private OtherVideoManagerActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivRightView;

  public OtherVideoManagerActivity_ViewBinding(OtherVideoManagerActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OtherVideoManagerActivity_ViewBinding(final OtherVideoManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing; the view is then cast to
    // the field's type and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // The right icon gets a listener here even though initViews hides it.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only a typed lookup and assignment.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progrssbar = Utils.findRequiredViewAsType(source, R.id.progrssbar, "field 'progrssbar'", ProgressBar.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherVideoManagerActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.progrssbar = null;
    target.tvVideoNum = null;

    // Detaching the listeners means these views no longer hold the closures that refer back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
