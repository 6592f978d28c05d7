/*
 * Binds the signature screen's views into UserSignActivity's fields and sends clicks on the back
 * icon and the save text to its onViewClicked; unbind reverses this once and throws if called
 * again.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class UserSignActivity_ViewBinding implements Unbinder {
  private UserSignActivity target;

  private View viewIvBack;

  private View viewTvRight;

  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field and counter have no click handler, so they are only looked up and
    // type-checked; a missing id throws IllegalStateException.
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.etSign = null;
    target.tvNum = null;

    // Listeners are removed through the views kept here, because the activity's fields were nulled
    // just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
