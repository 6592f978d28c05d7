/*
 * Binds a post-composing screen into its activity: text inputs, labels, the image grid and two
 * tappable rows are assigned to fields by id. Four of the views (back icon, right text, location
 * row, type row) send taps through debounced listeners to a single onViewClicked, which must tell
 * them apart by view id. unbind nulls every field and detaches those four listeners; a second call
 * throws.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class AddDynamicActivity_ViewBinding implements Unbinder {
  private AddDynamicActivity target;

  /**
   * Only views that carry a listener are kept here, because unbind must reach them after the
   * target's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewLlLocation;

  private View viewLlDynamicType;

  /**
   * Binds to the whole window; this is valid only after the activity has set its layout.
   */
  public AddDynamicActivity_ViewBinding(AddDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing-id exception
    // points at both.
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
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    // The id is gv_image but the field is gridView; look up by id when tracing this view in the
    // layout.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gridView'", GridView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvDynamicType = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_type, "field 'tvDynamicType'", TextView.class);
    // Both rows are cast to LinearLayout; castView throws if the layout declares either one as a
    // different view type.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic_type, "field 'llDynamicType' and method 'onViewClicked'");
    target.llDynamicType = Utils.castView(view, R.id.ll_dynamic_type, "field 'llDynamicType'", LinearLayout.class);
    viewLlDynamicType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDynamicActivity target = this.target;
    // The first call nulls target, so a repeat throws here instead of calling setOnClickListener
    // on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvAdress = null;
    target.tvDynamicType = null;
    target.llLocation = null;
    target.llDynamicType = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewLlDynamicType.setOnClickListener(null);
    viewLlDynamicType = null;
  }
}
