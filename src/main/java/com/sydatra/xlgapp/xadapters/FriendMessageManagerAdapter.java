/*
 * Fills each friend request row from a GroupBean. The wording depends on whether the signed-in
 * user sent the request. bindData runs after the base class installs its row click, so its own
 * click replaces it.
 */
package com.sydatra.xlgapp.xadapters;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.ShenheInfoFriendActivity;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请消息：对方的头像、昵称、申请说明、时间和处理状态，待处理的申请点开进入 ShenheInfoFriendActivity。
 */
public class FriendMessageManagerAdapter extends BaseRecyclerAdapter<GroupBean> {

    /**
     * 用自己的列表：FriendMessageManagerActivity 翻页时先往它的 mlist 里加，再调用 addData，
     * 共用同一个列表会把一页加两次。
     */
    public FriendMessageManagerAdapter(List<GroupBean> list) {
        super(list == null ? null : new ArrayList<>(list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_friend_message_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, GroupBean item) {
        setItemImageCircle(holder.getView(R.id.iv_head_portrait), item.getOtherPartyHead());
        setItemText(holder.getView(R.id.tv_name), item.getOtherPartyNick());
        // createTime 是毫秒
        setItemText(holder.getView(R.id.tv_time), TimeUtil.stampToYyyyMMddHHmm(item.getCreateTime() / 1000L));
        // Equal ids mean the signed-in user sent this request, so the row describes the outgoing
        // request instead of quoting its message.
        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getId().equals(item.getUserId())) {
            //我的申请
            setItemText(holder.getView(R.id.tv_shenhe_desc), "您已申请添加对方为好友");
        } else {
            setItemText(holder.getView(R.id.tv_shenhe_desc), "申请添加您为好友"
                    + (item.getContent() == null ? "" : "：" + item.getContent()));
        }
        //1待审核,2已同意,3已拒绝
        String state;
        switch (item.getState()) {
            case 2:
                state = "已同意";
                break;
            case 3:
                state = "已拒绝";
                break;
            // Any state other than 2 or 3 shows as pending, including 1 and unexpected values.
            default:
                state = "待处理";
                break;
        }
        setItemText(holder.getView(R.id.tv_state), state);
        holder.itemView.setOnClickListener(v -> {
            // 处理过的申请不再进入详情
            if (item.getState() == 1) {
                ShenheInfoFriendActivity.jump(mContext, item);
            }
        });
    }
}
