/*
 * Binds the views of an inflated layout into fields of an FgActivityData and wires click listeners
 * that call back into it. The constructor looks up each id in the given root view and assigns it
 * to the target. For every view that also takes clicks, it keeps the raw view in a private field
 * here, so unbind can later null the target's fields and detach each listener it set. Binding
 * happens once per inflated view, and unbind may be called only once for it.
 */
package com.sydatra.xlgapp.alluis.xfragments.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FgActivityData_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private FgActivityData target;

  /**
   * Raw view behind btnRefresh, kept only so unbind can remove the listener set on it. The other
   * view fields below do the same for their own clickable views.
   */
  private View viewBtnRefresh;

  private View viewLlActivityType1;

  private View viewLlActivityType2;

  private View viewLlActivityType3;

  private View viewIvFabuMine;

  private View viewTvSaixuan1Item1;

  private View viewTvSaixuan1Item2;

  private View viewTvSaixuan1Item3;

  private View viewTvSaixuan2Item1;

  private View viewTvSaixuan2Item2;

  private View viewTvSaixuan2Item3;

  /**
   * Runs the lookups in layout order. Each required lookup fails with a message naming the field
   * when the id is missing from source, so a layout that drops one of these ids breaks binding at
   * once instead of leaving a null field.
   */
  public FgActivityData_ViewBinding(final FgActivityData target, View source) {
    this.target = target;

    View view;
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The lookup and the cast are separate steps because the same instance is needed untyped for
    // the listener field and for the listener itself.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not trigger the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The refresh button goes to the no-argument onViewClicked; every other clickable view
        // here passes the clicked view on.
        target.onViewClicked();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.llHomeActivityNodata = Utils.findRequiredViewAsType(source, R.id.ll_home_activity_nodata, "field 'llHomeActivityNodata'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view_tag = Utils.findRequiredView(source, R.id.v_header_tag, "field 'view_tag'");
    target.tvActivityType1 = Utils.findRequiredViewAsType(source, R.id.tv_activity_type1, "field 'tvActivityType1'", TextView.class);
    target.ivActivitySanxuan1 = Utils.findRequiredViewAsType(source, R.id.iv_activity_sanxuan1, "field 'ivActivitySanxuan1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_type1, "field 'llActivityType1' and method 'onViewClicked'");
    target.llActivityType1 = Utils.castView(view, R.id.ll_activity_type1, "field 'llActivityType1'", LinearLayout.class);
    viewLlActivityType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler on the target receive which of the ten wired
        // views was tapped: the three type rows, the publish icon and the six filter items.
        target.onViewClicked(p0);
      }
    });
    target.tvActivityType2 = Utils.findRequiredViewAsType(source, R.id.tv_activity_type2, "field 'tvActivityType2'", TextView.class);
    target.ivActivitySanxuan2 = Utils.findRequiredViewAsType(source, R.id.iv_activity_sanxuan2, "field 'ivActivitySanxuan2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_type2, "field 'llActivityType2' and method 'onViewClicked'");
    target.llActivityType2 = Utils.castView(view, R.id.ll_activity_type2, "field 'llActivityType2'", LinearLayout.class);
    viewLlActivityType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityType3 = Utils.findRequiredViewAsType(source, R.id.tv_activity_type3, "field 'tvActivityType3'", TextView.class);
    target.ivActivitySanxuan3 = Utils.findRequiredViewAsType(source, R.id.iv_activity_sanxuan3, "field 'ivActivitySanxuan3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_type3, "field 'llActivityType3' and method 'onViewClicked'");
    target.llActivityType3 = Utils.castView(view, R.id.ll_activity_type3, "field 'llActivityType3'", LinearLayout.class);
    viewLlActivityType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fabu_mine, "field 'ivFabuMine' and method 'onViewClicked'");
    target.ivFabuMine = Utils.castView(view, R.id.iv_fabu_mine, "field 'ivFabuMine'", ImageView.class);
    viewIvFabuMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter containers themselves take no clicks; only the text items inside them are wired.
    target.llActivitySaixuan1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_saixuan1, "field 'llActivitySaixuan1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_saixuan1_item1, "field 'tvSaixuan1Item1' and method 'onViewClicked'");
    target.tvSaixuan1Item1 = Utils.castView(view, R.id.tv_saixuan1_item1, "field 'tvSaixuan1Item1'", TextView.class);
    viewTvSaixuan1Item1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saixuan1_item2, "field 'tvSaixuan1Item2' and method 'onViewClicked'");
    target.tvSaixuan1Item2 = Utils.castView(view, R.id.tv_saixuan1_item2, "field 'tvSaixuan1Item2'", TextView.class);
    viewTvSaixuan1Item2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saixuan1_item3, "field 'tvSaixuan1Item3' and method 'onViewClicked'");
    target.tvSaixuan1Item3 = Utils.castView(view, R.id.tv_saixuan1_item3, "field 'tvSaixuan1Item3'", TextView.class);
    viewTvSaixuan1Item3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActivitySaixuan2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_saixuan2, "field 'llActivitySaixuan2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_saixuan2_item1, "field 'tvSaixuan2Item1' and method 'onViewClicked'");
    target.tvSaixuan2Item1 = Utils.castView(view, R.id.tv_saixuan2_item1, "field 'tvSaixuan2Item1'", TextView.class);
    viewTvSaixuan2Item1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saixuan2_item2, "field 'tvSaixuan2Item2' and method 'onViewClicked'");
    target.tvSaixuan2Item2 = Utils.castView(view, R.id.tv_saixuan2_item2, "field 'tvSaixuan2Item2'", TextView.class);
    viewTvSaixuan2Item2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saixuan2_item3, "field 'tvSaixuan2Item3' and method 'onViewClicked'");
    target.tvSaixuan2Item3 = Utils.castView(view, R.id.tv_saixuan2_item3, "field 'tvSaixuan2Item3'", TextView.class);
    viewTvSaixuan2Item3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third filter container has no clickable items bound here, unlike the first two.
    target.llActivitySaixuan3 = Utils.findRequiredViewAsType(source, R.id.ll_activity_saixuan3, "field 'llActivitySaixuan3'", LinearLayout.class);
    target.lvActivityType = Utils.findRequiredViewAsType(source, R.id.lv_activity_type, "field 'lvActivityType'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FgActivityData target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.llHomeActivityNodata = null;
    target.view_tag = null;
    target.tvActivityType1 = null;
    target.ivActivitySanxuan1 = null;
    target.llActivityType1 = null;
    target.tvActivityType2 = null;
    target.ivActivitySanxuan2 = null;
    target.llActivityType2 = null;
    target.tvActivityType3 = null;
    target.ivActivitySanxuan3 = null;
    target.llActivityType3 = null;
    target.ivFabuMine = null;
    target.llActivitySaixuan1 = null;
    target.tvSaixuan1Item1 = null;
    target.tvSaixuan1Item2 = null;
    target.tvSaixuan1Item3 = null;
    target.llActivitySaixuan2 = null;
    target.tvSaixuan2Item1 = null;
    target.tvSaixuan2Item2 = null;
    target.tvSaixuan2Item3 = null;
    target.llActivitySaixuan3 = null;
    target.lvActivityType = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    // Clearing the listener drops the anonymous listener, which captured target, so a view that
    // outlives the fragment does not keep the fragment alive.
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewLlActivityType1.setOnClickListener(null);
    viewLlActivityType1 = null;
    viewLlActivityType2.setOnClickListener(null);
    viewLlActivityType2 = null;
    viewLlActivityType3.setOnClickListener(null);
    viewLlActivityType3 = null;
    viewIvFabuMine.setOnClickListener(null);
    viewIvFabuMine = null;
    viewTvSaixuan1Item1.setOnClickListener(null);
    viewTvSaixuan1Item1 = null;
    viewTvSaixuan1Item2.setOnClickListener(null);
    viewTvSaixuan1Item2 = null;
    viewTvSaixuan1Item3.setOnClickListener(null);
    viewTvSaixuan1Item3 = null;
    viewTvSaixuan2Item1.setOnClickListener(null);
    viewTvSaixuan2Item1 = null;
    viewTvSaixuan2Item2.setOnClickListener(null);
    viewTvSaixuan2Item2 = null;
    viewTvSaixuan2Item3.setOnClickListener(null);
    viewTvSaixuan2Item3 = null;
  }
}
