/*
 * Shows the paged list of people enrolled in one activity, identified by the "activityId" extra
 * that jump puts on the launching intent. initViews reads that extra and the stored user, attaches
 * an empty list to the adapter, and sets the pull-to-refresh and retry handlers. onResume and
 * pull-to-refresh reset pageNum to 1 and call getData. getData sends the request and, depending on
 * the page, replaces or extends the list, or shows the empty panel with a message. Tapping a row
 * opens the detail screen for that row's enroll id.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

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
import com.sydatra.xlgapp.xadapters.ActivityEnrollListAdapter;
import com.sydatra.xlgapp.xadapters.BaseRecyclerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名情况列表
 */
public class ActivityEnrollListActivity extends BaseActivity {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the rows the adapter shows. On a page-1 result it is replaced by the response list,
     * which is also passed to adapter.setData, so item clicks index the same rows the adapter
     * displays.
     */
    private List<ActivityBean> mList;
    private ActivityEnrollListAdapter adapter;

    private String activityId;
    private UserInfoBean userInfoBean;
    /**
     * A 1-based page number, sent as a string. Each reload resets it to 1, and getData appends
     * results only when it is above 1.
     */
    private int pageNum=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_enroll_list;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("报名情况");
        // This is null when the screen is started without the extra, and getData then sends it as
        // it is.
        activityId=getIntent().getStringExtra("activityId");
        // getData calls getAppUser() on this value without checking it, so a signed-in user must
        // be stored before the screen opens.
        userInfoBean= UserUtil.getInstance().getMyUserInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityEnrollListActivity.this));
        mList=new ArrayList<>();
        adapter=new ActivityEnrollListAdapter(mList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more indicator straight away without requesting another page.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                getData();
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty panel is hidden before retrying, and getData shows it again if page 1
                // comes back empty or the request errors.
                llNodata.setVisibility(View.GONE);
                getData();
            }
        });
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {

                // The position indexes mList, which lines up with the adapter's rows because both
                // are updated together in getData.
                MyDateMessage1Activity.Jump(ActivityEnrollListActivity.this,
                        mList.get(position).getEnrollId());

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after creation, so the list loads on first display and reloads
        // each time the screen returns, for example after the detail screen closes.
        pageNum=1;
        getData();
    }

    private void getData(){
        BaseModel baseModel = new BaseModel();
        baseModel.setActivityId(activityId);
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setPage("" + pageNum);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // The sign is the MD5 of the user id alone, so it stays the same for every page and
        // activity.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getActivityEnorllList(baseModel, new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<ActivityBean>> result) {
                super.onSuccess(result);
                // Only status 200 counts as success, and any other status shows the server's
                // message as a toast.
                if(result.getStatus()==200){
                    // Null data and an empty list are handled the same way: on page 1 the empty
                    // panel is shown, on later pages a toast says everything is loaded.
                    if(result.getData()!=null&&result.getData().size()>0){
                        if(pageNum==1){
                            llNodata.setVisibility(View.GONE);
                            // Example: a page-1 response with 3 rows replaces mList with those 3,
                            // whatever it held before, so refreshing never duplicates rows.
                            mList=result.getData();
                            adapter.setData(mList);
                        }else{
                            mList.addAll(result.getData());
                            adapter.addData(result.getData());
                        }
                    }else{
                        if(pageNum==1){
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("暂时还没有人报名您的活动哦");
                        }else{
                            showToast("已加载全部数据");
                        }
                    }
                }else{
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This check keeps the callback from touching views after unbind has set the bound
                // fields to null.
                if(refreshLayout!=null){
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("服务器繁忙，请稍后再试");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(refreshLayout!=null){
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
    /**
     * Starts the screen with the activity id under the key that initViews reads.
     */
    public static void jump(Context context,String activityId){
        context.startActivity(new Intent(context,ActivityEnrollListActivity.class)
                .putExtra("activityId",activityId));
    }
}
