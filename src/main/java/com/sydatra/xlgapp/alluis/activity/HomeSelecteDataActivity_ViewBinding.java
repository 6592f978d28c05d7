/*
 * Connects HomeSelecteDataActivity's eleven view fields to views found by id under a root view.
 * Clicks on the back icon, the right-hand text and the confirm button all go to the one
 * onViewClicked(View), which tells them apart by id. unbind nulls every field and detaches the
 * three listeners, and it must be called at most once.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class HomeSelecteDataActivity_ViewBinding implements Unbinder {
  private HomeSelecteDataActivity target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after target has been nulled.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewBtnSure;

  public HomeSelecteDataActivity_ViewBinding(HomeSelecteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has the wrong type, so the layout must
   * contain all eleven ids with matching widget classes.
   */
  public HomeSelecteDataActivity_ViewBinding(final HomeSelecteDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Passes the clicked view through so the activity's switch on getId can choose back, reset or
    // confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.etStartAge = Utils.findRequiredViewAsType(source, R.id.et_start_age, "field 'etStartAge'", EditText.class);
    target.etEndAge = Utils.findRequiredViewAsType(source, R.id.et_end_age, "field 'etEndAge'", EditText.class);
    target.etStartHight = Utils.findRequiredViewAsType(source, R.id.et_start_hight, "field 'etStartHight'", EditText.class);
    target.etEndHight = Utils.findRequiredViewAsType(source, R.id.et_end_hight, "field 'etEndHight'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSelecteDataActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etStartAge = null;
    target.etEndAge = null;
    target.etStartHight = null;
    target.etEndHight = null;
    target.etProvince = null;
    target.etCity = null;
    target.btnSure = null;

    // Removing each listener drops the anonymous class's reference to the activity held in its
    // captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
