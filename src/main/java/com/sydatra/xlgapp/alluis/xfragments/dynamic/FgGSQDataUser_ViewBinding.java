/*
 * Connects FgGSQDataUser's annotated fields to views in its inflated layout and routes taps on the
 * refresh button to onViewClicked. The constructor looks up each id in the source view and fails,
 * naming the quoted field, when a view is missing or of another type. It keeps the button so
 * unbind can detach its listener, and unbind then clears every field.
 */
package com.sydatra.xlgapp.alluis.xfragments.dynamic;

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

public class FgGSQDataUser_ViewBinding implements Unbinder {
  private FgGSQDataUser target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View btnRefreshView;

  public FgGSQDataUser_ViewBinding(final FgGSQDataUser target, View source) {
    this.target = target;

    View view;
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    // Taps pass through DebouncingOnClickListener, which filters rapid repeats, before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FgGSQDataUser target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Detaching the listener stops later taps from calling back into the fragment.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
