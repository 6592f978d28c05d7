package com.sydatra.xlgapp.xadapters;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MyDateInfoBean;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.utils.Utilsss;

/**
 * Reply to a rejection sent from the dialog under the numbering 0..5. Only status 200 updates the
 * row. Any other status shows the server message.
 */
class MyDateinfo1Adapter$4 extends ApiCallBack<BaseEntity1> {
    MyDateinfo1Adapter$4(MyDateinfo1Adapter myDateinfo1Adapter, Button btn1, Button btn2, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData, TextView tvStatus) {
        this.adapter = myDateinfo1Adapter;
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
            // btn_juejue stays visible as a grey label and the status text is hidden. Once the row
            // is bound again, case 2 redraws it.
            btn2.setText("已拒绝");
            btn2.setTextColor(Color.parseColor("#999999"));
            btn2.setBackgroundColor(Color.WHITE);
            btn2.setVisibility(View.VISIBLE);
            // 2 is "rejected" in this numbering. Both button handlers act only on 0 and 1, so
            // clicks do nothing from now on.
            homePersonData.setEnrollState(2);
            tvStatus.setVisibility(View.GONE);
            tvStatus.setText("您已拒绝了该用户的报名！");


            //拒绝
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
