/*
 * Binds each friend's avatar, name, sex with age, and the check box from its isCheck flag. Row
 * taps pass the position to a page-supplied HelloClickListner, which owns the selection state and
 * the refresh.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;

import java.util.List;

/**
 * 邀请好友进群的好友列表：头像、昵称、性别年龄和勾选框（isCheck 1 为选中）。
 * 点一行交给 HelloClickListner，由页面切换选中状态。
 */
public class AddFriendForgrupListAdapter extends BaseRecyclerAdapter<PersonInfoBean> {
    private HelloClickListner helloClickListner;

    public AddFriendForgrupListAdapter(List<PersonInfoBean> list) {
        super(list);
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_addfriend_forgroup;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, PersonInfoBean item) {
        // Falls back to getUserHand when getHeadImage is null or empty.
        String header = TextUtils.isEmpty(item.getHeadImage()) ? item.getUserHand() : item.getHeadImage();
        setItemImageCircle(holder.getView(R.id.iv_header), header);
        setItemText(holder.getView(R.id.tv_name), item.getNick());
        setItemText(holder.getView(R.id.tv_info), (item.getSex() == 1 ? "男" : "女") + " " + item.getAge() + "岁");
        ((CheckBox) holder.getView(R.id.cb_check)).setChecked(item.getIsCheck() == 1);
        // getAdapterPosition is read at click time so a moved row reports its current position; it
        // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (helloClickListner != null) {
                helloClickListner.onClick(holder.getAdapterPosition());
            }
        });
    }

    public interface HelloClickListner {
        void onClick(int position);
    }
}
