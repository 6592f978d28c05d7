/*
 * Binds MydynmicActivity's annotated fields to views found by id under a source view, and attaches
 * debounced click listeners to the back, camera and retry views that all call onViewClicked. Views
 * that are only displayed are looked up and cast in one step, and views that take clicks are kept
 * in fields as well. unbind nulls each bound field, detaches the three listeners and leaves the
 * binding unusable.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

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

public class MydynmicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it to reject a second call.
   */
  private MydynmicActivity target;

  /**
   * This field and the two below hold the back, camera and retry views only so unbind can strip
   * their click listeners.
   */
  private View view7f090246;

  private View view7f0902d8;

  private View view7f0900b4;

  public MydynmicActivity_ViewBinding(MydynmicActivity target) {
    // Searching the decor view means this constructor needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the required lookups throw, so mismatches with
   * the layout fail at bind time rather than at first use.
   */
  public MydynmicActivity_ViewBinding(final MydynmicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // Each listener passes the clicked view through, and onViewClicked tells the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The retry button is bound for clicks like the header views, so its case in onViewClicked is
    // reached whenever it is tapped.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh layout is bound last; initViews attaches the paging listener to it after
    // binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MydynmicActivity target = this.target;
    // unbind may be called only once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listeners are removed so the detached views stop holding anonymous classes that point back
    // at the activity.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
