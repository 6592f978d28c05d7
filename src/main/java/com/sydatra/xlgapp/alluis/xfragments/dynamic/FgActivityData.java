/*
 * Shows a paged list of activities with sort, sex and level-tag filters, pull-to-refresh and
 * load-more, and a notice banner header. Filter taps and refresh gestures change pageNum and the
 * filter fields, then call getPageTypeData, which sends getmodel's request through getdata1. Each
 * reply is posted as message 100 to the handler, which replaces the list for page 1 and appends
 * for later pages. A cached first page is posted through the same message so it shows before the
 * network reply. initViews must run, from onCreateView, before refreshData, because it creates
 * mlist and the adapter.
 */
package com.sydatra.xlgapp.alluis.xfragments.dynamic;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.sydatra.xlgapp.alluis.activity.activitysa.AddActivityActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicNoticeBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.AnimaUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderActivityWrapper;
import com.sydatra.xlgapp.xadapters.ImageHolderView;
import com.sydatra.xlgapp.xadapters.UserLableAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds paging and filter state in fields that getmodel reads on every request, so a filter change
 * only takes effect on the next request.
 */
public class FgActivityData extends BaseFragment {
    private View mView;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_home_activity_nodata)
    LinearLayout llHomeActivityNodata;
    @BindView(R.id.v_header_tag)
    View view_tag;
    @BindView(R.id.tv_activity_type1)
    TextView tvActivityType1;
    @BindView(R.id.iv_activity_sanxuan1)
    ImageView ivActivitySanxuan1;
    @BindView(R.id.ll_activity_type1)
    LinearLayout llActivityType1;
    @BindView(R.id.tv_activity_type2)
    TextView tvActivityType2;
    @BindView(R.id.iv_activity_sanxuan2)
    ImageView ivActivitySanxuan2;
    @BindView(R.id.ll_activity_type2)
    LinearLayout llActivityType2;
    @BindView(R.id.tv_activity_type3)
    TextView tvActivityType3;
    @BindView(R.id.iv_activity_sanxuan3)
    ImageView ivActivitySanxuan3;
    @BindView(R.id.ll_activity_type3)
    LinearLayout llActivityType3;
    @BindView(R.id.iv_fabu_mine)
    ImageView ivFabuMine;
    /**
     * Wraps the activity rows and can carry header views; setHeaderView adds the notice banner to
     * it.
     */
    private HeaderActivityWrapper adapter;
    @BindView(R.id.ll_activity_saixuan1)
    LinearLayout llActivitySaixuan1;
    @BindView(R.id.tv_saixuan1_item1)
    TextView tvSaixuan1Item1;
    @BindView(R.id.tv_saixuan1_item2)
    TextView tvSaixuan1Item2;
    @BindView(R.id.tv_saixuan1_item3)
    TextView tvSaixuan1Item3;
    @BindView(R.id.ll_activity_saixuan2)
    LinearLayout llActivitySaixuan2;
    @BindView(R.id.tv_saixuan2_item1)
    TextView tvSaixuan2Item1;
    @BindView(R.id.tv_saixuan2_item2)
    TextView tvSaixuan2Item2;
    @BindView(R.id.tv_saixuan2_item3)
    TextView tvSaixuan2Item3;
    @BindView(R.id.ll_activity_saixuan3)
    LinearLayout llActivitySaixuan3;

    /**
     * Like the setters below, this only stores the value; a caller has to call refreshData or
     * getPageTypeData before it reaches the server.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setPrvince(String prvince) {
        this.prvince = prvince;
    }

    public void setQuerySex(String querySex) {
        this.querySex = querySex;
    }

    public void setQueryLv(String queryLv) {
        this.queryLv = queryLv;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    @BindView(R.id.lv_activity_type)
    ListView lvActivityType;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Mirrors the adapter's rows: the handler clears and refills it for page 1 and appends to it
     * for later pages.
     */
    private List<ActivityBean> mlist;
    private List<DynamicNoticeBean> noticeBeans;
    private int pageType = 1;
    /**
     * The 1-based page sent to the server, shared by getmodel, the handler, rollbackPage and the
     * refresh listener.
     */
    private int pageNum = 1;
    /**
     * Sent as pageSize with every list request.
     */
    private int dataNum = 10;
    private int sexType = 0;
    private String city = "";//城市
    private String prvince = "";
    /**
     * Filter codes start at "0"; the filter menu items set sortType to "0", "1" or "2" and
     * querySex to "0", "1" or "2".
     */
    private String sortType = "0";
    private String queryType = "0";
    private String querySex = "0";
    /**
     * Stays null until a tag is picked; getmodel sends the "全部" entry as an empty string.
     */
    private String queryLv;//级别标签
    private UserInfoBean userInfoBean;
    /**
     * Set to true once more than one notice is seen and never set back, so it controls the
     * banner's looping and indicator dots.
     */
    private boolean mCanLoop = false;
    private List<BaseBeanNew> mUserLable;
    private UserLableAdapter userLableAdapter;

    /**
     * Keeps the type in the arguments Bundle, so it survives fragment recreation; onCreate reads
     * it back, and getArguments returns null if the fragment is built without this factory.
     */
    public static FgActivityData newInstance(int type) {
        FgActivityData f = new FgActivityData();
        Bundle b = new Bundle();
        b.putInt("pageType", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("pageType");
        // Read once per fragment; null means no logged-in user, and getmodel, initViews and
        // getDynamicNoticeData then skip the user-specific parts.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_activity_data_new, null);
        // Binding has to come before initViews, which uses the injected views at once.
        ButterKnife.bind(this, mView);
        initViews();
        mView.setTag(0);
        return mView;
    }

    /**
     * Shows a progress dialog and restarts at page 1; the dialog is dismissed by getdata1's
     * onComplete or onError. With isclear true the old rows disappear at once, so results under
     * the previous filter are not shown while the new ones load.
     */
    public void refreshData(boolean isclear) {
        ViewsUtils.showprogress(getActivity(), "正在刷新,请稍后...");
        pageNum = 1;
        if (isclear) {
            mlist.clear();
            adapter.setDatas(mlist);
        }
        getPageTypeData();
    }

    /**
     * Creates both adapters and the list before the first request, then requests page 1. The
     * cached list is posted right after, so the screen is not empty while the network call runs.
     */
    private void initViews() {
        mUserLable = new ArrayList<>();
        userLableAdapter = new UserLableAdapter(getActivity(),mUserLable);
        lvActivityType.setAdapter(userLableAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HeaderActivityWrapper((BaseActivity) getActivity());
        mlist = new ArrayList<>();
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request; rollbackPage lowers it again if this page
                // fails.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // The request goes out before the cache is posted, but both results reach message 100
        // after a 200 ms delay. Example: a reply after 50 ms is handled at about 250 ms, after the
        // cached list handled at about 200 ms, so with pageNum 1 the network rows replace the
        // cached ones.
        getPageTypeData();
        // 先显示缓存的列表
        if (SharePrefenceUtils.getBaseEntityData(getActivity(), "home_activity_list") != null) {
            Message message = new Message();
            message.obj = SharePrefenceUtils.getBaseEntityData(getActivity(),
                    "home_activity_list").getData();
            message.what = 100;
            handler.sendMessageDelayed(message, 200);
        }
        // Without a logged-in user the tag list is neither loaded nor made clickable, so the level
        // filter cannot be set.
        if(userInfoBean==null)return;
        getUserLable();
        lvActivityType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a tag stores it as the level filter, closes the tag panel, clears the
                // list and reloads page 1, then shows the tag in the third header.
                setQueryLv(mUserLable.get(position).getTagContent());
                closeView(llActivitySaixuan3,ivActivitySanxuan3);
                refreshData(true);
                tvActivityType3.setText(mUserLable.get(position).getTagContent());
            }
        });
    }

    /**
     * Single entry point used by the first load, refreshData and both refresh gestures.
     */
    private void getPageTypeData() {
        getdata1();
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the fragment. List updates (100) and banner building (101) happen there, whichever thread
     * posted the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // msg.obj is either the cached entity's data or the network reply's data, both
                    // expected to be a list of ActivityBean.
                    List<ActivityBean> activityBeans = (List<ActivityBean>) msg.obj;
                    if (activityBeans != null && activityBeans.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>" + activityBeans.size());
                        // pageNum is read when the message is handled, not when the request was
                        // sent. Page 1 replaces all rows through setDatas; later pages go through
                        // addList, so the adapter only receives the new rows.
                        if (pageNum == 1) {
                            mlist.clear();
                            mlist.addAll(activityBeans);
                            adapter.setDatas(mlist);
                        } else {
                            mlist.addAll(activityBeans);
                            adapter.addList(activityBeans);
                        }
                    } else {
                        // An empty later page leaves the existing rows and shows no empty state;
                        // only an empty first page shows it.
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 101:
                    setHeaderView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the list request from the current fields. Without a user the sign, token and user id
     * are left unset, but paging, version and filters are still sent. The sign is the MD5 of the
     * user id.
     */
    private BaseModel getmodel() {
        BaseModel baseModel = new BaseModel();
        if (userInfoBean != null) {
            baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            baseModel.setToken(userInfoBean.getAppUser().getToken());
            baseModel.setUserId(userInfoBean.getAppUser().getId());
        }
        baseModel.setPage("" + pageNum);
        baseModel.setAppVersion("" + Utils.getVersionCode(getActivity()));
        baseModel.setPageSize("" + dataNum);
        baseModel.setCity(city);
        baseModel.setProvince(prvince);
        baseModel.setSortType(sortType);
        // Only the literal "全部" entry is turned into an empty string; any other tag is sent as it
        // is, and a null queryLv stays null.
        if(!TextUtils.isEmpty(queryLv)&&queryLv.equals("全部")){
            baseModel.setQueryLv("");
        }else {
            baseModel.setQueryLv(queryLv);
        }
        baseModel.setQuerySex(querySex);
        baseModel.setMobile("2");
        baseModel.setQueryType(queryType);
        return baseModel;
    }

    /**
     * Steps the page counter back after a later page fails, if no refresh or load-more has
     * changed it since.
     */
    private void rollbackPage(int requestPage) {
        // Example: load-more raises pageNum from 2 to 3 and page 3 fails, so pageNum goes back to
        // 2 and the next load-more asks for page 3 again. If a refresh has reset pageNum to 1 in
        // the meantime, 1 ≠ 3 and nothing changes; page 1 is never rolled back.
        if (requestPage > 1 && pageNum == requestPage) {
            pageNum = requestPage - 1;
        }
    }

    /**
     * 获取活动列表
     */
    private void getdata1() {
        // Captured so the callbacks act on the page this request asked for, even if a refresh or
        // load-more changes pageNum before the reply arrives.
        final int requestPage = pageNum;
        ApiRequest.getActivityListNew(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                // Rolls back a failed load-more so its page is requested again next time.
                rollbackPage(requestPage);
                Utils.showToast("服务器繁忙请稍后再试！");
            }

            @Override
            public void onError(Throwable t){
                super.onError(t);
                ViewsUtils.showLog("dynamic error==>" + t.getMessage());
                rollbackPage(requestPage);
                // The callback does not know whether a refresh or a load-more started the request,
                // so it closes the dialog and both indicators.
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Unchecked cast; the reply is taken to wrap a list of ActivityBean.
                BaseEntity1<List<ActivityBean>> baseEntity = (BaseEntity1<List<ActivityBean>>) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseEntity.getData();
                    message.what = 100;
                    // Goes through the same delayed message as the cached list, so both are merged
                    // by one code path.
                    handler.sendMessageDelayed(message, 200);
                    // Saved for page 1 only, whatever the filters, so the cached entry is the
                    // first page last fetched, not necessarily the unfiltered one.
                    if (requestPage == 1)
                        SharePrefenceUtils.saveBaseEntityData(getActivity(), "home_activity_list", baseEntity);
                } else {
                    // Non-200 replies show the server message in the empty-state view for page 1
                    // only, and roll back a later page.
                    ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    if (pageNum == 1) {
                        setOtherNodata(llNodata, tvNodataTxt, baseEntity.getMsg() + "");
                    }
                    rollbackPage(requestPage);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are finished for the same reason as in onError, whichever
                // gesture started the request.
                if (refreshLayout != null) {
                    ViewsUtils.dismissdialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Builds the banner header from noticeBeans, using one image URL per notice. With no notices
     * it only hides view_tag; with one notice the banner neither loops nor shows indicator dots.
     * Each call inflates a new header and adds it to the adapter.
     */
    private void setHeaderView() {
        if (noticeBeans == null || noticeBeans.size() < 1) {
            view_tag.setVisibility(View.GONE);
            return;
        }
        if (noticeBeans.size() > 1) {
            mCanLoop = true;
        }
        view_tag.setVisibility(View.VISIBLE);
        List<String> localImages = new ArrayList<>();
        for (int i = 0; i < noticeBeans.size(); i++) {
            localImages.add(noticeBeans.get(i).getImg());
        }
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
        ConvenientBanner convenientBanner = headerView.findViewById(R.id.convenientBanner);
        // Turns to the next page every 4000 ms.
        convenientBanner.startTurning(4000);
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new ImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.imageview_layout;
                    }
                }, localImages).setPageIndicator(new int[]{R.mipmap.yuandian_15_1, R.mipmap.yuandian_15_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Notice type 2 opens its URL in an outside viewer through ACTION_VIEW;
                        // any other type opens an in-app web page, and only when the URL is not
                        // empty.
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
        adapter.addHeaderView(headerView);
    }


    /**
     * 获取用户标签
     */
    private void getUserLable() {
        ViewsUtils.showLog("get==user----lable22222");
        BaseModel baseModel = new BaseModel();
        // Needs a logged-in user with an app user; the only caller, initViews, returns early when
        // userInfoBean is null.
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequstNew.getUserlable(baseModel, new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
            @Override
            public void onFailure(Throwable e) {
                Utils.showToast("请检查您的网络连接");
            }

            @Override
            public void onError(Throwable t){
                super.onError(t);
                Utils.showToast("服务器繁忙，请稍后再试！");
            }

            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> baseEntity) {
                super.onSuccess(baseEntity);
                // Replies other than 200 are dropped, so the tag list stays as it was.
                if (baseEntity.getStatus() == 200) {
                    ViewsUtils.showLog("get==user----lable" + baseEntity.getData().size());
                    // A "全部" entry is put at index 0 of the reply's own list, so the first row
                    // clears the level filter through getmodel.
                    BaseBeanNew bbn = new BaseBeanNew();
                    bbn.setTagContent("全部");
                    baseEntity.getData().add(0,bbn);
                    userLableAdapter.setData(baseEntity.getData());
                }
            }
        });
    }

    /**
     * Fetches the notices, stores them and posts message 101, so setHeaderView builds the banner
     * on the handler's thread. Nothing is sent without a user and an app user. onComplete finishes
     * either the refresh or the load-more indicator, chosen by pageNum.
     */
    private void getDynamicNoticeData() {
        if (userInfoBean != null) {
            if (userInfoBean.getAppUser() != null) {
                BaseModel model = new BaseModel();
                model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
                model.setUserId(userInfoBean.getAppUser().getId());
                model.setToken(userInfoBean.getAppUser().getToken());
                ApiRequest.getDynamicNotice(model, new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> baseEntity) {
                        super.onSuccess(baseEntity);
                        if (baseEntity != null && baseEntity.getStatus() == 200) {
                            noticeBeans = baseEntity.getData();
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                        // A failed notice call shows the system-error empty state, not a toast.
                        setSysErrorNodata(llNodata, tvNodataTxt);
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
        }
    }

    /**
     * The three header rows toggle their dropdown panels. Opening one hides the other two at once
     * and animates the chosen one in with an up-arrow icon. Picking a sort or sex item closes its
     * panel, stores the filter code, updates the header label and reloads from page 1 with the
     * list cleared.
     */
    @OnClick({R.id.tv_saixuan1_item1, R.id.tv_saixuan1_item2, R.id.tv_saixuan1_item3,
            R.id.tv_saixuan2_item1, R.id.tv_saixuan2_item2, R.id.tv_saixuan2_item3,
            R.id.ll_activity_type1, R.id.ll_activity_type2, R.id.ll_activity_type3,
            R.id.iv_fabu_mine})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Plays the click animation on the publish button and opens the screen for adding an
            // activity.
            case R.id.iv_fabu_mine:
                AnimaUtils.setAnnimorClickSize(ivFabuMine);
                startActivity(new Intent(getActivity(), AddActivityActivity.class));
                break;
            case R.id.ll_activity_type3:
                if (llActivitySaixuan3.getVisibility() == View.VISIBLE) {
                    closeView(llActivitySaixuan3,ivActivitySanxuan3);
                } else {
                    llActivitySaixuan1.setVisibility(View.GONE);
                    llActivitySaixuan2.setVisibility(View.GONE);
                    llActivitySaixuan3.setVisibility(View.VISIBLE);
                    ivActivitySanxuan3.setImageResource(R.mipmap.sanjiao_up);
                    // The level-tag panel is animated from -500f, while the other two panels use
                    // -300f.
                    AnimaUtils.setAnimationY(llActivitySaixuan3, 400, -500f,
                            0, null);
                }
                break;
            case R.id.ll_activity_type2:
                if (llActivitySaixuan2.getVisibility() == View.VISIBLE) {
                    closeView(llActivitySaixuan2,ivActivitySanxuan2);
                } else {
                    llActivitySaixuan1.setVisibility(View.GONE);
                    llActivitySaixuan2.setVisibility(View.VISIBLE);
                    llActivitySaixuan3.setVisibility(View.GONE);
                    ivActivitySanxuan2.setImageResource(R.mipmap.sanjiao_up);
                    AnimaUtils.setAnimationY(llActivitySaixuan2, 400, -300f,
                            0, null);
                }
                break;
            case R.id.ll_activity_type1:
                if (llActivitySaixuan1.getVisibility() == View.VISIBLE) {
                    closeView(llActivitySaixuan1,ivActivitySanxuan1);
                } else {
                    llActivitySaixuan1.setVisibility(View.VISIBLE);
                    llActivitySaixuan2.setVisibility(View.GONE);
                    llActivitySaixuan3.setVisibility(View.GONE);
                    ivActivitySanxuan1.setImageResource(R.mipmap.sanjiao_up);
                    AnimaUtils.setAnimationY(llActivitySaixuan1, 400, -300f,
                            0, null);
                }
                break;
            // The sort codes "0", "1" and "2" match the labels "全部", "最新" and "在线".
            case R.id.tv_saixuan1_item1:
                closeView(llActivitySaixuan1,ivActivitySanxuan1);
                setSortType("0");
                tvActivityType1.setText("全部");
                refreshData(true);
                break;
            case R.id.tv_saixuan1_item2:
                closeView(llActivitySaixuan1,ivActivitySanxuan1);
                setSortType("1");
                tvActivityType1.setText("最新");
                refreshData(true);
                break;
            case R.id.tv_saixuan1_item3:
                closeView(llActivitySaixuan1,ivActivitySanxuan1);
                setSortType("2");
                tvActivityType1.setText("在线");
                refreshData(true);
                break;
            // The sex codes "0", "1" and "2" match the labels "不限", "男" and "女"; for the last two
            // the reload starts before the label is set.
            case R.id.tv_saixuan2_item1:
                closeView(llActivitySaixuan2,ivActivitySanxuan2);
                setQuerySex("0");
                tvActivityType2.setText("不限");
                refreshData(true);
                break;
            case R.id.tv_saixuan2_item2:
                closeView(llActivitySaixuan2,ivActivitySanxuan2);
                setQuerySex("1");
                refreshData(true);
                tvActivityType2.setText("男");
                break;
            case R.id.tv_saixuan2_item3:
                closeView(llActivitySaixuan2,ivActivitySanxuan2);
                setQuerySex("2");
                refreshData(true);
                tvActivityType2.setText("女");
                break;
        }
    }

    /**
     * Hides the panel and resets the arrow only in onAnimationEnd. During the 400 ms animation the
     * panel is still VISIBLE, so onViewClicked's toggle checks still treat it as open.
     */
    private void closeView(View v, ImageView iv) {
        AnimaUtils.setAnimationY(v, 400, 0, -300,
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                        iv.setImageResource(R.mipmap.sanjiao_xia);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}
