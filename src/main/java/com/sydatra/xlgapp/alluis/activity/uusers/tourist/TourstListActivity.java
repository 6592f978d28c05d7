/*
 * Shows a paged list of users for guest browsing, filtered by the sex passed in the intent. The
 * adapter is built over mlist, and the callbacks of getData change mlist in place and notify the
 * adapter, so the list object must not be replaced. Refresh and the empty-state button reload page
 * 1, load-more raises pageNum before the request, and the callbacks stop both refresh indicators.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.tourist;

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
import com.sydatra.xlgapp.emodels.HomeDataModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.TouristDataBean;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.TouristListDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 游客浏览的用户列表（性别由 TouristSelectSexActivity 传入 "sex"），每页 10 条，下拉刷新、上拉加载
 */
public class TourstListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as the sex filter; defaults to "1" when the intent carries none.
     */
    private String sex;
    private int pageNum = 1;
    /**
     * The same list object the adapter reads from; it is cleared and refilled rather than
     * reassigned.
     */
    private List<TouristDataBean> mlist;
    private TouristListDataAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourist_list;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        sex = getIntent().getStringExtra("sex");
        if (sex == null) sex = "1";
    }

    @Override
    protected void initViews() {
        tvTab.setText("游客浏览");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<>();
        adapter = new TouristListDataAdapter(mlist);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        // The progress dialog is shown only for the first load; pull gestures use the refresh
        // layout's own indicators.
        ViewsUtils.showprogress(this);
        getData();
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                pageNum = 1;
                getData();
                break;
        }
    }

    private void getData() {
        HomeDataModel model = new HomeDataModel();
        model.setPage(pageNum);
        model.setPageSize(10);
        model.setSex(sex);
        ApiRequest.getTouristdata(model, new ApiCallBack<BaseEntity1<List<TouristDataBean>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                // A failed load-more is undone so the next attempt requests the same page; e.g. a
                // failed page 2 resets pageNum to 1.
                if (pageNum > 1) pageNum--;
                // refreshLayout is null after unbind, so a reply that arrives after the screen has
                // closed stops here.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The error view appears only when nothing is shown yet; a failed refresh over
                // existing items keeps them on screen.
                if (pageNum == 1 && mlist.isEmpty()) {
                    setOtherNodata(llNodata, tvNodataTxt, "网络连接失败，请点击刷新");
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<TouristDataBean>> entity) {
                super.onSuccess(entity);
                // A null title view means the views were unbound, so the reply is ignored.
                if (tvTab == null) return;
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null && entity.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    // Page 1 replaces the items, so a refresh drops earlier pages; later pages
                    // append to what is shown.
                    if (pageNum == 1) {
                        mlist.clear();
                    }
                    mlist.addAll(entity.getData());
                    adapter.notifyDataSetChanged();
                } else if (pageNum > 1) {
                    showToast("暂无更多数据");
                } else {
                    // On page 1 the same cases empty the list and show the empty view, so items
                    // shown before a refresh do not remain.
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setOtherNodata(llNodata, tvNodataTxt, "暂时没有数据哦");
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
