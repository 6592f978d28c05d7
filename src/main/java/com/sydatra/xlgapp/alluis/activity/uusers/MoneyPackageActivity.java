/*
 * Shows the signed-in user's wallet. The diamond count is first filled from the cached user info,
 * then getBalance replaces it and the cash balance with server values on every resume. One click
 * handler routes the back arrow, the customer-service text and four entry rows to their screens.
 * Users whose sex is 1 never see the income and cash-out rows. getBalance reads userInfoBean, so
 * it depends on initEvents having stored it before the first resume.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.CashActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.DiaManagerActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.IncomDetailsActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 我的钱包：钻石数和现金余额（drawCash/getBalance），入口：钻石充值、钻石管理、收入明细、提现（男士不显示收入和提现）
 */
public class MoneyPackageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_diamond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_dia_manager)
    LinearLayout llDiaManager;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;

    /**
     * Cached profile of the signed-in user, read from UserUtil in initEvents; it supplies the id
     * and token for the balance request.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_package;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("我的钱包");
        tvRight.setText("客服");
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Shows the cached diamond count straight away; the server value from getBalance
        // overwrites it once it arrives.
        tvDiamondNum.setText("" + userInfoBean.getAppUser().getDiamondNum());
        //sex 为 1（男）时隐藏收入和提现
        if (userInfoBean.getAppUser().getSex() == 1) {
            llIncome.setVisibility(View.GONE);
            llCash.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the recharge, diamond-management or
        // cash-out screens shows current numbers rather than the values from the first load.
        getBalance();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_recharge, R.id.ll_dia_manager, R.id.ll_income, R.id.ll_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The 客服 text on the right of the title bar hands off to ViewsUtils.call.
                ViewsUtils.call(this);
                break;
            case R.id.ll_recharge:
                startNewActivity(GiftListActivity.class);
                break;
            case R.id.ll_dia_manager:
                startNewActivity(DiaManagerActivity.class);
                break;
            case R.id.ll_income:
                startNewActivity(IncomDetailsActivity.class);
                break;
            case R.id.ll_cash:
                startNewActivity(CashActivity.class);
                break;
        }
    }

    /**
     * 钻石数和可提现的现金余额
     */
    private void getBalance() {
        String userId = userInfoBean.getAppUser().getId();
        // Signs the request with the MD5 of the user id, and also sends the raw id and the session
        // token.
        ApiRequest.getBalance(Md5Util.md5(userId), userInfoBean.getAppUser().getToken(), userId, new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<PriceBean> result) {
                super.onSuccess(result);
                // tvTab is set to null when the view binding is cleared, so a null here means the
                // screen's views are gone and the late reply is dropped.
                if (tvTab == null || result == null) return;
                if (result.getStatus() == 200) {
                    PriceBean data = result.getData();
                    if (data != null) {
                        tvDiamondNum.setText("" + data.getDia());
                        // Money arrives as a string; a null value is shown as "0" instead of the
                        // text "null".
                        tvMoney.setText(data.getMoney() != null ? data.getMoney() : "0");
                    }
                } else {
                    // Any non-200 status shows the server's message and leaves the previous
                    // numbers on screen.
                    showToast("" + result.getMsg());
                }
            }
        });
    }
}
