/*
 * Binds the coin-record screen's views into the activity by id and sends taps on the back icon and
 * the send button to onViewClicked through debounced listeners. The list, refresh layout,
 * empty-state views and amount input are plain field assignments. unbind nulls every field and
 * removes both listeners; a second call throws.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinInfoActivity_ViewBinding implements Unbinder {
  private CoinInfoActivity target;

  private View viewIvBack;

  private View viewBtnToubi;

  /**
   * Uses the decor view, so the layout must already be set; the subclass screen has the same
   * fields, so it binds the same way.
   */
  public CoinInfoActivity_ViewBinding(CoinInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinInfoActivity_ViewBinding(final CoinInfoActivity target, View source) {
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
    target.tvCoinTotal = Utils.findRequiredViewAsType(source, R.id.tv_coin_total, "field 'tvCoinTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Cast to SmartRefreshLayout; the activity's finishRefresh checks this field for null because
    // it is cleared here on unbind.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    target.etCoinNum = Utils.findRequiredViewAsType(source, R.id.et_coin_num, "field 'etCoinNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_toubi, "field 'btnToubi' and method 'onViewClicked'");
    target.btnToubi = Utils.castView(view, R.id.btn_toubi, "field 'btnToubi'", TextView.class);
    viewBtnToubi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinInfoActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvCoinTotal = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.tvNodataTxt = null;
    target.etCoinNum = null;
    target.btnToubi = null;

    // Detaching the listeners drops their reference to the activity held by the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnToubi.setOnClickListener(null);
    viewBtnToubi = null;
  }
}
