/*
 * Fills item_income_layout rows with an income's description, amount and time. timeStr turns the
 * raw createTime into display text.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.IncomeBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;

import java.util.List;

/**
 * 收入明细列表（IncomDetailsActivity）：每条显示说明、金额（元）和时间
 */
public class IncomeDataAdapter extends BaseRecyclerAdapter<IncomeBean> {

    public IncomeDataAdapter(List<IncomeBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_income_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, IncomeBean bean) {
        // An empty or null description falls back to "收入".
        setItemText(holder.getView(R.id.tv_income_content), TextUtils.isEmpty(bean.getContent()) ? "收入" : bean.getContent());
        // The amount is shown as given, with "元" appended and no rounding or formatting.
        setItemText(holder.getView(R.id.tv_income_money), bean.getMoney() + "元");
        setItemText(holder.getView(R.id.tv_income_time), timeStr(bean.getCreateTime()));
    }

    /**
     * createTime 为毫秒时间戳时格式化，否则原样显示
     */
    static String timeStr(String createTime) {
        // Null or empty gives an empty string, not a formatting error.
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        try {
            // The string is parsed as a millisecond timestamp before formatting.
            return TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(createTime));
        } catch (NumberFormatException e) {
            // Text that is not a number is shown unchanged, for example a time the server already
            // formatted.
            return createTime;
        }
    }
}
