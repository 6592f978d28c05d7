/*
 * Supplies the item rows that BaseHeaderWrapper places under its header, for a grid of diamond
 * top-up tiers. onCreateItemHolder inflates a tier cell. onBindItem formats the diamond count and
 * price and wires a tap to the payment dialog.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.Diamand;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 礼物盒里的钻石充值档位（网格），头部是余额信息。点一个档位弹出支付方式，进入 PayActivity（type "2"）。
 */
public class HeaderAndFooterWrapper extends BaseHeaderWrapper<Diamand> {

    public HeaderAndFooterWrapper(BaseActivity context) {
        super(context);
    }

    /**
     * 复制一份调用方的档位
     */
    @Override
    public void setDatas(List<Diamand> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_diamand_layout, parent, false));
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final Diamand mData, int realPos) {
        ViewHolder realholder = (ViewHolder) holder;
        realholder.tvDiamandNum.setText(mData.getDiamondNum() + "钻石");
        // The price is held in hundredths of a yuan. Dividing by 100 and formatting with "0.##"
        // drops trailing zeros, so 600 gives "6", 650 gives "6.5" and 1999 gives "19.99".
        final String yuan = new DecimalFormat("0.##").format(mData.getPrice() / 100d);
        realholder.tvDiamandPrice.setText("￥" + yuan);
        // The dialog gets the raw price as an integer string, such as "600", not the formatted
        // yuan value. It also gets the tier id and the titles.
        realholder.itemView.setOnClickListener(v -> DialogUtils.getInstance().showDialogType4_2(mContext, "2", mData.getId(),
                "" + mData.getPrice(), "充值" + mData.getDiamondNum() + "钻石", "虚恋馆钻石充值", "0"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDiamandNum;
        TextView tvDiamandPrice;

        ViewHolder(View view) {
            super(view);
            tvDiamandNum = view.findViewById(R.id.tv_diamand_num);
            tvDiamandPrice = view.findViewById(R.id.tv_diamand_price);
        }
    }
}
