/*
 * Shows a paged list of stories in a RecyclerView, ten per page, with pull to refresh, load more,
 * and deletion behind a confirm dialog. getdata1 sends the current pageNum through getmodel, then
 * replaces the list on page 1 or appends to it on later pages. Failed later pages roll pageNum
 * back, so the next load more asks for the same page again. mList is shared by the adapter, the
 * delete path and an RxBus subscription that replaces an entry by index. Callbacks check
 * tvNodataTxt for null because unbinding clears it once the view is destroyed.
 */
package com.sydatra.xlgapp.alluis.xfragments.dynamic;

import android.os.Bundle;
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
import butterknife.Unbinder;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxGSQMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderGSQWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事墙：所有人的故事，每页 10 条，下拉刷新、上拉加载。点一条进 GSQInfoActivity，那边改了点赞/评论数
 * 通过 RxGSQMsg 发回来替换这一条。
 */
public class FgGSQData extends BaseFragment {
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
     * Page requested next, starting at 1. onLoadMore advances it before the request and error
     * paths step it back; for example, a failed load of page 3 leaves it at 2.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every list request.
     */
    private int dataNum = 10;
    private UserInfoBean userInfoBean;
    private HeaderGSQWrapper adapter;
    /**
     * Backing list handed to the adapter. New pages are added here as well as to the adapter, so
     * delete positions and RxGSQMsg indexes refer to the same story in both.
     */
    private List<BaseBeanNew> mList;
    private Unbinder unbinder;
    private Disposable disposable;

    public static FgGSQData newInstance() {
        return new FgGSQData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance. If it is null, list requests go out without user fields
        // and delete does nothing.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fg_home_data, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    /**
     * Public entry that restarts paging from page 1; it is also used after a successful delete.
     */
    public void refreshData() {
        pageNum = 1;
        getdata1();
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HeaderGSQWrapper((BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);
        mList = new ArrayList<>();
        adapter.setDatas(mList);
        // Delete asks for confirmation first. Only the confirm button runs delete(pos); the cancel
        // button has no action.
        adapter.setShanchulistener(pos -> ViewsUtils.showTwoButtonDialogNo(getActivity(), true, "温馨提示", "您确认要删除这个故事么？", "取消", "确认", null, v -> delete(pos)));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getdata1();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getdata1();
            }
        });
        // The first page is requested directly after the listener is set up, without the refresh
        // animation.
        getdata1();
        // 详情页改了这条故事（浏览、点赞、评论数），按序号替换
        disposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(rxMsg -> rxMsg.getT() instanceof RxGSQMsg)
                .map(rxMsg -> (RxGSQMsg) rxMsg.getT())
                .compose(applySchedulers())
                .subscribe(rxGSQMsg -> {
                    // A null tvNodataTxt means the view was unbound. The bounds check drops
                    // messages for positions that no longer exist, for example index 12 after a
                    // refresh shrank the list to 10.
                    if (tvNodataTxt != null && rxGSQMsg.getIndex() >= 0 && rxGSQMsg.getIndex() < mList.size()) {
                        mList.set(rxGSQMsg.getIndex(), rxGSQMsg.getBaseBeanNew());
                        adapter.setDatas(mList);
                    }
                });
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Hides the error placeholder. autoRefresh then triggers onRefresh above, which resets to
        // page 1 and reloads.
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the list request from the current pageNum and dataNum, so pageNum must be set before
     * calling. User id, token and an MD5 of the id are added only when user info with an app user
     * is present.
     */
    private BaseModel getmodel() {
        BaseModel model = new BaseModel();
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setAppVersion(Utils.getVersionCode(getActivity()) + "");
        model.setMobile("2");
        model.setPage(pageNum + "");
        model.setPageSize(dataNum + "");
        return model;
    }

    private void getdata1() {
        ApiRequstNew.getGSQList(getmodel(), new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed first page shows the error placeholder; a failed later page keeps
                // what is already listed.
                if (tvNodataTxt != null && pageNum == 1) {
                    setSysErrorNodata(llNodata, tvNodataTxt);
                }
                if (pageNum > 1) {
                    pageNum--;
                }
                // Stops both the refresh and the load more indicator, since this callback does not
                // know which one started the request.
                finishRefresh();
            }

            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> baseEntity1) {
                super.onSuccess(baseEntity1);
                // The view was destroyed while the request was in flight, and updating views now
                // would hit cleared fields.
                if (tvNodataTxt == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    List<BaseBeanNew> list = baseEntity1.getData();
                    // An empty first page clears the list and shows the empty placeholder; an
                    // empty later page changes nothing.
                    if (list == null || list.size() == 0) {
                        if (pageNum == 1) {
                            mList.clear();
                            adapter.setDatas(mList);
                            setOtherNodata(llNodata, tvNodataTxt, "还没有人发布故事");
                        }
                        return;
                    }
                    llNodata.setVisibility(View.GONE);
                    // Page 1 replaces the whole list and later pages append; for example, page 2
                    // with 10 items grows a list of 10 to 20.
                    if (pageNum == 1) {
                        mList.clear();
                        mList.addAll(list);
                        adapter.setDatas(mList);
                    } else {
                        mList.addAll(list);
                        adapter.addList(list);
                    }
                } else if (baseEntity1 != null && pageNum == 1) {
                    setOtherNodata(llNodata, tvNodataTxt, "" + baseEntity1.getMsg());
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Rejects a position outside mList, which can happen if the list changed between opening the
     * dialog and confirming.
     */
    private void delete(int pos) {
        if (userInfoBean == null || pos < 0 || pos >= mList.size()) {
            return;
        }
        // This progress dialog is dismissed in onComplete.
        ViewsUtils.showprogress(getActivity(), "删除中...");
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setAppVersion(Utils.getVersionCode(getActivity()) + "");
        model.setStoryId(mList.get(pos).getId());
        model.setMobile("2");
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequstNew.deleteGSQ(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                Utils.showToast("请检查您的网络");
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvNodataTxt == null) {
                    return;
                }
                if (baseEntity1.getStatus() == 200) {
                    Utils.showToast("删除成功");
                    // Reloads from page 1 instead of removing the row locally, so the list
                    // reflects the server after deletion.
                    refreshData();
                } else {
                    Utils.showToast(baseEntity1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the bus subscription, whose callback captures this fragment and would otherwise
        // keep receiving messages after the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
