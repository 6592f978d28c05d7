/*
 * Binds the views of an inflated layout to the fields of an FgMine instance, and sends clicks on a
 * subset of them to that instance's single onViewClicked(View) method. The constructor resolves
 * each id in the source view tree, casts it to the field's declared type and assigns it to the
 * target. For each clickable view it also keeps its own reference and attaches a debouncing
 * listener. unbind() nulls the target's view fields, detaches every listener the constructor
 * attached, and throws if called again. All lookups are required, so the layout must contain every
 * id before the binding is built.
 */
package com.sydatra.xlgapp.alluis.xfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.myview.MyScrollView;
import com.sydatra.xlgapp.myview.WrapLayout;

/**
 * Its state is the target plus one View for each id that gets a click listener; the constructor
 * fills both and unbind() clears both.
 */
public class FgMine_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() reads a null here as "already released"
   * and throws.
   */
  private FgMine target;

  /**
   * Each view* field holds a view that was given a listener, so unbind() can detach it later.
   * cl_date, ll_renzheng1 to ll_renzheng3 and cl_group_layout are kept only here, since the target
   * has no fields for them.
   */
  private View viewIvUserSetting;

  private View viewIvHead;

  private View viewCdMoneyLayout;

  private View viewClWechat;

  private View viewClGift;

  private View viewClHello;

  private View viewClVip;

  private View viewCvVideo;

  private View viewIvEditSs;

  private View viewCvPhoto;

  private View viewIvAlbum1;

  private View viewIvAlbum2;

  private View viewTvGoPic;

  private View viewRlVideo1;

  private View viewRlVideo2;

  private View viewRlVideo3;

  private View viewIvDynamic1;

  private View viewIvDynamic2;

  private View viewIvDynamic3;

  private View viewTvGoVido;

  private View viewTvLoadmoreDynamic;

  private View viewCvDatelist;

  private View viewCvDynamic;

  private View viewClDate;

  private View viewLlRenzheng3;

  private View viewLlRenzheng1;

  private View viewLlRenzheng2;

  private View viewClGroupLayout;

  /**
   * source must contain every id below. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException, quoting the description string, when an id is missing, and castView
   * throws the same way when the view's class does not match. Lookups run in order, so the first
   * failure stops the constructor with the earlier target fields already set and the later ones
   * left as they were.
   */
  public FgMine_ViewBinding(final FgMine target, View source) {
    this.target = target;

    // view is reused for each clickable id. That id is found once, cast into the target field,
    // saved in the matching view* field, and then given a listener.
    View view;
    // srcMine is bound as a field only. Views bound this way get no binding-side reference,
    // because unbind() only needs to null the target field.
    target.srcMine = Utils.findRequiredViewAsType(source, R.id.src_mine, "field 'srcMine'", MyScrollView.class);
    // The description names both the field and the click method, so a failure message says which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.iv_user_setting, "field 'ivUserSetting' and method 'onViewClicked'");
    target.ivUserSetting = Utils.castView(view, R.id.iv_user_setting, "field 'ivUserSetting'", ImageView.class);
    viewIvUserSetting = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other view using
    // it, until a runnable it posts to the view has run. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked, passing the clicked view as p0.
        // The target has to branch on p0's id to act differently per view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_money_layout, "field 'cdMoneyLayout' and method 'onViewClicked'");
    target.cdMoneyLayout = Utils.castView(view, R.id.cd_money_layout, "field 'cdMoneyLayout'", CardView.class);
    viewCdMoneyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_wechat, "field 'clWechat' and method 'onViewClicked'");
    target.clWechat = Utils.castView(view, R.id.cl_wechat, "field 'clWechat'", ConstraintLayout.class);
    viewClWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_gift, "field 'clGift' and method 'onViewClicked'");
    target.clGift = Utils.castView(view, R.id.cl_gift, "field 'clGift'", ConstraintLayout.class);
    viewClGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDateCount and similar text views between the clickable containers are display-only; only
    // the containers get listeners.
    target.tvDateCount = Utils.findRequiredViewAsType(source, R.id.tv_date_count, "field 'tvDateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_hello, "field 'clHello' and method 'onViewClicked'");
    target.clHello = Utils.castView(view, R.id.cl_hello, "field 'clHello'", ConstraintLayout.class);
    viewClHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelloFrequency = Utils.findRequiredViewAsType(source, R.id.tv_hello_frequency, "field 'tvHelloFrequency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_vip, "field 'clVip' and method 'onViewClicked'");
    target.clVip = Utils.castView(view, R.id.cl_vip, "field 'clVip'", ConstraintLayout.class);
    viewClVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_video, "field 'cvVideo' and method 'onViewClicked'");
    target.cvVideo = Utils.castView(view, R.id.cv_video, "field 'cvVideo'", CardView.class);
    viewCvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cvFunction is a CardView bound with no listener, unlike cvVideo just above, so taps on it do
    // not go through onViewClicked from this binding.
    target.cvFunction = Utils.findRequiredViewAsType(source, R.id.cv_function, "field 'cvFunction'", CardView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_ss, "field 'ivEditSs' and method 'onViewClicked'");
    target.ivEditSs = Utils.castView(view, R.id.iv_edit_ss, "field 'ivEditSs'", ImageView.class);
    viewIvEditSs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGraph = Utils.findRequiredViewAsType(source, R.id.tv_graph, "field 'tvGraph'", TextView.class);
    target.wraplayot_tag = Utils.findRequiredViewAsType(source, R.id.wraplayot_tag, "field 'wraplayot_tag'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_photo, "field 'cvPhoto' and method 'onViewClicked'");
    target.cvPhoto = Utils.castView(view, R.id.cv_photo, "field 'cvPhoto'", CardView.class);
    viewCvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAlbum is bound without a listener, while ivAlbum1 and ivAlbum2 below each get one. Only
    // those two images report clicks.
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_album1, "field 'ivAlbum1' and method 'onViewClicked'");
    target.ivAlbum1 = Utils.castView(view, R.id.iv_album1, "field 'ivAlbum1'", ImageView.class);
    viewIvAlbum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album2, "field 'ivAlbum2' and method 'onViewClicked'");
    target.ivAlbum2 = Utils.castView(view, R.id.iv_album2, "field 'ivAlbum2'", ImageView.class);
    viewIvAlbum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pic, "field 'tvGoPic' and method 'onViewClicked'");
    target.tvGoPic = Utils.castView(view, R.id.tv_go_pic, "field 'tvGoPic'", TextView.class);
    viewTvGoPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ivVideo images are field-only; the rlVideo1 to rlVideo3 layouts bound next are the
    // ones that carry listeners.
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    target.ivVideo3 = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'ivVideo3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video1, "field 'rlVideo1' and method 'onViewClicked'");
    target.rlVideo1 = Utils.castView(view, R.id.rl_video1, "field 'rlVideo1'", RelativeLayout.class);
    viewRlVideo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video2, "field 'rlVideo2' and method 'onViewClicked'");
    target.rlVideo2 = Utils.castView(view, R.id.rl_video2, "field 'rlVideo2'", RelativeLayout.class);
    viewRlVideo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video3, "field 'rlVideo3' and method 'onViewClicked'");
    target.rlVideo3 = Utils.castView(view, R.id.rl_video3, "field 'rlVideo3'", RelativeLayout.class);
    viewRlVideo3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDynamic1 to ivDynamic3 each get their own listener, so each image tap reaches
    // onViewClicked separately with that image as p0.
    view = Utils.findRequiredView(source, R.id.iv_dynamic1, "field 'ivDynamic1' and method 'onViewClicked'");
    target.ivDynamic1 = Utils.castView(view, R.id.iv_dynamic1, "field 'ivDynamic1'", ImageView.class);
    viewIvDynamic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic2, "field 'ivDynamic2' and method 'onViewClicked'");
    target.ivDynamic2 = Utils.castView(view, R.id.iv_dynamic2, "field 'ivDynamic2'", ImageView.class);
    viewIvDynamic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic3, "field 'ivDynamic3' and method 'onViewClicked'");
    target.ivDynamic3 = Utils.castView(view, R.id.iv_dynamic3, "field 'ivDynamic3'", ImageView.class);
    viewIvDynamic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_vido, "field 'tvGoVido' and method 'onViewClicked'");
    target.tvGoVido = Utils.castView(view, R.id.tv_go_vido, "field 'tvGoVido'", TextView.class);
    viewTvGoVido = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAllHead is cast to MyRoundImageView; if the view at that id is of another class, the cast
    // check throws IllegalStateException naming this field.
    target.ivAllHead = Utils.findRequiredViewAsType(source, R.id.iv_all_head, "field 'ivAllHead'", MyRoundImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitleMine = Utils.findRequiredViewAsType(source, R.id.rl_title_mine, "field 'rlTitleMine'", RelativeLayout.class);
    // view0, view1 and view2 are fetched without a cast, so their target fields are plain View
    // instances.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.rl_header_bg = Utils.findRequiredViewAsType(source, R.id.rl_header_bg, "field 'rl_header_bg'", RelativeLayout.class);
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    target.rlMineDateLayout = Utils.findRequiredViewAsType(source, R.id.rl_mine_date_layout, "field 'rlMineDateLayout'", RelativeLayout.class);
    target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
    target.tvDateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_date_end_time, "field 'tvDateEndTime'", TextView.class);
    target.llNodateData = Utils.findRequiredViewAsType(source, R.id.ll_nodate_data, "field 'llNodateData'", LinearLayout.class);
    // ivMineLine is also fetched without a cast and held as a plain View, whatever concrete class
    // the layout uses.
    target.ivMineLine = Utils.findRequiredView(source, R.id.iv_mine_line, "field 'ivMineLine'");
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.ivVideoAlbum = Utils.findRequiredViewAsType(source, R.id.iv_video_album, "field 'ivVideoAlbum'", ImageView.class);
    target.tvVideoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_video_album, "field 'tvVideoAlbum'", TextView.class);
    // tvLoadmoreDynamic is one of the few text views that is clickable; its click goes to
    // onViewClicked like the card and layout views.
    view = Utils.findRequiredView(source, R.id.tv_loadmore_dynamic, "field 'tvLoadmoreDynamic' and method 'onViewClicked'");
    target.tvLoadmoreDynamic = Utils.castView(view, R.id.tv_loadmore_dynamic, "field 'tvLoadmoreDynamic'", TextView.class);
    viewTvLoadmoreDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsNovideo = Utils.findRequiredViewAsType(source, R.id.tv_isNovideo, "field 'tvIsNovideo'", TextView.class);
    target.ivShenheIcon = Utils.findRequiredViewAsType(source, R.id.iv_shenhe_icon, "field 'ivShenheIcon'", ImageView.class);
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    target.ivVipTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_type_icon, "field 'ivVipTypeIcon'", ImageView.class);
    target.ivVideoPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_video_play_2, "field 'ivVideoPlay2'", ImageView.class);
    target.ivVideoPlay3 = Utils.findRequiredViewAsType(source, R.id.iv_video_play_3, "field 'ivVideoPlay3'", ImageView.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    // refreshLayout is bound late in the sequence. Lookup order only matters on failure, where it
    // decides which missing id is reported and which fields stay unassigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_zhenren = Utils.findRequiredViewAsType(source, R.id.tv_zhenren, "field 'tv_zhenren'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.iv_image_vip = Utils.findRequiredViewAsType(source, R.id.iv_image_vip, "field 'iv_image_vip'", ImageView.class);
    // cvDatelist and cvDynamic below are both stored on the target and kept here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.cv_datelist, "field 'cvDatelist' and method 'onViewClicked'");
    target.cvDatelist = Utils.castView(view, R.id.cv_datelist, "field 'cvDatelist'", CardView.class);
    viewCvDatelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_diamond_num = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tv_diamond_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_dynamic, "field 'cvDynamic' and method 'onViewClicked'");
    target.cvDynamic = Utils.castView(view, R.id.cv_dynamic, "field 'cvDynamic'", CardView.class);
    viewCvDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_value, "field 'tvVipValue'", TextView.class);
    target.tvVipStata = Utils.findRequiredViewAsType(source, R.id.tv_vip_stata, "field 'tvVipStata'", TextView.class);
    target.tvWxStata = Utils.findRequiredViewAsType(source, R.id.tv_wx_stata, "field 'tvWxStata'", TextView.class);
    target.card_header = Utils.findRequiredViewAsType(source, R.id.card_header, "field 'card_header'", CardView.class);
    target.tv_vip_num1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_num1, "field 'tv_vip_num1'", TextView.class);
    target.cvExamine = Utils.findRequiredViewAsType(source, R.id.cv_examine, "field 'cvExamine'", CardView.class);
    // From here on, views are bound for their clicks only. The descriptions mention just the
    // method, and the target gets no field for cl_date, the three ll_renzheng views or
    // cl_group_layout.
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onViewClicked'");
    viewClDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_renzheng views are bound in the order 3, 1, 2. Each has its own field and listener,
    // so the order only affects which missing id would be reported first.
    view = Utils.findRequiredView(source, R.id.ll_renzheng3, "method 'onViewClicked'");
    viewLlRenzheng3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renzheng1, "method 'onViewClicked'");
    viewLlRenzheng1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renzheng2, "method 'onViewClicked'");
    viewLlRenzheng2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_group_layout, "method 'onViewClicked'");
    viewClGroupLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the binding was already released. Copying target to a local
   * before clearing this.target makes any later call fail the guard while this call still reaches
   * the target's fields.
   */
  @Override
  public void unbind() {
    FgMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its references into the view tree. FgMine code that
    // reads these fields after unbind() will get NullPointerException.
    target.srcMine = null;
    target.ivUserSetting = null;
    target.ivHead = null;
    target.tvName = null;
    target.cdMoneyLayout = null;
    target.tvMineMoney = null;
    target.clWechat = null;
    target.clGift = null;
    target.tvDateCount = null;
    target.clHello = null;
    target.tvHelloFrequency = null;
    target.clVip = null;
    target.tvVoice = null;
    target.tvVideo = null;
    target.cvVideo = null;
    target.cvFunction = null;
    target.tvDynamic = null;
    target.ivEditSs = null;
    target.tvGraph = null;
    target.wraplayot_tag = null;
    target.cvPhoto = null;
    target.ivAlbum = null;
    target.ivAlbum1 = null;
    target.ivAlbum2 = null;
    target.tvGoPic = null;
    target.ivVideo1 = null;
    target.ivVideo2 = null;
    target.ivVideo3 = null;
    target.rlVideo1 = null;
    target.rlVideo2 = null;
    target.rlVideo3 = null;
    target.ivDynamic1 = null;
    target.ivDynamic2 = null;
    target.ivDynamic3 = null;
    target.tvGoVido = null;
    target.ivAllHead = null;
    target.tvTitleName = null;
    target.rlTitleMine = null;
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.rl_header_bg = null;
    target.tvDateTypeName = null;
    target.rlMineDateLayout = null;
    target.tvDateAdress = null;
    target.tvDateEndTime = null;
    target.llNodateData = null;
    target.ivMineLine = null;
    target.tvAlbum = null;
    target.ivVideoAlbum = null;
    target.tvVideoAlbum = null;
    target.tvLoadmoreDynamic = null;
    target.tvIsNovideo = null;
    target.ivShenheIcon = null;
    target.ivDateTypeIcon = null;
    target.ivVipTypeIcon = null;
    target.ivVideoPlay2 = null;
    target.ivVideoPlay3 = null;
    target.ivAddVideo = null;
    target.refreshLayout = null;
    target.tv_zhenren = null;
    target.ivVoice = null;
    target.iv_image_vip = null;
    target.cvDatelist = null;
    target.tv_diamond_num = null;
    target.cvDynamic = null;
    target.tvVipValue = null;
    target.tvVipStata = null;
    target.tvWxStata = null;
    target.card_header = null;
    target.tv_vip_num1 = null;
    target.cvExamine = null;

    // Each listener captured target, so removing it from its view drops the view's path back to
    // FgMine. The view* field is then nulled so the binding keeps no views.
    viewIvUserSetting.setOnClickListener(null);
    viewIvUserSetting = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewCdMoneyLayout.setOnClickListener(null);
    viewCdMoneyLayout = null;
    viewClWechat.setOnClickListener(null);
    viewClWechat = null;
    viewClGift.setOnClickListener(null);
    viewClGift = null;
    viewClHello.setOnClickListener(null);
    viewClHello = null;
    viewClVip.setOnClickListener(null);
    viewClVip = null;
    viewCvVideo.setOnClickListener(null);
    viewCvVideo = null;
    viewIvEditSs.setOnClickListener(null);
    viewIvEditSs = null;
    viewCvPhoto.setOnClickListener(null);
    viewCvPhoto = null;
    viewIvAlbum1.setOnClickListener(null);
    viewIvAlbum1 = null;
    viewIvAlbum2.setOnClickListener(null);
    viewIvAlbum2 = null;
    viewTvGoPic.setOnClickListener(null);
    viewTvGoPic = null;
    viewRlVideo1.setOnClickListener(null);
    viewRlVideo1 = null;
    viewRlVideo2.setOnClickListener(null);
    viewRlVideo2 = null;
    viewRlVideo3.setOnClickListener(null);
    viewRlVideo3 = null;
    viewIvDynamic1.setOnClickListener(null);
    viewIvDynamic1 = null;
    viewIvDynamic2.setOnClickListener(null);
    viewIvDynamic2 = null;
    viewIvDynamic3.setOnClickListener(null);
    viewIvDynamic3 = null;
    viewTvGoVido.setOnClickListener(null);
    viewTvGoVido = null;
    viewTvLoadmoreDynamic.setOnClickListener(null);
    viewTvLoadmoreDynamic = null;
    viewCvDatelist.setOnClickListener(null);
    viewCvDatelist = null;
    viewCvDynamic.setOnClickListener(null);
    viewCvDynamic = null;
    // The click-only views are released the same way. Their view* fields are the binding's only
    // handle on them, so these calls are what detach their listeners.
    viewClDate.setOnClickListener(null);
    viewClDate = null;
    viewLlRenzheng3.setOnClickListener(null);
    viewLlRenzheng3 = null;
    viewLlRenzheng1.setOnClickListener(null);
    viewLlRenzheng1 = null;
    viewLlRenzheng2.setOnClickListener(null);
    viewLlRenzheng2 = null;
    viewClGroupLayout.setOnClickListener(null);
    viewClGroupLayout = null;
  }
}
