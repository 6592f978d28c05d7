/*
 * Binds DynamicInfoNewActivity's fields to views found in a source view: a title bar, a list with
 * a refresh layout, an input box with a send button, and a picture control. The back, send and
 * picture icon views share one debounced listener path into onViewClicked, which receives the
 * clicked view. A missing view or a wrong type makes the constructor throw. unbind nulls every
 * field, then uses the separately kept views to detach the three listeners, and it throws if
 * called twice.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicInfoNewActivity_ViewBinding implements Unbinder {
  private DynamicInfoNewActivity target;

  /**
   * Kept for unbind, because the activity's own field is cleared before the listeners are removed.
   */
  private View view7f090246;

  private View view7f0900b8;

  private View view7f0902c0;

  public DynamicInfoNewActivity_ViewBinding(DynamicInfoNewActivity target) {
    // The default source is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicInfoNewActivity_ViewBinding(final DynamicInfoNewActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and cast second, because the same view is then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // The debounced listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only looked up and cast, so they need no saved reference or
    // cleanup.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicState = Utils.findRequiredViewAsType(source, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_icon, "field 'ivPicIcon' and method 'onViewClicked'");
    target.ivPicIcon = Utils.castView(view, R.id.iv_pic_icon, "field 'ivPicIcon'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicInfoNewActivity target = this.target;
    // Setting target to null marks the binding as spent, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;
    target.tvPicState = null;
    target.ivPicIcon = null;

    // Each listener is removed through its saved view, and then that reference is dropped too.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
