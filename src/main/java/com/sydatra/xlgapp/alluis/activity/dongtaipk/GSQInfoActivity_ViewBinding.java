/*
 * Binds GSQInfoActivity's fields to the views of its layout: a title bar, a refreshable list, a
 * comment box with a send button, a picture icon, and a preview area holding the selected image
 * and a delete control. The back, send, picture icon and delete image views each get a debounced
 * listener that forwards the clicked view to onViewClicked. A missing or mistyped view makes the
 * constructor throw. unbind clears all thirteen fields, detaches the four listeners through views
 * saved in this object, and throws on a second call.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GSQInfoActivity_ViewBinding implements Unbinder {
  private GSQInfoActivity target;

  /**
   * One saved view for each clickable control, so unbind can still reach it after the activity's
   * fields are nulled.
   */
  private View view7f090246;

  private View view7f0900b8;

  private View view7f0902c0;

  private View view7f090269;

  public GSQInfoActivity_ViewBinding(GSQInfoActivity target) {
    // Uses the decor view as the search root, so lookups only work once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GSQInfoActivity_ViewBinding(final GSQInfoActivity target, View source) {
    this.target = target;

    View view;
    // Back, send and picture icon are bound the same way as in the other detail screen; the delete
    // image view below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090246 = view;
    // Debouncing stops a burst of taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicState = Utils.findRequiredViewAsType(source, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_icon, "field 'ivPicIcon' and method 'onViewClicked'");
    target.ivPicIcon = Utils.castView(view, R.id.iv_pic_icon, "field 'ivPicIcon'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview image has no click handler, so it is only looked up; the delete view next to it
    // gets a listener.
    target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview container is looked up last. If any earlier lookup throws, this field is never
    // set.
    target.rlPicLayout = Utils.findRequiredViewAsType(source, R.id.rl_pic_layout, "field 'rlPicLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GSQInfoActivity target = this.target;
    // Throws on a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, then the saved views below have their listeners
    // removed.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;
    target.tvPicState = null;
    target.ivPicIcon = null;
    target.ivSelectImg = null;
    target.ivDeleteImg = null;
    target.rlPicLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity once the bindings
    // are cleared.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
  }
}
