/*
 * Binds DateInfoActivity's header, user, picture, type, time and address views from a layout. Taps
 * on back, the user header, the three pictures, btnBaoming and tv_go_pic are sent to
 * onViewClicked. Each clickable view is kept in a field here so unbind can clear its listener,
 * while display-only views are just assigned to the activity. unbind nulls every assigned field
 * and listener and refuses a second call.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class DateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; used to reject a repeated unbind.
   */
  private DateInfoActivity target;

  private View viewIvBack;

  /**
   * These references exist only so unbind can remove the listeners.
   */
  private View viewIvUserHeader;

  private View viewIvPic1;

  private View viewIvPic2;

  private View viewIvPic3;

  private View viewBtnBaoming;

  private View viewTvGoPic;

  /**
   * Searches the window's decor view, so any id in the window's hierarchy can be found.
   */
  public DateInfoActivity_ViewBinding(DateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateInfoActivity_ViewBinding(final DateInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws with the quoted description naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every listener here passes the tapped view so that a single onViewClicked can branch on its
    // id. The debouncing base drops a second click delivered before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // tvRight has no click handler on this screen, unlike in AddActivityActivity, so it is only
    // assigned.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = Utils.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    viewIvUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id uses a capital N (tv_userName), unlike the snake case of the other ids.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivVipState = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'ivVipState'", ImageView.class);
    target.tvVipStateValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_state_value, "field 'tvVipStateValue'", TextView.class);
    // Field and id names differ here: tvAge1 reads tv_age_boy and tvAge2 reads tv_age. Renaming
    // either side must keep this pairing.
    target.tvAge1 = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAge1'", TextView.class);
    target.tvAge2 = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge2'", TextView.class);
    target.cardHeaderTag = Utils.findRequiredViewAsType(source, R.id.card_header_tag, "field 'cardHeaderTag'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    viewIvPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    viewIvPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    viewIvPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardPiclayout = Utils.findRequiredViewAsType(source, R.id.card_piclayout, "field 'cardPiclayout'", CardView.class);
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    // tvTypeDateName is bound to tv_date_type_name, with the words in a different order.
    target.tvTypeDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvTypeDateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_baoming, "field 'btnBaoming' and method 'onViewClicked'");
    // btnBaoming is cast to TextView, so the layout view may be a TextView or any subclass of it,
    // such as Button.
    target.btnBaoming = Utils.castView(view, R.id.btn_baoming, "field 'btnBaoming'", TextView.class);
    viewBtnBaoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_value, "field 'tvVipValue'", TextView.class);
    target.tvDateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_date_start_time, "field 'tvDateStartTime'", TextView.class);
    target.tvDateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_date_end_time, "field 'tvDateEndTime'", TextView.class);
    target.ivDisIcon = Utils.findRequiredViewAsType(source, R.id.iv_dis_icon, "field 'ivDisIcon'", ImageView.class);
    target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
    target.ivIcons = Utils.findRequiredViewAsType(source, R.id.iv_icons, "field 'ivIcons'", ImageView.class);
    target.cdPic1 = Utils.findRequiredViewAsType(source, R.id.cd_pic1, "field 'cdPic1'", CardView.class);
    target.cdPic2 = Utils.findRequiredViewAsType(source, R.id.cd_pic2, "field 'cdPic2'", CardView.class);
    target.cdPic3 = Utils.findRequiredViewAsType(source, R.id.cd_pic3, "field 'cdPic3'", CardView.class);
    // tv_go_pic gets a listener but no field in the activity, so only its tap matters and unbind
    // has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_go_pic, "method 'onViewClicked'");
    viewTvGoPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateInfoActivity target = this.target;
    // Throws on a second call because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields marks the screen as unbound for code that checks them later and lets the
    // views be collected.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.ivVipState = null;
    target.tvVipStateValue = null;
    target.tvAge1 = null;
    target.tvAge2 = null;
    target.cardHeaderTag = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.cardPiclayout = null;
    target.ivDateTypeIcon = null;
    target.tvTypeDateName = null;
    target.btnBaoming = null;
    target.tvVipValue = null;
    target.tvDateStartTime = null;
    target.tvDateEndTime = null;
    target.ivDisIcon = null;
    target.tvDateAdress = null;
    target.ivIcons = null;
    target.cdPic1 = null;
    target.cdPic2 = null;
    target.cdPic3 = null;

    // Each stored clickable view, including tv_go_pic, has its listener removed before the
    // reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvUserHeader.setOnClickListener(null);
    viewIvUserHeader = null;
    viewIvPic1.setOnClickListener(null);
    viewIvPic1 = null;
    viewIvPic2.setOnClickListener(null);
    viewIvPic2 = null;
    viewIvPic3.setOnClickListener(null);
    viewIvPic3 = null;
    viewBtnBaoming.setOnClickListener(null);
    viewBtnBaoming = null;
    viewTvGoPic.setOnClickListener(null);
    viewTvGoPic = null;
  }
}
