/*
 * Connects the views of UserDynamicActivity to its fields and routes clicks on the back icon, the
 * publish text and the three tab labels to onViewClicked. tvTab is bound without a listener.
 * unbind undoes all of it, and each clickable view is kept in its own field so its listener can be
 * removed later.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class UserDynamicActivity_ViewBinding implements Unbinder {
  private UserDynamicActivity target;

  private View viewIvBack;

  private View viewTvRight;

  private View viewTvTabDynamic;

  private View viewTvTabXjg;

  private View viewTvTabGsq;

  public UserDynamicActivity_ViewBinding(UserDynamicActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserDynamicActivity_ViewBinding(final UserDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with a message naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap on a tab or the back icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tab is only a title, so it is looked up and cast with no click handler.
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
    view = Utils.findRequiredView(source, R.id.tv_tab_dynamic, "field 'tvTabDynamic' and method 'onViewClicked'");
    target.tvTabDynamic = Utils.castView(view, R.id.tv_tab_dynamic, "field 'tvTabDynamic'", TextView.class);
    viewTvTabDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_xjg, "field 'tvTabXjg' and method 'onViewClicked'");
    target.tvTabXjg = Utils.castView(view, R.id.tv_tab_xjg, "field 'tvTabXjg'", TextView.class);
    viewTvTabXjg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_gsq, "field 'tvTabGsq' and method 'onViewClicked'");
    target.tvTabGsq = Utils.castView(view, R.id.tv_tab_gsq, "field 'tvTabGsq'", TextView.class);
    viewTvTabGsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDynamicActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.tvTabDynamic = null;
    target.tvTabXjg = null;
    target.tvTabGsq = null;

    // Removing the listeners drops the views' references back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvTabDynamic.setOnClickListener(null);
    viewTvTabDynamic = null;
    viewTvTabXjg.setOnClickListener(null);
    viewTvTabXjg = null;
    viewTvTabGsq.setOnClickListener(null);
    viewTvTabGsq = null;
  }
}
