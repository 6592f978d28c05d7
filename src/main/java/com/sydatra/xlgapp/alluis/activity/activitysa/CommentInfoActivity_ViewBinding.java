/*
 * Binds CommentInfoActivity's annotated view fields from a root view and sends clicks on the back
 * icon, avatar and photo to onViewClicked. unbind nulls every bound field and detaches the three
 * listeners.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class CommentInfoActivity_ViewBinding implements Unbinder {
  private CommentInfoActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivHeaderView;

  private View ivPicView;

  public CommentInfoActivity_ViewBinding(CommentInfoActivity target) {
    // With no view given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public CommentInfoActivity_ViewBinding(final CommentInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses the description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // The avatar click leads to the profile jump in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvHeaderTag = Utils.findRequiredViewAsType(source, R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
    target.tvDateUserName = Utils.findRequiredViewAsType(source, R.id.tv_date_user_name, "field 'tvDateUserName'", TextView.class);
    target.tvDatePrice = Utils.findRequiredViewAsType(source, R.id.tv_date_price, "field 'tvDatePrice'", TextView.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvLableLvTag = Utils.findRequiredViewAsType(source, R.id.tv_lable_lv_tag, "field 'tvLableLvTag'", TextView.class);
    target.tvStartTag = Utils.findRequiredViewAsType(source, R.id.tv_start_tag, "field 'tvStartTag'", TextView.class);
    target.ratbPingfen = Utils.findRequiredViewAsType(source, R.id.ratb_pingfen, "field 'ratbPingfen'", RatingBar.class);
    target.llXuanzhePingjia = Utils.findRequiredViewAsType(source, R.id.ll_xuanzhe_pingjia, "field 'llXuanzhePingjia'", LinearLayout.class);
    // The photo click leads to the full-size image view.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArro = Utils.findRequiredViewAsType(source, R.id.iv_arro, "field 'ivArro'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cdPicTag = Utils.findRequiredViewAsType(source, R.id.cd_pic_tag, "field 'cdPicTag'", CardView.class);
    target.llRatLayout = Utils.findRequiredViewAsType(source, R.id.ll_rat_layout, "field 'llRatLayout'", LinearLayout.class);
    // Bound as a plain View, so no type cast is needed.
    target.vRatTag = Utils.findRequiredView(source, R.id.v_rat_tag, "field 'vRatTag'");
  }

  @Override
  public void unbind() {
    CommentInfoActivity target = this.target;
    // Throws if called twice, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding is marked as released before the fields are reset.
    this.target = null;

    target.ivBack = null;
    // Once tvTab is null, CommentInfoActivity's network callback detects this and skips its view
    // updates.
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivHeader = null;
    target.cvHeaderTag = null;
    target.tvDateUserName = null;
    target.tvDatePrice = null;
    target.tvDateType = null;
    target.tvLable = null;
    target.tvLableLvTag = null;
    target.tvStartTag = null;
    target.ratbPingfen = null;
    target.llXuanzhePingjia = null;
    target.ivPic = null;
    target.ivArro = null;
    target.btnSend = null;
    target.etContent = null;
    target.cdPicTag = null;
    target.llRatLayout = null;
    target.vRatTag = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
