/*
 * Connects DynamicInfoActivity's annotated fields to views found in a source view, the window's
 * decor view by default. Each lookup fails at once if the id is missing or the view has the wrong
 * type. Both checkboxes get debounced click listeners that pass the clicked view to onViewClicked.
 * unbind clears the fields, removes the listeners, and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sydatra.xlgapp.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
  private DynamicInfoActivity target;

  /**
   * Keeps the thumb-up view so unbind can remove its listener after the activity field has been
   * cleared.
   */
  private View view7f0900e3;

  private View view7f0900e2;

  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    // With no source given, lookups search the activity's whole decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicInfoActivity_ViewBinding(final DynamicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Finding and casting are separate steps because the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.cb_thumb_up, "field 'cbThumbUp' and method 'onViewClicked'");
    target.cbThumbUp = Utils.castView(view, R.id.cb_thumb_up, "field 'cbThumbUp'", CheckBox.class);
    view7f0900e3 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_shoe_line, "field 'cbShoeLine' and method 'onViewClicked'");
    target.cbShoeLine = Utils.castView(view, R.id.cb_shoe_line, "field 'cbShoeLine'", CheckBox.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.tvAgeBoy = null;
    target.tvAge = null;
    target.tvName = null;
    target.cbThumbUp = null;
    target.cbShoeLine = null;
    target.tvContent = null;

    // The saved views are used here because the activity fields were nulled just above.
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
