/*
 * Binds MygiftListActivity's layout views into the activity's fields and sends clicks on the back,
 * exchange and refresh buttons to its onViewClicked, which tells them apart by view id. The
 * one-argument constructor binds against the decor view, so the content view must already be set.
 * unbind nulls every field, detaches all three listeners and throws if called a second time.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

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

public class MygiftListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MygiftListActivity target;

  /**
   * Each stored button view exists only so that unbind can remove its click listener.
   */
  private View view7f090246;

  private View view7f0900a6;

  private View view7f0900b4;

  public MygiftListActivity_ViewBinding(MygiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MygiftListActivity_ViewBinding(final MygiftListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the field and method named in the
    // message, so every listed view must exist in the bound layout.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The exchange button shares onViewClicked with back and refresh; the activity's switch on
    // view id routes it.
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = Utils.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
    view7f0900a6 = view;
    // Debouncing collapses rapid repeat taps, so one quick burst of taps on the exchange button is
    // handled as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MygiftListActivity target = this.target;
    // A second unbind throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.btnDuihuan = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, which the
    // captured target parameter would otherwise keep.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
