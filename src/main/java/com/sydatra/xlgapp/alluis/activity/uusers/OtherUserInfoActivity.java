/*
 * Displays another user's profile passed in as JSON. jump serializes an OtherInfoBean with
 * GsonUtil into the otherinfo extra, and initViews parses it back and fills the fields once. No
 * request is made here, so the screen shows exactly the data the caller had. A missing or
 * unreadable payload leaves the layout's default text and shows a toast.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.emodels.bean.OtherInfoBean;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.utils.GsonUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 他人的详细资料：由 OthersInforActivity 带着已取到的 OtherInfoBean 打开，只做展示。
 */
public class OtherUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.civ_header)
    MyRoundImageView civHeader;
    @BindView(R.id.tv_info_nick)
    TextView tvInfoNick;
    @BindView(R.id.tv_info_sex)
    TextView tvInfoSex;
    @BindView(R.id.tv_info_age)
    TextView tvInfoAge;
    @BindView(R.id.tv_info_address)
    TextView tvInfoAddress;
    @BindView(R.id.tv_info_height)
    TextView tvInfoHeight;
    @BindView(R.id.tv_info_weight)
    TextView tvInfoWeight;
    @BindView(R.id.tv_info_vip)
    TextView tvInfoVip;
    @BindView(R.id.tv_info_zhenren)
    TextView tvInfoZhenren;
    @BindView(R.id.tv_info_video)
    TextView tvInfoVideo;
    @BindView(R.id.tv_info_voice)
    TextView tvInfoVoice;
    @BindView(R.id.wl_info_lable)
    WrapLayout wlInfoLable;

    /**
     * The bean travels as a JSON string under the key otherinfo, which initViews reads back with
     * the same GsonUtil.
     */
    public static void jump(Context context, OtherInfoBean otherInfoBean) {
        context.startActivity(new Intent(context, OtherUserInfoActivity.class)
                .putExtra("otherinfo", GsonUtil.toJson(otherInfoBean)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_userinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("详细资料");
        String json = getIntent().getStringExtra("otherinfo");
        // An empty or absent extra skips parsing and is treated like a failed parse.
        OtherInfoBean info = TextUtils.isEmpty(json) ? null : GsonUtil.fromJson(json, OtherInfoBean.class);
        if (info == null || info.getAppUser() == null) {
            showToast("没有获取到TA的资料");
            return;
        }
        // The title changes from 详细资料 to the nickname only once the data is known to be usable.
        tvTab.setText(info.getAppUser().getNick() + "的资料");
        LoadImage.loadCircleHeadr(this, info.getAppUser().getUserheads(), info.getAppUser().getSex(), civHeader);
        tvInfoNick.setText(info.getAppUser().getNick());
        tvInfoSex.setText(info.getAppUser().getSex() == 1 ? "男" : "女");
        tvInfoAge.setText(info.getAppUser().getAge() + "岁");
        // The address is set only when a city is present; otherwise the layout default stays.
        if (!TextUtils.isEmpty(info.getAppUser().getCity())) {
            tvInfoAddress.setText(info.getAppUser().getProvince() + "·" + info.getAppUser().getCity());
        }
        // A vipState above 1 shows VIP plus the level, so state 2 with level 3 gives VIP3; 0 or 1
        // shows 普通用户.
        tvInfoVip.setText(info.getAppUser().getVipState() > 1 ? "VIP" + info.getAppUser().getVipLv() : "普通用户");
        if (info.getUserDesc() != null) {
            // A height or weight of 0 is left blank rather than shown as 0cm or 0kg.
            if (info.getUserDesc().getBodyHeight() != 0)
                tvInfoHeight.setText(info.getUserDesc().getBodyHeight() + "cm");
            if (info.getUserDesc().getBodyWeight() != 0)
                tvInfoWeight.setText(info.getUserDesc().getBodyWeight() + "kg");
            // Each verification flag shows 已认证 only for 1; any other value shows 未认证.
            tvInfoZhenren.setText(info.getUserDesc().getAuthRealPhoto() == 1 ? "已认证" : "未认证");
            tvInfoVideo.setText(info.getUserDesc().getAuthVideo() == 1 ? "已认证" : "未认证");
            tvInfoVoice.setText(info.getUserDesc().getAuthVoice() == 1 ? "已认证" : "未认证");
        }
        // Labels are laid out even when userDesc is null.
        MyDateUtils.setActivityLable(this, wlInfoLable, info.getLabelList());
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
