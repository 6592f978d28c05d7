/*
 * Connects RegisterHeaderActivity to its layout: the constructor finds each view by id under a
 * root view, checks its type, and assigns it to the matching field of the activity. Seven
 * clickable views get a debouncing listener that forwards the click to onViewClicked, which
 * dispatches on the view id, and those seven views are kept here. unbind must run at most once; it
 * nulls every bound field of the activity and detaches the seven listeners.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.zhuce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;

public class RegisterHeaderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means unbind has already run.
   */
  private RegisterHeaderActivity target;

  /**
   * Only views that received click listeners are kept, so that unbind can detach those listeners.
   */
  private View ivBackView;
  private View ivHeadView;
  private View llBoySexView;
  private View llGrilSexView;
  private View tvBrithdayView;
  private View tvAdressView;
  private View llNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public RegisterHeaderActivity_ViewBinding(RegisterHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHeaderActivity_ViewBinding(final RegisterHeaderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and otherwise throws, naming the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each accepted click is passed to
    // onViewClicked, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", MyRoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvWechartNum = Utils.findRequiredViewAsType(source, R.id.tv_wechart_num, "field 'tvWechartNum'", EditText.class);
    target.ivSexBoyIcon = Utils.findRequiredViewAsType(source, R.id.iv_sex_boy_icon, "field 'ivSexBoyIcon'", ImageView.class);
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tv_sex_boy, "field 'tvSexBoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy_sex, "field 'llBoySex' and method 'onViewClicked'");
    target.llBoySex = Utils.castView(view, R.id.ll_boy_sex, "field 'llBoySex'", LinearLayout.class);
    llBoySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSexGirlIcon = Utils.findRequiredViewAsType(source, R.id.iv_sex_girl_icon, "field 'ivSexGirlIcon'", ImageView.class);
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tv_sex_girl, "field 'tvSexGirl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gril_sex, "field 'llGrilSex' and method 'onViewClicked'");
    target.llGrilSex = Utils.castView(view, R.id.ll_gril_sex, "field 'llGrilSex'", LinearLayout.class);
    llGrilSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTag1111 = Utils.findRequiredViewAsType(source, R.id.ll_tag1111, "field 'llTag1111'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'tvBrithday' and method 'onViewClicked'");
    target.tvBrithday = Utils.castView(view, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    tvBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTagqqq = Utils.findRequiredViewAsType(source, R.id.ll_tagqqq, "field 'llTagqqq'", LinearLayout.class);
    target.switchBtnWechart = Utils.findRequiredViewAsType(source, R.id.switch_btn_wechart, "field 'switchBtnWechart'", Switch.class);
  }

  @Override
  public void unbind() {
    RegisterHeaderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets callbacks in the activity detect that the views are gone, as
    // the null check on tvAdress in checkName does.
    target.ivBack = null;
    target.glV0 = null;
    target.ivHead = null;
    target.etUsername = null;
    target.tvWechartNum = null;
    target.ivSexBoyIcon = null;
    target.tvSexBoy = null;
    target.llBoySex = null;
    target.ivSexGirlIcon = null;
    target.tvSexGirl = null;
    target.llGrilSex = null;
    target.llTag1111 = null;
    target.tvBrithday = null;
    target.tvAdress = null;
    target.llNext = null;
    target.llTagqqq = null;
    target.switchBtnWechart = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // a listener that captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llBoySexView.setOnClickListener(null);
    llBoySexView = null;
    llGrilSexView.setOnClickListener(null);
    llGrilSexView = null;
    tvBrithdayView.setOnClickListener(null);
    tvBrithdayView = null;
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
