package com.sydatra.xlgapp.xadapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageGroupAdapter extends BaseSwipeMenuAdapter<Conversation> {

    BaseActivity activity;
    private List<GroupBean> groupBeanList;

    public MessageGroupAdapter(BaseActivity activity) {
        super(R.layout.item_fragment_message_2);
        this.activity = activity;
    }

    public List<GroupBean> getGroupBeanList() {
        return groupBeanList;
    }

    public void setGroupBeanList(List<GroupBean> groupBeanList) {
        this.groupBeanList = groupBeanList;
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
        return new MessageGroupAdapter.ItemViewHolder(realContentView);
    }

    private BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        final ItemViewHolder itemViewHolder = ((MessageGroupAdapter.ItemViewHolder) vh);
        final Conversation conversation = getItem(position);
        UIConversation uiConversation = UIConversation.obtain(
                activity, conversation, false);
        String gName = "";
        if (TextUtils.isEmpty(uiConversation.getConversationTargetId())) {
        } else {
            if (getGroupBeanList() != null) {
                for (GroupBean data : getGroupBeanList()) {
                    if (data.getId().equals(uiConversation.getConversationTargetId())) {
                        itemViewHolder.mTvName.setText(data.getMinGroupName());
                        gName = data.getMinGroupName();
                        LoadImage.getInstance().load(activity,
                                itemViewHolder.mIvHeadPortrait, data.getGroupHeads());
                        itemViewHolder.mTvTime.setText(data.getGroupClass());
                        itemViewHolder.mTvTime.setTextColor(Color.WHITE);
                        if (data.getGroupClass().equals("兴趣")) {
                            itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_violet5_bg);
                        } else {
                            itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_pink5_bg);
                        }
                        itemViewHolder.mTvContent.setText("" + data.getContent());
                    }
                }
            }
        }
        if (conversation.getUnreadMessageCount() == 0) {
            itemViewHolder.mTvOmit.setVisibility(View.GONE);
        } else {
            if (conversation.getUnreadMessageCount() > 99) {
                itemViewHolder.mTvOmit.setBackground(
                        ContextCompat.getDrawable(activity, R.mipmap.omit));
            } else {
                String idName = String.valueOf(conversation.getUnreadMessageCount());
                itemViewHolder.mTvOmit.setText(idName);
                itemViewHolder.mTvOmit.setBackground(
                        ContextCompat.getDrawable(activity, R.mipmap.the_message_point));
            }
            itemViewHolder.mTvOmit.setVisibility(View.VISIBLE);
        }

        final String finalGName = gName;
        RxView.clicks(itemViewHolder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GroupChartActivity.jump(activity, conversation.getTargetId(), finalGName);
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
