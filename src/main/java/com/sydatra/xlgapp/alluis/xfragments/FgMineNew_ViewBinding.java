/*
 * Connects the views of an inflated layout to the fields of an FgMineNew instance, and sends
 * clicks on a subset of those views to that instance's single onViewClicked(View) method. The
 * constructor looks up each id in the source view tree, casts the view to the field's declared
 * type and stores it on the target. For clickable views it also keeps its own reference, so the
 * listener can be removed later. unbind() undoes both steps: it nulls the target's view fields,
 * detaches each listener it attached, and can succeed only once per binding. Build the binding
 * only after the layout holding all these ids exists, because every lookup is required and throws
 * instead of leaving a field null.
 */
package com.sydatra.xlgapp.alluis.xfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.WrapLayout;

/**
 * Holds the target plus one View per clickable id; the target and these views are the only state
 * shared between the constructor and unbind().
 */
public class FgMineNew_ViewBinding implements Unbinder {
  /**
   * Assigned in the constructor and set to null at the start of unbind(). A null value is how
   * unbind() detects that the binding was already released.
   */
  private FgMineNew target;

  /**
   * Each view* field keeps a clicked view so unbind() can detach its listener. For cl_mingpian
   * this is the only reference, because the target has no field for that view.
   */
  private View viewRlActivityLayout;

  private View viewTvShejiaoNum;

  private View viewClUserinfoLayout;

  private View viewClActivityList;

  private View viewClQianbao;

  private View viewClPicList;

  private View viewClDynamicList;

  private View viewClGiftList;

  private View viewClVipList;

  private View viewClRenzheng;

  private View viewClGroupList;

  private View viewClVideoList;

  private View viewIvRight;

  private View viewIvHeaderBg;

  private View viewIvImageHeader;

  private View viewClMingpian;

  /**
   * source must contain every id looked up below. findRequiredView throws IllegalStateException,
   * quoting the description string, when an id is absent, and castView throws the same way when
   * the view is of the wrong class. Lookups run in sequence, so a failure part-way through leaves
   * the earlier target fields already assigned and the later ones untouched.
   */
  public FgMineNew_ViewBinding(final FgMineNew target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable id. Each such id is found once, cast
    // into its target field, remembered in the matching view* field, then given a listener.
    View view;
    // Display-only views go through findRequiredViewAsType, which finds and casts in one call. The
    // binding keeps no reference to them because unbind() only has to null the target field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.ratbMineActivity = Utils.findRequiredViewAsType(source, R.id.ratb_mine_activity, "field 'ratbMineActivity'", RatingBar.class);
    target.wlActivityPingjia = Utils.findRequiredViewAsType(source, R.id.wl_activity_pingjia, "field 'wlActivityPingjia'", WrapLayout.class);
    target.tvPjTag = Utils.findRequiredViewAsType(source, R.id.tv_pj_tag, "field 'tvPjTag'", TextView.class);
    target.tvLookMoreActivityPj = Utils.findRequiredViewAsType(source, R.id.tv_look_more_activity_pj, "field 'tvLookMoreActivityPj'", TextView.class);
    // The description names both the field and the click method, so a failure message says which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.rl_activity_layout, "field 'rlActivityLayout' and method 'onViewClicked'");
    target.rlActivityLayout = Utils.castView(view, R.id.rl_activity_layout, "field 'rlActivityLayout'", RelativeLayout.class);
    viewRlActivityLayout = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other view using
    // it, until a runnable it posts to the view has run. Rapid repeat taps therefore do not each
    // call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked, passing the clicked view as p0.
        // To act differently per view, the target has to branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvMyactivityCount = Utils.findRequiredViewAsType(source, R.id.tv_myactivity_count, "field 'tvMyactivityCount'", TextView.class);
    target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'tvUserWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shejiao_num, "field 'tvShejiaoNum' and method 'onViewClicked'");
    target.tvShejiaoNum = Utils.castView(view, R.id.tv_shejiao_num, "field 'tvShejiaoNum'", TextView.class);
    viewTvShejiaoNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMydynameicCunt = Utils.findRequiredViewAsType(source, R.id.tv_mydynameic_cunt, "field 'tvMydynameicCunt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_userinfo_layout, "field 'clUserinfoLayout' and method 'onViewClicked'");
    target.clUserinfoLayout = Utils.castView(view, R.id.cl_userinfo_layout, "field 'clUserinfoLayout'", ConstraintLayout.class);
    viewClUserinfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_activity_list, "field 'clActivityList' and method 'onViewClicked'");
    target.clActivityList = Utils.castView(view, R.id.cl_activity_list, "field 'clActivityList'", ConstraintLayout.class);
    viewClActivityList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_qianbao, "field 'clQianbao' and method 'onViewClicked'");
    target.clQianbao = Utils.castView(view, R.id.cl_qianbao, "field 'clQianbao'", ConstraintLayout.class);
    viewClQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pic_list, "field 'clPicList' and method 'onViewClicked'");
    target.clPicList = Utils.castView(view, R.id.cl_pic_list, "field 'clPicList'", ConstraintLayout.class);
    viewClPicList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_dynamic_list, "field 'clDynamicList' and method 'onViewClicked'");
    target.clDynamicList = Utils.castView(view, R.id.cl_dynamic_list, "field 'clDynamicList'", ConstraintLayout.class);
    viewClDynamicList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_gift_list, "field 'clGiftList' and method 'onViewClicked'");
    target.clGiftList = Utils.castView(view, R.id.cl_gift_list, "field 'clGiftList'", ConstraintLayout.class);
    viewClGiftList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_vip_list, "field 'clVipList' and method 'onViewClicked'");
    target.clVipList = Utils.castView(view, R.id.cl_vip_list, "field 'clVipList'", ConstraintLayout.class);
    viewClVipList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_renzheng, "field 'clRenzheng' and method 'onViewClicked'");
    target.clRenzheng = Utils.castView(view, R.id.cl_renzheng, "field 'clRenzheng'", ConstraintLayout.class);
    viewClRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvHeaderTag = Utils.findRequiredViewAsType(source, R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_group_list, "field 'clGroupList' and method 'onViewClicked'");
    target.clGroupList = Utils.castView(view, R.id.cl_group_list, "field 'clGroupList'", ConstraintLayout.class);
    viewClGroupList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    target.tvVipValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_value, "field 'tvVipValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_video_list, "field 'clVideoList' and method 'onViewClicked'");
    target.clVideoList = Utils.castView(view, R.id.cl_video_list, "field 'clVideoList'", ConstraintLayout.class);
    viewClVideoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack is bound as a field only. No listener is attached to it here, so clicks on it do not
    // reach onViewClicked through this binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_bg, "field 'ivHeaderBg' and method 'onViewClicked'");
    target.ivHeaderBg = Utils.castView(view, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    viewIvHeaderBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_header, "field 'ivImageHeader' and method 'onViewClicked'");
    target.ivImageHeader = Utils.castView(view, R.id.iv_image_header, "field 'ivImageHeader'", ImageView.class);
    viewIvImageHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityUserStata = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_stata, "field 'tvActivityUserStata'", TextView.class);
    target.tvIsNoActivity = Utils.findRequiredViewAsType(source, R.id.tv_is_no_activity, "field 'tvIsNoActivity'", TextView.class);
    // vZhangHaotag is fetched with findRequiredView and no cast, so its target field holds a plain
    // View; vRenzhengTag below is bound the same way.
    target.vZhangHaotag = Utils.findRequiredView(source, R.id.v_zhanghao_tag, "field 'vZhangHaotag'");
    target.tvShenheHeader = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_header, "field 'tvShenheHeader'", TextView.class);
    target.tvDiamandNum = Utils.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    target.ivTixingIcon = Utils.findRequiredViewAsType(source, R.id.iv_tixing_icon, "field 'ivTixingIcon'", ImageView.class);
    target.vRenzhengTag = Utils.findRequiredView(source, R.id.v_renzheng_tag, "field 'vRenzhengTag'");
    // cl_mingpian is bound for its click only. The description mentions just the method, and the
    // view is never stored on the target.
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
   * Throws IllegalStateException on a second call. The local copy lets this.target be cleared
   * first, so the guard trips on any later call while the rest of this method can still use the
   * target.
   */
  @Override
  public void unbind() {
    FgMineNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the view tree. Any use of them in
    // FgMineNew after unbind() will throw NullPointerException.
    target.refreshLayout = null;
    target.tvUserName = null;
    target.ivUserSex = null;
    target.tvUserAge = null;
    target.ratbMineActivity = null;
    target.wlActivityPingjia = null;
    target.tvPjTag = null;
    target.tvLookMoreActivityPj = null;
    target.rlActivityLayout = null;
    target.tvMyactivityCount = null;
    target.tvUserAdress = null;
    target.tvUserHeight = null;
    target.tvUserWeight = null;
    target.tvShejiaoNum = null;
    target.tvMydynameicCunt = null;
    target.clUserinfoLayout = null;
    target.clActivityList = null;
    target.clQianbao = null;
    target.clPicList = null;
    target.clDynamicList = null;
    target.clGiftList = null;
    target.clVipList = null;
    target.clTitlebar2 = null;
    target.clRenzheng = null;
    target.cvHeaderTag = null;
    target.tvUserTag = null;
    target.clGroupList = null;
    target.tvMoneyValue = null;
    target.tvVipValue = null;
    target.clVideoList = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvTab = null;
    target.tvRightTxt = null;
    target.ivBarLine = null;
    target.ivHeaderBg = null;
    target.ivImageHeader = null;
    target.tvActivityUserStata = null;
    target.tvIsNoActivity = null;
    target.vZhangHaotag = null;
    target.tvShenheHeader = null;
    target.tvDiamandNum = null;
    target.ivTixingIcon = null;
    target.vRenzhengTag = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captured
    // target. The view* field is then nulled so this binding holds no views either.
    viewRlActivityLayout.setOnClickListener(null);
    viewRlActivityLayout = null;
    viewTvShejiaoNum.setOnClickListener(null);
    viewTvShejiaoNum = null;
    viewClUserinfoLayout.setOnClickListener(null);
    viewClUserinfoLayout = null;
    viewClActivityList.setOnClickListener(null);
    viewClActivityList = null;
    viewClQianbao.setOnClickListener(null);
    viewClQianbao = null;
    viewClPicList.setOnClickListener(null);
    viewClPicList = null;
    viewClDynamicList.setOnClickListener(null);
    viewClDynamicList = null;
    viewClGiftList.setOnClickListener(null);
    viewClGiftList = null;
    viewClVipList.setOnClickListener(null);
    viewClVipList = null;
    viewClRenzheng.setOnClickListener(null);
    viewClRenzheng = null;
    viewClGroupList.setOnClickListener(null);
    viewClGroupList = null;
    viewClVideoList.setOnClickListener(null);
    viewClVideoList = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvHeaderBg.setOnClickListener(null);
    viewIvHeaderBg = null;
    viewIvImageHeader.setOnClickListener(null);
    viewIvImageHeader = null;
    viewClMingpian.setOnClickListener(null);
    viewClMingpian = null;
  }
}
