/*
 * Shows the signed-in user's groups in one list under two tabs, created and joined, swapping the
 * RecyclerView's adapter when the tab changes. The tab and pageNum fields drive getData, which
 * picks the endpoint. Resume, pull to refresh and tab taps reset pageNum to 1, while load-more
 * increments it. Joined groups come ten per page and are appended, with pageNum rolled back when a
 * page comes back empty or fails. Callbacks drop replies once the tab has changed or the views are
 * unbound, so a slow response cannot fill the wrong list.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.sydatra.xlgapp.emodels.bean.MyGroupListMangerBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xadapters.GroupListNewAdapter;
import com.sydatra.xlgapp.xadapters.MyCreatGroupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群：“我创建的”（getMyGroupList，含审核状态）和“我加入的”（getMyJoinGroupList，分页）两页，
 * 右上角“创建群”进 CreatGroupActivity。点群先查能否进入，再进群聊或群资料。
 */
public class MyGroupActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_my_create)
    TextView tvMyCreate;
    @BindView(R.id.tv_my_join)
    TextView tvMyJoin;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    private UserInfoBean userInfoBean;
    /**
     * Both adapters live as long as the activity, so each list keeps its data across tab switches
     * until the next fetch replaces it.
     */
    private MyCreatGroupListAdapter createAdapter;
    private GroupListNewAdapter joinAdapter;
    /**
     * 1 for created groups, 2 for joined; read by getData and by the callbacks to drop stale
     * replies.
     */
    private int tab = 1;
    /**
     * Page of the joined list last requested; only used on tab 2.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygroup;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("我的群");
        tvRight.setText("创建群");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        createAdapter = new MyCreatGroupListAdapter(new ArrayList<>());
        joinAdapter = new GroupListNewAdapter(new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching; the join callback rolls it back if that
                // page is empty or fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        // Selects the created tab and its adapter without fetching; data loads through onResume.
        selectTab(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, so returning from
        // CreatGroupActivity shows a fresh list.
        pageNum = 1;
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_my_create, R.id.tv_my_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startNewActivity(CreatGroupActivity.class);
                break;
            case R.id.tv_my_create:
                selectTab(1);
                // The tab is set before getData, so the right endpoint and callback filter are
                // used.
                pageNum = 1;
                getData();
                break;
            case R.id.tv_my_join:
                selectTab(2);
                pageNum = 1;
                getData();
                break;
        }
    }

    private void selectTab(int tab) {
        this.tab = tab;
        // The active tab's label is highlighted and the other is grey.
        tvMyCreate.setTextColor(tab == 1 ? Color.parseColor("#FF6B81") : Color.parseColor("#666666"));
        tvMyJoin.setTextColor(tab == 2 ? Color.parseColor("#FF6B81") : Color.parseColor("#666666"));
        recyclerview.setAdapter(tab == 1 ? createAdapter : joinAdapter);
        // 我创建的一次取全，只有我加入的分页
        refreshLayout.setEnableLoadMore(tab == 2);
        // Hides the empty-state view left by the previous tab; the next reply shows it again if
        // needed.
        llNodata.setVisibility(View.GONE);
    }

    /**
     * Needs a non-null userInfoBean; getData checks this before either fetch calls it.
     */
    private GroupModle getModle() {
        GroupModle modle = new GroupModle();
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        // The sign here is the MD5 of the user id alone.
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return modle;
    }

    private void getData() {
        if (userInfoBean == null) {
            return;
        }
        if (tab == 1) {
            getCreateData();
        } else {
            getJoinData();
        }
    }

    private void getCreateData() {
        ApiRequest.getMyGroupList(getModle(), new ApiCallBack<BaseEntity1<MyGroupListMangerBean>>() {
            @Override
            public void onSuccess(BaseEntity1<MyGroupListMangerBean> entity) {
                super.onSuccess(entity);
                // Drops the reply if the views are unbound or the user moved to the joined tab
                // meanwhile.
                if (tvTab == null || tab != 1) {
                    return;
                }
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null
                        && entity.getData().getMyC() != null && entity.getData().getMyC().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    createAdapter.setData(entity.getData().getMyC());
                } else {
                    // Clears the list on no data or an error, so an old list never sits behind the
                    // empty-state text.
                    createAdapter.setData(null);
                    setOtherNodata(llNodata, tvNodataTxt, "您还没有创建群哦，点右上角创建一个吧");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    private void getJoinData() {
        GroupModle modle = getModle();
        // Page number and size travel as strings; the page size is fixed at 10.
        modle.setPage(pageNum + "");
        modle.setPageSize("10");
        ApiRequest.getMyJoinGroupList(modle, new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> entity) {
                super.onSuccess(entity);
                if (tvTab == null || tab != 2) {
                    return;
                }
                // A non-200 status counts the same as an empty page.
                boolean hasData = entity != null && entity.getStatus() == 200 && entity.getData() != null && entity.getData().size() > 0;
                // Page 1 replaces the whole list or shows the empty state; later pages only
                // append.
                if (pageNum == 1) {
                    if (hasData) {
                        llNodata.setVisibility(View.GONE);
                        joinAdapter.setData(entity.getData());
                    } else {
                        joinAdapter.setData(null);
                        setOtherNodata(llNodata, tvNodataTxt, "您还没有加入群哦");
                    }
                } else if (hasData) {
                    joinAdapter.addData(entity.getData());
                } else {
                    // Example: at page 2, a load-more sets pageNum to 3; an empty reply sets it
                    // back to 2, so the next load-more asks for page 3 again.
                    pageNum--;
                    showToast("暂无更多数据");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (tvTab == null || tab != 2) {
                    return;
                }
                // Page 1 is never rolled back, so pageNum stays at least 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    /**
     * Ends both the refresh and load-more indicators, since either may be running. The null check
     * covers calls that arrive after unbind.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
