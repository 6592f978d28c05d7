/*
 * Shows a paged list of groups, filtered by a group type and a sort type passed in the intent.
 * initViews reads both values and the logged-in user, and installs pull-to-refresh and load-more
 * handlers. Each handler adjusts pageNum and calls getData, which requests ten groups for that
 * page. A reply fills the first page, appends a later page, or shows the empty view. pageNum is
 * shared between the handlers and the callback, and the refresh and load-more spinners are stopped
 * in onComplete and onError.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.GroupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SelectGroupListActivity extends BaseActivity {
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
    private UserInfoBean userInfoBean;
    /**
     * Page number, counted from 1. It is reset to 1 on refresh, raised before a load-more request
     * and lowered again if that request errors.
     */
    private int pageNum = 1;
    /**
     * These defaults are overwritten in initViews by the intent extras, which are null if the
     * extras were not supplied.
     */
    private String gType = "0";
    private String sType = "1";
    private GroupListAdapter adapter;

    /**
     * Both values travel as string extras under "gtype" and "stype", which initViews reads back.
     */
    public static void jump(Context mContext, String groupType, String sortType) {
        mContext.startActivity(new Intent(mContext, SelectGroupListActivity.class)
                .putExtra("gtype", groupType)
                .putExtra("stype", sortType));
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("群组列表");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        gType = getIntent().getStringExtra("gtype");
        sType = getIntent().getStringExtra("stype");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that getData asks for the next page.
                // onError undoes the increase.
                pageNum++;
                getData(gType, sType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData(gType, sType);
            }
        });
    }

    @Override
    protected void initEvents() {
        getData(gType, sType);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygrouplists;
    }


    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // autoRefresh triggers the onRefresh handler, so the list reloads from page 1.
            case R.id.btn_refresh:
                llNodata.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void getData(String groupType, String sortType) {
        ViewsUtils.showLog("g==>"+groupType+"s==>"+sortType);
        GroupModle requestBean = new GroupModle();
        requestBean.setPage(pageNum+"");
        // Page size is fixed at ten, and the server receives both page and size as strings.
        requestBean.setPageSize("10");
        requestBean.setGroupType(groupType);
        requestBean.setSortType(sortType);
        // The sign is the MD5 of the user id alone, unlike the red packet request, which also
        // hashes the packet id.
        requestBean.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        requestBean.setToken(userInfoBean.getAppUser().getToken());
        requestBean.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getGrupList(requestBean, new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                // A null bound view means the views have been released, so a late reply is
                // ignored.
                if (ivBack == null) return;
                if (listBaseEntity1 == null || listBaseEntity1.getData() == null) {
                    ViewsUtils.showLog("stata==>" + listBaseEntity1.getStatus() + "message==>" + listBaseEntity1.getMsg());
                    // The empty view is only shown for the first page. A later page with no data
                    // leaves the loaded list as it is.
                    if (pageNum == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                llNodata.setVisibility(View.GONE);
                // First page: the adapter is created once, then refresh replaces its contents with
                // this page.
                if (pageNum == 1) {

                    if (adapter == null) {
                        adapter = new GroupListAdapter(listBaseEntity1.getData());
                        recyclerview.setAdapter(adapter);
                    }
                    adapter.refresh(listBaseEntity1.getData());

                } else if (adapter == null) {
                    adapter = new GroupListAdapter(listBaseEntity1.getData());
                    recyclerview.setAdapter(adapter);
                } else {

                    // A later page is appended to what is already shown.
                    adapter.addData(listBaseEntity1.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increase. If loading page 3 fails, pageNum goes back to 2,
                // and it never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // refreshLayout can be null once the views are released, so it is checked before
                // the spinners are stopped.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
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
