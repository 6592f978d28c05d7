/*
 * Shows one of three gift lists in a two-column grid with pull-to-refresh and load-more, and lets
 * the user redeem a gift. pageType comes from the fragment arguments and picks which list request
 * runs. Each successful response is posted to a Handler together with the page number it answered,
 * and the Handler either replaces the adapter's items (page 1) or appends to them. pageNum is
 * shared state: refresh and the retry button reset it to 1, load-more increments it before
 * requesting, and failures step it back. Tapping an item opens a confirm dialog that leads to VIP
 * signup, to recharge or to sendGift. On success, sendGift lowers the stored diamond count and
 * closes the activity.
 */
package com.sydatra.xlgapp.alluis.xfragments.gift;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.GiftServerBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.GiftListDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

public class FgGiftData extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    private View mView;
    /**
     * Defaults to 1, but onCreate overwrites it from the arguments; only 1, 2 and 3 lead to a
     * request.
     */
    int pageType = 1;
    /**
     * Captured once in onCreate. It supplies the token and user id for every request and is the
     * copy whose diamond count sendGift lowers and saves.
     */
    private UserInfoBean userInfoBean;


    /**
     * Build the fragment through this factory, because onCreate reads pageType from the arguments
     * Bundle and needs it to be present.
     */
    public static FgGiftData newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        FgGiftData fragment = new FgGiftData();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when arguments were set, as newInstance does.
        pageType = getArguments().getInt("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        // Binding must come before initViews, which uses recyclerview and refreshLayout; until
        // then those fields are null.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    /**
     * 1-based page last requested. Each request sends it along with dataNum, 10 items per page,
     * both as strings.
     */
    int pageNum = 1;
    private int dataNum = 10;
    private int sexType = 0;

    private void initViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so the next page is asked for, for example 2
                // after the first page; a failed request steps it back.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from the first page, and the Handler then
                // replaces the list instead of appending.
                pageNum = 1;
                getPageTypeData();
            }
        });
        // Loads page 1 as soon as the views are ready.
        getPageTypeData();

    }

    private void getPageTypeData() {
        // Any pageType other than 1, 2 or 3 makes no request, so the list stays empty and no
        // refresh indicator is finished here.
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

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Retry from the no-data view restarts at page 1.
        pageNum = 1;
        getPageTypeData();
    }


    /**
     * Requests the first gift list for pageNum and reports the result through the Handler, the
     * no-data view and the refresh indicators.
     */
    private void getdata1() {
        ApiRequest.getGiftdata1(pageNum + "", dataNum + "", userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable error) {
                        ViewsUtils.showLog("error==>" + error.getMessage());
                        // On failure the system-error no-data view is shown. A failed load-more
                        // also stops its indicator and rolls pageNum back: pageNum 3 fails,
                        // becomes 2, and the next load-more asks for 3 again.
                        setSysErrorNodata(llNodata, tvNodataTxt);
                        if (pageNum > 1) {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }

                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // The binding nulls the view fields on unbind, so a null here means the
                        // view is gone and the response is dropped.
                        if (null == tvNodataTxt) return;
                        BaseEntity1<GiftServerBean> datas = (BaseEntity1<GiftServerBean>) result;
                        if (null != datas && datas.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = datas.getData();
                            message.what = 100;
                            // arg1 carries the page number at send time so the Handler can tell a
                            // fresh first page from one to append.
                            message.arg1 = pageNum;
                            // Delivered 200 ms later; the other two list types post immediately.
                            handler.sendMessageDelayed(message, 200);
                        } else {
                            ViewsUtils.showLog("msg===>" + datas.getMsg() + "code==>" + datas.getStatus());
                            Utils.showToast(getActivity(), datas.getMsg() + "");
                            // For a non-200 status the server message appears both as a toast and
                            // in the no-data view, with the same page rollback as on failure.
                            setOtherNodata(llNodata, tvNodataTxt, datas.getMsg() + "");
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
                        // Stops the indicator that matches the current page: refresh for page 1,
                        // load-more for any later page.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Same flow as getdata1 against the second gift list request, except that the result is posted
     * to the Handler at once.
     */
    private void getdata2() {
        ApiRequest.getGiftdata2(pageNum + "", dataNum + "", userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable error) {
                        ViewsUtils.showLog("error==>" + error.getMessage());
                        setSysErrorNodata(llNodata, tvNodataTxt);
                        if (pageNum > 1) {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (null == tvNodataTxt) return;
                        BaseEntity1<GiftServerBean> datas = (BaseEntity1<GiftServerBean>) data;
                        if (null != datas && datas.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = datas.getData();
                            message.what = 100;
                            message.arg1 = pageNum;
                            handler.sendMessage(message);
                        } else {
                            ViewsUtils.showLog("msg===>" + datas.getMsg() + "code==>" + datas.getStatus());
                            Utils.showToast(getActivity(), datas.getMsg() + "");
                            setOtherNodata(llNodata, tvNodataTxt, datas.getMsg() + "");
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
     * Same flow as getdata2, using the third gift list request.
     */
    private void getdata3() {
        ApiRequest.getGiftdata3(pageNum + "", dataNum + "", userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable error) {
                        ViewsUtils.showLog("error==>" + error.getMessage());
                        setSysErrorNodata(llNodata, tvNodataTxt);
                        if (pageNum > 1) {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (null == tvNodataTxt) return;
                        BaseEntity1<GiftServerBean> datas = (BaseEntity1<GiftServerBean>) data;
                        if (null != datas && datas.getStatus() == 200) {

                            Message message = new Message();
                            message.obj = datas.getData();
                            message.what = 100;
                            message.arg1 = pageNum;
                            handler.sendMessage(message);
                        } else {
                            ViewsUtils.showLog("msg===>" + datas.getMsg() + "code==>" + datas.getStatus());
                            Utils.showToast(getActivity(), datas.getMsg() + "");
                            setOtherNodata(llNodata, tvNodataTxt, datas.getMsg() + "");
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
     * Applies list results posted with code 100 on the thread that created the fragment; other
     * codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    GiftServerBean dataBeanList = (GiftServerBean) msg.obj;
                    // For an empty or missing list, only page 1 shows the no-data view; an empty
                    // later page leaves the existing items as they are.
                    if (null != dataBeanList.getDataBeanList() && dataBeanList.getDataBeanList().size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        ViewsUtils.showLog("listSize_dynamic==>" + dataBeanList.getDataBeanList().size());

                        if (msg.arg1 == 1) {
                            // The adapter and its click handler are created only once, on the
                            // first page-1 result. After that, page 1 only refreshes the data.
                            if (null == adapter) {
                                adapter = new GiftListDataAdapter(dataBeanList.getDataBeanList());
                                adapter.setType(pageType);
                                adapter.setOnItemClickListner((view, position) -> {
                                    String txt = "兑换礼物后将直接送出哦";
                                    String sureTxt = "兑换";
                                    // Prompt and button text are chosen from freshly read user
                                    // info. Too few diamonds switch to the recharge prompt, and
                                    // the VIP check after it wins when both apply. For example, 5
                                    // diamonds, a 10-diamond gift with state 1 and vipState 1 give
                                    // the VIP prompt.
                                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getDiamondNum() < adapter.getData().get(position).getPrice()) {
                                        txt = "您的钻石不足不能兑换当前礼物";
                                        sureTxt = "充值";
                                    }
                                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() < 2 && adapter.getData().get(position).getState() == 1) {
                                        txt = "您还不是会员，不能兑换会员礼物";
                                        sureTxt = "成为会员";
                                    }

                                    DialogUtils.getInstance().showGiftDialog((BaseActivity) getActivity(), adapter.getData().get(position), txt, sureTxt, new OnViewClickListener() {
                                        @Override
                                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                            switch (view.getId()) {
                                                // The close icon only dismisses the dialog.
                                                case R.id.iv_dialog_close:
                                                    tDialog.dismiss();
                                                    break;
                                                case R.id.btn_dialog_sure:
                                                    // The confirm button repeats the checks in the same
                                                    // priority. A VIP-only gift without VIP opens
                                                    // VipNewActivity, too few diamonds open
                                                    // GiftListActivity, and only otherwise is the gift
                                                    // sent.
                                                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() < 2 && adapter.getData().get(position).getState() == 1) {
                                                        ((BaseActivity) getActivity()).startNewActivity(VipNewActivity.class);
                                                        return;
                                                    }


                                                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getDiamondNum() < adapter.getData().get(position).getPrice()) {
                                                        ((BaseActivity) getActivity()).startNewActivity(GiftListActivity.class);
                                                    } else {
                                                        sendGift(adapter.getData().get(position));
                                                    }
                                                    break;
                                            }
                                        }
                                    });

                                });
                                recyclerview.setAdapter(adapter);
                            }
                            // Page 1 replaces the whole list, so a refresh drops any pages
                            // appended before.
                            adapter.refresh(dataBeanList.getDataBeanList());
                        } else {
                            // Later pages are appended after the current items.
                            adapter.addData(dataBeanList.getDataBeanList());
                        }
                    } else {
                        if (msg.arg1 == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };
    GiftListDataAdapter adapter;

    /**
     * Builds the send request. The sign is the MD5 of the gift id, the user id and
     * Constant.targetId combined with + in that order, and it is sent together with the same ids
     * and the token.
     */
    private BaseModel getModel(GiftDataBean dataBean) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(dataBean.getId() + userInfoBean.getAppUser().getId() + Constant.targetId));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setGiftId(dataBean.getId());
        baseModel.setTargetId(Constant.targetId);
        return baseModel;
    }


    int payNum = 0;

    //发送礼物
    final void sendGift(GiftDataBean dataBean) {
        // Called only from the confirm button, after the VIP and diamond checks there have passed;
        // a progress message shows while the request runs.
        ViewsUtils.showprogress(getActivity(), "礼物发送中...");
        ApiRequest.sendGift(getModel(dataBean), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                super.onSuccess(data);
                // Skips all handling once the views have been unbound.
                if (null == tvNodataTxt) return;
                if (null != data && data.getStatus() == 200) {
                    // On success, isSendgift and the gift's image and name are stored in static
                    // fields on Constant.
                    Constant.isSendgift = true;
                    Constant.GIFT_IMAGE = dataBean.getImage();
                    Constant.GIFT_NAME = dataBean.getName();
                    payNum = dataBean.getPrice();
                    // Deducts the price from the cached user info and persists it, so 100 diamonds
                    // and a 30-diamond gift save 70. The item-click checks read UserUtil, not this
                    // copy.
                    userInfoBean.getAppUser().setDiamondNum(userInfoBean.getAppUser().getDiamondNum() - payNum);
                    SharePrefenceUtils.saveUserInfo(getActivity(), userInfoBean);
                    Utils.showToast("赠送成功");
                    // Closes the hosting activity after a successful send.
                    getActivity().finish();
                } else {
                    // A non-200 status only shows the server message; the activity stays open.
                    Utils.showToast(data.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // Errors are only logged, with no message to the user.
                ViewsUtils.showLog("send gift error==>" + error.getMessage());
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });

    }

}
