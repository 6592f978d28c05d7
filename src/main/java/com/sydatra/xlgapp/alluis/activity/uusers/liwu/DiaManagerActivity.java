/*
 * Shows the signed-in user's diamond balance as an animated number, a paged list of diamond income
 * records with pull-to-refresh and load-more, and a dialog for exchanging diamonds. initViews
 * reads the cached user and asynchronously fetches the global scale into bili; initEvents wires
 * the refresh layout and loads the first page. onResume mirrors the system notification setting in
 * a checkbox and reloads the balance into dia_num. pageNum is shared by the refresh listener,
 * getData, its failure callback and setListData, while dia_num and bili are handed to the exchange
 * dialog when it opens.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.IncomeBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecycleViewDivider;
import com.sydatra.xlgapp.myview.RunningTextView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.DiaIncomeDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class DiaManagerActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_tixian_bili)
    TextView tvTixianBili;
    @BindView(R.id.tv_zuanshi)
    RunningTextView tvZuanshi;
    @BindView(R.id.ll_zuanshi_guanli)
    LinearLayout llZuanshiGuanli;
    @BindView(R.id.cb_tongzhi)
    CheckBox cbTongzhi;
    @BindView(R.id.ll_isopenprimiss)
    LinearLayout llIsopenprimiss;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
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
    @BindView(R.id.ll_duihuan)
    LinearLayout llDuihuan;
    @BindView(R.id.ll_is_nodata)
    LinearLayout llIsNodata;

    /**
     * Cached user read in initViews; getData and getBalance take the id and token from it and send
     * the id's MD5 as the sign.
     */
    private UserInfoBean userInfoBean;
    /**
     * Global scale from the price data, set by an asynchronous callback; until that callback runs
     * it keeps Java's default of 0, which is what the exchange dialog receives if opened earlier.
     */
    private int bili;
    private DiaIncomeDataAdapter adapter;
    /**
     * 1-based page of the income list; 1 means the list is replaced, higher values mean pages are
     * appended.
     */
    private int pageNum = 1;

    /**
     * Diamond count from the last accepted balance response, passed to the exchange dialog.
     */
    private int dia_num;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("钻石管理");
        tvNodataTxt.setText("您还没有任何钻石操作，您可以在礼物盒界面充值来增加钻石哦！");
        ivNodataIcon.setImageResource(R.mipmap.bdo);
        btnRefresh.setText("去看看");
        // Format and frame count for the running counter that getBalance later drives with
        // playNumber.
        tvZuanshi.setFormat("0");
        tvZuanshi.setFrames(60);
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean priceBean) {
                bili = priceBean.getGlobalScale();
            }
        });
    }


    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if the request fails, onFailure steps pageNum
                // back so the same page is asked for again.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so setListData replaces the list instead of
                // appending.
                pageNum = 1;
                getData();
            }
        });
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamanager;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume so the checkbox follows changes made in system settings while
        // the screen was away.
        if (!MyDateUtils.checkNotifySetting(this)) {
            cbTongzhi.setChecked(false);
        } else {
            cbTongzhi.setChecked(true);
        }
        // The balance is reloaded on every resume, and also after a successful exchange.
        getBalance();
    }


    private void getData() {
        BaseModel baseModel = new BaseModel();
        // pageNum is read here when the request is built, so a later change does not alter this
        // request.
        baseModel.setPage("" + pageNum);
        baseModel.setPageSize("10");
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getDiaIncome(baseModel, new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ViewsUtils.showLog("erro==>" + throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<IncomeBean>> result) {
                super.onSuccess(result);
                ViewsUtils.showLog("stata==>" + result.getStatus());
                // Only status 200 fills the list; any other status shows the server message and
                // leaves the list as it was.
                if (result != null && result.getStatus() == 200) {
                    setListData(result.getData());
                } else {
                    showToast(result.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are stopped whichever action started the request; the null check
                // skips them once the binding's unbind has cleared the view fields.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Rolls back a failed load-more, e.g. pageNum 3 becomes 2 so the next load-more
                // asks for page 3 again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
            }
        });
    }

    private void setListData(List<IncomeBean> data) {
        if (data != null && data.size() > 0) {
            llNodata.setVisibility(View.GONE);
            llIsNodata.setVisibility(View.GONE);
            // On page 1 the adapter is created once and reused, and refresh receives the page each
            // time, the first included; later pages go to addData.
            if (pageNum == 1) {
                if (adapter == null) {
                    adapter = new DiaIncomeDataAdapter(data);
                    recyclerview.setAdapter(adapter);
                }
                adapter.refresh(data);
            } else {
                adapter.addData(data);
            }
        } else {
            // An empty first page shows the empty-state layouts; an empty later page changes
            // nothing on screen and pageNum keeps its incremented value.
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
                llIsNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取金额
     */
    private void getBalance() {
        // Uses the same credentials as getData: the MD5 of the user id as sign, then the token and
        // the id.
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<PriceBean>>() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<PriceBean> result) {
                super.onSuccess(result);
                if (result.getStatus() == 200) {
                    PriceBean data = result.getData();
                    // Only when the data and its money value are non-null is the diamond count
                    // animated and stored; otherwise dia_num keeps its previous value.
                    if (data != null && data.getMoney() != null) {
                        tvZuanshi.playNumber(data.getDia());
                        dia_num = data.getDia();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh, R.id.ll_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                startNewActivity(GiftListActivity.class);
                break;
            case R.id.ll_duihuan:
                // The dialog receives the current dia_num and bili; its clicks come back here and
                // are told apart by view id.
                DialogUtils.getInstance().showDiaduihuanDialog(this, dia_num, bili, new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_commit:
                                EditText edt = (EditText) bindViewHolder.getView(R.id.et_user_shenqing);
                                if (TextUtils.isEmpty(edt.getText())) {
                                    Utils.showToast("兑换金额不能为空哦");
                                    return;
                                }
                                int i;
                                try {
                                    // Only multiples of 10 pass: "30" gives remainder 0 and goes
                                    // on, "25" gives 5 and is rejected; text that is not an int,
                                    // including values beyond int range, throws and ends with a
                                    // toast.
                                    i = Integer.parseInt(edt.getText().toString()) % 10;
                                } catch (NumberFormatException e) {
                                    Utils.showToast("钻石余额不足");
                                    return;
                                }
                                if (i != 0) {
                                    Utils.showToast("只能输入10的整数倍哦");
                                    return;
                                }

                                // The progress dialog is closed again in onComplete or onError.
                                ViewsUtils.showprogress(DiaManagerActivity.this, "正在发送请求...");

                                BaseModel baseModel = new BaseModel();
                                // Credentials are read again from UserUtil here, and the entered
                                // text is sent as the diamond amount.
                                baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
                                baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
                                baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
                                baseModel.setDia(edt.getText().toString());

                                ApiRequest.duihuanyue(baseModel, new ApiCallBack<BaseEntity1>() {
                                    @Override
                                    public void onSuccess(BaseEntity1 result) {
                                        super.onSuccess(result);
                                        // tvNodataTxt is cleared by the binding's unbind, so a
                                        // null here means the views are gone and nothing on screen
                                        // is touched.
                                        if (tvNodataTxt == null) return;
                                        if (result.getStatus() == 200) {
                                            Utils.showToast("兑换成功");
                                            // On success the dialog closes and the balance is
                                            // fetched again, which updates dia_num for the next
                                            // exchange.
                                            tDialog.dismiss();
                                            getBalance();
                                        } else {
                                            Utils.showToast("" + result.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        ViewsUtils.dismissdialog();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ViewsUtils.dismissdialog();
                                    }
                                });
                                break;

                        }
                    }
                });
                break;
        }
    }
}
