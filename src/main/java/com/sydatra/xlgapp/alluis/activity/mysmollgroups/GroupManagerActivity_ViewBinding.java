/*
 * Connects GroupManagerActivity's annotated fields to the views in its layout and routes
 * back-button taps to onViewClicked, then undoes all of it in unbind. Each lookup is by resource
 * id and fails at once if the id is missing from the layout, with the quoted field name in the
 * error. Only the back button gets a listener here; the switches are wired by the activity itself.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and null once unbind has run.
   */
  private GroupManagerActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View viewIvBack;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // Searches the window's decor view, so the activity's content must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // The three switches get no listener here; GroupManagerActivity attaches its own shared change
    // listener in initEvents.
    target.switchRedJoin = Utils.findRequiredViewAsType(source, R.id.switch_red_join, "field 'switchRedJoin'", Switch.class);
    target.etDiaNum = Utils.findRequiredViewAsType(source, R.id.et_dia_num, "field 'etDiaNum'", EditText.class);
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNum'", TextView.class);
    target.switchPicJoin = Utils.findRequiredViewAsType(source, R.id.switch_pic_join, "field 'switchPicJoin'", Switch.class);
    target.switchJinyanAll = Utils.findRequiredViewAsType(source, R.id.switch_jinyan_all, "field 'switchJinyanAll'", Switch.class);
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch the already-cleared click view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields is what makes the activity's callbacks see tvTab as null and skip UI
    // work after unbinding.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.switchRedJoin = null;
    target.etDiaNum = null;
    target.tvRedNum = null;
    target.switchPicJoin = null;
    target.switchJinyanAll = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
