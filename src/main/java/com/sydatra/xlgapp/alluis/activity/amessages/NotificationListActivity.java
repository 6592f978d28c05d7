package com.sydatra.xlgapp.alluis.activity.amessages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.FriendMessageManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupMessageManagerActivity;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NotificationListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_head_portrait)
    MyRoundImageView ivHeadPortrait;
    @BindView(R.id.rl_header_tag)
    CardView rlHeaderTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_omit)
    TextView tvOmit;
    @BindView(R.id.rl_quntongzhi)
    RelativeLayout rlQuntongzhi;
    @BindView(R.id.iv_head_portrait_friend)
    MyRoundImageView ivHeadPortraitFriend;
    @BindView(R.id.rl_header_tag_friend)
    CardView rlHeaderTagFriend;
    @BindView(R.id.tv_time_friend)
    TextView tvTimeFriend;
    @BindView(R.id.tv_name_friend)
    TextView tvNameFriend;
    @BindView(R.id.tv_content_friend)
    TextView tvContentFriend;
    @BindView(R.id.tv_omit_friend)
    TextView tvOmitFriend;
    @BindView(R.id.rl_haoyoutongzhi)
    RelativeLayout rlHaoyoutongzhi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private UserInfoBean userInfoBean;

    @Override
    protected void initViews() {
        tvTab.setText("通知管理");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notificationlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {


    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFriendShenheNum();
                getGroupShenheNum();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFriendShenheNum();
        getGroupShenheNum();

    }

    @OnClick({R.id.iv_back, R.id.rl_quntongzhi, R.id.rl_haoyoutongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_quntongzhi:
                GroupMessageManagerActivity.jump(this);
                break;
            case R.id.rl_haoyoutongzhi:
                FriendMessageManagerActivity.jump(this);
                break;
        }
    }

    /**
     * 获取群通知
     */
    private void getGroupShenheNum() {
        if (userInfoBean == null) return;
        GroupModle udpModle = new GroupModle();
        udpModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        udpModle.setUserId(userInfoBean.getAppUser().getId());
        udpModle.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getUnreadNumGroup(udpModle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 t) {
                super.onSuccess(t);

                ViewsUtils.showLog("stata====>" + t.getStatus());
                ViewsUtils.showLog("data====>" + t.getData().toString());
                if (tvOmit != null){

                    double d = (Double) t.getData();

                    if (d > 0) {
                        tvOmit.setText((int) d + "");
                        tvOmit.setVisibility(View.VISIBLE);
                    } else {
                        tvOmit.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) { }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * 获取好友通知
     */
    private void getFriendShenheNum() {
        if (userInfoBean == null) return;
        GroupModle udpModle = new GroupModle();
        udpModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        udpModle.setUserId(userInfoBean.getAppUser().getId());
        udpModle.setToken(userInfoBean.getAppUser().getToken());

        ApiRequest.getUnreadNumFriend(udpModle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 t) {
                super.onSuccess(t);

                ViewsUtils.showLog("stata====>" + t.getStatus());
                ViewsUtils.showLog("data====>" + t.getData().toString());

                if (tvOmitFriend != null){

                    double d = (Double) t.getData();
                    if (d > 0) {
                        tvOmitFriend.setText((int) d + "");
                        tvOmitFriend.setVisibility(View.VISIBLE);
                    } else {
                        tvOmitFriend.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) { }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });


    }

}
