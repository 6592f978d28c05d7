/*
 * Binds GroupUserManagerActivity's fields to layout views by resource id. Taps on the back button
 * and both action texts all go to the single onViewClicked, which switches on the view id. unbind
 * clears those fields and listeners in one pass; the activity's callbacks rely on tvTab becoming
 * null here.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class GroupUserManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private GroupUserManagerActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewTvSetManager;

  private View viewTvRemoveGroup;

  public GroupUserManagerActivity_ViewBinding(GroupUserManagerActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GroupUserManagerActivity_ViewBinding(final GroupUserManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast in one step, with no stored view field.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_manager, "field 'tvSetManager' and method 'onViewClicked'");
    target.tvSetManager = Utils.castView(view, R.id.tv_set_manager, "field 'tvSetManager'", TextView.class);
    viewTvSetManager = view;
    // Debounced like the back button, so a quick double tap opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_group, "field 'tvRemoveGroup' and method 'onViewClicked'");
    target.tvRemoveGroup = Utils.castView(view, R.id.tv_remove_group, "field 'tvRemoveGroup'", TextView.class);
    viewTvRemoveGroup = view;
    // Same debounced routing for the remove action; onViewClicked tells it apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupUserManagerActivity target = this.target;
    // A second unbind throws rather than touching the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvUserName = null;
    target.tvUserRole = null;
    target.tvSetManager = null;
    target.tvRemoveGroup = null;

    // Listeners are removed as well as the fields cleared, so the views no longer hold the
    // activity through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSetManager.setOnClickListener(null);
    viewTvSetManager = null;
    viewTvRemoveGroup.setOnClickListener(null);
    viewTvRemoveGroup = null;
  }
}
