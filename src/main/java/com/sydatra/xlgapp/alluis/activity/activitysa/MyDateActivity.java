/*
 * Shows the current user's activities in two tabs that share one list and one refresh layout. Tab
 * 1 lists those the user published and tab 2 those they signed up for, each with its own adapter
 * that switchPage swaps into the RecyclerView. pageType and pageNum are the shared state. Every
 * fetch goes through getData, which picks the endpoint and sign by tab and captures the tab and
 * page so that a late reply for a tab no longer shown is dropped. The first load comes from
 * onResume, which runs after initEvents has attached tab 1's adapter.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xadapters.MyDate1ListAdapter;
import com.sydatra.xlgapp.xadapters.MyDate2ListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动：“我发布的”（点开看报名情况）和“我报名的”（点开看报名详情）两页。
 */
public class MyDateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_date_tab1)
    TextView tvDateTab1;
    @BindView(R.id.tv_date_tab2)
    TextView tvDateTab2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * 1 我发布的，2 我报名的
     */
    private int pageType = 1;
    /**
     * One-based page of the current tab; reset to 1 on each tab switch, refresh, retry and resume.
     */
    private int pageNum = 1;
    /**
     * Both adapters live as long as the screen, so each keeps its rows while the other tab is
     * shown until its page one is fetched again.
     */
    private MyDate2ListAdapter fabuAdapter;
    private MyDate1ListAdapter baomingAdapter;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_date;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("我的活动");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Adapters are only created here; switchPage is what attaches one to the list.
        fabuAdapter = new MyDate2ListAdapter(new ArrayList<>());
        baomingAdapter = new MyDate1ListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before fetching so getData sends the next page of whichever tab is
                // active.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void initEvents() {
        // Only marks tab 1 and attaches its adapter; no request is sent here, because onResume
        // follows and loads page one.
        switchPage(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从详情返回时状态可能已变
        pageNum = 1;
        getData();
    }

    /**
     * Updates the visible tab only: sets pageType, gives the chosen tab the first colour and the
     * other the second, swaps the adapter and hides the no-data view. Callers reset pageNum and
     * fetch.
     */
    private void switchPage(int type) {
        pageType = type;
        tvDateTab1.setTextColor(Color.parseColor(type == 1 ? "#FF6B81" : "#333333"));
        tvDateTab2.setTextColor(Color.parseColor(type == 2 ? "#FF6B81" : "#333333"));
        recyclerView.setAdapter(type == 1 ? fabuAdapter : baomingAdapter);
        llNodata.setVisibility(View.GONE);
    }

    private void getData() {
        BaseModel baseModel = new BaseModel();
        String uid = userInfoBean.getAppUser().getId();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(uid);
        baseModel.setPage(pageNum + "");
        baseModel.setPageSize("10");
        // Captured at send time so the callback works on the tab and page this request was for,
        // even if the user has since switched tabs or loaded more.
        final int type = pageType;
        final int page = pageNum;
        ApiCallBack<BaseEntity1<List<ActivityBean>>> callBack = new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<ActivityBean>> result) {
                super.onSuccess(result);
                // Drops replies that arrive after unbind and replies for a tab that is no longer
                // active. Tapping tab 2 before tab 1's reply arrives makes that reply fail the
                // type != pageType check.
                if (tvTab == null || type != pageType) {
                    return;
                }
                if (result.getStatus() != 200) {
                    showToast(result.getMsg());
                    return;
                }
                List<ActivityBean> list = result.getData();
                if (list != null && list.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    // Uses the captured page, not pageNum, to choose between replacing and
                    // appending.
                    if (page == 1) {
                        if (type == 1) fabuAdapter.setData(list);
                        else baomingAdapter.setData(list);
                    } else {
                        if (type == 1) fabuAdapter.addData(list);
                        else baomingAdapter.addData(list);
                    }
                } else if (page == 1) {
                    // An empty first page hands null to the tab's adapter, then shows that tab's
                    // own no-data text.
                    if (type == 1) fabuAdapter.setData(null);
                    else baomingAdapter.setData(null);
                    setOtherNodata(llNodata, tvNodataTxt, type == 1 ? "您还没有发布过活动哦" : "您还没有报名过活动哦");
                } else {
                    showToast("已加载全部数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only if no newer request has changed pageNum. A failed page 3 returns
                // pageNum to 2, but if a refresh has already set it to 1, it stays at 1.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                // Guarded because the error can arrive after unbind; the spinners are stopped and
                // the busy-server text is shown through setOtherNodata, whatever page failed.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    setOtherNodata(llNodata, tvNodataTxt, "服务器繁忙，请稍后再试");
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        // Tab 1 signs the MD5 of the id written twice (id "7" is signed as "77") and also sends
        // the id as otherId to getdateMine. Tab 2 signs the id once for getdateMine2. Both use the
        // same callback.
        if (type == 1) {
            baseModel.setSign(Md5Util.md5(uid + uid));
            baseModel.setOtherId(uid);
            ApiRequest.getdateMine(baseModel, callBack);
        } else {
            baseModel.setSign(Md5Util.md5(uid));
            ApiRequest.getdateMine2(baseModel, callBack);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_date_tab1, R.id.tv_date_tab2, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_tab1:
                // Tapping the tab already shown does nothing; otherwise the screen switches tabs,
                // resets to page one and fetches.
                if (pageType != 1) {
                    switchPage(1);
                    pageNum = 1;
                    getData();
                }
                break;
            case R.id.tv_date_tab2:
                if (pageType != 2) {
                    switchPage(2);
                    pageNum = 1;
                    getData();
                }
                break;
            case R.id.btn_refresh:
                // Retry button: hides the no-data view and reloads page one of the current tab.
                llNodata.setVisibility(View.GONE);
                pageNum = 1;
                getData();
                break;
        }
    }
}
