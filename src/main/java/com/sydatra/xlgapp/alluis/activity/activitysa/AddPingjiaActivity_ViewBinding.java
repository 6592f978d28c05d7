/*
 * Wires AddPingjiaActivity's annotated fields and click handler to the views of its layout, and
 * undoes that wiring in unbind. The constructor looks up each id under the given root, and Utils
 * throws when a required view is missing or has the wrong type. Each view is assigned to the
 * activity's field, and for the six clickable ids the view is also kept and given a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears the activity reference
 * first, so a second call throws, then nulls every field and removes each listener so the views no
 * longer hold the activity.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class AddPingjiaActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private AddPingjiaActivity target;

  /**
   * Views that got a click listener, kept so unbind can remove the listener after the target's
   * fields are nulled.
   */
  private View viewIvBack;
  private View viewTvRight;
  private View viewIvHeader;
  private View viewLlXuanzhePingjia;
  private View viewIvPic;
  private View viewBtnSend;

  @UiThread
  public AddPingjiaActivity_ViewBinding(AddPingjiaActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPingjiaActivity_ViewBinding(final AddPingjiaActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception message when the id is absent or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, which keeps
    // a fast double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, with no kept reference.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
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
    target.ratbPingfen = Utils.findRequiredViewAsType(source, R.id.ratb_pingfen, "field 'ratbPingfen'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_xuanzhe_pingjia, "field 'llXuanzhePingjia' and method 'onViewClicked'");
    target.llXuanzhePingjia = Utils.castView(view, R.id.ll_xuanzhe_pingjia, "field 'llXuanzhePingjia'", LinearLayout.class);
    viewLlXuanzhePingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text is read by onViewClicked's send checks, so it must be present in the layout.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPingjiaActivity target = this.target;
    // A repeated unbind fails fast instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // activity alive.
    this.target = null;

    target.ivBack = null;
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
    target.ratbPingfen = null;
    target.llXuanzhePingjia = null;
    target.ivPic = null;
    target.btnSend = null;
    target.etContent = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewLlXuanzhePingjia.setOnClickListener(null);
    viewLlXuanzhePingjia = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
