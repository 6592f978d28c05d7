/*
 * Shows how many greeting attempts the user has left and lists the purchasable packages fetched
 * from the server. initEvents reads the cached count and builds the list header, then requests the
 * price list. The response reaches the list through handler message 100. A payment event on RxBus
 * whose type is "11" only sets isChange. The next onResume then posts message 101, which animates
 * the header count up by Constant.HELLO_NUM. Pull-to-refresh repeats the price request, and the
 * request's onComplete ends the refresh animation.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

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
import com.sydatra.xlgapp.xadapters.HelloNumAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BuySayHelloNumActivity extends BaseActivity {

    /**
     * Receives the package list in handler message 100. setHeaderData attaches the count header to
     * it.
     */
    private HelloNumAdapter adapter;
    /**
     * Last package list delivered by message 100; replaced on every successful fetch.
     */
    private List<HelloNumBean.ListBean> listdata;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private UserInfoBean userInfoBean;
    /**
     * Animated count in the list header. It is only assigned in setHeaderData, so message 101
     * depends on initEvents having run.
     */
    private RunningTextView tv_hello_num;
    private PriceBean priceBean;

    /**
     * Count cached under "SP_SAYHELLO_NUM", defaulting to 0. It is read once in initEvents and is
     * the base for both the first animation and the post-payment one.
     */
    private int oldNum =0;
    /**
     * Set by the RxBus payment subscriber and consumed (reset) by the next onResume, so one
     * payment triggers one count update.
     */
    private boolean isChange = false;
    /**
     * Payment subscription created in initEvents; disposed in onDestroy so the bus stops calling
     * back into a finished activity.
     */
    private Disposable payDisposable;

    @Override
    protected void initViews() {
        tvRight.setText("客服");

        tvTab.setText("打招呼次数");
        // Refresh re-requests the package list; finishRefresh runs in the request's onComplete.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getServerHelloPrice();

        });

        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isChange) {
            // The 200 ms delay posts the count animation after the screen is back in the
            // foreground rather than during resume itself.
            handler.sendEmptyMessageDelayed(101, 200);
            isChange = false;
        }

    }

    @Override
    protected void onDestroy() {
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buysayhellonum;
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();

        adapter = new HelloNumAdapter(this);

        // Must be read before setHeaderData below, which animates from this value.
        oldNum = SharePrefenceUtils.getInt(this, "SP_SAYHELLO_NUM",0);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View view =LayoutInflater.from(this).inflate(R.layout.buy_hello_num_toplayout,recyclerview,false);
        setHeaderData(view);
        adapter.addHeaderView(view);

        getServerHelloPrice();

        // Casts every bus object to RxMsg, keeps only PayMsg payloads of type "11", unwraps the
        // PayMsg and just flags isChange; the UI update waits for onResume.
        payDisposable = RxBus.getInstance().toObservable().map(obj -> (RxMsg) obj).filter(obj -> (obj.getT() instanceof PayMsg && "11".equals(((PayMsg) obj.getT()).getType()))).map(rxMsg -> (PayMsg) rxMsg.getT()).subscribe(new Consumer<PayMsg>() {
            @Override
            public void accept(PayMsg payMsg) throws Exception {
               ViewsUtils.showLog("充值==》", getClass().getSimpleName() + " payMsg：");
                isChange = true;
            }
        });

    }

    private void setHeaderData(View view) {
        tv_hello_num = (RunningTextView) view.findViewById(R.id.tv_hell_num);
        // VIP state above 1 shows fixed text instead of an animated number; otherwise the count
        // animates from 0 to oldNum over 60 frames with no decimals.
        if(userInfoBean.getAppUser().getVipState() > 1){
            tv_hello_num.setText("无限");
        }else{
            tv_hello_num.setFormat("0");
            tv_hello_num.setFrames(60);
            tv_hello_num.playNumber(oldNum);
        }

        TextView tvHelloVip = (TextView) view.findViewById(R.id.tv_hello_vip);
        if(userInfoBean.getAppUser().getVipState() > 1){
            tvHelloVip.setText(UserUtil.getInstance().getVipStr());
        }else{
            tvHelloVip.setVisibility(View.GONE);
        }

    }

    private void getServerHelloPrice() {
        ApiRequest.gethelloPrice(getbsMode(), new ApiCallBack<BaseEntity1<HelloNumBean>>() {
            @Override
            public void onSuccess(BaseEntity1<HelloNumBean> data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }

                // Only status 200 forwards the list; other statuses leave the current list
                // untouched, and onComplete still stops the refresh.
                if (data.getStatus() == 200) {
                    Message message = new Message();
                    message.what = 100;
                    message.obj = data.getData().getList();
                    ViewsUtils.showLog("data==>"+ data.getData().toString());
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ViewsUtils.showLog("hello_price_error==>"+ throwable.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });

    }

    /**
     * Builds the request body from the stored user: id, token and a sign that is the MD5 of the
     * id.
     */
    private BaseModel getbsMode() {
        BaseModel bsMode = new BaseModel();
        bsMode.setId(userInfoBean.getAppUser().getId());
        bsMode.setToken(userInfoBean.getAppUser().getToken());

        bsMode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return bsMode;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 100:
                    listdata = (List<HelloNumBean.ListBean>) msg.obj;
                    if (listdata != null) {
                        ViewsUtils.showLog("diamand size==>" + listdata.size());

                        adapter.setDatas(listdata);

                    }

                    break;

                case 101:
                    ViewsUtils.showLog("chongqinale ");
                    // HELLO_NUM of -1 skips the update. Otherwise, for example, oldNum 5 and
                    // HELLO_NUM 10 animate the header to 15; oldNum itself is not changed.
                    if (Constant.HELLO_NUM != -1) {
                        int selldiamands = oldNum + Constant.HELLO_NUM;
                        tv_hello_num.playNumber(selldiamands);
                    }

                    break;
            }
        }
    };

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
}
