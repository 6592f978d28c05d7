/*
 * Connects VipNewActivity's layout to its fields. Constructing this object looks up thirty-three
 * views by id, checks each one's type and stores it, and gives eight of them click listeners that
 * all call onViewClicked with the clicked view. The eight clickable views are also kept in private
 * fields because unbind first nulls every activity field and then needs those references to remove
 * the listeners. Construct it after the content view is set and call unbind once; the target field
 * doubles as the bound flag.
 */
package com.sydatra.xlgapp.alluis.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.moos.library.HorizontalProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a second call.
   */
  private VipNewActivity target;

  /**
   * Private copies of the eight clickable views; the activity fields holding the same views are
   * cleared before these are used.
   */
  private View viewIvBack;

  private View viewTvPrice2;

  private View viewTvPrice30;

  private View viewTvPrice90;

  private View viewTvOpenSuperVip;

  private View viewTv1;

  private View viewTvJifenWhy;

  private View viewTvLookVipTequan;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the content
   * view already set.
   */
  public VipNewActivity_ViewBinding(VipNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against a root other than the decor view.
   */
  public VipNewActivity_ViewBinding(final VipNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing; castView throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores a click that follows a handled one before the main thread has
    // run again, and it passes the view itself to onViewClicked, which has to branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views take one typed lookup each and get no listener, so unbind only nulls
    // them.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);
    // refreshLayout must be a SmartRefreshLayout and progressViewHorizontal a
    // HorizontalProgressView in the layout, or the typed lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvViplv = Utils.findRequiredViewAsType(source, R.id.tv_vip_lv, "field 'tvViplv'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvVipStart = Utils.findRequiredViewAsType(source, R.id.tv_vip_start, "field 'tvVipStart'", TextView.class);
    target.tvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
    target.progressViewHorizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
    target.cdHeaderLayout = Utils.findRequiredViewAsType(source, R.id.cd_header_layout, "field 'cdHeaderLayout'", CardView.class);
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    // tvPrice2, tvPrice30 and tvPrice90 each share onViewClicked with every other clickable view;
    // the iv and tv views beside each get no listener.
    view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
    target.tvPrice2 = Utils.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    viewTvPrice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay30 = Utils.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
    target.tvDay30 = Utils.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
    target.tvPrice30 = Utils.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
    viewTvPrice30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay90 = Utils.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
    target.tvDay90 = Utils.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
    target.tvPrice90 = Utils.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
    viewTvPrice90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMonth3 and the two super-VIP texts have no listener; in this group only tvOpenSuperVip is
    // clickable.
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.tvSuperVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
    target.tvSuperVipDanjia = Utils.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
    target.tvOpenSuperVip = Utils.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
    viewTvOpenSuperVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 is clickable, while tv0 below it is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jifen_why, "field 'tvJifenWhy' and method 'onViewClicked'");
    target.tvJifenWhy = Utils.castView(view, R.id.tv_jifen_why, "field 'tvJifenWhy'", TextView.class);
    viewTvJifenWhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLookVipTequan is the last clickable view; after it only llNomorVipLayout remains, bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
    target.tvLookVipTequan = Utils.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
    viewTvLookVipTequan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNomorVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipNewActivity target = this.target;
    // Copying target to a local and nulling the field first means a repeated unbind throws
    // IllegalStateException instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-three activity fields are nulled so the views can be released with the activity;
    // code reading them after unbind sees null.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTab = null;
    target.ivBarLine = null;
    target.clTitlebar2 = null;
    target.refreshLayout = null;
    target.ivHeader = null;
    target.tvUsername = null;
    target.tvViplv = null;
    target.tvVipTime = null;
    target.tvJifen = null;
    target.tvVipStart = null;
    target.tvVipEnd = null;
    target.progressViewHorizontal = null;
    target.cdHeaderLayout = null;
    target.ivDay2 = null;
    target.tvDay2 = null;
    target.tvPrice2 = null;
    target.ivDay30 = null;
    target.tvDay30 = null;
    target.tvPrice30 = null;
    target.ivDay90 = null;
    target.tvDay90 = null;
    target.tvPrice90 = null;
    target.tvMonth3 = null;
    target.tvSuperVipPrice = null;
    target.tvSuperVipDanjia = null;
    target.tvOpenSuperVip = null;
    target.tv1 = null;
    target.tv0 = null;
    target.tvJifenWhy = null;
    target.tvLookVipTequan = null;
    target.llNomorVipLayout = null;

    // Each listener holds the activity, so clearing it through the kept view drops that reference;
    // the kept fields are then nulled too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPrice2.setOnClickListener(null);
    viewTvPrice2 = null;
    viewTvPrice30.setOnClickListener(null);
    viewTvPrice30 = null;
    viewTvPrice90.setOnClickListener(null);
    viewTvPrice90 = null;
    viewTvOpenSuperVip.setOnClickListener(null);
    viewTvOpenSuperVip = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTvJifenWhy.setOnClickListener(null);
    viewTvJifenWhy = null;
    viewTvLookVipTequan.setOnClickListener(null);
    viewTvLookVipTequan = null;
  }
}
