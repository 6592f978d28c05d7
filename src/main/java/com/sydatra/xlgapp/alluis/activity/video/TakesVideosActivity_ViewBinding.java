/*
 * Wires the video-recording screen's views to TakesVideosActivity. Each view is found by id under
 * a root view, type-checked and stored in an activity field. Six clickable views get listeners
 * that all call the activity's single onViewClicked. Those clickable views are also kept in this
 * object's own fields, so unbind can null the activity's fields and still detach every listener.
 * Construct it once after the layout is in place and call unbind once; a second unbind throws.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.hdyb.recordlib.view.CameraView;
import com.hdyb.recordlib.view.CircularProgressView;
import com.hdyb.recordlib.view.FocusImageView;
import com.hdyb.recordlib.view.RecordeCompleteL;

public class TakesVideosActivity_ViewBinding implements Unbinder {
  private TakesVideosActivity target;

  /**
   * Clicked views are held here as well as in the activity because unbind nulls the activity
   * fields before it removes listeners.
   */
  private View viewBtCancel;

  private View viewMCapture;

  private View viewBtnCameraBeauty;

  private View viewBtnCameraSwitch;

  private View viewBtnCameraFilter;

  private View viewIvBack;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public TakesVideosActivity_ViewBinding(TakesVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakesVideosActivity_ViewBinding(final TakesVideosActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is absent, instead
    // of leaving the field null.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", TextView.class);
    viewBtCancel = view;
    // The debounced listener ignores a click that follows a handled one before the main thread has
    // run again, and it passes the view on unchanged, so onViewClicked must tell the six sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCapture, "field 'mCapture' and method 'onViewClicked'");
    // mCapture must be a CircularProgressView in the layout or the cast check throws.
    target.mCapture = Utils.castView(view, R.id.mCapture, "field 'mCapture'", CircularProgressView.class);
    viewMCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_beauty, "field 'btnCameraBeauty' and method 'onViewClicked'");
    target.btnCameraBeauty = Utils.castView(view, R.id.btn_camera_beauty, "field 'btnCameraBeauty'", ImageView.class);
    viewBtnCameraBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_switch, "field 'btnCameraSwitch' and method 'onViewClicked'");
    target.btnCameraSwitch = Utils.castView(view, R.id.btn_camera_switch, "field 'btnCameraSwitch'", ImageView.class);
    viewBtnCameraSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_filter, "field 'btnCameraFilter' and method 'onViewClicked'");
    target.btnCameraFilter = Utils.castView(view, R.id.btn_camera_filter, "field 'btnCameraFilter'", ImageView.class);
    viewBtnCameraFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recordeCompleteL and focusImageView are fields only and get no listener.
    target.recordeCompleteL = Utils.findRequiredViewAsType(source, R.id.recordeCompleteL, "field 'recordeCompleteL'", RecordeCompleteL.class);
    target.focusImageView = Utils.findRequiredViewAsType(source, R.id.focusImageView, "field 'focusImageView'", FocusImageView.class);
    // The back arrow is bound only for its click; the activity keeps no field for it, so
    // viewIvBack is the sole reference unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakesVideosActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.btCancel = null;
    target.mCapture = null;
    target.btnCameraBeauty = null;
    target.btnCameraSwitch = null;
    target.btnCameraFilter = null;
    target.recordeCompleteL = null;
    target.focusImageView = null;

    // Each listener holds the activity, so removing it through the kept view drops that reference.
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewMCapture.setOnClickListener(null);
    viewMCapture = null;
    viewBtnCameraBeauty.setOnClickListener(null);
    viewBtnCameraBeauty = null;
    viewBtnCameraSwitch.setOnClickListener(null);
    viewBtnCameraSwitch = null;
    viewBtnCameraFilter.setOnClickListener(null);
    viewBtnCameraFilter = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
