/*
 * Binds the header ViewHolder of XJGInfoActivity to the views of one inflated item layout and
 * later releases them. The constructor looks up each id inside the source view and assigns the
 * typed result to the matching holder field. unbind drops its own target reference first and then
 * sets those same fields back to null. Both methods list the same fields, so a field added to or
 * removed from the ViewHolder needs a matching line in each of them.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;

/**
 * ButterKnife.bind(holder, view) finds this class by the holder's class name plus the _ViewBinding
 * suffix, so this name must stay in step with the nested ViewHolder class.
 */
public class XJGInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. It is null afterwards, which is how a second unbind
   * is detected.
   */
  private XJGInfoActivity.ViewHolder target;

  /**
   * Must run on the main thread because it reads views from the hierarchy. The source view is the
   * root of the inflated layout, and each lookup searches only its subtree.
   */
  @UiThread
  public XJGInfoActivity$ViewHolder_ViewBinding(XJGInfoActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view found is not of the
    // requested class. The quoted field name only goes into that error message. For example, a
    // layout whose civ_header is a plain ImageView fails here rather than later, when the field is
    // first used.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", MyRoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivVideoBanner = Utils.findRequiredViewAsType(source, R.id.iv_video_banner, "field 'ivVideoBanner'", ImageView.class);
    target.cvVideoLayout = Utils.findRequiredViewAsType(source, R.id.cv_video_layout, "field 'cvVideoLayout'", CardView.class);
    target.ivYuyin1 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    target.ivYuyin2 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
    target.tvYuyinTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tvYuyinTime'", TextView.class);
    target.llYuyinLayout = Utils.findRequiredViewAsType(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.llDashangLayout = Utils.findRequiredViewAsType(source, R.id.ll_dashang_layout, "field 'llDashangLayout'", LinearLayout.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.ivNoIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_icon, "field 'ivNoIcon'", ImageView.class);
    target.tvNoNum = Utils.findRequiredViewAsType(source, R.id.tv_no_num, "field 'tvNoNum'", TextView.class);
    target.llDiancai = Utils.findRequiredViewAsType(source, R.id.ll_diancai, "field 'llDiancai'", LinearLayout.class);
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TextView.class);
    target.llOldItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_old_item_layout, "field 'llOldItemLayout'", LinearLayout.class);
    target.ivHeaderBxg = Utils.findRequiredViewAsType(source, R.id.iv_header_bxg, "field 'ivHeaderBxg'", ImageView.class);
    target.cvHeaderBxg = Utils.findRequiredViewAsType(source, R.id.cv_header_bxg, "field 'cvHeaderBxg'", CardView.class);
    target.ivBxgIcon = Utils.findRequiredViewAsType(source, R.id.iv_bxg_icon, "field 'ivBxgIcon'", ImageView.class);
    target.ivShouzhiBxg = Utils.findRequiredViewAsType(source, R.id.iv_shouzhi_bxg, "field 'ivShouzhiBxg'", ImageView.class);
    target.ivBowseIcon = Utils.findRequiredViewAsType(source, R.id.iv_bowse_icon, "field 'ivBowseIcon'", ImageView.class);
    target.llBxgLayout = Utils.findRequiredViewAsType(source, R.id.ll_bxg_layout, "field 'llBxgLayout'", LinearLayout.class);
    target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.llNomorl = Utils.findRequiredViewAsType(source, R.id.ll_nomorl, "field 'llNomorl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XJGInfoActivity.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes unbind single-use: a repeat call sees
    // null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive the layout without keeping its views
    // alive. Holder code that runs after this point sees null fields.
    target.civHeader = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvAgeBoy = null;
    target.tvUserTag = null;
    target.tvAddTime = null;
    target.ivMoreIcon = null;
    target.tvContent = null;
    target.ivVideoBanner = null;
    target.cvVideoLayout = null;
    target.ivYuyin1 = null;
    target.ivYuyin2 = null;
    target.tvYuyinTime = null;
    target.llYuyinLayout = null;
    target.tvAdress = null;
    target.tvBrowseNum = null;
    target.llDashangLayout = null;
    target.ivLikeIcon = null;
    target.tvLikeNum = null;
    target.llDianzan = null;
    target.ivNoIcon = null;
    target.tvNoNum = null;
    target.llDiancai = null;
    target.tvMoreText = null;
    target.llOldItemLayout = null;
    target.ivHeaderBxg = null;
    target.cvHeaderBxg = null;
    target.ivBxgIcon = null;
    target.ivShouzhiBxg = null;
    target.ivBowseIcon = null;
    target.llBxgLayout = null;
    target.tvPinglunNum = null;
    target.llNomorl = null;
  }
}
