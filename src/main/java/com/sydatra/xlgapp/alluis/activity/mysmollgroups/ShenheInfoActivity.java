/*
 * Shows one pending join request, passed in as a serialized GroupBean, and lets the current user
 * approve or reject it through the server. Both actions share one request model and one callback,
 * and differ only in the endpoint called. Approval also posts an information notice into the
 * group's chat. The screen finishes after a 200 reply and otherwise stays open with a toast.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

/**
 * 加群申请详情：申请人、申请的群和留言，群主或管理员同意（tongyi）或拒绝（jujue）。
 */
public class ShenheInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shenhe_desc)
    TextView tvShenheDesc;
    @BindView(R.id.tv_shenhe_content)
    TextView tvShenheContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.tv_jujue)
    TextView tvJujue;
    /**
     * Read from the "groupbean" extra. When it is null, the page shows only its title, and the
     * avatar click, approve and reject all do nothing.
     */
    private GroupBean groupBean;
    /**
     * The logged-in user, read once in initViews. doApply stops when it is null.
     */
    private UserInfoBean userInfoBean;

    /**
     * Opens the page with the request as a Serializable extra, which initViews casts back to
     * GroupBean.
     */
    public static void jump(Context context, GroupBean groupBean) {
        context.startActivity(new Intent(context, ShenheInfoActivity.class).putExtra("groupbean", groupBean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenhe_info;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("加群申请");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupbean");
        if (groupBean == null) {
            return;
        }
        LoadImage.loadeHeadr(this, groupBean.getUserheads(), 0, ivHeader);
        tvName.setText(groupBean.getNick());
        // Html.fromHtml is needed so the font tag colors only the group name inside the sentence.
        tvShenheDesc.setText(Html.fromHtml("申请加入群<font color=\"#E22B60\">" + groupBean.getMinGroupName() + "</font>"));
        tvShenheContent.setText(groupBean.getContent() == null || groupBean.getContent().isEmpty() ? "对方没有留言" : groupBean.getContent());
        // createTime is scaled down by 1000 before formatting. For example, 90000 becomes 90.
        tvTime.setText(TimeUtil.stampToYyyyMMddHHmm(groupBean.getCreateTime() / 1000L));
    }

    @Override
    protected void initEvents() {
    }

    @OnClick({R.id.iv_back, R.id.iv_header, R.id.tv_tongyi, R.id.tv_jujue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                if (groupBean != null) {
                    // Passes the requester's user id, not the apply id, under the "targeId" key.
                    startActivity(new Intent(this, OthersInforActivity.class).putExtra("targeId", groupBean.getUserId()));
                }
                break;
            case R.id.tv_tongyi:
                doApply(true);
                break;
            case R.id.tv_jujue:
                doApply(false);
                break;
        }
    }

    /**
     * 同意或拒绝：签名为用户 id 接申请 id（与列表里的同意相同）
     */
    private void doApply(boolean agree) {
        // The check runs before showprogress, so a missing request or user never leaves a dialog
        // open.
        if (groupBean == null || userInfoBean == null) {
            return;
        }
        ViewsUtils.showprogress(this, "正在操作，请稍后...");
        GroupModle modle = new GroupModle();
        modle.setToken(userInfoBean.getAppUser().getToken());
        modle.setApplyId(groupBean.getId());
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupBean.getId()));
        ApiCallBack<BaseEntity1> callBack = new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                // tvTab is cleared when the view binding is unbound. A reply after teardown is
                // therefore ignored.
                if (tvTab == null) {
                    return;
                }
                if (entity != null && entity.getStatus() == 200) {
                    // State code 2 marks approved and 3 marks rejected. This only changes the bean
                    // held by this screen.
                    groupBean.setState(agree ? 2 : 3);
                    if (agree) {
                        // The notice targets the group id, not the apply id. Its text is the
                        // requester's nickname followed by "加入群聊".
                        sendJoinNotice(groupBean.getGroupId(), groupBean.getNick() + "加入群聊");
                    }
                    showToast(agree ? "已同意" : "已拒绝");
                    finish();
                } else {
                    showToast(entity == null ? "操作失败" : "" + entity.getMsg());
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
        };
        // The same model and callback go to either endpoint. Only the request method differs.
        if (agree) {
            ApiRequest.tongyi(modle, callBack);
        } else {
            ApiRequest.jujue(modle, callBack);
        }
    }

    /**
     * Builds a group conversation message around an information notice and sends it through
     * RongIM. Failure is only logged and does not undo the approval that already succeeded.
     */
    private void sendJoinNotice(String targetId, String content) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, InformationNotificationMessage.obtain(content));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
            }
        });
    }
}
