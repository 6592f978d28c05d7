/*
 * Fills OtherDateListActivity's annotated fields from its layout. Clicks on the back icon and the
 * retry button go to its onViewClicked(View), each through a debouncing listener. A missing or
 * mistyped view makes the constructor throw IllegalStateException with the field name. unbind()
 * may be called once; it nulls every field, which is what the activity's network callbacks test
 * (tvTab, refreshLayout) before touching views, and it detaches both listeners.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherDateListActivity_ViewBinding implements Unbinder {
  private OtherDateListActivity target;

  private View viewIvBack;

  /**
   * Kept here because unbind() nulls target.btnRefresh before it detaches the listener.
   */
  private View viewBtnRefresh;

  public OtherDateListActivity_ViewBinding(OtherDateListActivity target) {
    // Decor view as root: setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OtherDateListActivity_ViewBinding(final OtherDateListActivity target, View source) {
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherDateListActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;

    // Detaching drops the listeners' hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
