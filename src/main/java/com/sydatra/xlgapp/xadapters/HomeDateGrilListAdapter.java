/*
 * Binds date listings on top of BaseRecyclerAdapter, each showing the poster's avatar, name, age,
 * deadline and activity type. bindData converts string timestamps with TimeUtil and chooses the
 * second line by the mode from setType. It also marks the VIP level with an icon, a label and a
 * colour. Taps open PlayVideoActivity for the poster's verification video, or DateInfoActivity for
 * the listing, both through the adapter's context.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.DateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.emodels.bean.DateBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.List;

public class HomeDateGrilListAdapter extends BaseRecyclerAdapter<DateBean> {
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;
    /**
     * Mode for the start-time line: 1 shows the posting time, 2 shows the distance with a location
     * icon, and 3 shows the online range with that icon hidden.
     */
    private int type = 1;

    public HomeDateGrilListAdapter(List<DateBean> list) {
        super(list);
    }

    public void setType(int t) {
        this.type = t;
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

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final DateBean o) {
        setItemImage(holder.getView(R.id.civ_header), o.getHeadImage());
        setItemText(holder.getView(R.id.tv_userName), o.getNick());
        setItemText(holder.getView(R.id.tv_age), o.getAge() + "");

        // endTime is a millisecond timestamp held as a string; it must be numeric text, or
        // Long.parseLong throws NumberFormatException. The formatted time gets the 前 suffix.
        setItemText(holder.getView(R.id.tv_date_end_time), TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(o.getEndTime()))+"前");
        // The play button and the verified badge both depend only on a non-empty auth video.
        if (!TextUtils.isEmpty(o.getAuthVideo())) {
            setItemViewVisible(holder.getView(R.id.iv_play_video),View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.iv_yirenzheng),View.VISIBLE);
        }else {
            setItemViewVisible(holder.getView(R.id.iv_play_video),View.GONE);
            setItemViewVisible(holder.getView(R.id.iv_yirenzheng),View.GONE);
        }

        switch (type) {
            case 1:
                // createTime, like endTime, must be numeric millisecond text.
                setItemText(holder.getView(R.id.tv_date_start_time), "发布于："+TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(o.getCreateTime())));
                break;
            case 2:
                setItemImageResid(holder.getView(R.id.iv_dis_icon),R.mipmap.dingwei_date);
                setItemText(holder.getView(R.id.tv_date_start_time), Utils.setDistance(o.getDistance()));
                break;
            case 3:
                setItemViewVisible(holder.getView(R.id.iv_dis_icon), View.GONE);
                // onlineTime is divided by 1000 as a long before TimeUtil receives it as a string,
                // so milliseconds become seconds: "12345678" becomes "12345".
                setItemText(holder.getView(R.id.tv_date_start_time), TimeUtil.getTimeRangeOnline(Long.parseLong(o.getOnlineTime()) / 1000 + ""));
                break;
        }

        // Any VIP level above 1 shows the badge; the switch below then picks its artwork, label
        // and colour.
        if (o.getVip()>1){
            setItemViewVisible(holder.getView(R.id.iv_vip_state),View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value),View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_vip_state),View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value),View.GONE);
        }
        // Levels 5 and 6 reuse level 4's icon and colour and differ only in their label. Levels
        // above 6 make the badge visible without setting its content here.
        switch (o.getVip()){
            case 2:
                setItemImageResid(holder.getView(R.id.iv_vip_state),R.mipmap.vip_tianhuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value),"天");
                ((TextView)holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#ED7DE9"));
                break;
            case 3 :
                setItemImageResid(holder.getView(R.id.iv_vip_state),R.mipmap.vip_yuehuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value),"月");
                ((TextView)holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4:
                setItemImageResid(holder.getView(R.id.iv_vip_state),R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value),"季");
                ((TextView)holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5:
                setItemImageResid(holder.getView(R.id.iv_vip_state),R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value),"半年");
                ((TextView)holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6:
                setItemImageResid(holder.getView(R.id.iv_vip_state),R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value),"年");
                ((TextView)holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
        }

        setItemText(holder.getView(R.id.tv_date_type_name),o.getType());
        // The icon is chosen by exact match on the type name, and a name not listed keeps the icon
        // the view already had. getType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (o.getType()){
            case "电影" :setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.movie); break;
            case "吃饭":setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.eat); break;
            case "喝一杯": setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.glass); break;
            case "唱歌": setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.sing);break;
            case "运动": setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.sports);break;
            case "自由行": setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.travel);break;
            case "下午茶": setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.afternoon_teasss);break;
            case "其他": setItemImageResid(holder.getView(R.id.iv_date_type_icon),R.mipmap.xiao_no);break;
        }

        // The video screen gets the item id from getId, while the detail screen below is opened
        // with getDateId under the extra key "dateid".
        holder.getView(R.id.iv_play_video).setOnClickListener(v -> {
            PlayVideoActivity.jump_dateId((BaseActivity) mContext,o.getAuthVideo(),o.getId());
        });


        // The info area and the tag area open the same detail screen with the same extra.
        holder.getView(R.id.rl_go_info).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext,DateInfoActivity.class).putExtra("dateid",o.getDateId()));
        });

        holder.getView(R.id.rl_tag).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext,DateInfoActivity.class).putExtra("dateid",o.getDateId()));
        });
    }


    /**
     * These overrides only delegate to the base class.
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Layout resource for each listing row.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_date_girllauout;
    }


    public interface GetWXClickListner {
        void onClick(int position);
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    public interface PlayVideoClickListner {
        void onClick(int position);
    }

    public interface FollowClickListner {
        void onClick(int position);
    }


}
