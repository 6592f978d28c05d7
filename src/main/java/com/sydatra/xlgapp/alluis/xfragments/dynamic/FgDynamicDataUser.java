/*
 * Shows a paged list of posts fetched for the id passed as the pageType argument, with
 * pull-to-refresh and load-more. Every load goes through getPageTypeData to getdata1, which signs
 * the request and posts the result to the handler as message 100. The handler replaces the list
 * when pageNum is 1 and appends otherwise, so pageNum is the shared state that every path must set
 * before fetching. Two RxBus subscriptions reload page 1 on a refresh event and swap edited posts
 * into mList in place. Deleting asks for confirmation, calls the delete API, then reloads. The
 * subscriptions are disposed in onDestroyView.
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

/**
 * 动态
 */

public class FgDynamicDataUser extends BaseFragment {
    /**
     * These views are set by ButterKnife.bind in onCreateView from the fg_home_data layout and are
     * null before that.
     */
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
     * The logged-in user, read once in onCreate; its app user id and token go into every request,
     * so getdata1 needs it to be non-null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Mirrors the adapter's items in the same order; delete looks rows up here by position and
     * RxBus updates look them up by id.
     */
    private List<DynamicDataBean> mList;
    private HeaderDynamicWrapper adapter;
    /**
     * Filled from the pageType argument in onCreate and sent with each list request, where it is
     * also part of the signature.
     */
    private String usertid = "";
    /**
     * pageNum is the 1-based page being requested. Load-more raises it before the call and the
     * failure paths lower it again, so the handler can tell a replace (page 1) from an append.
     * dataNum is the page size sent with each request.
     */
    private int pageNum = 1, dataNum = 10;
    private int sexType = 0;
    private List<DynamicNoticeBean> noticeBeans;
    /**
     * Becomes true only when there are two or more notices and is never set back to false.
     */
    private boolean mCanLoop = false;
    private View mView;
    private Disposable disposable, disposable1;

    /**
     * onCreate reads the string back with getArguments(), so the fragment must be created through
     * this factory or it will have no arguments.
     */
    public static FgDynamicDataUser newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        FgDynamicDataUser fragment = new FgDynamicDataUser();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Uses the Looper of the thread that builds the fragment. Network and RxBus callbacks post
     * here, so list and adapter changes run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Holds a page of results. For example, pageNum 3 with 10 items appends them after
                // the 20 already shown, while pageNum 1 clears the list and rebinds it.
                case 100:
                    List<DynamicDataBean> list = (List<DynamicDataBean>) msg.obj;
                    if (list != null && list.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>" + list.size());
                        if (pageNum == 1) {
                            mList.clear();
                            mList.addAll(list);
                            adapter.setDatas(mList);
                        } else {
                            mList.addAll(list);
                            adapter.addList(list);
                        }
                    } else {
                        // An empty page shows the no-data view only on page 1; an empty later page
                        // leaves the current list untouched.
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 101:
                    setHeaderView();
                    break;
                // Sent after an RxBus update replaced an item in mList, so the whole list is bound
                // again.
                case 104:
                    adapter.setDatas(mList);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usertid = getArguments().getString("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflatere, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the container passed in is not used for layout
        // params.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        ButterKnife.bind(this, mView);
        initViews();
        mView.setTag(0);
        return mView;
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HeaderDynamicWrapper((BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);
        mList = new ArrayList<>();
        adapter.setDatas(mList);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before fetching; onFailure and a non-200 reply lower
                // it again so the same page is asked for next time.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // Initial load of page 1.
        getPageTypeData();

        //动态通知
        disposable = RxBus.getInstance().toObservable()
                .map(o -> (RxMsg) o)
                .filter(rxMsg -> {
                    // Only RxDynamicMsg payloads get through, which keeps the cast in the next map
                    // from failing on other bus traffic.
                    if (rxMsg.getT() instanceof RxDynamicMsg) {
                        return true;
                    }
                    return false;
                }).map(rxMsg -> (RxDynamicMsg) rxMsg.getT())
                .compose(applySchedulers())
                .subscribe(rxDynamicMsg -> {
                    // Only index 102 triggers a reload from page 1; other indexes are ignored.
                    if (rxDynamicMsg.getIndex() == 102) {//通知刷新列表
                        pageNum = 1;
                        getPageTypeData();
                    }
                });

        disposable1 = RxBus.getInstance().toObservable()
                .map(o -> (RxMsg) o)
                .filter(rxMsg -> {
                    // Edited posts arrive on the bus as DynamicDataBean payloads.
                    if (rxMsg.getT() instanceof DynamicDataBean) {
                        return true;
                    }
                    return false;
                }).map(rxMsg -> (DynamicDataBean) rxMsg.getT())
                .compose(applySchedulers())
                .subscribe(dynamicDataBean -> {
                    // A null tvNodataTxt means the views are not bound, so the update is dropped.
                    if (tvNodataTxt == null || dynamicDataBean == null)
                        return;
                    if (mList == null) {
                        return;
                    }
                    // The loop does not stop at the first match. Every item with an equal id is
                    // replaced, and each replacement posts its own 104 message. Each list item's
                    // getId() must be non-null for the equals call.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId().equals(dynamicDataBean.getId())) {
                            mList.set(i, dynamicDataBean);
                            handler.sendEmptyMessage(104);
                        }
                    }
                });

        adapter.setGroupNameListhener(new HeaderDynamicWrapper.ClickGroupNameListhener() {
            @Override
            public void onClick(DynamicDataBean dynamicDataBean) {
            }
        });

        adapter.setShanchuLislener(new HeaderDynamicWrapper.ShanchuLislener() {
            @Override
            public void onShanchuClick(final int pos) {
                // Nothing happens on cancel. On confirm, the item at the position the adapter
                // reported is looked up in mList at that moment.
                ViewsUtils.showTwoButtonDialogNo(getActivity(), true, "温馨提示", "您确认要残忍的删除掉么？", "取消", "确认", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the post's id together with the logged-in user's id.
                                deleteDynamic(mList.get(pos).getId(), userInfoBean.getAppUser().getId());
                            }
                        });
            }
        });

    }

    /**
     * Refresh, load-more, the RxBus reload and the first load all come through here.
     */
    private void getPageTypeData() {
        getdata1();
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        llNodata.setVisibility(View.GONE);
        // autoRefresh runs the onRefresh listener above, which sets pageNum to 1 before fetching.
        refreshLayout.autoRefresh();
    }

    private DynamicListModel getmodel() {
        DynamicListModel model = new DynamicListModel();
        if (userInfoBean != null) {
            model.setSign(Md5Util.md5(sexType + userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setPage(pageNum);
        model.setType(sexType);
        model.setPageSize(dataNum);
        return model;
    }

    /**
     * Asks for page pageNum with dataNum items. The sign is the MD5 of usertid followed by the
     * user's own id; for example, usertid "7" and id "42" hash the string "742". Results go to the
     * handler rather than straight into the list.
     */
    private void getdata1() {// 他人的动态
        ApiRequest.getOtherMydnamics(pageNum + "", dataNum + "",
                Md5Util.md5(usertid + userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), usertid,
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                        Utils.showToast("服务器繁忙请稍后再试！");
                        // Page 1 is never lowered, so a failed first load retries page 1.
                        if (pageNum > 1)
                            pageNum--;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.showLog("dynamic error==>" + e.getMessage());
                        // Both indicators are stopped because this callback does not track whether
                        // a refresh or a load-more started it. The null check skips this when the
                        // views are unbound.
                        if (refreshLayout != null) {
                            ViewsUtils.dismissdialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Object baseEntity1) {
                        super.onSuccess(baseEntity1);
                        // Returns early when the views are no longer bound.
                        if (tvNodataTxt == null)
                            return;
                        BaseEntity1<List<DynamicDataBean>> bean = (BaseEntity1<List<DynamicDataBean>>) baseEntity1;
                        if (bean != null && bean.getStatus() == 200) {
                            Message msg = new Message();
                            msg.obj = bean.getData();
                            msg.what = 100;
                            handler.sendMessage(msg);
                        } else {
                            ViewsUtils.showLog("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                            // On a non-200 reply, page 1 shows the server's message in the no-data
                            // view; on later pages the page number is lowered so the same page is
                            // requested again.
                            if (pageNum == 1)
                                setOtherNodata(llNodata, tvNodataTxt, bean.getMsg() + "");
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

    /**
     * The sign is the MD5 of the trend id followed by the user id, and the token is read fresh
     * from UserUtil. After a successful delete, getdata1's callbacks dismiss the progress dialog
     * shown here.
     */
    private void deleteDynamic(String trendId, String userId) {

        ViewsUtils.showprogress(getActivity(), "正在删除数据...");
        BaseModel model = new BaseModel();
        model.setUserId(userId);
        model.setSign(Md5Util.md5(trendId + userId));
        model.setId(trendId);
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.deleteTrends(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // Ignores the reply once the fragment is detached from its activity.
                if (getActivity() == null) return;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Utils.showToast("删除成功");
                    // Reloads from the first page, so the list is replaced.
                    pageNum = 1;
                    getdata1();
                }
            }
        });
    }

    /**
     * Builds a banner header from noticeBeans and is reached through handler message 101. With one
     * notice the banner neither loops nor shows dots; with more it turns every 4000 ms and loops.
     */
    private void setHeaderView() {
        if (noticeBeans == null || noticeBeans.size() < 1) return;
        if (noticeBeans.size() > 1) {
            mCanLoop = true;
        }
        List<String> networkImages = new ArrayList<>();
        for (int i = 0; i < noticeBeans.size(); i++) {
            networkImages.add(noticeBeans.get(i).getImg());
        }
        //头部
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
        ConvenientBanner convenientBanner = v.findViewById(R.id.convenientBanner);

        convenientBanner.startTurning(4000);
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.imageview_layout;
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.yuandian_15_1, R.mipmap.yuandian_15_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Notice type 2 opens its URL outside the app with an ACTION_VIEW intent.
                        // Any other type opens the in-app web page, but only when the URL is
                        // non-empty.
                        if (noticeBeans.get(position).getNoticeType() == 2) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(noticeBeans.get(position).getNoticeUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            if (noticeBeans.get(position).getNoticeUrl() != null && !TextUtils.isEmpty(noticeBeans.get(position).getNoticeUrl())) {
                                WebViewActivity.jump((BaseActivity) getActivity(), "公告", noticeBeans.get(position).getNoticeUrl());
                            }
                        }
                    }
                });
        adapter.addHeaderView(v);
    }

    private void getDynamicNoticeData() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null)
            return;
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getDynamicNotice(model, new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    noticeBeans = baseEntity1.getData();
                    handler.sendEmptyMessage(101);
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

    private void like(int id) {
        Utils.showToast(getActivity(), "like  boy");
    }

    private void unlike(int id) {
        Utils.showToast(getActivity(), "your unlike");
    }

    private void follow(int id) {
        Utils.showToast(getActivity(), "your follow");
    }

    private void other(int id) {
        Utils.showToast(getActivity(), "your other");
    }

    @Override
    public void onDestroy() {
        if (mView != null) {
            mView = null;
        }
        super.onDestroy();
    }

    /**
     * Disposing both subscriptions stops RxBus events from reloading or rebinding a fragment that
     * no longer has views.
     */
    @Override
    public void onDestroyView() {
        if (mView != null) {
            mView = null;
        }
        super.onDestroyView();
        if (disposable != null)
            disposable.dispose();
        if (disposable1 != null)
            disposable1.dispose();
    }
}
