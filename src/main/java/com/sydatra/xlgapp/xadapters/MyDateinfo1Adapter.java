package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.MyDateInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtilse;

import java.util.List;

/**
 * Each row shows one enrollment. The reply callbacks change the enrollment object itself, so a
 * later rebind shows its new state.
 */
public class MyDateinfo1Adapter extends BaseRecyclerAdapter<MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean> {
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private GetWXClickListner wxClickListner;
    private PlayVideoClickListner playVideoClickListner;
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
        // Only sex 1 uses tv_age_boy. Any other value, including 0, uses tv_age. Both visibilities
        // are set every time so a recycled row never shows both.
        if (homePersonData.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age_boy), homePersonData.getAge() + "");
        } else {
            setItemText(holder.getView(R.id.tv_age), homePersonData.getAge() + "");
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
        }
        // createTime is a numeric timestamp held as a string. A null or non-numeric value makes
        // Long.parseLong throw NumberFormatException during binding.
        setItemText(holder.getView(R.id.tv_date_start_time), "报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));
        UserUtil.getInstance().setVipValue(homePersonData.getVipState(), homePersonData.getVipLv(), homePersonData.getSex(), holder.getView(R.id.tv_vip_values));

        Button btn1 = holder.getView(R.id.btn_tongyi);
        Button btn2 = holder.getView(R.id.btn_juejue);
        TextView tvStatus = holder.getView(R.id.tv_date_stata);
        int enrollState = homePersonData.getEnrollState();
        // getDateOrAvtivity() == 1 selects the numbering 0..5 and the "Old" MyDateUtils calls
        // keyed by getActivityId(). Any other value selects the numbering 1..5 and the calls keyed
        // by getId(). The same enrollState number means different things on each side.
        if (homePersonData.getDateOrAvtivity() == 1) {
            //0进行中 已参加  1我已接受    2我已拒绝    3对方已取消   4长时间不处理自动拒绝  5 密室到期自动取消
            switch (enrollState) {
                // Pending: btn_tongyi accepts and btn_juejue rejects. The click handlers below
                // test the same state numbers, so the labels and actions must change together.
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
                // Accepted: btn_juejue turns into the chat button. Its click handler opens chat
                // for this state.
                case 1://已同意
                    btn1.setVisibility(View.GONE);
                    btn2.setText("聊天");
                    btn2.setTextColor(Color.WHITE);
                    btn2.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    tvStatus.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    tvStatus.setText("赶紧去与TA聊聊吧！");
                    break;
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
                // Pending in this numbering is 1, not 0.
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

        // Listeners are set again on every bind so they capture this item and these views, not
        // those of the item the recycled row showed before.
        holder.getView(R.id.iv_user_header).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", homePersonData.getEnrollUserId()));
        });
        // Pending starts the accept request behind a progress dialog. Accepted opens chat. Every
        // other state ignores the click.
        holder.getView(R.id.btn_tongyi).setOnClickListener(v -> {
            if (homePersonData.getDateOrAvtivity() == 1) {
                if (homePersonData.getEnrollState() == 0) {
                    ViewsUtilse.showprogress(MyDateinfo1Adapter.this.mContext, "操作中，请稍后...");
                    // The callback gets this row's buttons, status view and item, and updates them
                    // in place when the reply status is 200.
                    MyDateUtils.tongyiDateOld(homePersonData.getActivityId(), new MyDateinfo1Adapter$2(this, btn1, btn2, homePersonData, tvStatus));
                }
                if (homePersonData.getEnrollState() == 1) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                }

            } else {
                if (homePersonData.getEnrollState() == 1) {
                    ViewsUtilse.showprogress(MyDateinfo1Adapter.this.mContext, "操作中，请稍后...");

                    MyDateUtils.tongyiDate(homePersonData.getId(), new MyDateinfo1Adapter$3(this, btn1, btn2, homePersonData, tvStatus));

                }
                if (homePersonData.getEnrollState() == 2) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                }
            }
        });

        // Accepted opens chat, since this button is labelled chat in that state. Pending opens the
        // reject dialog with no progress dialog. Every other state ignores the click.
        holder.getView(R.id.btn_juejue).setOnClickListener(v -> {
            if (homePersonData.getDateOrAvtivity() == 1) {
                if (homePersonData.getEnrollState() == 1) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                } else {
                    if (homePersonData.getEnrollState() == 0) {

                        MyDateUtils.showJujueDialogOld(mContext, homePersonData.getActivityId(), new MyDateinfo1Adapter$4(this, btn1, btn2, homePersonData, tvStatus));

                    }
                }
            } else {
                if (homePersonData.getEnrollState() == 2) {
                    ChartNewActivity.jump(mContext, homePersonData.getEnrollUserId(), homePersonData.getNick(), "0", "");
                } else {
                    if (homePersonData.getEnrollState() == 1) {

                        MyDateUtils.showJujueDialog(mContext, homePersonData.getId(), new MyDateinfo1Adapter$5(this, btn1, btn2, homePersonData, tvStatus));

                    }
                }
            }

        });
    }


    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The list is handed to the base adapter. Rows bind its elements directly and callbacks modify
     * them.
     */
    public MyDateinfo1Adapter(List<MyDateInfoBean.ActivityInfoVOBean.MyActivityEnrollBean> homePersonData) {
        super(homePersonData);
    }

    @Override
    protected int getsLayoutIds() {
        return R.layout.item_mydateinfo_1;
    }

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
