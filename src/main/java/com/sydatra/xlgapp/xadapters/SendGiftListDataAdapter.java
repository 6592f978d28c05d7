/*
 * Lists sent-gift records in item_sendgift_layout rows: gift image, gift name, a caption naming
 * the recipient's nick, price and send time. bindData only fills views and attaches no click
 * handlers. The constructor also keeps a reference to the host RecyclerView, and setType and the
 * listener setters only assign fields.
 */
package com.sydatra.xlgapp.xadapters;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;

import java.util.List;

public class SendGiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {
    private HelloClickListner helloClickListner;
    private MyonItemClickListener myonItemClickListener;
    private GetWXClickListner wxClickListner;
    private int type = 1;
    private int oldIndex = -1;
    private RecyclerView recyclerView;

    public SendGiftListDataAdapter(List<GiftDataBean> mDatas, RecyclerView recyclerView) {
        super(mDatas);
        this.recyclerView = recyclerView;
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
    protected void bindData(BaseViewHolder holder, final int position, final GiftDataBean data) {
        setItemImage(holder.getView(R.id.iv_gift_icon), data.getGiftImage());
        setItemText(holder.getView(R.id.tv_send_gift_name), data.getGiftName());
        // The recipient's nick is wrapped in quotation marks inside a caption meaning "the gift
        // you sent to ...".
        setItemText(holder.getView(R.id.tv_send_name), "您送给“" + data.getNick() + "”的礼物");
        // Appending an empty string turns whatever getPrice returns into text for setItemText.
        setItemText(holder.getView(R.id.tv_send_gift_price), data.getPrice() + "");
        // createTime must be a numeric string. It is divided by 1000 with integer division before
        // formatting, so 1234567 becomes 1234 and the remainder is dropped. This differs from
        // stampToYyyyMMddHHmm000 in SelectDateListAdapter, which gets the undivided value.
        setItemText(holder.getView(R.id.tv_send_gift_time), "" + TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(data.getCreateTime())/1000 ));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_sendgift_layout;
    }

    /**
     * 定义item单击监听
     *
     *
     *
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    public  interface GetWXClickListner{
        void onClick(int position);
    }
    public  interface HelloClickListner{
        void onClick(int position);
    }
    /**
     * Unlike the position-based listeners above, this callback passes the whole GiftDataBean.
     */
    public  interface MyonItemClickListener{
        void onItemClick(GiftDataBean giftDataBean);
    }
}
