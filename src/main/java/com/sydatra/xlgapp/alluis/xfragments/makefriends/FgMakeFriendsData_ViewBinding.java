/*
 * Connects FgMakeFriendsData's annotated fields to views in the inflated layout and sends clicks
 * on the refresh button, the VIP overlay and the VIP button to its onViewClicked. The constructor
 * looks up each id through ButterKnife's Utils helpers, which throw when a required view is
 * missing or has the wrong type. The three clickable views are kept so that unbind can remove
 * their listeners. unbind clears every bound field on the fragment and may run only once.
 */
package com.sydatra.xlgapp.alluis.xfragments.makefriends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FgMakeFriendsData_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private FgMakeFriendsData target;

  /**
   * Kept only so unbind can detach the click listener; the same goes for the two view fields
   * below.
   */
  private View btnRefreshView;

  private View friendNeedViplayoutView;

  private View btnGoVipView;

  @UiThread
  public FgMakeFriendsData_ViewBinding(final FgMakeFriendsData target, View source) {
    this.target = target;

    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    View view;
    // The description string names both the field and the click method and appears in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    // Forwards clicks to onViewClicked, which tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.friend_need_viplayout, "field 'friendNeedViplayout' and method 'onViewClicked'");
    target.friendNeedViplayout = Utils.castView(view, R.id.friend_need_viplayout, "field 'friendNeedViplayout'", LinearLayout.class);
    friendNeedViplayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
    target.btnGoVip = Utils.castView(view, R.id.btn_go_vip, "field 'btnGoVip'", Button.class);
    btnGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFabuMine = Utils.findRequiredViewAsType(source, R.id.iv_fabu_mine, "field 'ivFabuMine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FgMakeFriendsData target = this.target;
    // A second call to unbind fails here instead of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.friendNeedViplayout = null;
    target.btnGoVip = null;
    target.ivFabuMine = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    friendNeedViplayoutView.setOnClickListener(null);
    friendNeedViplayoutView = null;
    btnGoVipView.setOnClickListener(null);
    btnGoVipView = null;
  }
}
