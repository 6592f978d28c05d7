/*
 * Shows group join applications and lets the current user approve the ones addressed to them. Each
 * row shows its content, time and review state: state 1 shows the approve button, while states 2
 * and 3 show a status label. Rows whose userId is the current user are the user's own requests;
 * they show the group's image and name instead and never show the approve button. Approving goes
 * through tongyi, and a 200 reply updates the row in place and sends two group messages: an
 * information notification and a welcome text, the second only after a RongYunUtil connect.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.ShenheInfoActivity;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 群申请
 */
public class GroupMessageManagerAdapter extends BaseRecyclerAdapter<GroupBean> {
    public GroupMessageManagerAdapter(List<GroupBean> list) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter; a null list is passed on as null.
        super(list == null ? null : new ArrayList<>(list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message_shenhe_layout;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, GroupBean item) {
        setItemText(holder.getView(R.id.tv_shenhe_content),item.getContent());
        // createTime is integer-divided by 1000 before formatting, e.g. 1234567890123 becomes
        // 1234567890 and the last three digits are dropped.
        setItemText(holder.getView(R.id.tv_time), TimeUtil.stampToYyyyMMddHHmm(item.getCreateTime()/1000L));

        //1待审核,2已同意,3已拒绝
        if (item.getState() == 1){
            //待審核
            holder.getView(R.id.tv_tongyi_anniu).setVisibility(View.VISIBLE);
            // For a state other than 1, 2 or 3 no branch runs, so a recycled holder keeps the
            // button and label visibility from its previous item.
            holder.getView(R.id.tv_tongyi_zhuangtai).setVisibility(View.GONE);
        }else if (item.getState() == 2){
            holder.getView(R.id.tv_tongyi_zhuangtai).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_tongyi_anniu).setVisibility(View.GONE);
            setItemText(holder.getView(R.id.tv_tongyi_zhuangtai),"已同意");
        }else if (item.getState() == 3){
            holder.getView(R.id.tv_tongyi_zhuangtai).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_tongyi_anniu).setVisibility(View.GONE);
            setItemText(holder.getView(R.id.tv_tongyi_zhuangtai),"已拒绝");
        }
        // This runs after the state block, so on the user's own request it hides the approve
        // button even when state 1 just made it visible.
        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getId().equals(item.getUserId())){
            //我的申请
            setItemImageCircle(holder.getView(R.id.iv_head_portrait),item.getGroupHeads());
            setItemText(holder.getView(R.id.tv_name),item.getMinGroupName());
            setItemText(holder.getView(R.id.tv_shenhe_desc),"您已申请加群,等待群主或管理员审核");
            holder.getView(R.id.tv_tongyi_anniu).setVisibility(View.GONE);
        }else {
            setItemImageCircle(holder.getView(R.id.iv_head_portrait),item.getUserheads());
            setItemText(holder.getView(R.id.tv_name),item.getNick());
            // The font tag colours only the group name, and Html.fromHtml turns the string into
            // styled text before it is set.
            String msg="申请加入群<font color=\"#E22B60\">"+item.getMinGroupName()+"</font>";
            ((TextView)holder.getView(R.id.tv_shenhe_desc)).setText(Html.fromHtml(msg ));
        }
        holder.getView(R.id.tv_tongyi_anniu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongyi(item.getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        if (entity.getStatus()==200){
                            // The views are updated on this holder directly rather than through a
                            // notify. setState(2) keeps the item in step, so a later rebind shows
                            // "已同意" and the detail tap stops opening.
                            holder.getView(R.id.tv_tongyi_zhuangtai).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_tongyi_anniu).setVisibility(View.GONE);
                            setItemText(holder.getView(R.id.tv_tongyi_zhuangtai),"已同意");
                            item.setState(2);
                            // Both messages target the item's groupId rather than the application
                            // id that was sent to the server, and both use the applicant's nick.
                            sendMsg(item.getGroupId(),item.getNick()+"加入群聊");
                            sendTextMessage(item.getGroupId(), item.getNick());
                        }else {
                            Utils.showToast(""+entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete closes the progress dialog that tongyi opened before the
                        // request.
                        ViewsUtils.dismissdialog();
                    }
                });
            }
        });

        holder.getView(R.id.v_onclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pending applications (state 1) open the detail screen; taps on handled rows
                // do nothing.
                if (item.getState() == 1){
                    ShenheInfoActivity.jump(mContext,item);
                }
            }
        });
    }
    /**
     * Sends a group-conversation notification built from content, with all three send callbacks
     * left empty, so the outcome is not reported back.
     */
    private void sendMsg(String targetId ,String content) {
        //平台通知
        InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain(content);
        Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, informationNotificationMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Shows a progress dialog that only the callback's onComplete closes. The sign is the MD5 of
     * the user id concatenated with the apply id, e.g. user "u1" and apply "a9" sign md5("u1a9").
     */
    private void tongyi(String id, ApiCallBack callBack) {
        ViewsUtils.showprogress(mContext,"正在操作，请稍后...");
        GroupModle groupModle=new GroupModle();
        groupModle.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        groupModle.setApplyId(id);
        groupModle.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        groupModle.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()+id));
        ApiRequest.tongyi(groupModle,callBack);
    }

    /**
     * The welcome text is built and sent only inside the connect consumer, so nothing goes out
     * until connect calls it.
     */
    private void sendTextMessage(String tagrtId, String nick) {
        ViewsUtils.showLog("tagrtId==>"+tagrtId);
        //连接融云服务器
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //链接成功,发送消息
                TextMessage textMessage=new TextMessage("欢迎"+nick+"加入群聊");
                Message message = Message.obtain(tagrtId, Conversation.ConversationType.GROUP, textMessage);
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        ViewsUtils.showLog("message===>send success");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

}
