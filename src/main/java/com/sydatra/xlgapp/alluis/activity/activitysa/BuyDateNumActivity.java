/*
 * Shows the user's current count of an item as an animated number in a list header, with a price
 * list from the server below it. initEvents reads the stored count from SharedPreferences, builds
 * the adapter and header, requests prices and subscribes to RxBus for payment messages. The
 * network callback hands the response to the main-thread handler as message 100, which fills the
 * list and the free-per-day text. A payment message of type "12" only sets isChange; on the next
 * onResume, message 101 replays the counter as the stored count plus Constant.DATE_NUM.
 * Pull-to-refresh repeats the same price request.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.HelloNumBean;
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
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.DateNumAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BuyDateNumActivity extends BaseActivity {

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
    private PriceBean priceBean;
    private HelloNumBean listdata;
    private DateNumAdapter adapter;
    private RunningTextView tv_hello_num;
    private TextView tv_zengsong_num;
    private UserInfoBean userInfoBean;
    /**
     * Read once in initEvents and never updated, so every payment animation adds Constant.DATE_NUM
     * to this same base.
     */
    private int oldNum = 0;//原始数量
    /**
     * Set by the RxBus subscriber and cleared in onResume, so the counter replays only once per
     * received payment.
     */
    private boolean isChange = false;
    /**
     * Held so onDestroy can end the RxBus subscription.
     */
    private Disposable payDisposable;


    @Override
    protected void initViews() {
        tvRight.setText("客服");
        tvTab.setText("活动钥匙");
        // Re-runs the same request; the spinner is stopped in the callback's onComplete.
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            getServerHelloPrice();
        });
        // The full list arrives in one response, so there is nothing more to load.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * A Handler built with no Looper uses the looper of the thread creating the activity, so both
     * messages update views on the main thread. Message 100 carries a HelloNumBean; message 101
     * carries nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    listdata = (HelloNumBean) msg.obj;
                    // Data can be null even with status 200; the list and text then keep their
                    // previous values.
                    if (listdata != null) {
                        adapter.setDatas(listdata.getList());
                        tv_zengsong_num.setText("会员每天赠送" + listdata.getFree() + "把");
                    }
                    break;
                case 101:
                    ViewsUtils.showLog("chongqinale ");
                    // A DATE_NUM of -1 skips the animation. For example, with oldNum 3 and
                    // DATE_NUM 5 the counter rolls to 8.
                    if (Constant.DATE_NUM!=-1){
                        int num = oldNum + Constant.DATE_NUM;
                        tv_hello_num.playNumber(num);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isChange) {
            // The 200 ms delay puts the animation after the activity has resumed rather than
            // during the call.
            handler.sendEmptyMessageDelayed(101, 200);
            isChange = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (payDisposable != null) {
            // Stops the subscriber, which captures this activity, from receiving further messages
            // after destroy.
            payDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initEvents() {
        // Must be set before setHeaderData and getbsMode, which both dereference it.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        adapter = new DateNumAdapter(this);
        // Read before setHeaderData, because the header plays this value straight away.
        oldNum = SharePrefenceUtils.getInt(this, "SP_CALLDATE_NUM", 0);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Passing the RecyclerView as parent with attachToRoot false gives the header correct
        // layout params, while the adapter adds the view itself.
        View topContentView = LayoutInflater.from(this).inflate(R.layout.buy_date_num_toplayout, recyclerview, false);
        setHeaderData(topContentView);
        adapter.addHeaderView(topContentView);
        getServerHelloPrice();

        // Casts each bus event to RxMsg, keeps only PayMsg payloads whose type is "12", and
        // unwraps them to PayMsg.
        payDisposable = RxBus.getInstance().toObservable().map(o -> ((RxMsg) o)).filter(rxMsg -> rxMsg.getT() instanceof PayMsg).filter(rxMsg -> {
            PayMsg payMsg = (PayMsg) rxMsg.getT();
            return "12".equals(payMsg.getType());
        }).map(rxMsg -> (PayMsg) rxMsg.getT()).subscribe(new Consumer<PayMsg>() {
            @Override
            public void accept(PayMsg payMsg) throws Exception {
                ViewsUtils.showLog("充值==》", getClass().getSimpleName() + " payMsg：");
                // Only records the change; the visible update waits for onResume.
                isChange = true;
            }
        });

    }

    private void setHeaderData(View inflate) {
        tv_hello_num = inflate.findViewById(R.id.tv_hell_num);
        tv_zengsong_num = inflate.findViewById(R.id.tv_zengsong_num);
        // Whole-number format and 60 frames for each roll; the first play shows the stored count.
        tv_hello_num.setFormat("0");
        tv_hello_num.setFrames(60);
        tv_hello_num.playNumber(oldNum);

        TextView tv_hello_vip = inflate.findViewById(R.id.tv_hello_vip);
        // Only a VIP state above 1 shows the VIP text; otherwise the label is removed from layout.
        if (userInfoBean.getAppUser().getVipState() > 1) {
            tv_hello_vip.setText(UserUtil.getInstance().getVipStr());
        } else {
            tv_hello_vip.setVisibility(View.GONE);
        }
    }

    private void getServerHelloPrice() {

        ApiRequest.getdatePrice(getbsMode(), new ApiCallBack<BaseEntity1<HelloNumBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("hello_price_error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    // Null-checked in case the bound views were cleared before the request
                    // finished.
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<HelloNumBean> beanBaseEntity1) {
                super.onSuccess(beanBaseEntity1);
                if (beanBaseEntity1 != null) {
                    // Only status 200 reaches the handler; other statuses and a null body change
                    // nothing on screen.
                    if (beanBaseEntity1.getStatus() == 200) {

                        Message message = new Message();
                        message.what = 100;
                        message.obj = beanBaseEntity1.getData();
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private BaseModel getbsMode() {
        BaseModel model = new BaseModel();
        model.setId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        // The sign is the MD5 of the user id alone.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buydatenum;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The right-hand text delegates to ViewsUtils.call.
                ViewsUtils.call(this);
                break;
        }
    }
}
