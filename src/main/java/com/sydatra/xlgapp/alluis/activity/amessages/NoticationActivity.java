package com.sydatra.xlgapp.alluis.activity.amessages;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.RegisterUserBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.RegisterUserListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NoticationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private RegisterUserListAdapter adapter;
    private int pageNum = 1;
    private UserInfoBean userInfoBean;

    @Override
    protected void initViews() {
        tvTab.setText("用户列表");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifaction;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {


    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getData();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                pageNum += 1;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();

            }
        });

    }

    private void getData() {
        BaseModel model = new BaseModel();
        model.setId(userInfoBean.getAppUser().getId());
        model.setPage(pageNum + "");
        model.setPageSize("10");
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        final int page = pageNum;
        ApiRequest.getRegisterUser(model, new ApiCallBack<BaseEntity1<List<RegisterUserBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("error===>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<RegisterUserBean>> t) {
                super.onSuccess(t);
                if (tvTab == null || t == null || t.getStatus() != 200 || page > pageNum) return;
                if (page == 1) {
                    if (adapter == null) {
                        adapter = new RegisterUserListAdapter(t.getData());
                        recyclerView.setAdapter(adapter);
                    }
                    adapter.refresh(t.getData());
                } else if (adapter == null) {
                    adapter = new RegisterUserListAdapter(t.getData());
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.addData(t.getData());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Throwable t) { }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
