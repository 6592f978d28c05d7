/*
 * Binds ActivityInfoActivity's thirty-nine view fields to views found by id under a root view. Six
 * of them, iv_back, iv_header, ll_baoming, iv_pic, tv_loadmore_pingjia and ll_yuyin_layout, are
 * wired to the single onViewClicked(View), which receives the clicked view to tell them apart.
 * unbind reverses this: it nulls every field, removes the six listeners, and can run only once.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.WrapLayout;

public class ActivityInfoActivity_ViewBinding implements Unbinder {
  private ActivityInfoActivity target;

  /**
   * Each clickable view is also kept in its own field here so unbind can detach its listener after
   * the target's fields have been nulled. The six fields match the six setOnClickListener calls
   * below.
   */
  private View viewIvBack;

  private View viewIvHeader;

  private View viewLlBaoming;

  private View viewIvPic;

  private View viewTvLoadmorePingjia;

  private View viewLlYuyinLayout;

  /**
   * Uses the activity window's decor view as the lookup root, so every id must be present in the
   * activity's content view.
   */
  public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. A missing id, or a view of another
   * class, throws with a message naming the field before any later field is set.
   */
  public ActivityInfoActivity_ViewBinding(final ActivityInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each listener's stored field is set right after
    // its own lookup, before the variable moves on to the next view.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every listener calls the same onViewClicked(View) with the tapped view. The activity must
    // tell the six views apart from that argument, not from which listener fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // iv_header is both a field and a click source. It is found with findRequiredView and then
    // cast, because the raw view is needed for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivIamgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_iamge_icon, "field 'ivIamgeIcon'", ImageView.class);
    target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    // ll_baoming is bound as a LinearLayout; changing that container to another class in the
    // layout would make castView throw.
    view = Utils.findRequiredView(source, R.id.ll_baoming, "field 'llBaoming' and method 'onViewClicked'");
    target.llBaoming = Utils.castView(view, R.id.ll_baoming, "field 'llBaoming'", LinearLayout.class);
    viewLlBaoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    // None of the views from here to tv_activity_label gets a listener; they are only assigned.
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.ivTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag2, "field 'ivTag2'", ImageView.class);
    target.tvActivityQixian = Utils.findRequiredViewAsType(source, R.id.tv_activity_qixian, "field 'tvActivityQixian'", TextView.class);
    target.ivTag3 = Utils.findRequiredViewAsType(source, R.id.iv_tag3, "field 'ivTag3'", ImageView.class);
    target.tvActivityAdress = Utils.findRequiredViewAsType(source, R.id.tv_activity_adress, "field 'tvActivityAdress'", TextView.class);
    target.tvRatTag = Utils.findRequiredViewAsType(source, R.id.tv_rat_tag, "field 'tvRatTag'", TextView.class);
    // ratb_pingfen must be a RatingBar for the cast to succeed.
    target.ratbPingfen = Utils.findRequiredViewAsType(source, R.id.ratb_pingfen, "field 'ratbPingfen'", RatingBar.class);
    target.ivTag4 = Utils.findRequiredViewAsType(source, R.id.iv_tag4, "field 'ivTag4'", ImageView.class);
    target.tvActivityUserStata = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_stata, "field 'tvActivityUserStata'", TextView.class);
    target.ivTag5 = Utils.findRequiredViewAsType(source, R.id.iv_tag5, "field 'ivTag5'", ImageView.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    target.ivYuyin1 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    target.ivYuyin2 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
    target.ivYuyinIcon = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_icon, "field 'ivYuyinIcon'", ImageView.class);
    target.tvActivityYuyin = Utils.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
    // cv_pic_layout and cv_header_tag are checked against the androidx CardView, so the layout
    // must use that class.
    target.cvPicLayout = Utils.findRequiredViewAsType(source, R.id.cv_pic_layout, "field 'cvPicLayout'", CardView.class);
    // wl_pingjia is the project's WrapLayout, so its lookup checks for that custom class.
    target.wlPingjia = Utils.findRequiredViewAsType(source, R.id.wl_pingjia, "field 'wlPingjia'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_loadmore_pingjia, "field 'tvLoadmorePingjia' and method 'onViewClicked'");
    target.tvLoadmorePingjia = Utils.castView(view, R.id.tv_loadmore_pingjia, "field 'tvLoadmorePingjia'", TextView.class);
    viewTvLoadmorePingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_yuyin_layout gets a listener, while iv_yuyin_1, iv_yuyin_2 and iv_yuyin_icon bound above
    // get none.
    view = Utils.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
    target.llYuyinLayout = Utils.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
    viewLlYuyinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four fields are plain assignments. A missing id here still throws, after all six
    // listeners are already attached.
    target.tvVipValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_value, "field 'tvVipValue'", TextView.class);
    target.ivShipinrenzhengIcon = Utils.findRequiredViewAsType(source, R.id.iv_shipinrenzheng_icon, "field 'ivShipinrenzhengIcon'", ImageView.class);
    target.cvHeaderTag = Utils.findRequiredViewAsType(source, R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind clear the
    // views, while any second call already sees null and throws.
    ActivityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added to the constructor but
    // not here would keep its view referenced after unbind.
    target.ivBack = null;
    target.tvTab = null;
    target.ivBarLine = null;
    target.tvRight = null;
    target.ivHeader = null;
    target.tvUsername = null;
    target.ivIamgeIcon = null;
    target.tvBaoming = null;
    target.llBaoming = null;
    target.tvActivityDesc = null;
    target.tvActivityType = null;
    target.ivTag1 = null;
    target.tvActivityPrice = null;
    target.ivTag2 = null;
    target.tvActivityQixian = null;
    target.ivTag3 = null;
    target.tvActivityAdress = null;
    target.tvRatTag = null;
    target.ratbPingfen = null;
    target.ivTag4 = null;
    target.tvActivityUserStata = null;
    target.ivTag5 = null;
    target.tvActivityLabel = null;
    target.ivPic = null;
    target.tvAge = null;
    target.tvAgeBoy = null;
    target.tvUserTag = null;
    target.ivYuyin1 = null;
    target.ivYuyin2 = null;
    target.ivYuyinIcon = null;
    target.tvActivityYuyin = null;
    target.cvPicLayout = null;
    target.wlPingjia = null;
    target.tvLoadmorePingjia = null;
    target.llYuyinLayout = null;
    target.tvVipValue = null;
    target.ivShipinrenzhengIcon = null;
    target.cvHeaderTag = null;
    target.ivPlay = null;

    // Detaching each of the six listeners drops the captured activity reference held by its
    // anonymous class. Nulling the stored field then drops the binding's own hold on the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewLlBaoming.setOnClickListener(null);
    viewLlBaoming = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewTvLoadmorePingjia.setOnClickListener(null);
    viewTvLoadmorePingjia = null;
    viewLlYuyinLayout.setOnClickListener(null);
    viewLlYuyinLayout = null;
  }
}
