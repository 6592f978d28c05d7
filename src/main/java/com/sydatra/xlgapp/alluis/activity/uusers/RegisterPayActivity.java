/*
 * Shows the registration fee screen: it loads the price, connects to the RongCloud IM service and
 * reports to the server, and listens on RxBus for two events. A private-chat message refresh
 * stores the sender's ID and posts message 10 to the handler, which shows an unread badge and
 * starts the pay-screen animation; tapping any of the contact views posts message 11 to stop it
 * and opens either a chat with that sender or the pay-help page. The pay button opens a payment
 * dialog tagged "8", and a PayMsg of type "8" on RxBus marks the user as paid, saves the profile
 * and switches to MainActivity.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.emodels.rx.PayMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.MessageRefreshMsg;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.pay.PayHelpActivity;
import com.sydatra.xlgapp.utils.AnimaUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 付款
 */
public class RegisterPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_zi)
    ImageView ivTopZi;
    @BindView(R.id.iv_bg_tag)
    ImageView ivBgTag;
    @BindView(R.id.tv_tab)
    TextView tvTitletag;
    @BindView(R.id.iv_waiquan)
    ImageView ivWaiquan;
    @BindView(R.id.iv_neiquan)
    ImageView ivNeiquan;
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    @BindView(R.id.tv_lianxi_women)
    TextView tvLianxiWomen;
    @BindView(R.id.tv_omit)
    TextView tvOmit;
    @BindView(R.id.tv_price_register)
    TextView tvPriceRegister;
    @BindView(R.id.btn_pay)
    LinearLayout btnPay;
    @BindView(R.id.tv_why_pay)
    TextView tvWhyPay;
    @BindView(R.id.iv_image_bg)
    ImageView iv_image_bg;
    @BindView(R.id.iv_zi_pay)
    ImageView iv_zi_pay;
    private UserInfoBean userInfoBean;
    /**
     * Target ID of the last private conversation that produced a message refresh; stays empty
     * until one arrives, which decides whether contact taps open the chat or the help page.
     */
    private String tartid;
    /**
     * Created on the first start and reused after that; a cancelled set is started again instead
     * of being rebuilt.
     */
    private AnimatorSet animationSet = null;
    /**
     * 1 means the animation may be started, 2 means it is already running; message 10 moves it to
     * 2 and message 11 back to 1.
     */
    private int isStartAnmor = 1;
    /**
     * Stays 0 until the price callback arrives, so a pay tap before then passes "0" to the dialog.
     */
    private int register_price;//注册费用
    /**
     * Holds the message-refresh subscription so it can be dropped in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared before the base teardown so no refresh event reaches this screen's views while
        // it is being destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        //获取价格
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean priceBean) {
                //为空说明界面关闭了
                if (tvTitletag == null) return;
                tvPriceRegister.setText(Utils.setPrice(priceBean.getRegisterMoney()) + "元成为永久优质用户");
                register_price = priceBean.getRegisterMoney();
            }
        });

        //连接融云
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //发送消息
                sendMessge();
            }
        });
        //监听融云未读消息
        disposables.add(RxBus.getInstance().toObservable()
                .map(new Function<Object, RxMsg>() {
                    @Override
                    public RxMsg apply(Object o) throws Exception {
                        return (RxMsg) o;
                    }
                })
                .filter(xMsg -> {
                    if (xMsg.getT() instanceof MessageRefreshMsg) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map(xMsg -> (MessageRefreshMsg) xMsg.getT())
                .subscribe(messageRefreshMsg -> {
                    // Returns early once the screen's views have been cleared.
                    if (tvLianxiWomen == null) return;
                    // Only private conversations update the target and trigger the handler; group
                    // or system messages are ignored.
                    if (messageRefreshMsg.getMessage().getConversationType() == Conversation.ConversationType.PRIVATE) {
                        tartid = messageRefreshMsg.getMessage().getTargetId();
                        handler.sendEmptyMessage(10);
                    }
                }));

    }

    @Override
    public void onBackPressed() {
        // If the login selection screen is still alive this one just closes; otherwise that screen
        // is started first so it is what remains.
        if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
            finish();
        } else {
            startNewActivity(LoginSelecteActivity.class);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * 消息发送
     */
    private void sendMessge() {
        // Does nothing without user info; the sign is the MD5 of the user ID and is sent with the
        // ID and token.
        if (userInfoBean != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            baseModel.setUserId(userInfoBean.getAppUser().getId());
            baseModel.setToken(userInfoBean.getAppUser().getToken());
            ApiRequest.getmessageToServer(baseModel, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onSuccess(BaseEntity1 baseEntity) {
                    super.onSuccess(baseEntity);
                    // Both outcomes are only logged; nothing on screen changes.
                    if (baseEntity.getStatus() == 200) {
                        ViewsUtils.showLog("请求成功");
                    } else {
                        ViewsUtils.showLog(baseEntity.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ViewsUtils.showLog("getmssagereorr==>" + e.getMessage());
                }
            });
        }
    }


    /**
     * Runs on the main thread, so both cases can change views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    //有未读消息
                    RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, tartid, new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            // Zero unread leaves the badge as it was; 5 shows "5", and anything
                            // above 99, e.g. 150, shows "...".
                            if (integer.intValue() < 1) {
                                return;
                            }
                            tvOmit.setVisibility(View.VISIBLE);
                            if (integer.intValue() > 99) {
                                tvOmit.setText("...");
                            } else {
                                tvOmit.setText("" + integer);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    // Guards against starting the same animation twice when several refreshes
                    // arrive in a row.
                    if (isStartAnmor == 1) {
                        if (animationSet == null) {
                            animationSet = AnimaUtils.setAnnimorPay(ivWaiquan, ivNeiquan, ivShou, tvOmit);
                        } else {
                            animationSet.start();
                        }
                        isStartAnmor = 2;
                    }

                    break;
                case 11:
                    //停止动画
                    if (animationSet != null) {
                        tvOmit.setVisibility(View.GONE);
                        animationSet.cancel();
                        isStartAnmor = 1;
                        clearAnimor();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initEvents() {
        // Background images load only when a global config exists; without one the layout's own
        // images stay.
        if (Global.getGlobalConfig() != null) {
            LoadImage.getInstance().load_s(this, iv_image_bg, Global.getGlobalConfig().getRegBgImg());
            LoadImage.getInstance().load_s(this, iv_zi_pay, Global.getGlobalConfig().getRegBgImgStr());
        }

        //监听支付的结果
        RxBus.getInstance().toObservable()
                .map(new Function<Object, RxMsg>() {
                    @Override
                    public RxMsg apply(Object o) throws Exception {
                        return (RxMsg) o;
                    }
                })
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg xMsg) throws Exception {
                        // Keeps only PayMsg events of type "8", the same type passed to the
                        // payment dialog from the pay button.
                        if (xMsg.getT() instanceof PayMsg && "8".equals(((PayMsg) xMsg.getT()).getType())) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .map(new Function<RxMsg, PayMsg>() {
                    @Override
                    public PayMsg apply(RxMsg xMsg) throws Exception {
                        return (PayMsg) xMsg.getT();
                    }
                })
                .subscribe(new Consumer<PayMsg>() {
                    @Override
                    public void accept(PayMsg payMsg) throws Exception {
                        showToast("支付成功");
                        // Without a user the payment cannot be recorded, so the user is told to
                        // log in again and the screen closes.
                        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
                            showToast("请重新登录");
                            finish();
                            return;
                        }
                        Intent intent = new Intent(RegisterPayActivity.this, MainActivity.class);
                        intent.putExtra("sex", "1");
                        // The paid flag is set on the cached user and saved to preferences before
                        // MainActivity opens, so the next screen sees the user as paid.
                        userInfoBean.getAppUser().setRegisterPay(1);
                        SharePrefenceUtils.saveUserInfo(RegisterPayActivity.this, userInfoBean);
                        startActivity(intent);
                        finish();
                    }
                });


    }

    @OnClick({R.id.iv_back, R.id.iv_waiquan, R.id.iv_neiquan, R.id.iv_shou, R.id.tv_omit, R.id.tv_lianxi_women, R.id.btn_pay, R.id.tv_why_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Passes the type "8", the fee as a string and the dialog texts; the result comes
                // back through the PayMsg subscription in initEvents.
                DialogUtils.getInstance().showDialogType4_2(this, "8", "0", register_price + "", "高端用户", "筛选优质用户", "0");
                break;
            case R.id.tv_why_pay:
                DialogUtils.getInstance().showDialogOneButton(this, getString(R.string.why_pay), "知道了");
                break;
            case R.id.iv_back:
                // Unlike the system back handling, this branch starts the login selection screen
                // without finishing this one.
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    finish();
                } else {
                    startNewActivity(LoginSelecteActivity.class);
                }
                break;
            case R.id.iv_waiquan:
            case R.id.iv_neiquan:
            case R.id.iv_shou:
            case R.id.tv_omit:
            case R.id.tv_lianxi_women:
                // Message 11 stops the badge animation before leaving the screen.
                handler.sendEmptyMessage(11);
                // With no conversation seen yet there is no one to chat with, so the help page
                // opens instead.
                if (TextUtils.isEmpty(tartid)) {
                    startNewActivity(PayHelpActivity.class);
                    return;
                }
                UserInfo us = new UserInfo(tartid, "官方客服", Uri.parse("https://service-avatar.example/kefu20200322.jpg"));
                // The provider answers only for the stored target ID and returns null for every
                // other user, so the chat shows the support name and avatar for that one contact.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        return tartid.equals(s) ? us : null;
                    }
                }, true);
                // Refreshing the cache puts the new name and avatar in place before the chat
                // opens.
                RongIM.getInstance().refreshUserInfoCache(us);
                ChartNewActivity.jump(this, tartid, "官方客服", "1", "");
                break;
        }
    }

    //清除所有动画
    private void clearAnimor() {
        // Clears any view animation still attached to the badge and the three animated images.
        tvOmit.clearAnimation();
        ivShou.clearAnimation();
        ivWaiquan.clearAnimation();
        ivNeiquan.clearAnimation();
    }
}
