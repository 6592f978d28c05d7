/*
 * Binds UserCardSetActivity's nine annotated fields to views in its layout. Clicks on the back
 * icon and the register row are routed to onViewClicked through debounced listeners. The two
 * clickable views are kept here for unbind, which removes their listeners and nulls every bound
 * field. The activity's network callbacks rely on that by returning early when tvTab is null.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class UserCardSetActivity_ViewBinding implements Unbinder {
  private UserCardSetActivity target;

  private View viewIvBack;

  private View viewLlRegister;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public UserCardSetActivity_ViewBinding(UserCardSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required; ButterKnife throws an IllegalStateException naming the field if an id
   * is absent or the view type differs.
   */
  public UserCardSetActivity_ViewBinding(final UserCardSetActivity target, View source) {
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
    target.tvMyType = Utils.findRequiredViewAsType(source, R.id.tv_my_type, "field 'tvMyType'", TextView.class);
    target.rvMyType = Utils.findRequiredViewAsType(source, R.id.rv_my_type, "field 'rvMyType'", RecyclerView.class);
    target.tvLikeType = Utils.findRequiredViewAsType(source, R.id.tv_like_type, "field 'tvLikeType'", TextView.class);
    target.rvLikeType = Utils.findRequiredViewAsType(source, R.id.rv_like_type, "field 'rvLikeType'", RecyclerView.class);
    target.rvJineng = Utils.findRequiredViewAsType(source, R.id.rv_jineng, "field 'rvJineng'", RecyclerView.class);
    target.etQianming = Utils.findRequiredViewAsType(source, R.id.et_qianming, "field 'etQianming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    viewLlRegister = view;
    // Debounced so that a rapid double tap on register normally reaches onViewClicked once,
    // alongside the reNum guard in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardSetActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvMyType = null;
    target.rvMyType = null;
    target.tvLikeType = null;
    target.rvLikeType = null;
    target.rvJineng = null;
    target.etQianming = null;
    target.llRegister = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlRegister.setOnClickListener(null);
    viewLlRegister = null;
  }
}
