/*
 * Shows an optional header at adapter position 0, followed by one row per package. Setting a
 * header shifts every data row down by one. getItemViewType, getRealItemPosition and getItemCount
 * all depend on mHeaderView, which keeps them consistent. Each bind writes the package's count and
 * prices, then wires the buy button to record the count and open the payment dialog. In a grid
 * layout the header spans the full width.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.HelloNumBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动钥匙套餐列表（与打招呼次数的 HelloNumAdapter 同一写法）：顶部一个头部，
 * 每行一个套餐，点“购买”进入支付（订单类型 12）。
 */
public class DateNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setDatas copies the caller's items into it rather than keeping
     * the caller's list.
     */
    private List<HelloNumBean.ListBean> mDatas = new ArrayList<>();
    private View mHeaderView;
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private BaseActivity mContext;

    public DateNumAdapter(BaseActivity context) {
        mContext = context;
    }

    public void setDatas(List<HelloNumBean.ListBean> t) {
        mDatas.clear();
        if (t != null) {
            mDatas.addAll(t);
        }
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells the RecyclerView that one row appeared at position 0. Every data row moves down by
        // one from then on.
        notifyItemInserted(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // Every header view holder wraps the same mHeaderView instance.
            return new ViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_date_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            // The header is a ready-made view from the caller, so nothing is bound into it.
            return;
        }
        // With a header, adapter position 3 maps to data index 2. Without a header the two are
        // equal.
        final int p = getRealItemPosition(position);
        final HelloNumBean.ListBean bean = mDatas.get(p);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_date_num.setText(bean.getTimes() + "把");
        viewHolder.tv_num_price.setText(Utils.setPrice(bean.getPrice()));
        viewHolder.tv_meici_price.setText(Utils.getPriceNum(bean.getPrice(), bean.getTimes()) + "元/把");
        // The phone line shows only under the last package. With 4 packages, only data index 3
        // shows it.
        viewHolder.tv_phone.setVisibility(p == mDatas.size() - 1 ? View.VISIBLE : View.GONE);
        viewHolder.btn_buy.setOnClickListener(v -> {
            // 购买成功后页面用它算出新的钥匙数量
            Constant.DATE_NUM = bean.getTimes();
            // Passes the package id and its price as text, along with the display titles.
            DialogUtils.getInstance().showDialogType4_2(mContext, "12", bean.getId(), bean.getPrice() + "",
                    "购买活动钥匙" + bean.getTimes() + "把", "购买活动钥匙", "0");
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        // The span lookup is set only if a GridLayoutManager is in place when the adapter
        // attaches. Other layout managers lay out the header like any row.
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) mLayoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header takes all 3 spans and each package takes
                    // 1.
                    return getItemViewType(position) == ITEM_TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so 5 packages give 6 rows.
        return mHeaderView != null ? mDatas.size() + 1 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num_price;
        TextView tv_date_num;
        TextView tv_meici_price;
        Button btn_buy;
        TextView tv_phone;

        ViewHolder(View view) {
            super(view);
            tv_num_price = view.findViewById(R.id.tv_num_price);
            tv_date_num = view.findViewById(R.id.tv_date_num_item);
            tv_phone = view.findViewById(R.id.tv_date_num_phone);
            btn_buy = view.findViewById(R.id.btn_buy);
            tv_meici_price = view.findViewById(R.id.tv_meici_price);
        }
    }
}
