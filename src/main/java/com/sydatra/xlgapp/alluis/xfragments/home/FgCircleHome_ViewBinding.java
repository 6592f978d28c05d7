/*
 * Looks up the views of the circle home layout under one root view, stores each in a field of an
 * FgCircleHome, and sends clicks on six of them to that fragment's onViewClicked. The constructor
 * does every lookup at once against source, so each listed id must exist in that layout with a
 * compatible class, or construction fails. The binding keeps its own references to the six
 * clickable views so that unbind can detach their listeners after it has cleared the fragment's
 * fields.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FgCircleHome_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind turns it to null, and that null is what makes a
   * second unbind call throw.
   */
  private FgCircleHome target;

  /**
   * Second references to the six clickable views, apart from the target's fields, so unbind can
   * still reach them to remove listeners after it has nulled those fields.
   */
  private View rlDatingView;

  private View rlMyQunView;

  private View rlDating1View;

  private View rlDating2View;

  private View rlDating3View;

  private View llHomeSearchView;

  /**
   * Butterknife's findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting
   * the given description, when an id is absent or the view has the wrong class. A layout that
   * drops or retypes one of these ids therefore fails here rather than at first use.
   */
  public FgCircleHome_ViewBinding(FgCircleHome target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it holds the raw lookup, is cast into the
    // target field, is copied into the matching private field, and then gets a listener.
    View view;
    target.vHomeTitleTag = Utils.findRequiredView(source, R.id.v_home_title_tag, "field 'vHomeTitleTag'");
    target.ivMyQun = Utils.findRequiredViewAsType(source, R.id.iv_my_qun, "field 'ivMyQun'", ImageView.class);
    target.tvMyQun = Utils.findRequiredViewAsType(source, R.id.tv_my_qun, "field 'tvMyQun'", TextView.class);
    target.ivRightHome = Utils.findRequiredViewAsType(source, R.id.iv_right_home, "field 'ivRightHome'", ImageView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.ivIshonegTag = Utils.findRequiredViewAsType(source, R.id.iv_ishoneg_tag, "field 'ivIshonegTag'", ImageView.class);
    target.tvDatingTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_dating_title1, "field 'tvDatingTitle1'", TextView.class);
    target.tvOmitDating = Utils.findRequiredViewAsType(source, R.id.tv_omit_dating, "field 'tvOmitDating'", TextView.class);
    // Looked up as a plain View and then cast, so the same object fills the typed field and is
    // also kept untyped for listener removal. The description names both the field and the method
    // because both depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_dating, "field 'rlDating' and method 'onViewClicked'");
    target.rlDating = Utils.castView(view, R.id.rl_dating, "field 'rlDating'", RelativeLayout.class);
    rlDatingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The view passed
    // on as p0 is the only thing that lets the shared onViewClicked tell this view from the other
    // five.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIshonegTag1 = Utils.findRequiredViewAsType(source, R.id.iv_ishoneg_tag1, "field 'ivIshonegTag1'", ImageView.class);
    target.tvDatingTitl = Utils.findRequiredViewAsType(source, R.id.tv_dating_titl, "field 'tvDatingTitl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_qun, "field 'rlMyQun' and method 'onViewClicked'");
    target.rlMyQun = Utils.castView(view, R.id.rl_my_qun, "field 'rlMyQun'", RelativeLayout.class);
    rlMyQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDatingBg1 = Utils.findRequiredViewAsType(source, R.id.iv_dating_bg1, "field 'ivDatingBg1'", ImageView.class);
    target.tvDatingTitle = Utils.findRequiredViewAsType(source, R.id.tv_dating_title, "field 'tvDatingTitle'", TextView.class);
    target.tvOmitDating1 = Utils.findRequiredViewAsType(source, R.id.tv_omit_dating1, "field 'tvOmitDating1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dating_1, "field 'rlDating1' and method 'onViewClicked'");
    target.rlDating1 = Utils.castView(view, R.id.rl_dating_1, "field 'rlDating1'", RelativeLayout.class);
    rlDating1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDatingBg2 = Utils.findRequiredViewAsType(source, R.id.iv_dating_bg2, "field 'ivDatingBg2'", ImageView.class);
    target.tvDatingTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_dating_title2, "field 'tvDatingTitle2'", TextView.class);
    target.tvOmitDating2 = Utils.findRequiredViewAsType(source, R.id.tv_omit_dating2, "field 'tvOmitDating2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dating_2, "field 'rlDating2' and method 'onViewClicked'");
    target.rlDating2 = Utils.castView(view, R.id.rl_dating_2, "field 'rlDating2'", RelativeLayout.class);
    rlDating2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDatingBg3 = Utils.findRequiredViewAsType(source, R.id.iv_dating_bg3, "field 'ivDatingBg3'", ImageView.class);
    target.tvDatingTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_dating_title3, "field 'tvDatingTitle3'", TextView.class);
    target.tvOmitDating3 = Utils.findRequiredViewAsType(source, R.id.tv_omit_dating3, "field 'tvOmitDating3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dating_3, "field 'rlDating3' and method 'onViewClicked'");
    target.rlDating3 = Utils.castView(view, R.id.rl_dating_3, "field 'rlDating3'", RelativeLayout.class);
    rlDating3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hsDating2 = Utils.findRequiredViewAsType(source, R.id.hs_dating_2, "field 'hsDating2'", HorizontalScrollView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onViewClicked'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", RelativeLayout.class);
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last lookups have no click handler, so only the target field holds them, and unbind
    // has nothing but a null assignment for each.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.homeRecycle = Utils.findRequiredViewAsType(source, R.id.home_recycle, "field 'homeRecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Swaps target to null before clearing anything, so a second call fails the check and throws
   * instead of running on cleared state. The fragment fields are nulled first and the listeners
   * are removed afterwards through the private copies, which is why those copies must outlive the
   * fields.
   */
  @Override
  public void unbind() {
    FgCircleHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHomeTitleTag = null;
    target.ivMyQun = null;
    target.tvMyQun = null;
    target.ivRightHome = null;
    target.homeBanner = null;
    target.ivIshonegTag = null;
    target.tvDatingTitle1 = null;
    target.tvOmitDating = null;
    target.rlDating = null;
    target.ivIshonegTag1 = null;
    target.tvDatingTitl = null;
    target.rlMyQun = null;
    target.ivDatingBg1 = null;
    target.tvDatingTitle = null;
    target.tvOmitDating1 = null;
    target.rlDating1 = null;
    target.ivDatingBg2 = null;
    target.tvDatingTitle2 = null;
    target.tvOmitDating2 = null;
    target.rlDating2 = null;
    target.ivDatingBg3 = null;
    target.tvDatingTitle3 = null;
    target.tvOmitDating3 = null;
    target.rlDating3 = null;
    target.hsDating2 = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llHomeSearch = null;
    target.appbar = null;
    target.homeRecycle = null;
    target.refreshLayout = null;

    // Removing the listener drops the link from the view to the anonymous listener, which captured
    // the fragment. Without this step, a view kept alive elsewhere would keep the fragment
    // reachable.
    rlDatingView.setOnClickListener(null);
    rlDatingView = null;
    rlMyQunView.setOnClickListener(null);
    rlMyQunView = null;
    rlDating1View.setOnClickListener(null);
    rlDating1View = null;
    rlDating2View.setOnClickListener(null);
    rlDating2View = null;
    rlDating3View.setOnClickListener(null);
    rlDating3View = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
  }
}
