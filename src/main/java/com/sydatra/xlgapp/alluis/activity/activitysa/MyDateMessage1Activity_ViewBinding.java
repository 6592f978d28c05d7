/*
 * Binds MyDateMessage1Activity's layout views into the activity's fields. Clicks on the back icon,
 * the user header image and the two buttons all go to the activity's single onViewClicked(View),
 * which tells them apart by view id. The constructor looks up every view under the given root and
 * throws IllegalStateException naming the field when an id is missing or has the wrong type. The
 * four clickable views are also kept here so unbind() can detach their listeners; unbind() clears
 * the activity's fields and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class MyDateMessage1Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null; a second unbind() call is detected that way.
   */
  private MyDateMessage1Activity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind() can still reach them
   * after it has nulled those fields.
   */
  private View viewIvBack;

  private View viewIvUserHeader;

  private View viewBtnTongyi;

  private View viewBtnJuejue;

  public MyDateMessage1Activity_ViewBinding(MyDateMessage1Activity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set;
    // otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyDateMessage1Activity_ViewBinding(final MyDateMessage1Activity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when R.id.iv_back is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further taps until its posted reset runs, so a quick
    // double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = Utils.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    viewIvUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvDateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_date_start_time, "field 'tvDateStartTime'", TextView.class);
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    target.tvDatePrice = Utils.findRequiredViewAsType(source, R.id.tv_date_price, "field 'tvDatePrice'", TextView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.tvDateStata = Utils.findRequiredViewAsType(source, R.id.tv_date_stata, "field 'tvDateStata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tongyi, "field 'btnTongyi' and method 'onViewClicked'");
    target.btnTongyi = Utils.castView(view, R.id.btn_tongyi, "field 'btnTongyi'", Button.class);
    viewBtnTongyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_juejue, "field 'btnJuejue' and method 'onViewClicked'");
    target.btnJuejue = Utils.castView(view, R.id.btn_juejue, "field 'btnJuejue'", Button.class);
    viewBtnJuejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDateMessage1Activity target = this.target;
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, activity code that runs later, such as a network callback,
    // sees null views and can test for that.
    target.ivBack = null;
    target.tvTab = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.tvAgeBoy = null;
    target.tvDateStartTime = null;
    target.ivDateTypeIcon = null;
    target.tvDateTypeName = null;
    target.tvDatePrice = null;
    target.tvActivityDesc = null;
    target.tvDateStata = null;
    target.btnTongyi = null;
    target.btnJuejue = null;

    // Listeners are removed because each anonymous listener holds the activity as target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvUserHeader.setOnClickListener(null);
    viewIvUserHeader = null;
    viewBtnTongyi.setOnClickListener(null);
    viewBtnTongyi = null;
    viewBtnJuejue.setOnClickListener(null);
    viewBtnJuejue = null;
  }
}
