/*
 * Binds the views of OthersInforActivity's layout to that activity's fields and sends clicks on
 * twenty views to its single onViewClicked handler, then undoes all of it in unbind. The
 * constructor looks up each id under a root view, which is either the passed source or the
 * activity's window decor view. It casts each found view to the field's declared type and, for a
 * clickable id, also keeps the raw View in a private field of this binding. Those private
 * references exist so that unbind can still detach the listeners after it has cleared the
 * activity's fields. The layout must be inflated before construction, and unbind may run only once
 * per binding.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.myview.MyScrollView;
import com.sydatra.xlgapp.myview.WrapLayout;

public class OthersInforActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, so null here
   * means the bindings have already been released.
   */
  private OthersInforActivity target;

  /**
   * Raw reference to the back view, kept next to the activity's typed field so unbind can still
   * call setOnClickListener(null) after the activity's fields are nulled. Each following view*
   * field plays the same role for one clickable id.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewIvHeaderBg;

  private View viewCivHeader;

  private View viewCbFollow;

  private View viewTvGoPic;

  private View viewIvAlbum1;

  private View viewIvAlbum2;

  private View viewLlOtherUserinfo;

  private View viewClDynamicLayout;

  private View viewRlVideo1;

  private View viewRlVideo2;

  private View viewRlVideo3;

  private View viewTvLookMoreActivityPj;

  private View viewCvDatelist;

  private View viewTvGoVido;

  private View viewBtnLookWx;

  private View viewBtnLookGroup;

  private View viewBtnSayHello;

  /**
   * Held only for its listener. The cl_mingpian id has no field in the activity, so this is the
   * only reference unbind can use to detach its click handler.
   */
  private View viewClMingpian;

  public OthersInforActivity_ViewBinding(OthersInforActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public OthersInforActivity_ViewBinding(final OthersInforActivity target, View source) {
    // Stored first so that unbind later finds and clears the same activity.
    this.target = target;

    // Reused for every clickable id. It holds the looked-up view just long enough to cast it into
    // the activity field, save it in a view* field and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source. The
    // quoted text names the field and method and appears only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the given description if
    // it is not. A change of view type in the layout therefore fails here, at bind time, rather
    // than at first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread after the previous one. Quick double taps therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same handler with the clicked view, so the activity
        // must tell the views apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Ids that are not clickable use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference in this binding.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar container must be an androidx ConstraintLayout or a subclass of it, or the
    // cast check throws.
    target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_header_bg, "field 'ivHeaderBg' and method 'onViewClicked'");
    // The header background uses the app's MyRoundImageView type, so a plain ImageView under this
    // id would fail the check.
    target.ivHeaderBg = Utils.castView(view, R.id.iv_header_bg, "field 'ivHeaderBg'", MyRoundImageView.class);
    viewIvHeaderBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSexOtherinfo = Utils.findRequiredViewAsType(source, R.id.iv_sex_otherinfo, "field 'ivSexOtherinfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onViewClicked'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", MyRoundImageView.class);
    viewCivHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CompoundButton toggles its checked state before it invokes the click listener, so
    // onViewClicked sees the box's new state.
    view = Utils.findRequiredView(source, R.id.cb_follow, "field 'cbFollow' and method 'onViewClicked'");
    target.cbFollow = Utils.castView(view, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    viewCbFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserTagOther = Utils.findRequiredViewAsType(source, R.id.tv_user_tag_other, "field 'tvUserTagOther'", TextView.class);
    target.tvVioceRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_vioce_renzheng, "field 'tvVioceRenzheng'", TextView.class);
    target.tvHightOther = Utils.findRequiredViewAsType(source, R.id.tv_hight_other, "field 'tvHightOther'", TextView.class);
    target.tvWeightOther = Utils.findRequiredViewAsType(source, R.id.tv_weight_other, "field 'tvWeightOther'", TextView.class);
    target.tvAddressOther = Utils.findRequiredViewAsType(source, R.id.tv_address_other, "field 'tvAddressOther'", TextView.class);
    target.tvAgeOther = Utils.findRequiredViewAsType(source, R.id.tv_age_other, "field 'tvAgeOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pic, "field 'tvGoPic' and method 'onViewClicked'");
    target.tvGoPic = Utils.castView(view, R.id.tv_go_pic, "field 'tvGoPic'", TextView.class);
    viewTvGoPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAlbum is display-only and gets no listener, unlike tvGoPic just above it.
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_album1, "field 'ivAlbum1' and method 'onViewClicked'");
    target.ivAlbum1 = Utils.castView(view, R.id.iv_album1, "field 'ivAlbum1'", ImageView.class);
    viewIvAlbum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each album thumbnail gets its own listener, so the handler must check both ids to catch taps
    // on either thumbnail.
    view = Utils.findRequiredView(source, R.id.iv_album2, "field 'ivAlbum2' and method 'onViewClicked'");
    target.ivAlbum2 = Utils.castView(view, R.id.iv_album2, "field 'ivAlbum2'", ImageView.class);
    viewIvAlbum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAlbum has no listener, even though its two neighbours do.
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_userinfo, "field 'llOtherUserinfo' and method 'onViewClicked'");
    target.llOtherUserinfo = Utils.castView(view, R.id.ll_other_userinfo, "field 'llOtherUserinfo'", LinearLayout.class);
    viewLlOtherUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDynamic1 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic1, "field 'ivDynamic1'", ImageView.class);
    target.ivDynamic2 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic2, "field 'ivDynamic2'", ImageView.class);
    target.ivDynamic3 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic3, "field 'ivDynamic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_dynamic_layout, "field 'clDynamicLayout' and method 'onViewClicked'");
    // cl_dynamic_layout is cast to LinearLayout, so the layout must declare that id as a
    // LinearLayout or a subclass, or castView throws.
    target.clDynamicLayout = Utils.castView(view, R.id.cl_dynamic_layout, "field 'clDynamicLayout'", LinearLayout.class);
    viewClDynamicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout and scrollView must resolve to the library's SmartRefreshLayout and the app's
    // MyScrollView or their subclasses.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvDongtaiNum = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum'", TextView.class);
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    // Here the RelativeLayout container of each video slot takes the clicks, not the ImageView
    // inside it, so a tap anywhere in the slot reaches the handler.
    view = Utils.findRequiredView(source, R.id.rl_video1, "field 'rlVideo1' and method 'onViewClicked'");
    target.rlVideo1 = Utils.castView(view, R.id.rl_video1, "field 'rlVideo1'", RelativeLayout.class);
    viewRlVideo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video2, "field 'rlVideo2' and method 'onViewClicked'");
    target.rlVideo2 = Utils.castView(view, R.id.rl_video2, "field 'rlVideo2'", RelativeLayout.class);
    viewRlVideo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo3 = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'ivVideo3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video3, "field 'rlVideo3' and method 'onViewClicked'");
    target.rlVideo3 = Utils.castView(view, R.id.rl_video3, "field 'rlVideo3'", RelativeLayout.class);
    viewRlVideo3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoAlbum = Utils.findRequiredViewAsType(source, R.id.iv_video_album, "field 'ivVideoAlbum'", ImageView.class);
    target.tvVideoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_video_album, "field 'tvVideoAlbum'", TextView.class);
    target.clVideoLayout = Utils.findRequiredViewAsType(source, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
    target.rlActivityLayout = Utils.findRequiredViewAsType(source, R.id.rl_activity_layout, "field 'rlActivityLayout'", RelativeLayout.class);
    target.tvActivityNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'tvActivityNum'", TextView.class);
    target.tvActivityUserStata = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_stata, "field 'tvActivityUserStata'", TextView.class);
    target.tvJieshaoOhter = Utils.findRequiredViewAsType(source, R.id.tv_jieshao_ohter, "field 'tvJieshaoOhter'", TextView.class);
    target.tvPjTag = Utils.findRequiredViewAsType(source, R.id.tv_pj_tag, "field 'tvPjTag'", TextView.class);
    // The rating bar is bound as RatingBar and takes no listener from this binding.
    target.ratbMineActivity = Utils.findRequiredViewAsType(source, R.id.ratb_mine_activity, "field 'ratbMineActivity'", RatingBar.class);
    target.wlActivityPingjia = Utils.findRequiredViewAsType(source, R.id.wl_activity_pingjia, "field 'wlActivityPingjia'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_activity_pj, "field 'tvLookMoreActivityPj' and method 'onViewClicked'");
    target.tvLookMoreActivityPj = Utils.castView(view, R.id.tv_look_more_activity_pj, "field 'tvLookMoreActivityPj'", TextView.class);
    viewTvLookMoreActivityPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vJiange and vLineVideo are bound as plain View, so only the id's presence is checked, not
    // its type.
    target.vJiange = Utils.findRequiredView(source, R.id.v_jiange, "field 'vJiange'");
    view = Utils.findRequiredView(source, R.id.cv_datelist, "field 'cvDatelist' and method 'onViewClicked'");
    target.cvDatelist = Utils.castView(view, R.id.cv_datelist, "field 'cvDatelist'", LinearLayout.class);
    viewCvDatelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsNoActivity = Utils.findRequiredViewAsType(source, R.id.tv_is_no_activity, "field 'tvIsNoActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_vido, "field 'tvGoVido' and method 'onViewClicked'");
    target.tvGoVido = Utils.castView(view, R.id.tv_go_vido, "field 'tvGoVido'", TextView.class);
    viewTvGoVido = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLineVideo = Utils.findRequiredView(source, R.id.v_line_video, "field 'vLineVideo'");
    target.tvIsNovideo = Utils.findRequiredViewAsType(source, R.id.tv_isNovideo, "field 'tvIsNovideo'", TextView.class);
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    // All three action buttons are cast to Button and share the same handler, which must tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btn_look_wx, "field 'btnLookWx' and method 'onViewClicked'");
    target.btnLookWx = Utils.castView(view, R.id.btn_look_wx, "field 'btnLookWx'", Button.class);
    viewBtnLookWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_group, "field 'btnLookGroup' and method 'onViewClicked'");
    target.btnLookGroup = Utils.castView(view, R.id.btn_look_group, "field 'btnLookGroup'", Button.class);
    viewBtnLookGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_say_hello, "field 'btnSayHello' and method 'onViewClicked'");
    target.btnSayHello = Utils.castView(view, R.id.btn_say_hello, "field 'btnSayHello'", Button.class);
    viewBtnSayHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four rows are display-only here; clicks on them are not wired by this binding.
    target.llCheckWx = Utils.findRequiredViewAsType(source, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
    target.llCheckChart = Utils.findRequiredViewAsType(source, R.id.ll_check_chart, "field 'llCheckChart'", LinearLayout.class);
    target.llOtherTag = Utils.findRequiredViewAsType(source, R.id.ll_other_tag, "field 'llOtherTag'", LinearLayout.class);
    target.llCheckGroup = Utils.findRequiredViewAsType(source, R.id.ll_check_group, "field 'llCheckGroup'", LinearLayout.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.ivAddFriendIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_icon, "field 'ivAddFriendIcon'", ImageView.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    // Only a method is bound for cl_mingpian, so nothing is cast or assigned to the activity and
    // the description names no field.
    view = Utils.findRequiredView(source, R.id.cl_mingpian, "method 'onViewClicked'");
    viewClMingpian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything in a fixed order: it clears the stored activity, nulls every view field on
   * the activity, then detaches each listener through the view* fields and drops those fields. A
   * second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    OthersInforActivity target = this.target;
    // Makes a repeated call fail with a clear message instead of a NullPointerException on the
    // already nulled view* fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining steps, so the binding no longer points at the activity even if a
    // later step throws.
    this.target = null;

    // Only the activity's references are cleared. The views themselves stay in their hierarchy
    // untouched.
    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.clTitlebar2 = null;
    target.ivHeaderBg = null;
    target.tvName = null;
    target.ivSexOtherinfo = null;
    target.civHeader = null;
    target.cbFollow = null;
    target.tvUserTagOther = null;
    target.tvVioceRenzheng = null;
    target.tvHightOther = null;
    target.tvWeightOther = null;
    target.tvAddressOther = null;
    target.tvAgeOther = null;
    target.tvGoPic = null;
    target.tvAlbum = null;
    target.ivAlbum1 = null;
    target.ivAlbum2 = null;
    target.ivAlbum = null;
    target.llOtherUserinfo = null;
    target.ivDynamic1 = null;
    target.ivDynamic2 = null;
    target.ivDynamic3 = null;
    target.clDynamicLayout = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tvDongtaiNum = null;
    target.ivVideo1 = null;
    target.rlVideo1 = null;
    target.ivVideo2 = null;
    target.rlVideo2 = null;
    target.ivVideo3 = null;
    target.rlVideo3 = null;
    target.ivVideoAlbum = null;
    target.tvVideoAlbum = null;
    target.clVideoLayout = null;
    target.rlActivityLayout = null;
    target.tvActivityNum = null;
    target.tvActivityUserStata = null;
    target.tvJieshaoOhter = null;
    target.tvPjTag = null;
    target.ratbMineActivity = null;
    target.wlActivityPingjia = null;
    target.tvLookMoreActivityPj = null;
    target.vJiange = null;
    target.cvDatelist = null;
    target.tvIsNoActivity = null;
    target.tvGoVido = null;
    target.vLineVideo = null;
    target.tvIsNovideo = null;
    target.tvVipNum = null;
    target.btnLookWx = null;
    target.btnLookGroup = null;
    target.btnSayHello = null;
    target.llCheckWx = null;
    target.llCheckChart = null;
    target.llOtherTag = null;
    target.llCheckGroup = null;
    target.ivBarLine = null;
    target.ivAddFriendIcon = null;
    target.ivAddVideo = null;

    // Removing the listener breaks the link from each view back to the activity, which the
    // anonymous listener holds. The view* field is then dropped so the binding keeps no views
    // either.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvHeaderBg.setOnClickListener(null);
    viewIvHeaderBg = null;
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewCbFollow.setOnClickListener(null);
    viewCbFollow = null;
    viewTvGoPic.setOnClickListener(null);
    viewTvGoPic = null;
    viewIvAlbum1.setOnClickListener(null);
    viewIvAlbum1 = null;
    viewIvAlbum2.setOnClickListener(null);
    viewIvAlbum2 = null;
    viewLlOtherUserinfo.setOnClickListener(null);
    viewLlOtherUserinfo = null;
    viewClDynamicLayout.setOnClickListener(null);
    viewClDynamicLayout = null;
    viewRlVideo1.setOnClickListener(null);
    viewRlVideo1 = null;
    viewRlVideo2.setOnClickListener(null);
    viewRlVideo2 = null;
    viewRlVideo3.setOnClickListener(null);
    viewRlVideo3 = null;
    viewTvLookMoreActivityPj.setOnClickListener(null);
    viewTvLookMoreActivityPj = null;
    viewCvDatelist.setOnClickListener(null);
    viewCvDatelist = null;
    viewTvGoVido.setOnClickListener(null);
    viewTvGoVido = null;
    viewBtnLookWx.setOnClickListener(null);
    viewBtnLookWx = null;
    viewBtnLookGroup.setOnClickListener(null);
    viewBtnLookGroup = null;
    viewBtnSayHello.setOnClickListener(null);
    viewBtnSayHello = null;
    // cl_mingpian is detached like the others, even though the activity never held a field for it.
    viewClMingpian.setOnClickListener(null);
    viewClMingpian = null;
  }
}
