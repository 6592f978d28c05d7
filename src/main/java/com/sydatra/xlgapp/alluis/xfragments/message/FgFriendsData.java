/*
 * Shows a paged, pull-to-refresh list of people of one kind, chosen by pageType, which newInstance
 * puts in the fragment arguments. pageType selects the adapter mode and which ApiRequest call
 * getTypeData makes. Every request sends the user id, an MD5 of that id as the sign, the token,
 * the page and the row count. A 200 reply's data goes through handler to setRecyclerviewData.
 * pageNum is the page being asked for and loadedPage is the last page that came back with data;
 * refresh sets pageNum to 1, load-more asks for loadedPage + 1, and pageNum == 1 chooses between
 * replacing and appending, and between finishing refresh and finishing load-more.
 */
package com.sydatra.xlgapp.alluis.xfragments.message;

import android.graphics.Color;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.swrececycleview.Closeable;
import com.sydatra.mylibrary.swrececycleview.OnSwipeMenuItemClickListener;
import com.sydatra.mylibrary.swrececycleview.SwipeMenu;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuCreator;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuItem;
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
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FgFriendsData extends BaseFragment {
    private View mView;
    /**
     * Replaced in onCreate from the arguments; any value other than 1 to 4 makes getTypeData send
     * no request at all.
     */
    private int pageType = 1;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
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
    private FriendsListAdapter adapter;
    /**
     * Page requested by the current call; the callbacks read it when they finish to decide replace
     * or append and which indicator to stop.
     */
    private int pageNum = 1;
    /**
     * Rows per page sent with every request.
     */
    private int dataNum = 10;
    /**
     * Moves forward only when a non-null list arrives. With loadedPage 2, load-more asks for page
     * 3; if page 3 fails, the next load-more asks for page 3 again.
     */
    private int loadedPage = 0;

    /**
     * Type is passed through the arguments bundle rather than a field, so it is read back in
     * onCreate, including when the fragment is recreated.
     */
    public static FgFriendsData newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgFriendsData fragment = new FgFriendsData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        pageType = bundle.getInt("pageType");
        // The login snapshot is taken once here, and every later request reads its id and token
        // from this copy.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_swrecyclerview, null);
        // Binding must happen before initViews, because initViews uses the bound recyclerview and
        // refreshLayout.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    private void initViews() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Building on loadedPage instead of pageNum means a load-more after a failed page
                // asks for that page again instead of skipping it.
                pageNum = loadedPage + 1;
                getTypeData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes setRecyclerviewData replace the
                // whole list.
                pageNum = 1;
                getTypeData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 10,
                getResources().getColor(R.color.color_gray_4)));
        // The cast requires the host activity to be a BaseActivity; the adapter also receives
        // pageType.
        adapter = new FriendsListAdapter((BaseActivity) getActivity(), pageType);
        recyclerview.setAdapter(adapter);
        // First load runs with pageNum still at its starting value of 1.
        getTypeData();
    }

    private void getTypeData() {
        // Each of the four types calls its own endpoint; all four route a 200 reply through the
        // same handler message.
        switch (pageType) {
            case 1:
                getdata1();
                break;
            case 2:
                getdata2();
                break;
            case 3:
                getdata3();
                break;
            case 4:
                getdatablack();
                break;

        }
    }

    /**
     * Type 1 passes the whole BaseModel, with page and rows set as strings, to gerPersonData1.
     */
    private void getdata1() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setPage("" + pageNum);
        baseModel.setRows("" + dataNum);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.gerPersonData1(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewsUtils.showLog("error==>" + throwable.getMessage());
                // refreshLayout becomes null once the view bindings are cleared, so a reply that
                // arrives after the view is gone stops here.
                if(refreshLayout==null){
                    return;
                }
                 if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The callback is untyped, so the result is cast to BaseEntity1.
                BaseEntity1 response = (BaseEntity1) o;
                // On 200 the data is posted with what = 100 for the handler; any other status is
                // logged and its message shown; a null response is ignored.
                if (response != null && response.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = response.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else if (response != null) {
                    ViewsUtils.showLog("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                    Utils.showToast(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog that getdata3 opens, then stops whichever indicator
                // pageNum points to.
                ViewsUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Type 2 builds the model only to compute the sign and collect the fields, then passes page,
     * rows, sign, token and user id as separate strings.
     */
    private void getdata2() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setPage("" + pageNum);
        baseModel.setRows("" + dataNum);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // pageNum and dataNum are formatted again here, not taken from the model, so both always
        // match the fields at call time.
        ApiRequest.gerPersonData2("" + pageNum, "" + dataNum, baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewsUtils.showLog("error==>" + throwable.getMessage());
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 response = (BaseEntity1) o;
                if (response != null && response.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = response.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    // This branch is reached for any non-200 reply and reads the message and
                    // status from the response.
                    ViewsUtils.showLog("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                    Utils.showToast(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * Type 3 is the only loader that opens a progress dialog first; its onComplete closes it.
     */
    private void getdata3() {
        ViewsUtils.showprogress(getActivity());
        // Page and rows are not set on the model here, because they are passed directly to
        // gerPersonData3.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.gerPersonData3("" + pageNum, "" + dataNum, baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewsUtils.showLog("error==>" + throwable.getMessage());
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 response = (BaseEntity1) o;
                if (response != null && response.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = response.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                    Utils.showToast(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Type 4 follows the same shape as types 2 and 3, but its onComplete does not call
     * dismissdialog.
     */
    private void getdatablack() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.gerPersonData4("" + pageNum, "" + dataNum, baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewsUtils.showLog("error==>" + throwable.getMessage());
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if(refreshLayout==null){
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 response = (BaseEntity1) o;
                if (response != null && response.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = response.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                    Utils.showToast(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the fragment, and list updates run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 100 is the only code handled; obj is cast without a check to a list of
            // PersonInfoBean.
            if (message.what == 100) {
                List<PersonInfoBean> list = (List<PersonInfoBean>) message.obj;
                setRecyclerviewData(list);
            }
        }
    };

    /**
     * A null list on page 1 shows the empty view; on a later page it only reports that everything
     * is loaded. An empty but non-null list still counts as a loaded page and advances loadedPage.
     */
    private void setRecyclerviewData(List<PersonInfoBean> list) {
        if (list != null) {
            llNodata.setVisibility(View.GONE);
            // loadedPage is recorded only here, so it holds the last page that returned a list.
            loadedPage = pageNum;
            if (pageNum == 1) {
                adapter.replaceList(list);
            } else {
                adapter.addList(list);
            }
            // The whole list is redrawn after either replacing or appending.
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
            } else {
                Utils.showToast("已加载全部数据");
            }
        }
    }

    /**
     * View type 1 gets a single red delete item on the right, 60dp wide and as tall as the row;
     * view type 0 gets no menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The width is read from a dimension resource, so it is converted to pixels for the
            // current screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            switch (viewType) {
                case 0:
                    break;
                case 1:
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                            .setBackgroundColor(Color.RED)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                    break;
            }
        }
    };
    /**
     * 菜单点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        // The position, menu index and direction arguments are ignored.
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
        }
    };

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // The retry button on the empty view restarts from page 1, the same as a pull-to-refresh.
        pageNum = 1;
        getTypeData();
    }
}
