package com.sydatra.xlgapp.alluis.xfragments.message;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.mylibrary.swrececycleview.Closeable;
import com.sydatra.mylibrary.swrececycleview.OnSwipeMenuItemClickListener;
import com.sydatra.mylibrary.swrececycleview.SwipeMenu;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuCreator;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuItem;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.RecodeDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecycleViewDivider;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.VisitDataAdapter;
import com.sydatra.xlgapp.xadapters.VisitDataNewAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Paged list of visit records. pageType picks the adapter (1 or 2) and is also sent to the server
 * as the record type.
 */
public class FgVisitData extends BaseFragment {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UserInfoBean userInfoBean;

    private VisitDataAdapter adapter;

    private VisitDataNewAdapter adapterNew;

    private  List<RecodeDataBean> recodeDataBean;

    private View mView;
    private int pageType = 1;
    private int pageNum = 1;
    private int dataNum = 10;


    /**
     * The type is stored in the arguments, where onCreate reads it back. Values other than 1 or 2
     * leave both adapters unset.
     */
    public static FgVisitData newInstance(int mtype) {
        Bundle args = new Bundle();
        args.putInt("pageType", mtype);
        FgVisitData fragment = new FgVisitData();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Results are posted through this handler, so setRecyclerviewData runs on the looper of the
     * thread that built the fragment. Only what == 100 carries a list; other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<RecodeDataBean> dataBeans = (List<RecodeDataBean>) msg.obj;
                setRecyclerviewData(dataBeans);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since the arguments are read without a null
        // check.
        pageType = getArguments().getInt("pageType");
        // Read once. getdata relies on it holding an app user with an id and a token.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_swrecyclerview, null);
        ButterKnife.bind(this, mView);
        initViews();

        return mView;

    }

    private void initViews() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request because setRecyclerviewData and
                // onComplete read it to choose between appending and replacing.
                pageNum++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next result replace the list instead of appending
                // to it.
                pageNum = 1;
                getdata();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.color_gray_4)));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter must be set before getdata below, because the result handler writes straight
        // into it.
        switch (pageType) {
            case 1:
                adapter = new VisitDataAdapter((BaseActivity) getActivity());
                recyclerview.setAdapter(adapter);
                break;
            case 2:
                adapterNew = new VisitDataNewAdapter((BaseActivity) getActivity());
                recyclerview.setAdapter(adapterNew);
                break;

        }

        getdata();
    }

    private void getdata() {
        final int page = pageNum;


        // Sends the page number and page size (10) as strings, the MD5 of the user id, the token,
        // the type and the plain user id.
        ApiRequest.gerVisitData("" + pageNum, "" + dataNum, Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), "" + pageType, userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                        if (page > 1 && pageNum == page) pageNum--;
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        super.onSuccess(info);
                        BaseEntity1 infoBean = (BaseEntity1) info;

                        // Only status 200 delivers data. The payload is handed on as is and may be
                        // null.
                        if (infoBean != null && infoBean.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = infoBean.getData();
                            message.what = 100;
                            handler.sendMessage(message);
                        } else if (infoBean != null) {
                            ViewsUtils.showLog("msg===>" + infoBean.getMsg() + "code==>" + infoBean.getStatus());
                            Utils.showToast(getActivity(), "" + infoBean.getMsg());
                            if (page > 1 && pageNum == page) pageNum--;
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the view is unbound, ButterKnife nulls this field, so a late
                        // callback stops here.
                        if (refreshLayout == null) return;
                        // Page 1 means a refresh or the first load. Later pages came from
                        // load-more, so that indicator is the one stopped.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * Page 1 replaces the rows, but only when the list is non-null; otherwise the old rows stay.
     * Later pages append to both the fragment's list and the adapter's list. The whole set is
     * redrawn either way.
     */
    private void setRecyclerviewData(List<RecodeDataBean> recodeDataBeanlists) {
        switch (pageType) {
            case 1:
                if (pageNum == 1) {
                    if (recodeDataBeanlists != null) {
                        recodeDataBean = recodeDataBeanlists;
                        adapter.replaceList(recodeDataBean);
                    }
                } else if (recodeDataBeanlists != null) {
                    if (recodeDataBean != null) recodeDataBean.addAll(recodeDataBeanlists);
                    adapter.getListInfo().addAll(recodeDataBeanlists);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (pageNum == 1) {
                    if (recodeDataBeanlists != null) {
                        recodeDataBean = recodeDataBeanlists;
                        adapterNew.replaceList(recodeDataBean);
                    }
                } else if (recodeDataBeanlists != null) {
                    if (recodeDataBean != null) recodeDataBean.addAll(recodeDataBeanlists);
                    adapterNew.getListInfo().addAll(recodeDataBeanlists);
                }
                adapterNew.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Tapping a menu item only closes the menu. No other action is taken on the row.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单。
            closeable.smoothCloseMenu();
        }
    };

    private SwipeMenuCreator
            swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Only rows of view type 1 get a red delete item, 60dp wide and as tall as the row.
            // Other types get no swipe menu.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            if (viewType == 1) {
                rightMenu.addMenuItem(new SwipeMenuItem(getActivity()).setBackgroundColor(Color.RED)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    };
}
