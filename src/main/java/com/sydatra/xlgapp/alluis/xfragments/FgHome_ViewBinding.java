/*
 * Connects FgHome's fields to views in a given root and routes their clicks to its onViewClicked.
 * The constructor looks up each required id, casts it to the field type and stores it on the
 * target. For the five clickable ids it also keeps the view here and attaches a debouncing
 * listener. unbind reverses this once: it nulls every field, then detaches the stored listeners.
 */
package com.sydatra.xlgapp.alluis.xfragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class FgHome_ViewBinding implements Unbinder {
  private FgHome target;

  /**
   * These are held only so unbind can detach their click listeners. ll_home_tag1 and ll_home_tag2
   * have no matching FgHome field, so these are the only references to them.
   */
  private View ivBackView;
  private View rb2View;
  private View ivFabuView;
  private View llHomeTag1View;
  private View llHomeTag2View;

  /**
   * findRequiredView throws if an id is missing from the source layout, so the layout must contain
   * every id looked up here.
   */
  public FgHome_ViewBinding(FgHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvtype1 = Utils.findRequiredViewAsType(source, R.id.tv_home_date_type1, "field 'tvtype1'", TextView.class);
    target.tvtype2 = Utils.findRequiredViewAsType(source, R.id.tv_home_date_type2, "field 'tvtype2'", TextView.class);
    target.tvHomeTag2 = Utils.findRequiredViewAsType(source, R.id.tv_home_tag2, "field 'tvHomeTag2'", TextView.class);
    target.tvHomeTag1 = Utils.findRequiredViewAsType(source, R.id.tv_home_tag1, "field 'tvHomeTag1'", TextView.class);
    target.tvtype3 = Utils.findRequiredViewAsType(source, R.id.tv_home_date_type3, "field 'tvtype3'", TextView.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", ConstraintLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", ConstraintLayout.class);
    // rb_2 gets a click listener here in addition to the touch listener FgHome sets on it.
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", ConstraintLayout.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", Button.class);
    ivFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two underline views are stored as plain View, so no cast is needed.
    target.v_hone_tag_line1 = Utils.findRequiredView(source, R.id.v_hone_tag_line1, "field 'v_hone_tag_line1'");
    target.v_hone_tag_line2 = Utils.findRequiredView(source, R.id.v_hone_tag_line2, "field 'v_hone_tag_line2'");
    view = Utils.findRequiredView(source, R.id.ll_home_tag1, "method 'onViewClicked'");
    llHomeTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tag2, "method 'onViewClicked'");
    llHomeTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FgHome target = this.target;
    // A second unbind throws IllegalStateException; target is cleared first so that check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvtype1 = null;
    target.tvtype2 = null;
    target.tvHomeTag2 = null;
    target.tvHomeTag1 = null;
    target.tvtype3 = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.llTable = null;
    target.frame = null;
    target.ivFabu = null;
    target.v_hone_tag_line1 = null;
    target.v_hone_tag_line2 = null;

    // Listeners are removed from the stored views before those references are dropped, so nothing
    // here keeps the views or the fragment alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    ivFabuView.setOnClickListener(null);
    ivFabuView = null;
    llHomeTag1View.setOnClickListener(null);
    llHomeTag1View = null;
    llHomeTag2View.setOnClickListener(null);
    llHomeTag2View = null;
  }
}
