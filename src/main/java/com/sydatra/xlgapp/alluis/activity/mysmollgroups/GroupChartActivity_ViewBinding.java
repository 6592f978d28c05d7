/*
 * Binds GroupChartActivity's fields to its layout's views. It sends clicks on three image views
 * (back, the right-hand icon and add-friend) to a single onViewClicked(View) handler, which tells
 * them apart by the view it is passed. References to the three clickable views are kept so that
 * unbind can detach their listeners; unbind then nulls every bound field. Lookups start from the
 * window's decor view unless a root view is given, and they throw if an id is missing or a view's
 * type doesn't match its field.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupChartActivity_ViewBinding implements Unbinder {
  private GroupChartActivity target;

  /**
   * Back button, held so unbind can remove its listener.
   */
  private View view7f090246;

  /**
   * Right-hand title-bar icon, held for listener removal in unbind.
   */
  private View view7f0902d8;

  /**
   * Add-friend icon, held for listener removal in unbind.
   */
  private View view7f090239;

  public GroupChartActivity_ViewBinding(GroupChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChartActivity_ViewBinding(final GroupChartActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView because the raw view is needed to attach
    // a listener; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.llLiwuLayout = Utils.findRequiredViewAsType(source, R.id.ll_liwu_layout, "field 'llLiwuLayout'", LinearLayout.class);
    target.ivUserheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'ivUserheader'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDiamandNum = Utils.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    target.tvDiamondChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_diamond_chongzhi, "field 'tvDiamondChongzhi'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvJinyan = Utils.findRequiredViewAsType(source, R.id.tv_jinyan, "field 'tvJinyan'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llGiftContent = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'llGiftContent'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'onViewClicked'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImageTag = Utils.findRequiredViewAsType(source, R.id.iv_image_tag, "field 'ivImageTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupChartActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.llLiwuLayout = null;
    target.ivUserheader = null;
    target.tvUsername = null;
    target.tvDiamandNum = null;
    target.tvDiamondChongzhi = null;
    target.tvUserInfo = null;
    target.tvJinyan = null;
    target.viewpager = null;
    target.llGiftContent = null;
    target.indicator = null;
    target.ivAddFriend = null;
    target.ivImageTag = null;

    // Listeners are detached after the fields are nulled; these stored references keep the views
    // reachable for that step.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
