package com.sydatra.xlgapp.xadapters;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MyDateInfoBean;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.Utilsss;

/**
 * Reply to an accept sent under the numbering 0..5. Only status 200 counts as success. Any other
 * status shows the server message and leaves the row unchanged.
 */
class MyDateinfo1Adapter$2 extends ApiCallBack<BaseEntity1> {
    MyDateinfo1Adapter$2(MyDateinfo1Adapter adapter, Button btn1, Button btn2, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData, TextView tvStatus) {
        this.adapter = adapter;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.homePersonData = homePersonData;
        this.tvStatus = tvStatus;
    }

    final MyDateinfo1Adapter adapter;
    final Button btn1;
    final Button btn2;
    final MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData;
    final TextView tvStatus;

    @Override
    public void onSuccess(com.sydatra.xlgapp.emodels.bean.BaseEntity1 data) {
        super.onSuccess(data);
        if (data.getStatus() == 200) {
            Utilsss.showToast("操作成功");
            btn1.setVisibility(View.GONE);
            btn2.setText("聊天");
            btn2.setTextColor(Color.WHITE);
            // 1 is "accepted" in this numbering, so later clicks and rebinds treat the row as
            // accepted.
            homePersonData.setEnrollState(1);
            btn2.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.VISIBLE);
            tvStatus.setText("赶紧去与TA聊聊吧！");
            // Chat opens with "4" and the activity id, where a chat button passes "0" and an empty
            // string.
            ChartNewActivity.jump(adapter.mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "4", homePersonData.getActivityId());
        } else {
            Utilsss.showToast("" + data.getMsg());
        }
    }

    /**
     * A failed request leaves the item state and the row as they were.
     */
    @Override
    public void onFailure(java.lang.Throwable e) {

    }

}
