/*
 * Binds PicListActivity's view fields by id, throwing a descriptive error when a required view is
 * missing or has the wrong type. The back and right buttons route clicks to onViewClicked through
 * debouncing listeners, and unbind nulls the fields and detaches those listeners.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyNoScorollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PicListActivity_ViewBinding implements Unbinder {
  private PicListActivity target;

  private View ivBackView;
  private View ivRightView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PicListActivity_ViewBinding(PicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicListActivity_ViewBinding(final PicListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyNoScorollGridView.class);
    target.tvPrivetNum = Utils.findRequiredViewAsType(source, R.id.tv_privet_num, "field 'tvPrivetNum'", TextView.class);
    target.gvImagePrivte = Utils.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", MyNoScorollGridView.class);
    target.tvDiscriptPic = Utils.findRequiredViewAsType(source, R.id.tv_discript_pic, "field 'tvDiscriptPic'", TextView.class);
    target.tvPicPrivteTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PicListActivity target = this.target;
    // A second unbind throws; after the first, the activity's view fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.tvOpenNum = null;
    target.gvImage = null;
    target.tvPrivetNum = null;
    target.gvImagePrivte = null;
    target.tvDiscriptPic = null;
    target.tvPicPrivteTitle = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
