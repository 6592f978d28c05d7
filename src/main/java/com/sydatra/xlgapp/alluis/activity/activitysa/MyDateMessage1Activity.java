/*
 * Shows one sign-up to the current user's activity, as seen by its publisher, and drives the
 * actions that the sign-up's state allows. onResume calls getInfo, which fetches the record by the
 * enrollment id from the launching intent and passes it to setContent to fill the views. setState
 * then relabels two buttons by signState, and onViewClicked maps the same states to agree, refuse,
 * chat, startFinish, the evaluation screen or the user's profile. After a successful agree, refuse
 * or start-finish, getInfo runs again so the labels follow the new state. activityBean holds the
 * last loaded record and is null until the first reply.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.ActivityEnrollListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.rong.imlib.model.Conversation;

/**
 * 报名我活动的一条报名（发布者看）：报名人、活动内容和报名状态，按状态同意/拒绝、聊天、发起完成、评价。
 * 数据同 MineDateInfoActivity（getMydateInfo，按报名 id），signState 为报名状态：
 * 1待处理 2已同意 3已拒绝 4对方已取消 5已发起完成 6已完成。
 */
public class MyDateMessage1Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.tv_date_start_time)
    TextView tvDateStartTime;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.tv_date_price)
    TextView tvDatePrice;
    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;
    @BindView(R.id.tv_date_stata)
    TextView tvDateStata;
    @BindView(R.id.btn_tongyi)
    Button btnTongyi;
    @BindView(R.id.btn_juejue)
    Button btnJuejue;

    /**
     * Read from the "enrollid" extra; it keys the fetch and the agree and refuse calls.
     */
    private String enrollId;
    /**
     * Last record loaded. Click handlers check it for null because taps can come before the first
     * reply.
     */
    private ActivityBean activityBean;
    private UserInfoBean userInfoBean;

    /**
     * Starts this screen with the enrollment id stored under the same "enrollid" key that
     * initViews reads.
     */
    public static void Jump(Context context, String enrollId) {
        context.startActivity(new Intent(context, MyDateMessage1Activity.class).putExtra("enrollid", enrollId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydate_message;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("报名详情");
        enrollId = getIntent().getStringExtra("enrollid");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so that returning from chat or the evaluation screen shows the
        // current state.
        getInfo();
    }

    private void getInfo() {
        BaseModel baseModel = new BaseModel();
        baseModel.setEnrollId(enrollId);
        // Signs with the MD5 of the current user's id.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getMydateInfo(baseModel, new ApiCallBack<BaseEntity1<ActivityBean>>() {
            @Override
            public void onSuccess(BaseEntity1<ActivityBean> t) {
                super.onSuccess(t);
                // tvTab is null once unbind has run, so a late reply is ignored.
                if (tvTab == null) {
                    return;
                }
                if (t.getStatus() == 200 && t.getData() != null) {
                    setContent(t.getData());
                } else {
                    // A non-200 reply or missing data shows a one-button dialog with the server
                    // message, or a default text when that message is empty. Closing the dialog
                    // finishes the screen.
                    DialogUtils.getInstance().showDialogOneButton(MyDateMessage1Activity.this,
                            TextUtils.isEmpty(t.getMsg()) ? "暂未获取到该条报名信息" : t.getMsg(), "知道了", () -> finish());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void setContent(ActivityBean data) {
        activityBean = data;
        LoadImage.getInstance().load(this, ivUserHeader, data.getUserheads());
        tvUserName.setText(data.getNick());
        // Sex 1 uses the tvAgeBoy badge and hides tvAge; any other value does the reverse. In both
        // cases the age is shown as text.
        if (data.getSex() == 1) {
            tvAgeBoy.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.GONE);
            tvAgeBoy.setText(data.getAge() + "");
        } else {
            tvAgeBoy.setVisibility(View.GONE);
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(data.getAge() + "");
        }
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            // createTime is parsed as a long timestamp and formatted by TimeUtil; an empty value
            // leaves the field unchanged.
            tvDateStartTime.setText("报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getCreateTime())));
        }
        tvDateTypeName.setText(MyDateUtils.getActivityType(data.getActivityType()));
        ivDateTypeIcon.setImageResource(MyDateUtils.getActivityTypeRes(data.getActivityType()));
        // For timeType 1 the duration is divided by 60 and shown in hours. "120" divides evenly
        // and shows 2; "90" gives 1.5, which is formatted by AppsUserUtils.toYuan1. Any other
        // timeType, or an empty duration, shows the negotiable-length text.
        if (data.getTimeType() == 1 && !TextUtils.isEmpty(data.getActivityTime())) {
            if (Double.parseDouble(data.getActivityTime()) % 60 == 0) {
                tvDatePrice.setText(data.getPrice() + "钻石/" + Integer.parseInt(data.getActivityTime()) / 60 + "小时");
            } else {
                tvDatePrice.setText(data.getPrice() + "钻石/" + AppsUserUtils.toYuan1("" + Double.parseDouble(data.getActivityTime()) / 60) + "小时");
            }
        } else {
            tvDatePrice.setText(data.getPrice() + "钻石/时长面议");
        }
        tvActivityDesc.setText(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
        // Runs last because it reads the activityBean assigned above.
        setState();
    }

    private void setState() {
        // Resets both buttons first: only states 1 and 2 show btnTongyi, while btnJuejue stays
        // visible in every state.
        btnTongyi.setVisibility(View.GONE);
        btnJuejue.setVisibility(View.VISIBLE);
        switch (activityBean.getSignState()) {
            case 1:
                tvDateStata.setText("对方已报名您的活动，同意可得对应的钻石哦");
                btnTongyi.setVisibility(View.VISIBLE);
                btnTongyi.setText("同意");
                btnJuejue.setText("拒绝");
                break;
            case 2:
                tvDateStata.setText("您已同意对方的报名，完成活动后请发起完成");
                btnTongyi.setVisibility(View.VISIBLE);
                btnTongyi.setText("聊天");
                btnJuejue.setText("发起完成");
                break;
            // State 5 leaves only btnJuejue, which is now used to open chat.
            case 5:
                tvDateStata.setText("您已发起完成，等待对方确认");
                btnJuejue.setText("聊天");
                break;
            case 6:
                tvDateStata.setText("你们已完成该活动，给对方打个分吧！");
                btnJuejue.setText("去评价");
                break;
            default:
                // States 3 and 4 have their own text; any other value takes
                // ActivityEnrollListAdapter's label. In all of these cases the button opens the
                // other user's profile.
                tvDateStata.setText(activityBean.getSignState() == 3 ? "您已拒绝对方的报名"
                        : activityBean.getSignState() == 4 ? "对方已取消报名" : ActivityEnrollListAdapter.getEnrollState(activityBean.getSignState()));
                btnJuejue.setText("查看主页");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_user_header, R.id.btn_tongyi, R.id.btn_juejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_header:
                if (activityBean != null) {
                    OthersInforActivity.jump(this, activityBean.getUserId());
                }
                break;
            case R.id.btn_tongyi:
                if (activityBean == null) return;
                // btnTongyi is only visible in states 1 and 2, so any state other than 1 here
                // means chat.
                if (activityBean.getSignState() == 1) {
                    agree();
                } else {
                    chat();
                }
                break;
            case R.id.btn_juejue:
                if (activityBean == null) return;
                // Mirrors the labels set in setState; a new state must be handled in both places.
                switch (activityBean.getSignState()) {
                    case 1:
                        refuse();
                        break;
                    case 2:
                        startFinish();
                        break;
                    case 5:
                        chat();
                        break;
                    case 6:
                        // Passes the price text already shown in tvDatePrice rather than building
                        // it again.
                        AddPingjiaActivity.jump(this, activityBean.getId(), activityBean.getUserId(), activityBean.getNick(),
                                activityBean.getUserheads(), tvDatePrice.getText().toString(), activityBean.getActivityType());
                        break;
                    default:
                        OthersInforActivity.jump(this, activityBean.getUserId());
                        break;
                }
                break;
        }
    }

    private void chat() {
        // Opens a chat with the sign-up's user, passing their id and nickname.
        ChartNewActivity.jump(this, activityBean.getUserId(), activityBean.getNick(), "0", "");
    }

    private void agree() {
        // Asks for confirmation first; only the confirm button sends tongyiDate with the
        // enrollment id.
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "你确定要同意TA的报名么？", "再想想", "确定", null, v ->
                MyDateUtils.tongyiDate(enrollId, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 obj) {
                        super.onSuccess(obj);
                        if (tvTab == null) return;
                        if (obj.getStatus() == 200) {
                            showToast("操作成功");
                            // On success a greeting is sent to the applicant as a private message
                            // through RongYunUtil, and then the state is reloaded.
                            RongYunUtil.getInstance().sendTextMsg(activityBean.getUserId(), Conversation.ConversationType.PRIVATE, "hello!在么？我已同意了你的报名");
                            getInfo();
                        } else {
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    private void refuse() {
        MyDateUtils.showJujueDialog(this, enrollId, new ApiCallBack<BaseEntity1>() {
            // Holds the text last passed to onTag, which is used in the refusal message sent
            // below.
            private String reason;

            @Override
            public void onTag(String msg) {
                super.onTag(msg);
                reason = msg;
            }

            @Override
            public void onSuccess(BaseEntity1 obj) {
                super.onSuccess(obj);
                // The dialog is closed before the unbind check, so it is dismissed whether or not
                // the screen is still bound; onError does the same.
                ViewsUtils.dismissdialog();
                if (tvTab == null) return;
                if (obj.getStatus() == 200) {
                    showToast("已拒绝");
                    // Sends the applicant the refusal with its reason as a private message, then
                    // reloads the state.
                    RongYunUtil.getInstance().sendTextMsg(activityBean.getUserId(), Conversation.ConversationType.PRIVATE, "已拒绝  原因：" + reason);
                    getInfo();
                } else {
                    showToast(obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private void startFinish() {
        // Finishing uses the record id from activityBean, not enrollId, and runs only after the
        // user confirms.
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "建议活动双方协商好后再发起完成哦，若被对方投诉经查证后将影响您的收益哦！",
                "再等等", "确认完成", null, v ->
                        MyDateUtils.startFinshActivity(activityBean.getId(), new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onSuccess(BaseEntity1 obj) {
                                super.onSuccess(obj);
                                if (tvTab == null) return;
                                // On success getInfo reloads the record so the screen shows the
                                // state the server now reports.
                                if (obj.getStatus() == 200) {
                                    showToast("操作成功");
                                    getInfo();
                                } else {
                                    showToast(obj.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }
                        }));
    }
}
