/*
 * Binds one enrollment per row into item_activity_enroll: it picks the age badge by sex, formats
 * the numeric timestamp, and maps the numeric sign state to a label and a colour. Tapping the
 * avatar opens that user's profile.
 */
package com.sydatra.xlgapp.xadapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;

import java.util.List;

/**
 * 报名情况列表：报名我的活动的用户，每行一个报名（头像、昵称、年龄、报名时间、处理状态）。
 */
public class ActivityEnrollListAdapter extends BaseRecyclerAdapter<ActivityBean> {

    public ActivityEnrollListAdapter(List<ActivityBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_activity_enroll;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, ActivityBean data) {
        setItemImageCircle(holder.getView(R.id.iv_user_header), data.getUserheads());
        setItemText(holder.getView(R.id.tv_userName), data.getNick());
        // Sex 1 uses the tv_age_boy badge and any other value uses tv_age; both views' visibility
        // is set on every bind because a recycled row may still show the other badge.
        if (data.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age_boy), data.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), data.getAge() + "");
        }
        // Empty times clear the field so a recycled row does not keep the previous user's time.
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            // createTime must be a numeric string; non-numeric text throws NumberFormatException
            // here during binding.
            setItemText(holder.getView(R.id.tv_date_start_time), "报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getCreateTime())));
        } else {
            ((TextView) holder.getView(R.id.tv_date_start_time)).setText("");
        }
        TextView tvState = holder.getView(R.id.tv_activity_state);
        tvState.setText(getEnrollState(data.getSignState()));
        // Only pending requests (state 1) are shown in blue; every other state, including unknown
        // ones, is grey.
        tvState.setTextColor(Color.parseColor(data.getSignState() == 1 ? "#1C86EE" : "#999999"));
        holder.getView(R.id.iv_user_header).setOnClickListener(v -> OthersInforActivity.jump(mContext, data.getUserId()));
    }

    /**
     * 报名状态：1待处理 2已同意 3已拒绝 4已取消 5已发起完成 6已完成
     */
    public static String getEnrollState(int state) {
        switch (state) {
            case 1:
                return "待处理";
            case 2:
                return "已同意";
            case 3:
                return "已拒绝";
            case 4:
                return "已取消";
            case 5:
                return "待确认完成";
            case 6:
                return "已完成";
            default:
                // Unknown states give an empty label instead of throwing.
                return "";
        }
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }
}
