/*
 * Binds each date enrollment (ActivityBean) into an item_mydate_layout row. The row shows the
 * other user's header and nick, an age and badge that depend on that user's sex, a state label,
 * the publish time, the price with duration, and the activity type name and icon looked up through
 * MyDateUtils. An empty nick marks a removed user: the row shows a placeholder name and header,
 * and taps only show a toast. The row and the date tag share the same checks, ignoring states 4, 5
 * and 6 and otherwise opening MineDateInfoActivity with the enrollment id. Tapping the header
 * opens the user's profile.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MineDateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;

import java.util.List;

public class MyDate1ListAdapter extends BaseRecyclerAdapter<ActivityBean> {
    private int type=1;

    public MyDate1ListAdapter(List<ActivityBean> data) {
        super(data);
    }
    public void setType(int type){
        this.type=type;
    }



    @Override
    protected void bindData(BaseViewHolder helder, int position, ActivityBean homePersonData) {
        // The remote header is set first and then overwritten by a placeholder when the nick is
        // empty. The placeholder is chosen by the signed-in user's sex: girl_header for 1 and
        // boy_header otherwise.
        setItemImage(helder.getView(R.id.iv_user_header),homePersonData.getUserheads());
        if (TextUtils.isEmpty(homePersonData.getNick())){
            setItemText(helder.getView(R.id.tv_userName),("该用户已不存在"));
            if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==1){
                setItemImageResid(helder.getView(R.id.iv_user_header),R.mipmap.girl_header);
            }else{
                setItemImageResid(helder.getView(R.id.iv_user_header),R.mipmap.boy_header);
            }

        }else {
            setItemText(helder.getView(R.id.tv_userName),(homePersonData.getNick()));

        }
        // For sex 1 the age goes into tv_age_boy and no badge is shown; for anyone else the age
        // goes into tv_age and the badge is decided below.
        if (homePersonData.getSex()==1){//男士的资料
            setItemViewVisible(helder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(helder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(helder.getView(R.id.tv_age_boy), ""+homePersonData.getAge());
            setItemViewVisible(helder.getView(R.id.tv_user_tag), View.GONE);
        }else{
            setItemText(helder.getView(R.id.tv_age), ""+homePersonData.getAge());
            setItemViewVisible(helder.getView(R.id.tv_age), View.VISIBLE);
            setItemViewVisible(helder.getView(R.id.tv_age_boy), View.GONE);
            // Real-photo auth wins over video auth: a user with both set to 1 gets the 真实 badge on
            // the violet background. Video auth alone gives 优质 on the orange background, and
            // neither hides the badge.
            if (homePersonData.getAuthRealPhoto()==1){
                setItemViewVisible(helder.getView(R.id.tv_user_tag), View.VISIBLE);
                setItemText(helder.getView(R.id.tv_user_tag), "真实");
                helder.getView(R.id.tv_user_tag).setBackgroundResource(R.drawable.shape_violet_bg);
            }else {
                if (homePersonData.getAuthVideo()==1){
                    setItemViewVisible(helder.getView(R.id.tv_user_tag), View.VISIBLE);
                    setItemText(helder.getView(R.id.tv_user_tag), "优质");
                    helder.getView(R.id.tv_user_tag).setBackgroundResource(R.drawable.shape_orange_bg);
                }else {
                    setItemViewVisible(helder.getView(R.id.tv_user_tag), View.GONE);
                }
            }

        }
        //1已报名，2已同意，3已完成或待评价，4已过期，5、6已删除
        if (homePersonData.getState()==5||homePersonData.getState()==6){
            setItemViewVisible(helder.getView(R.id.tv_shanchu_tag),View.VISIBLE);
            setItemViewVisible(helder.getView(R.id.tv_activity_state),View.GONE);
        }else{
            setItemViewVisible(helder.getView(R.id.tv_shanchu_tag),View.GONE);
            setItemViewVisible(helder.getView(R.id.tv_activity_state),View.VISIBLE);
        }
        // Runs after the deleted/not-deleted block and overrides tv_activity_state. State 4 shows
        // the expired icon and hides the label; other states recompute the label so 5 and 6 stay
        // hidden. Example: for state 4 the block above makes the label visible, then this block
        // hides it again.
        if (homePersonData.getState()==4){
            setItemViewVisible(helder.getView(R.id.iv_yiguoqi),View.VISIBLE);
            setItemViewVisible(helder.getView(R.id.tv_activity_state),View.GONE);
        }else{
            setItemViewVisible(helder.getView(R.id.iv_yiguoqi),View.GONE);
            setItemViewVisible(helder.getView(R.id.tv_activity_state),(homePersonData.getState()==5||homePersonData.getState()==6)?View.GONE:View.VISIBLE);
        }
        // Only states 1 to 3 set label text and colour; states 4, 5 and 6 leave the old text in
        // place, and the blocks above keep the label hidden for them.
        switch (homePersonData.getState()){//1报名，2同意，3完成或待评价
            case 1:
                setItemText(helder.getView(R.id.tv_activity_state),"已报名");
                ((TextView)helder.getView(R.id.tv_activity_state)).setTextColor((Color.parseColor("#1C86EE")));
                break;

            case 2:
                setItemText(helder.getView(R.id.tv_activity_state),"已同意");
                ((TextView)helder.getView(R.id.tv_activity_state)).setTextColor((Color.parseColor("#228B22")));

                break;
            case 3:
                // Within state 3, enrollGradeState 2 labels the row 已完成 and any other value labels
                // it 待评价.
                if (homePersonData.getEnrollGradeState()==2){
                    setItemText(helder.getView(R.id.tv_activity_state),"已完成");
                    ((TextView)helder.getView(R.id.tv_activity_state)).setTextColor((Color.parseColor("#00EE76")));
                }else {
                    setItemText(helder.getView(R.id.tv_activity_state),"待评价");
                    ((TextView)helder.getView(R.id.tv_activity_state)).setTextColor((Color.parseColor("#BF3EFF")));

                }

                break;

        }
        // createTime is a string holding a timestamp parsed with Long.parseLong, so it must
        // contain only digits. A null clears the text so a recycled row does not keep an old time.
        if (homePersonData.getCreateTime()!=null){
            setItemText(helder.getView(R.id.tv_date_start_time),"发布于："+ TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));

        }else {
            setItemText(helder.getView(R.id.tv_date_start_time),"");
        }
        // Duration is shown only when activityTime is non-empty and timeType is 1; otherwise the
        // price is followed by 时长面议. The value is treated as minutes: "120" gives 120 % 60 == 0
        // and is shown as 2 whole hours via integer division. "90" is not a multiple of 60, so its
        // 1.5 hours is formatted through AppsUserUtils.toYuan1.
        if (!TextUtils.isEmpty(homePersonData.getActivityTime())&&homePersonData.getTimeType()==1){

            if (Double.parseDouble(homePersonData.getActivityTime())%60.0==0.0){
                setItemText(helder.getView(R.id.tv_date_adress),(homePersonData.getPrice())+"钻石/"+Integer.parseInt(homePersonData.getActivityTime())/60+"小时");
            }else{
                setItemText(helder.getView(R.id.tv_date_adress),(homePersonData.getPrice())+"钻石/"+AppsUserUtils.toYuan1((Double.parseDouble(homePersonData.getActivityTime())/60.0)+"")+"小时");
            }
        }else{
            setItemText(helder.getView(R.id.tv_date_adress),(homePersonData.getPrice())+"钻石/时长面议");
        }
        setItemText(helder.getView(R.id.tv_date_type_name),MyDateUtils.getActivityType(homePersonData.getActivityType()));
        setItemImageResid(helder.getView(R.id.iv_date_type_icon), MyDateUtils.getActivityTypeRes(homePersonData.getActivityType()));
        // A removed user (empty nick) only gets a toast; otherwise the profile opens with the user
        // id under the targeId extra.
        helder.getView(R.id.iv_user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(homePersonData.getNick())){
                    Utils.showToast("该用户已不存在");
                }else{
                    mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId",homePersonData.getUserId()));

                }

            }
        });
        // States 4, 5 and 6 make the tap do nothing. The rl_date_tag handler below repeats the
        // same checks, so the two must be changed together.
        helder.getView(R.id.rl_mine_date_layout).setOnClickListener(v -> {
            if (homePersonData.getState()==4){
                return;
            }
            if (homePersonData.getState()==5||homePersonData.getState()==6){
                return;
            }
            if (TextUtils.isEmpty(homePersonData.getNick())){
                Utils.showToast("该用户已不存在");
            }else{
                MineDateInfoActivity.Jump(mContext,homePersonData.getEnrollId());
            }

        });

        helder.getView(R.id.rl_date_tag).setOnClickListener(v -> {
            if (homePersonData.getState()==4){
                return;
            }
            if (homePersonData.getState()==5||homePersonData.getState()==6){
                return;
            }
            if (TextUtils.isEmpty(homePersonData.getNick())){
                Utils.showToast("该用户已不存在");
            }else{
                MineDateInfoActivity.Jump(mContext,homePersonData.getEnrollId());
            }

        });

    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.item_mydate_layout;
    }

    public interface GetWXClickListner{
        public void onClick(int  position);
    }
    public interface HelloClickListner{
        public void onClick(int position);
    }
    public interface FollowClickListner{
        public void onClick(int position);
    }

    private PlayVideoClickListner playVideoClickListner;
    public interface PlayVideoClickListner{
        public void onClick(int position);
    }

    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;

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
}
