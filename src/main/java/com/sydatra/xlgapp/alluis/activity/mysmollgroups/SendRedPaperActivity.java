/*
 * Collects a diamond total, a packet count and a message, checks them against the cached user's
 * balance, and asks the server to create a group red packet. The balance that is shown and checked
 * comes from UserUtil and is reloaded in every onResume, so it reflects any change made while
 * another screen was on top. On a 200 reply with data, the screen stores the returned id, lowers
 * and saves the local balance, and closes with RESULT_OK. Any other reply shows a toast and keeps
 * the form open.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.RedPaperModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 发群红包：钻石总数、红包个数和留言，sendRedpaper 成功后把红包 id 和留言存入
 * LAMS_REDPAPER_ID / LAMS_REDPAPER_DESC 并置 isRedPaper=1，回到群聊页（或聊天大厅）时由它发出红包消息。
 * 入参 "targetid"：群 id。
 */
public class SendRedPaperActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_diamond_num)
    EditText etDiamondNum;
    @BindView(R.id.et_redpaper_num)
    EditText etRedpaperNum;
    @BindView(R.id.et_redpaper_desc)
    EditText etRedpaperDesc;
    @BindView(R.id.tv_my_diamond)
    TextView tvMyDiamond;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Group id from the "targetid" extra. When it is empty, checkAndSend returns without any
     * message.
     */
    private String targetId;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_redpaper;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("发红包");
        targetId = getIntent().getStringExtra("targetid");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once. A null user leaves the balance label unchanged
        // and blocks sending.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean != null) {
            tvMyDiamond.setText("钻石余额：" + userInfoBean.getAppUser().getDiamondNum());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                checkAndSend();
                break;
        }
    }

    /**
     * Returns 0 for empty text, non-numeric text or a value beyond int range, so the positivity
     * checks in checkAndSend catch all three cases. For example, " 5 " parses to 5 and "abc" gives
     * 0.
     */
    private int getNumber(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: total, count, at least one
     * diamond per packet, then balance. For example, price 10 with num 12 fails the per-packet
     * rule. Price 10 with num 3 and a balance of 8 opens the recharge dialog, whose confirm button
     * starts GiftListActivity.
     */
    private void checkAndSend() {
        if (userInfoBean == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        int price = getNumber(etDiamondNum);
        int num = getNumber(etRedpaperNum);
        if (price <= 0) {
            showToast("请输入钻石数");
            return;
        }
        if (num <= 0) {
            showToast("请输入红包个数");
            return;
        }
        if (num > price) {
            showToast("每个红包至少1钻石哦");
            return;
        }
        if (price > userInfoBean.getAppUser().getDiamondNum()) {
            ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "您的钻石余额不足，是否去充值？", "取消", "去充值", null,
                    v -> startNewActivity(GiftListActivity.class));
            return;
        }
        // An empty message falls back to the default greeting, and that greeting is also the text
        // stored after success.
        String desc = TextUtils.isEmpty(etRedpaperDesc.getText()) ? "恭喜发财，大吉大利" : etRedpaperDesc.getText().toString();
        sendRedPaper(price, num, desc);
    }

    private void sendRedPaper(int price, int num, String desc) {
        ViewsUtils.showprogress(this, "正在发红包...");
        RedPaperModle modle = new RedPaperModle();
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        modle.setGroupId(targetId);
        modle.setPrice(String.valueOf(price));
        modle.setNum(String.valueOf(num));
        modle.setContent(desc);
        modle.setType(String.valueOf(Constant.redPaperType));
        // targetId is a String, so + concatenates. User id "12" and group "345" are signed as md5
        // of "12345".
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targetId));
        ApiRequest.sendRedpaper(modle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // tvTab is nulled when the view binding is unbound, so a reply arriving after
                // teardown is dropped here.
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200 && baseEntity1.getData() != null) {
                    Object data = baseEntity1.getData();
                    // The id may be parsed as a number. longValue keeps a Double such as 1234.0
                    // from becoming "1234.0", so it yields "1234". Any other type uses toString.
                    String redPaperId = data instanceof Number ? String.valueOf(((Number) data).longValue()) : data.toString();
                    SharePrefenceUtils.putString(SendRedPaperActivity.this, Constant.REDPAPER_ID_SP, redPaperId);
                    SharePrefenceUtils.putString(SendRedPaperActivity.this, Constant.REDPAPER_DESC_SP, desc);
                    SharePrefenceUtils.putInt(SendRedPaperActivity.this, "isRedPaper", 1);
                    // The balance is lowered locally by price and saved, so later checks use the
                    // new figure without fetching the user again.
                    userInfoBean.getAppUser().setDiamondNum(userInfoBean.getAppUser().getDiamondNum() - price);
                    SharePrefenceUtils.saveUserInfo(SendRedPaperActivity.this, userInfoBean);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(baseEntity1 == null ? "发送失败" : "" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog that sendRedPaper opened, once the call completes.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
