/*
 * Fills item_other_comment rows with one review each: reviewer avatar and nick, star level,
 * activity type, label, content and time. It wires two clicks: the avatar opens the reviewer's
 * profile, and the row opens the review detail with comeForm.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.widget.RatingBar;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.CommentInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;

import java.util.List;

/**
 * 活动评价列表：每行一条评价（评价人、星级、标签、内容、时间），点开看评价详情。
 */
public class OtherCommentListAdapter extends BaseRecyclerAdapter<ActivityBean> {
    /**
     * 传给评价详情的来源：1 我的评价，2 他人的评价
     */
    private int comeForm = 2;

    /**
     * The list goes to BaseRecyclerAdapter, which binds each element through bindData.
     */
    public OtherCommentListAdapter(List<ActivityBean> mDatas) {
        super(mDatas);
    }

    /**
     * Must be called before rows are tapped to take effect. The row lambda reads the field when
     * clicked, so calling it after binding also works.
     */
    public void setComeForm(int comeForm) {
        this.comeForm = comeForm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_other_comment;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, ActivityBean data) {
        setItemImageCircle(holder.getView(R.id.iv_user_header), data.getUserheads());
        setItemText(holder.getView(R.id.tv_userName), data.getNick());
        ((RatingBar) holder.getView(R.id.ratb_pingfen)).setRating(data.getLevel());
        // MyDateUtils maps the numeric activity type to the text shown.
        setItemText(holder.getView(R.id.tv_date_type_name), MyDateUtils.getActivityType(data.getActivityType()));
        // A null label becomes "" rather than relying on how setItemText treats null.
        setItemText(holder.getView(R.id.tv_lable), TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel());
        setItemText(holder.getView(R.id.tv_content), TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            // createTime must be numeric; it is formatted as a millisecond timestamp, and an empty
            // value shows "".
            setItemText(holder.getView(R.id.tv_date_start_time), TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getCreateTime())));
        } else {
            setItemText(holder.getView(R.id.tv_date_start_time), "");
        }
        // Opens the reviewer's profile from the userId, with no check for whether it is the
        // viewer.
        holder.getView(R.id.iv_user_header).setOnClickListener(v -> OthersInforActivity.jump(mContext, data.getUserId()));
        // Passes the review id and the current comeForm to the detail screen.
        holder.getView(R.id.ll_comment_item).setOnClickListener(v -> CommentInfoActivity.jump(mContext, data.getId(), comeForm));
    }
}
