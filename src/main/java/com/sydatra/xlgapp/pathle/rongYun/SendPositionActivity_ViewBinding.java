/*
 * Connects SendPositionActivity's annotated fields to views found under a root view. Clicks on the
 * search, back and send views are routed to onViewClicked through debouncing listeners. The views
 * that received listeners are kept in fields so unbind can detach them. unbind also clears every
 * bound field and the target, and a second call throws IllegalStateException.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.sydatra.xlgapp.R;

public class SendPositionActivity_ViewBinding implements Unbinder {
  private SendPositionActivity target;

  /**
   * There is one field per view with a click listener, kept only so unbind can remove that
   * listener.
   */
  private View view7f0907d2;

  private View view7f090246;

  private View view7f0907c8;

  public SendPositionActivity_ViewBinding(SendPositionActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SendPositionActivity_ViewBinding(final SendPositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0907d2 = view;
    // The debouncing listener ignores taps that follow another too quickly, so rapid repeated taps
    // do not call onViewClicked over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendPositionActivity target = this.target;
    // The target is nulled right after this check, so any second unbind call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.map = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;

    // Detaching the listeners drops the references they hold to the activity.
    view7f0907d2.setOnClickListener(null);
    view7f0907d2 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
  }
}
