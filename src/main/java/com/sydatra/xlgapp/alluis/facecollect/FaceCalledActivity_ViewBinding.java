/*
 * Binds FaceCalledActivity's layout views to its fields and routes clicks on the back icon, the
 * retry button and the finish button to onViewClicked. The constructor looks up each view by id in
 * the source view and casts it to the field's type. It keeps the clickable views so unbind can
 * detach their listeners. unbind works only once: it clears the target reference, nulls every
 * bound field on the activity and removes the listeners. A second call throws
 * IllegalStateException.
 */
package com.sydatra.xlgapp.alluis.facecollect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class FaceCalledActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the binding has already been cleared.
   */
  private FaceCalledActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners set on them.
   */
  private View viewIvBack;

  private View viewBtnRetry;

  private View viewBtnFinish;

  public FaceCalledActivity_ViewBinding(FaceCalledActivity target) {
    // When no source view is given, the ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCalledActivity_ViewBinding(final FaceCalledActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in one call.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCalledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivFace = null;
    target.tvResult = null;
    target.btnRetry = null;
    target.btnFinish = null;

    // The listeners are removed so the views no longer hold anonymous classes that capture the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
