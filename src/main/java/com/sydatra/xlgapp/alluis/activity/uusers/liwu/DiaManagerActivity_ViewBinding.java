/*
 * Connects a DiaManagerActivity to its layout: each bound field is filled with the view found by
 * id under a root view and cast to its declared type. The back icon, the empty-state button and
 * the exchange row get click listeners that forward to the activity's onViewClicked. unbind clears
 * those fields and listeners and may run only once; afterward the activity's view fields are null,
 * which its network callbacks test before touching the screen.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.RunningTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiaManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private DiaManagerActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener; view7f0900b4 and view7f09036c do the
   * same for the empty-state button and the exchange row.
   */
  private View view7f090246;

  private View view7f0900b4;

  private View view7f09036c;

  public DiaManagerActivity_ViewBinding(DiaManagerActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiaManagerActivity_ViewBinding(final DiaManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type raises an exception whose message uses the quoted field and
    // method names.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // The listener captures the final target, so the view references the activity until unbind
    // removes the listener; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvTixianBili = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
    // RunningTextView is the counter that the activity's getBalance animates with playNumber.
    target.tvZuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", RunningTextView.class);
    target.llZuanshiGuanli = Utils.findRequiredViewAsType(source, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli'", LinearLayout.class);
    target.cbTongzhi = Utils.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
    target.llIsopenprimiss = Utils.findRequiredViewAsType(source, R.id.ll_isopenprimiss, "field 'llIsopenprimiss'", LinearLayout.class);
    target.llTixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    // This is also the field the exchange callback checks for null to tell whether the views are
    // still bound.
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
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_duihuan, "field 'llDuihuan' and method 'onViewClicked'");
    target.llDuihuan = Utils.castView(view, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsNodata = Utils.findRequiredViewAsType(source, R.id.ll_is_nodata, "field 'llIsNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiaManagerActivity target = this.target;
    // The first call nulled target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvTixianBili = null;
    target.tvZuanshi = null;
    target.llZuanshiGuanli = null;
    target.cbTongzhi = null;
    target.llIsopenprimiss = null;
    target.llTixian = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llDuihuan = null;
    target.llIsNodata = null;

    // Detaching the three listeners drops the views' references to the activity.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
  }
}
