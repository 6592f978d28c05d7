/*
 * Lists who received a red packet: each row shows the receiver's circular avatar, nick and diamond
 * amount.
 */
package com.sydatra.xlgapp.xadapters;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.RedPaperInfo;

import java.util.List;

/**
 * 红包领取详情：每个领到的人的头像、昵称和钻石数。
 */
public class RedPaperUserListAdapter extends BaseRecyclerAdapter<RedPaperInfo.RedPacketsDetailBean> {

    public RedPaperUserListAdapter(List<RedPaperInfo.RedPacketsDetailBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_redpaper_user;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, RedPaperInfo.RedPacketsDetailBean item) {
        // The avatar is cropped to a circle by setItemImageCircle.
        setItemImageCircle(holder.getView(R.id.iv_header), item.getUserheads());
        setItemText(holder.getView(R.id.tv_name), item.getNick());
        // The price is shown as given with "钻石" appended.
        setItemText(holder.getView(R.id.tv_price), item.getPrice() + "钻石");
    }
}
