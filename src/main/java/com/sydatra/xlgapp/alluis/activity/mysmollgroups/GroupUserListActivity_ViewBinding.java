/*
 * Connects a GroupUserListActivity to its title bar, search box, member list and letter side bar
 * under a root view, and later releases them. The constructor looks up each required view by id,
 * fills the activity's fields and sends back-icon clicks to onViewClicked, which closes the
 * screen. unbind clears all of this and is allowed only once.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.nanchen.wavesidebar.SearchEditText;
import com.nanchen.wavesidebar.WaveSideBarView;

public class GroupUserListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a repeated unbind throw.
   */
  private GroupUserListActivity target;

  /**
   * Holds the back icon separately so its listener can be removed after the activity fields are
   * cleared.
   */
  private View ivBackView;

  @UiThread
  public GroupUserListActivity_ViewBinding(GroupUserListActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupUserListActivity_ViewBinding(final GroupUserListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so a second tap that comes in while the first is still pending is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", SearchEditText.class);
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.mainSideBar = Utils.findRequiredViewAsType(source, R.id.main_side_bar, "field 'mainSideBar'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    GroupUserListActivity target = this.target;
    // Fails on a second call instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.mainSearch = null;
    target.mainRecycler = null;
    target.mainSideBar = null;

    // Removing the listener stops later taps from reaching an activity whose views are no longer
    // bound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
