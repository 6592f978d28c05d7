/*
 * Connects OtherUserInfoActivity to its layout. Fourteen fields are filled by id with type-checked
 * lookups. Only the back arrow gets a click listener, which calls the no-argument onViewClicked,
 * and it is kept here so unbind can detach that listener. unbind clears the activity's view fields
 * and this binding's own references, and throws if called twice.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.myview.WrapLayout;

public class OtherUserInfoActivity_ViewBinding implements Unbinder {
  private OtherUserInfoActivity target;

  private View viewIvBack;

  public OtherUserInfoActivity_ViewBinding(OtherUserInfoActivity target) {
    // Uses the decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserInfoActivity_ViewBinding(final OtherUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming ivBack and onViewClicked if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because onViewClicked takes no arguments; the back arrow is
        // the only view routed here.
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // Cast to the app's MyRoundImageView, so the layout must declare that class for civ_header.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", MyRoundImageView.class);
    target.tvInfoNick = Utils.findRequiredViewAsType(source, R.id.tv_info_nick, "field 'tvInfoNick'", TextView.class);
    target.tvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvInfoSex'", TextView.class);
    target.tvInfoAge = Utils.findRequiredViewAsType(source, R.id.tv_info_age, "field 'tvInfoAge'", TextView.class);
    target.tvInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_address, "field 'tvInfoAddress'", TextView.class);
    target.tvInfoHeight = Utils.findRequiredViewAsType(source, R.id.tv_info_height, "field 'tvInfoHeight'", TextView.class);
    target.tvInfoWeight = Utils.findRequiredViewAsType(source, R.id.tv_info_weight, "field 'tvInfoWeight'", TextView.class);
    target.tvInfoVip = Utils.findRequiredViewAsType(source, R.id.tv_info_vip, "field 'tvInfoVip'", TextView.class);
    target.tvInfoZhenren = Utils.findRequiredViewAsType(source, R.id.tv_info_zhenren, "field 'tvInfoZhenren'", TextView.class);
    target.tvInfoVideo = Utils.findRequiredViewAsType(source, R.id.tv_info_video, "field 'tvInfoVideo'", TextView.class);
    target.tvInfoVoice = Utils.findRequiredViewAsType(source, R.id.tv_info_voice, "field 'tvInfoVoice'", TextView.class);
    target.wlInfoLable = Utils.findRequiredViewAsType(source, R.id.wl_info_lable, "field 'wlInfoLable'", WrapLayout.class);
  }

  @Override
  public void unbind() {
    OtherUserInfoActivity target = this.target;
    // A null target doubles as the cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.civHeader = null;
    target.tvInfoNick = null;
    target.tvInfoSex = null;
    target.tvInfoAge = null;
    target.tvInfoAddress = null;
    target.tvInfoHeight = null;
    target.tvInfoWeight = null;
    target.tvInfoVip = null;
    target.tvInfoZhenren = null;
    target.tvInfoVideo = null;
    target.tvInfoVoice = null;
    target.wlInfoLable = null;

    // Removes the back arrow's listener so it no longer reaches the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
