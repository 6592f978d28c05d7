/*
 * Binds SelectGroupNumActivity's twelve view fields from its layout and sends taps on eight views
 * to its single onViewClicked method. The eight are the back icon, the right title text, three
 * check boxes and three rows. Every lookup is required, so the layout must hold each listed id
 * with a matching type, or the constructor throws naming the field. unbind nulls the twelve
 * fields, then detaches and drops all eight listeners, and a second call throws.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class SelectGroupNumActivity_ViewBinding implements Unbinder {
  private SelectGroupNumActivity target;

  /**
   * Each clickable view is also kept here because unbind nulls the target's fields before removing
   * listeners, and the three rows have no target field at all.
   */
  private View viewIvBack;

  private View viewCb2000;

  private View viewCb200;

  private View viewCb500;

  private View viewRl200;

  private View viewRl500;

  private View viewRl2000;

  private View viewTvRight;

  public SelectGroupNumActivity_ViewBinding(SelectGroupNumActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupNumActivity_ViewBinding(final SelectGroupNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tv200Desc = Utils.findRequiredViewAsType(source, R.id.tv_200_desc, "field 'tv200Desc'", TextView.class);
    target.tv500Desc = Utils.findRequiredViewAsType(source, R.id.tv_500_desc, "field 'tv500Desc'", TextView.class);
    // A check box toggles itself before its click listener runs, so onViewClicked sees cb_200 with
    // the checked state already flipped. A tap on rl_200 instead arrives with that id and changes
    // no box here.
    view = Utils.findRequiredView(source, R.id.cb_200, "field 'cb200' and method 'onViewClicked'");
    target.cb200 = Utils.castView(view, R.id.cb_200, "field 'cb200'", CheckBox.class);
    viewCb200 = view;
    // The debounce limits only the listener. A quick double tap can flip the box twice while
    // onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_500, "field 'cb500' and method 'onViewClicked'");
    target.cb500 = Utils.castView(view, R.id.cb_500, "field 'cb500'", CheckBox.class);
    viewCb500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv200Icon = Utils.findRequiredViewAsType(source, R.id.iv_200_icon, "field 'iv200Icon'", ImageView.class);
    target.ivFabuIcon = Utils.findRequiredViewAsType(source, R.id.iv_fabu_icon, "field 'ivFabuIcon'", ImageView.class);
    target.ivXinqingIcon = Utils.findRequiredViewAsType(source, R.id.iv_xinqing_icon, "field 'ivXinqingIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_2000, "field 'cb2000' and method 'onViewClicked'");
    target.cb2000 = Utils.castView(view, R.id.cb_2000, "field 'cb2000'", CheckBox.class);
    viewCb2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_200, rl_500 and rl_2000 are found only to attach listeners; their references exist only
    // in this class.
    view = Utils.findRequiredView(source, R.id.rl_200, "method 'onViewClicked'");
    viewRl200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_500, "method 'onViewClicked'");
    viewRl500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2000, "method 'onViewClicked'");
    viewRl2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupNumActivity target = this.target;
    // The first unbind nulls this.target, so a repeated call lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tv200Desc = null;
    target.tv500Desc = null;
    target.cb200 = null;
    target.cb500 = null;
    target.iv200Icon = null;
    target.ivFabuIcon = null;
    target.ivXinqingIcon = null;
    target.cb2000 = null;

    // Listeners are removed through the references saved in the constructor, since the target's
    // fields are already null here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCb2000.setOnClickListener(null);
    viewCb2000 = null;
    viewCb200.setOnClickListener(null);
    viewCb200 = null;
    viewCb500.setOnClickListener(null);
    viewCb500 = null;
    viewRl200.setOnClickListener(null);
    viewRl200 = null;
    viewRl500.setOnClickListener(null);
    viewRl500 = null;
    viewRl2000.setOnClickListener(null);
    viewRl2000 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
