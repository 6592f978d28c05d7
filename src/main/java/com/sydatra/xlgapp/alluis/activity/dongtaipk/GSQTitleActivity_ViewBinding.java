/*
 * Binds GSQTitleActivity's annotated fields to views looked up by id under a source view, and
 * routes clicks on the back and confirm views to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, so it needs the content view to be set first.
 * unbind nulls every bound field and detaches both listeners; after that the instance cannot be
 * used again.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class GSQTitleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there, so it marks whether the bindings are still live.
   */
  private GSQTitleActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the confirm view is held
   * the same way below.
   */
  private View view7f090246;

  private View view7f0907c8;

  public GSQTitleActivity_ViewBinding(GSQTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the layout lacks the id or the view has the wrong type, so a
   * layout change surfaces here at bind time.
   */
  public GSQTitleActivity_ViewBinding(final GSQTitleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot finish twice or send two results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.etTitleContent = Utils.findRequiredViewAsType(source, R.id.et_title_content, "field 'etTitleContent'", EditText.class);
  }

  @Override
  public void unbind() {
    GSQTitleActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etTitleContent = null;

    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
  }
}
