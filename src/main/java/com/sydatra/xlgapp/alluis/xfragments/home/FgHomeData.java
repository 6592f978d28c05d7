/*
 * Shows a paged list of people fetched from one of three home-list endpoints, chosen by the page
 * type passed at creation, with pull-to-refresh and load-more driven by SmartRefreshLayout. Each
 * request is built from the logged-in user and the static search filters in Constant. A successful
 * result is posted as message 100 to a Handler, which creates the adapter or refreshes it, or
 * appends a later page. pageNum is shared state: load-more raises it before the request, every
 * failure path lowers it again, and refresh resets it to 1. A greet tap runs a pre-check whose
 * status, sent as message 102, decides whether to open chat, open a greeting composer or show a
 * blocked notice.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.HomeDataModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.HomePersonData;
import com.sydatra.xlgapp.emodels.bean.LocationInfo;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.LoactionUtil;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SayHelloUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.WXUtils;
import com.sydatra.xlgapp.xadapters.HomeDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class FgHomeData extends BaseFragment {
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
    /**
     * Rows the click handlers index by position; replaced by the first page's list and extended on
     * later pages, so it must stay in step with the adapter's rows.
     */
    private List<HomePersonData> listData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the arguments; selects getdata1, getdata2 or getdata3, and any other value makes
     * getPageTypeData request nothing.
     */
    private int pageType = 1;//首页处于哪一页
    private View mView;
    /**
     * 1-based page sent with the next request; dataNum is the page size sent with it.
     */
    private int pageNum = 1;
    private int dataNum = 10;
    private HomeDataAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * Target of the latest greet tap, set in hello and read when message 102 or 10010 arrives, so
     * a second tap before the reply changes which chat opens.
     */
    private String chartTgId;
    private String chartTgName;
    /**
     * Filled asynchronously by PriceUtils and null until that callback runs; getwx passes it on as
     * it is.
     */
    private PriceBean NewpriceBean;


    /**
     * Storing the type in the arguments Bundle keeps it across fragment recreation; onCreate reads
     * it back under the same key.
     */
    public static FgHomeData newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgHomeData fragment = new FgHomeData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance.
        pageType = getArguments().getInt("pageType");
        // Snapshot of the logged-in user; every request builder below reads this field rather than
        // asking UserUtil again.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        // Fills the @BindView fields and wires btn_refresh; it must run before initViews touches
        // any of them.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more raises pageNum before fetching, and refresh resets it to 1; the request
        // callbacks later use pageNum == 1 to decide which indicator to stop.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        getPageTypeData();

        // The flag is set to 1 before the dialogs are shown, so they appear only while the stored
        // value is still 0.
        if (SharePrefenceUtils.getInt(getActivity(), "isfist_home", 0) == 0) {
            SharePrefenceUtils.putInt(getActivity(), "isfist_home", 1);

            DialogUtils.getInstance().showDialogHomeComeFrom((BaseActivity) getActivity(), "http://www.survey.example/h5/Sourcesurvey", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog dialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            // Only the confirm button reports the source to the server; closing
                            // just dismisses.
                            setserver_comfrom();
                            dialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                }
            });


            DialogUtils.getInstance().showDialogHomePrivte((BaseActivity) getActivity(), "https://www.policy.example/share/user", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog dialog) {
                    // The dialog stays open until the checkbox is ticked; a confirm tap without it
                    // only shows a toast.
                    if (view.getId() == R.id.btn_dialog_sure) {
                        CheckBox cb = viewHolder.getView(R.id.cb_privte);
                        if (cb.isChecked()) {
                            dialog.dismiss();
                        } else {
                            Utils.showToast(getActivity(), "必须同意隐私政策才能使用哦");
                        }

                    }
                }
            });

        }
        // Starts positioning in mode 1; the result is not used here.
        LoactionUtil.getInstance().positioning(1, new LoactionUtil.LocationListhener() {
            @Override
            public void onLocationChanged(LocationInfo locationInfo) {
            }
        });

        getPhone();
        // The price arrives later and is kept for the dialog opened by getwx.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean bean) {
                NewpriceBean = bean;


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // && binds tighter than ||, so this refreshes when the search changed and either targets
        // this page or has type 1. Example: seachtype 2 and pageType 3 skip the refresh and leave
        // the flag true. The first fragment that refreshes clears the flag, so other pages resumed
        // later do not refresh.
        if (Constant.seachischange && pageType == Constant.seachtype || Constant.seachischange && Constant.seachtype == 1) {
            pageNum = 1;
            refreshLayout.autoRefresh();
            Constant.seachischange = false;
        }
    }

    private void getPageTypeData() {
        // With no logged-in user, undo the load-more increment and stop both indicators so neither
        // spinner keeps running.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            if (pageNum > 1) {
                pageNum--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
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
        }
    }

    /**
     * Retries with the current pageNum rather than resetting it to 1.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        getPageTypeData();
    }

    /**
     * Filters come from the static Constant search fields, and the sign is the MD5 of the user id;
     * page and size are set even when no user is present.
     */
    private HomeDataModel getmodel() {
        HomeDataModel model = new HomeDataModel();
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            model.setCity(Constant.seachCity);
            model.setProvince(Constant.seachProvince);
            model.setAgeStart(Constant.startAge);
            model.setAgeEnd(Constant.endAge);
            model.setHeightStart(Constant.startHight);
            model.setHeightEnd(Constant.endHight);
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setPage(pageNum);
        model.setPageSize(dataNum);
        return model;
    }

    /**
     * Fetches the type-1 list; results reach the Handler as message 100, and failures show a
     * no-data view.
     */
    private void getdata1() {
        ApiRequest.getHomeData1(getmodel(), new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
                if (pageNum > 1) {
                    refreshLayout.finishLoadMore();
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 entity = (BaseEntity1) response;
                // The Handler was built with the no-argument constructor on the thread that
                // created the fragment, so the list is applied on that thread rather than in this
                // callback.
                if (entity != null && entity != null && entity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                    setOtherNodata(llNodata, tvNodataTxt, "" + entity.getMsg());
                    // Roll back so the next load-more asks for the same page again: a failed page
                    // 3 sets pageNum to 2, and the next load-more requests 3.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore();
                        pageNum--;
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                // Page 1 means a refresh was running, any other page a load-more; the progress
                // dialog is dismissed in both cases.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * Same flow as getdata1 against the type-2 endpoint, including the pageNum rollback on
     * failure.
     */
    private void getdata2() {
        ApiRequest.getHomeData2(getmodel(), new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
                if (pageNum > 1) {
                    refreshLayout.finishLoadMore();
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 entity = (BaseEntity1) response;
                if (entity != null && entity != null && entity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                    setOtherNodata(llNodata, tvNodataTxt, "" + entity.getMsg());
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore();
                        pageNum--;
                    }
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
     * Same flow as getdata1 against the type-3 endpoint.
     */
    private void getdata3() {
        ApiRequest.getHomeData3(getmodel(), new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
                if (pageNum > 1) {
                    refreshLayout.finishLoadMore();
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 entity = (BaseEntity1) response;
                if (entity != null && entity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                    setOtherNodata(llNodata, tvNodataTxt, "" + entity.getMsg());
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore();
                        pageNum--;
                    }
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
     * Codes: 100 carries a page list in obj, 101 reloads, 102 carries a greet-check status in
     * arg1, and 10010 carries greeting text in obj. This class itself sends only 100 and 102; the
     * handler is also passed to SayHelloUtil.sayHellToserver.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<HomePersonData> homeobect = (List<HomePersonData>) msg.obj;
                    // A null list shows the no-data view only on page 1; on later pages the rows
                    // already shown stay.
                    if (homeobect != null) {
                        llNodata.setVisibility(View.GONE);
                        // The adapter and its listeners are created once; each later first-page
                        // result only refreshes it and repoints listData.
                        if (pageNum == 1 || adapter == null) {
                            if (adapter == null) {
                                adapter = new HomeDataAdapter(homeobect);
                                adapter.setType(pageType);
                                adapter.setHelloClickListner(i -> hello(i));
                                adapter.setWxClickListner(i -> getwx(i));
                                adapter.setFollowClickListner(i -> follow(i));
                                adapter.setPlayVideoClickListner(i -> playVideo(i));
                                // Opens the profile screen, passing the row's id under "targeId"
                                // from listData.
                                adapter.setOnItemClickListner((view, position) ->
                                        startActivity(new Intent(getActivity(), OthersInforActivity.class).putExtra("targeId", listData.get(position).getId()))
                                );
                                recyclerview.setAdapter(adapter);
                            }

                            adapter.refresh(homeobect);
                            listData = homeobect;
                        } else {
                            // Later pages are appended to both listData and the adapter so
                            // positions from clicks still match.
                            listData.addAll(homeobect);
                            adapter.addData(homeobect);
                        }
                    } else {
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 101:
                    getPageTypeData();
                    break;
                case 102:
                    int status1 = msg.arg1;
                    // 200 opens chat with mode "0"; 403 shows the greeting composer, whose text is
                    // sent through SayHelloUtil with this handler; 406 opens chat with mode "5";
                    // 407 and 408 show block notices. Any other status does nothing.
                    switch (status1) {
                        case 200:
                            ChartNewActivity.jump(getActivity(), chartTgId, chartTgName, "0", "");
                            break;
                        case 403:
                            SayHelloUtil sayHelloUtil = new SayHelloUtil((BaseActivity) getActivity(), true);
                            sayHelloUtil.setJumpChartListhener(content -> {
                                sayHelloUtil.sayHellToserver(handler, chartTgId, content, chartTgName);
                            });
                            break;
                        case 406:
                            ChartNewActivity.jump(getActivity(), chartTgId, chartTgName, "5", "");
                            break;
                        case 407:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "对方已被您拉黑，若想继续了解请到好友-黑名单中移除", "知道了");
                            break;
                        case 408:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "您已被对方拉黑了,无法继续沟通哦", "知道了");
                            break;
                    }
                    break;
                case 10010:
                    // Opens chat with mode "3", passing the string in obj.
                    ChartNewActivity.jump(getActivity(), chartTgId, chartTgName, "3", (String) msg.obj);
                    break;
            }

        }

    };

    /*
     * 点打招呼
     *
     *
     * */
    private void hello(int position) {
        // The target's id and name are saved in fields for the later message 102. The sign is the
        // MD5 of the user's own id concatenated with the target id.
        BaseModel baseModel = new BaseModel();
        chartTgId = listData.get(position).getId();
        chartTgName = listData.get(position).getNick();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + chartTgId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(chartTgId);

        chceHello(baseModel);

    }

    //索要微信
    private void getwx(int position) {
        // Passes the row's id and the price fetched in initViews, which may still be null.
        WXUtils.showWXDialog((BaseActivity) getActivity(), listData.get(position).getId(), NewpriceBean);
    }

    //关注
    private void follow(int position) {
        Utils.showToast(getActivity(), "follow");
    }

    //查看视频
    private void playVideo(int position) {
        // Passes the row's auth video and id to the player.
        PlayVideoActivity.jump_userId(((BaseActivity) getActivity()), listData.get(position).getAuthVideo(), listData.get(position).getId());
    }


    //发送打招呼之前的检查
    private void chceHello(BaseModel baseModel) {
        // The progress shown here is dismissed in onComplete. Any non-null reply is forwarded with
        // its status in arg1, and the Handler branches on it; a failure is only logged.
        ViewsUtils.showprogress(getActivity());
        ApiRequest.checkHello(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 entity = (BaseEntity1) response;
                if (entity != null) {
                    Message message = new Message();
                    message.arg1 = entity.getStatus();
                    message.what = 102;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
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
     * Unlike hello, the sign here is the MD5 of the user id alone.
     */
    private BaseModel getbaseModel() {
        BaseModel baseModel1 = new BaseModel();
        baseModel1.setUserId(userInfoBean.getAppUser().getId());
        baseModel1.setToken(userInfoBean.getAppUser().getToken());
        baseModel1.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return baseModel1;
    }

    ///获取客服电话
    private void getPhone() {
        // Returns without a request when no user is logged in.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }

        ApiRequest.getPhone(getbaseModel(), new ApiCallBack<BaseEntity1<String>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("获取客服电话失败" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<String> stringBaseEntity1) {
                super.onSuccess(stringBaseEntity1);
                if (stringBaseEntity1.getStatus() == 200) {
                    // On status 200 the number is stored in shared preferences under
                    // CUSTROME_PHONE.
                    SharePrefenceUtils.putString(getActivity(), "CUSTROME_PHONE", stringBaseEntity1.getData());
                } else {
                    ViewsUtils.showLog("获取客服电话失败" + stringBaseEntity1.getMsg());
                }

            }
        });

    }

    /**
     * Reports Constant.COMFROM_HOME as the user's source; the reply is only logged.
     */
    private void setserver_comfrom() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setComeFrom(Constant.COMFROM_HOME);
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getcomeform(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                ViewsUtils.showLog("getStatus==>" + baseEntity1.getMsg());
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }
}
