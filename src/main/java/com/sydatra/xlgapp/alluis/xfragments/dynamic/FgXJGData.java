/*
 * Shows one page-at-a-time list of posts fetched from the server, with a banner header of notices
 * and a like/unlike toggle on each item. List requests are built by getmodel from the current
 * pageNum and sortType, and their results travel through the handler as message 100, which
 * replaces mList on page 1 or appends to it on later pages. A first page cached from an earlier
 * run is posted shortly after start, so something shows before the network answers. Notices arrive
 * separately and become a header through message 101. Item updates posted on RxBus replace single
 * entries in mList by index.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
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

public class FgXJGData extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int pageType=1;
    /**
     * 1-based page index sent with each list request. Refresh sets it to 1 and load more raises it
     * before the request, and a failed later page lowers it again. The handler reads it when a
     * result arrives to choose between replacing and appending.
     */
    private int pageNum=1;
    /**
     * Page size sent as pageSize with every list request.
     */
    private int dataNum=10;
 /**
  * Sent as sortType with every list request. setSortType only stores it, so the new order takes
  * effect on the next request, such as one from refreshData.
  */
 private int sortType=1;
    private UserInfoBean userInfoBean;
    private View mView;
    private HeaderXJGWrapper adapter;
    /**
     * Posts in display order, held by the fragment and given to the adapter. like() and RxBus
     * messages index straight into it.
     */
    private List<BaseBeanNew> mList;

    /**
     * Notices from the last successful notice request. setHeaderView and the banner click listener
     * both read from it.
     */
    private List<DynamicNoticeBean> noticeBeans;
    /**
     * Set to true only when there is more than one notice, and never reset in this class. It turns
     * on banner looping and the indicator dots.
     */
    private boolean mCanLoop = false;
    /**
     * RxBus subscription created in initViews and disposed in onDestroyView.
     */
    private Disposable disposable;


    /**
     * The page type goes into the arguments Bundle so it survives recreation. onCreate
     * dereferences getArguments(), so instances must come from this factory.
     */
    public static FgXJGData newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgXJGData fragment = new FgXJGData();
        fragment.setArguments(args);
        return fragment;
    }
    public void setSortType(int sortType){
        this.sortType=sortType;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("pageType");
         // Read once. When null, list requests go out without sign, token or userId, notice
         // loading is skipped and like() does nothing.
         userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        ButterKnife.bind(this, mView);
        initViews();

        mView.setTag(Integer.valueOf(1));
        return mView;

    }

    /**
     * Resetting to page 1 makes the handler replace mList instead of appending the result.
     */
    public void refreshData() {
        pageNum = 1;
        getPageTypeData();
    }
    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
         adapter = new HeaderXJGWrapper( (BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);
           mList =new ArrayList<>();
        adapter.setDatas(mList);
        adapter.setLikeClickListener(new HeaderXJGWrapper.LikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // the header view takes the first adapter position
                FgXJGData.this.like(position-1);
            }
        });

        //loading data
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If page 3 fails, onError or the non-200 branch sets pageNum back to 2, so the
                // next load more asks for page 3 again.
                pageNum++;
                getPageTypeData();


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }


        });
        // The list and notice requests run at the same time, and each one's onComplete closes the
        // refresh and load-more indicators.
        getPageTypeData();
        getDynamicNoticeData();
        // The cached entity comes from an earlier first-page success. It is posted as message 100
        // after 200 ms, so the list shows while the network request is still running.
        if(SharePrefenceUtils.getBaseEntityData(getActivity(),"home_xjg_data")!=null) {
            Message msg=new Message();
            msg.obj = SharePrefenceUtils.getBaseEntityData(getActivity(),"home_xjg_data").getData();
            msg.what=100;
            handler.sendMessageDelayed(msg,200);
        }
        // Keeps only RxXJGMsg payloads and applies them through applySchedulers. The bound-view
        // null check skips updates when the views are not bound. getIndex must be a valid mList
        // index, or List.set throws.
        disposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(rxMsg -> rxMsg.getT() instanceof RxXJGMsg)
                .map(rxMsg ->(RxXJGMsg) rxMsg.getT())
                .compose(applySchedulers())
                .subscribe(xjgMsg -> {
                    if(tvNodataTxt!=null){
                        mList.set(xjgMsg.getIndex(),xjgMsg.getBaseBeanNew());
                        adapter.notifyDataSetChanged();
                    }

                });

    }
    private void getPageTypeData() {
        getdata1();
    }


    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        llNodata.setVisibility(View.GONE);
        // autoRefresh runs onRefresh, which resets pageNum to 1 and reloads.
        refreshLayout.autoRefresh();//自动刷新
    }
    /**
     * Builds the list request. The sign is the MD5 of the user id, and page and sortType are read
     * at call time, so they match the current pageNum and sort.
     */
    private BaseModel getmodel(){
        BaseModel baseModel=new BaseModel();
        if(userInfoBean!=null) {
            baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            baseModel.setToken(userInfoBean.getAppUser().getToken());
            baseModel.setUserId(userInfoBean.getAppUser().getId());
        }
        baseModel.setAppVersion(""+ Utils.getVersionCode(getActivity()));
        baseModel.setPage(""+pageNum);
        baseModel.setSortType(""+sortType);//排序
        baseModel.setMobile(2+"");
        baseModel.setPageSize(""+dataNum);
        return baseModel;
    }
    private void getdata1() {
        ApiRequstNew.getBistroList(getmodel(), new ApiCallBack() {

            @Override
            public void onFailure(Throwable ex) {
                ViewsUtils.showLog("error==>" + ex.getMessage());
                Utils.showToast("服务器繁忙请稍后再试！");
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                ViewsUtils.showLog("dynamic error==>" + ex.getMessage());
                // Undoes the load-more increment so the same page can be requested again. Page 1
                // is never lowered below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // A null refreshLayout means the views are gone, so the indicators are left alone.
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object mod) {
                super.onSuccess(mod);
                // The result is dropped when the views are not bound.
                if (tvNodataTxt == null) {
                    return;
                }
                BaseEntity1 entity = (BaseEntity1) mod;
                if (entity != null && entity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    // Removes any pending message 100, such as the delayed cached page, so stale
                    // cache cannot arrive after fresh data and replace it.
                    handler.removeMessages(100);
                    handler.sendMessage(message);
                    // Only first pages are cached, so a restored cache always goes down the
                    // replace path in the handler.
                    if (pageNum == 1) {
                        SharePrefenceUtils.saveBaseEntityData(getActivity(),"home_xjg_data",entity);
                    }




                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg()+"code==>"+entity.getStatus());
                    // On page 1 the error message is shown in the no-data area. On later pages the
                    // increment is undone and the list stays as it is.
                    if (pageNum == 1) {//只有第一 页错误，才出现，不在加载 页报错
                        setOtherNodata(llNodata,tvNodataTxt, "" + entity.getMsg());
                    } else {
                        pageNum--;
                    }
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
     * Uses the looper of the thread that creates the fragment. Message 100 carries a page of
     * posts, 101 builds the notice header, and 104 hands mList to the adapter again.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    // Unchecked cast: obj holds getData() from either a fresh BaseEntity1 or the
                    // cached one.
                    final List<BaseBeanNew> list = ( List<BaseBeanNew>) msg.obj;

                    if (list != null && list.size() > 0) {
                        FgXJGData.this.llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>"+list.size());
                        // pageNum is read when the message is handled, not when the request was
                        // sent. With 1 the list is cleared and refilled; with 2 or more the page
                        // is appended.
                        if (FgXJGData.this.pageNum == 1) {
                            mList.clear();
                            mList.addAll(list);
                            adapter.setDatas(mList);
                        } else {
                            mList.addAll(list);
                            adapter.addList(list);
                        }


                    }else {
                        // An empty later page leaves the existing items visible. Only an empty
                        // first page shows the no-data area.
                        if (FgXJGData.this.pageNum == 1) {
                            FgXJGData.this.llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 101:
                    setHeaderView();//给头部增加图片
                    break;

                case 104:
                    FgXJGData.this.adapter.setDatas(mList);
                    break;
            }

        }
    };
    /**
     * Returns early with no header when notices are null or empty. A single notice gives a banner
     * with no looping and no dots.
     */
    private void setHeaderView() {
        if(noticeBeans==null||noticeBeans.size()<1){
            return;
        }else if (noticeBeans.size() > 1) {
            mCanLoop = true;

        }
        List<String> banners = new ArrayList<>();

        for (int i = 0; i < noticeBeans.size(); i++) {
            banners.add(noticeBeans.get(i).getImg());
        }
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
        ConvenientBanner banner__ = headerView.findViewById(R.id.convenientBanner);
        // Pages turn every 4000 ms.
        banner__.startTurning(4000);// 设置自动切换（同时设置了切换时间间隔） 开启轮播
        //将图片和本地资源加载成viewpager,点击事件需要现实数据源，所以点击本书有暴露出来
        banner__.setPages(new CBViewHolderCreator() {
           @Override
           public Holder createHolder(View itemView) {
               return new ImageHolderView(itemView);
           }
           @Override
           public int getLayoutId() {
               return R.layout.imageview_layout;
           }
       }, banners)
//                      设置指示器的方向,居中
               .setPageIndicator(new int[]{R.mipmap.yuandian_15_1, R.mipmap.yuandian_15_2})
               .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
               .setPointViewVisible(mCanLoop)
//                     设置可以内部实现轮播方式
               .setCanLoop(mCanLoop)
//                     设置点击监听（这个不单单是轮播图 一种，多个轮播图也是依靠这个方法来实现的）
               .setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Notice type 2 opens its URL with an ACTION_VIEW intent, outside the app. Other
                // types open in the in-app WebViewActivity, but only when the URL is not empty.
                if (noticeBeans.get(position).getNoticeType() == 2) {
                    //打开浏览器
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(noticeBeans.get
                            (position).getNoticeUrl());
                    intent.setData(content_url);
                    startActivity(intent);


                } else if (noticeBeans.get(position).getNoticeUrl() != null && !TextUtils.isEmpty(noticeBeans.get(position).getNoticeUrl())) {
                    WebViewActivity.jump((BaseActivity) getActivity(), "公告", noticeBeans.get
                            (position).getNoticeUrl());
                }
            }
        });
        // Attaches the banner to the adapter as a header view.
        adapter.addHeaderView(headerView);
    }

    private void getDynamicNoticeData() {
        // Without a logged-in user no notice request is sent, so no header is added.
        if(userInfoBean==null||userInfoBean.getAppUser()==null){
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        // The notice class "2" and count "3" are sent to the server exactly as given.
        baseModel.setNoticeClass("2");//公告分类
        baseModel.setSysNum("3");//数据条数
        baseModel.setToken(userInfoBean.getAppUser().getToken());

        ApiRequest.getDynamicNotice(baseModel, new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
            @Override
            public void onFailure(Throwable ex) {
                ViewsUtils.showLog("error==>" + ex.getMessage());
                // A transport failure shows the system-error no-data state.
                FgXJGData.this.setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> mod) {
            super.onSuccess(mod);
              if (mod != null&&mod.getStatus()==200){
                  noticeBeans =mod.getData();


                  // The header is built in the handler from the stored noticeBeans, not inside the
                  // callback.
                  handler.sendEmptyMessage(101);
              }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                if(refreshLayout!=null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * Chooses the request from the item's action: 0 sends a like and anything else sends an
     * unlike. The position is an mList index.
     */
    private void like(int position){
        if(userInfoBean==null){
            return;
        }
        // The progress dialog is closed again in onError and onComplete.
        ViewsUtils.showprogress(getActivity(),"加载中...");
        if(mList.get(position).getAction()==0) {
            //点赞
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(userInfoBean.getAppUser().getId());
            baseModel.setAppVersion(Utils.getVersionCode(getActivity()) + "");
            baseModel.setBistroId(mList.get(position).getId());
            baseModel.setMobile(2+"");
            baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            baseModel.setToken(userInfoBean.getAppUser().getToken());
            ApiRequstNew.laudBistro(baseModel, new ApiCallBack<BaseEntity1>() {

                @Override
                public void onFailure(Throwable ex) {
                    Utils.showToast("请检查您的网络");
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onSuccess(BaseEntity1 mModel) {
                    super.onSuccess(mModel);
                    if (tvNodataTxt == null) {
                        return;
                    }
                    // On status 200 the item is marked liked and its count goes up, for example
                    // from 5 to 6. Other statuses only show the server's message.
                    if (mModel.getStatus() == 200) {
                       Utils.showToast("点赞成功");
                       mList.get(position).setAction(1);
                        mList.get(position).setLaudCount(mList.get(position).getLaudCount()+1);
                        adapter.notifyDataSetChanged();



                    } else {
                        Utils.showToast(mModel.getMsg());

                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });
        }else {//取消点赞
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(userInfoBean.getAppUser().getId());
            baseModel.setAppVersion(Utils.getVersionCode(getActivity()) + "");
            baseModel.setBistroId(mList.get(position).getId());
            baseModel.setMobile(2+"");
            baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            baseModel.setToken(userInfoBean.getAppUser().getToken());
            ApiRequstNew.unlaudBistro(baseModel, new ApiCallBack<BaseEntity1>() {

                @Override
                public void onFailure(Throwable ex) {
                    Utils.showToast("请检查您的网络");
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onSuccess(BaseEntity1 mModel) {
                    super.onSuccess(mModel);
                    if (tvNodataTxt == null) {
                        return;
                    }
                    // Undoes the like locally: action goes back to 0 and the count goes down by
                    // one, for example from 6 to 5.
                    if (mModel.getStatus() == 200) {
                        Utils.showToast("取消成功");
                        mList.get(position).setAction(0);
                        mList.get(position).setLaudCount(mList.get(position).getLaudCount()-1);
                        adapter.notifyDataSetChanged();

                    } else {
                        Utils.showToast(mModel.getMsg());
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
    /**
     * Only shows a toast.
     */
    private void unlike(int position){
        Utils.showToast(getActivity(),"your unlike");

    }
    /**
     * Only shows a toast.
     */
    private void follow(int position){
        Utils.showToast(getActivity(),"your follow");

    }
    /**
     * Only shows a toast.
     */
    private void other(int position){
        Utils.showToast(getActivity(),"your other");

    }

    @Override
    public void onDestroy() {
        if (mView != null) {
            mView = null;
        }
        super.onDestroy();
    }

    /**
     * Disposing here stops RxBus messages from reaching mList and the adapter after the views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        if (mView != null) {
            mView = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroyView();
    }




}
