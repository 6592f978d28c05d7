/*
 * Binds SelectGroupNumUpActivity's four view fields and routes taps on the back icon and the 500
 * and 2000 rows to onViewClicked, matching the ids in its @OnClick list. unbind nulls the fields,
 * detaches the three listeners and throws if called again.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class SelectGroupNumUpActivity_ViewBinding implements Unbinder {
  private SelectGroupNumUpActivity target;

  private View viewIvBack;

  /**
   * The rows have no target field, so these references are unbind's only way to remove their
   * listeners.
   */
  private View viewRl500;

  private View viewRl2000;

  public SelectGroupNumUpActivity_ViewBinding(SelectGroupNumUpActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupNumUpActivity_ViewBinding(final SelectGroupNumUpActivity target, View source) {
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_500, "method 'onViewClicked'");
    viewRl500 = view;
    // Debouncing keeps a quick double tap on a row from calling confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2000, "method 'onViewClicked'");
    viewRl2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupNumUpActivity target = this.target;
    // A second unbind lands here because the first nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRl500.setOnClickListener(null);
    viewRl500 = null;
    viewRl2000.setOnClickListener(null);
    viewRl2000 = null;
  }
}
