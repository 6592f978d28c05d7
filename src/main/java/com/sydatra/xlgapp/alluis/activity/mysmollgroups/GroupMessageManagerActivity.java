package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.GroupMessageManagerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 **
 **群消息 管理
 */
public class GroupMessageManagerActivity extends BaseActivity {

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
    private List<GroupBean> mlist;
    private GroupMessageManagerAdapter adapter;
    private int pageNum = 1;
    private UserInfoBean userInfoBean;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, GroupMessageManagerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_messagemanager;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("群消息管理");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<GroupBean>();
        adapter = new GroupMessageManagerAdapter(mlist);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        getData();
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 加载更多
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }

            /**
             * 刷新
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        refreshLayout.autoRefresh();
        clearUnderCount();

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //清空未查看的 群申请数量
    private void clearUnderCount() {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.clearUnderCunt_G(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {

            }

        });
    }

    private void getData() {
        GroupModle modle = new GroupModle();
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setPage("" + pageNum);
        modle.setPageSize("10");
        modle.setToken(userInfoBean.getAppUser().getToken());
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));

        ApiRequest.getShenheData(modle, new ApiCallBack<BaseEntity1<List<GroupBean>>>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                if (tvTab == null) {
                    return;
                }
                ViewsUtils.showLog("====>>" + listBaseEntity1.getStatus());
                ViewsUtils.showLog("====>>" + listBaseEntity1.getMsg());
                if (listBaseEntity1.getStatus() == 200 && listBaseEntity1.getData() != null) {
                    if (pageNum == 1) {
                        mlist.clear();
                        mlist.addAll(listBaseEntity1.getData());
                        adapter.setData(mlist);
                    } else {
                        mlist.addAll(listBaseEntity1.getData());
                        adapter.addData(listBaseEntity1.getData());
                    }
                } else {
                    if (pageNum > 1) {
                        showToast("暂无更多数据");
                    } else {
                        showToast("" + listBaseEntity1.getMsg());

                    }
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


            @Override
            public void onFailure(Throwable e) {

            }

        });
    }
}
