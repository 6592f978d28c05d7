/*
 * Binds each enrollment of a date or activity to a list row, showing the applicant's avatar, name,
 * age coloured by sex, enroll time and VIP badge, then a status line and up to two buttons chosen
 * from the enroll state. Each item picks one of two state numberings through getDateOrAvtivity().
 * Button clicks re-read the item's state, so the same button either sends an accept or reject
 * request through MyDateUtils or opens chat. Each request's callback holds the row's views and
 * item, and on status 200 rewrites both, so the bean and the row match until the next bind.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MyDateInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;

import java.util.List;

/**
 * Rows come from the list handed to the constructor. The base class asks getLayoutId for the row
 * layout, calls bindData for each position and provides the mContext used here to start screens.
 */
public class MyDateinfo1Adapter extends BaseRecyclerAdapter<MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean> {
    /**
     * Listeners are set from outside through the setters below; each interface receives a row
     * index through onClick(int).
     */
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private GetWXClickListner wxClickListner;
    private PlayVideoClickListner playVideoClickListner;
    /**
     * Starts at 1 and is replaced only by setType.
     */
    private int type = 1;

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

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData) {
        setItemImage(holder.getView(R.id.iv_user_header), homePersonData.getUserheads());
        setItemText(holder.getView(R.id.tv_userName), homePersonData.getNick());
        // Sex 1 fills tv_age_boy and hides tv_age, and any other value, including 0, does the
        // reverse. Both views are set on every bind because a recycled row may still show the
        // other one.
        if (homePersonData.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age_boy), homePersonData.getAge() + "");
        } else {
            setItemText(holder.getView(R.id.tv_age), homePersonData.getAge() + "");
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
        }
        // createTime holds a numeric timestamp as a string. Long.parseLong throws
        // NumberFormatException if it is null or not a number, which ends the bind at this point.
        setItemText(holder.getView(R.id.tv_date_start_time), "报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));
        UserUtil.getInstance().setVipValue(homePersonData.getVipState(), homePersonData.getVipLv(), homePersonData.getSex(), holder.getView(R.id.tv_vip_values));

        // btn1 is the accept button. btn2 is the reject button while pending and becomes the chat
        // button once accepted, so each branch resets its text, colour and background.
        Button btn1 = holder.getView(R.id.btn_tongyi);
        Button btn2 = holder.getView(R.id.btn_juejue);
        TextView tvStatus = holder.getView(R.id.tv_date_stata);
        int enrollState = homePersonData.getEnrollState();
        // A value of 1 selects the first numbering, where 0 is pending and 1 is accepted. Any
        // other value selects the second numbering, where 1 is pending and 2 is accepted. The
        // number 1 therefore means accepted in one numbering and pending in the other, and the
        // click handlers below use the same split.
        if (homePersonData.getDateOrAvtivity() == 1) {
            //0进行中 已参加  1我已接受    2我已拒绝    3对方已取消   4长时间不处理自动拒绝  5 密室到期自动取消
            switch (enrollState) {
                // Pending: both buttons are shown. Accept is white text on the filled shape, and
                // reject uses the colour #7768F6 on the outline shape.
                case 0://未同意或拒绝
                    tvStatus.setVisibility(View.VISIBLE);
                    btn1.setText("同意");
                    btn1.setTextColor(Color.WHITE);
                    btn1.setBackgroundResource(R.drawable.shape_dateinfo_tongyi);
                    btn2.setText("拒绝");
                    btn2.setTextColor(Color.parseColor("#7768F6"));
                    btn2.setBackgroundResource(R.drawable.shape_dateinfo_jujue);
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    tvStatus.setText("请尽快处理以免过期哦！");
                    break;
                // Accepted: btn1 is hidden and btn2 is restyled as the chat button.
                case 1://已同意
                    btn1.setVisibility(View.GONE);
                    btn2.setText("聊天");
                    btn2.setTextColor(Color.WHITE);
                    btn2.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    tvStatus.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    tvStatus.setText("赶紧去与TA聊聊吧！");
                    break;
                // States 2 to 5 are final here. Both buttons are hidden and only the status text
                // explains the outcome.
                case 2://已拒绝
                    tvStatus.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setText("您已拒绝了该用户的报名！");

                    break;
                case 3://对方已取消
                    tvStatus.setText("该用户已经取消了报名");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case 4://长时间未处理，自动拒绝
                    tvStatus.setText("长时间未处理已自动拒绝");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case 5://密室到期，自动取消
                    tvStatus.setText("密室已到期报名系统已自动取消");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            //1待处理   2已同意   3已拒绝   4活动已失效   5活动已删除
            switch (enrollState) {
                // Same layouts as the first switch, shifted by one: pending is 1, accepted is 2,
                // rejected is 3, followed by the two inactive states. A value outside the listed
                // cases matches nothing, so the buttons and status keep whatever a previous bind
                // left on this recycled row.
                case 1:
                    tvStatus.setVisibility(View.VISIBLE);
                    btn1.setText("同意");
                    btn1.setTextColor(Color.WHITE);
                    btn1.setBackgroundResource(R.drawable.shape_dateinfo_tongyi);
                    btn2.setText("拒绝");
                    btn2.setTextColor(Color.parseColor("#7768F6"));
                    btn2.setBackgroundResource(R.drawable.shape_dateinfo_jujue);
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    tvStatus.setText("请尽快处理以免过期哦！");
                    break;
                case 2://已同意
                    btn1.setVisibility(View.GONE);
                    btn2.setText("聊天");
                    btn2.setTextColor(Color.WHITE);
                    btn2.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    tvStatus.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    tvStatus.setText("赶紧去与TA聊聊吧！");
                    break;
                case 3://已拒绝
                    tvStatus.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setText("您已拒绝了该用户的报名！");
                    break;
                case 4://活动已失效
                    tvStatus.setText("该活动已失效");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case 5://活动已删除
                    tvStatus.setText("该活动已删除");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Opens the applicant's profile and passes getEnrollUserId() under the extra key
        // "targeId".
        holder.getView(R.id.iv_user_header).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", homePersonData.getEnrollUserId()));
        });
        // The handler reads getEnrollState() at click time rather than the value bound above, so
        // after a callback updates the bean the same button acts on the new state. The first
        // numbering keys the accept request by getActivityId() and the second by getId(). The
        // progress indicator is shown before the request is sent.
        holder.getView(R.id.btn_tongyi).setOnClickListener(v -> {
            if (homePersonData.getDateOrAvtivity() == 1) {
                if (homePersonData.getEnrollState() == 0) {
                    ViewsUtils.showprogress(MyDateinfo1Adapter.this.mContext, "操作中，请稍后...");
                    MyDateUtils.tongyiDateOld(homePersonData.getActivityId(), new AcceptOldCallBack(this, btn1, btn2, homePersonData, tvStatus));
                }
                // This is a separate test rather than an else branch. The state stays 0 until the
                // callback runs, so only one of the two tests passes on a single click.
                if (homePersonData.getEnrollState() == 1) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                }

            } else {
                if (homePersonData.getEnrollState() == 1) {
                    ViewsUtils.showprogress(MyDateinfo1Adapter.this.mContext, "操作中，请稍后...");

                    MyDateUtils.tongyiDate(homePersonData.getId(), new AcceptCallBack(this, btn1, btn2, homePersonData, tvStatus));

                }
                if (homePersonData.getEnrollState() == 2) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                }
            }
        });

        // btn2 serves as both chat and reject. In the accepted state it opens chat with type "0"
        // and no activity id. In the pending state it opens the reject dialog in MyDateUtils and
        // passes a callback for the result. In any other state it does nothing.
        holder.getView(R.id.btn_juejue).setOnClickListener(v -> {
            if (homePersonData.getDateOrAvtivity() == 1) {
                if (homePersonData.getEnrollState() == 1) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                } else {
                    if (homePersonData.getEnrollState() == 0) {

                        MyDateUtils.showJujueDialogOld(mContext, homePersonData.getActivityId(), new RejectOldCallBack(this, btn1, btn2, homePersonData, tvStatus));

                    }
                }
            } else {
                if (homePersonData.getEnrollState() == 2) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                } else {
                    if (homePersonData.getEnrollState() == 1) {

                        MyDateUtils.showJujueDialog(mContext, homePersonData.getId(), new RejectCallBack(this, btn1, btn2, homePersonData, tvStatus));

                    }
                }
            }

        });
    }


    /**
     * This method and getItemId only delegate to the base class.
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
     * Hands the list to the base adapter, which supplies each item to bindData.
     */
    public MyDateinfo1Adapter(List<MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean> homePersonData) {
        super(homePersonData);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id that bindData looks up.
        return R.layout.item_mydateinfo_1;
    }

    /**
     * Handles the result of an accept in the first numbering. It keeps the row's two buttons,
     * status text and item so that a reply can update them without a rebind. The adapter is kept
     * only for its context.
     */
    static class AcceptOldCallBack extends ApiCallBack<BaseEntity1> {
        AcceptOldCallBack(MyDateinfo1Adapter adapter, Button btn1, Button btn2, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData, TextView tvStatus) {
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
        public void onSuccess(BaseEntity1 data) {
            super.onSuccess(data);
            // Only status 200 counts as success. Any other status shows the server message as a
            // toast and leaves the bean and the row unchanged.
            if (data.getStatus() == 200) {
                Utils.showToast("操作成功");
                btn1.setVisibility(View.GONE);
                btn2.setText("聊天");
                btn2.setTextColor(Color.WHITE);
                // Setting state 1, which means accepted in the first numbering, makes later clicks
                // on btn2 open chat instead of rejecting. A rebind then draws the accepted layout.
                homePersonData.setEnrollState(1);
                btn2.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                tvStatus.setText("赶紧去与TA聊聊吧！");
                // After an accept, chat opens with type "4" and the activity id. The plain chat
                // buttons pass "0" and an empty string instead.
                ChartNewActivity.jump(adapter.mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "4", homePersonData.getActivityId());
            } else {
                Utils.showToast("" + data.getMsg());
            }
        }

        /**
         * A failed request changes nothing here, so the row and the bean stay in the pending
         * state.
         */
        @Override
        public void onFailure(Throwable e) {

        }

    }

    /**
     * Works like AcceptOldCallBack but for the second numbering, so success writes state 2 instead
     * of 1.
     */
    static class AcceptCallBack extends ApiCallBack<BaseEntity1> {
        AcceptCallBack(MyDateinfo1Adapter myDateinfo1Adapter, Button btn1, Button btn2, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData, TextView tvStatus) {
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
        public void onSuccess(BaseEntity1 data) {
            // The base callback runs first, before the status is checked.
            super.onSuccess(data);
            if (data.getStatus() == 200) {
                Utils.showToast("操作成功");
                btn1.setVisibility(View.GONE);
                btn2.setText("聊天");
                btn2.setTextColor(Color.WHITE);
                homePersonData.setEnrollState(2);
                btn2.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                tvStatus.setText("赶紧去与TA聊聊吧！");
                ChartNewActivity.jump(adapter.mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "4", homePersonData.getActivityId());
            } else {
                Utils.showToast("" + data.getMsg());
            }
        }

        @Override
        public void onFailure(Throwable e) {

        }

    }

    /**
     * Handles the result of a reject in the first numbering. Success writes state 2, which is the
     * rejected value in that numbering.
     */
    static class RejectOldCallBack extends ApiCallBack<BaseEntity1> {
        RejectOldCallBack(MyDateinfo1Adapter myDateinfo1Adapter, Button btn1, Button btn2, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData, TextView tvStatus) {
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
        public void onSuccess(BaseEntity1 data) {
            super.onSuccess(data);
            if (data.getStatus() == 200) {
                Utils.showToast("操作成功");
                btn1.setVisibility(View.GONE);
                // On success btn2 becomes a grey label on white and the status line is hidden. A
                // later rebind takes the rejected case in bindData instead, which hides both
                // buttons and shows the status text.
                btn2.setText("已拒绝");
                btn2.setTextColor(Color.parseColor("#999999"));
                btn2.setBackgroundColor(Color.WHITE);
                btn2.setVisibility(View.VISIBLE);
                homePersonData.setEnrollState(2);
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("您已拒绝了该用户的报名！");


                //拒绝
            } else {
                Utils.showToast("" + data.getMsg());
            }
        }

        @Override
        public void onFailure(Throwable e) {

        }
    }

    /**
     * Handles the result of a reject in the second numbering. Success writes state 3, the rejected
     * value there, and the row changes in the same way as in RejectOldCallBack.
     */
    static class RejectCallBack extends ApiCallBack<BaseEntity1> {
        RejectCallBack(MyDateinfo1Adapter myDateinfo1Adapter, Button btn1, Button btn2, MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean homePersonData, TextView tvStatus) {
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
        public void onSuccess(BaseEntity1 data) {
            super.onSuccess(data);
            if (data.getStatus() == 200) {
                Utils.showToast("操作成功");
                btn1.setVisibility(View.GONE);
                btn2.setText("已拒绝");
                // State 3 makes later clicks on either button fall outside all tests in the
                // handlers, so the row no longer reacts.
                homePersonData.setEnrollState(3);
                btn2.setTextColor(Color.parseColor("#999999"));
                btn2.setBackgroundColor(Color.WHITE);
                btn2.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("您已拒绝了该用户的报名！");


                //拒绝
            } else {
                Utils.showToast("" + data.getMsg());
            }
        }

        /**
         * As with the other callbacks, a failure leaves the row and the bean in the pending state.
         */
        @Override
        public void onFailure(Throwable e) {

        }
    }

    /**
     * These interfaces type the listener fields above, and each receives the index of the clicked
     * row.
     */
    public interface HelloClickListner {
        void onClick(int index);

    }

    public interface PlayVideoClickListner {
        void onClick(int index);

    }

    public interface FollowClickListner {
        void onClick(int index);

    }

    public interface GetWXClickListner {
        void onClick(int index);

    }
}
