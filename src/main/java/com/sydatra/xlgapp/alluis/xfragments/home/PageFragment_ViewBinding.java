/*
 * Looks up the views of the PageFragment layout under one root view, assigns each to a fragment
 * field, and attaches listeners to ten of them that hand the clicked view to the fragment's
 * onViewClicked. All lookups run in the constructor, so the layout must hold every id with a
 * matching class before any field is usable. unbind reverses this: it clears the stored target,
 * nulls the fragment's fields and detaches each listener through the binding's own view
 * references.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of one PageFragment layout to the fragment's fields and routes ten clickable
 * views to onViewClicked. Each instance serves one target, and unbind may run only once.
 */
public class PageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check at the top of unbind depends on
   * this.
   */
  private PageFragment target;

  /**
   * These ten references are kept apart from the target's fields because unbind nulls the target
   * fields first and still needs the views to detach their listeners.
   */
  private View ivCloseView;

  private View ivBiaoqinView;

  private View ivFabiaoBtnView;

  private View cbBapingView;

  private View ivHuodongView;

  private View tvSendMessageView;

  private View ivShuyuView;

  private View ivHeaderView;

  private View tvTuiqunView;

  private View ivAddFriendView;

  /**
   * Each description string appears in the IllegalStateException that Butterknife throws for a
   * missing id or a class mismatch, naming the field and, for clickable views, the handler that
   * needs it. If a lookup throws partway, no binding is returned. Any listeners already set on
   * earlier views stay attached, and no unbind can remove them.
   */
  public PageFragment_ViewBinding(PageFragment target, View source) {
    this.target = target;

    View view;
    // ivClose is cast to TextView, not ImageView. castView checks the runtime class against the
    // one requested, so the element with this id must be a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    ivCloseView = view;
    // The anonymous listener captures the constructor's target parameter, not the field
    // this.target. Clicks therefore keep reaching the fragment until the listener itself is
    // removed in unbind, even after this.target is null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_biaoqin, "field 'ivBiaoqin' and method 'onViewClicked'");
    target.ivBiaoqin = Utils.castView(view, R.id.iv_biaoqin, "field 'ivBiaoqin'", ImageView.class);
    ivBiaoqinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputLayout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'rlInputLayout'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabiao_btn, "field 'ivFabiaoBtn' and method 'onViewClicked'");
    target.ivFabiaoBtn = Utils.castView(view, R.id.iv_fabiao_btn, "field 'ivFabiaoBtn'", ImageView.class);
    ivFabiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'tvEditText'", EditText.class);
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked sees
    // cbBaping with the new state already applied.
    view = Utils.findRequiredView(source, R.id.cb_baping, "field 'cbBaping' and method 'onViewClicked'");
    target.cbBaping = Utils.castView(view, R.id.cb_baping, "field 'cbBaping'", CheckBox.class);
    cbBapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huodong, "field 'ivHuodong' and method 'onViewClicked'");
    target.ivHuodong = Utils.castView(view, R.id.iv_huodong, "field 'ivHuodong'", TextView.class);
    ivHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    tvSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the lookups only store views. unbind clears each of them with a single null
    // assignment and has no listener to remove.
    target.llBiaoqianLayout = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian_layout, "field 'llBiaoqianLayout'", LinearLayout.class);
    target.rlBapinLayout = Utils.findRequiredViewAsType(source, R.id.rl_bapin_layout, "field 'rlBapinLayout'", RelativeLayout.class);
    target.vOpenClose = Utils.findRequiredView(source, R.id.v_open_close, "field 'vOpenClose'");
    target.rlTag1111 = Utils.findRequiredViewAsType(source, R.id.rl_tag1111, "field 'rlTag1111'", RelativeLayout.class);
    target.ivBapinVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_bapin_vip_icon, "field 'ivBapinVipIcon'", ImageView.class);
    // Bound as a plain typed lookup. Its click listener is attached further down from this same
    // field rather than through a second lookup.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivSelectZhuangtai = Utils.findRequiredViewAsType(source, R.id.iv_select_zhuangtai, "field 'ivSelectZhuangtai'", ImageView.class);
    target.rlBapinHeaderBg = Utils.findRequiredViewAsType(source, R.id.rl_bapin_header_bg, "field 'rlBapinHeaderBg'", RelativeLayout.class);
    target.cardHeaderTag = Utils.findRequiredViewAsType(source, R.id.card_header_tag, "field 'cardHeaderTag'", CardView.class);
    target.tvBapinName = Utils.findRequiredViewAsType(source, R.id.tv_bapin_name, "field 'tvBapinName'", TextView.class);
    target.rcSexBoy = Utils.findRequiredViewAsType(source, R.id.rc_sex_boy, "field 'rcSexBoy'", TextView.class);
    target.rcSexGril = Utils.findRequiredViewAsType(source, R.id.rc_sex_gril, "field 'rcSexGril'", TextView.class);
    target.tvGuanliyuan = Utils.findRequiredViewAsType(source, R.id.tv_guanliyuan, "field 'tvGuanliyuan'", TextView.class);
    target.tvBaping = Utils.findRequiredViewAsType(source, R.id.tv_baping, "field 'tvBaping'", TextView.class);
    target.tvContentMessage = Utils.findRequiredViewAsType(source, R.id.tv_content_message, "field 'tvContentMessage'", TextView.class);
    target.tvBapinTime = Utils.findRequiredViewAsType(source, R.id.tv_bapin_time, "field 'tvBapinTime'", TextView.class);
    target.llBapingDonghua = Utils.findRequiredViewAsType(source, R.id.ll_baping_donghua, "field 'llBapingDonghua'", RelativeLayout.class);
    target.tvBapingDonghuaName = Utils.findRequiredViewAsType(source, R.id.tv_baping_donghua_name, "field 'tvBapingDonghuaName'", TextView.class);
    target.tvBapingDonghuaContent = Utils.findRequiredViewAsType(source, R.id.tv_baping_donghua, "field 'tvBapingDonghuaContent'", TextView.class);
    // The field tvshuyu is filled from id iv_shuyu and cast to TextView. The private copy takes
    // the id's name, and that copy is the one unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_shuyu, "field 'tvshuyu' and method 'onViewClicked'");
    target.tvshuyu = Utils.castView(view, R.id.iv_shuyu, "field 'tvshuyu'", TextView.class);
    ivShuyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vDonghuaTag = Utils.findRequiredView(source, R.id.v_donghua_tag, "field 'vDonghuaTag'");
    // Reuses the view already cast into target.ivHeader instead of a fresh findRequiredView, so
    // the ivHeader lookup above must run first. If this line moved above that lookup, ivHeaderView
    // would be null and the next call would throw a NullPointerException.
    ivHeaderView = target.ivHeader;
    ivHeaderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvVipTop = Utils.findRequiredViewAsType(source, R.id.tv_vip_top, "field 'tvVipTop'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tuiqun, "field 'tvTuiqun' and method 'onViewClicked'");
    target.tvTuiqun = Utils.castView(view, R.id.tv_tuiqun, "field 'tvTuiqun'", TextView.class);
    tvTuiqunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ovLabaMsg = Utils.findRequiredViewAsType(source, R.id.iv_laba_msg, "field 'ovLabaMsg'", ImageView.class);
    target.ivLabaHeader = Utils.findRequiredViewAsType(source, R.id.iv_laba_header, "field 'ivLabaHeader'", ImageView.class);
    target.tvDiamandNum = Utils.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    target.tvDiamondChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_diamond_chongzhi, "field 'tvDiamondChongzhi'", TextView.class);
    target.llLiwuLayout = Utils.findRequiredViewAsType(source, R.id.ll_liwu_layout, "field 'llLiwuLayout'", LinearLayout.class);
    target.ivUserheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'ivUserheader'", ImageView.class);
    target.vEdTag = Utils.findRequiredView(source, R.id.v_ed_tag, "field 'vEdTag'");
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'onViewClicked'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
    ivAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDengdai = Utils.findRequiredViewAsType(source, R.id.tv_dengdai, "field 'tvDengdai'", TextView.class);
    target.llGiftContent = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'llGiftContent'", LinearLayout.class);
    target.iv_fahongbao = Utils.findRequiredViewAsType(source, R.id.iv_fahongbao, "field 'iv_fahongbao'", ImageView.class);
  }

  /**
   * Fragment fields are cleared in two batches, with listener removals in between. This order is
   * harmless because every listener is removed through a private copy, and each copy stays set
   * until its own removal line.
   */
  @Override
  public void unbind() {
    PageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivBiaoqin = null;
    target.rlInputLayout = null;
    target.parent = null;
    target.ivFabiaoBtn = null;
    target.tvEditText = null;
    target.cbBaping = null;
    target.ivHuodong = null;
    target.tvSendMessage = null;
    target.llBiaoqianLayout = null;
    target.rlBapinLayout = null;
    target.vOpenClose = null;
    target.rlTag1111 = null;
    target.ivBapinVipIcon = null;
    // ivHeader is nulled here, but its listener is still removed further down through
    // ivHeaderView, which kept its own reference at construction.
    target.ivHeader = null;
    target.ivSelectZhuangtai = null;
    target.rlBapinHeaderBg = null;
    target.cardHeaderTag = null;
    target.tvBapinName = null;
    target.rcSexBoy = null;
    target.rcSexGril = null;
    target.tvGuanliyuan = null;
    target.tvBaping = null;
    target.tvContentMessage = null;
    target.tvBapinTime = null;
    target.llBapingDonghua = null;
    target.tvBapingDonghuaName = null;
    target.tvBapingDonghuaContent = null;
    target.tvshuyu = null;
    target.vDonghuaTag = null;

    // Detaching each listener breaks the chain from the view to the anonymous listener and on to
    // the captured fragment. Without it, a view that outlives the fragment would keep the fragment
    // reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBiaoqinView.setOnClickListener(null);
    ivBiaoqinView = null;
    ivFabiaoBtnView.setOnClickListener(null);
    ivFabiaoBtnView = null;
    cbBapingView.setOnClickListener(null);
    cbBapingView = null;
    ivHuodongView.setOnClickListener(null);
    ivHuodongView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    ivShuyuView.setOnClickListener(null);
    ivShuyuView = null;
    target.tvUserInfo = null;
    target.tvUsername = null;
    target.tvVipTop = null;
    target.indicator = null;
    target.viewpager = null;
    target.tvTuiqun = null;
    target.ovLabaMsg = null;
    target.ivLabaHeader = null;
    target.tvDiamandNum = null;
    target.tvDiamondChongzhi = null;
    target.llLiwuLayout = null;
    target.ivUserheader = null;
    target.vEdTag = null;
    target.ivAddFriend = null;
    target.tvDengdai = null;
    target.llGiftContent = null;
    target.iv_fahongbao = null;
    // The last three listeners belong to views whose target fields were nulled above. Only the
    // private references make their removal possible.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvTuiqunView.setOnClickListener(null);
    tvTuiqunView = null;
    ivAddFriendView.setOnClickListener(null);
    ivAddFriendView = null;
  }
}
