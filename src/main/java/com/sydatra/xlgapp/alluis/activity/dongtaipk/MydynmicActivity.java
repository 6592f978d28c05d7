/*
 * Shows the logged-in user's own posts in a paged list with pull-to-refresh and load-more, ten
 * items per page. getdata1 requests page pageNum, and a success posts message 100 to the handler,
 * which replaces the list on page 1 and appends on later pages. Posts that arrive as
 * DynamicDataBean events on RxBus replace the entry with the same id, and message 104 then rebinds
 * the adapter. pageNum is shared by the refresh listener, the request callbacks and the handler,
 * so each of them reads the page that the last gesture set.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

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

public class MydynmicActivity extends BaseActivity {

    /**
     * pageNum counts from 1 and names the page being requested; dataNum is the page size sent with
     * every request.
     */
    private int pageNum = 1, dataNum = 10;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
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
     * Read once in initViews; getdata1 dereferences getAppUser() without checks, so a user must be
     * logged in before this screen opens.
     */
    private UserInfoBean userInfoBean;
    /**
     * The same list instance is passed to the adapter and is mutated in place by the handler and
     * the RxBus subscriber.
     */
    private List<DynamicDataBean> mList;
    private MyDynameicDataAdapter adapter;
    private int sexType = 0;
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydynamic;
    }

    @Override
    protected void initViews() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        ivRight.setImageResource(R.drawable.release_the_camera);
        tvTab.setText("我的动态");
        mList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(MydynmicActivity.this));
        adapter = new MyDynameicDataAdapter(mList);
        adapter.setType(1);
        adapter.setShareClickListner(i -> {
            share(i);
        });
        adapter.setDeleteClickListner(i -> {
            delete(i);
        });
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onFailure steps it back, so a
                // failed load-more retries the same page next time.
                pageNum++;
                getdata1();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the handler clear the list and refresh, not append.
                pageNum = 1;
                getdata1();
            }
        });
    }

    @Override
    protected void initEvents() {
        //刚开始获取数据
        getdata1();
        //RxBus监听
        RxBus.getInstance().toObservable()
                .map(o -> ((RxMsg) o))
                .filter(msg -> (msg.getT() instanceof DynamicDataBean))
                .map(msg -> (DynamicDataBean) msg.getT())
                .compose(applySchedulers())
                .compose(bindToLifecycle())
                .subscribe((bean -> {
                    //接受到的数据发生改变==>对应RxBus.post()发布事件
                    if (tvNodataTxt != null && bean != null && mList != null) {
                        // Every matching entry is replaced and each match posts its own 104
                        // message, so duplicate ids cause repeated rebinds.
                        for (int i = 0; i < mList.size(); i++) {
                            // Assumes every listed item has a non-null id; the incoming bean's id
                            // may be null and simply matches nothing.
                            if (mList.get(i).getId().equals(bean.getId())) {
                                mList.set(i, bean);
                                handler.sendEmptyMessage(104);
                            }
                        }
                    }
                }));

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so list and view changes here run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // obj is the data field of a status-200 response, cast unchecked to a post
                    // list.
                    List<DynamicDataBean> listSize = ((List<DynamicDataBean>) msg.obj);
                    if (listSize != null && listSize.size() > 0) {
                        llNodata.setVisibility(View.GONE);

                        //拿到数据==list，执行对应操作==让对应的recyclerview处理
                        ViewsUtils.showLog("listSize_dynamic==>" + listSize.size());
                        // For example, a refresh that returns 10 posts leaves exactly those 10; a
                        // page-2 load of 10 more grows the list to 20 while the adapter receives
                        // only the new 10.
                        if (pageNum == 1) {
                            mList.clear();
                            mList.addAll(listSize);
                            adapter.refresh(mList);
                        } else {
                            mList.addAll(listSize);
                            adapter.addData(listSize);
                        }
                    } else {
                        // An empty later page keeps the existing items and leaves the empty view
                        // hidden; only an empty first page shows it.
                        if (pageNum == 1)
                            llNodata.setVisibility(View.VISIBLE);
                    }
                    break;
                case 104:
                    // Rebinds the whole list after an RxBus replacement, since the adapter is not
                    // told which position changed.
                    adapter.setData(mList);
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                //跳转添加动态界面
                startActivity(new Intent(this, AddDynamicActivity.class));
                break;
            case R.id.btn_refresh:
                break;
        }
    }

    /**
     * 获取我的动态数据
     */
    private void getdata1() {
        // The progress dialog opens on every request and is closed in onComplete.
        ViewsUtils.showprogress(MydynmicActivity.this);
        // Page and size go as strings, together with an MD5 hash of the user id, the token and the
        // raw user id.
        ApiRequest.getMydnamic(pageNum + "", dataNum + "", Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {

                ViewsUtils.showLog("error==>" + e.getMessage());
                showNoNetwork();
                // On page 1 nothing is undone here; for example, a failed page 3 sets pageNum back
                // to 2.
                if (pageNum > 1) {
                    refreshLayout.finishLoadMore();
                    pageNum--;
                }

            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 entity = (BaseEntity1) result;

                // Only status 200 is treated as data; handling is delayed 200 ms and happens on
                // the handler's thread.
                if (entity != null && entity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessageDelayed(message, 200);
                } else if (entity != null) {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    showToast(entity.getMsg() + "");
                    setOtherNodata(llNodata, tvNodataTxt, entity.getMsg() + "");
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();

                // The current pageNum decides which indicator to stop, the refresh one on page 1
                // and the load-more one after.
                if (pageNum == 1)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }

        });
    }

    private void share(int position) {
        showToast("like  boy");
    }

    private void delete(int position) {
        showToast("your unlike");
    }

    public static void Jump(String title, String baseColor) {
    }

}
