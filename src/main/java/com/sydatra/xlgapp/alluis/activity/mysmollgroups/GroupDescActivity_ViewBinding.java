/*
 * Binds GroupDescActivity's fields to its layout and routes clicks on the back button and the
 * right-hand title text to onViewClicked(View), which branches on the view id. The clickable views
 * are also stored so that unbind can clear their listeners after nulling the fields. A missing id
 * or a mismatched type throws during construction, so the binding must run after the activity's
 * content view is set.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class GroupDescActivity_ViewBinding implements Unbinder {
  private GroupDescActivity target;

  private View view7f090246;

  /**
   * Right-hand title text, which acts as the save action; kept so unbind can remove its listener.
   */
  private View view7f0907c8;

  public GroupDescActivity_ViewBinding(GroupDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDescActivity_ViewBinding(final GroupDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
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
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etGroupDesc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'etGroupDesc'", TextInputEditText.class);
    target.tlQunzhuContentlayout = Utils.findRequiredViewAsType(source, R.id.tl_qunzhu_contentlayout, "field 'tlQunzhuContentlayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    GroupDescActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvContent = null;
    target.etGroupDesc = null;
    target.tlQunzhuContentlayout = null;

    // Detaching the listeners stops a late click from reaching an activity whose view fields are
    // now null.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
  }
}
