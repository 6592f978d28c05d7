/*
 * Shows one pending friend request, passed in as a GroupBean extra, and lets the user answer it.
 * initViews reads the signed-in user and the bean, and initEvents fills the views from both
 * fields, so it must run after initViews. Comparing the bean's userId with the user's own id
 * decides whether the screen only shows a pending status or also shows the two answer buttons.
 * onViewClicked routes those buttons to tongyi and jujue. Each posts a GroupModle and closes the
 * screen when the server returns status 200; tongyi also sends a RongIM chat message.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 加好友页面
 */
public class ShenheInfoFriendActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.cv_header_tag)
    CardView cvHeaderTag;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_jujue)
    TextView tvJujue;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;

    /**
     * Signed-in user, read in initViews; its AppUser id and token are used for the sender check
     * and for every request.
     */
    private UserInfoBean userInfoBean;
    /**
     * Request being shown, read from the intent; when the extra is absent it stays null and
     * initEvents leaves the views unfilled.
     */
    private GroupBean groupBean;

    /**
     * Puts the bean under the key "groupbean", the same key initViews reads it back with, so both
     * must change together.
     */
    public static void jump(Context context, GroupBean bean) {
        context.startActivity(new Intent(context, ShenheInfoFriendActivity.class)
                .putExtra("groupbean", bean)
        );
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("好友申请");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupbean");
    }

    @Override
    protected void initEvents() {
        if (groupBean != null) {
            // Equal ids mean the current user sent the request, so only a waiting status is shown;
            // otherwise the other party's name goes into the status text and the tvJujue and
            // tvTongyi buttons are made visible, in this branch only.
            if (groupBean.getUserId().equals(userInfoBean.getAppUser().getId())) {
                LoadImage.getInstance().load(this, ivHeader,groupBean.getOtherPartyHead());
                tvUserName.setText(groupBean.getOtherPartyNick());
                tvGroupName.setText("您已提交申请，等待对方回应");
            } else {
                tvUserName.setText(groupBean.getOtherPartyNick());
                tvGroupName.setText(groupBean.getOtherPartyNick() + "申请添加您为好友");
                LoadImage.getInstance().load(this,ivHeader,groupBean.getOtherPartyHead());
                tvJujue.setVisibility(View.VISIBLE);
                tvTongyi.setVisibility(View.VISIBLE);
            }
            // Only null gets the placeholder text; an empty string still goes through the else
            // branch and shows the bare prefix.
            if (groupBean.getContent()==null){
                tvJieshao.setText("自我介绍："+"没有填写哦");
            }else {
             tvJieshao.setText("自我介绍：" + groupBean.getContent());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addgroupinfo;
    }

    /**
     * The one click handler for all four views, wired by ShenheInfoFriendActivity_ViewBinding,
     * which passes the clicked view so its id can pick the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_jujue, R.id.tv_tongyi,R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                // Opens the other party's profile, passing their id under the extra key "targeId".
                startActivity(new Intent(this, OthersInforActivity.class).putExtra("targeId", groupBean.getOtherPartyId()));
                break;
            case R.id.tv_jujue:
                // jujue runs only from the dialog's confirm button; the cancel button gets a null
                // listener, so cancelling sends nothing.
                ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "您确定要拒绝吗", "取消", "确定", null, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        jujue();
                    }
                });
                break;
            case R.id.tv_tongyi:
                // Unlike refusing, accepting starts the request at once with no confirmation
                // dialog.
                tongyi();
                break;
        }
    }

    private void tongyi() {
        ViewsUtils.showprogress(this, "正在操作，请稍后...");


        // Builds the request body from the current user's token and id, the request's own id as
        // applyId, and an MD5 of the user id as the sign.
        GroupModle model = new GroupModle();
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setApplyId(groupBean.getId());
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));

        ApiRequest.tongyi_jiahaoyou(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 model) {
                super.onSuccess(model);
                // Only status 200 counts as success; for any other status the server's message is
                // toasted, and the + "" turns a null message into the text "null" rather than
                // passing null.
                if (model.getStatus() == 200) {
                    showToast("操作成功");
                    // Messages the bean's userId, which in the branch that shows this button is
                    // not the current user's id; finish runs straight after the call returns.
                    sendTextMessage(groupBean.getUserId());
                    finish();
                } else {

                    showToast(model.getMsg()+"");
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog that tongyi opened before sending the request.
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Connects through RongYunUtil, and inside the callback builds a private-conversation text
     * message to targetId and sends it; the connect result string s is not used. Only a successful
     * send is logged.
     */
    private void sendTextMessage(String targetId) {
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage("我们现在是好友啦，你可以畅所欲言了");
                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                // The two strings after the message are RongIM's push content and push data for
                // the recipient's notification.
                RongIM.getInstance().sendMessage(message, "好友消息", "您有一条新的好友消息", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        ViewsUtils.showLog("message===>send success");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode code) {

                    }
                });
            }
        });
    }

    /**
     * Same request body and status handling as tongyi, but it calls jujue_haoyou and sends no chat
     * message.
     */
    private void jujue() {
        ViewsUtils.showprogress(this, "正在操作，请稍后...");

        GroupModle model = new GroupModle();
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setApplyId(groupBean.getId());
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));

        ApiRequest.jujue_haoyou(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 model) {
                super.onSuccess(model);
                if (model.getStatus() == 200) {
                    showToast("操作成功");
                    finish();
                } else {

                    showToast(model.getMsg()+"");
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened at the start of jujue.
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
