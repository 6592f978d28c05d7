/*
 * Supplies the story rows that BaseHeaderWrapper places under its header. onCreateItemHolder
 * inflates a story card whose ViewHolder finds its views once. onBindItem fills the card's title,
 * text, images, author, time and counters from a BaseBeanNew. Each bind checks ownership against
 * the signed-in user, which controls the delete button and the flag passed to GSQInfoActivity.
 * Deletion itself is left to Shanchulistener.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.GSQInfoActivity;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 故事墙列表（gushiqiang_info_layout），第 0 行可以是公告头部。点条目打开 GSQInfoActivity；
 * 自己的故事显示删除，交给 Shanchulistener（数据序号）。
 */
public class HeaderGSQWrapper extends BaseHeaderWrapper<BaseBeanNew> {
    private Shanchulistener shanchulistener;

    public HeaderGSQWrapper(BaseActivity context) {
        super(context);
    }

    public interface Shanchulistener {
        void onShanchuClick(int pos);
    }

    public void setShanchulistener(Shanchulistener shanchulistener) {
        this.shanchulistener = shanchulistener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gushiqiang_info_layout, parent, false));
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, final BaseBeanNew mData, final int realPos) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        UserInfoBean me = UserUtil.getInstance().getMyUserInfo();
        // Missing user info, app user or id makes the story count as someone else's.
        final boolean isMy = me != null && me.getAppUser() != null && me.getAppUser().getId() != null
                && me.getAppUser().getId().equals(mData.getUserId());

        holder.tvTitleGs.setText(mData.getTitle());
        holder.tvGsDesc.setText(mData.getContent());
        LoadImage.getInstance().load(mContext, holder.ivGsqBanner, mData.getImg());
        LoadImage.getInstance().load(mContext, holder.ivUserHeader, mData.getHeadImage());
        // Concatenating with "" turns a null nick into the text "null".
        holder.tvGsAuter.setText(mData.getNick() + "");
        if (mData.getCreateTime() != null) {
            // createTime is a millisecond string, and dividing by 1000 gives seconds for the
            // formatter, shown after the "发布于：" prefix. A null value leaves the time blank.
            holder.tvGsTime.setText("发布于：" + TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000));
        } else {
            holder.tvGsTime.setText("");
        }
        // For example, a coin count of 30 shows as "已获得投币：30钻石".
        holder.tvMoreText.setText("已获得投币：" + mData.getCoinCount() + "钻石");
        holder.tvBrowseNum.setText(mData.getBrowseCount() + "");
        holder.tvLikeNum.setText(mData.getLaudCount() + "");
        holder.tvPinglunNum.setText(mData.getCommentNum() + "");
        // Only action 1 shows the liked icon. No like click handler is attached in this adapter.
        holder.ivLikeIcon.setImageResource(mData.getAction() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);
        // The button shows for the user's own stories even when no listener is set; a tap then
        // does nothing.
        holder.tvDelete.setVisibility(isMy ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(v -> {
            if (shanchulistener != null) {
                // realPos is the data index captured when the row was bound.
                shanchulistener.onShanchuClick(realPos);
            }
        });
        // The ownership flag computed above goes to the detail screen with the bean and its data
        // index.
        holder.itemView.setOnClickListener(v -> GSQInfoActivity.jump(mContext, mData, realPos, isMy));
    }

    /**
     * Views are found once when the row is inflated and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitleGs;
        TextView tvGsDesc;
        ImageView ivGsqBanner;
        ImageView ivUserHeader;
        TextView tvGsAuter;
        TextView tvGsTime;
        TextView tvMoreText;
        TextView tvBrowseNum;
        ImageView ivLikeIcon;
        TextView tvLikeNum;
        TextView tvPinglunNum;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            tvTitleGs = view.findViewById(R.id.tv_title_gs);
            tvGsDesc = view.findViewById(R.id.tv_gs_desc);
            ivGsqBanner = view.findViewById(R.id.iv_gsq_banner);
            ivUserHeader = view.findViewById(R.id.iv_user_header);
            tvGsAuter = view.findViewById(R.id.tv_gs_auter);
            tvGsTime = view.findViewById(R.id.tv_gs_time);
            tvMoreText = view.findViewById(R.id.tv_more_text);
            tvBrowseNum = view.findViewById(R.id.tv_browse_num);
            ivLikeIcon = view.findViewById(R.id.iv_like_icon);
            tvLikeNum = view.findViewById(R.id.tv_like_num);
            tvPinglunNum = view.findViewById(R.id.tv_pinglun_num);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
