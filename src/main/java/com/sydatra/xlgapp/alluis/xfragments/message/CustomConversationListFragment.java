/*
 * Puts a custom adapter into the instant-messaging kit's conversation list and sends taps on list
 * rows to the matching chat screen. onResolveAdapter stores the adapter and the context, and
 * onItemClick reads both later, so the click path needs the kit to have called onResolveAdapter
 * first. System and ordinary conversations open ChartNewActivity directly. A group conversation
 * first asks the server, through checkJoin, whether the current user may enter. The status in the
 * reply then opens the group chat, offers a renewal, opens the group info page or shows the server
 * message.
 */
package com.sydatra.xlgapp.alluis.xfragments.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.functions.Consumer;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class CustomConversationListFragment extends ConversationListFragment {
    /**
     * Context taken from onResolveAdapter and used for every navigation and dialog in the click
     * handler; it stays null until the kit resolves the adapter.
     */
    private Context mContext;
    /**
     * The same adapter instance handed to the kit, kept so that onItemClick can turn a clicked
     * position into its UIConversation.
     */
    private MyMessageListAdapter mAdapter;

    /**
     * 复写此方法，确保使用自定义派生的 ConversationListAdapter。
     *
     * @param context 上下文。
     * @return 会话列表 Adapter。
     */
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {

        // Both fields are set here before the adapter is returned, so any later row click finds
        // them filled.
        mAdapter = new MyMessageListAdapter(context);
       mContext =context;
        return mAdapter;
    }

    /**
     * 复写此方法，实现自定义的会话列表界面点击事件。
     *
     * @param parent   会话列表。
     * @param view     会话列表项的 View。
     * @param position 会话列表中被点击到的位置。
     * @param id       列表项 id。
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position -1 makes the handler reconnect through RongYunUtil and do nothing else; the
        // consumer ignores the string it receives.
        if (position == -1) {
            RongYunUtil.getInstance().connect(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                }
            });
            return;
        }
        /**
         * 获得当前点击到的会话列表项的实体类型。
         */
        UIConversation uiConversation = mAdapter.getItem(position);
        // A row with no conversation object behind it is reported to the user as a deleted user,
        // and nothing opens.
        if(uiConversation==null){
            Utils.showToast("该用户已被删除");
            return ;
        }
        /**
         * 新建一个会话页面并显示。
         */
        if (uiConversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
            // A system conversation passes its target id as both the id and the title argument,
            // with "2" as the fourth argument; other non-group conversations pass the title and
            // "0".
            ChartNewActivity.jump(mContext, uiConversation.getConversationTargetId(), uiConversation.getConversationTargetId(), "2", "");
        } else if (uiConversation.getConversationType() == Conversation.ConversationType.GROUP) {
            // The join check is asynchronous, so the group chat opens, if at all, only when
            // onSuccess runs later.
            checkJoin(uiConversation.getConversationTargetId(), new ApiCallBack<BaseEntity1>(){
                @Override
                public void onFailure(Throwable throwable) {
                    Utils.showToast("获取群信息失败" + throwable.getMessage());
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    Utils.showToast("获取群信息失败" + throwable.getMessage());
                }

                @Override
                public void onSuccess(BaseEntity1 response) {
                    super.onSuccess(response);
                    // mContext is checked because the reply arrives after the tap and every branch
                    // below navigates or shows UI with it.
                    if(mContext ==null){
                        return;
                    }
                    // Status 200 opens the group chat with the id and title, 402 asks the user to
                    // log in again, 405 offers renewal, 406 opens the group info page, and any
                    // other status shows the server message.
                    if (response.getStatus() == 200) {
                        GroupChartActivity.jump(mContext, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
                    } else if (response.getStatus() == 402) {
                        Utils.showToast("个人信息已过期，请重新登录");
                    } else if (response.getStatus() == 405) {
                        // The cast requires the context from onResolveAdapter to be a
                        // BaseActivity; the second button opens VipNewActivity and the first
                        // button only closes the dialog.
                        DialogUtils.getInstance().showDialogTwoButton((BaseActivity) mContext, response.getMsg(),
                                "取消", "去续费", new DialogUtils.OnclickListener() {
                                    @Override
                                    public void onClick() {
                                        mContext.startActivity(new Intent(mContext, VipNewActivity.class));
                                    }
                                });
                    } else if (response.getStatus() == 406) {
                        GroupInfoActivity.jump(mContext,uiConversation.getConversationTargetId());
                    } else {
                        Utils.showToast("" + response.getMsg());
                    }

                }
            });
        } else {
            ChartNewActivity.jump(mContext, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle(), "0", "");
        }
    }
    /**
     * 判断是否已加入群聊
     */
    private void checkJoin(String id, ApiCallBack apiCallBack) {
        // Builds the request from the stored login: user id, group id, an MD5 of the user id as
        // the sign, and the token. The chained getters assume that user info with an app user is
        // present.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setGroupId(id);
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.getIsJoin(baseModel, apiCallBack);
    }

}
