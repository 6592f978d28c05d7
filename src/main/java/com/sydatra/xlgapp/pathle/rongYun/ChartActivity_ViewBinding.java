/*
 * Connects ChartActivity to its layout. It finds each view by id, casts it and stores it in the
 * activity's fields. Seven of these views get a debounced click listener that forwards to the
 * activity's single onViewClicked. unbind reverses this: it clears the fields and detaches the
 * listeners. It may run only once per binding.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class ChartActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind throw.
   */
  private ChartActivity target;

  /**
   * These references let unbind detach the listeners after the activity's own fields have been
   * cleared.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewTvHelloLayout;

  private View viewLlSayHello;

  private View viewLlSendGit;

  private View viewBtnTongyi;

  private View viewBtnJuejue;

  public ChartActivity_ViewBinding(ChartActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    // Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(final ChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced listener that ignores rapid repeat clicks. All seven clickable views call the same
    // onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use one call that both finds and casts.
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
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.rlHelloChart = Utils.findRequiredViewAsType(source, R.id.rl_hello_chart, "field 'rlHelloChart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
    target.tvHelloLayout = Utils.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
    viewTvHelloLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
    target.llSayHello = Utils.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
    viewLlSayHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_git, "field 'llSendGit' and method 'onViewClicked'");
    target.llSendGit = Utils.castView(view, R.id.ll_send_git, "field 'llSendGit'", LinearLayout.class);
    viewLlSendGit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following five fields make up the date panel, and none of them is clickable.
    target.ll_chart_date_layout = Utils.findRequiredViewAsType(source, R.id.ll_chart_date_layout, "field 'll_chart_date_layout'", LinearLayout.class);
    target.tv_date_type_name = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tv_date_type_name'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_date_type_disc = Utils.findRequiredViewAsType(source, R.id.tv_date_type_disc, "field 'tv_date_type_disc'", TextView.class);
    target.iv_chart_date_type_icon = Utils.findRequiredViewAsType(source, R.id.iv_chart_date_type_icon, "field 'iv_chart_date_type_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tongyi, "field 'btn_tongyi' and method 'onViewClicked'");
    target.btn_tongyi = Utils.castView(view, R.id.btn_tongyi, "field 'btn_tongyi'", Button.class);
    viewBtnTongyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_juejue, "field 'btn_juejue' and method 'onViewClicked'");
    target.btn_juejue = Utils.castView(view, R.id.btn_juejue, "field 'btn_juejue'", Button.class);
    viewBtnJuejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer refers to the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.rlHelloChart = null;
    target.tvHelloLayout = null;
    target.llSayHello = null;
    target.llSendGit = null;
    target.ll_chart_date_layout = null;
    target.tv_date_type_name = null;
    target.tv_date_time = null;
    target.tv_date_type_disc = null;
    target.iv_chart_date_type_icon = null;
    target.btn_tongyi = null;
    target.btn_juejue = null;

    // Removing the listeners stops the views from keeping listeners that refer to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvHelloLayout.setOnClickListener(null);
    viewTvHelloLayout = null;
    viewLlSayHello.setOnClickListener(null);
    viewLlSayHello = null;
    viewLlSendGit.setOnClickListener(null);
    viewLlSendGit = null;
    viewBtnTongyi.setOnClickListener(null);
    viewBtnTongyi = null;
    viewBtnJuejue.setOnClickListener(null);
    viewBtnJuejue = null;
  }
}
