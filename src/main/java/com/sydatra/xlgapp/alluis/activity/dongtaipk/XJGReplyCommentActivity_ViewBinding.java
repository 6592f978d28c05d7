/*
 * Connects XJGReplyCommentActivity's view fields to the views in its layout. It sends taps on the
 * close icon, the header image and the send button to the activity's single onViewClicked(View)
 * handler. The constructor looks up each view by id in the given root and casts it to the field's
 * type, so a missing id or a wrong view type throws at once. The three clickable views are also
 * kept in private fields so that unbind() can detach their listeners. After unbind() the
 * activity's bound view fields are all null and this binding cannot be used again.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XJGReplyCommentActivity_ViewBinding implements Unbinder {
  private XJGReplyCommentActivity target;

  /**
   * Kept apart from target.ivClose so unbind() can still reach the view and clear its listener
   * after the activity's fields have been nulled.
   */
  private View viewIvClose;

  private View viewIvHeader;

  private View viewBtnSend;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs; otherwise the first lookup throws.
   */
  public XJGReplyCommentActivity_ViewBinding(XJGReplyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XJGReplyCommentActivity_ViewBinding(final XJGReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root; the description string only goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops repeat taps arriving in quick succession, so a fast double tap
    // on close is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler, so the activity must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSexGril = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_gril, "field 'tvUserSexGril'", TextView.class);
    target.tvUserSexBoy = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_boy, "field 'tvUserSexBoy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiancaiNum = Utils.findRequiredViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.ivDiancaiIcon = Utils.findRequiredViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.tvDianzanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.ivDianzanIcon = Utils.findRequiredViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    XJGReplyCommentActivity target = this.target;
    // A second unbind() fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvUserSexGril = null;
    target.tvUserSexBoy = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvHuifu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;
    target.tvDiancaiNum = null;
    target.ivDiancaiIcon = null;
    target.tvDianzanNum = null;
    target.ivDianzanIcon = null;

    // Listeners are removed through the saved views, not through the activity fields, which were
    // set to null just above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
