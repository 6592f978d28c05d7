package com.sydatra.xlgapp.xadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.Diamand;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼物盒里的钻石充值档位（网格），头部是余额信息。点一个档位弹出支付方式，进入 PayActivity（type "2"）。
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Diamand> mDatas = new ArrayList<>();
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private View mHeaderView;
    private View mFooterView;
    private BaseActivity mContext;

    public HeaderAndFooterWrapper(BaseActivity context) {
        this.mContext = context;
    }

    public void setDatas(List<Diamand> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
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
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_diamand_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != ITEM_TYPE_NORMAL) {
            return;
        }
        ViewHolder realholder = (ViewHolder) holder;
        final Diamand mData = mDatas.get(getRealItemPosition(position));
        realholder.tvDiamandNum.setText(mData.getDiamondNum() + "钻石");
        final String yuan = new DecimalFormat("0.##").format(mData.getPrice() / 100d);
        realholder.tvDiamandPrice.setText("￥" + yuan);
        realholder.itemView.setOnClickListener(v -> DialogUtils.getInstance().showDialogType4_2(mContext, "2", mData.getId(),
                "" + mData.getPrice(), "充值" + mData.getDiamondNum() + "钻石", "虚恋馆钻石充值", "0"));
    }

    /**
     * 网格里头部和尾部占满一行
     */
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
        TextView tvDiamandNum;
        TextView tvDiamandPrice;

        ViewHolder(View view) {
            super(view);
            // 头部和尾部没有档位的控件
            if (view == mHeaderView || view == mFooterView) {
                return;
            }
            tvDiamandNum = view.findViewById(R.id.tv_diamand_num);
            tvDiamandPrice = view.findViewById(R.id.tv_diamand_price);
        }
    }
}
