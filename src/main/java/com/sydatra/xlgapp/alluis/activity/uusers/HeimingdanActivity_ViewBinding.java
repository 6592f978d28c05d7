/*
 * Binds HeimingdanActivity's annotated fields to views found under a root view and routes clicks
 * on the back and refresh views to its onViewClicked. The constructor looks up and casts each view
 * and keeps the two clickable ones so unbind can detach their listeners. unbind nulls the target
 * and all ten bound fields, and throws if called a second time.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeimingdanActivity_ViewBinding implements Unbinder {
  private HeimingdanActivity target;

  private View view2131296838;

  private View view2131296436;

  /**
   * Searches the whole window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public HeimingdanActivity_ViewBinding(HeimingdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field from the description, if the id is absent or the view has
   * another type.
   */
  public HeimingdanActivity_ViewBinding(final HeimingdanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296838 = view;
    // Forwards the clicked view to onViewClicked, which switches on its id: back finishes the
    // activity, refresh reloads page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // tvRight gets no listener, because only iv_back and btn_refresh are listed in the activity's
    // OnClick.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNodata is the field the activity's handler null-checks to detect that unbind has run.
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeimingdanActivity target = this.target;
    // Guards against a double unbind by failing fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Detaches the listeners, which hold the activity, before dropping the view references.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
