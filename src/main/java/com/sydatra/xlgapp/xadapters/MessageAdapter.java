package com.sydatra.xlgapp.xadapters;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.SayHelloUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.sql.Time;
import java.util.concurrent.TimeUnit;

public class MessageAdapter extends BaseSwipeMenuAdapter<Conversation> {

    BaseActivity activity;

    public MessageAdapter(BaseActivity activity) {
        super(R.layout.item_fragment_message_2);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return getListInfo().size();
    }

    @Override public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(
                activity).inflate(R.layout.item_fragment_message_2, parent, false);
    }

    @Override public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView,
            int viewType) {
        return new ItemViewHolder(realContentView);
    }

    private BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        final ItemViewHolder itemViewHolder = ((ItemViewHolder) vh);
        final Conversation old = getItem(position);
        final UIConversation data = UIConversation.obtain(activity, old, false);
        //用户信息不存在时删除该会话
        AppsUserUtils.getRongUserHeader(data.getConversationTargetId(), 
                new AppsUserUtils.onHeaderListhener() {
            @Override
            public void getheader(UserInfo info) {
                if (info == null) {
                    RongIM.getInstance().removeConversation(data.getConversationType(),
                            data.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    removeData(position);
                                    notifyItemRemoved(position);
                                    notifyDataSetChanged();
                                }

                                @Override public void onError(RongIMClient.ErrorCode errorCode) {
                                    ViewsUtils.showLog("refresh rong_user error==>" + errorCode
                                            .getMessage());
                                }
                            });
                    return;
                }
                itemViewHolder.mTvName.setText(TextUtils.isEmpty(info.getName()) ? "该用户不存在" : 
                        info.getName());
                ViewsUtils.showLog("header=adapter=>" + info.getPortraitUri().toString());
                LoadImage.getInstance().loadHeadr(activity, info.getPortraitUri(), 1, itemViewHolder
                        .mIvHeadPortrait);
                if (TextUtils.isEmpty(data.getDraft()) && !data.getMentionedFlag()) {
                    if (data.getConversationContent().toString().contains("[图文]")) {
                        itemViewHolder.mTvContent.setText("礼物消息");
                    } else {
                        if (TextUtils.isEmpty(data.getConversationContent())) {
                            itemViewHolder.mTvContent.setText("活动消息");
                        } else
                            itemViewHolder.mTvContent.setText(data.getConversationContent());
                    }
                } else {
                    ViewsUtils.showLog("content2===>" + data.getDraft());
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    if (data.getMentionedFlag()) {
                        SpannableString titlePartSpan = new SpannableString(activity
                                .getString(R.string.rc_message_content_mentioned));
                        titlePartSpan.setSpan(new ForegroundColorSpan(activity
                                .getResources().getColor(R.color.rc_mentioned_color)), 0,
                                titlePartSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.append(titlePartSpan).append(" ").append(data
                                .getConversationContent());
                    } else {
                        SpannableString titlePartSpan = new SpannableString(activity
                                .getString(R.string.rc_message_content_draft));
                        titlePartSpan.setSpan(new ForegroundColorSpan(activity
                                .getResources().getColor(R.color.rc_draft_color)), 0,
                                titlePartSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.append(titlePartSpan).append(" ").append(data.getDraft());
                    }
                    AndroidEmoji.ensure(spannable);
                    itemViewHolder.mTvContent.setText(spannable);
                }
            }

            @Override
            public void error() {

            }

            @Override
            public void failure() {

            }
        }, false);


        if (old.getUnreadMessageCount() == 0) {
            itemViewHolder.mTvOmit.setVisibility(View.GONE);
        } else {
            if (old.getUnreadMessageCount() > 99) {
                itemViewHolder.mTvOmit.setBackground(
                        ContextCompat.getDrawable(activity, 
                                R.mipmap.omit));// 未读消息提示
            } else {
                String idName = String.valueOf(old.getUnreadMessageCount());
                itemViewHolder.mTvOmit.setText(idName);
                itemViewHolder.mTvOmit.setBackground(
                        ContextCompat.getDrawable(activity, 
                                R.mipmap.the_message_point));// 未读消息提示
            }
            itemViewHolder.mTvOmit.setVisibility(View.VISIBLE);
        }
        Time time = new Time(old.getSentTime());
        CharSequence format1 = DateFormat.format("MM月dd日 kk:mm", time);
        itemViewHolder.mTvTime.setText(format1);
        RxView.clicks(itemViewHolder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (data.getConversationType() == Conversation.ConversationType.SYSTEM)
                        {
                            ChartNewActivity.jump(getActivity(), 
                                    data.getConversationTargetId(),
                                    data.getConversationTargetId(), "2", "");
                        } else {
                            new SayHelloUtil(getActivity(), false)
                                    .chceHello(data.getConversationTargetId(), itemViewHolder
                                            .mTvName.getText().toString());
                        }
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        MyRoundImageView mIvHeadPortrait;
        TextView mTvTime;
        TextView mTvName;
        TextView mTvContent;
        TextView mTvOmit;
        RelativeLayout mCvAboutThePeople;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mIvHeadPortrait = itemView.findViewById(R.id.iv_head_portrait);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvOmit = itemView.findViewById(R.id.tv_omit);
            mCvAboutThePeople = itemView.findViewById(R.id.cv_about_the_people);
        }
    }
}
