/*
 * Binds each view field of GSQInfoActivity.ViewHolder to a child of a given view tree, and clears
 * those fields later. The constructor finds every id under source, casts it to the field's type
 * and stores it on the holder. unbind drops its own reference to the holder first and then sets
 * every field to null, so the holder no longer keeps those views alive. A binding can be unbound
 * once; a second call throws.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class GSQInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set by the constructor and set to null by unbind, which is how
   * unbind detects a repeated call.
   */
  private GSQInfoActivity.ViewHolder target;

  /**
   * Every lookup is required: if source has no child with that id, or the child is of another
   * type, ButterKnife's Utils throws, and the quoted field name shows up in the error message. A
   * layout used with this binding must therefore contain all nineteen ids.
   */
  @UiThread
  public GSQInfoActivity$ViewHolder_ViewBinding(GSQInfoActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleGs = Utils.findRequiredViewAsType(source, R.id.tv_title_gs, "field 'tvTitleGs'", TextView.class);
    target.tvGsDesc = Utils.findRequiredViewAsType(source, R.id.tv_gs_desc, "field 'tvGsDesc'", TextView.class);
    target.ivGsqBanner = Utils.findRequiredViewAsType(source, R.id.iv_gsq_banner, "field 'ivGsqBanner'", ImageView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.cvGsBanner = Utils.findRequiredViewAsType(source, R.id.cv_gs_banner, "field 'cvGsBanner'", CardView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TextView.class);
    target.llDashangLayout = Utils.findRequiredViewAsType(source, R.id.ll_dashang_layout, "field 'llDashangLayout'", LinearLayout.class);
    target.llDashang = Utils.findRequiredViewAsType(source, R.id.ll_dashang, "field 'llDashang'", LinearLayout.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.ivNoIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_icon, "field 'ivNoIcon'", ImageView.class);
    target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.tvGsTime = Utils.findRequiredViewAsType(source, R.id.tv_gs_time, "field 'tvGsTime'", TextView.class);
    target.tvGsAuter = Utils.findRequiredViewAsType(source, R.id.tv_gs_auter, "field 'tvGsAuter'", TextView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.llGsqTag = Utils.findRequiredViewAsType(source, R.id.ll_gsq_tag, "field 'llGsqTag'", LinearLayout.class);
    target.clGsqLayout = Utils.findRequiredViewAsType(source, R.id.cl_gsq_layout, "field 'clGsqLayout'", ConstraintLayout.class);
  }

  /**
   * The target is cleared before the fields are nulled, so a second call hits the null check and
   * throws IllegalStateException instead of running again. Each field assigned in the constructor
   * is reset here.
   */
  @Override
  @CallSuper
  public void unbind() {
    GSQInfoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleGs = null;
    target.tvGsDesc = null;
    target.ivGsqBanner = null;
    target.ivUserHeader = null;
    target.cvGsBanner = null;
    target.tvBrowseNum = null;
    target.tvMoreText = null;
    target.llDashangLayout = null;
    target.llDashang = null;
    target.ivLikeIcon = null;
    target.tvLikeNum = null;
    target.llDianzan = null;
    target.ivNoIcon = null;
    target.tvPinglunNum = null;
    target.tvGsTime = null;
    target.tvGsAuter = null;
    target.llPinglun = null;
    target.llGsqTag = null;
    target.clGsqLayout = null;
  }
}
