/*
 * Shows the signed-in user's friend-request messages as a paged list with pull-to-refresh and
 * load-more. Every load goes through getData, which builds a request from the stored user info and
 * the shared pageNum counter. On reply it either replaces the list (page 1) or appends to it, and
 * it toggles an empty-state panel. pageNum is reset to 1 by refresh, the retry button and
 * onResume, raised by load-more, and rolled back on error. Event setup clears the server-side
 * unread count once and shows a progress dialog, which the request callbacks dismiss.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.FriendMessageManagerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FriendMessageManagerActivity extends BaseActivity {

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
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private UserInfoBean userInfoBean;
    /**
     * 1-based page index shared by every load path; getData reads it when sending and again when
     * the reply arrives, so page 1 means replace and any higher page means append.
     */
    private int pageNum = 1;
    /**
     * Rows loaded so far across pages, handed to the adapter when it is built.
     */
    private List<GroupBean> mlist;
    private FriendMessageManagerAdapter adapter;

    /**
     * Starts this screen with no extras, since everything it needs comes from the stored user
     * info.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, FriendMessageManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_messagemanager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("好友消息管理");
        // getData and clearUnderCount both dereference this user info for the id and token, so it
        // must be set before either runs.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<>();
        adapter = new FriendMessageManagerAdapter(mlist);
        recyclerview.setAdapter(adapter);


        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNum = 1;
                getData();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refetches page 1, so appended pages are replaced by the first page when the
        // user returns.
        pageNum = 1;
        getData();
    }

    @Override
    protected void initEvents() {


        // Asks the server to clear the unread count; a failure is ignored because onFailure is
        // empty.
        clearUnderCount();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


                // Moves to the next page before fetching; if the request errors, onError moves it
                // back.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageNum = 1;

                getData();
            }
        });

        getData();

        // Dismissed in onError or onComplete of the request.
        ViewsUtils.showprogress(this);

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 消除提示的数量
     */
    private void clearUnderCount() {
        BaseModel model = new BaseModel();
        // The sign is the MD5 of the user id, the same value getData sends.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
       ApiRequest.clearUnderCunt_F(model,new ApiCallBack(){

           @Override
           public void onFailure(Throwable e) {

           }
       });


       }
    /**
     * 获取好友申请消息列表
     */
    private void getData(){
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        // Paging is sent as strings; with a page size of 10, page 3 asks for the third block of
        // ten.
        model.setPage("" + pageNum);
        model.setPageSize("10");
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getShenheData_friend(model, new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment so the same page is requested again: a failed
                // load at page 2 leaves pageNum at 1, and the next load-more asks for 2 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                // tvTab is nulled when the view binding is unbound, so a reply that arrives after
                // that skips all UI work.
                if (tvTab == null) {
                    return;
                }
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> xbaseMode) {
                super.onSuccess(xbaseMode);
                if (tvTab == null) {
                    return;
                }
                ViewsUtils.showLog("====>>" + xbaseMode.getStatus());
                ViewsUtils.showLog("====>>" + xbaseMode.getMsg());
                // A reply counts as data only with status 200 and at least one item; a null or
                // empty list falls through to the branches below.
                if (xbaseMode.getStatus() == 200 && xbaseMode.getData() != null && xbaseMode.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    // Page 1 replaces everything, so a refresh drops rows from earlier pages;
                    // later pages append to both mlist and the adapter.
                    if (pageNum == 1) {
                        mlist.clear();
                        mlist.addAll(xbaseMode.getData());

                        adapter.setData(mlist);
                    }else {
                        mlist.addAll(xbaseMode.getData());

                        adapter.addData(xbaseMode.getData());
                    }
                } else if (pageNum > 1) {
                    showToast("暂无更多数据");
                } else {
                    // An empty first page shows the empty-state panel and the server's message.
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("您暂时还没有好友申请通知哦,快去加好友吧！");
                    showToast(xbaseMode.getMsg()+"");
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends both the refresh and the load-more animation, whichever one triggered this
                // request.
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


}
