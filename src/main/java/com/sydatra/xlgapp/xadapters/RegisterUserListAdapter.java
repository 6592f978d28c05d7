/*
 * Fills item_register_user rows with a new user's circular avatar, nick and registration time.
 */
package com.sydatra.xlgapp.xadapters;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.RegisterUserBean;

import java.util.List;

/**
 * 新注册用户列表：头像、昵称、注册时间
 */
public class RegisterUserListAdapter extends BaseRecyclerAdapter<RegisterUserBean> {

    public RegisterUserListAdapter(List<RegisterUserBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final RegisterUserBean bean) {
        setItemImageCircle(holder.getView(R.id.iv_head), bean.getUserheads());
        setItemText(holder.getView(R.id.tv_name), bean.getNick());
        // createTime is shown as the raw string, with no timestamp formatting, unlike the other
        // lists.
        setItemText(holder.getView(R.id.tv_time), bean.getCreateTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_register_user;
    }
}
