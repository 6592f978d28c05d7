/*
 * Shows the VIP purchase screen: the user's avatar and VIP label, diamond-exchange offers, and
 * cash tiers with total and per-day prices. The price list is fetched twice: once to fill the
 * diamond labels and keep pricedata, and once passed through the handler to setPrice. A cash tier
 * click sets vipKind and opens the payment dialog, while an exchange click confirms and calls
 * duihuanVip. A PayMsg of type "1" on RxBus sets isPay; the next onResume then posts message 102,
 * which sets checkPurchase so that getVipTime may raise and save the stored VIP state. Any other
 * resume only refreshes the remaining-days label.
 */
package com.sydatra.xlgapp.alluis.activity.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.text.DecimalFormat;

/**
 * VIP会员开通购买
 */

public class VipShopActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    MyRoundImageView ivHead;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.iv_buy_vip)
    ImageView ivBuyVip;
    @BindView(R.id.tv_day21)
    TextView tvDay21;
    @BindView(R.id.tv_price21)
    TextView tvPrice21;
    @BindView(R.id.iv_day21)
    ImageView ivDay21;
    @BindView(R.id.tv_day30)
    TextView tvDay30;
    @BindView(R.id.tv_price30)
    TextView tvPrice30;
    @BindView(R.id.iv_day30)
    ImageView ivDay30;
    @BindView(R.id.tv_day301)
    TextView tvDay301;
    @BindView(R.id.tv_price301)
    TextView tvPrice301;
    @BindView(R.id.iv_day301)
    ImageView ivDay301;
    @BindView(R.id.tv_day90)
    TextView tvDay90;
    @BindView(R.id.tv_price90)
    TextView tvPrice90;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.iv_day90)
    ImageView ivDay90;
    @BindView(R.id.tv_day901)
    TextView tvDay901;
    @BindView(R.id.tv_price901)
    TextView tvPrice901;
    @BindView(R.id.iv_day901)
    ImageView ivDay901;
    @BindView(R.id.tv_day180)
    TextView tvDay180;
    @BindView(R.id.tv_price180)
    TextView tvPrice180;
    @BindView(R.id.tv_month_6)
    TextView tvMonth6;
    @BindView(R.id.iv_day180)
    ImageView ivDay180;
    @BindView(R.id.tv_day365)
    TextView tvDay365;
    @BindView(R.id.tv_price365)
    TextView tvPrice365;
    @BindView(R.id.tv_month_12)
    TextView tvMonth12;
    @BindView(R.id.iv_day365)
    ImageView ivDay365;
    @BindView(R.id.ll_duihuan)
    LinearLayout llDuihuan;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_look)
    TextView tvLook;

    /**
     * Price list kept from the initViews callback; the cash tier clicks read their amounts from
     * it.
     */
    private PriceBean pricedata;
    private UserInfoBean userInfoBean;
    /**
     * Tier chosen by the last cash tier click, from 2 (two days) to 6 (year); it stays 1 until one
     * is clicked. getVipTime compares it with the stored vipState and uses it for the label.
     */
    private int vipKind = 1;
    /**
     * Set by the RxBus subscription when a VIP payment succeeds, and cleared by onResume once it
     * has scheduled the post-payment check.
     */
    private boolean isPay = false;
    /**
     * Set by handler message 102 and cleared at the start of the next getVipTime success callback,
     * so only that one response can upgrade the stored VIP state.
     */
    private boolean checkPurchase = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipshop;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Every later request takes the user id, token and sign from this cached user.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        LoadImage.loadCircleHeadr(this, userInfoBean.getAppUser().getUserheads(), userInfoBean.getAppUser().getSex(), ivHead);

        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), bean -> {
            // When the bound view is already null, the callback exits before storing pricedata or
            // setting any text.
            if (tvDay21 == null) return;
            pricedata = bean;
            // These three labels show diamond costs for the exchange offers, not cash prices.
            tvDay21.setText(bean.getDiamondToDay2Vip() + "钻石");
            tvDay301.setText(bean.getDiamondToMonthVip() + "钻石");
            tvDay901.setText(bean.getDiamondToQuarterVip() + "钻石");
        });

        tvType.setText(UserUtil.getInstance().getVipStr());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a payment, the check is delayed by 300 ms through message 102 instead of calling
        // getVipTime directly. isPay is then cleared, so later resumes take the plain refresh
        // path.
        if (isPay && tvDay2 != null) {
            handler.sendEmptyMessageDelayed(102, 300);
            isPay = false;
        } else {
            getVipTime();
        }

    }

    @Override
    protected void initEvents() {
        // This second fetch sends its result as message 100, so setPrice runs on the handler's
        // thread. A null bean is dropped here, unlike in the initViews callback.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), bean -> {
            if (bean == null) return;
            Message message = new Message();
            message.obj = bean;
            message.what = 100;
            handler.sendMessage(message);
        });

        // Remember a successful VIP payment so onResume refreshes the VIP state
        RxBus.getInstance().toObservable().map((rxMsg) -> (RxMsg) rxMsg).filter((rxMsg) ->
                rxMsg.getT() instanceof PayMsg && ("1".equals(((PayMsg) rxMsg.getT()).getType()))).map(rxMsg -> rxMsg.getT()).compose(bindToLifecycle()).subscribe((payMsg -> {
            isPay = true;
        }));

    }

    /**
     * Message 100 carries a PriceBean for setPrice. Message 102 marks the next getVipTime response
     * as a post-payment check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    PriceBean bean = (PriceBean) msg.obj;
                    setPrice(bean);
                    break;
                case 102:
                    checkPurchase = true;
                    getVipTime();

                    break;
            }
        }
    };


    /**
     * tv_price21, tv_price301 and tv_price901 are diamond exchanges that map to duihuan types 1 to
     * 3. The other price ids are cash tiers, and their second dialog argument runs from "1" to
     * "5", one below the vipKind they set.
     */
    @OnClick({R.id.tv_price2, R.id.tv_price30, R.id.tv_price90, R.id.iv_back, R.id.tv_customer, R.id.tv_look,
            R.id.tv_price180, R.id.tv_price365, R.id.tv_price21, R.id.tv_price301, R.id.tv_price901, R.id.tv_1
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_price21:
                duihuan(1);
                break;
            case R.id.tv_price301:
                duihuan(2);
                break;
            case R.id.tv_price901:
                duihuan(3);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1:
                WebViewActivity.jump(this, "会员协议", "https://www.app.example/share/xulianguan/member");
                break;
            case R.id.tv_price2:
                vipKind = 2;
                // The amount goes to the dialog as the raw integer string, not in the ￥ format
                // that priceStr shows.
                DialogUtils.getInstance().showDialogType4_2(this, "1", "1", "" + pricedata.getDay2Vip(), "开通2天会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_price30:
                vipKind = 3;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "2", "" + pricedata.getMonthVip(), "开通月会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_price90:
                vipKind = 4;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "3", "" + pricedata.getQuarterVip(), "开通季会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_price180:
                vipKind = 5;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "4", "" + pricedata.getHalfYearVip(), "开通半年会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_price365:
                vipKind = 6;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "5", "" + pricedata.getYearVip(), "开通年会员", "虚恋馆会员充值", "0");
                break;
            case R.id.tv_customer:
                ViewsUtils.call(this);
                break;
            case R.id.tv_look:
                WebViewActivity.jump(this, "会员特权", "https://www.app.example/share/xulianguan/privilege");
                break;
        }
    }

    private void getVipTime() {
        BaseModel b = new BaseModel();
        b.setUserId(userInfoBean.getAppUser().getId());
        b.setToken(userInfoBean.getAppUser().getToken());
        // The sign is the MD5 of the user id alone, as in duihuan.
        b.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getVipTime(b, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 obj) {
                super.onSuccess(obj);
                // The flag is copied and cleared before the status check, so a non-200 response
                // still uses it up.
                boolean confirmPurchase = checkPurchase;
                checkPurchase = false;
                if (obj.getStatus() == 200) {
                    // The day count arrives as a decimal string and is truncated, e.g. "29.0"
                    // gives 29 and "2.7" gives 2.
                    int days = (int) Double.parseDouble(obj.getData().toString());
                    // The stored state only rises. For example, with stored state 3 (month), a
                    // confirmed year purchase (vipKind 6) saves 6, but a confirmed two-day
                    // purchase (vipKind 2) leaves 3.
                    if (confirmPurchase && days > 0 && vipKind > userInfoBean.getAppUser().getVipState()) {
                        userInfoBean.getAppUser().setVipState(vipKind);
                        SharePrefenceUtils.saveUserInfo(VipShopActivity.this, userInfoBean);
                    }
                    // The view check comes after the save, so the upgraded state is persisted even
                    // if the screen's views are gone.
                    if (tvType == null) return;
                    // The label text comes from vipKind, not from the stored state, so before any
                    // cash click it uses kind 1.
                    tvType.setText(UserUtil.getInstance().getVipStrBuyVip(vipKind) + "：剩余" + days + "天");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });

    }

    private void duihuan(int vipkind) {
        // Only types 1 to 3 are passed in, and each gets its own confirmation text.
        String tips = "";
        switch (vipkind) {
            case 1://2天
                tips = "您确定要兑换2天会员么？";
                break;
            case 2://月
                tips = "您确定要兑换月会员么？";
                break;
            case 3://季
                tips = "您确定要兑换季会员么？";
                break;
        }
        // The request is built before the dialog and captured by the confirm listener, so it is
        // sent only if the user confirms.
        BaseModel b = new BaseModel();
        b.setToken(userInfoBean.getAppUser().getToken());
        b.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        b.setType(vipkind + "");
        b.setUserId(userInfoBean.getAppUser().getId());
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", tips, "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewsUtils.showprogress(VipShopActivity.this, "VIP兑换中...");
                ApiRequest.duihuanVip(b, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 obj) {
                        super.onSuccess(obj);
                        if (obj.getStatus() == 200) {
                            DialogUtils.getInstance().showDialogOneButton(VipShopActivity.this, "恭喜您成为VIP用户,快去体验VIP特权功能吧！", "知道了");
                            // The refresh runs with checkPurchase false, so an exchange updates
                            // the label but never the saved VIP state.
                            getVipTime();
                        } else {
                            showToast("" + obj.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        });

    }

    /**
     * Fills the five cash prices and their per-day rates. The half-year and year rows are only
     * made visible when their price is positive; nothing here hides them again.
     */
    private void setPrice(PriceBean bean) {
        tvPrice2.setText(priceStr(bean.getDay2Vip()));
        tvPrice30.setText(priceStr(bean.getMonthVip()));
        tvPrice90.setText(priceStr(bean.getQuarterVip()));
        tvPrice180.setText(priceStr(bean.getHalfYearVip()));
        tvPrice365.setText(priceStr(bean.getYearVip()));
        tvDay2.setText(priceDayStr(bean.getDay2Vip(), 2));
        tvDay30.setText(priceDayStr(bean.getMonthVip(), 30));
        tvDay90.setText(priceDayStr(bean.getQuarterVip(), 90));
        tvDay180.setText(priceDayStr(bean.getHalfYearVip(), 180));
        tvDay365.setText(priceDayStr(bean.getYearVip(), 365));
        if (bean.getHalfYearVip() > 0) {
            ivDay180.setVisibility(View.VISIBLE);
            tvDay180.setVisibility(View.VISIBLE);
            tvMonth6.setVisibility(View.VISIBLE);
            tvPrice180.setVisibility(View.VISIBLE);
        }
        if (bean.getYearVip() > 0) {
            ivDay365.setVisibility(View.VISIBLE);
            tvDay365.setVisibility(View.VISIBLE);
            tvMonth12.setVisibility(View.VISIBLE);
            tvPrice365.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Amounts are in hundredths, e.g. 1800 gives "￥18.00"; zero or negative gives "￥0".
     */
    private String priceStr(int r) {
        if (r < 1) return "￥0";
        return "￥" + new DecimalFormat("0.00").format(r / 100d);
    }

    /**
     * Per-day rate from the same hundredths, e.g. 1800 over 30 days is 1800 / 30 / 100 = 0.6,
     * shown as "0.60元/天".
     */
    private String priceDayStr(int r, int day) {
        if (r < 1) return "0元/天";
        return new DecimalFormat("0.00").format(r / (double) day / 100d) + "元/天";
    }
}
