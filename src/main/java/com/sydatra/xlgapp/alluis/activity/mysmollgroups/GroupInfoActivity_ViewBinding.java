/*
 * Attaches GroupInfoActivity's view fields to its layout and routes taps on twelve views to the
 * activity's single onViewClicked(View). Each lookup searches the given root by id and throws if
 * the view is missing or not of the field's type, so the layout must be inflated before
 * construction. Four rows (group name, type, header and description) get only a listener and no
 * activity field. The binding keeps its own reference to every clickable view so unbind() can
 * detach them all. unbind() may run once: it nulls the activity's fields, then clears the twelve
 * listeners through those references.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  /**
   * Each view-prefixed field holds one clickable view for the life of the binding; unbind() is the
   * only place that clears them.
   */
  private View viewIvBack;

  private View viewLlGroupName;

  private View viewLlGroupType;

  private View viewLlGroupHeader;

  private View viewLlGroupDesc;

  private View viewLlGroupManager;

  private View viewIvGroupHeader;

  private View viewTvClearChart;

  private View viewTvJoinGroup;

  private View viewLlYaoqingFriend;

  private View viewLlCheckAllGroupUser;

  private View viewIvRight;

  /**
   * Binds against the decor view, so setContentView must have run before this constructor.
   */
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup like this binds a field with no listener; a missing id throws
    // IllegalStateException naming the field.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);
    // Clickable views are found first as a plain View and then cast, because the uncast View is
    // also saved for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced: repeat taps arriving in quick succession are dropped, so one tap on back is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_header, "field 'ivGroupHeader' and method 'onViewClicked'");
    target.ivGroupHeader = Utils.castView(view, R.id.iv_group_header, "field 'ivGroupHeader'", ImageView.class);
    viewIvGroupHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    // Field names such as tv_group_nums and switch_btn_msgtis are assigned exactly as the activity
    // declares them; renaming one there means renaming it here too.
    target.tv_group_nums = Utils.findRequiredViewAsType(source, R.id.tv_group_nums, "field 'tv_group_nums'", TextView.class);
    target.tvGroupUserNum = Utils.findRequiredViewAsType(source, R.id.tv_group_user_num, "field 'tvGroupUserNum'", TextView.class);
    // tvClearChart and tvJoinGroup both reach onViewClicked, and the activity decides by view id
    // which action runs.
    view = Utils.findRequiredView(source, R.id.tv_clear_chart, "field 'tvClearChart' and method 'onViewClicked'");
    target.tvClearChart = Utils.castView(view, R.id.tv_clear_chart, "field 'tvClearChart'", TextView.class);
    viewTvClearChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_group, "field 'tvJoinGroup' and method 'onViewClicked'");
    target.tvJoinGroup = Utils.castView(view, R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);
    viewTvJoinGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound without any listener here, so any toggle handling must be set up by the
    // activity itself.
    target.switch_btn_msgtis = Utils.findRequiredViewAsType(source, R.id.switch_btn_msgtis, "field 'switch_btn_msgtis'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_yaoqing_friend, "field 'llYaoqingFriend' and method 'onViewClicked'");
    target.llYaoqingFriend = Utils.castView(view, R.id.ll_yaoqing_friend, "field 'llYaoqingFriend'", LinearLayout.class);
    viewLlYaoqingFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsgTis = Utils.findRequiredViewAsType(source, R.id.ll_msg_tis, "field 'llMsgTis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_group_manager, "field 'llGroupManager' and method 'onViewClicked'");
    target.llGroupManager = Utils.castView(view, R.id.ll_group_manager, "field 'llGroupManager'", LinearLayout.class);
    viewLlGroupManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_all_group_user, "field 'llCheckAllGroupUser' and method 'onViewClicked'");
    target.llCheckAllGroupUser = Utils.castView(view, R.id.ll_check_all_group_user, "field 'llCheckAllGroupUser'", LinearLayout.class);
    viewLlCheckAllGroupUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGroupUserContent = Utils.findRequiredViewAsType(source, R.id.ll_group_user_content, "field 'llGroupUserContent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The four rows from here on have no activity field; the listener and the saved view reference
    // are all that tie them to the activity.
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'onViewClicked'");
    viewLlGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_type, "method 'onViewClicked'");
    viewLlGroupType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_header, "method 'onViewClicked'");
    viewLlGroupHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_desc, "method 'onViewClicked'");
    viewLlGroupDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    // Fails on a second call, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to the views of its layout.
    target.tvTab = null;
    target.clTitlebar2 = null;
    target.ivBack = null;
    target.ivBarLine = null;
    target.ivRight = null;
    target.ivGroupHeader = null;
    target.tvGroupName = null;
    target.tvGroupType = null;
    target.tv_group_nums = null;
    target.tvGroupUserNum = null;
    target.tvClearChart = null;
    target.tvJoinGroup = null;
    target.switch_btn_msgtis = null;
    target.llYaoqingFriend = null;
    target.llMsgTis = null;
    target.llGroupManager = null;
    target.llCheckAllGroupUser = null;
    target.llGroupUserContent = null;
    target.refreshLayout = null;

    // Listeners are cleared through the saved references, since the activity fields are already
    // null and four of these rows never had one.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlGroupName.setOnClickListener(null);
    viewLlGroupName = null;
    viewLlGroupType.setOnClickListener(null);
    viewLlGroupType = null;
    viewLlGroupHeader.setOnClickListener(null);
    viewLlGroupHeader = null;
    viewLlGroupDesc.setOnClickListener(null);
    viewLlGroupDesc = null;
    viewLlGroupManager.setOnClickListener(null);
    viewLlGroupManager = null;
    viewIvGroupHeader.setOnClickListener(null);
    viewIvGroupHeader = null;
    viewTvClearChart.setOnClickListener(null);
    viewTvClearChart = null;
    viewTvJoinGroup.setOnClickListener(null);
    viewTvJoinGroup = null;
    viewLlYaoqingFriend.setOnClickListener(null);
    viewLlYaoqingFriend = null;
    viewLlCheckAllGroupUser.setOnClickListener(null);
    viewLlCheckAllGroupUser = null;
    // Every view given a listener in the constructor must also be listed here; one left out would
    // keep a listener that calls back into the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
