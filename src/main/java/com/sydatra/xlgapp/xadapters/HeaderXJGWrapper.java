/*
 * Binds each feed post into one item_xjg_recycle row: onCreateItemHolder inflates the row and
 * caches its views in ViewHolder, and onBindItem fills them from a BaseBeanNew and wires the
 * clicks. Each bind works out whether the viewer owns the post by comparing UserUtil's current
 * user id with the post's userId. That flag decides whether the delete button shows, whether the
 * avatar opens a profile, and what is passed to XJGInfoActivity. Like and delete clicks only
 * report a position to the two optional listeners, so the action itself is left to whoever sets
 * them.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.XJGInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.VoiceUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 酒馆列表（item_xjg_recycle），第 0 行可以是公告头部。点条目打开 XJGInfoActivity；
 * 点赞交给 LikeClickListener（报的是数据序号 + 1，调用方减 1），删除交给 ShanchuLislener（数据序号）。
 */
public class HeaderXJGWrapper extends BaseHeaderWrapper<BaseBeanNew> {
    /**
     * Null until setLikeClickListener is called; like clicks are then ignored. The field is read
     * when the click happens, so a listener set after binding still receives clicks.
     */
    private LikeClickListener likeClickListener;
    /**
     * Null until setShanchuLislener is called; delete clicks are then ignored. Like the like
     * listener, it is read at click time.
     */
    private ShanchuLislener shanchuLislener;

    public HeaderXJGWrapper(BaseActivity context) {
        super(context);
    }

    public interface LikeClickListener {
        void onLikeClick(int position);
    }

    public interface ShanchuLislener {
        void onShanchuClick(int position);
    }

    public void setLikeClickListener(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public void setShanchuLislener(ShanchuLislener shanchuLislener) {
        this.shanchuLislener = shanchuLislener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the row its layout params from
        // the RecyclerView and leaves attaching the row to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_xjg_recycle, parent, false));
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, final BaseBeanNew mData, final int realPos) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // With no logged-in user, or no app user inside it, myId falls back to the empty string.
        // The same myId is also handed to voice playback below.
        UserInfoBean me = UserUtil.getInstance().getMyUserInfo();
        final String myId = me != null && me.getAppUser() != null ? me.getAppUser().getId() : "";
        // The null check covers getId() returning null. The click lambdas below capture isMy, so
        // it reflects the user at bind time, not at click time.
        final boolean isMy = myId != null && myId.equals(mData.getUserId());

        LoadImage.loadCircleHeadr(mContext, mData.getHeadImage(), mData.getSex(), holder.civHeader);
        holder.tvName.setText(mData.getNick());
        // Sex 1 shows the age in tvAgeBoy and any other value shows it in tvAge. Both visibilities
        // are set on every bind because holders are recycled; otherwise a reused row would keep
        // the previous post's badge.
        if (mData.getSex() == 1) {
            holder.tvAgeBoy.setVisibility(View.VISIBLE);
            holder.tvAge.setVisibility(View.GONE);
            // Appending "" turns a numeric age into a String, so the text overload of setText is
            // used rather than the resource-id overload.
            holder.tvAgeBoy.setText(mData.getAge() + "");
        } else {
            holder.tvAgeBoy.setVisibility(View.GONE);
            holder.tvAge.setVisibility(View.VISIBLE);
            holder.tvAge.setText(mData.getAge() + "");
        }
        // The tag only appears when sex is not 1. isAuth2 2 shows "真实" on the violet background, 1
        // shows "优质" on the orange one, and anything else hides it. For example, sex 2 with
        // isAuth2 1 gets the orange tag, while sex 1 with isAuth2 2 gets none.
        if (mData.getSex() != 1 && mData.getIsAuth2() == 2) {
            holder.tvUserTag.setVisibility(View.VISIBLE);
            holder.tvUserTag.setText("真实");
            holder.tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
        } else if (mData.getSex() != 1 && mData.getIsAuth2() == 1) {
            holder.tvUserTag.setVisibility(View.VISIBLE);
            holder.tvUserTag.setText("优质");
            holder.tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
        } else {
            holder.tvUserTag.setVisibility(View.GONE);
        }
        if (mData.getCreateTime() != null) {
            // createTime must be a numeric string, because only null is handled before parseLong.
            // It is divided by 1000 before formatting, so "1234567890123" becomes 1234567890.
            holder.tvAddTime.setText("发布于：" + TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000));
        } else {
            // Cleared rather than left alone, so a recycled row does not show the previous post's
            // time.
            holder.tvAddTime.setText("");
        }
        holder.tvContent.setText(mData.getContent());
        // 1 是视频（显示封面），其余是语音（显示时长，点开播放）
        if (mData.getMultimediaType() == 1) {
            holder.cvVideoLayout.setVisibility(View.VISIBLE);
            holder.llYuyinLayout.setVisibility(View.GONE);
            // The cover comes from getXiaoImg, not from a frame of the video.
            LoadImage.getInstance().load(mContext, holder.ivVideoBanner, mData.getXiaoImg());
        } else {
            holder.cvVideoLayout.setVisibility(View.GONE);
            // The voice block is hidden when there is no voice URL, even for a non-video post; the
            // duration text is still set.
            holder.llYuyinLayout.setVisibility(TextUtils.isEmpty(mData.getVoice()) ? View.GONE : View.VISIBLE);
            holder.tvYuyinTime.setText(VoiceUtil.getTimeStr(mData.getMultimediaTime()));
            // This listener is only set in the voice branch. In video rows the voice layout is
            // GONE, so a listener left over from a recycled voice row cannot be reached.
            holder.llYuyinLayout.setOnClickListener(v -> UserUtil.playVoice(mContext.getSupportFragmentManager(), mData.getVoice(), mContext, myId, mData.getMultimediaTime() + ""));
        }
        if (TextUtils.isEmpty(mData.getSite())) {
            // Hidden rather than emptied, so posts without a site take no space for it.
            holder.tvAdress.setVisibility(View.GONE);
        } else {
            holder.tvAdress.setVisibility(View.VISIBLE);
            holder.tvAdress.setText(mData.getSite());
        }
        holder.tvBrowseNum.setText(mData.getBrowseCount() + "");
        holder.tvLikeNum.setText(mData.getLaudCount() + "");
        holder.tvNoNum.setText(mData.getCommentNum() + "");
        // Action 1 selects R.mipmap.yidianzan, and every other value selects R.mipmap.dianzan.
        holder.ivLikeIcon.setImageResource(mData.getAction() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);
        // The more icon is hidden in this list on every bind.
        holder.ivMoreIcon.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(isMy ? View.VISIBLE : View.GONE);

        holder.llDianzan.setOnClickListener(v -> {
            if (likeClickListener != null) {
                likeClickListener.onLikeClick(realPos + 1);
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (shanchuLislener != null) {
                shanchuLislener.onShanchuClick(realPos);
            }
        });
        holder.civHeader.setOnClickListener(v -> {
            // Tapping your own avatar does nothing; only other users' avatars open
            // OthersInforActivity.
            if (!isMy) {
                OthersInforActivity.jump(mContext, mData.getUserId());
            }
        });
        // The comment area and the whole row open the same detail screen, passing the post, its
        // data position and the ownership flag.
        holder.llDiancai.setOnClickListener(v -> XJGInfoActivity.jump(mContext, mData, realPos, isMy));
        holder.itemView.setOnClickListener(v -> XJGInfoActivity.jump(mContext, mData, realPos, isMy));
    }

    /**
     * Looks up each child view once when the row is created, so onBindItem only reads the fields
     * and does no findViewById per bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView civHeader;
        TextView tvName;
        TextView tvAge;
        TextView tvAgeBoy;
        TextView tvUserTag;
        TextView tvAddTime;
        ImageView ivMoreIcon;
        TextView tvContent;
        View cvVideoLayout;
        ImageView ivVideoBanner;
        View llYuyinLayout;
        TextView tvYuyinTime;
        TextView tvAdress;
        TextView tvBrowseNum;
        View llDianzan;
        ImageView ivLikeIcon;
        TextView tvLikeNum;
        View llDiancai;
        TextView tvNoNum;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            civHeader = view.findViewById(R.id.civ_header);
            tvName = view.findViewById(R.id.tv_name);
            tvAge = view.findViewById(R.id.tv_age);
            tvAgeBoy = view.findViewById(R.id.tv_age_boy);
            tvUserTag = view.findViewById(R.id.tv_user_tag);
            tvAddTime = view.findViewById(R.id.tv_add_time);
            ivMoreIcon = view.findViewById(R.id.iv_more_icon);
            tvContent = view.findViewById(R.id.tv_content);
            cvVideoLayout = view.findViewById(R.id.cv_video_layout);
            ivVideoBanner = view.findViewById(R.id.iv_video_banner);
            llYuyinLayout = view.findViewById(R.id.ll_yuyin_layout);
            tvYuyinTime = view.findViewById(R.id.tv_yuyin_time);
            tvAdress = view.findViewById(R.id.tv_adress);
            tvBrowseNum = view.findViewById(R.id.tv_browse_num);
            llDianzan = view.findViewById(R.id.ll_dianzan);
            ivLikeIcon = view.findViewById(R.id.iv_like_icon);
            tvLikeNum = view.findViewById(R.id.tv_like_num);
            llDiancai = view.findViewById(R.id.ll_diancai);
            tvNoNum = view.findViewById(R.id.tv_no_num);
            tvDelete = view.findViewById(R.id.tv_delete_btn);
        }
    }
}
