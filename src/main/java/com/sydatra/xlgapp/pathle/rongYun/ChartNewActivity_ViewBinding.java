/*
 * Connects a ChartNewActivity's layout to its view fields and sends taps on six of those views to
 * target.onViewClicked, then undoes both on unbind. The constructor finds each required view by id
 * under the source view, casts it to the field's type and stores it on the target. The six
 * clickable views are also kept in this object's own fields, so unbind can take their listeners
 * off again. unbind may run only once per binding, because it clears target and a second call
 * throws.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class ChartNewActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private ChartNewActivity target;

  /**
   * Clickable views are kept here as plain View references, apart from the target's typed fields,
   * because unbind nulls the target fields before it detaches the listeners.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewTvHelloLayout;

  private View viewIvChartDateTypeIcon;

  private View viewBtnTongyi;

  private View viewBtnJuejue;

  public ChartNewActivity_ViewBinding(ChartNewActivity target) {
    // Binding to the decor view searches every id in the whole window, so the layout must already
    // be set on the activity or a required view will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChartNewActivity_ViewBinding(final ChartNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the tapped view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found and cast; they need no listener cleanup, so no
    // View field keeps them.
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
    target.tvHelloLayout = Utils.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
    viewTvHelloLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImageTag = Utils.findRequiredViewAsType(source, R.id.iv_image_tag, "field 'ivImageTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart_date_type_icon, "field 'ivChartDateTypeIcon' and method 'onViewClicked'");
    target.ivChartDateTypeIcon = Utils.castView(view, R.id.iv_chart_date_type_icon, "field 'ivChartDateTypeIcon'", ImageView.class);
    viewIvChartDateTypeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    target.tvDatePrice = Utils.findRequiredViewAsType(source, R.id.tv_date_price, "field 'tvDatePrice'", TextView.class);
    target.tvDateTypeDisc = Utils.findRequiredViewAsType(source, R.id.tv_date_type_disc, "field 'tvDateTypeDisc'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.llChartDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_chart_date_layout, "field 'llChartDateLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_tongyi, "field 'btnTongyi' and method 'onViewClicked'");
    target.btnTongyi = Utils.castView(view, R.id.btn_tongyi, "field 'btnTongyi'", Button.class);
    viewBtnTongyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_juejue, "field 'btnJuejue' and method 'onViewClicked'");
    target.btnJuejue = Utils.castView(view, R.id.btn_juejue, "field 'btnJuejue'", Button.class);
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
    ChartNewActivity target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as done even if a later line throws.
    this.target = null;

    target.ivBack = null;
    target.ivBarLine = null;
    target.tvTab = null;
    target.ivRight = null;
    target.tvHelloLayout = null;
    target.ivImageTag = null;
    target.ivChartDateTypeIcon = null;
    target.tvDateTypeName = null;
    target.tvDatePrice = null;
    target.tvDateTypeDisc = null;
    target.tvDateTime = null;
    target.llChartDateLayout = null;
    target.btnTongyi = null;
    target.btnJuejue = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvHelloLayout.setOnClickListener(null);
    viewTvHelloLayout = null;
    viewIvChartDateTypeIcon.setOnClickListener(null);
    viewIvChartDateTypeIcon = null;
    viewBtnTongyi.setOnClickListener(null);
    viewBtnTongyi = null;
    viewBtnJuejue.setOnClickListener(null);
    viewBtnJuejue = null;
  }
}
