/*
 * Shows a paged list of comments others have left on the current user, ten per page, under a
 * header giving how many activities that user has completed. initViews loads the cached user and
 * wires pull-to-refresh and load-more, which both adjust pageNum and call getData. initEvents
 * fills the header and fetches the first page. getData signs each request with the MD5 of the user
 * id. Its callback replaces the adapter's list for page one and appends for later pages, rolling
 * pageNum back when a later page fails or comes back empty so the next load-more asks for that
 * page again.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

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
 * 我的活动评价：别人对我的评价列表，头部显示我完成的活动单数，点一条看评价详情。
 */
public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_activity_num)
    TextView tvActivityNum;
    @BindView(R.id.ll_header_comment)
    LinearLayout llHeaderComment;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Created with an empty list in initViews and fed only by getData's callback: setData for page
     * one, addData after.
     */
    private OtherCommentListAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * One-based page last requested. Load-more raises it before fetching, refresh and the retry
     * button reset it to 1, and failed or empty later pages lower it again.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commtent;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("我的活动评价");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OtherCommentListAdapter(new ArrayList<>());
        adapter.setComeForm(1);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getData sends the next page; the callback
                // undoes this if that page fails or is empty.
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
        // Reads the userInfoBean set in initViews, so this must run after it. A count of "3" shows
        // "共完成活动:3单"; an empty or zero count shows the not-yet message instead.
        if (!TextUtils.isEmpty(userInfoBean.getActivityNum()) && Integer.parseInt(userInfoBean.getActivityNum()) > 0) {
            tvActivityNum.setText("共完成活动:" + userInfoBean.getActivityNum() + "单");
        } else {
            tvActivityNum.setText("您还没有完成过活动哦");
        }
        getData();
    }

    private void getData() {
        BaseModel baseModel = new BaseModel();
        // Page number and size go out as strings, for example page "2" with size "10".
        baseModel.setPage(pageNum + "");
        baseModel.setPageSize("10");
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        // The sign is the MD5 of the user id alone, and the same id is sent as userId.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getActivityCommentById(baseModel, new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<ActivityBean>> data) {
                super.onSuccess(data);
                // A null bound view means unbind has already nulled every field, so a reply
                // arriving after the screen is gone is dropped.
                if (tvNodataTxt == null) {
                    return;
                }
                if (data.getStatus() != 200) {
                    // Rolls back a load-more so the next one retries the same page: a failed page
                    // 3 leaves pageNum at 2. Page one is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    showToast(data.getMsg());
                    return;
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    // Page one replaces the list so a refresh drops old rows; later pages append
                    // to it.
                    if (pageNum == 1) {
                        adapter.setData(data.getData());
                    } else {
                        adapter.addData(data.getData());
                    }
                } else if (pageNum == 1) {
                    setOtherNodata(llNodata, tvNodataTxt, "还没有人评价过您哦");
                } else {
                    // An empty later page means the end was reached; stepping back keeps pageNum
                    // on the last page that returned rows.
                    pageNum--;
                    showToast("暂无更多数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same rollback as a non-200 reply, so pageNum stays at 1 or above.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Checks a bound view first because the error may arrive after unbind; the
                // spinners are stopped here as well as in onComplete.
                if (refreshLayout != null) {
                    setOtherNodata(llNodata, tvNodataTxt, "服务器繁忙，请稍后再试");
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
                // Stops both the refresh and load-more indicators, whichever gesture started the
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
                // Retry from the no-data view: hides it and reloads from page one.
                llNodata.setVisibility(View.GONE);
                pageNum = 1;
                getData();
                break;
        }
    }
}
