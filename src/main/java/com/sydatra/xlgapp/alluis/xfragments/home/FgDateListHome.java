/*
 * Shows a paged list of DateBean items in a RecyclerView with pull-to-refresh and load-more. Each
 * fetch builds a DatelistMode from the cached user and the shared filter fields in Constant, and
 * requestList picks the endpoint from pageType. pageNum is the state shared by every path:
 * refresh, the retry button and a changed filter reset it to 1, load-more raises it, and a failed
 * later page steps it back. The callback then replaces or appends to listData, or shows the empty
 * view.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateBean;
import com.sydatra.xlgapp.emodels.bean.DatelistMode;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HomeDateGrilListAdapter;
import com.sydatra.xlgapp.xbasea.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页约会列表（女用户看到的）。pageType 1 最新、2 附近、3 在线，对应 getDateList/2/3；
 * 筛选条件取自 Constant（HomeSelecteDataActivity 写入）。
 */
public class FgDateListHome extends BaseFragment {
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
     * Protected so a subclass's requestList can read it; onCreate overwrites this default from the
     * fragment arguments.
     */
    protected int pageType = 1;
    /**
     * One-based page sent with each request. Example: load-more from page 1 sets 2; if that
     * request errors, onError sets it back to 1, so the next load-more asks for page 2 again.
     */
    private int pageNum = 1;
    private int dataNum = 10;
    /**
     * The adapter holds this same list object, so items are changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<DateBean> listData;
    private HomeDateGrilListAdapter adapter;
    /**
     * Read once in onCreate, so a later change of user is not seen until the fragment is created
     * again.
     */
    private UserInfoBean userInfoBean;

    public static FgDateListHome newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgDateListHome fragment = new FgDateListHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; getInt gives 0 for an absent key, which
        // requestList sends to its default branch.
        pageType = getArguments().getInt("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listData = new ArrayList<>();
        adapter = new HomeDateGrilListAdapter(listData);
        adapter.setType(pageType);
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before getdata because getmodel reads pageNum when it builds the request.
                pageNum++;
                getdata();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getdata();
            }
        });
        // The first load runs as soon as the view exists, using whatever pageNum holds.
        getdata();
    }

    @Override
    public void onResume() {
        super.onResume();
        //筛选条件变了，当前这一页重新加载
        if (Constant.seachischange && pageType == Constant.seachtype) {
            Constant.seachischange = false;
            pageNum = 1;
            getdata();
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Hidden before the retry; showList or the error handlers show it again if the result is
        // still empty.
        llNodata.setVisibility(View.GONE);
        pageNum = 1;
        getdata();
    }

    private DatelistMode getmodel() {
        DatelistMode model = new DatelistMode();
        // Without a logged-in user the sign, token and user id are left unset. The filter values
        // are copied from Constant at request time.
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setCity(Constant.seachCity);
        model.setProvince(Constant.seachProvince);
        model.setAgeStart(Constant.startAge);
        model.setAgeEnd(Constant.endAge);
        model.setHeightStart(Constant.startHight);
        model.setHeightEnd(Constant.endHight);
        model.setPage(pageNum);
        model.setPageSize(dataNum);
        return model;
    }

    /**
     * 按 pageType 请求对应的列表
     */
    protected void requestList(DatelistMode mode, ApiCallBack callBack) {
        switch (pageType) {
            case 2:
                ApiRequest.getDateList2(mode, callBack);
                break;
            case 3:
                ApiRequest.getDateList3(mode, callBack);
                break;
            // Covers pageType 1 and any other value, including 0 from missing arguments.
            default:
                ApiRequest.getDateList(mode, callBack);
                break;
        }
    }

    private void getdata() {
        requestList(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                // Only logs; unlike onError it neither stops the refresh animation nor changes
                // pageNum.
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null refreshLayout means the bindings were cleared, so the callback skips all
                // view work.
                if (refreshLayout == null)
                    return;
                finishLoad();
                // On page 1 there is no list to keep, so the error view replaces it; on a later
                // page the step back keeps the loaded items and lets load-more retry the same
                // page.
                if (pageNum == 1)
                    setSysErrorNodata(llNodata, tvNodataTxt);
                else
                    pageNum--;
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (refreshLayout == null)
                    return;
                BaseEntity1<List<DateBean>> entity = (BaseEntity1<List<DateBean>>) response;
                // Only status 200 counts as data; otherwise page 1 shows the server message, or an
                // empty text when there is no entity.
                if (entity != null && entity.getStatus() == 200) {
                    showList(entity.getData());
                } else if (pageNum == 1) {
                    setOtherNodata(llNodata, tvNodataTxt, entity == null ? "" : entity.getMsg() + "");
                } else {
                    pageNum--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // finishLoad may also have run in onError; this call stops the animations on the
                // success path.
                if (refreshLayout != null)
                    finishLoad();
            }
        });
    }

    /**
     * Both animations are stopped because one request path serves refresh and load-more without
     * recording which one started it.
     */
    private void finishLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showList(List<DateBean> list) {
        // Page 1 replaces the list and later pages append. Example: page 1 brings 10 items, so the
        // size is 10; page 2 brings 4, so the size is 14.
        if (pageNum == 1) {
            listData.clear();
        }
        if (list != null) {
            listData.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // An empty later page keeps the items already shown; the empty view appears only when the
        // whole list is empty.
        if (listData.size() > 0) {
            llNodata.setVisibility(View.GONE);
        } else {
            setOtherNodata(llNodata, tvNodataTxt, "暂时还没有约会哦");
        }
    }
}
