/*
 * Links CreatGroupActivity's fields to the views of its layout and wires six clickable views to
 * the activity's onViewClicked(View): the back icon, the group header image, the right-hand title
 * text and the name, type and member-count rows. Each lookup searches the given root by id and
 * throws if the view is missing or of another type, so the layout must be inflated first. The
 * member-count row gets only a click listener and no activity field, and the binding holds its own
 * reference to each clickable view. unbind() clears the activity's fields, then detaches every
 * listener, and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.google.android.material.textfield.TextInputEditText;

public class CreatGroupActivity_ViewBinding implements Unbinder {
  private CreatGroupActivity target;

  private View viewIvBack;

  private View viewIvGruopHeader;

  private View viewTvRight;

  private View viewRlGroupName;

  private View viewRlGroupType;

  private View viewRlGroupNum;

  public CreatGroupActivity_ViewBinding(CreatGroupActivity target) {
    // Searches from the window's decor view, so setContentView must already have been called on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CreatGroupActivity_ViewBinding(final CreatGroupActivity target, View source) {
    this.target = target;

    View view;
    // etGroupDesc is bound as a plain field and gets no listener here.
    target.etGroupDesc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'etGroupDesc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_gruop_header, "field 'ivGruopHeader' and method 'onViewClicked'");
    target.ivGruopHeader = Utils.castView(view, R.id.iv_gruop_header, "field 'ivGruopHeader'", ImageView.class);
    viewIvGruopHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_name, "field 'rlGroupName' and method 'onViewClicked'");
    target.rlGroupName = Utils.castView(view, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    viewRlGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_type, "field 'rlGroupType' and method 'onViewClicked'");
    target.rlGroupType = Utils.castView(view, R.id.rl_group_type, "field 'rlGroupType'", RelativeLayout.class);
    viewRlGroupType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // This row has no activity field; only the listener is attached, so viewRlGroupNum is the one
    // reference unbind() has to it.
    view = Utils.findRequiredView(source, R.id.rl_group_num, "method 'onViewClicked'");
    viewRlGroupNum = view;
    // Like the other five listeners, this forwards to onViewClicked, where the activity tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatGroupActivity target = this.target;
    // Throws on a second call, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroupDesc = null;
    target.ivBack = null;
    target.ivBarLine = null;
    target.ivGruopHeader = null;
    target.rlGroupName = null;
    target.rlGroupType = null;
    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvGroupType = null;
    target.tvRight = null;
    target.tvTab = null;

    // Detached through the saved views, because the activity fields are already null at this point
    // and the member-count row never had one.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGruopHeader.setOnClickListener(null);
    viewIvGruopHeader = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlGroupName.setOnClickListener(null);
    viewRlGroupName = null;
    viewRlGroupType.setOnClickListener(null);
    viewRlGroupType = null;
    viewRlGroupNum.setOnClickListener(null);
    viewRlGroupNum = null;
  }
}
