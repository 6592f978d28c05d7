/*
 * Shows a paged list of posts fetched for the id passed in the arguments, with pull-to-refresh and
 * load-more sharing one page counter. Each fetch builds its request from that counter, the
 * argument id and the logged-in user. A successful reply goes through a Handler (what 100), which
 * either replaces mList or appends to it and keeps the wrapper adapter in step. An RxBus
 * subscription swaps one post in place when an RxGSQMsg arrives. A delete tap on the adapter asks
 * for confirmation, sends the delete and then reloads from page 1, and a notice banner header can
 * be built through what 101.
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
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicNoticeBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxGSQMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderGSQWrapper;
import com.sydatra.xlgapp.xadapters.ImageHolderView;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FgGSQDataUser extends BaseFragment {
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
    private View mView;
    /**
     * Read from the "pageType" argument in onCreate, then sent as the other id and mixed into the
     * list request's sign.
     */
    private String usertid = "";
    /**
     * 1-based page counter shared by refresh, load-more and the Handler. The Handler treats page 1
     * as a replace and any later page as an append, and failed later pages step it back.
     */
    private int pageNum = 1;
    private List<BaseBeanNew> mList;
    /**
     * Page size sent with every list request.
     */
    private int dataNum = 10;
    private UserInfoBean userInfoBean;
    private HeaderGSQWrapper adapter;
    private List<DynamicNoticeBean> noticeBeans;
    /**
     * Sent as a string with every list request, so a value set through setGetType after the view
     * exists only affects later fetches.
     */
    private int getType = 0;
    /**
     * Switches on banner looping and page dots. It is set only when there are two or more notices
     * and is not set back to false here.
     */
    private boolean mCanLoop = false;

    /**
     * Stores the id under "pageType", the key onCreate reads back into usertid.
     */
    public static FgGSQDataUser newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("pageType", id);
        FgGSQDataUser fragment = new FgGSQDataUser();
        fragment.setArguments(args);
        return fragment;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    /**
     * Bound to the looper of the thread that creates the fragment. what 100 applies a page of
     * posts, 101 builds the notice header and 104 redraws the adapter from mList.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<BaseBeanNew> bList = (List<BaseBeanNew>) msg.obj;
                    // A null or empty page clears the list and shows the no-data panel only on
                    // page 1. An empty later page leaves the list as it is.
                    if (bList == null || bList.size() <= 0) {
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                            mList.clear();
                            adapter.setDatas(mList);
                        }
                    } else {
                        llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>" + bList.size());
                        // Example: page 1 with 10 posts replaces mList. Page 2 with 4 posts
                        // appends them, so mList holds 14 and the adapter gets only the 4 new ones
                        // through addList.
                        if (pageNum == 1) {
                            mList.clear();
                            mList.addAll(bList);
                            adapter.setDatas(mList);
                        } else {
                            mList.addAll(bList);
                            adapter.addList(bList);
                        }
                    }
                    break;
                case 101:
                    setHeaderView();
                    break;
                case 104:
                    adapter.setDatas(mList);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance, since getArguments() returns null when none were
        // set.
        this.usertid = getArguments().getString("pageType");
        // The user snapshot is taken once, and getmodel and delete read it later.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    /**
     * Going back to page 1 makes the Handler replace the list rather than append to it.
     */
    public void refreshData() {
        pageNum = 1;
        getPageTypeData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's params are not resolved against the
        // container.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        // Fills the @BindView fields and wires the refresh button to onViewClicked through
        // FgGSQDataUser_ViewBinding.
        ButterKnife.bind(this, mView);
        initViews();
        mView.setTag(2);
        return mView;
    }


    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HeaderGSQWrapper((BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);

        // mList and the adapter start with the same list. Later updates edit mList and pass it
        // back so both stay in step.
        mList = new ArrayList<>();
        adapter.setDatas(mList);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the counter forward before fetching, and onError or a non-200
                // reply moves it back.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // The first page loads as soon as the views are set up.
        getPageTypeData();
        // Listens on the app-wide bus and keeps only messages whose payload is an RxGSQMsg. On the
        // schedulers from applySchedulers, it replaces the post at that message's index with the
        // updated one.
        disposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxGSQMsg) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxGSQMsg) rxMsg.getT()).compose(applySchedulers()).subscribe(rxGSQMsg -> {
            // tvNodataTxt is null once the views are unbound, so updates are skipped after the
            // view is gone. The index has to fall inside mList, because List.set throws otherwise.
            if (tvNodataTxt != null) {
                mList.set(rxGSQMsg.getIndex(), rxGSQMsg.getBaseBeanNew());
                adapter.setDatas(mList);
            }
        });
        // The adapter reports a delete tap by position. The post is removed only when the dialog's
        // confirm button is pressed, and its listener calls delete with that position.
        adapter.setShanchulistener(new HeaderGSQWrapper.Shanchulistener() {
            @Override
            public void onShanchuClick(int pos) {
                ViewsUtils.showTwoButtonDialogNo(getActivity(), true, "温馨提示", "您确认要残忍的删除掉么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete(pos);
                    }
                });
            }
        });
    }

    private Disposable disposable;

    /**
     * Single entry point for list fetches from initViews, refresh, load-more and refreshData.
     */
    private void getPageTypeData() {
        getdata1();
    }

    /**
     * Hides the no-data panel and lets autoRefresh fire onRefresh, which reloads page 1.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the list request from current state: page, page size, get type and the argument id.
     * When a user is logged in, it also adds their id, their token and an MD5 sign of the argument
     * id followed by the user id. Example: argument id "42" and user id "7" give md5("427").
     */
    private BaseModel getmodel() {
        BaseModel model = new BaseModel();
        if (userInfoBean != null) {
            model.setSign(Md5Util.md5(usertid + userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setPage(pageNum + "");
        model.setAppVersion(Utils.getVersionCode(getActivity()) + "");
        model.setMobile("2");
        model.setGetType("" + getType);
        model.setOtherId(usertid);
        model.setPageSize(dataNum + "");
        return model;
    }

    /**
     * 获取数据
     */
    private void getdata1() {
        // Success is handed to the Handler rather than changing views here. The refresh and
        // load-more spinners are stopped in onError and onComplete.
        ApiRequstNew.getGSQListByid(getmodel(), new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                Utils.showToast("服务器繁忙请稍后再试！");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("dynamic error==>" + e.getMessage());
                // After a failed load-more the counter steps back, so the next attempt asks for
                // the same page. Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> baseEntity1) {
                super.onSuccess(baseEntity1);
                // A null tvNodataTxt means the views were unbound, so the reply is dropped.
                if (tvNodataTxt == null) {
                    return;
                }
                // Status 200 goes through the Handler. Any other status shows the server message
                // in the no-data panel on page 1, or steps the counter back on later pages.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = baseEntity1.getData();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } else if (baseEntity1 != null) {
                    ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    if (pageNum == 1) {
                        setOtherNodata(llNodata, tvNodataTxt, "" + baseEntity1.getMsg());
                    } else {
                        pageNum--;
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                // Null once the views are unbound, so the spinners are only stopped while the
                // layout is still bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Builds an auto-turning banner from each notice's image and adds it as an adapter header.
     * Each call adds another header, and a single notice gives one page with no looping or dots.
     */
    private void setHeaderView() {
        if (noticeBeans == null || noticeBeans.size() < 1) {
            return;
        }
        if (noticeBeans.size() > 1) {
            mCanLoop = true;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < noticeBeans.size(); i++) {
            list.add(noticeBeans.get(i).getImg());
        }
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
        ConvenientBanner banner = mHeaderView.findViewById(R.id.convenientBanner);
        // Pages turn every 4000 ms.
        banner.startTurning(4000);
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.imageview_layout;
            }
        }, list)
                .setPageIndicator(new int[]{R.mipmap.yuandian_15_1, R.mipmap.yuandian_15_2})//设置小圆圈指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // Notice type 2 opens its URL in another app through ACTION_VIEW. Other
                        // types open the URL in WebViewActivity, but only when it is non-empty.
                        if (noticeBeans.get(i).getNoticeType() == 2) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(noticeBeans.get(i).getNoticeUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            if (noticeBeans.get(i).getNoticeUrl() != null && !TextUtils.isEmpty(noticeBeans.get(i).getNoticeUrl())) {
                                WebViewActivity.jump((BaseActivity) getActivity(), "公告", noticeBeans.get(i).getNoticeUrl());
                            }
                        }
                    }
                });
        adapter.addHeaderView(mHeaderView);
    }

    /**
     * Fetches notices for the logged-in user, signed with an MD5 of the user id alone. It stores
     * them in noticeBeans and asks the Handler (what 101) to build the banner, and returns early
     * when there is no user.
     */
    private void getDynamicNoticeData() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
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
                // Stops whichever spinner matches the current page: refresh on page 1, load-more
                // otherwise.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }


    /**
     * The index is read from mList when confirmed. On status 200 the list is fetched again from
     * page 1.
     */
    private void delete(int i) {
        // The progress dialog is dismissed in onComplete. The request carries the post id, the
        // user id and token, and an MD5 sign of the user id.
        ViewsUtils.showprogress(getActivity(), "删除中...");
        BaseModel mode = new BaseModel();
        mode.setUserId(userInfoBean.getAppUser().getId());
        mode.setAppVersion(Utils.getVersionCode(getActivity()) + "");
        mode.setStoryId(mList.get(i).getId());
        mode.setMobile("2");
        mode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        mode.setToken(userInfoBean.getAppUser().getToken());
        ApiRequstNew.deleteGSQ(mode, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                Utils.showToast("您的网络去泡妞去了,快去看看吧");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Utils.showToast("程序员去泡妞去了,快去告诉他们老板");
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1.getStatus() == 200) {
                    Utils.showToast("删除成功");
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

    /**
     * Each of these four methods only shows a toast with a fixed text.
     */
    private void like(int i) {
        Utils.showToast(getActivity(), "like  boy");
    }

    private void unlike(int i) {
        Utils.showToast(getActivity(), "your unlike");
    }

    private void follow(int i) {
        Utils.showToast(getActivity(), "your follow");
    }

    private void other(int i) {
        Utils.showToast(getActivity(), "your other");
    }


    /**
     * Drops the root view and disposes the bus subscription, as onDestroyView also does. RxJava's
     * dispose has no further effect when it is called again.
     */
    @Override
    public void onDestroy() {
        if (mView != null) {
            mView = null;
        }
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops bus updates once the views are gone. initViews subscribes again
        // when the view is created anew.
        if (mView != null) {
            mView = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }


}
