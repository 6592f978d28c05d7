/*
 * Binds SendRedPaperActivity's nine view fields and wires the back and send views to its
 * onViewClicked, in ButterKnife's generated form. unbind clears every field and detaches both
 * listeners. Each lookup is required and typed, so a missing id or a different widget class in the
 * layout throws while binding.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class SendRedPaperActivity_ViewBinding implements Unbinder {
  private SendRedPaperActivity target;

  private View viewIvBack;

  private View viewTvSend;

  public SendRedPaperActivity_ViewBinding(SendRedPaperActivity target) {
    // Looks views up under the decor view, which holds them only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public SendRedPaperActivity_ViewBinding(final SendRedPaperActivity target, View source) {
    this.target = target;

    View view;
    // iv_back and tv_send are both fields and click targets. They are therefore found first, cast,
    // and kept in the view fields here. The other views use findRequiredViewAsType in one step.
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
    target.etDiamondNum = Utils.findRequiredViewAsType(source, R.id.et_diamond_num, "field 'etDiamondNum'", EditText.class);
    target.etRedpaperNum = Utils.findRequiredViewAsType(source, R.id.et_redpaper_num, "field 'etRedpaperNum'", EditText.class);
    target.etRedpaperDesc = Utils.findRequiredViewAsType(source, R.id.et_redpaper_desc, "field 'etRedpaperDesc'", EditText.class);
    target.tvMyDiamond = Utils.findRequiredViewAsType(source, R.id.tv_my_diamond, "field 'tvMyDiamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // The debouncing listener ignores a repeat click that arrives in the same main-thread turn.
    // Later taps on send still reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etDiamondNum = null;
    target.etRedpaperNum = null;
    target.etRedpaperDesc = null;
    target.tvMyDiamond = null;
    target.tvSend = null;

    // Removing the listeners releases the activity they captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
