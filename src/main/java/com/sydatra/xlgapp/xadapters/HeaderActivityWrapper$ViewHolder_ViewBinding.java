/*
 * Connects each field of a HeaderActivityWrapper.ViewHolder to its child view inside an inflated
 * item row, and later disconnects them. The constructor looks up thirty views by resource id
 * inside the source view and stores them on the holder. unbind then drops the holder reference and
 * sets the same thirty fields to null. Construction comes first, and unbind may run only once per
 * instance.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;

/**
 * Binding works by assigning the holder's fields directly, so those fields must not be private and
 * this class must stay in the holder's package.
 */
public class HeaderActivityWrapper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private HeaderActivityWrapper.ViewHolder target;

  /**
   * Each lookup searches source's view tree for the id and casts the result to the given class.
   * findRequiredViewAsType throws if the id is absent or the view has another type, and the quoted
   * field name goes into that message. So source must be the full item row, not the header, footer
   * or empty view.
   */
  @UiThread
  public HeaderActivityWrapper$ViewHolder_ViewBinding(HeaderActivityWrapper.ViewHolder target,
      View source) {
    this.target = target;

    // civHeader is typed MyRoundImageView, so the layout's civ_header must be that class or a
    // subclass of it, or the cast check fails.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", MyRoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    target.ivTag5 = Utils.findRequiredViewAsType(source, R.id.iv_tag5, "field 'ivTag5'", ImageView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.ivTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag2, "field 'ivTag2'", ImageView.class);
    target.tvActivityQixian = Utils.findRequiredViewAsType(source, R.id.tv_activity_qixian, "field 'tvActivityQixian'", TextView.class);
    target.ivTag3 = Utils.findRequiredViewAsType(source, R.id.iv_tag3, "field 'ivTag3'", ImageView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.ivTag4 = Utils.findRequiredViewAsType(source, R.id.iv_tag4, "field 'ivTag4'", ImageView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // CardView, LinearLayout and RelativeLayout fields are found the same way; only the class
    // passed for the cast differs.
    target.cvPicLayout = Utils.findRequiredViewAsType(source, R.id.cv_pic_layout, "field 'cvPicLayout'", CardView.class);
    target.ivYuyin1 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    target.ivYuyin2 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
    target.tvActivityYuyin = Utils.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
    target.tvActivityUserStata = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_stata, "field 'tvActivityUserStata'", TextView.class);
    target.cvTag = Utils.findRequiredViewAsType(source, R.id.cv_tag, "field 'cvTag'", CardView.class);
    target.llYuyinLayout = Utils.findRequiredViewAsType(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
    target.cvUserTagNew = Utils.findRequiredViewAsType(source, R.id.cv_user_tag_new, "field 'cvUserTagNew'", CardView.class);
    target.ivUserTagBg = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_bg, "field 'ivUserTagBg'", ImageView.class);
    target.tvUserTagTv = Utils.findRequiredViewAsType(source, R.id.tv_user_tag_tv, "field 'tvUserTagTv'", TextView.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before touching the fields means a repeated call finds null and throws
    // "Bindings already cleared." instead of running twice.
    HeaderActivityWrapper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Any later use of these
    // fields on this holder will find null.
    target.civHeader = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvAgeBoy = null;
    target.tvUserTag = null;
    target.tvAddTime = null;
    target.ivMoreIcon = null;
    target.ivTag1 = null;
    target.ivTag5 = null;
    target.tvActivityType = null;
    target.ivTag2 = null;
    target.tvActivityQixian = null;
    target.ivTag3 = null;
    target.tvActivityDesc = null;
    target.ivTag4 = null;
    target.tvActivityPrice = null;
    target.ivPic = null;
    target.ivPlay = null;
    target.cvPicLayout = null;
    target.ivYuyin1 = null;
    target.ivYuyin2 = null;
    target.tvActivityYuyin = null;
    target.tvActivityUserStata = null;
    target.cvTag = null;
    target.llYuyinLayout = null;
    target.rlItemLayout = null;
    target.cvUserTagNew = null;
    target.ivUserTagBg = null;
    target.tvUserTagTv = null;
    target.tvActivityLabel = null;
  }
}
