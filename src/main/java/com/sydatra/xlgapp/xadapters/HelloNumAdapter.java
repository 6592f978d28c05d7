/*
 * Shows packages of greeting counts for sale in a RecyclerView, with an optional header, footer
 * and empty-state view around the data rows. getItemCount and getItemViewType together decide the
 * row layout: the header comes first, the footer comes last, the empty view appears only while the
 * list is empty, and data rows sit in between. getRealItemPosition maps an adapter position back
 * to a list index. Each data row shows the count, the total price and the price per use. Its buy
 * button stores the chosen count in Constant.HELLO_NUM, opens a purchase dialog and then tells the
 * optional BuyClickListener. Users whose VIP state is above 1 get a grey button that does nothing.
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
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HelloNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this backing list; setDatas copies entries into it rather than keeping the
     * caller's list.
     */
    private List<HelloNumBean.ListBean> mDatas = new ArrayList<>();
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;
    private BaseActivity mContext;

    public HelloNumAdapter(BaseActivity context) {
        mContext = context;
    }

    /**
     * Replaces every row with the contents of t and redraws the whole list; t must not be null
     * because addAll is called on it.
     */
    public void setDatas(List<HelloNumBean.ListBean> t) {
        mDatas.clear();
        mDatas.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, empty and footer rows wrap the view passed to the add and set methods as it is;
        // only data rows inflate item_hello_num.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_hello_num, parent, false);
            return new ViewHolder(view);
        }
    }

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: the header takes position 0, the footer takes the last
        // position, and the empty view fills what remains only while mDatas is empty. With a
        // header, a footer and 3 items, getItemCount is 5: position 0 is the header, 4 is the
        // footer, and 1 to 3 are data.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        } else if (mEmptyView != null && mDatas.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_HEADER || viewType == ITEM_TYPE_FOOTER || viewType == ITEM_TYPE_EMPTY) {

        } else {
            // p indexes mDatas, shifted down by one when a header occupies position 0.
            final int p = getRealItemPosition(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_hello_num.setText(mDatas.get(p).getTimes() + "次");
            viewHolder.tv_hell_price.setText(Utils.setPrice(mDatas.get(p).getPrice()));
            viewHolder.tv_meici_price.setText(Utils.getPriceNum(mDatas.get(p).getPrice(), mDatas.get(p).getTimes()) + "元/次");
            // Only the last data row shows the phone line; every other row hides it.
            if (p == mDatas.size() - 1) {
                viewHolder.tv_phone.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_phone.setVisibility(View.GONE);
            }
            // A VIP state above 1 greys the button here, and the click handler reads the state
            // again at tap time.
            if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() > 1) {
                viewHolder.btn_buy.setBackgroundResource(R.drawable.grey999_28);
            }
            viewHolder.btn_buy.setOnClickListener(v -> {
                if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() > 1) {
                    return;
                }
                // The count goes into a shared static field before the dialog is shown. The
                // listener then receives the list index p, not the adapter position.
                Constant.HELLO_NUM = mDatas.get(p).getTimes();
                DialogUtils.getInstance().showDialogType4_2(mContext, "11", mDatas.get(p).getId(), mDatas.get(p).getPrice() + "", "购买打招呼次数" + mDatas.get(p).getTimes() + "次", "购买打招呼次数", "0");
                if (buyClickListener != null) {
                    buyClickListener.onBuyClick(p);
                }
            });
        }
    }

    /**
     * Returns the header view, or null when none was added.
     */
    public View getmHeaderView() {
        if (mHeaderView != null) return mHeaderView;
        return null;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager already set on the RecyclerView gets the span lookup, so the
        // layout manager must be attached before this adapter.
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) mLayoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans the full row; every other row, including the footer and the
                    // empty view, takes one span.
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
        // Example: 0 items with an empty view and a header give 2 rows; 4 items with an empty view
        // give 4, because the empty row counts only when the list is empty.
        int itemCount = mDatas.size();
        if (mEmptyView != null && itemCount == 0) {
            itemCount++;
        }
        if (mHeaderView != null) {
            itemCount++;
        }
        if (mFooterView != null) {
            itemCount++;
        }
        return itemCount;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports an insert at 0 because the header always takes position 0.
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // Runs after the field is set, so getItemCount already includes the footer and its last
        // index is the footer's position.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }


    /**
     * findViewById returns null for ids missing from header, footer or empty views.
     * onBindViewHolder never reads these fields for those types.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hell_price;
        TextView tv_hello_num;
        TextView tv_meici_price;
        Button btn_buy;
        TextView tv_phone;

        ViewHolder(View view) {
            super(view);
            tv_hell_price = (TextView) view.findViewById(R.id.tv_num_price);
            tv_hello_num = (TextView) view.findViewById(R.id.tv_hello_num_item);
            tv_phone = (TextView) view.findViewById(R.id.tv_hello_num_phone);
            btn_buy = (Button) view.findViewById(R.id.btn_buy);
            tv_meici_price = (TextView) view.findViewById(R.id.tv_meici_price);
        }
    }

    private BuyClickListener buyClickListener;

    /**
     * Called after the purchase dialog opens, with the tapped row's index in mDatas.
     */
    public interface BuyClickListener {
        void onBuyClick(int position);
    }
}
