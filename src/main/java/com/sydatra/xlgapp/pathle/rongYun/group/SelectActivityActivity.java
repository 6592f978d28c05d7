/*
 * Shows the current user's activities ten per page in a pull-to-refresh list and lets the user
 * pick one to send into a group. initViews reads the intent extras and wires the adapter and
 * refresh listener. initEvents fetches the price, loads page 1 and installs the item-click
 * handler. getdata1 requests page pageNum, and its success callback posts the list to handler as
 * message 100, which either replaces or appends to mList. On a click, type 1 goes to paid sending
 * through subData, which returns result 101 to the caller. Any other type posts the choice on
 * RxBus and finishes.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.ActivitySendMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.SelectDateListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * 选择活动的界面
 */
public class SelectActivityActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private int pageType=1;
    /**
     * One-based page index shared by the refresh listener, getdata1 and handler. Load-more raises
     * it before requesting, refresh resets it to 1, and onError lowers it again so a failed
     * load-more retries the same page.
     */
    private int pageNum=1;

    /**
     * Backs the adapter: on page 1 it is replaced by the response list itself, and later pages are
     * appended to that same list.
     */
    private List<ActivityBean> mList;
    private SelectDateListAdapter adapter;
    private UserInfoBean userInfoBean;
    private String groupId;
    /**
     * Taken from the "activity_in_type" extra, defaulting to 1; 1 selects the paid send through
     * subData, while any other value hands the choice back over RxBus without a network call.
     */
    private int type=1;
    /**
     * Filled asynchronously by PriceUtils and null until that callback runs, so a type-1 click
     * made before then only shows a wait toast.
     */
    private PriceBean priceBeanN;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectactivity;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("选择活动");
        type=getIntent().getIntExtra("activity_in_type",1);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        adapter = new SelectDateListAdapter(mList);
        recyclerview.setAdapter(adapter);
        // Null when the extra is absent; subData passes it on unchanged.
        groupId= getIntent().getStringExtra("group_id");
        //刷新加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getdata1 asks for the next page.
                pageNum++;
                getdata1();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                getdata1();
            }
        });
    }

    private BaseActivity getActivity() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                //刷新
                llNodata.setVisibility(View.GONE);
                // autoRefresh fires onRefresh, which resets pageNum to 1 before reloading.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Without an app user the method returns early, so no price is fetched, no page is loaded
        // and the item-click listener is never set.
        if (userInfoBean.getAppUser()==null) {
            return;
        }
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean priceBean) {
                priceBeanN=priceBean;
            }
        });

        getdata1();
        adapter.setPlayVideoClickListner(new SelectDateListAdapter.PlayVideoClickListner() {
            @Override
            public void onClick(ActivityBean position, String data1) {
                // Items whose isAuth equals 1 are refused before any dialog opens.
                if (position.getIsAuth()==1) {
                    showToast("只有审核通过的才可以推荐出去哦");
                    return;
                }
                if (type==1) {
                    if (priceBeanN == null) {
                        showToast("正在获取价格，请稍后再试");
                        return;
                    }
                    // The amount shown comes from priceBeanN.getGroupDate(); nothing is charged or
                    // sent until the user presses the confirm button, which calls subData.
                    ViewsUtils.showTwoButtonDialogNo(SelectActivityActivity.this, true, "温馨提示", "发送活动需要支付" + priceBeanN.getGroupDate() + "钻石,在大厅发布活动会加大活动的完成率哦！", "取消", "支付", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            subData(position, data1);
                        }
                    });
                }else {
                    ViewsUtils.showTwoButtonDialogNo(SelectActivityActivity.this, true, "温馨提示", "您确认要将这条活动发在本小群么？", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen bean and its colour string data1 are wrapped in an
                            // ActivitySendMsg inside an RxMsg, so RxBus subscribers receive both.
                            RxMsg rxMsg=new RxMsg();
                            ActivitySendMsg activitySendMsg=new ActivitySendMsg();
                            activitySendMsg.setActivityBean(position);
                            activitySendMsg.setActivityColor(data1);
                            rxMsg.setT(activitySendMsg);
                            RxBus.getInstance().post(rxMsg);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Created when the activity is constructed and bound to that thread's looper; results reach
     * the list through it as messages with what == 100.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {

                // obj carries response.getData(), as set in getdata1's onSuccess.
                List<ActivityBean> list = (List<ActivityBean>) msg.obj;
                if (list != null && list.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    ViewsUtils.showLog("listSize_dynamic==>" + list.size());
                    // Example: page 1 returns 10 items and a load-more returns 4, so mList and the
                    // adapter end with 14 rows.
                    if (pageNum == 1) {
                        mList = list;
                        adapter.setData(mList);
                    } else {
                        mList.addAll(list);
                        adapter.addData(list);
                    }
                } else {
                    // An empty later page leaves the list unchanged; only an empty first page
                    // shows the placeholder, with its refresh button hidden.
                    if (pageNum == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("您当前还没有密室活动哦!快点击右下角按钮发布吧！");
                        btnRefresh.setVisibility(View.GONE);
                        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
                    }
                }
            }
        }
    };



    /**
     * Asks the server for page pageNum with a page size of 10, signed with the user's id and
     * token. The result reaches the list only through handler.
     */
    private void getdata1() {
        if (userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel entity1 = new BaseModel();
        entity1.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + userInfoBean.getAppUser().getId()));
        entity1.setToken(userInfoBean.getAppUser().getToken());
        entity1.setUserId(userInfoBean.getAppUser().getId());
        entity1.setPageSize("10");
        entity1.setPage(pageNum + "");
        entity1.setOtherId(userInfoBean.getAppUser().getId());

        ApiRequest.getdateMine(entity1, new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getdate err ==>" + e.getMessage());
                // Undoes the load-more increment; page 1 is never decremented below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<ActivityBean>> response) {
                super.onSuccess(response);
                // tvTab becomes null once the bindings are cleared, so a response that arrives
                // after that point is ignored rather than touching released views.
                if (tvTab==null) {
                    return;
                }
                if (response != null && response.getStatus() == 200) {
                    // A null data field shows the placeholder on page 1 and an "all loaded" toast
                    // on later pages; a non-null but empty list goes to handler instead.
                    if (response.getData() != null) {
                        Message mesage = new Message();
                        mesage.obj = response.getData();
                        mesage.what = 100;
                        handler.sendMessage(mesage);
                    } else {
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("您当前还没有密室活动哦!快点击右下角按钮发布吧！");
                            ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
                            btnRefresh.setVisibility(View.GONE);
                        } else {
                            Utils.showToast("已加载全部数据");
                        }
                    }
                } else if (response != null) {
                    // A non-200 status shows the server's message; a null response does nothing.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both the refresh and the load-more indicators are stopped, whichever gesture
                // started the request.
                ViewsUtils.dismissdialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * Sends the chosen activity's id and groupId to the server. On status 200 it returns result
     * code 101 with the extras dateid, dateType and dateColor, then finishes. dateType is mapped
     * through MyDateUtils.getActivityType. Any other status shows the server message and keeps the
     * screen open.
     */
    private void subData(ActivityBean info, String data1) {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setGroupId(groupId);
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setDateId(info.getId());
        // This sign hashes the user id alone, unlike getdata1's sign.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));

        ApiRequest.sendDataMessage(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 response) {
                super.onSuccess(response);
                if (response != null && response.getStatus() == 200) {
                    Intent intent=new Intent();
                    intent.putExtra("dateid",info.getId());
                    intent.putExtra("dateType", MyDateUtils.getActivityType(info.getActivityType()));
                    intent.putExtra("dateColor",data1);
                    setResult(101,intent);
                    finish();
                } else if (response != null) {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Connects through RongYunUtil, then sends a fixed text message to the GROUP conversation
     * groupId. On success a one-button dialog finishes the activity when tapped; on error only a
     * toast appears.
     */
    private void sendRongmsg(ActivityBean info, String data1) {
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage txt = new TextMessage("lams活动消息--------------------");
                ViewsUtils.showLog("extra==>"+txt.getExtra());
                io.rong.imlib.model.Message ronmsg = io.rong.imlib.model.Message.obtain(groupId, Conversation.ConversationType.GROUP, txt);
                RongIM.getInstance().sendMessage(ronmsg, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }
                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        DialogUtils.getInstance().showDialogOneButton(SelectActivityActivity.this, "发送成功", "知道了", new DialogUtils.OnclickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    }
                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        Utils.showToast("发送失败，请重新发送");
                    }
                });
            }
        });
    }

    //获取自己的认证状态
    private String getIsState() {
        // Flags are checked in the order video, voice, real photo, and the first equal to 1 wins:
        // "2", "1", "3", otherwise "0". For example, a user with both voice and photo flags set
        // gets "1".
        if (userInfoBean.getUserDesc().getAuthVideo() == 1) {
            return "2";
        } else if (userInfoBean.getUserDesc().getAuthVoice() == 1) {
            return "1";
        } else if (userInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
            return "3";
        } else {
            return "0";
        }
    }
}
