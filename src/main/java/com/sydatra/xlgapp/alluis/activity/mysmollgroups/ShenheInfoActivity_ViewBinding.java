/*
 * Binds ShenheInfoActivity's eleven view fields and wires back, avatar, approve and reject to its
 * onViewClicked, in ButterKnife's generated form. Each lookup is required and typed, so a missing
 * id or a different widget class throws during binding. unbind reverses all of it.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class ShenheInfoActivity_ViewBinding implements Unbinder {
  private ShenheInfoActivity target;

  /**
   * The four views with click handlers are kept in these fields so unbind can remove their
   * listeners.
   */
  private View viewIvBack;

  private View viewIvHeader;

  private View viewTvTongyi;

  private View viewTvJujue;

  public ShenheInfoActivity_ViewBinding(ShenheInfoActivity target) {
    // Uses the decor view as the lookup root, so it depends on the content view having been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields without a click handler use findRequiredViewAsType. The four clickable views are found,
   * cast, stored and given a debouncing listener.
   */
  public ShenheInfoActivity_ViewBinding(final ShenheInfoActivity target, View source) {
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // The avatar is both a field, for image loading, and a click target that opens the requester's
    // profile.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShenheDesc = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_desc, "field 'tvShenheDesc'", TextView.class);
    target.tvShenheContent = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_content, "field 'tvShenheContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Approve and reject each get their own listener, but both forward to the same onViewClicked,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    viewTvTongyi = view;
    // The debouncing listener drops a repeat click in the same main-thread turn. Later taps still
    // arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue' and method 'onViewClicked'");
    target.tvJujue = Utils.castView(view, R.id.tv_jujue, "field 'tvJujue'", TextView.class);
    viewTvJujue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenheInfoActivity target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvShenheDesc = null;
    target.tvShenheContent = null;
    target.tvTime = null;
    target.tvTongyi = null;
    target.tvJujue = null;

    // Detaching the listeners removes their captured references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvTongyi.setOnClickListener(null);
    viewTvTongyi = null;
    viewTvJujue.setOnClickListener(null);
    viewTvJujue = null;
  }
}
