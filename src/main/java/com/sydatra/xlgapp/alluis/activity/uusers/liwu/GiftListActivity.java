/*
 * Shows a gift box screen: a two-column grid of diamond packages under a header with the user's
 * diamond count, cash balance, discount text and links to the gift, sent-gift, income and cash-out
 * screens. Network callbacks from getDiamandData, getBalance and refreshData do not touch views
 * directly; they post their results to the handler, and the message code picks the update. An
 * RxBus subscription only raises a flag when a matching payment message arrives; onResume then
 * schedules the handler to add Constant.DIAMND_NUM to the cached count. initViews must run before
 * initEvents, because setHeaderData reads userInfoBean. Code that writes tv_diamand_num or tv_cash
 * needs setHeaderData to have run first, since that is where those header views are found.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.Diamand;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.rx.PayMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RunningTextView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderAndFooterWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物盒
 */
public class GiftListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //要充值的钻石
    private List<Diamand> listdata;
    /**
     * Wraps the grid adapter so the inflated header view sits above the diamond items.
     */
    private HeaderAndFooterWrapper adapter;
    private UserInfoBean userInfoBean;
    /**
     * Found in the inflated header rather than bound by ButterKnife, so it is null until
     * setHeaderData runs.
     */
    private RunningTextView tv_diamand_num;
    /**
     * Filled in asynchronously by the PriceUtils callback in setHeaderData, and null until that
     * callback fires.
     */
    private PriceBean priceBean;

    // 是否收到了钻石充值消息
    private boolean isChange = false;
    private boolean isFirst = false;
    TextView tv_cash;
    /**
     * Held so onDestroy can end the RxBus subscription made in setHeaderData.
     */
    private Disposable payDisposable;

    /**
     * Created on the thread that builds the activity, so messages posted from network callbacks
     * are handled there; case 1 fills the grid, case 2 adds recharged diamonds, and case 101
     * applies reloaded user info.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Replaces the field with the server list; a null list leaves the grid as it
                    // was.
                    listdata = (List<Diamand>) msg.obj;
                    if (listdata != null) {
                        ViewsUtils.showLog("diamand size==>" + listdata.size());
                        adapter.setDatas(listdata);
                    }
                    break;
                case 2:
                    ViewsUtils.showLog("chongqinale ");
                    // -1 means there is nothing to add. Otherwise the amount is added to the
                    // cached count, e.g. 120 held plus 60 recharged gives 180, which is shown,
                    // animated and saved.
                    if (Constant.DIAMND_NUM != -1) {
                        int mdiatc = userInfoBean.getAppUser().getDiamondNum();
                        mdiatc = mdiatc + Constant.DIAMND_NUM;
                        tv_diamand_num.setText("" + mdiatc);
                        tv_diamand_num.playNumber(mdiatc);
                        // Writing the sum back to the cached user means a later case 2 starts from
                        // 180, not from the old 120.
                        userInfoBean.getAppUser().setDiamondNum(mdiatc);
                        SharePrefenceUtils.saveUserInfo(GiftListActivity.this, userInfoBean);
                    }
                    break;
                case 101:
                    if (msg.obj != null) {
                        // Unlike case 2, nothing is added here; the server's count is shown as is
                        // and becomes the shared user info.
                        MineInfoBean obj = (MineInfoBean) msg.obj;
                        tv_diamand_num.setText("" + obj.getAppUser().getDiamondNum());
                        UserUtil.getInstance().setMyUserInfo(obj);
                    }
                    break;
            }

        }
    };

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("礼物盒");
        tvRight.setText("客服");
        listdata = new ArrayList<>();
        // setHeaderData reads this user during initEvents, so it must be set here first.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before scheduling, so a later resume without a new payment does not
        // add the same diamonds again.
        if (isChange) {
            isChange = false;
            handler.sendEmptyMessageDelayed(2, 200);
        }
        // The cash balance is fetched again on every resume, with or without a payment.
        getBalance();
    }

    @Override
    protected void initEvents() {
        adapter = new HeaderAndFooterWrapper(this);
        // Two columns for the diamond items. The header is added to the wrapper, not laid out by
        // the grid.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setAdapter(adapter);

        // Inflated against the RecyclerView for its layout params but not attached, because the
        // wrapper adds it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.gits_top_layout, recyclerview, false);
        setHeaderData(view);
        adapter.addHeaderView(view);
        // Requested only after the adapter exists, because handler case 1 calls adapter.setDatas.
        getDiamandData();
    }

    private void setHeaderData(View view) {
        if (view == null) return;
        //顶部信息
        tv_diamand_num = view.findViewById(R.id.tv_diamond_num);
        tv_diamand_num.setFormat("0");
        tv_cash = view.findViewById(R.id.tv_my_balance);
        TextView tv_min_cash_num = view.findViewById(R.id.tv_min_cash_num);
        TextView tv_gift_phone = view.findViewById(R.id.tv_gift_phone);
        TextView tv_discount_txt = view.findViewById(R.id.tv_discount_txt);
        TextView tv_discount_time = view.findViewById(R.id.tv_discount_time);
        TextView btn_cash = view.findViewById(R.id.btn_cash);
        TextView tv_my_gift = view.findViewById(R.id.tv_my_gift);
        TextView tv_send_gift = view.findViewById(R.id.tv_send_gift);
        TextView tv_income = view.findViewById(R.id.tv_income);

        //sex 为 1 时隐藏礼物收入和提现区域
        LinearLayout ll_gift_income = view.findViewById(R.id.ll_gift_income);
        RelativeLayout rl_cash_layout = view.findViewById(R.id.rl_cash_layout);
        if (userInfoBean.getAppUser().getSex() == 1) {
            ll_gift_income.setVisibility(View.GONE);
            rl_cash_layout.setVisibility(View.GONE);
        }
        tv_my_gift.setOnClickListener(v -> {
            // Request code 20 is the one onActivityResult checks for an exchange result.
            startActivityForResult(new Intent(GiftListActivity.this, MygiftListActivity.class), 20);
        });
        tv_send_gift.setOnClickListener(v -> {
            startNewActivity(SendGiftListActivity.class);
        });
        tv_income.setOnClickListener(v -> {
            startNewActivity(IncomDetailsActivity.class);
        });

        btn_cash.setOnClickListener(v -> {
            startNewActivity(CashActivity.class);
        });

        // Shows the cached count at once; case 2 or case 101 later replaces it.
        tv_diamand_num.setText(ViewsUtils.notNull("" + userInfoBean.getAppUser().getDiamondNum()));
        tv_gift_phone.setText("客服电话：" + SharePrefenceUtils.getString(this, "CUSTROME_PHONE"));

        // The discount line stays empty until the price data arrives, because it is written in the
        // callback.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), priceBean -> {
            this.priceBean = priceBean;
            tv_discount_txt.setText("钻石：每个钻石约等于" + PriceUtils.getDiamandCashR(priceBean.getGlobalScale()) + "人民币，钻石可用于送礼物或兑换相应价格的会员。");
        });

        // Casts every bus event to RxMsg, keeps only PayMsg payloads whose type is "2", and sets
        // isChange for each one. The diamond count itself changes later, in onResume.
        payDisposable = RxBus.getInstance().toObservable().map(new Function<Object, RxMsg>() {
            @Override
            public RxMsg apply(@NonNull Object o) throws Exception {
                return (RxMsg) o;
            }
        }).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(@NonNull RxMsg rxMsg) throws Exception {
                // The instanceof check also rejects a null payload before the type is compared.
                return rxMsg.getT() instanceof PayMsg && "2".equals(((PayMsg) rxMsg.getT()).getType());
            }
        }).map(new Function<RxMsg, PayMsg>() {
            @Override
            public PayMsg apply(@NonNull RxMsg rxMsg) throws Exception {
                return (PayMsg) rxMsg.getT();
            }
        }).subscribe(new Consumer<PayMsg>() {
            @Override
            public void accept(PayMsg payMsg) throws Exception {
                ViewsUtils.showLog("充值==》", getClass().getSimpleName() + " payMsg：");
                isChange = true;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the gift screen finishes without a result intent, and then nothing is
        // reloaded.
        if (requestCode == 20 && data != null) {
            int isDuihuan = data.getIntExtra("isDuihuan", 0);
            // The extra defaults to 0 when it is absent; only 1 reloads the user info through
            // refreshData.
            if (isDuihuan == 1) {
                refreshData();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewsUtils.call(this);
                break;
        }
    }

    private void getDiamandData() {
        ViewsUtils.showprogress(this);
        ApiRequest.getDiamand(new ApiCallBack<BaseEntity1<List<Diamand>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<Diamand>> datas) {
                super.onSuccess(datas);
                // tvTab is cleared by the binding's unbind, so null means the bound views are gone
                // and the result is dropped.
                if (tvTab == null) return;
                if (datas.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = datas.getData();
                    msg.what = 1;
                    // The list is applied by handler case 1, not in this callback.
                    handler.sendMessage(msg);
                } else {
                    showToast("" + datas.getMsg());
                }
            }
        });
    }

    //获取可以提现的现金额
    private void getBalance() {
        ViewsUtils.showprogress(this);
        // The sign is the MD5 of the user id; the token and the plain id are sent alongside it.
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),userInfoBean.getAppUser().getId(),new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<PriceBean> datas) {
                super.onSuccess(datas);
                if (tvTab == null) return;
                if (datas.getStatus() == 200) {
                    PriceBean data = datas.getData();
                    // A missing body or missing money field shows a balance of 0 instead of the
                    // word null.
                    if (data!=null&&data.getMoney()!=null) {
                        ViewsUtils.showLog("我的余额==>"+data.getMoney());
                        tv_cash.setText("现金余额：" + data.getMoney());
                    } else {
                        tv_cash.setText("现金余额：0");
                    }

                } else {
                    showToast("" + datas.getMsg());
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gifts;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the bus from setting the flag on an activity that has been destroyed.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Builds the sign, token and user id model that the user info request needs; getBalance passes
     * the same three values as separate arguments.
     */
    private BaseModel getModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        return baseModel;
    }

    private void refreshData() {
        // Reloads the user info after an exchange. A 200 result goes to handler case 101 after 200
        // ms, and any other status shows the server message.
        ApiRequest.getMyInfo(getModel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getMyInfoerror==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tvTab == null) return;
                BaseEntity1 myInfoBeanBaseEntity = (BaseEntity1) o;
                if (myInfoBeanBaseEntity != null && myInfoBeanBaseEntity.getStatus() == 200) {
                    Message msgg = new Message();
                    msgg.obj = myInfoBeanBaseEntity.getData();
                    msgg.what = 101;
                    handler.sendMessageDelayed(msgg, 200);
                } else {

                    ViewsUtils.showLog("msg===>" + myInfoBeanBaseEntity.getMsg() + "code==>" + myInfoBeanBaseEntity.getStatus());
                    Utils.showToast(GiftListActivity.this, "" + myInfoBeanBaseEntity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog and ends any refresh or load-more animation,
                // whatever the outcome. The null check covers views that have already been
                // cleared.
                ViewsUtils.dismissdialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }
}
