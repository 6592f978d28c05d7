package com.sydatra.xlgapp.xadapters;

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
import com.sydatra.xlgapp.alluis.activity.dongtaipk.GSQInfoActivity;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事墙列表（gushiqiang_info_layout），第 0 行可以是公告头部。点条目打开 GSQInfoActivity；
 * 自己的故事显示删除，交给 Shanchulistener（数据序号）。
 */
public class HeaderGSQWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BaseBeanNew> mDatas = new ArrayList<>();
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private View mHeaderView;
    private View mFooterView;
    private BaseActivity mContext;
    private Shanchulistener shanchulistener;

    public HeaderGSQWrapper(BaseActivity context) {
        this.mContext = context;
    }

    public interface Shanchulistener {
        void onShanchuClick(int pos);
    }

    public void setShanchulistener(Shanchulistener shanchulistener) {
        this.shanchulistener = shanchulistener;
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gushiqiang_info_layout, parent, false));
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
        final boolean isMy = me != null && me.getAppUser() != null && me.getAppUser().getId() != null
                && me.getAppUser().getId().equals(mData.getUserId());

        holder.tvTitleGs.setText(mData.getTitle());
        holder.tvGsDesc.setText(mData.getContent());
        LoadImage.getInstance().load(mContext, holder.ivGsqBanner, mData.getImg());
        LoadImage.getInstance().load(mContext, holder.ivUserHeader, mData.getHeadImage());
        holder.tvGsAuter.setText(mData.getNick() + "");
        if (mData.getCreateTime() != null) {
            holder.tvGsTime.setText("发布于：" + TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000));
        }
        holder.tvMoreText.setText("已获得投币：" + mData.getCoinCount() + "钻石");
        holder.tvBrowseNum.setText(mData.getBrowseCount() + "");
        holder.tvLikeNum.setText(mData.getLaudCount() + "");
        holder.tvPinglunNum.setText(mData.getCommentNum() + "");
        holder.ivLikeIcon.setImageResource(mData.getAction() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);
        holder.tvDelete.setVisibility(isMy ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(v -> {
            if (shanchulistener != null) {
                shanchulistener.onShanchuClick(realPos);
            }
        });
        holder.itemView.setOnClickListener(v -> GSQInfoActivity.jump(mContext, mData, realPos, isMy));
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
