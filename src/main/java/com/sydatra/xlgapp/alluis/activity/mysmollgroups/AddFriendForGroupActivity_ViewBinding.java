/*
 * Connects AddFriendForGroupActivity's view fields to the views in its layout and routes back and
 * confirm clicks to its onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. unbind releases every field and listener so the views no longer reach
 * the activity.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFriendForGroupActivity_ViewBinding implements Unbinder {
  private AddFriendForGroupActivity target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view7f090246;

  /**
   * Kept so unbind can detach the confirm button's click listener.
   */
  private View view7f0907f2;

  /**
   * Searches the activity's whole window, starting at its decor view.
   */
  public AddFriendForGroupActivity_ViewBinding(AddFriendForGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendForGroupActivity_ViewBinding(final AddFriendForGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from the layout; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // The debouncing listener ignores further clicks in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once per binding: the target is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AddFriendForGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.cbSelectAll = null;
    target.tvSure = null;

    // The listeners are removed because they reach the activity through target.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
  }
}
