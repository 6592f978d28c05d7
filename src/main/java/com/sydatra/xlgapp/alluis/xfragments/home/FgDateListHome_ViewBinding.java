/*
 * Binds the views of the FgDateListHome layout to the fragment's fields and sends btn_refresh
 * clicks to onViewClicked. The constructor runs once per inflated view, and unbind nulls the
 * fields and detaches the listener; a second unbind throws.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.R;

public class FgDateListHome_ViewBinding implements Unbinder {
  private FgDateListHome target;

  /**
   * Kept apart from target.btnRefresh so unbind can still detach the listener after nulling the
   * fields.
   */
  private View viewBtnRefresh;

  public FgDateListHome_ViewBinding(final FgDateListHome target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // Throws if source has no btn_refresh; the text is used only in that exception message.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    // Debouncing drops a second tap that comes before the first click has run, so a quick double
    // tap does not reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FgDateListHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    // This null is what FgDateListHome's request callbacks check before touching views.
    target.refreshLayout = null;

    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
