/*
 * Binds income records from a plain BaseRecyclerAdapter subclass and delegates time formatting to
 * IncomeDataAdapter.timeStr.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.IncomeBean;

import java.util.List;

/**
 * 钻石记录列表（DiaManagerActivity）：每条显示说明、钻石变动数和时间
 */
public class DiaIncomeDataAdapter extends BaseRecyclerAdapter<IncomeBean> {

    public DiaIncomeDataAdapter(List<IncomeBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_income_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, IncomeBean bean) {
        // A null or empty description falls back to the generic label "钻石变动".
        setItemText(holder.getView(R.id.tv_income_content), TextUtils.isEmpty(bean.getContent()) ? "钻石变动" : bean.getContent());
        setItemText(holder.getView(R.id.tv_income_money), bean.getMoney() + "钻石");
        setItemText(holder.getView(R.id.tv_income_time), IncomeDataAdapter.timeStr(bean.getCreateTime()));
    }
}
