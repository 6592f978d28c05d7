/*
 * Binds TakePhotoActivity's four views by id and routes clicks on each to the one onViewClicked
 * method, which switches on the view id. Each view is cast to its field type, and the error names
 * the field if the view is missing or of another type. The View references are kept apart from the
 * activity fields, so unbind can remove the listeners after the fields are cleared.
 */
package com.sydatra.xlgapp.myimageselecte;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity field is already null.
   */
  private View viewLlRoot;

  private View viewTvAlbum;

  private View viewTvCamera;

  private View viewTvCancel;

  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is not in the layout, naming both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    viewLlRoot = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    viewTvAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    viewTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvAlbum = null;
    target.tvCamera = null;
    target.tvCancel = null;

    // Removing the listeners keeps a late click from calling onViewClicked on an unbound activity.
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
    viewTvAlbum.setOnClickListener(null);
    viewTvAlbum = null;
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
