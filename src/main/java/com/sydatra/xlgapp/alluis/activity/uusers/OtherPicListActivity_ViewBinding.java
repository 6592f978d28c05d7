/*
 * Connects OtherPicListActivity to its layout. Each annotated field gets the view with its id,
 * checked against the field's type. The back arrow and unlock button also get listeners that
 * forward to onViewClicked. Only those two clickable views are kept here, because unbind must
 * detach their listeners. unbind nulls every view field in the activity, which the activity's
 * network callbacks check through tvTab and refreshLayout before touching the UI; it throws if
 * called a second time.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.myview.MyNoScorollGridView;

public class OtherPicListActivity_ViewBinding implements Unbinder {
  private OtherPicListActivity target;

  private View viewIvBack;

  private View viewBtnUnlock;

  public OtherPicListActivity_ViewBinding(OtherPicListActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OtherPicListActivity_ViewBinding(final OtherPicListActivity target, View source) {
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
    // Typed lookups throw an exception naming the field if the id is missing or the view is of
    // another class, for example if refresh_layout were not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyNoScorollGridView.class);
    target.llPrivte = Utils.findRequiredViewAsType(source, R.id.ll_privte, "field 'llPrivte'", LinearLayout.class);
    target.tvPrivetNum = Utils.findRequiredViewAsType(source, R.id.tv_privet_num, "field 'tvPrivetNum'", TextView.class);
    target.gvImagePrivte = Utils.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", MyNoScorollGridView.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'llLock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnUnlock' and method 'onViewClicked'");
    target.btnUnlock = Utils.castView(view, R.id.btn_unlock, "field 'btnUnlock'", Button.class);
    viewBtnUnlock = view;
    // Debounced, so a rapid double tap on unlock reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherPicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.refreshLayout = null;
    target.tvOpenNum = null;
    target.gvImage = null;
    target.llPrivte = null;
    target.tvPrivetNum = null;
    target.gvImagePrivte = null;
    target.llLock = null;
    target.btnUnlock = null;
    target.llNodata = null;
    target.tvNodataTxt = null;

    // Detaching the listeners before dropping the references keeps the views from calling back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnUnlock.setOnClickListener(null);
    viewBtnUnlock = null;
  }
}
