/*
 * Looks up DatingActivity's back icon and title text by id, wires the back icon's click to
 * onViewClicked, and on unbind clears both fields and detaches that listener. The back view is
 * kept in its own field so unbind can still remove its listener after target is nulled.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class DatingActivity_ViewBinding implements Unbinder {
  private DatingActivity target;

  private View viewIvBack;

  public DatingActivity_ViewBinding(DatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatingActivity_ViewBinding(final DatingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores taps that follow the first in quick succession, so a burst
    // of taps does not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    DatingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
