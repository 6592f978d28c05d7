/*
 * Withdrawal screen that fetches the user's daily remaining allowance and fee percentages, then
 * submits a cash-out request. getBalance first gets the balance response, then asks PriceUtils for
 * price data. It stores the normal and VIP fee rates in bili and vipbili and writes the hint text.
 * Tapping the cash button checks the inputs and picks the Alipay or bank-card account. It computes
 * the net amount with the rate that matches the user's VIP state and opens a confirmation dialog.
 * Confirming calls cashToSever, which posts the request and shows the server's result in a
 * one-button dialog.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.MoneyPackageActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

/*提现页面*/
public class CashActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_cash_num)
    EditText tvCashNum;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.cb_ali_tag)
    CheckBox cbAliTag;
    @BindView(R.id.tv_aliNum)
    EditText tvAliNum;
    @BindView(R.id.cb_card_tag)
    CheckBox cbCardTag;
    @BindView(R.id.tv_cardNum)
    EditText tvCardNum;
    @BindView(R.id.btn_cash)
    Button btnCash;
    @BindView(R.id.tv_tixian_bili)
    TextView tv_tixian_bili;

    private UserInfoBean userInfoBean;
    /**
     * Withdrawal channel sent to the server: 1 for the Alipay box, 2 for the bank-card box; stays
     * at its last value if neither box is checked.
     */
    private int kind = 1;
    /**
     * Account text shown in the confirmation dialog, prefixed with the channel name.
     */
    private String num;
    /**
     * Raw account number sent to the server and included in the request sign.
     */
    private String numSever;

    /**
     * Fee percentages for normal and VIP users. They stay 0 until the price data arrives, so a
     * submit before then shows the full amount as the net amount.
     */
    private int bili = 0;
    private int vipbili = 0;

    @Override
    protected void initViews() {
        tvTab.setText("提现");
        tvRight.setText("客服");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initEvents() {

        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getBalance();
    }

    private void getBalance() {

        // Sign is the MD5 of the user id; the user's id and token are sent alongside it.
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewsUtils.showLog("error==>" + throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<PriceBean> data) {
                super.onSuccess(data);
                if (data.getStatus() == 200) {
                    PriceBean priceBean = data.getData();

                    // The price data is requested only after a 200 balance response. The hint
                    // mixes both results: the minimum and fee rates come from the price data, and
                    // the remaining daily allowance comes from the balance's position field.
                    PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
                        @Override
                        public void getPrice(PriceBean priceBeans) {

                            bili = priceBeans.getWomenDrawRmb();
                            vipbili = priceBeans.getVipWomenDrawRmb();

                            tv_tixian_bili.setText("提示：最低提现额度为"+ priceBeans.getMinDraw()+"元，您今日还可以提现"
                                    +priceBean.getPosition()+"元，普通用户提现的提现收取"+priceBeans.getWomenDrawRmb()
                                    +"%的手续费，VIP用户提现收取"+priceBeans.getVipWomenDrawRmb()+"%的手续费。");
                        }
                    });
                }
            }
        });
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case 100:

                    // Message 100 finishes the wallet and gift-list screens if the application
                    // still has them registered.
                    if (MyApplication.getActivity(MoneyPackageActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(MoneyPackageActivity.class.getSimpleName()).finish();
                    }

                    if (MyApplication.getActivity(GiftListActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(GiftListActivity.class.getSimpleName()).finish();
                    }
                    break;

            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending message 100 is dropped and the handler cleared so nothing runs against this
        // finished activity.
        if (handler != null) {
            handler.removeMessages(100);
            handler = null;
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.cb_ali_tag, R.id.cb_card_tag, R.id.btn_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                ViewsUtils.call(this);
                break;

            case R.id.cb_ali_tag:

                // The two boxes are forced into one-of-two behaviour: checking either one unchecks
                // the other.
                cbAliTag.setChecked(true);
                cbCardTag.setChecked(false);

                break;

            case R.id.cb_card_tag:

                cbAliTag.setChecked(false);
                cbCardTag.setChecked(true);
                break;

            case R.id.btn_cash:

                if (TextUtils.isEmpty(tvCashNum.getText())) {
                    showToast("请输入提现金额");

                    return;
                }

                if (TextUtils.isEmpty(tvName.getText())) {
                    showToast("请输入姓名");

                    return;
                }


                // If both boxes are checked, the card branch runs last and its account and kind
                // overwrite the Alipay ones.
                if (cbAliTag.isChecked()) {
                    if (TextUtils.isEmpty(tvAliNum.getText().toString())) {
                        showToast("请填写支付宝账号！");

                        return;
                    }

                    num = "支付宝：" + tvAliNum.getText().toString();
                    // 匹配支付宝提现
                    numSever = tvAliNum.getText().toString();
                    kind = 1;
                }

                if (cbCardTag.isChecked()) {
                    if (TextUtils.isEmpty(tvCardNum.getText().toString())) {
                        showToast("请填写银行卡账号！");

                        return;
                    }

                    num = "银行卡：" + tvCardNum.getText().toString();
                    numSever = tvCardNum.getText().toString();
                    kind = 2;
                }

                String str ="";
                // Net amount uses integer arithmetic and rounds the fee down. For example, 99 with
                // a 5% rate gives 99*5/100 = 4, so 95 is shown. Non-numeric input, or input
                // outside the int range, ends in the error toast.
                try {
                if(userInfoBean.getAppUser().getVipState()>1){
                    str = "扣除手续费后到账" + (Integer.parseInt(tvCashNum.getText().toString()) - (Integer.parseInt(tvCashNum.getText().toString()) * vipbili / 100));

                }else{
                    str = "扣除手续费后到账" + (Integer.parseInt(tvCashNum.getText().toString()) - (Integer.parseInt(tvCashNum.getText().toString()) * bili / 100));

                }
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");

                    return;
                }


                DialogUtils.getInstance(). showDialogType_cash(this, "姓名：" + tvName.getText().toString(),
                        str, num, new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch(view.getId()) {
                                    case R.id.btn_dialog_sure:

                                        // The request is sent before the dialog is dismissed; the
                                        // result appears later in its own dialog.
                                        cashToSever();

                                        tDialog.dismiss();
                                        break;

                                    case R.id.iv_dialog_close:

                                        tDialog.dismiss();
                                        break;

                                }
                            }
                        });
                break;
        }
    }

    private void cashToSever() {

        // Sign is the MD5 of name, user id, kind, account, amount and a literal 2, concatenated as
        // text in that order. Any change to the sent fields must keep this string in step.
        ApiRequest.addCash(Md5Util.md5(tvName.getText().toString() + userInfoBean.getAppUser().getId() + kind + numSever + tvCashNum.getText().toString() + 2), userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), numSever, kind + "", tvCashNum.getText().toString(), tvName.getText().toString(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        super.onSuccess(data);

                        if (data == null) {
                            return;
                        }

                        // Status 200 shows the fixed success text; any other status shows the
                        // server's message.
                        if (data.getStatus() == 200) {

                            DialogUtils.getInstance().showDialogOneButton(CashActivity.this, "提现成功，现金在3-7个工作日内到账", "知道了");
                        } else {

                            DialogUtils.getInstance().showDialogOneButton(CashActivity.this, data.getMsg(), "知道了");
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        ViewsUtils.showLog("cash error==>" + throwable.getMessage());

                    }
                });

    }

}
