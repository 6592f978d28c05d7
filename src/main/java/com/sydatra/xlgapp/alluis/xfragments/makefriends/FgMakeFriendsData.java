/*
 * Shows a pull-to-refresh, paged list of make-friends entries for one listing type, which is taken
 * from the fragment arguments. initViews wires the RecyclerView and the SmartRefreshLayout, sends
 * the first request and fills the list from the first page cached in SharePrefenceUtils for this
 * type. Each request is built by getmodel and sent by getdata. A successful response is posted as
 * a Handler message that carries the requested page, and handleMessage replaces the list for page
 * 1 or appends to it otherwise. onResume hides the VIP prompt overlay only when the stored user's
 * vip state is above 1.
 */
package com.sydatra.xlgapp.alluis.xfragments.makefriends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.MakeFriendsModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MakeFriendsDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.MakeFriendsNewDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FgMakeFriendsData extends BaseFragment {
    private View mView;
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
    @BindView(R.id.friend_need_viplayout)
    LinearLayout friendNeedViplayout;
    @BindView(R.id.btn_go_vip)
    Button btnGoVip;
    /**
     * The adapter is given the same listData object, so changing listData and then calling
     * notifyDataSetChanged is how the screen is updated.
     */
    private MakeFriendsNewDataAdapter adapter;
    private List<MakeFriendsDataBean> listData;
    /**
     * Overwritten in onCreate from the arguments. It is sent as the getType string and is also
     * part of the cache key, so each type keeps its own cached page.
     */
    private int pageType = 1;
    private int sortType = 1;
    private int pageNum = 1;//当前页面
    /**
     * Page size sent with every request.
     */
    private int dataNum = 10;

    private UserInfoBean userInfoBean;

    @BindView(R.id.iv_fabu_mine)
    ImageView ivFabuMine;

    /**
     * Stores pageType in the arguments so onCreate can read it back, including after the fragment
     * is recreated.
     */
    public static FgMakeFriendsData newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMakeFriendsData fragment = new FgMakeFriendsData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Needs the fragment to be built through newInstance: with no arguments, getArguments
        // returns null and this line throws.
        pageType = arguments.getInt("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data_new, null);
        // Must run before initViews, because initViews uses the bound fields.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a change to the stored user shows when the fragment comes
        // back to the foreground.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // A vip state of 0 or 1, or a missing user, leaves the overlay visible.
        if (userInfoBean != null && userInfoBean.getAppUser() != null && userInfoBean.getAppUser().getVipState() > 1) {
            friendNeedViplayout.setVisibility(View.GONE);
        } else {
            friendNeedViplayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listData = new ArrayList<>();
        adapter = new MakeFriendsNewDataAdapter(listData);
        adapter.setType(pageType);
        adapter.setData(listData);
        // Opens the profile screen for the clicked entry, passing its user id under the "targeId"
        // extra.
        adapter.setOnItemClickListner((view, position) -> {
            startActivity(new Intent(getActivity(), OthersInforActivity.class).putExtra("targeId", listData.get(position).getUserId()));
        });
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; the failure paths in getdata step it
                // back so the next load-more asks for the same page again.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes handleMessage replace the whole list rather than append to it.
                pageNum = 1;
                getPageTypeData();
            }
        });
        // The request is sent before the cached page is added, so the cached items show at once.
        // When page 1 arrives, handleMessage clears them and puts the fresh data in their place.
        getPageTypeData();

        //如果有缓存就拿来用
        if (SharePrefenceUtils.getBaseEntityData(getActivity(), "fgfrienddata" + pageType) != null) {
            listData.addAll((List<MakeFriendsDataBean>) SharePrefenceUtils.getBaseEntityData(getActivity(), "fgfrienddata" + pageType).getData());
            adapter.notifyDataSetChanged();
        }
    }

    private void getPageTypeData() {
        getdata();
    }

    /**
     * Called from outside to change the order. It resets to page 1 and reloads, so the new
     * response replaces the list instead of being appended to entries in the old order.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        pageNum = 1;
        getdata();
    }

    /**
     * The sign is the MD5 of the user id. With no stored user, only the paging, type and sort
     * fields are set.
     */
    private MakeFriendsModel getmodel() {
        MakeFriendsModel friendstypeModel = new MakeFriendsModel();
        if (userInfoBean != null) {
            friendstypeModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            friendstypeModel.setToken(userInfoBean.getAppUser().getToken());
            friendstypeModel.setUserId(userInfoBean.getAppUser().getId());
        }
        friendstypeModel.setPage(pageNum);
        friendstypeModel.setGetType("" + pageType);
        friendstypeModel.setSortType(sortType);
        friendstypeModel.setPageSize(dataNum);
        return friendstypeModel;
    }

    private void getdata() {
        // Snapshots taken at send time let the callbacks tell whether a later refresh, load-more
        // or sort change has moved the state on. For example, a load-more for page 3 that fails
        // while pageNum is still 3 steps back to 2, but if a refresh has set pageNum to 1 in the
        // meantime, nothing changes.
        final int requestPage = pageNum;
        final int requestSort = sortType;
        ApiRequest.getMakeFriendsData1(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                if (requestPage > 1 && pageNum == requestPage && sortType == requestSort) pageNum--;
                // The null check skips the UI updates when the bound views have been cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ViewsUtils.dismissdialog();
                    setSysErrorNodata(llNodata, tvNodataTxt);
                }
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                // Drops the response when the views are gone or the sort has changed since the
                // request, so results in an old order are never merged in.
                if (tvNodataTxt == null || requestSort != sortType) return;
                BaseEntity1 baseEntity1 = (BaseEntity1) t;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200 && baseEntity1.getData() != null) {
                    // Message code 100 is the only one handleMessage acts on. arg1 carries the
                    // requested page, not the current one, so it decides between replacing and
                    // appending.
                    Message message = new Message();
                    message.obj = baseEntity1.getData();
                    message.what = 100;
                    message.arg1 = requestPage;
                    handler.sendMessage(message);
                    //缓存本页
                    if (requestPage == 1) {
                        SharePrefenceUtils.saveBaseEntityData(getActivity(), "fgfrienddata" + pageType, baseEntity1);
                    }
                } else if (baseEntity1 == null) {
                    setSysErrorNodata(llNodata, tvNodataTxt);
                } else {
                    ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    Utils.showToast(getActivity(), baseEntity1.getMsg() + "");
                    setOtherNodata(llNodata, tvNodataTxt, baseEntity1.getMsg() + "");
                    if (requestPage > 1 && pageNum == requestPage) pageNum--;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (requestPage > 1 && pageNum == requestPage && sortType == requestSort) pageNum--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ViewsUtils.dismissdialog();
                    setSysErrorNodata(llNodata, tvNodataTxt);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ViewsUtils.dismissdialog();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<MakeFriendsDataBean> listDatas = (List<MakeFriendsDataBean>) msg.obj;
                // An empty or null list on page 1 clears the screen and shows the no-data panel.
                // On a later page it leaves the list unchanged.
                if (listDatas != null && listDatas.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    ViewsUtils.showLog("pageNum==>" + pageNum);
                    if (msg.arg1 == 1) {
                        listData.clear();
                        listData.addAll(listDatas);
                    } else {
                        listData.addAll(listDatas);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (msg.arg1 == 1) {
                        listData.clear();
                        adapter.notifyDataSetChanged();
                        tvNodataTxt.setText("实在抱歉,找了半天也没发现你要的数据");
                        llNodata.setVisibility(View.VISIBLE);

                    }
                }
            }
        }
    };

    private void hello(int postion) {
        Utils.showToast(getActivity(), "hello  boy");
    }

    private void getwx(int postion) {
        Utils.showToast(getActivity(), "your wx");
    }


    @OnClick({R.id.btn_refresh, R.id.btn_go_vip, R.id.friend_need_viplayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                llNodata.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
                break;
            case R.id.friend_need_viplayout:
            case R.id.btn_go_vip:
                startActivity(new Intent(getActivity(), VipNewActivity.class));
                break;
        }
    }



}
