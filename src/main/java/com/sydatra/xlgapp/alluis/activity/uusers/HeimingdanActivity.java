/*
 * Shows a paged list of PersonInfoBean entries, fetched with ApiRequest.gerPersonData4, in a
 * recycler view inside a pull-to-refresh layout. initViews sets the title, caches the current user
 * and sets up the refresh listeners and adapter; initEvents then requests page 1. getdata builds
 * credentials from the cached user and sends the request. On success the data is posted to the
 * handler with what 100, and the handler passes it to setRecyclerviewData. pageNum is shared by
 * the refresh listeners, the request callbacks and setRecyclerviewData; it decides whether rows
 * are replaced or appended and which refresh indicator is stopped.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecycleViewDivider;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.FriendsListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HeimingdanActivity extends BaseActivity {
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
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews; setRecyclerviewData replaces or extends its list.
     */
    private FriendsListAdapter adapter;

    private View mView;
    private UserInfoBean userInfoBean;
    /**
     * Page to request, starting at 1; load-more increments it before requesting, and later code
     * reads it to tell a refresh from a load-more.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int dataNum = 10;

    /**
     * Hands successful results to setRecyclerviewData on the handler's thread. It returns early
     * once the binding's unbind has nulled llNodata, so a late response does not touch released
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                if (null == llNodata) return;
                // Unchecked cast of whatever baseEntity.getData() returned in onSuccess.
                List<PersonInfoBean> list = (List<PersonInfoBean>) msg.obj;
                setRecyclerviewData(list);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("黑名单");
        // Cached because getdata reads the user id and token from it on every request; getdata
        // needs this to have run first.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Refresh resets to page 1 and load-more advances the page, for example from 1 to 2, so
        // setRecyclerviewData appends rather than replaces.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getdata();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.color_gray_4)));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new FriendsListAdapter(this, 4);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        getdata();
    }

    /**
     * Back closes the activity; the refresh button reloads from page 1.
     */
    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                pageNum = 1;
                getdata();
                break;
        }
    }

    /**
     * Shows the progress dialog and builds a BaseModel from the cached user: the user id, an MD5
     * of that id as the sign, and the token. It then requests page pageNum of dataNum entries,
     * both sent as strings such as "2" and "10".
     */
    private void getdata() {
        ViewsUtils.showprogress(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        String sign = Md5Util.md5(userInfoBean.getAppUser().getId());
        baseModel.setSign(sign);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.gerPersonData4(pageNum + "", dataNum + "", baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                // Callbacks can arrive after the views are unbound; this check skips UI work then.
                if (null == refreshLayout) return;
                // pageNum shows which gesture started the request, so the matching indicator is
                // stopped.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null == refreshLayout) return;
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again, for example page 2 instead of 3.
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 baseEntity = (BaseEntity1) response;
                // A null response, or a status other than 200, returns without posting data; a
                // non-null failure logs and toasts the server message.
                if ((null == baseEntity) || (baseEntity.getStatus() != 200)) {
                    if (null != baseEntity) {
                        ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                        Utils.showToast(HeimingdanActivity.this, baseEntity.getMsg() + "");
                    }
                    return;
                }
                // Rendering goes through the handler, and setRecyclerviewData reads pageNum when
                // the message is handled, not when it is posted.
                Message msg = new Message();
                msg.obj = baseEntity.getData();
                msg.what = 100;
                handler.sendMessage(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog opened at the start of getdata.
                ViewsUtils.dismissdialog();
                if (null == refreshLayout) return;
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A non-null list, even an empty one, hides the empty-state layout; on page 1 it replaces the
     * adapter contents, otherwise it appends. A null list on page 1 shows the empty-state layout;
     * on a later page it only shows a toast, and pageNum stays advanced.
     */
    private void setRecyclerviewData(List<PersonInfoBean> list) {
        if (null != list) {
            llNodata.setVisibility(View.GONE);
            if (pageNum == 1) {
                adapter.replaceList(list);
            } else {
                adapter.addList(list);
            }

            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
            } else {
                Utils.showToast("已加载全部数据");
            }
        }
    }
}
