/*
 * Shows support-staff rows and opens a one-to-one chat with the tapped person. The list belongs to
 * the base adapter and is replaced or extended in place; callers must notify the adapter
 * themselves.
 */
package com.sydatra.xlgapp.xadapters;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 私人助理（客服）列表：头像、昵称；点一行打开和该客服的单聊（类型 "1"：不显示右上角菜单和打招呼提示）。
 * 数据由 replaceList / addList 设置，调用者自己 notify。
 */
public class AssistantAdapter extends BaseRecyclerAdapter<PersonInfoBean> {
    private final BaseActivity activity;

    public AssistantAdapter(BaseActivity activity) {
        super(new ArrayList<>());
        this.activity = activity;
        setOnItemClickListner((v, position) -> {
            // Guards against a stale or -1 position, for example a click that arrives while the
            // list is being replaced.
            if (position < 0 || position >= mDatas.size()) {
                return;
            }
            PersonInfoBean bean = mDatas.get(position);
            // Passes the person's id and nick; type "1" and the empty last argument are the same
            // for every row.
            ChartNewActivity.jump(activity, bean.getId(), bean.getNick(), "1", "");
        });
    }

    public void replaceList(List<PersonInfoBean> list) {
        // Changes the same list the adapter reads instead of swapping the reference, so the base
        // class sees the new rows once the caller notifies.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
    }

    public void addList(List<PersonInfoBean> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, PersonInfoBean bean) {
        setItemImageCircle(holder.getView(R.id.iv_head), bean.getHeadImage());
        setItemText(holder.getView(R.id.tv_name), bean.getNick());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_assistant;
    }
}
