/*
 * Binds gift entries into rows of item_gift_data_recyclerview, showing icon, name and price, plus
 * a VIP tag when the gift's state is 1. Layout inflation, holder lookup and the image and text
 * helpers come from BaseRecyclerAdapter. The setters only store the page type and listeners given
 * by callers.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;

import java.util.List;

public class GiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {
    private MyonItemClickListener myonItemClickListener;
    private HelloClickListner helloClickListner;
    private GetWXClickListner wxClickListner;
    private int type = 1;

    public GiftListDataAdapter(List<GiftDataBean> list) {
        super(list);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setMyonItemClickListener(MyonItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position2, GiftDataBean bean) {
        setItemImage(holder.getView(R.id.iv_gift_icon), bean.getImage());
        setItemText(holder.getView(R.id.tv_gift_name), bean.getName());
        // The price is concatenated with "" to make a string, so 99 displays as "99".
        setItemText(holder.getView(R.id.tv_gift_price), bean.getPrice() + "");
        // Only state 1 shows tv_vip_gift. Visibility is set in both branches because a recycled
        // holder may still show the previous row's tag.
        if (bean.getState() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.GONE);

        }
    }


    @Override
    protected int getLayoutId() {
        // BaseRecyclerAdapter inflates this layout for each row.
        return R.layout.item_gift_data_recyclerview;
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position2) {
        return super.getItemId(position2);
    }

    public interface MyonItemClickListener {
        void onItemClick(GiftDataBean giftDataBean);
    }

    public interface HelloClickListner {
        void onClick(int postion);
    }

    public interface GetWXClickListner {
        void onClick(int postion);
    }
}
