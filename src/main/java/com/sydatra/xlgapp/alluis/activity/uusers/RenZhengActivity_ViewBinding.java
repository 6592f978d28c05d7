/*
 * Connects RenZhengActivity's layout to its fields. The constructor looks up eighteen views by
 * resource id and stores each one in the activity. Four of them, the back icon and three
 * constraint-layout rows, get debounced listeners that all forward to the activity's single
 * onClick method. Those four views are also kept in this object so unbind can detach their
 * listeners. Construction needs an inflated layout, and unbind may run only once; after it, every
 * view field of the activity is null.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null value is also the marker that the
   * bindings were already cleared.
   */
  private RenZhengActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the other three view
   * fields serve the same purpose for their rows.
   */
  private View viewIvBack;

  private View viewClZhenren;

  private View viewClYuyin;

  private View viewClShipin;

  /**
   * Uses the window's decor view as the search root, so the views are only found once the activity
   * has set its content view.
   */
  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws an IllegalStateException if an id is missing from
   * source or the view has another type, and the quoted description names the field in that
   * message.
   */
  public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
    this.target = target;

    View view;
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvGrilTag1 = Utils.findRequiredViewAsType(source, R.id.tv_gril_tag1, "field 'tvGrilTag1'", TextView.class);
    target.cdHeaderTag = Utils.findRequiredViewAsType(source, R.id.cd_header_tag, "field 'cdHeaderTag'", CardView.class);
    target.tvGrilTag2 = Utils.findRequiredViewAsType(source, R.id.tv_gril_tag2, "field 'tvGrilTag2'", TextView.class);
    target.cdHeaderTag1 = Utils.findRequiredViewAsType(source, R.id.cd_header_tag1, "field 'cdHeaderTag1'", CardView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvRenzhengYuyin = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_yuyin, "field 'tvRenzhengYuyin'", TextView.class);
    target.cdHeaderTag2 = Utils.findRequiredViewAsType(source, R.id.cd_header_tag2, "field 'cdHeaderTag2'", CardView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvRenzhengShipin = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_shipin, "field 'tvRenzhengShipin'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can get
    // a listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches target.onClick once. All four clickable views share that one
    // handler, which receives the clicked view and so can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_zhenren, "field 'clZhenren' and method 'onClick'");
    target.clZhenren = Utils.castView(view, R.id.cl_zhenren, "field 'clZhenren'", ConstraintLayout.class);
    viewClZhenren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRenzhengZhenren = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_zhenren, "field 'tvRenzhengZhenren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_yuyin, "field 'clYuyin' and method 'onClick'");
    target.clYuyin = Utils.castView(view, R.id.cl_yuyin, "field 'clYuyin'", ConstraintLayout.class);
    viewClYuyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_shipin, "field 'clShipin' and method 'onClick'");
    target.clShipin = Utils.castView(view, R.id.cl_shipin, "field 'clShipin'", ConstraintLayout.class);
    viewClShipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    RenZhengActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvTab = null;
    target.tvTag1 = null;
    target.ivBarLine = null;
    target.tvGrilTag1 = null;
    target.cdHeaderTag = null;
    target.tvGrilTag2 = null;
    target.cdHeaderTag1 = null;
    target.tvTag2 = null;
    target.tvRenzhengYuyin = null;
    target.cdHeaderTag2 = null;
    target.tvTag3 = null;
    target.tvRenzhengShipin = null;
    target.ivBack = null;
    target.clZhenren = null;
    target.tvRenzhengZhenren = null;
    target.clYuyin = null;
    target.clShipin = null;
    target.tvRight = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them in
    // place would keep the activity reachable through the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClZhenren.setOnClickListener(null);
    viewClZhenren = null;
    viewClYuyin.setOnClickListener(null);
    viewClYuyin = null;
    viewClShipin.setOnClickListener(null);
    viewClShipin = null;
  }
}
