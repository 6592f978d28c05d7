/*
 * Shows the member center: avatar, nickname, membership badge, remaining days, level progress and
 * the prices of the 2-day, monthly, quarterly and super plans, and opens a payment dialog when a
 * price is tapped. initEvents loads the cached user, fetches prices and hands them to the handler,
 * and listens for payment messages. onResume either refreshes the remaining days directly or,
 * after a payment, refreshes the whole user first and then the days. The handler, userInfoBean,
 * pricedata and isPay are shared by these paths. getVipTime and the handler read userInfoBean, so
 * initEvents must have set it before they run.
 */
package com.sydatra.xlgapp.alluis.activity.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.PayMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.moos.library.HorizontalProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

/**
 * 会员首页
 */
public class VipNewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_vip_lv)
    TextView tvViplv;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_vip_start)
    TextView tvVipStart;
    @BindView(R.id.tv_vip_end)
    TextView tvVipEnd;
    @BindView(R.id.progressView_horizontal)
    HorizontalProgressView progressViewHorizontal;
    @BindView(R.id.cd_header_layout)
    CardView cdHeaderLayout;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.iv_day30)
    ImageView ivDay30;
    @BindView(R.id.tv_day30)
    TextView tvDay30;
    @BindView(R.id.tv_price30)
    TextView tvPrice30;
    @BindView(R.id.iv_day90)
    ImageView ivDay90;
    @BindView(R.id.tv_day90)
    TextView tvDay90;
    @BindView(R.id.tv_price90)
    TextView tvPrice90;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.tv_super_vip_price)
    TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    TextView tvSuperVipDanjia;
    @BindView(R.id.tv_open_super_vip)
    TextView tvOpenSuperVip;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_jifen_why)
    TextView tvJifenWhy;
    @BindView(R.id.tv_look_vip_tequan)
    TextView tvLookVipTequan;
    @BindView(R.id.ll_nomor_vip_layout)
    LinearLayout llNomorVipLayout;

    /**
     * Cached user loaded in initEvents; message 102 replaces it with the freshly fetched copy when
     * the refresh succeeds.
     */
    private UserInfoBean userInfoBean;

    /**
     * Stays null until the price callback delivers data; the price click handlers read it.
     */
    private PriceBean pricedata;

    /**
     * Compared with the stored vipState after a payment; a larger value here overwrites the local
     * state.
     */
    private int vipKind = 1;

    /**
     * Set by the payment subscription and cleared in onResume, so a payment triggers only one
     * post-payment refresh.
     */
    private boolean isPay=false;


    /**
     * A Handler created without a Looper binds to the thread that builds the activity. Posting
     * here moves price and progress updates onto the UI thread from any callback thread. Codes:
     * 100 shows prices, 102 refreshes the user after payment, 103 updates the progress bar.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    setPrice((PriceBean) msg.obj);
                    break;
                // Starts the user refresh and then applies the local state update below right
                // away, without waiting for the refresh result. Both the success and failure paths
                // reload the remaining days.
                case 102:
                    UserUtil.getInstance().refrshUserInfo(userInfoBean.getAppUser().getId(), userInfoBean.getAppUser().getToken(), new UserUtil.isRefreshCallback() {
                        @Override
                        public void success() {
                            userInfoBean = UserUtil.getInstance().getMyUserInfo();
                            // Progress is updated 200 ms later from the new bean's scale.
                            handler.sendEmptyMessageDelayed(103, 200);
                            //刷新vip信息
                            getVipTime();

                        }

                        @Override
                        public void failure() {
                            //刷新vip 信息
                            getVipTime();
                        }
                    });
                    // Only raises the stored state, never lowers it. Example: vipKind 1 against
                    // vipState 3 leaves 3 unchanged. This acts on whichever bean is held when the
                    // line runs.
                    if (vipKind > userInfoBean.getAppUser().getVipState()) {
                        //更新会员状态
                        userInfoBean.getAppUser().setVipState(vipKind);
                        //更新本地用户信息
                        SharePrefenceUtils.saveUserInfo(VipNewActivity.this, userInfoBean);
                    }
                    break;
                case 103:   //更新进度条
                    // The delayed message can arrive after the view is gone, so a null view is
                    // skipped.
                    if (progressViewHorizontal != null) {
                        progressViewHorizontal.setProgress(userInfoBean.getAppUser().getScale());
                    }
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_new;
    }


    @Override
    protected void initViews() {
        tvTab.setText("会员中心");
        // Only pull-to-refresh is used. Each pull reloads the remaining days, and getVipTime's
        // onComplete ends the animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVipTime();
            }
        });
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        LoadImage.loadCircleHeadr(VipNewActivity.this, userInfoBean.getAppUser().getUserheads(), userInfoBean.getAppUser().getSex(), ivHeader);
        tvUsername.setText(userInfoBean.getAppUser().getNick());
        // The progress bar is filled 300 ms after start-up from the cached scale, before any
        // refresh.
        handler.sendEmptyMessageDelayed(103, 300);

        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), data -> {
            // A callback that arrives after the bound views are gone is ignored. Null data leaves
            // pricedata unset and the labels untouched.
            if (tvTab == null) {
                return;
            }
            if (data == null) {
                return;
            }
            pricedata = data;
            Message message = new Message();
            message.obj = data;
            message.what = 100;
            // The data goes out as message 100 so that setPrice runs on the handler's thread.
            handler.sendMessage(message);
        });


        //支付回调
        RxBus.getInstance().toObservable()
                .map(o -> (RxMsg) o)
                .filter(rxMsg -> rxMsg.getT() instanceof PayMsg && "1".equals(((PayMsg) rxMsg.getT()).getType()))
                .map(rxMsg -> rxMsg.getT())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    // Only PayMsg values whose type is "1" reach here. The flag is read on the
                    // next onResume, typically after the payment screen closes.
                    isPay = true;
                });
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a payment, waits 600 ms and runs the full user refresh (message 102) instead of
        // only reloading the days. Message 102 reloads the days itself, hence the early return.
        if (isPay && tvDay2 != null) {
            handler.sendEmptyMessageDelayed(102, 600);
            isPay = false;
            return;
        }
        getVipTime();
    }

    @OnClick({R.id.iv_back, R.id.tv_price2, R.id.tv_price30, R.id.tv_price90, R.id.tv_open_super_vip, R.id.tv_1, R.id.tv_look_vip_tequan, R.id.tv_jifen_why})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_price2:
                // The second argument names the plan: "1", "2" and "3" for the 2-day, month and
                // quarter plans, "6" for the super plan below. The price goes in as the raw
                // integer, not as the text shown on screen.
                DialogUtils.getInstance().showDialogType4_2(VipNewActivity.this, "1", "1", "" + pricedata.getDay2Vip(), "开通2天会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_price30:
                DialogUtils.getInstance().showDialogType4_2(VipNewActivity.this, "1", "2", "" + pricedata.getMonthVip(), "开通月会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_price90:
                DialogUtils.getInstance().showDialogType4_2(VipNewActivity.this, "1", "3", "" + pricedata.getQuarterVip(), "开通季会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_open_super_vip:
                DialogUtils.getInstance().showDialogType4_2(VipNewActivity.this, "1", "6", "" + pricedata.getSvip(), "开通超级会员", "虚恋馆超级会员充值", "0");
                break;
            case R.id.tv_1:
                WebViewActivity.jump(this, "会员协议", "https://www.app.example/share/member");
                break;
            case R.id.tv_look_vip_tequan:
                WebViewActivity.jump(this, "会员特权", "https://www.app.example/share/privilege");
                break;
            case R.id.tv_jifen_why:
                // The remaining entries open an agreement page, a privileges page and an
                // explanatory dialog; none of them reads pricedata.
                DialogUtils.getInstance().showDialogOneNew(VipNewActivity.this);
                break;
        }
    }


    /**
     * Fills the three plan prices and their per-day rates. The super plan's rate is worked out
     * over 30 days.
     */
    private void setPrice(PriceBean priceBean) {
        tvPrice2.setText(priceStr(priceBean.getDay2Vip()));
        tvPrice30.setText(priceStr(priceBean.getMonthVip()));
        tvPrice90.setText(priceStr(priceBean.getQuarterVip()));

        tvDay2.setText(priceDayStr(priceBean.getDay2Vip(), 2));
        tvDay30.setText(priceDayStr(priceBean.getMonthVip(), 30));
        tvDay90.setText(priceDayStr(priceBean.getQuarterVip(), 90));

        tvSuperVipPrice.setText("" + priceStr(priceBean.getSvip()) + "元");
        tvSuperVipDanjia.setText("1个月   " + priceDayStr(priceBean.getSvip(), 30));
    }

    /**
     * Prices are integers divided by 100 with two decimals. Example: 1990 gives "￥19.90". Zero or
     * negative gives "￥0" without decimals.
     */
    private String priceStr(int prices) {
        String pstr = "￥0";
        if (prices < 1) {
            return pstr;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        pstr = "￥" + format.format((double) prices / 100);
        return pstr;
    }

    /**
     * Divides by the second argument and then by 100. Example: 3000 over 30 gives 1.00, shown as
     * "1.00元/天". 1990 over 90 gives 0.2211…, shown as "0.22元/天". Below 1, the result is "0元/天".
     */
    private String priceDayStr(int prices, int month) {
        String dayStr = "0元/天";
        if (prices < 1) {
            return dayStr;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format((double) prices / month / 100) + "元/天";
    }


    /**
     * 获取会员剩余天数
     */
    private void getVipTime() {
        // The request carries id, token and a signature that is the MD5 of the user id.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getVipTime(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                // The response may arrive after the views are gone, so it is dropped then.
                // Statuses other than 200 are only logged.
                if (tvTab == null) {
                    return;
                }
                if (entity.getStatus() == 200) {  //返回时间成功  开始数据填充
                    if (tvDay2 == null) {
                        return;
                    }
                    // The data is read through its string form and then truncated toward zero.
                    // Example: "15.0" or "15.9" both give 15. A non-numeric value throws here.
                    int day = (int) Double.parseDouble(entity.getData().toString());
                    ViewsUtils.showLog("day==>" + day);
                    //天数为8888时隐藏剩余天数
                    if (day == 8888) {
                        // Only the visibility changes; each state below still sets the text.
                        tvVipTime.setVisibility(View.GONE);
                    }
                    // The range labels use the raw level, but the badge shows 0 as 1. Example:
                    // level 0 gives badge "vip1" and range "vip0" to "vip1".
                    int curLv = userInfoBean.getAppUser().getVipLv();
                    //设置vip状态文本
                    switch (userInfoBean.getAppUser().getVipState()) {
                        // State 1 hides the badge and greys the progress bar. States not listed in
                        // the switch leave every view as it was.
                        case 1:  //未开通会员
                            tvViplv.setVisibility(View.GONE);
                            tvVipTime.setText("暂未开通会员");
                            //设置vip等级文本
                            tvVipStart.setText("vip" + curLv);
                            tvVipEnd.setText("vip" + (curLv + 1));
                            //设置进度条颜色
                            progressViewHorizontal.setTrackColor(Color.parseColor("#DEDEDE"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#666666"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#666666"));
                            break;
                        // States 2–5 and 6–7 are drawn the same way: normal badge background, gold
                        // progress and remaining days.
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            tvViplv.setVisibility(View.VISIBLE);
                            tvViplv.setBackgroundResource(R.mipmap.huiyuandise);
                            tvViplv.setText("vip" + (userInfoBean.getAppUser().getVipLv() == 0 ? 1 : userInfoBean.getAppUser().getVipLv()));
                            tvVipTime.setText("剩余：" + day + "天");
                            //设置vip等级文本
                            tvVipStart.setText("vip" + curLv);
                            tvVipEnd.setText("vip" + (curLv + 1));
                            //设置进度条颜色
                            progressViewHorizontal.setTrackColor(Color.parseColor("#DCCCFF"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#FFBE00"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#FFBE00"));
                            break;

                        case 6:
                        case 7:
                            tvViplv.setVisibility(View.VISIBLE);
                            tvViplv.setBackgroundResource(R.mipmap.huiyuandise);
                            tvViplv.setText("vip" + (userInfoBean.getAppUser().getVipLv() == 0 ? 1 : userInfoBean.getAppUser().getVipLv()));
                            tvVipTime.setText("剩余：" + day + "天");
                            //设置vip等级文本
                            tvVipStart.setText("vip" + curLv);
                            tvVipEnd.setText("vip" + (curLv + 1));
                            //设置进度条颜色
                            progressViewHorizontal.setTrackColor(Color.parseColor("#DCCCFF"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#FFBE00"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#FFBE00"));
                            break;
                        // State 8 uses the super badge background, "svip" range labels and a
                        // different bar colour, and relabels the open-super button. No other state
                        // resets that button's text.
                        case 8: //超级会员
                            tvViplv.setVisibility(View.VISIBLE);
                            tvViplv.setText("vip" + (userInfoBean.getAppUser().getVipLv() == 0 ? 1 : userInfoBean.getAppUser().getVipLv()));
                            tvViplv.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                            //设置进度条颜色
                            progressViewHorizontal.setTrackColor(Color.parseColor("#FFEAD8"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#E89658"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#E89658"));
                            tvVipTime.setText("剩余：" + day + "天");
                            //设置vip等级文本
                            tvVipStart.setText("svip" + curLv);
                            tvVipEnd.setText("svip" + (curLv + 1));
                            tvOpenSuperVip.setText("续费");
                            break;
                    }

                } else {
                    ViewsUtils.showLog("获取会员天数失败==》" + entity.getMsg());
                }
            }

            // Failures are silently ignored here; the screen keeps its previous values.
            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This always ends the pull-to-refresh animation started in initViews, whether
                // the status was 200 or not.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


}
