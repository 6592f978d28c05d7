/*
 * Connects EditMyInfoActivity's view fields to the views in its layout and routes clicks on seven
 * of them to onViewClicked. The constructor resolves each required id under the source view, which
 * defaults to the window's decor view, casts it to the field's type, and adds a debouncing click
 * listener to every clickable one. It keeps a second reference to each clickable view so that
 * unbind() can remove the listeners after nulling the activity's fields. unbind() may run only
 * once.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

/**
 * Each field in the activity that has a click handler gets a matching view field here, and unbind
 * clears these after the activity's own fields.
 */
public class EditMyInfoActivity_ViewBinding implements Unbinder {
  private EditMyInfoActivity target;

  /**
   * Kept separately from the activity's ivBack field so unbind can still reach the view once that
   * field is null.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewRlHeader;

  private View viewRlBg;

  private View viewTvConstellation;

  private View viewTvLabel;

  private View viewTvSign;

  /**
   * Uses the whole window as the lookup root, so the activity's layout must already be set.
   */
  public EditMyInfoActivity_ViewBinding(EditMyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing or mistyped view
    // gives a clear error at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener forwards to the same onViewClicked, which switches on the view id; a repeat
    // click arriving before the last is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast; they get no listener and no extra
    // field here.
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
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    viewRlHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHeader and ivBg only display images; clicks go to their enclosing rl_header and rl_bg
    // layouts.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onViewClicked'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    viewRlBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // The four edit fields have no handlers here; saveInfo reads their text directly.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    // tvConstellation, tvLabel and tvSign are plain text views used as buttons, which is why they
    // get listeners.
    view = Utils.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    viewTvConstellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    viewTvLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyInfoActivity target = this.target;
    // Throws when bindings were already cleared, so a double unbind is caught rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later unbind call hits the check above.
    this.target = null;

    // After this the activity's view fields are null; callbacks such as uploadImage's check tvTab
    // for null for this reason.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.rlHeader = null;
    target.ivHeader = null;
    target.rlBg = null;
    target.ivBg = null;
    target.etNick = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etCity = null;
    target.tvConstellation = null;
    target.tvLabel = null;
    target.tvSign = null;

    // Listeners are removed from the kept views because the activity fields no longer point to
    // them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlHeader.setOnClickListener(null);
    viewRlHeader = null;
    viewRlBg.setOnClickListener(null);
    viewRlBg = null;
    viewTvConstellation.setOnClickListener(null);
    viewTvConstellation = null;
    viewTvLabel.setOnClickListener(null);
    viewTvLabel = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
  }
}
