/*
 * Shows a paged list of posts for the user whose id arrives in the fragment arguments, loaded
 * through ApiRequstNew.getBistroListByid and drawn by a HeaderXJGWrapper inside a
 * SmartRefreshLayout. Pull-to-refresh, the refresh button and refreshData reset pageNum to 1, and
 * load-more advances it. getmodel reads pageNum, sortType and usertid when each request is built,
 * so they must be set before the call. Results pass through the Handler, which replaces mList on
 * page 1 and appends on later pages, keeping mList and the adapter in step. Like and delete taps
 * post their own requests and then patch mList or reload it, and an RxBus subscription replaces
 * single entries until the view is destroyed.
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
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxXJGMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderXJGWrapper;
import com.sydatra.xlgapp.xadapters.ImageHolderView;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FgXJGDataUser extends BaseFragment {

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
    private View      mView;
    /**
     * Id of the user whose list is shown, read from the "pageType" argument in onCreate; it is
     * sent as otherId and mixed into the list request sign.
     */
    private String    usertid  = "";
    /**
     * 1-based page to request. The Handler compares it with 1 to choose between replacing and
     * appending, so it must still hold the page of a response when that response is handled.
     */
    private int       pageNum  = 1;
    /**
     * Page size sent with every list request.
     */
    private int       dataNum  = 10;
    /**
     * Sent unchanged with the list request; setSortType only stores it, so a new value takes
     * effect on the next load.
     */
    private int       sortType = 0;
    private HeaderXJGWrapper adapter;
    /**
     * Rows currently shown, in adapter order; like, delete and the RxBus handler all index into
     * it.
     */
    private List<BaseBeanNew> mList;

    private List<DynamicNoticeBean> noticeBeans;
    /**
     * Becomes true only when more than one notice exists; it then turns on both banner looping and
     * the page dots.
     */
    private boolean mCanLoop = false;
    private Disposable disposable;

    /**
     * Snapshot taken once in onCreate and possibly null; list requests then go out without sign,
     * token or user id.
     */
    private UserInfoBean userInfoBean;

    //使用静态工厂方法
    public static FgXJGDataUser newInstance(String userTd) {
        Bundle args = new Bundle();
        args.putString("pageType", userTd);
        FgXJGDataUser fragmentContent = new FgXJGDataUser();
        fragmentContent.setArguments(args);
        return fragmentContent;
    }

    /**
     * Only stores the value; call refreshData afterwards for the list to reflect it.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        usertid = getArguments().getString("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mViewPager, Bundle saveInstance) {
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        mView = inflater1.inflate(R.layout.fg_home_data,null);
        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this, mView);
        initViews();
        mView.setTag(1);
        return mView;
    }

    /**
     * Handles list results with the Handler's own looper rather than directly in the callback.
     * what 100 carries a page of rows in obj, and 101 builds the notice banner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {   //处理消息
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // obj is the data list from getdata1's successful response, cast unchecked.
                    List<BaseBeanNew> listSize = (List<BaseBeanNew>) msg.obj;
                    if (listSize != null){
                        // An empty page shows the no-data panel only on page 1; on later pages the
                        // list is left untouched, so running past the end just adds nothing.
                        if (listSize.size()<=0){
                            if (pageNum == 1){
                                tvNodataTxt.setText("我真的找了很久，但是还是没找到数据");
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }else {
                            llNodata.setVisibility(View.GONE);
                            ViewsUtils.showLog("listSize_dynamic==>" + listSize.size());
                            // Example: page 1 with 10 rows clears mList and shows those 10; page 2
                            // with 4 rows appends them, giving 14, and only the 4 new rows go to
                            // addList.
                            if (pageNum == 1) {
                                mList.clear();
                                mList.addAll(listSize);
                                adapter.setDatas(mList);
                            } else {
                                mList.addAll(listSize);
                                adapter.addList(listSize);
                            }
                        }
                    }else {
                        // A null data list is treated like an empty one.
                        if (pageNum == 1){
                            tvNodataTxt.setText("我真的找了很久，但是还是没找到数据");
                            llNodata.setVisibility(View.VISIBLE);
                        }

                    }

                    break;
                case 101:

                    // Sent once the notices have been stored in noticeBeans.
                    setHeaderView();
                    break;
                case 104:
                    adapter.setDatas(mList);
                    break;

            }
        }
    };

    public void refreshData(){
        // Public way to reload from the first page; the Handler then replaces mList instead of
        // appending.
        pageNum = 1;
        getPageTypeData();
    }

    private void initViews(){

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast requires the host activity to be a BaseActivity.
        adapter = new HeaderXJGWrapper((BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);
        mList = new ArrayList<>();

        // The adapter starts with an empty list until the first response arrives.
        adapter.setDatas(mList);
        adapter.setLikeClickListener(new HeaderXJGWrapper.LikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // like receives the adapter position minus one as its mList index.
                like(position-1);
            }
        });
        adapter.setShanchuLislener(new HeaderXJGWrapper.ShanchuLislener() {
            @Override
            public void onShanchuClick(int position) {
                // delete runs only from the confirm button; the cancel button has no listener.
                ViewsUtils.showTwoButtonDialogNo(getActivity(), true, "温馨提示", "您确认要残忍的删除掉么？", "取消",
                        "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delete(position);
                            }
                        });
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is advanced before the request because getmodel() reads it. A failed
                // request steps it back.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getPageTypeData();
            }

        });

        // The first page is requested as soon as the views exist.
        getPageTypeData();

        // Only bus messages whose payload is an RxXJGMsg pass the filter; each one replaces the
        // mList entry at its index.
        disposable = RxBus.getInstance().toObservable()
                .map((Object T) -> ((RxMsg) T))
                .filter(RxMessage -> {
                    if (RxMessage.getT() instanceof RxXJGMsg) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map((Object T) -> (RxXJGMsg)(((RxMsg) T).getT()))
                .compose(applySchedulers())
                .subscribe((RxXJGMsg iRxUsers) -> {
                    // Skips the update while the bound views are unset. The message index must lie
                    // inside mList, or set throws IndexOutOfBoundsException.
                    if (tvNodataTxt != null){
                        mList.set(iRxUsers.getIndex(),iRxUsers.getBaseBeanNew());
                        adapter.notifyDataSetChanged();
                    }

                });
    }
    private void getPageTypeData(){
        getdata1();
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Hides the panel, and autoRefresh triggers onRefresh, which loads page 1.
        pageNum = 1;
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Built fresh for each request so it captures the current pageNum and sortType. The sign is
     * the MD5 of usertid followed by the signed-in user's id.
     */
    private BaseModel getmodel(){
        BaseModel model = new BaseModel();
        if (userInfoBean != null){
            model.setSign(Md5Util.md5(usertid + userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setAppVersion(""+Utils.getVersionCode(getActivity()));
        model.setPage(""+pageNum);
        model.setSortType(""+sortType);
        model.setMobile("2");
        model.setOtherId(usertid);
        model.setPageSize(""+dataNum);
        return model;
    }

    /**
     * A status-200 reply hands the rows to the Handler as what 100. Any other status shows the
     * server message on page 1 or steps pageNum back. onFailure only logs and shows a toast, and
     * the refresh spinners are stopped in onComplete and onError.
     */
    private void getdata1(){
        ApiRequstNew.getBistroListByid(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                Utils.showToast("服务器繁忙请稍后再试！");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("dynamic error==>" + e.getMessage());
                if (pageNum > 1) pageNum--;
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object  od) {
                super.onSuccess(od);
                // Drops the response when the views are not bound.
                if (tvNodataTxt == null) return;
                // The callback is untyped, so the response is cast unchecked to the list entity.
                BaseEntity1<List<BaseBeanNew>> data = (BaseEntity1<List<BaseBeanNew>>) od;
                if (data != null && data.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = data.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else if (data != null) {
                    ViewsUtils.showLog("msg===>" + data.getMsg() + "code==>" + data.getStatus());
                    if (pageNum == 1) {
                        setOtherNodata(llNodata, tvNodataTxt, data.getMsg()+"");
                    } else {
                        // Example: load-more raised pageNum from 2 to 3; a non-200 reply puts it
                        // back to 2, so the next load-more asks for page 3 again.
                        pageNum--;
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                // Guards against a callback arriving while refreshLayout is unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 有公告
     */
    private void setHeaderView() {
        // The banner is built only when at least one notice exists.
        if (noticeBeans != null && noticeBeans.size() >= 1) {
            if (noticeBeans.size() > 1) {
                mCanLoop = true;
            }
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < noticeBeans.size(); i++) {
                imgUrls.add(noticeBeans.get(i).getImg());
            }
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
            ConvenientBanner convenientBanner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
            // Pages advance every 4000 ms.
            convenientBanner.startTurning(4000);
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View view) {
                            return new ImageHolderView(view);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.imageview_layout;
                        }
                    }, imgUrls)
                    //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                    .setPageIndicator(new int[]{R.mipmap.yuandian_15_1, R.mipmap.yuandian_15_2})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    //设置是否显示点
                    .setPointViewVisible(mCanLoop)
                    //设置是否循环
                    .setCanLoop(mCanLoop)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            /**
                             *  noticeType 公告类型：2跳转外部连接，其他跳转内部网页
                             */
                            if (noticeBeans.get(position).getNoticeType() == 2) {
                                //外部连接
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(noticeBeans.get(position).getNoticeUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            } else if (noticeBeans.get(position).getNoticeUrl() != null && !TextUtils.isEmpty(noticeBeans.get(position).getNoticeUrl())) {
                                WebViewActivity.jump((BaseActivity)getActivity(), "公告", noticeBeans.get(position).getNoticeUrl());
                            }
                        }
                    });
            adapter.addHeaderView(headerView);
        }
    }

    private void getDynamicNoticeData() {
        // Without a signed-in user no notice request is sent.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        // Unlike the list request, this sign is the MD5 of the user id alone.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getDynamicNotice(model, new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                // A transport failure shows the system error state in the no-data panel.
                setSysErrorNodata(llNodata, tvNodataTxt);

            }
            @Override
            public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> data) {
                super.onSuccess(data);
                if (data != null && data.getStatus() == 200) {
                    noticeBeans = data.getData();
                    // The header is built through the Handler rather than inside this callback.
                    handler.sendEmptyMessage(101);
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
     * Assumes userInfoBean is non-null, and pos indexes mList directly. On success the list is
     * requested again through getdata1 from page 1.
     */
    private void delete(int pos){
        // The progress dialog opened here is closed in onComplete.
        ViewsUtils.showprogress(getActivity(), "删除中...");
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setAppVersion(""+Utils.getVersionCode(getActivity()));
        model.setMiBistroId(mList.get(pos).getId());
        model.setMobile("2");
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());

        ApiRequstNew.deleteXJG(model, new ApiCallBack<BaseEntity1>() {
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
            public void onSuccess(BaseEntity1 data) {
                super.onSuccess(data);
                if (data.getStatus() == 200){
                    Utils.showToast("删除成功");
                    // After a successful delete the list is reloaded from page 1 instead of
                    // removing the row locally.
                    pageNum = 1;
                    getdata1();
                }else{
                    Utils.showToast(data.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    private void like(int pos){
        if (userInfoBean == null) return;
        ViewsUtils.showprogress(getActivity(), "加载中...");
        // action 0 means not yet liked, so the tap sends laudBistro; any other value sends
        // unlaudBistro.
        if (mList.get(pos).getAction() == 0){
            BaseModel model = new BaseModel();
            model.setUserId(userInfoBean.getAppUser().getId());
            model.setAppVersion(""+Utils.getVersionCode(getActivity()));
            model.setBistroId(mList.get(pos).getId());
            model.setMobile("2");
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());

            ApiRequstNew.laudBistro(model, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable e) {
                    Utils.showToast("请检查您的网络");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    // The dialog is also dismissed here, as well as in onComplete.
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onSuccess(BaseEntity1 data) {
                    super.onSuccess(data);
                    // Ignores the reply when the views are no longer bound.
                    if (tvNodataTxt == null) return;
                    if (data.getStatus() == 200){
                        Utils.showToast("点赞成功");
                        // Example: action 0 and count 5 become action 1 and count 6 without
                        // reloading; the unlike branch turns them back into 0 and 5.
                        mList.get(pos).setAction(1);
                        mList.get(pos).setLaudCount(mList.get(pos).getLaudCount()+1);
                        adapter.notifyDataSetChanged();
                    }else{
                        Utils.showToast(data.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });
        }else{
            BaseModel model = new BaseModel();
            model.setUserId(userInfoBean.getAppUser().getId());
            model.setAppVersion(""+Utils.getVersionCode(getActivity()));
            model.setBistroId(mList.get(pos).getId());
            model.setMobile("2");
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());

            ApiRequstNew.unlaudBistro(model, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable e) {
                    Utils.showToast("请检查您的网络");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onSuccess(BaseEntity1 data) {
                    super.onSuccess(data);
                    if (tvNodataTxt == null) return;
                    if (data.getStatus() == 200){
                        Utils.showToast("取消成功");
                        mList.get(pos).setAction(0);
                        mList.get(pos).setLaudCount(mList.get(pos).getLaudCount()-1);
                        adapter.notifyDataSetChanged();
                    }else{
                        Utils.showToast(data.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });
        }
    }

    private void unlike(int pos){
        Utils.showToast(getActivity(), "your unlike");
    }

    private void follow(int pos){
        Utils.showToast(getActivity(), "your follow");
    }

    private void other(int pos){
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
        // Stops RxBus deliveries so the subscriber no longer writes into mList once the view is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
