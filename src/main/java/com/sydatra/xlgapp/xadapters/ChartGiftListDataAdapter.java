/*
 * Binds one page of gifts for the chat gift panel, so a price of 10 shows as "10钻石". The
 * constructor turns the base row click into a callback that carries the gift's bean.
 */
package com.sydatra.xlgapp.xadapters;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;

import java.util.List;

/**
 * 聊天页礼物面板的一页礼物：图标、名称、价格（钻石）；点一个礼物交给 MyonItemClickListener。
 */
public class ChartGiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {
    private MyonItemClickListener myonItemClickListener;

    public ChartGiftListDataAdapter(List<GiftDataBean> list) {
        super(list);
        setOnItemClickListner((v, position) -> {
            // The range check drops clicks whose position is NO_POSITION (-1) or lies past a list
            // that has shrunk since the row was bound.
            if (myonItemClickListener != null && position >= 0 && position < mDatas.size()) {
                myonItemClickListener.onItemClick(mDatas.get(position));
            }
        });
    }

    public void setNewData(List<GiftDataBean> list) {
        // Goes through setData, so the given list is copied and the panel refreshed.
        setData(list);
    }

    public void setMyonItemClickListener(MyonItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, GiftDataBean bean) {
        setItemImage(holder.getView(R.id.iv_gift_icon), bean.getImage());
        setItemText(holder.getView(R.id.tv_gift_name), bean.getName());
        setItemText(holder.getView(R.id.tv_gift_price), bean.getPrice() + "钻石");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chart_gift;
    }

    public interface MyonItemClickListener {
        void onItemClick(GiftDataBean giftDataBean);
    }
}
