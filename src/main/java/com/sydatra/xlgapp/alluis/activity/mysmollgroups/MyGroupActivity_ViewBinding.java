/*
 * Binds MyGroupActivity's fields to its layout by resource id and routes taps on the back button,
 * the create-group text and both tab labels to onViewClicked. The list, refresh layout and
 * empty-state views are bound without listeners. unbind nulls every field and detaches each click
 * listener, and MyGroupActivity's null checks on tvTab and refreshLayout depend on this.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private MyGroupActivity target;

  /**
   * The four clickable views are stored only so unbind can remove their listeners. Plain lookups
   * such as tvTab need no such field.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewTvMyCreate;

  private View viewTvMyJoin;

  public MyGroupActivity_ViewBinding(MyGroupActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupActivity_ViewBinding(final MyGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debounced listener, so a burst of taps yields one onViewClicked call.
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
    // The create-group tap goes through the same onViewClicked; a quick double tap opens
    // CreatGroupActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_create, "field 'tvMyCreate' and method 'onViewClicked'");
    target.tvMyCreate = Utils.castView(view, R.id.tv_my_create, "field 'tvMyCreate'", TextView.class);
    viewTvMyCreate = view;
    // Tab labels are clickable views too; onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_join, "field 'tvMyJoin' and method 'onViewClicked'");
    target.tvMyJoin = Utils.castView(view, R.id.tv_my_join, "field 'tvMyJoin'", TextView.class);
    viewTvMyJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView and SmartRefreshLayout get no listener here; MyGroupActivity sets the adapter
    // and the refresh callbacks.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGroupActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvMyCreate = null;
    target.tvMyJoin = null;
    target.recyclerview = null;
    // Clearing refreshLayout here is why finishRefresh tests it for null before use.
    target.refreshLayout = null;
    target.llNodata = null;
    target.tvNodataTxt = null;

    // Each stored click view loses its listener, so it no longer holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvMyCreate.setOnClickListener(null);
    viewTvMyCreate = null;
    viewTvMyJoin.setOnClickListener(null);
    viewTvMyJoin = null;
  }
}
