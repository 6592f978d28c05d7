/*
 * Binds the views of a FriendsListActivity layout to the activity's fields and routes clicks on
 * six of them to its onViewClicked method. The constructor finds each view by id under a root view
 * and casts it to the field's type. For the six clickable views it also stores the view in one of
 * the view-prefixed fields and attaches a listener. unbind reverses all of this: it clears the
 * target reference, nulls every bound field on the activity, and then removes each stored
 * listener.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object calls unbind once to release the
 * activity's views and click listeners.
 */
public class FriendsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which also marks this binding as
   * released.
   */
  private FriendsListActivity target;

  /**
   * The six fields starting here hold clickable views only so that unbind can later remove their
   * listeners; each is set in the constructor right after its view is found.
   */
  private View view2131296838;

  private View view2131298248;

  private View view2131296436;

  private View view2131297229;

  private View view2131297230;

  private View view2131297231;

  /**
   * Uses the window's decor view as the search root, so any view in the activity window can be
   * found; the content view must already be set, or the required lookups fail.
   */
  public FriendsListActivity_ViewBinding(FriendsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing under source or the view has the wrong
   * type, and the quoted description names the field in the message. A layout that drops one of
   * these ids therefore fails here, not later with a null field.
   */
  public FriendsListActivity_ViewBinding(final FriendsListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is cast into its field, stored for unbind, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296838 = view;
    // All six clickable views forward to the same onViewClicked through ButterKnife's debouncing
    // listener, passing the clicked view so the handler can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.btnGoVip = Utils.findRequiredViewAsType(source, R.id.btn_go_vip, "field 'btnGoVip'", Button.class);
    target.llVisitNoprimis = Utils.findRequiredViewAsType(source, R.id.ll_visit_noprimis, "field 'llVisitNoprimis'", LinearLayout.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVisitNodata = Utils.findRequiredViewAsType(source, R.id.ll_visit_nodata, "field 'llVisitNodata'", LinearLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    // The three line fields are bound as plain View, so no cast to a widget type is made.
    target.vType1line = Utils.findRequiredView(source, R.id.v_type1line, "field 'vType1line'");
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onViewClicked'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.vType2line = Utils.findRequiredView(source, R.id.v_type2line, "field 'vType2line'");
    view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.vType3line = Utils.findRequiredView(source, R.id.v_type3line, "field 'vType3line'");
    view = Utils.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'onViewClicked'");
    target.llType3 = Utils.castView(view, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  /**
   * Must run after the constructor and at most once; it drops every reference this binding
   * created.
   */
  @Override
  public void unbind() {
    FriendsListActivity target = this.target;
    // A second call finds target already null and throws, so repeated unbinding is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; any later access through
    // them gets null.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.btnGoVip = null;
    target.llVisitNoprimis = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llVisitNodata = null;
    target.tvType1 = null;
    target.vType1line = null;
    target.llType1 = null;
    target.tvType2 = null;
    target.vType2line = null;
    target.llType2 = null;
    target.tvType3 = null;
    target.vType3line = null;
    target.llType3 = null;
    target.ivMoreIcon = null;
    target.flContent = null;

    // Removing the listeners detaches the anonymous listeners, which hold the target activity,
    // from the views.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
