/*
 * Binds the gift mall's title bar, diamond count and three tab labels into GIftMallActivity's
 * fields, and sends clicks on the back icon, the top-right text and each tab label to its
 * onViewClicked, which maps them to finish, the recharge list or selectPage. The five clickable
 * views are also kept here so unbind can detach their listeners; unbind may run once and throws on
 * a second call.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class GIftMallActivity_ViewBinding implements Unbinder {
  private GIftMallActivity target;

  /**
   * These five fields hold the click views separately from the activity's fields, because unbind
   * nulls the activity's fields before removing listeners.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType3;

  public GIftMallActivity_ViewBinding(GIftMallActivity target) {
    // Looks views up in the window decor view, which requires the activity's layout to be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public GIftMallActivity_ViewBinding(final GIftMallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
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
    // The diamond label is bound without a listener; the activity writes the balance into it on
    // each resume.
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    // Rapid repeat taps are dropped by the debouncing listener, and selectPage also returns early
    // for the tab already shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    viewTvType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GIftMallActivity target = this.target;
    // target is cleared first, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvDiamondNum = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType3.setOnClickListener(null);
    viewTvType3 = null;
  }
}
