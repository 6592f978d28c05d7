/*
 * Looks up the activity's views by id, stores them in its fields and routes taps on the back icon
 * and the right-hand text to the activity's onViewClicked. The constructor binds everything at
 * once and throws IllegalStateException if a required id is missing or its view has the wrong
 * type. unbind undoes this and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class SelectPingjiaByLvActivity_ViewBinding implements Unbinder {
  private SelectPingjiaByLvActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener after the activity reference has been
   * cleared.
   */
  private View viewIvBack;

  private View viewTvRight;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public SelectPingjiaByLvActivity_ViewBinding(SelectPingjiaByLvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPingjiaByLvActivity_ViewBinding(final SelectPingjiaByLvActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener lets a quick burst of taps through once; it captures the final
    // target, which is why unbind removes it.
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
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so a second call sees null and throws instead
    // of dereferencing views that are already gone.
    SelectPingjiaByLvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.tvNodataTxt = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
