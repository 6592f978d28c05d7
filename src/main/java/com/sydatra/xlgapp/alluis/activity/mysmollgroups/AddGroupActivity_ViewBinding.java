/*
 * Binds AddGroupActivity's views from a root view and sends clicks on the back, send and photo
 * views to onViewClicked through debouncing listeners. Each findRequired call fails if its id is
 * missing or of the wrong type, so the layout must contain every id. unbind nulls every field,
 * detaches the three listeners and throws if called a second time; the activity's network
 * callbacks test tvTab for null for this reason.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f090246;

  private View view7f0907c8;

  private View view7f09023b;

  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.etGroupDesc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'etGroupDesc'", TextInputEditText.class);
    target.tlQunzhuContentlayout = Utils.findRequiredViewAsType(source, R.id.tl_qunzhu_contentlayout, "field 'tlQunzhuContentlayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_iamge, "field 'ivAddIamge' and method 'onViewClicked'");
    target.ivAddIamge = Utils.castView(view, R.id.iv_add_iamge, "field 'ivAddIamge'", ImageView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPicAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_pic_add_group, "field 'llPicAddGroup'", LinearLayout.class);
    target.tvAddDiaNum = Utils.findRequiredViewAsType(source, R.id.tv_add_dia_num, "field 'tvAddDiaNum'", TextView.class);
    target.llRedpaperAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_redpaper_add_group, "field 'llRedpaperAddGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddGroupActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etGroupDesc = null;
    target.tlQunzhuContentlayout = null;
    target.ivAddIamge = null;
    target.llPicAddGroup = null;
    target.tvAddDiaNum = null;
    target.llRedpaperAddGroup = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
