/*
 * Binds the back icon, title and hide switch of SystemStingActivity to its fields, and sends taps
 * on the back icon and the switch to onViewClicked; unbind reverses this exactly once. Each lookup
 * fails immediately when its id is missing or the view has another type.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class SystemStingActivity_ViewBinding implements Unbinder {
  private SystemStingActivity target;

  private View viewIvBack;

  private View viewSwitchHide;

  public SystemStingActivity_ViewBinding(SystemStingActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemStingActivity_ViewBinding(final SystemStingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // The switch gets a click listener rather than a checked-change listener, so only user taps
    // reach onViewClicked; the activity's own setChecked reverts do not trigger it again.
    view = Utils.findRequiredView(source, R.id.switch_hide, "field 'switchHide' and method 'onViewClicked'");
    target.switchHide = Utils.castView(view, R.id.switch_hide, "field 'switchHide'", Switch.class);
    viewSwitchHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemStingActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    // After this, the activity's request callbacks see a null switchHide and skip their UI
    // updates.
    target.switchHide = null;

    // Listeners are detached through the saved references, since the activity's fields were nulled
    // just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSwitchHide.setOnClickListener(null);
    viewSwitchHide = null;
  }
}
