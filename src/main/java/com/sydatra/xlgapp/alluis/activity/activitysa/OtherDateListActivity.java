/*
 * Shows a paged list of activities posted by another user, whose id arrives in the "otherid" extra
 * set by jump(). initViews reads that id and the signed-in user, attaches a MyDate2ListAdapter and
 * wires pull-to-refresh and load-more to the shared pageNum counter; initEvents then fetches page
 * 1. getData sends the current page, 10 items per page, to ApiRequest.getdateOther. It replaces
 * the list for page 1 and appends for later pages; a failed later page steps pageNum back so that
 * page is requested again. An empty first page or an error switches to the no-data panel with a
 * message.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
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
import com.sydatra.xlgapp.xadapters.MyDate2ListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * TA发布的活动列表（从个人主页进入），点一条看活动详情。
 */
public class OtherDateListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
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

    private MyDate2ListAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * Read once in initViews from the "otherid" extra; it stays null if the extra is missing.
     */
    private String otherId;
    /**
     * 1-based page index shared by refresh, load-more, retry and the callbacks; it is set before
     * getData runs, so each request reads the page being asked for.
     */
    private int pageNum = 1;

    public static void jump(Context context, String otherId) {
        context.startActivity(new Intent(context, OtherDateListActivity.class).putExtra("otherid", otherId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_date_list;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("TA的活动");
        otherId = getIntent().getStringExtra("otherid");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        adapter = new MyDate2ListAdapter(new ArrayList<>());
        adapter.setType(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the request fails the callbacks decrement it,
                // e.g. 2 -> 3, fails -> back to 2.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes onSuccess replace rather than
                // append.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void initEvents() {
        getData();
    }

    private void getData() {
        BaseModel baseModel = new BaseModel();
        // Each request carries the signed-in user's id, token and an MD5 of the id as sign.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setPage(pageNum + "");
        baseModel.setPageSize("10");
        baseModel.setOtherId(otherId);
        ApiRequest.getdateOther(baseModel, new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<ActivityBean>> result) {
                super.onSuccess(result);
                // tvTab is nulled by unbind() when the activity's views are released, so a
                // response arriving after that is ignored.
                if (tvTab == null) {
                    return;
                }
                if (result.getStatus() != 200) {
                    showToast(result.getMsg());
                    // Undo the load-more increment so the next pull retries the same page; page 1
                    // is never decremented.
                    if (pageNum > 1) pageNum--;
                    return;
                }
                if (result.getData() != null && result.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    // Page 1 replaces the adapter's contents (refresh or first load); later pages
                    // append.
                    if (pageNum == 1) {
                        adapter.setData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                } else if (pageNum == 1) {
                    adapter.setData(null);
                    setOtherNodata(llNodata, tvNodataTxt, "TA还没有发布过活动");
                } else {
                    showToast("已加载全部数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same page rollback as the non-200 case.
                if (pageNum > 1) pageNum--;
                // refreshLayout is null after unbind(), so all view work is skipped then.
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
                // Stops both the refresh and the load-more indicators, whichever one started the
                // request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Retry from the no-data panel: hide it and reload page 1.
                llNodata.setVisibility(View.GONE);
                pageNum = 1;
                getData();
                break;
        }
    }
}
