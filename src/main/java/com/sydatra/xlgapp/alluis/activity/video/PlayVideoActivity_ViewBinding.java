/*
 * Connects PlayVideoActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each required view by id and casts it into the target's field. It gives the
 * close button and the right-hand label debouncing click listeners that both forward to
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  private View ivCloseView;
  private View tvVideoRightView;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_right, "field 'tvVideoRight' and method 'onViewClicked'");
    target.tvVideoRight = Utils.castView(view, R.id.tv_video_right, "field 'tvVideoRight'", TextView.class);
    tvVideoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.m_texture_iew, "field 'mTextureView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvVideoRight = null;
    target.mTextureView = null;

    // The listeners are removed so the views no longer refer back to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvVideoRightView.setOnClickListener(null);
    tvVideoRightView = null;
  }
}
