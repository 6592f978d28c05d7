/*
 * Connects SelectActivityActivity's fields to the views in its layout by id and routes clicks on
 * the back and refresh views to onViewClicked. The one-argument constructor uses the window's
 * decor view as the search root. The two clickable views are kept so that unbind can detach their
 * listeners. unbind clears every field and may be called only once.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectActivityActivity_ViewBinding implements Unbinder {
  private SelectActivityActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view7f090246;
  private View view7f0900b4;

  public SelectActivityActivity_ViewBinding(SelectActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectActivityActivity_ViewBinding(final SelectActivityActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    SelectActivityActivity target = this.target;
    // target is nulled first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once tvTab is null, getdata1's success callback skips its view updates.
    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.clTitlebar2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
