/*
 * Shows a paged feed of DynamicDataBean items in a pull-to-refresh RecyclerView, with a banner of
 * notices added as a header. initViews starts the first page request and the notice request, and
 * replays the cached first page from SharePrefenceUtils 200 ms later. Network callbacks do not
 * change the list themselves; they post messages to the Handler, which updates mList and the
 * adapter. pageNum is shared state: the refresh and load-more listeners set it, getmodel sends it,
 * and the callbacks read it or step it back. Two RxBus subscriptions reload the feed or replace
 * single items, and both are disposed in onDestroyView.
 */
package com.sydatra.xlgapp.alluis.xfragments.dynamic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.DynamicListModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.DynamicNoticeBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxDynamicMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderDynamicWrapper;
import com.sydatra.xlgapp.xadapters.ImageHolderView;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FgDynamicData extends BaseFragment {
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View mView;

    //设置首页默认开始是第几页上
    private int pageType = 1;
    /**
     * Current page; 1 means the next result replaces the list, and anything higher means it is
     * appended.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int dataNum = 10;
    /**
     * Never reassigned in this class, so every request asks for type 0 and signs with 0.
     */
    private int sexType = 0;

    /**
     * Backing list that mirrors what the adapter shows; the RxBus item replacement also edits it.
     */
    private List<DynamicDataBean> mList;
    private HeaderDynamicWrapper adapter;
    private List<DynamicNoticeBean> noticeBeans;
    /**
     * Set to true only when there is more than one notice; it then turns on both looping and the
     * indicator dots.
     */
    private boolean mCanLoop = false;
    private Disposable disposable, disposable1;
    private UserInfoBean userInfoBean;

    /**
     * Funnels all list and header updates onto the Handler's looper, so network and RxBus
     * callbacks never touch the adapter directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<DynamicDataBean> data = (List<DynamicDataBean>) msg.obj;
                    if (data != null && data.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>" + data.size());
                        // On page 1 the list is replaced; later pages append only the new items.
                        // For example, a second page of 10 makes mList 20 long, and
                        // adapter.addList gets just those 10.
                        if (pageNum == 1) {
                            mList.clear();
                            mList.addAll(data);
                            adapter.setDatas(mList);
                        } else {
                            mList.addAll(data);
                            adapter.addList(data);
                        }
                    } else {
                        // An empty later page leaves the current list as it is; only an empty
                        // first page shows the no-data panel.
                        if (pageNum == 1)
                            llNodata.setVisibility(View.VISIBLE);
                    }
                    break;
                case 101:
                    setHeaderView();
                    break;
                // Posted after RxBus replaces an item in mList, so the whole list is bound again.
                case 104:
                    adapter.setDatas(mList);
                    break;
            }
        }
    };


    /**
     * Puts the type into the arguments, which onCreate reads back.
     */
    public static FgDynamicData newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgDynamicData fragment = new FgDynamicData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle set by newInstance.
        Bundle bundle = getArguments();
        pageType = bundle.getInt("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        ButterKnife.bind(this, mView);
        initViews();
        // Tags the root view with 0 for any code that reads the tag.
        mView.setTag(0);
        return mView;
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HeaderDynamicWrapper(((BaseActivity) getActivity()));
        recyclerview.setAdapter(adapter);
        // The list is created here, before any request or cached message can post code 100, which
        // needs mList.
        mList = new ArrayList<>();
        adapter.setDatas(mList);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Goes to the next page before the request; the error callbacks step it back so a
                // failed page is asked for again.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });

        getPageTypeData();
        getDynamicNoticeData();
        // Shows the last saved first page after 200 ms while the live request is running;
        // onSuccess removes this message if fresh data comes first.
        if (SharePrefenceUtils.getBaseEntityData(getActivity(), "home_dynamic") != null) {
            Message msg = new Message();
            msg.obj = SharePrefenceUtils.getBaseEntityData(getActivity(), "home_dynamic").getData();
            msg.what = 100;
            handler.sendMessageDelayed(msg,200);
        }

        // Listens for RxDynamicMsg events on the shared bus; only index 102 makes it reset to page
        // 1 and reload.
        disposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(msg -> {
            if ((msg.getT() instanceof RxDynamicMsg))
                return true;
            return false;
        }).map(msg -> (RxDynamicMsg) msg.getT()).compose(applySchedulers()).subscribe(msg -> {
            if (msg.getIndex() == 102) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // Listens for a single updated DynamicDataBean and swaps it into mList at every position
        // whose id is equal, sending 104 once for each match.
        disposable1 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(msg -> {
            if ((msg.getT() instanceof DynamicDataBean))
                return true;
            return false;
        }).map(msg -> (DynamicDataBean) msg.getT()).compose(applySchedulers()).subscribe(msg -> {
            if (tvNodataTxt != null && msg != null && mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(msg.getId())) {
                        mList.set(i, msg);
                        handler.sendEmptyMessage(104);
                    }
                }
            }
        });
    }

    /**
     * Single entry point for loading the current pageNum; the listeners, RxBus and initViews all
     * call it.
     */
    private void getPageTypeData() {
        getdata1();
    }


    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Hides the no-data panel, then autoRefresh runs the onRefresh listener, which resets to
        // page 1.
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Builds a new request for the current paging state each time. Sign, token and user id are set
     * only when a user is logged in, while page, type and size are always set, for example page 3,
     * type 0, size 10.
     */
    private DynamicListModel getmodel() {
        DynamicListModel model = new DynamicListModel();
        if (userInfoBean != null) {
            // Signs the request with an MD5 of sexType combined with the user id.
            model.setSign(Md5Util.md5(sexType + userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setPage(pageNum);
        model.setType(sexType);
        model.setPageSize(dataNum);

        return model;
    }

    private void getdata1() {
        ApiRequest.getDynamicData1(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                Utils.showToast("服务器繁忙请稍后再试！");
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("dynamic error==>" + e.getMessage());
                // Steps back a failed load-more. For example, if page 3 fails, pageNum goes back
                // to 2 and the next load-more asks for 3 again. Page 1 is never stepped below 1.
                if (pageNum > 1)
                    pageNum--;
                // Ends both the refresh and the load-more spinner, because this callback does not
                // know which one started the request.
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Stops when the bound views are gone, so no list or cache work is done after
                // that.
                if (tvNodataTxt == null) {
                    return;
                }
                BaseEntity1<List<DynamicDataBean>> tBaseEntity1 = (BaseEntity1<List<DynamicDataBean>>) o;
                if (tBaseEntity1 != null && tBaseEntity1.getStatus() == 200) {
                    // Removes the delayed cached page from initViews so it cannot land after, and
                    // overwrite, the live data.
                    handler.removeMessages(100);
                    Message msg = new Message();
                    msg.obj = tBaseEntity1.getData();
                    msg.what = 100;
                    handler.sendMessage(msg);
                    // Only the first page is cached, and that is what initViews replays on the
                    // next start.
                    if (pageNum == 1)
                        SharePrefenceUtils.saveBaseEntityData(getActivity(), "home_dynamic", tBaseEntity1);
                } else {
                    ViewsUtils.showLog("msg===>" + tBaseEntity1.getMsg() + "code==>" + tBaseEntity1.getStatus());
                    // A rejected first page shows the server message in the no-data panel, while a
                    // rejected later page just rolls pageNum back.
                    if (pageNum == 1)
                        setOtherNodata(llNodata, tvNodataTxt, tBaseEntity1.getMsg() + "");
                    else
                        pageNum--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /*
     *
     *
     *创建头部
     *
     *
     * */
    private void setHeaderView() {
        // With no notices, no header is added.
        if (noticeBeans == null || noticeBeans.size() < 1) return;
        if (noticeBeans.size() > 1)
            mCanLoop = true;
        // Gathers one image URL for each notice, so banner positions match the positions in
        // noticeBeans used by the click handler.
        List<String> netImages = new ArrayList<>();
        for (int i = 0; i < noticeBeans.size(); i++) {
            netImages.add(noticeBeans.get(i).getImg());
        }
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
        ConvenientBanner mConvenientBanner = mHeaderView.findViewById(R.id.convenientBanner);
        // Pages turn every 4000 ms.
        mConvenientBanner.startTurning(4000);
        mConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new ImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.imageview_layout;
                    }
                }, netImages)
                .setPageIndicator(new int[]{R.mipmap.yuandian_15_1, R.mipmap.yuandian_15_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                setPointViewVisible(mCanLoop).
                setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Notice type 2 opens its URL with a system VIEW intent. Other types open
                        // it in WebViewActivity, and only if the URL is not empty.
                        if (noticeBeans.get(position).getNoticeType() == 2) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(noticeBeans.get(position).getNoticeUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            if (noticeBeans.get(position).getNoticeUrl() != null && !TextUtils.isEmpty(noticeBeans.get(position).getNoticeUrl()))
                                WebViewActivity.jump(((BaseActivity) getActivity()), "公告", noticeBeans.get(position).getNoticeUrl());
                        }
                    }
                });
        // Each call adds a new header. Since the notices are loaded once from initViews, one
        // header is added for each view creation.
        adapter.addHeaderView(mHeaderView);
    }

    /*
     *
     *
     * 获取公告数据
     *
     *
     * */
    private void getDynamicNoticeData() {
        // Notices are requested only for a logged-in user with an app user record; otherwise no
        // banner is shown.
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            BaseModel model = new BaseModel();
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setUserId(userInfoBean.getAppUser().getId());
            model.setSysNum("3");
            model.setNoticeClass("1");
            model.setToken(userInfoBean.getAppUser().getToken());
            ApiRequest.getDynamicNotice(model, new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
                @Override
                public void onFailure(Throwable e) {
                    ViewsUtils.showLog("error==>" + e.getMessage());
                    // A failed notice request shows the system-error no-data panel, even if feed
                    // data has loaded.
                    setSysErrorNodata(llNodata, tvNodataTxt);
                }

                @Override
                public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> tBaseEntity1) {
                    super.onSuccess(tBaseEntity1);
                    if (tBaseEntity1 != null && tBaseEntity1.getStatus() == 200) {
                        noticeBeans = tBaseEntity1.getData();
                        // Builds the header through the Handler rather than inside the callback.
                        handler.sendEmptyMessage(101);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                    if (refreshLayout != null) {
                        // Ends the spinner that matches the current page: refresh on page 1,
                        // load-more otherwise.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
        }
    }

    private void like(int userId) {
        Utils.showToast(getActivity(), "like  boy");
    }


    private void unlike(int userId) {
        Utils.showToast(getActivity(), "your unlike");
    }

    private void follow(int userId) {
        Utils.showToast(getActivity(), "your follow");
    }

    private void other(int userId) {
        Utils.showToast(getActivity(), "your other");
    }


    @Override
    public void onDestroy() {
        if (mView != null) {
            mView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mView != null) {
            mView = null;
        }
        // Disposes both bus subscriptions so events that come after the view is gone cannot reload
        // the feed or edit mList.
        if (disposable != null) {
            disposable.dispose();
        }
        if (disposable1 != null) {
            disposable1.dispose();
        }
        super.onDestroyView();
    }
}
