/*
 * Shows the groups returned by getMyGroupList for the stored user in a pull-to-refresh list.
 * initViews reads the user, creates an empty adapter and hooks the pull gesture to getData.
 * initEvents starts the first load, and the back icon, refresh button and pull gesture all lead
 * into the same getData request. Each response either fills the adapter with the myC list or
 * empties it and shows the no-data panel with a message.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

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
import com.sydatra.xlgapp.emodels.bean.MyGroupListMangerBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xadapters.MyCreatGroupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 选一个自己创建的群推荐到聊天大厅：点通过审核的群并付钻石后，以 result 106（g_id、g_name、g_pic）返回。
 */
public class MyGroupListActivity extends BaseActivity {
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
     * Read once in initViews; while it is null getData sends nothing, so the list stays empty
     * until the screen is opened again.
     */
    private UserInfoBean userInfoBean;
    private MyCreatGroupListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygrouplists;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("推荐我的群");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Starts empty so the list can render before the first response; getData later replaces
        // its contents through setData.
        adapter = new MyCreatGroupListAdapter(new ArrayList<>());
        adapter.setType(2);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Only pull-down refresh is on, since each response carries the whole list and no page is
        // requested.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void initEvents() {
        getData();
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                getData();
                break;
        }
    }

    /**
     * Needs userInfoBean and adapter from initViews. Each call sends a new request with no
     * in-flight check, so a pull and a button tap together can produce two responses, each
     * replacing the adapter data.
     */
    private void getData() {
        if (userInfoBean == null) {
            return;
        }
        GroupModle modle = new GroupModle();
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getMyGroupList(modle, new ApiCallBack<BaseEntity1<MyGroupListMangerBean>>() {
            @Override
            public void onSuccess(BaseEntity1<MyGroupListMangerBean> entity) {
                super.onSuccess(entity);
                // unbind sets tvTab to null, so a response that arrives after the screen is gone
                // returns here before touching any view.
                if (tvTab == null) {
                    return;
                }
                // A status other than 200, a missing body, or a null or empty myC all count as no
                // groups. For example, status 200 with a myC of size 0 shows the no-data message,
                // not an empty list.
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null
                        && entity.getData().getMyC() != null && entity.getData().getMyC().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    adapter.setData(entity.getData().getMyC());
                } else {
                    adapter.setData(null);
                    setOtherNodata(llNodata, tvNodataTxt, "您还没有创建群哦");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (tvTab == null) {
                    return;
                }
                // Clearing the adapter first keeps stale rows from showing behind the failure
                // message; only this path makes the refresh button visible.
                adapter.setData(null);
                setOtherNodata(llNodata, tvNodataTxt, "加载失败，请点击刷新重试");
                btnRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the pull-to-refresh spinner; the null check covers a completion that
                // arrives after the bindings were cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
