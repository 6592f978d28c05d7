/*
 * Shows a list of gifts with an icon, name, price, a VIP badge and a checkbox, and keeps at most
 * one gift checked at a time. oldIndex remembers the last checked position: checking a new row
 * unchecks that one in the data list, stores the new position and redraws every row, so the beans'
 * check flags stay the single source of what is selected. The RecyclerView is passed in so that a
 * check change arriving during layout can be deferred until layout ends.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.utils.ViewsUtils;

import java.util.List;

public class MyGiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {
    private int type = 1;
    private HelloClickListner helloClickListner;
    private GetWXClickListner wxClickListner;
    private MyonItemClickListener myonItemClickListener;
    /**
     * Position of the last checked gift, or -1 when nothing has been checked yet. Unchecking a row
     * leaves this value in place.
     */
    private int oldIndex = -1;
    private RecyclerView recyclerView;

    public MyGiftListDataAdapter(List<GiftDataBean> mDatas, RecyclerView recyclerView) {
        super(mDatas);
        this.recyclerView = recyclerView;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWxClickListner(GetWXClickListner clickListner) {
        this.wxClickListner = clickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setMyonItemClickListener(MyonItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gift_data_recyclerview;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, GiftDataBean mData) {
        setItemImage(holder.getView(R.id.iv_gift_icon), mData.getImage());
        setItemText(holder.getView(R.id.tv_gift_name), mData.getName());
        setItemText(holder.getView(R.id.tv_gift_price), mData.getPrice() + "");
        setItemViewVisible(holder.getView(R.id.cb_select), View.VISIBLE);
        CheckBox checkBox = ((CheckBox) holder.getView(R.id.cb_select));
        // Detach the listener before setting the box from the bean; otherwise a recycled row's old
        // listener would fire and change another gift's selection.
        checkBox.setOnCheckedChangeListener(null);
        if (mData.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // State 1 marks a VIP gift and shows its badge; any other state hides it.
        if (mData.getState()==1)//VIP礼物
        {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.VISIBLE);
        }else {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.GONE);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ViewsUtils.showLog("onclick==>" + mData.isCheck());
                // RecyclerView throws if the adapter is notified while it computes layout, so in
                // that case the same update is posted to run after the current pass.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                // Example: gift 2 is checked and the user checks gift 5. Gift 2's
                                // flag is cleared, oldIndex becomes 5, gift 5 is flagged, and a
                                // full redraw refreshes both checkboxes.
                                if (oldIndex != -1 && oldIndex != position) {
                                    mDatas.get(oldIndex).setCheck(false);
                                }
                                oldIndex = position;
                                mData.setCheck(true);
                                notifyDataSetChanged();
                            } else {
                                mData.setCheck(false);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    if (isChecked) {
                        // This path also checks oldIndex against the list size, since the list may
                        // have shrunk after that position was stored.
                        if (oldIndex != -1 && oldIndex != position && oldIndex < mDatas.size()) {
                            mDatas.get(oldIndex).setCheck(false);
                        }
                        oldIndex = position;
                        mData.setCheck(true);
                        notifyDataSetChanged();
                    } else {
                        mData.setCheck(false);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }

    public interface HelloClickListner {
        void onClick(int postion);
    }

    public interface GetWXClickListner {
        void onClick(int postion);
    }

    public interface MyonItemClickListener {
        void onItemClick(GiftDataBean giftDataBean);
    }
}
