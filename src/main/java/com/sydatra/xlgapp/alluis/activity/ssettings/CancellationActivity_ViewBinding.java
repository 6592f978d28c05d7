/*
 * Binds CancellationActivity's six view fields from a root view. Clicks on the back icon and on
 * the right-hand title text go to onViewClicked. unbind nulls every field, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the "already cleared" marker.
   */
  private CancellationActivity target;

  private View ivBackView;
  /**
   * Kept only so unbind can detach the listener from the tv_right view, which the activity uses as
   * its submit control.
   */
  private View tvRightView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Uses the decor view as the search root, so all six ids must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // tv_right is found, cast and given a listener like the back icon, because onViewClicked
    // treats it as the submit action.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // The password fields get no listener. The activity reads their text only when submit is
    // clicked.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgin = Utils.findRequiredViewAsType(source, R.id.et_pwd_agin, "field 'etPwdAgin'", EditText.class);
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etPwd = null;
    target.etPwdAgin = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
