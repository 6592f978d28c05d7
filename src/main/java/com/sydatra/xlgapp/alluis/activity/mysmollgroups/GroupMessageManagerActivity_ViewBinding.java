/*
 * Connects a GroupMessageManagerActivity to the views under a given root view and later releases
 * them. The constructor looks up each required view by resource id, stores it in the activity's
 * fields and sends back-icon clicks to onViewClicked. unbind clears those fields and the listener,
 * and it works only once per binding.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupMessageManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private GroupMessageManagerActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the click listener after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  @UiThread
  public GroupMessageManagerActivity_ViewBinding(GroupMessageManagerActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageManagerActivity_ViewBinding(final GroupMessageManagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupMessageManagerActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
