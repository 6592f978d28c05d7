/*
 * Binds BigImagesActivity's image view and routes taps on it, through a debouncing listener, to
 * onViewClicked. unbind drops the activity reference, fails on a repeated call, clears the field
 * and removes the listener.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class BigImagesActivity_ViewBinding implements Unbinder {
  private BigImagesActivity target;

  /**
   * Kept so unbind can remove the listener after the field on the target is nulled.
   */
  private View viewIvImage;

  @UiThread
  public BigImagesActivity_ViewBinding(BigImagesActivity target) {
    // Looks the image up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImagesActivity_ViewBinding(final BigImagesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
