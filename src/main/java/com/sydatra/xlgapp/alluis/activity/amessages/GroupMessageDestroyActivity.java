/*
 * Lists the user's group chat conversations from the RongIM client and lets the user delete each
 * one with a swipe. Startup schedules handler message 107 for 300 ms later. The handler then calls
 * getAllGroupList, which fetches the user's groups, passes them to the adapter and starts an
 * auto-refresh whose listener calls refreshConversationList. That method reloads the conversations
 * into the adapter, keeping only GROUP ones that getCustomerIds does not exclude; it also runs on
 * every onResume and on each MessageRefreshMsg. A swipe deletes a conversation in the client
 * first, and the row is removed only after that succeeds.
 */
package com.sydatra.xlgapp.alluis.activity.amessages;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.mylibrary.swrececycleview.Closeable;
import com.sydatra.mylibrary.swrececycleview.OnSwipeMenuItemClickListener;
import com.sydatra.mylibrary.swrececycleview.SwipeMenu;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuCreator;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuItem;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.MessageRefreshMsg;
import com.sydatra.xlgapp.utils.GsonUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.MessageGroupAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupMessageDestroyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MessageGroupAdapter adapter;
    /**
     * Parsed from the "Customer" preference in initEvents, and only when that preference exists.
     */
    private List<PersonInfoBean> listCustom;
    /**
     * Groups from the last successful getAllGroupList; the same list is handed to the adapter.
     */
    private List<GroupBean> gropList;

    /**
     * The logged-in user, read in initViews; getAllGroupList reads its id and token, so it must be
     * set before message 107 is handled.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grouplistdistory;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        tvTab.setText("群消息");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only closes the footer after 500 ms.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshConversationList();
            }
        });
        // The group request starts 300 ms later through the handler rather than being called
        // directly here.
        handler.sendEmptyMessageDelayed(107, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshConversationList();
    }


    @Override
    protected void initEvents() {
        if (SharePrefenceUtils.getString(GroupMessageDestroyActivity.this, "Customer") != null) {
            listCustom=GsonUtil.strToobject(SharePrefenceUtils.getString(GroupMessageDestroyActivity.this, "Customer"));
        }
        // If setup throws, the error is only logged and adapter may stay null;
        // refreshConversationList and getAllGroupList check adapter for null before using it.
        try {
            // 设置管理器，这里默认即可。
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(true );
            DefaultItemAnimator animator = new DefaultItemAnimator();
            recyclerview.setItemAnimator(animator);
            // Both swipeMenuCreator and menuItemClickListener are field initialisers, so they are
            // already set by the time this runs.
            recyclerview.setSwipeMenuCreator(swipeMenuCreator);
            recyclerview.setSwipeMenuItemClickListener(menuItemClickListener);
            adapter = new MessageGroupAdapter(this);
            recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            ViewsUtils.showLog("error creat==>" + e.getMessage());
        }
        // Each MessageRefreshMsg reloads the conversation list; bindToLifecycle ends the
        // subscription with the activity.
        RxBus.getInstance().toObservable().map(SerializableObject -> (RxMsg) SerializableObject).filter(rxMsg -> {
            return rxMsg.getT() instanceof MessageRefreshMsg;
        }).map(rxMsg -> {
            return rxMsg.getT();
        }).compose(applySchedulers()).compose(bindToLifecycle()).subscribe(t -> {
            refreshConversationList();
        });
    }


    /**
     * Handles only code 107, which starts the group fetch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 107:
                    getAllGroupList();
                    break;
            }
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The button width comes from a dimension resource, so it follows screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            // Only rows of view type 1 get a delete button; other view types get no menu items,
            // and the left menu is never filled.
            if (viewType == 1) {
                // 右侧菜单
                rightMenu.addMenuItem(new SwipeMenuItem(GroupMessageDestroyActivity.this).setBackgroundColor(Color.RED)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

            }
        }
    };
    /**
     * 菜单点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
            // Closes the menu first, so the row is back in its normal state before it may be
            // removed.
            closeable.smoothCloseMenu();
            // -1: 右侧菜单
            if (direction == -1) {
                // The conversation is read by position before the asynchronous call. The success
                // callback matches rows by type and target id rather than reusing this position,
                // because the list may change while the call is pending.
                final Conversation conversation = adapter.getItem(adapterPosition);
                final UIConversation uiConversation = UIConversation.obtain(GroupMessageDestroyActivity.this, conversation, false);
                RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Removes only the first matching row and notifies just that position, so
                        // the item animator can animate the removal.
                        for (int i = 0; i < adapter.getListInfo().size(); i++) {
                            Object item = adapter.getListInfo().get(i);
                            if (item instanceof Conversation
                                    && ((Conversation) item).getConversationType() == conversation.getConversationType()
                                    && conversation.getTargetId().equals(((Conversation) item).getTargetId())) {
                                adapter.getListInfo().remove(i);
                                adapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On error the row stays in the list and only the error message is shown.
                        Utils.showToast(errorCode.getMessage());
                    }
                });
            }
        }
    };


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void refreshConversationList() {
        // If LoadImage reports the context as unusable, the method stops the spinner and skips the
        // client call.
        if (!LoadImage.isValidContextForGlide(this)) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;

        }
        try {
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    if (conversations != null && adapter != null) {
                        // The list is cleared and rebuilt on every success, so every result fully
                        // replaces the previous rows.
                        adapter.getListInfo().clear();
                        for (Conversation conversation : conversations) {
                            // String.contains checks for a substring, so a conversation is dropped
                            // when its target id appears anywhere inside the returned string.
                            // Example: ids "6" and "66" are excluded, "123" is kept; non-GROUP
                            // conversations are always dropped.
                            if (!getCustomerIds().contains(conversation.getTargetId()) && conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                                adapter.getListInfo().add(conversation);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }
            });

        } catch (Exception e) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            ViewsUtils.showLog("error==>" + e.getMessage());
        }

    }

    /**
     * 获取我的所有群
     */
    private void getAllGroupList() {
        GroupModle groupModle = new GroupModle();
        // Requests one page of up to 9999 groups; the sign is the MD5 of the user id and is sent
        // along with the token and user id.
        groupModle.setPage("1");
        groupModle.setPageSize("9999");
        groupModle.setGroupType("0");
        groupModle.setSortType("1");
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getGrupList(groupModle, new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> t) {
                super.onSuccess(t);
                // Returns quietly if the response is null or the adapter, the views or the context
                // are gone.
                if (t == null || adapter == null || refreshLayout == null || !LoadImage.isValidContextForGlide(GroupMessageDestroyActivity.this)) {
                    return;
                }
                gropList = t.getData();
                adapter.setGroupBeanList(gropList);
                // autoRefresh fires onRefresh, which calls refreshConversationList, so the
                // conversations reload after the group data has been given to the adapter.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Returns a fixed string that refreshConversationList searches with contains to exclude
     * conversations.
     */
    private String getCustomerIds() {
        return "666";
    }

}
