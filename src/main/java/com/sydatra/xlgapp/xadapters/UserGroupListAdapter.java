/*
 * Binds group entries into item_user_group_layout rows with header image, name, description, class
 * and member count. A row tap, throttled through RxBinding, takes one of two paths. When type is 2
 * it reports the group id and name to the OnClickListner stored by setWxClickListner. Otherwise it
 * opens the group chat when getIsJoin() is 2, or the group info screen for any other value. type
 * is read when the tap arrives, not when the row is bound.
 */
package com.sydatra.xlgapp.xadapters;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserGroupListAdapter extends BaseRecyclerAdapter<UserGroupListBean.GroupListBean> {
    private int type = 1;
    private HelloClickListner helloClickListner;
    private OnClickListner onClickListner;

    public UserGroupListAdapter(List<UserGroupListBean.GroupListBean> mDatas) {
        super(mDatas);

    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Despite its name, this stores the OnClickListner that receives group id and name when type
     * is 2.
     */
    public void setWxClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final UserGroupListBean.GroupListBean groupBean) {

        setItemImage(holder.getView(R.id.iv_gruop_header), groupBean.getGroupHeads());
        setItemText(holder.getView(R.id.tv_group_name), groupBean.getMinGroupName());
        setItemText(holder.getView(R.id.tv_group_desc), groupBean.getContent());
        setItemText(holder.getView(R.id.tv_group_type), groupBean.getGroupClass());
        setItemText(holder.getView(R.id.tv_group_num), groupBean.getUserNum() + "人");
        // throttleFirst lets the first click through and drops further clicks for the next 800 ms,
        // so a quick double tap opens one screen. A new subscription is made every time the row is
        // bound.
        RxView.clicks(holder.getView(R.id.ll_itme_grop_layout))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (type == 2) {
                            if (onClickListner != null) {
                                // In mode 2 with no listener set, the tap is ignored.
                                onClickListner.onClick(groupBean.getId(), groupBean.getMinGroupName());
                            }
                        } else {
                            // Only an isJoin of exactly 2 opens the chat; any other value, such as
                            // 1, opens the info screen for the group id.
                            if (groupBean.getIsJoin() == 2) {
                                GroupChartActivity.jump(mContext, groupBean.getId(), groupBean.getMinGroupName());
                            } else {
                                GroupInfoActivity.jump(mContext, groupBean.getId());
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_group_layout;
    }

    /**
     * 定义item单击监听
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    /**
     * Carries the group id and its display name.
     */
    public interface OnClickListner {
        void onClick(String groupId, String groupName);
    }
}
