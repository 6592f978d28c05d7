/*
 * Binds nine views of XJGInfoActivity to its fields and sends clicks on the back icon and the send
 * button to onViewClicked. The other seven views are looked up and cast only. unbind clears the
 * fields and both listeners, keeping the two clickable views in fields for that purpose.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XJGInfoActivity_ViewBinding implements Unbinder {
  private XJGInfoActivity target;

  private View viewIvBack;

  private View viewBtnSend;

  public XJGInfoActivity_ViewBinding(XJGInfoActivity target) {
    // Uses the decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public XJGInfoActivity_ViewBinding(final XJGInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivPicIcon = Utils.findRequiredViewAsType(source, R.id.iv_pic_icon, "field 'ivPicIcon'", ImageView.class);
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // refresh_layout must be a SmartRefreshLayout; any other view type fails the cast with an
    // exception naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    // btn_send is cast to TextView, so a Button or any other TextView subclass in the layout
    // binds.
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XJGInfoActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicIcon = null;
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etContent = null;
    target.btnSend = null;

    // Only these two views were given listeners, so only they are detached.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
