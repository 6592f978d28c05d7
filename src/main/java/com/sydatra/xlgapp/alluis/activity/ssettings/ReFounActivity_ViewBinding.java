/*
 * Wires the views of a ReFounActivity layout into the activity's fields and routes taps on seven
 * of them to its single onViewClicked handler, then undoes all of that in unbind. The constructor
 * looks up each id under the given root and fails at once if a required view is missing or has the
 * wrong type. It keeps its own reference to every clickable view so the listener can be removed
 * later. unbind may run only once; afterwards the activity's view fields are null, so any code
 * running after teardown must check them before use.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class ReFounActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ReFounActivity target;

  /**
   * Clickable views are held here rather than read back from the activity, because unbind nulls
   * the activity's fields first and still needs these views to detach their listeners.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewCbTypeVip;

  private View viewCbTypeDia;

  private View viewCbAliTag;

  private View viewCbCardTag;

  private View viewBtnSubmit;

  public ReFounActivity_ViewBinding(ReFounActivity target) {
    // Uses the window's decor view as the search root, so this must run after the layout is in the
    // window; otherwise findRequiredView finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public ReFounActivity_ViewBinding(final ReFounActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the id is absent;
    // it names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every clickable view gets a debounced listener that forwards to the same onViewClicked, so
    // the activity tells the views apart by id, and a rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in one call; no extra reference is
    // kept because there is no listener to remove.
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
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // A CheckBox toggles its checked state inside performClick before the listener fires, so
    // onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_type_vip, "field 'cbTypeVip' and method 'onViewClicked'");
    target.cbTypeVip = Utils.castView(view, R.id.cb_type_vip, "field 'cbTypeVip'", CheckBox.class);
    viewCbTypeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_type_dia, "field 'cbTypeDia' and method 'onViewClicked'");
    target.cbTypeDia = Utils.castView(view, R.id.cb_type_dia, "field 'cbTypeDia'", CheckBox.class);
    viewCbTypeDia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_ali_tag, "field 'cbAliTag' and method 'onViewClicked'");
    target.cbAliTag = Utils.castView(view, R.id.cb_ali_tag, "field 'cbAliTag'", CheckBox.class);
    viewCbAliTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_card_tag, "field 'cbCardTag' and method 'onViewClicked'");
    target.cbCardTag = Utils.castView(view, R.id.cb_card_tag, "field 'cbCardTag'", CheckBox.class);
    viewCbCardTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReFounActivity target = this.target;
    // A second unbind is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // is still reachable; from here on those fields must be null-checked.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.cbTypeVip = null;
    target.cbTypeDia = null;
    target.etMoney = null;
    target.etName = null;
    target.cbAliTag = null;
    target.cbCardTag = null;
    target.etAccount = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Listeners are removed too, because each anonymous listener holds the activity and would
    // otherwise keep it reachable through the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewCbTypeVip.setOnClickListener(null);
    viewCbTypeVip = null;
    viewCbTypeDia.setOnClickListener(null);
    viewCbTypeDia = null;
    viewCbAliTag.setOnClickListener(null);
    viewCbAliTag = null;
    viewCbCardTag.setOnClickListener(null);
    viewCbCardTag = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
