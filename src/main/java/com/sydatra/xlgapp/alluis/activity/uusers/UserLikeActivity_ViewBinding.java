/*
 * Connects UserLikeActivity's annotated fields and click handler to its layout, in the way
 * ButterKnife generates binders. The constructor finds each required view by id, casts it and
 * stores it in the activity's field. For each of the thirteen clickable ids, it also installs a
 * DebouncingOnClickListener that forwards the view to onViewClicked. Those thirteen views are kept
 * in their own fields so unbind can later detach their listeners. unbind nulls every field it set,
 * and a second call throws.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

/**
 * Builds every binding eagerly in the constructor; the activity's fields are usable only between
 * construction and unbind.
 */
public class UserLikeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks a binding that has already been released.
   */
  private UserLikeActivity target;

  /**
   * These thirteen fields hold the clickable views only so that unbind can remove their listeners;
   * the three non-clickable views (tvTab, ivBarLine, etContent) have no such field.
   */
  private View ivBackClick;
  private View tvRightClick;
  private View tvLanqiuClick;
  private View tvWangzherongyaoClick;
  private View tvKanshuClick;
  private View tvLvyouClick;
  private View tvLolClick;
  private View tvChanggeClick;
  private View tvChijiClick;
  private View tvJianshenClick;
  private View tvKandianyingClick;
  private View tvKanxiaoshuoClick;
  private View tvTiaowuClick;

  /**
   * Uses the window's decor view as the root to search, so every id must be somewhere in the
   * activity's current view tree.
   */
  public UserLikeActivity_ViewBinding(UserLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field order follows the layout ids; each clickable view gets the same three steps: find, cast,
   * then store and attach a listener.
   */
  public UserLikeActivity_ViewBinding(final UserLikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout type change fails here
    // rather than later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself after
    // the current one, so a fast double tap on confirm or a label reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one call and get no listener.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // etContent must be bound before any click can arrive, because onViewClicked and setLikeStr
    // read it on every confirm and label tap.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The label views from here to the end repeat the clickable pattern; each forwards to
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_lanqiu, "field 'tvLanqiu' and method 'onViewClicked'");
    target.tvLanqiu = Utils.castView(view, R.id.tv_lanqiu, "field 'tvLanqiu'", TextView.class);
    tvLanqiuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangzherongyao, "field 'tvWangzherongyao' and method 'onViewClicked'");
    target.tvWangzherongyao = Utils.castView(view, R.id.tv_wangzherongyao, "field 'tvWangzherongyao'", TextView.class);
    tvWangzherongyaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanshu, "field 'tvKanshu' and method 'onViewClicked'");
    target.tvKanshu = Utils.castView(view, R.id.tv_kanshu, "field 'tvKanshu'", TextView.class);
    tvKanshuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lvyou, "field 'tvLvyou' and method 'onViewClicked'");
    target.tvLvyou = Utils.castView(view, R.id.tv_lvyou, "field 'tvLvyou'", TextView.class);
    tvLvyouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lol, "field 'tvLol' and method 'onViewClicked'");
    target.tvLol = Utils.castView(view, R.id.tv_lol, "field 'tvLol'", TextView.class);
    tvLolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changge, "field 'tvChangge' and method 'onViewClicked'");
    target.tvChangge = Utils.castView(view, R.id.tv_changge, "field 'tvChangge'", TextView.class);
    tvChanggeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chiji, "field 'tvChiji' and method 'onViewClicked'");
    target.tvChiji = Utils.castView(view, R.id.tv_chiji, "field 'tvChiji'", TextView.class);
    tvChijiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianshen, "field 'tvJianshen' and method 'onViewClicked'");
    target.tvJianshen = Utils.castView(view, R.id.tv_jianshen, "field 'tvJianshen'", TextView.class);
    tvJianshenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kandianying, "field 'tvKandianying' and method 'onViewClicked'");
    target.tvKandianying = Utils.castView(view, R.id.tv_kandianying, "field 'tvKandianying'", TextView.class);
    tvKandianyingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanxiaoshuo, "field 'tvKanxiaoshuo' and method 'onViewClicked'");
    target.tvKanxiaoshuo = Utils.castView(view, R.id.tv_kanxiaoshuo, "field 'tvKanxiaoshuo'", TextView.class);
    tvKanxiaoshuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view; adding a label means adding its own find, cast, listener
    // field and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_tiaowu, "field 'tvTiaowu' and method 'onViewClicked'");
    target.tvTiaowu = Utils.castView(view, R.id.tv_tiaowu, "field 'tvTiaowu'", TextView.class);
    tvTiaowuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners; the activity must not use its bound fields after
   * this.
   */
  @Override
  public void unbind() {
    UserLikeActivity target = this.target;
    // target is read and then cleared, so the first call succeeds and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen view fields set in the constructor are nulled, including the three that have no
    // listener.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etContent = null;
    target.tvLanqiu = null;
    target.tvWangzherongyao = null;
    target.tvKanshu = null;
    target.tvLvyou = null;
    target.tvLol = null;
    target.tvChangge = null;
    target.tvChiji = null;
    target.tvJianshen = null;
    target.tvKandianying = null;
    target.tvKanxiaoshuo = null;
    target.tvTiaowu = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvLanqiuClick.setOnClickListener(null);
    tvLanqiuClick = null;
    tvWangzherongyaoClick.setOnClickListener(null);
    tvWangzherongyaoClick = null;
    tvKanshuClick.setOnClickListener(null);
    tvKanshuClick = null;
    tvLvyouClick.setOnClickListener(null);
    tvLvyouClick = null;
    tvLolClick.setOnClickListener(null);
    tvLolClick = null;
    tvChanggeClick.setOnClickListener(null);
    tvChanggeClick = null;
    tvChijiClick.setOnClickListener(null);
    tvChijiClick = null;
    tvJianshenClick.setOnClickListener(null);
    tvJianshenClick = null;
    tvKandianyingClick.setOnClickListener(null);
    tvKandianyingClick = null;
    tvKanxiaoshuoClick.setOnClickListener(null);
    tvKanxiaoshuoClick = null;
    tvTiaowuClick.setOnClickListener(null);
    tvTiaowuClick = null;
  }
}
