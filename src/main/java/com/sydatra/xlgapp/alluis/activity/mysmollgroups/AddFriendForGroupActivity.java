/*
 * Shows a paged list of the current user's friends with checkboxes and sends each checked friend a
 * private IM recommendation message for one group. The group id, icon and name arrive as intent
 * extras through jump, and initViews reads them. initEvents then wires the list, pull-to-refresh,
 * per-row toggling and select-all before loading the first page. Every row's check state lives in
 * personInfoList, which the adapter shares, so toggles, select-all and page loads all change that
 * one list and then ask the adapter to redraw. Sending sets sendPending to the number of checked
 * rows, and each send callback counts it down until the last one reports the overall result.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.AddFriendForgrupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 好友邀请
 */

public class AddFriendForGroupActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private UserInfoBean userInfoBean;
    /**
     * 1-based page requested by getdata; load-more increments it before the request, refresh
     * resets it to 1, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private String groupName;
    private String groupIcon;
    private String groupId;
    /**
     * Rows requested per page.
     */
    private int dataNum = 12;
    private AddFriendForgrupListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initEvents, so edits made here are what
     * the adapter shows once it is notified.
     */
    private List<PersonInfoBean> personInfoList;
    /**
     * Send callbacks still outstanding; set to the checked count before any send starts and
     * decremented once per success, error or cancel.
     */
    private int sendPending;
    /**
     * Successful sends in the current batch; decides between the success dialog and the failure
     * toast when sendPending reaches zero.
     */
    private int sendSuccess;

    /**
     * Stores the three values under the extra keys that initViews reads back.
     */
    public static void jump(Context context, String groupId, String groupIcon, String groupName) {
        context.startActivity(new Intent(context, AddFriendForGroupActivity.class).putExtra("group_id", groupId).putExtra("group_icon", groupIcon).putExtra("group_name", groupName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfrindforgroup;
    }

    @Override
    protected void initViews() {
        // The user's id and token sign every page request and the user's profile fields fill each
        // invitation, so this must run before initEvents triggers getdata.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        tvTab.setText("好友邀请");
        groupId = getIntent().getStringExtra("group_id");
        groupIcon = getIntent().getStringExtra("group_icon");
        groupName = getIntent().getStringExtra("group_name");
    }

    @Override
    protected void initEvents() {
        personInfoList = new ArrayList<>();
        adapter = new AddFriendForgrupListAdapter(personInfoList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Refresh restarts at page 1, which replaces the list on success; load-more asks for the
        // next page and appends it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getdata();

            }
        });
        // First page load; pageNum is still 1 here, so the result replaces the list.
        getdata();
        adapter.setHelloClickListner(new AddFriendForgrupListAdapter.HelloClickListner() {
            @Override
            public void onClick(int position) {
                if (personInfoList != null && personInfoList.size() > 0) {
                    // isCheck 1 means checked and 2 unchecked, so a tap flips the value: a row at
                    // 2 becomes 1, and the next tap makes it 2 again.
                    personInfoList.get(position).setIsCheck(personInfoList.get(position).getIsCheck() == 1 ? 2 : 1);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Called only when the box's state changes, which includes the programmatic uncheck on a
        // page 1 reload; that call marks every row unchecked before the list is emptied.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // With an empty list the box still toggles, but no row changes.
                if (personInfoList != null && personInfoList.size() >= 1) {
                    if (checked) {
                        for (int i = 0; i < personInfoList.size(); i++) {
                            personInfoList.get(i).setIsCheck(1);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < personInfoList.size(); i++) {
                            personInfoList.get(i).setIsCheck(2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });


    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Sending starts only from the dialog's confirm button; the cancel button has a
                // null listener.
                ViewsUtils.showTwoButtonDialogNo(this, true,
                        "温馨提示",
                        "您确认要邀请您的好友加入“" + groupName + "”群吗？",
                        "取消",
                        "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendAddMessage();
                            }
                        });
                break;
        }
    }

    /**
     * Message 100 is posted once every send in a batch has finished with at least one success; it
     * closes the progress dialog and shows the success notice.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                ViewsUtils.dismissdialog();
                DialogUtils.getInstance().showDialogOneButton(AddFriendForGroupActivity.this, "邀请发送成功", "知道了");
            }
        }
    };

    /**
     * Counts the checked rows first so the countdown is set before any message goes out; with none
     * checked it only shows a toast and opens no progress dialog.
     */
    private void sendAddMessage() {
        if (personInfoList == null) return;
        int selected = 0;
        for (int i = 0; i < personInfoList.size(); i++) {
            if (personInfoList.get(i).getIsCheck() == 1) selected++;
        }
        if (selected == 0) {
            showToast("请选择要邀请的好友");
            return;
        }
        // Reset for each batch so counts from an earlier send cannot change this batch's result.
        sendPending = selected;
        sendSuccess = 0;
        ViewsUtils.showprogress(this, "正在发送邀请，请稍后...");
        // The emitter never emits or completes; subscribing only runs the loop that passes each
        // checked friend's id to sendRecommentMsg.
        Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                for (int i = 0; i < personInfoList.size(); i++) {
                    if (personInfoList.get(i).getIsCheck() == 1) {
                        sendRecommentMsg(groupId, groupIcon, groupName, personInfoList.get(i).getUserId());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Called once per finished send. With three checked friends where one send succeeds and two
     * fail, the third call drops sendPending to 0 with sendSuccess at 1, so the success dialog is
     * shown; the failure toast appears only when all three fail.
     */
    private void onSendFinished() {
        // The pre-decrement makes every call except the last outstanding one return here.
        if (--sendPending > 0) return;
        if (sendSuccess > 0) {
            handler.sendEmptyMessage(100);
        } else {
            ViewsUtils.dismissdialog();
            showToast("邀请发送失败");
        }
    }

    /**
     * Sends one group recommendation to a single user id as a private conversation; the outcome
     * arrives only through the callback, and each terminal callback must reach onSendFinished or
     * the countdown never ends.
     */
    private void sendRecommentMsg(String groupId, String groupIcon, String groupName, String id) {
        // The extra field joins the sender's VIP state, sex and age, a value stored in shared
        // preferences under "IS_GROUP_MANAGER" plus the group id, and the VIP level, with fixed
        // fields between them, all separated by "|".
        RecommendMessage content = RecommendMessage.obtain(groupName,
                groupIcon, groupId, 2, userInfoBean.getAppUser().getVipState()+"|" + userInfoBean.getAppUser().getSex() +
                        "|" + userInfoBean.getAppUser().getAge() + "|0|" +
                        SharePrefenceUtils.getString(this, "IS_GROUP_MANAGER" + groupId) + "|0|0|" +
                        "0|" + userInfoBean.getAppUser().getVipLv() + "|" +
                        "0"+"|礼物|1|0");//2表示群推荐
        io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(id, Conversation.ConversationType.PRIVATE, content);
        // The two strings are the push title and push content sent along with the message.
        RongIM.getInstance().sendMessage(myMessage, "群推荐", "有人在推荐他的群快去看看", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ViewsUtils.showLog("发送成功");
                sendSuccess++;
                onSendFinished();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
                onSendFinished();
            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
                onSendFinished();
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }
        });

    }

    /**
     * Requests one page of friends for the current user, signed with an MD5 of the user id and
     * carrying the user's token; pageNum and dataNum choose the page and its size.
     */
    private void getdata() {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setPage("" + pageNum);
        model.setRows("" + dataNum);
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.gerPersonData1(model, new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
            @Override
            public void onFailure(Throwable t) {
                ViewsUtils.showLog("error==>" + t.getMessage());
                // Rolls back the load-more increment so the next pull retries the same page: a
                // failed request for page 3 leaves pageNum at 2, and the next load-more asks for 3
                // again.
                if (pageNum > 1) {
                    pageNum--;
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseEntity1<List<PersonInfoBean>> response) {
                super.onSuccess(response);
                if (response != null) {
                    int code = response.getStatus();
                    // Any status other than 200 shows the server's message and leaves the list
                    // untouched.
                    if (code != 200) {
                        ViewsUtils.showLog("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                        showToast("" + response.getMsg());
                        return;
                    }
                    List<PersonInfoBean> dataBeans = response.getData();
                    if (dataBeans != null) {
                        // Page 1 replaces the list: the select-all box is cleared first so it does
                        // not stay checked over new rows, and then the old rows are dropped.
                        if (pageNum == 1) {
                            if (personInfoList != null) {
                                cbSelectAll.setChecked(false);
                                personInfoList.clear();
                            }

                            personInfoList.addAll(response.getData());
                        } else
                            personInfoList.addAll(response.getData());
                        // The adapter receives the list it already holds, so this call serves as a
                        // redraw.
                        adapter.refresh(personInfoList);
                    } else {
                        // Null data on page 1 is treated as having no friends; null data on a
                        // later page is ignored.
                        if (pageNum == 1)
                            DialogUtils.getInstance().showDialogOneButton(AddFriendForGroupActivity.this,
                                    "您当前还没有好友哦,快去大厅寻找您的好友吧！", "知道了");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The field is null once the bindings have been cleared, so nothing is left to
                // stop.
                if (refreshLayout == null) return;
                // pageNum shows which gesture started the request: page 1 ends the refresh
                // animation, and later pages end load-more.
                if (pageNum == 1) refreshLayout.finishRefresh();
                else refreshLayout.finishLoadMore();
            }
        });

    }


}
