/*
 * Shows a paged list of income records. Pull-to-refresh loads page 1 and replaces the rows;
 * load-more asks for the next page of 10 rows and appends them. getData posts each successful
 * result to the handler with code 12, and the handler creates the adapter on the first non-empty
 * first page and shows the empty-state layout when page 1 has no rows. A failed request steps
 * pageNum back, so the next load-more asks for the same page again. initEvents starts everything
 * with an automatic refresh.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.IncomeBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecycleViewDivider;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xadapters.IncomeDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 收益列表
 */
public class IncomDetailsActivity extends BaseActivity {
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
    private UserInfoBean userInfoBean;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The current page, starting at 1; the handler uses it to decide between replacing rows and
     * appending them.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page.
     */
    private int dataCunt = 10;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only code 12 is handled; other messages are ignored.
            if (msg.what == 12) {
                if (msg.obj != null) {
                    List<IncomeBean> listdata = (List<IncomeBean>) msg.obj;
                    if (listdata != null && listdata.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        // A first page replaces the rows; the adapter is created only here, on the
                        // first non-empty first page.
                        if (pageNum == 1) {
                            if (adapter == null) {
                                adapter = new IncomeDataAdapter(listdata);
                                recyclerview.setAdapter(adapter);
                            }
                            adapter.refresh(listdata);
                        } else {
                            // Later pages append. An empty later page keeps the existing rows and
                            // leaves the empty view hidden.
                            adapter.addData(listdata);
                        }
                    } else {
                        // The empty view shows only when the first page is empty, not when a later
                        // page comes back empty.
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }


            }
        }
    };
    private IncomeDataAdapter adapter;

    @Override
    protected void initViews() {
        tvTab.setText("收入明细");
        ivNodataIcon.setImageResource(R.drawable.blank_figure);
        tvNodataTxt.setText("您目前还没有收入信息哦");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendgiftlist;
    }

    @Override
    protected void initEvents() {
        // The user must be loaded before autoRefresh, because getData reads the id and token.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the handler replaces the rows rather
                // than appending.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, this asks for page 3; if that request fails,
                // onFailure sets it back to 2.
                pageNum = pageNum + 1;
                getData();
            }

        });
        // Triggers onRefresh, which makes the first page load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                // The empty-state button reruns the same pull-to-refresh.
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void getData() {
        BaseModel baseModel = new BaseModel();
        // The page and row count are sent as strings, e.g. "3" and "10".
        baseModel.setPage("" + pageNum);
        baseModel.setRows("" + dataCunt);
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getIncome(baseModel, new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {
            @Override
            public void onFailure(Throwable e) {
                // pageNum never drops below 1, so a failed refresh stays on page 1.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<IncomeBean>> datas) {
                super.onSuccess(datas);
                if (datas != null && datas.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = datas.getData();
                    msg.what = 12;
                    handler.sendMessage(msg);
                } else if (datas != null) {
                    showToast("" + datas.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
