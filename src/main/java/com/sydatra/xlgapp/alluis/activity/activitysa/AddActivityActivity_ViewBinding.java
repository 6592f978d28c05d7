/*
 * Connects AddActivityActivity's view fields to the views of a layout and routes their taps to the
 * activity. The constructor looks up each id in the source view, checks its class and stores the
 * view on the activity. The seven clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in this object. unbind later reverses all of this, so it must
 * follow construction and can run only once.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class AddActivityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private AddActivityActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewTvActivityType;

  private View viewTvActivityTime;

  private View viewTvActivityLabel;

  private View viewIvPic;

  private View viewBtnSend;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * hierarchy.
   */
  public AddActivityActivity_ViewBinding(AddActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddActivityActivity_ViewBinding(final AddActivityActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if the id is missing from the layout; castView
    // does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled. It passes the tapped view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here.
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
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_type, "field 'tvActivityType' and method 'onViewClicked'");
    target.tvActivityType = Utils.castView(view, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    viewTvActivityType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime' and method 'onViewClicked'");
    target.tvActivityTime = Utils.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    viewTvActivityTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_label, "field 'tvActivityLabel' and method 'onViewClicked'");
    target.tvActivityLabel = Utils.castView(view, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
    viewTvActivityLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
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
    AddActivityActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's network callbacks detect a torn-down screen by
    // checking tvTab, as AddActivityActivity does.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivDateTypeIcon = null;
    target.tvActivityType = null;
    target.etContent = null;
    target.etPrice = null;
    target.tvActivityTime = null;
    target.tvActivityLabel = null;
    target.ivPic = null;
    target.btnSend = null;

    // Removing the listeners before dropping the references stops a later tap from reaching the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvActivityType.setOnClickListener(null);
    viewTvActivityType = null;
    viewTvActivityTime.setOnClickListener(null);
    viewTvActivityTime = null;
    viewTvActivityLabel.setOnClickListener(null);
    viewTvActivityLabel = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
