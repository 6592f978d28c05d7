/*
 * Binds the image and tip views of DestroyMsgBigImageActivity and routes taps on the image to its
 * no-argument onViewClicked; unbind clears both fields and the listener, and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class DestroyMsgBigImageActivity_ViewBinding implements Unbinder {
  private DestroyMsgBigImageActivity target;

  /**
   * Kept only so unbind can remove the image's listener.
   */
  private View viewIvImage;

  public DestroyMsgBigImageActivity_ViewBinding(DestroyMsgBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DestroyMsgBigImageActivity_ViewBinding(final DestroyMsgBigImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    // onViewClicked takes no view here, so the tapped view is not passed on. The debouncing base
    // ignores a repeated tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDestroyTip = Utils.findRequiredViewAsType(source, R.id.tv_destroy_tip, "field 'tvDestroyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DestroyMsgBigImageActivity target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDestroyTip = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
