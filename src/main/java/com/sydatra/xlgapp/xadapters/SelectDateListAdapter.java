/*
 * Renders activity listings into item_selectdate_layout rows: creation and expiry times, a
 * price-per-duration line, and an activity-type label with an icon taken from MyDateUtils. A tap
 * on either the row layout or its tag area goes through showzhifu, which hands the bound
 * ActivityBean and a fixed colour string to the PlayVideoClickListner set through
 * setPlayVideoClickListner. If no listener is set, taps do nothing. setType and the other listener
 * setters only store their values on fields.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.AppsUserUtils;

import java.util.List;

public class SelectDateListAdapter extends BaseRecyclerAdapter<ActivityBean> {
    private FollowClickListner followClickListner;
    private int type = 1;
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;

    public SelectDateListAdapter(List<ActivityBean> mDatas) {
        super(mDatas);

    }

    public void setType(int type) {
        this.type = type;
    }


    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final ActivityBean data) {
        // createTime and overTime must be numeric strings, or Long.parseLong throws
        // NumberFormatException. The parsed values go to TimeUtil.stampToYyyyMMddHHmm000 unchanged
        // and are prefixed with the published-at and valid-until labels.
        setItemText(holder.getView(R.id.tv_date_start_time), "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getCreateTime())));
        setItemText(holder.getView(R.id.tv_date_end_time),"有效期：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getOverTime())));
        // A duration is shown only when activityTime is non-empty and timeType is 1; every other
        // case prints the price with a duration-to-be-negotiated label.
        if(!TextUtils.isEmpty(data.getActivityTime()) && data.getTimeType() == 1){
            // activityTime is divided by 60 to give the hours shown. For "120", 120 % 60 == 0, so
            // Integer.parseInt gives 120 / 60 = 2 hours; this branch needs an integer string. For
            // "90", 90 / 60 = 1.5 is turned into the string "1.5" and formatted by toYuan1 before
            // the hours label.
            if(  Double.parseDouble(data.getActivityTime())%60 ==0 ){
                setItemText(holder.getView(R.id.tv_date_adress), data.getPrice()+"钻石/"+(Integer.parseInt(data.getActivityTime())/60)+"小时");
            }else {
                setItemText(holder.getView(R.id.tv_date_adress), data.getPrice()+"钻石/"+ AppsUserUtils.toYuan1((Double.parseDouble(data.getActivityTime())/60)+"")+"小时");
            }
        }else {
            setItemText(holder.getView(R.id.tv_date_adress), data.getPrice()+"钻石/时长面议");
        }
        setItemText(holder.getView(R.id.tv_date_type_name), MyDateUtils.getActivityType(data.getActivityType()));
        setItemImageResid(holder.getView(R.id.iv_date_type_icon), MyDateUtils.getActivityTypeRes(data.getActivityType()));

        // The row and the tag both call showzhifu with the same colour, so they act as one click
        // target.
        holder.getView(R.id.rl_mine_date_layout).setOnClickListener(view -> showzhifu(data,"#DC9A32"));

        holder.getView(R.id.rl_date_tag).setOnClickListener(view -> showzhifu(data, "#DC9A32"));

    }

    /**
     * The null check lets the adapter bind and take taps before any listener is attached.
     */
    private void showzhifu(ActivityBean data, String color) {
        if (playVideoClickListner != null){
            playVideoClickListner.onClick(data,color);
        }
    }

    private PlayVideoClickListner playVideoClickListner;

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    /**
     * Receives the bound bean itself, not a position, together with the colour string passed by
     * showzhifu.
     */
    public interface PlayVideoClickListner{
        void onClick(ActivityBean bean , String color);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_selectdate_layout;
    }

    /**
     * 定义item单击监听
     *
     *
     *
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    public  interface GetWXClickListner{
        void onClick(int position);
    }
    public  interface HelloClickListner{
        void onClick(int position);
    }
    public  interface FollowClickListner{
        void onClick(int position);
    }
}
