/*
 * Connects RedpaperInfoActivity's annotated fields to views in its layout through ButterKnife, and
 * sends clicks on the back and header images to onViewClicked. The constructor finds each id under
 * a root view and casts it, and fails if an id is missing or has the wrong type. unbind undoes
 * this by nulling the fields and clearing both click listeners, and it can only succeed once.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class RedpaperInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, which marks the binding as cleared.
   */
  private RedpaperInfoActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View ivBackView;

  private View ivHeaderView;

  @UiThread
  public RedpaperInfoActivity_ViewBinding(RedpaperInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedpaperInfoActivity_ViewBinding(final RedpaperInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header image is wired the same way, so its clicks also arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each plain field is looked up and cast in one call, with the field name used in the error
    // message.
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
    target.tvRedDescUser = Utils.findRequiredViewAsType(source, R.id.tv_red_desc_user, "field 'tvRedDescUser'", TextView.class);
    target.rlQiangdao = Utils.findRequiredViewAsType(source, R.id.rl_qiangdao, "field 'rlQiangdao'", RelativeLayout.class);
    target.tvRedpaperInfo = Utils.findRequiredViewAsType(source, R.id.tv_redpaper_info, "field 'tvRedpaperInfo'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvSendReadName = Utils.findRequiredViewAsType(source, R.id.tv_send_read_name, "field 'tvSendReadName'", TextView.class);
    target.tvRedpaperContent = Utils.findRequiredViewAsType(source, R.id.tv_redpaper_content, "field 'tvRedpaperContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpaperInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHeader = null;
    target.tvDiamondNum = null;
    target.tvRedDescUser = null;
    target.rlQiangdao = null;
    target.tvRedpaperInfo = null;
    target.recyclerview = null;
    target.tvSendReadName = null;
    target.tvRedpaperContent = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
  }
}
