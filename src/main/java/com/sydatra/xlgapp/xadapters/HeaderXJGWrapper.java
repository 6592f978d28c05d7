package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 酒馆列表（item_xjg_recycle），第 0 行可以是公告头部。点条目打开 XJGInfoActivity；
 * 点赞交给 LikeClickListener（报的是数据序号 + 1，调用方减 1），删除交给 ShanchuLislener（数据序号）。
 */
public class HeaderXJGWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BaseBeanNew> mDatas = new ArrayList<>();
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private View mHeaderView;
    private View mFooterView;
    private BaseActivity mContext;
    private LikeClickListener likeClickListener;
    private ShanchuLislener shanchuLislener;

    public HeaderXJGWrapper(BaseActivity context) {
        this.mContext = context;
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

    /**
     * 用调用方的列表本身（调用方改了其中一项再刷新就能显示出来）
     */
    public void setDatas(List<BaseBeanNew> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 加一页；调用方已经加进同一个列表的条目不再重复加
     */
    public void addList(List<BaseBeanNew> list) {
        if (list != null) {
            for (BaseBeanNew item : list) {
                if (!containsItem(item)) {
                    mDatas.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    private boolean containsItem(BaseBeanNew item) {
        for (BaseBeanNew data : mDatas) {
            if (data == item) {
                return true;
            }
        }
        return false;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_xjg_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != ITEM_TYPE_NORMAL) {
            return;
        }
        final int realPos = getRealItemPosition(position);
        final BaseBeanNew mData = mDatas.get(realPos);
        final ViewHolder holder = (ViewHolder) viewHolder;
        UserInfoBean me = UserUtil.getInstance().getMyUserInfo();
        final String myId = me != null && me.getAppUser() != null ? me.getAppUser().getId() : "";
        final boolean isMy = myId != null && myId.equals(mData.getUserId());

        LoadImage.loadCircleHeadr(mContext, mData.getHeadImage(), mData.getSex(), holder.civHeader);
        holder.tvName.setText(mData.getNick());
        if (mData.getSex() == 1) {
            holder.tvAgeBoy.setVisibility(View.VISIBLE);
            holder.tvAge.setVisibility(View.GONE);
            holder.tvAgeBoy.setText(mData.getAge() + "");
        } else {
            holder.tvAgeBoy.setVisibility(View.GONE);
            holder.tvAge.setVisibility(View.VISIBLE);
            holder.tvAge.setText(mData.getAge() + "");
        }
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
            holder.tvAddTime.setText("发布于：" + TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000));
        }
        holder.tvContent.setText(mData.getContent());
        // 1 是视频（显示封面），其余是语音（显示时长，点开播放）
        if (mData.getMultimediaType() == 1) {
            holder.cvVideoLayout.setVisibility(View.VISIBLE);
            holder.llYuyinLayout.setVisibility(View.GONE);
            LoadImage.getInstance().load(mContext, holder.ivVideoBanner, mData.getXiaoImg());
        } else {
            holder.cvVideoLayout.setVisibility(View.GONE);
            holder.llYuyinLayout.setVisibility(TextUtils.isEmpty(mData.getVoice()) ? View.GONE : View.VISIBLE);
            holder.tvYuyinTime.setText(VoiceUtil.getTimeStr(mData.getMultimediaTime()));
            holder.llYuyinLayout.setOnClickListener(v -> UserUtil.playVoice(mContext.getSupportFragmentManager(), mData.getVoice(), mContext, myId, mData.getMultimediaTime() + ""));
        }
        if (TextUtils.isEmpty(mData.getSite())) {
            holder.tvAdress.setVisibility(View.GONE);
        } else {
            holder.tvAdress.setVisibility(View.VISIBLE);
            holder.tvAdress.setText(mData.getSite());
        }
        holder.tvBrowseNum.setText(mData.getBrowseCount() + "");
        holder.tvLikeNum.setText(mData.getLaudCount() + "");
        holder.tvNoNum.setText(mData.getCommentNum() + "");
        holder.ivLikeIcon.setImageResource(mData.getAction() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);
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
            if (!isMy) {
                OthersInforActivity.jump(mContext, mData.getUserId());
            }
        });
        holder.llDiancai.setOnClickListener(v -> XJGInfoActivity.jump(mContext, mData, realPos, isMy));
        holder.itemView.setOnClickListener(v -> XJGInfoActivity.jump(mContext, mData, realPos, isMy));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_TYPE_NORMAL ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        int count = mDatas.size();
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
