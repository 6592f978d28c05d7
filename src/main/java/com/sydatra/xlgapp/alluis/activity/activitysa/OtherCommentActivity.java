/*
 * Screen that lists another user's activity comments in a RecyclerView with pull-to-refresh and
 * load-more paging. The other user's id arrives as the "otherid" extra set by jump. initViews
 * reads it and wires the refresh listener, and initEvents creates the adapter and loads page 1.
 * getData fetches pages of 10 through ApiRequest.getActivityCommentOther. pageNum is shared by the
 * refresh listener, the retry button and getData's callback: it is moved before a load and stepped
 * back when a later page errors, gets a non-200 status or comes back empty.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sydatra.xlgapp.xadapters.OtherCommentListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人的活动评价
 */
public class OtherCommentActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_activity_num)
    TextView tvActivityNum;
    @BindView(R.id.ll_header_comment)
    LinearLayout llHeaderComment;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private List<ActivityBean> mList;
    private OtherCommentListAdapter adapter;
    private UserInfoBean userInfoBean;

    private int pageNum = 1;

    private String otherId;


    /**
     * Callers must use this method or set the same "otherid" extra, since initViews reads only
     * that key; a null id is passed on to the request unchanged.
     */
    public static void jump(Context context, String otherId) {

        context.startActivity(new Intent(context, OtherCommentActivity.class).putExtra("otherid", otherId));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commtent;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        tvTab.setText("TA的活动评价");
        // Request signing and the activity count use the logged-in user's info, not the other
        // user's.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        otherId = getIntent().getStringExtra("otherid");//根据这个来获取数据

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        llHeaderComment.setVisibility(View.GONE);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; getData's callback steps it back if that
                // page brings nothing.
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
        mList = new ArrayList<>();
        adapter = new OtherCommentListAdapter(mList);
        recyclerView.setAdapter(adapter);

        // Reads userInfoBean, so initViews must have run first. A non-empty count is parsed as an
        // integer, and only a value above zero shows the total.
        if (!TextUtils.isEmpty(userInfoBean.getActivityNum())
                &&
                Integer.parseInt(userInfoBean.getActivityNum()) > 0) {

            tvActivityNum.setText("共完成活动:" + userInfoBean.getActivityNum() + "单");

        } else {
            tvActivityNum.setText("您还没有完成过活动哦");
        }

        getData();

    }

    private void getData() {
        BaseModel baseModel = new BaseModel();
        // Pages are 1-based and sent as strings with a fixed size of 10; the sign is the MD5 of
        // the user id alone.
        baseModel.setPage(pageNum + "");
        baseModel.setPageSize("10");
        baseModel.setOtherId(otherId);
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getActivityCommentOther(baseModel, new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<ActivityBean>> data) {
                super.onSuccess(data);

                // All UI work is skipped when the bound views are null.
                if (tvNodataTxt == null) {
                    return;
                }

                if (data.getStatus() == 200) {
                    //获取数据成功
                    if (data.getData() != null && data.getData().size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        // Page 1 replaces mList with the response list and resets the adapter;
                        // later pages append to both mList and the adapter.
                        if (pageNum == 1) {
                            mList = data.getData();
                            adapter.setData(mList);
                        } else {
                            mList.addAll(data.getData());
                            adapter.addData(data.getData());
                        }
                    } else {
                        // An empty first page shows the no-data view. An empty later page undoes
                        // the increment, so the next load-more asks for the same page again; an
                        // empty page 3, for example, sets pageNum back to 2.
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            pageNum--;
                            showToast("暂无更多数据");
                        }
                    }
                } else if (pageNum > 1) {
                    // A non-200 status on a later page also undoes the increment; on page 1
                    // nothing is shown or changed.
                    pageNum--;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // An error rolls back a load-more the same way, then shows the error message in
                // the no-data view.
                if (pageNum > 1) {
                    pageNum--;
                }

                if (refreshLayout != null) {
                    tvNodataTxt.setText(e.getMessage());
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFailure(Throwable ex) {

            }

            @Override
            public void onComplete() {
                super.onComplete();

                // Stops both the refresh and the load-more indicator, whichever gesture started
                // the request.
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
            // Retry restarts from page 1, so a successful response replaces the whole list.
            case R.id.btn_refresh:
                pageNum = 1;
                getData();
                break;
        }
    }

}
