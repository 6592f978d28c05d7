/*
 * Shows one other user's posts as a paged, pull-to-refresh list, keyed by the user id passed in
 * through Jump. Jump stores the title and target id as intent extras, and onViewCreated reads them
 * back. initViews wires the adapter and the refresh listener, and initEvents loads the first page
 * and subscribes to RxBus for edited posts. getdata1 sends the request, and a successful reply
 * goes to the handler as message 100, which replaces or appends to mList. pageNum is shared state:
 * refresh resets it, load-more raises it, and a failed request can lower it again.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.MyDynameicDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 他人动态列表
 */
public class OtherDynmicActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Backing list that the handler and the RxBus subscriber change; it is handed to the adapter
     * and re-pushed after each change.
     */
    private List<DynamicDataBean> mList;
    private MyDynameicDataAdapter adapter;
    /**
     * One-based page index. The handler reads it when a reply arrives, not when the request was
     * sent, to choose between replacing the list and appending to it.
     */
    private int pageNum = 1;
    /**
     * Page size, sent to the server as the string "10".
     */
    private int dataNum = 10;
    private int sexType = 0;
    private UserInfoBean userInfoBean;
    /**
     * Both stay empty until onViewCreated copies the intent extras in.
     */
    private String title = "", targeId = "";


    /**
     * Both values travel as extras under the keys "title" and "targeId", the same keys
     * onViewCreated reads.
     */
    public static void Jump(Activity mContext, String title, String targeId) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("targeId", targeId);
        intent.setClass(mContext, OtherDynmicActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        targeId = getIntent().getStringExtra("targeId");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydynamic;
    }

    @Override
    protected void initViews() {
        // Captured once here. getdata1 reads the id and token from it, so initViews has to run
        // before the first request.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        ivRight.setImageResource(R.drawable.release_the_camera);
        // If the title extra was missing, getStringExtra gave null, and the tab text then starts
        // with the word null.
        tvTab.setText(title + "的动态");
        mList = new ArrayList<>();

        // The adapter keeps its own copy of mList. The handler updates mList and then also pushes
        // the changes to the adapter.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDynameicDataAdapter(mList);
        adapter.setType(2);
        adapter.setShareClickListner(position -> {
            share(position);
        });
        adapter.setDeleteClickListner(position -> {
            delete(position);
        });
        recyclerview.setAdapter(adapter);


        // Load-more raises the page before asking, so going from page 2 asks for page 3. Refresh
        // restarts at page 1, which makes the handler replace the whole list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getdata1();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getdata1();
            }
        });

    }

    @Override
    protected void initEvents() {
        // First load, using the initial pageNum of 1.
        getdata1();

        //动态的状态改变
        RxBus.getInstance()
                .toObservable()
                .map(rxMsg -> (RxMsg) rxMsg)
                .filter(rxMsg -> {
                    if (rxMsg.getT() instanceof DynamicDataBean) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map(rxMsg -> (DynamicDataBean) rxMsg.getT())
                .compose(applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(bean -> {
                    // View fields are nulled when the bindings are cleared, so this stops updates
                    // once the screen's views are gone.
                    if (tvNodataTxt == null) {
                        return;
                    }
                    if (bean == null || mList == null) {
                        return;
                    }
                    // Every entry whose id matches is swapped in place, so the edited post keeps
                    // its position. Each match posts message 104 to redraw from mList.
                    for (int i = 0; i < mList.size(); i++) {
                        DynamicDataBean dynamicDataBean = mList.get(i);
                        if (dynamicDataBean.getId().equals(bean.getId())) {
                            mList.set(i, bean);
                            handler.sendEmptyMessage(104);
                        }

                    }
                });

    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(OtherDynmicActivity.this, AddDynamicActivity.class));
                break;
            case R.id.btn_refresh://刷新
                break;
        }
    }

    //请求数据
    private void getdata1() {
        // Shows a progress dialog, then asks for page pageNum of targeId's posts. The reply is
        // routed to the handler or to the no-data and no-network views.
        ViewsUtils.showprogress(this);
        // Snapshot of the page this call asks for, so revertPage can tell whether pageNum has
        // moved since, for example after a refresh reset it to 1.
        final int requestedPage = pageNum;
        // The signature is the MD5 of targeId followed by the user's own id, so targeId "7" and id
        // "3" hash the string "73".
        ApiRequest.getOtherMydnamics(pageNum + "", dataNum + "", Md5Util.md5(targeId + userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), targeId,
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewsUtils.showLog("error==>" + throwable.getMessage());
                        revertPage(requestedPage);
                        showNoNetwork();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNoNetwork();
                        // A null refreshLayout means the views were already unbound. Otherwise the
                        // dialog is closed and both the refresh and load-more indicators stop.
                        if (refreshLayout != null) {
                            ViewsUtils.dismissdialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        //textview为null说明已经被杀死了
                        if (tvTab == null) {
                            return;
                        }
                        BaseEntity1 baseEntity1 = (BaseEntity1) obj;
                        // On status 200 the page goes to the handler as message 100 after 50 ms,
                        // and the list is updated there.
                        if (baseEntity1 != null && baseEntity1.getStatus() == 200) {


                            Message msg = new Message();
                            msg.obj = baseEntity1.getData();
                            msg.what = 100;
                            handler.sendMessageDelayed(msg, 50);
                        } else {
                            // Any other status shows the server message twice, as a toast and as
                            // the no-data text.
                            ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                            showToast(baseEntity1.getMsg() + "");
                            setOtherNodata(llNodata, tvNodataTxt, baseEntity1.getMsg() + "");

                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs once the call finishes and clears the same dialog and indicators as
                        // the error path.
                        if (refreshLayout != null) {
                            ViewsUtils.dismissdialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Message 100 carries one page of posts from getdata1. Message 104 only redraws the adapter
     * from mList after an RxBus replacement.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<DynamicDataBean> listSize = (List<DynamicDataBean>) msg.obj;
                    // A null or empty page shows the no-data layout only on page 1. On later pages
                    // the list is left unchanged, which marks its end.
                    if (listSize == null || listSize.size() <= 0) {
                        if (pageNum == 1) {

                            llNodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>" + listSize.size());
                        // Page 1 replaces the list, so a refresh returning 10 items drops the 20
                        // shown before. Later pages add only the new items to the adapter.
                        if (pageNum == 1) {
                            mList.clear();
                            mList.addAll(listSize);
                            adapter.setData(mList);
                        } else {
                            mList.addAll(listSize);
                            adapter.addData(listSize);
                        }
                    }
                    break;
                case 104:
                    adapter.setData(mList);
                    break;
            }
        }
    };

    private void delete(int position) {
        showToast("your unlike");
    }

    private void revertPage(int requestedPage) {
        // If page 3 was asked for and fails while pageNum is still 3, it drops back to 2 so the
        // next load-more asks for 3 again. Page 1 is never lowered, and a changed pageNum is left
        // alone.
        if (requestedPage > 1 && pageNum == requestedPage) {
            pageNum = requestedPage - 1;
        }
    }

    private void share(int position) {

    }


}
