package com.sydatra.xlgapp.alluis.activity.amessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  private View ivBackView;

  private View rlQuntongzhiView;

  private View rlHaoyoutongzhiView;

  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", MyRoundImageView.class);
    target.rlHeaderTag = Utils.findRequiredViewAsType(source, R.id.rl_header_tag, "field 'rlHeaderTag'", CardView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOmit = Utils.findRequiredViewAsType(source, R.id.tv_omit, "field 'tvOmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_quntongzhi, "field 'rlQuntongzhi' and method 'onViewClicked'");
    target.rlQuntongzhi = Utils.castView(view, R.id.rl_quntongzhi, "field 'rlQuntongzhi'", RelativeLayout.class);
    rlQuntongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadPortraitFriend = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait_friend, "field 'ivHeadPortraitFriend'", MyRoundImageView.class);
    target.rlHeaderTagFriend = Utils.findRequiredViewAsType(source, R.id.rl_header_tag_friend, "field 'rlHeaderTagFriend'", CardView.class);
    target.tvTimeFriend = Utils.findRequiredViewAsType(source, R.id.tv_time_friend, "field 'tvTimeFriend'", TextView.class);
    target.tvNameFriend = Utils.findRequiredViewAsType(source, R.id.tv_name_friend, "field 'tvNameFriend'", TextView.class);
    target.tvContentFriend = Utils.findRequiredViewAsType(source, R.id.tv_content_friend, "field 'tvContentFriend'", TextView.class);
    target.tvOmitFriend = Utils.findRequiredViewAsType(source, R.id.tv_omit_friend, "field 'tvOmitFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_haoyoutongzhi, "field 'rlHaoyoutongzhi' and method 'onViewClicked'");
    target.rlHaoyoutongzhi = Utils.castView(view, R.id.rl_haoyoutongzhi, "field 'rlHaoyoutongzhi'", RelativeLayout.class);
    rlHaoyoutongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivHeadPortrait = null;
    target.rlHeaderTag = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvOmit = null;
    target.rlQuntongzhi = null;
    target.ivHeadPortraitFriend = null;
    target.rlHeaderTagFriend = null;
    target.tvTimeFriend = null;
    target.tvNameFriend = null;
    target.tvContentFriend = null;
    target.tvOmitFriend = null;
    target.rlHaoyoutongzhi = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlQuntongzhiView.setOnClickListener(null);
    rlQuntongzhiView = null;
    rlHaoyoutongzhiView.setOnClickListener(null);
    rlHaoyoutongzhiView = null;
  }
}
