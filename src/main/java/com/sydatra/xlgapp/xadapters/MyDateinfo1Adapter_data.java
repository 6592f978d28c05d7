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
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;

import java.util.List;

/**
 * Binds one enrollment row per MyEnrollBeanX into item_mydateinfo_1. The pair of buttons and the
 * status line change with the enrollment state, and the agree or reject calls can also change them
 * in place.
 */
public class MyDateinfo1Adapter_data extends BaseRecyclerAdapter<MyDateInfoBean.DateInfoVOBean.MyEnrollBeanX> {


    private int type = 1;

    public MyDateinfo1Adapter_data(List<MyDateInfoBean.DateInfoVOBean.MyEnrollBeanX> list) {
        super(list);
    }


    public void setType(int type) {
        this.type = type;
    }

    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;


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
    public void setOnItemClickListner(BaseRecyclerAdapter.OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_mydateinfo_1;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int i, final MyDateInfoBean.DateInfoVOBean.MyEnrollBeanX homePersonData) {

        setItemImage(holder.getView(R.id.iv_user_header), homePersonData.getUserheads());

        setItemText(holder.getView(R.id.tv_userName), homePersonData.getNick());

        // Each branch sets the visibility of both age views, so what a row shows never depends on
        // what it showed before. Sex 1 uses tv_age_boy and any other value uses tv_age.
        if (homePersonData.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age_boy), "" + homePersonData.getAge());
        } else {
            setItemText(holder.getView(R.id.tv_age), "" + homePersonData.getAge());
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
        }

        // createTime arrives as a string and must hold only digits. Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and that would fail the whole
        // bind.
        setItemText(holder.getView(R.id.tv_date_start_time), "报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime()))+"");


        // VIP states 0 and 1 hide the badge. Any value above 1 shows it, and the switch below
        // fills in the icon, label and colour.
        if (homePersonData.getVipState() > 1) {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.GONE);
        }

        // Only states 2 to 6 set the badge content. States 4, 5 and 6 share one icon and one
        // colour and differ only in the label.
        switch (homePersonData.getVipState()) {

            case 2:
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_tianhuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "天");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#ED7DE9"));
                break;

            case 3:
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_yuehuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "月");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4://1季
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "季");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));

                break;
            case 5://半年
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "半年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;

            case 6://1年
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
        }

        final Button btn_tongyi = (Button) holder.getView(R.id.btn_tongyi);
        final Button btn_juejue = (Button) holder.getView(R.id.btn_juejue);
        final TextView tv_date_stata = (TextView) holder.getView(R.id.tv_date_stata);

        // State codes are 0 pending, 1 agreed, 2 rejected, 3 cancelled by the user, 4 rejected
        // automatically after no action, and 5 room expired. A value outside 0 to 5 leaves the
        // buttons and the status text as they were.
        switch (homePersonData.getState()) {
            case 0://未处理
                btn_tongyi.setText("同意");
                btn_tongyi.setTextColor(Color.parseColor("#ffffff"));
                btn_tongyi.setBackgroundResource(R.drawable.shape_dateinfo_tongyi);
                btn_juejue.setText("拒绝");
                btn_juejue.setTextColor(Color.parseColor("#7768F6"));
                btn_juejue.setBackgroundResource(R.drawable.shape_dateinfo_jujue);
                btn_tongyi.setVisibility(View.VISIBLE);
                btn_juejue.setVisibility(View.VISIBLE);
                tv_date_stata.setText("请尽快处理以免过期哦！");
                tv_date_stata.setVisibility(View.VISIBLE);
                break;
            case 1://同意
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setText("聊天");
                btn_juejue.setTextColor(Color.parseColor("#ffffff"));
                btn_juejue.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.VISIBLE);
                tv_date_stata.setText("赶紧去与TA聊聊吧！");
                tv_date_stata.setVisibility(View.VISIBLE);
                break;
            case 2:
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_stata.setText("您已拒绝了该用户的报名！");
                tv_date_stata.setVisibility(View.VISIBLE);
                break;

            // States 3 to 5 set the status text visible again, because a successful reject hides
            // it on the same view.
            case 3:
                tv_date_stata.setText("该用户已经取消了报名");
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_stata.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_date_stata.setText("长时间未处理已自动拒绝");
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_stata.setVisibility(View.VISIBLE);
                break;

            case 5:
                //密室到期了
                tv_date_stata.setText("密室已到期报名系统已自动取消");
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_stata.setVisibility(View.VISIBLE);
                break;
        }

        // The extra key is "targeId" exactly as spelled here. Whatever reads the user id from this
        // intent must use the same string.
        holder.getView(R.id.iv_user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", homePersonData.getUserId()));
            }
        });

        // This button acts only in state 0 (agree) and state 1 (open chat). In every other state a
        // tap does nothing.
        holder.getView(R.id.btn_tongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (homePersonData.getState() == 0) {
                    ViewsUtils.showprogress(mContext, "操作中，请稍后...");
                    MyDateUtils.tongyiDateOld(homePersonData.getId(), new ApiCallBack<BaseEntity1>() {
                        @Override
                        public void onSuccess(BaseEntity1 t) {
                            super.onSuccess(t);
                            // Only status 200 counts as success. Any other status shows the server
                            // message instead. The + "" turns a null message into the text "null",
                            // so the toast call does not fail.
                            if (t.getStatus() == 200) {
                                Utils.showToast("操作成功");
                                // On success the captured views are rewritten to the agreed layout
                                // directly, without a rebind. The layout matches the one for case
                                // 1 above.
                                btn_tongyi.setVisibility(View.GONE);
                                btn_juejue.setText("聊天");
                                btn_juejue.setTextColor(Color.parseColor("#ffffff"));
                                btn_juejue.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                                btn_tongyi.setVisibility(View.GONE);
                                btn_juejue.setVisibility(View.VISIBLE);
                                tv_date_stata.setText("赶紧去与TA聊聊吧！");
                                homePersonData.setState(1);

                                // After agreeing, the chat opens with "4" and the enrollment id.
                                // The plain chat path below passes "0" and an empty id instead.
                                ChartNewActivity.jump(mContext, homePersonData.getUserId(), homePersonData.getNick(), "4", homePersonData.getId());

                            } else {
                                Utils.showToast(t.getMsg() + "");
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }
                    });
                }

                if (homePersonData.getState() == 1) {
                    ChartNewActivity.jump(mContext, homePersonData.getUserId(), homePersonData.getNick(), "0", "");
                }
            }
        });


        // In state 1 this button shows "聊天" and opens the chat. In state 0 it starts the reject
        // flow, and in all other states it does nothing.
        holder.getView(R.id.btn_juejue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homePersonData.getState() == 1) {
                    ChartNewActivity.jump(mContext, homePersonData.getUserId(), homePersonData.getNick(), "0", "");
                } else if (homePersonData.getState() == 0) {

                    // The reject request goes through a dialog in MyDateUtils. The row changes
                    // only when the response has status 200.
                    MyDateUtils.showJujueDialogOld(mContext, homePersonData.getId(), new ApiCallBack<BaseEntity1>() {
                        @Override
                        public void onSuccess(BaseEntity1 t) {
                            super.onSuccess(t);
                            if (t.getStatus() == 200) {
                                Utils.showToast("操作成功");
                                homePersonData.setState(2);
                                btn_tongyi.setVisibility(View.GONE);
                                btn_juejue.setText("已拒绝");
                                btn_juejue.setTextColor(Color.parseColor("#999999"));
                                btn_juejue.setBackgroundColor(Color.parseColor("#ffffff"));
                                btn_juejue.setVisibility(View.VISIBLE);
                                // The status text is hidden after a reject. The "已拒绝" button takes
                                // its place.
                                tv_date_stata.setVisibility(View.GONE);
                                tv_date_stata.setText("您已拒绝了该用户的报名！");
                            } else {
                                Utils.showToast(t.getMsg() + "");
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }
                    });
                }


            }
        });
    }

    public interface GetWXClickListner {
        void onClick(int p);
    }

    public interface FollowClickListner {
        void onClick(int p);
    }

    public interface HelloClickListner {
        void onClick(int p);
    }

    public interface PlayVideoClickListner {
        void onClick(int p);
    }
}
