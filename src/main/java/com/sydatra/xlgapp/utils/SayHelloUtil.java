/*
 * Sends a greeting to another user and routes the user to chat depending on the server's answer.
 * chceHello stores the target id and name, asks the server whether greeting is allowed, and posts
 * the status to the handler as message 102. The handler picks a chat mode or dialog per status
 * code. For 403 in dialog mode, a second instance fetches greeting templates (message 104 opens a
 * picker), and the picked text is sent through sayHellToserver, whose success posts 10010 back so
 * chat opens with that text. Constant.sayhellotype is shared global state: set to 2 for custom
 * text and reset to 1 when a send completes.
 */
package com.sydatra.xlgapp.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.BuySayHelloNumActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.SayHelloModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.HelloDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyTextView;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

/**
 * 类：发送打招呼工具类
 */

public class SayHelloUtil {

    /**
     * Picker dialog created by message 104; template chips dismiss it after a click, so it must be
     * set before any chip can be tapped.
     */
    private TDialog dialog;

    /**
     * Fetched once when the instance is created and reused by every request builder and by the sex
     * and VIP checks.
     */
    private UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
    /**
     * Filled by a successful gethellodata; sethelloContent iterates it, so templates must have
     * loaded before the picker draws.
     */
    private List<HelloDataBean> helloDataBeans;

    /**
     * Receives the chosen greeting text; when null, template taps do nothing and the confirm
     * button only dismisses the dialog.
     */
    private jumpChartListhener jumpChartListhener;

    public void setJumpChartListhener(com.sydatra.xlgapp.utils.SayHelloUtil.jumpChartListhener jumpChartListhener) {
        this.jumpChartListhener = jumpChartListhener;
    }

    private BaseActivity activity;

    private SayHelloUtil singleton;
    /**
     * Decides the 403 path: true fetches templates at construction and lets the user pick a
     * greeting, false jumps straight to chat with mode "3".
     */
    private boolean isShowDialog = false;

    /**
     * Set by chceHello and read later by the handler, so a check's result always opens chat for
     * the most recently checked user.
     */
    private String targeId = "";
    private String targeName = "";

    /**
     * With isShowDialog true the template fetch starts immediately, which ends in the picker
     * dialog appearing.
     */
    public SayHelloUtil(BaseActivity activity, boolean isShowDialog) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;
        if (isShowDialog) {
            // A null holder makes the success path post 104 to open a new picker rather than
            // redraw an existing one.
            gethellodata(getBasemodle(),null);
        }
    }

    /**
     * Shows the become-VIP prompt; confirming dismisses it and opens the VIP screen, the close
     * icon just dismisses.
     */
    private void becomeVip() {
        DialogUtils.getInstance().showBecomeVip(activity, R.mipmap.since_the_set, "成为会员可自定打招呼", "   ", new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        tDialog.dismiss();
                        activity.startActivity(new Intent(activity, VipNewActivity.class));
                        break;
                    case R.id.iv_dialog_close:
                        tDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Clears the layout and adds one chip per template; chip background follows the user's sex (1
     * gets the blue shape, any other value the alternative shape).
     */
    private void sethelloContent(WrapLayout layout) {
        layout.removeAllViews();
        for (int i = 0; i < helloDataBeans.size(); i++) {
            MyTextView myTextView;
            if (userInfoBean.getAppUser().getSex() == 1) {
                myTextView = new MyTextView(activity, helloDataBeans.get(i).getContent(), R.drawable.shape_bule_bg, 6, "#ffffff", 0);
            } else {
                myTextView = new MyTextView(activity, helloDataBeans.get(i).getContent(), R.drawable.shape_sex_age_bg, 6, "#ffffff", 0);
            }
            // Effectively final copy so the click lambda can read the chip's text.
            MyTextView finalMyTextView = myTextView;
            myTextView.setOnClickListener(v -> {
                if (jumpChartListhener == null) return;
                jumpChartListhener.jump(finalMyTextView.getTextStr());
                // Dismissal runs after the listener, so the listener's send starts while the
                // dialog is still open.
                dialog.dismiss();
            });
            layout.addView(myTextView);
        }
    }

    /**
     * Signs with the md5 of the user id alone, unlike the per-target models below, which hash the
     * user id followed by the other id.
     */
    private BaseModel getBasemodle() {
        BaseModel basemodle = new BaseModel();
        basemodle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        basemodle.setToken(userInfoBean.getAppUser().getToken());
        basemodle.setUserId(userInfoBean.getAppUser().getId());
        return basemodle;
    }

    /**
     * Message codes: 102 carries a check status in arg1, 10010 a sent greeting in obj, 104 opens
     * the template picker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 102:
                    switch (msg.arg1) {
                        case 200:
                            // Status 200 opens chat in mode "0" with no preset text.
                            ChartNewActivity.jump(activity, targeId, targeName, "0", "");
                            break;
                        case 403:
                            if (isShowDialog) {
                                // The new instance fetches templates on construction and shows its
                                // own picker; its listener sends through this instance's handler,
                                // so the 10010 reply lands here, where targeId and targeName are
                                // set.
                                SayHelloUtil sayHelloUtil = new SayHelloUtil(activity, true);
                                sayHelloUtil.setJumpChartListhener(msgs -> {
                                            sayHelloUtil.sayHellToserver(handler, targeId, msgs, targeName);
                                        }
                                );
                            } else {
                                // Without the picker, 403 opens chat in mode "3" with empty
                                // content.
                                ChartNewActivity.jump(activity, targeId, targeName, "3", "");
                            }
                            break;
                        case 406:
                            // Status 406 opens chat in mode "5"; 407 and 408 show blacklist
                            // notices without opening chat.
                            ChartNewActivity.jump(activity, targeId, targeName, "5", "");
                            break;
                        case 407:
                            DialogUtils.getInstance().showDialogOneButton(activity, "对方已被您拉黑，若想继续了解请到好友-黑名单中移除", "知道了");
                            break;
                        case 408:
                            DialogUtils.getInstance().showDialogOneButton(activity, "您已被对方拉黑了,无法继续沟通哦", "知道了");
                            break;
                    }

                    break;
                case 10010:
                    // Opens chat in mode "3" with the greeting that the server accepted as
                    // content.
                    ChartNewActivity.jump(activity, targeId, targeName, "3", (String) msg.obj);
                    break;
                case 104:
                    // The first lambda fills the chip layout when the dialog binds; the second
                    // handles its buttons, and the result is kept so chip taps can dismiss it.
                    dialog = DialogUtils.getInstance().showDialogHello(activity, holder -> {
                        WrapLayout wrapLayout = holder.getView(R.id.content);
                        sethelloContent(wrapLayout);
                    }, (holder6, view, dialog) -> {
                        switch (view.getId()) {
                            case R.id.btn_sure:
                                dialog.dismiss();
                                if (jumpChartListhener == null) return;
                                EditText ettext = (EditText) holder6.getView(R.id.et_custom_hello);
                                // Marks the next send as custom text; getSayhelloModel reads this
                                // global and sayHellToserver's onComplete sets it back to 1.
                                Constant.sayhellotype = 2;
                                jumpChartListhener.jump(ettext.getText().toString());
                                break;
                            case R.id.iv_refresh:
                                // Passing the holder makes the reloaded templates redraw inside
                                // the open dialog instead of opening another.
                                gethellodata(getBasemodle(), holder6);
                                break;
                            case R.id.tv_dissatisfied:
                                // Users with vipState below 2 get a toast, the picker closes and
                                // the VIP prompt opens instead of the custom input.
                                if (userInfoBean.getAppUser().getVipState() < 2) {
                                    Utils.showToast("会员才可以自定义消息哦");
                                    dialog.dismiss();
                                    becomeVip();
                                    return;
                                }
                                // Toggles the custom greeting input between shown and hidden.
                                if (holder6.getView(R.id.rl_hello_custom).getVisibility() == View.GONE) {
                                    holder6.getView(R.id.rl_hello_custom).setVisibility(View.VISIBLE);
                                } else {
                                    holder6.getView(R.id.rl_hello_custom).setVisibility(View.GONE);

                                }
                                break;
                        }
                    });
                    break;

            }
        }
    };


    public interface jumpChartListhener {
        void jump(String msg);
    }

    /**
     * Loads templates into helloDataBeans on status 200; the holder argument chooses between
     * opening the picker (null) and refreshing it in place. Other statuses and failures are only
     * logged.
     */
    private void gethellodata(BaseModel basemodle, BindViewHolder holder) {
        ApiRequest.getHellodata(basemodle, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 baseEntity = (BaseEntity1) obj;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    helloDataBeans = (List<HelloDataBean>) baseEntity.getData();
                    if (holder == null) {
                        handler.sendEmptyMessage(104);
                    } else {
                        WrapLayout wrapLayout = holder.getView(R.id.content);
                        sethelloContent(wrapLayout);
                    }
                } else {
                    ViewsUtils.showLog("msg===>" + (baseEntity == null ? null : baseEntity.getMsg()) + "code==>" + (baseEntity == null ? null : baseEntity.getStatus()));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Signature is md5 of user id followed by otherId; type comes from the global sayhellotype at
     * build time, so it must be set before this is called.
     */
    private SayHelloModel getSayhelloModel(String otherId, String content) {
        SayHelloModel sayHelloModel = new SayHelloModel();
        sayHelloModel.setPassiveId(otherId);
        sayHelloModel.setSayHelloContent(content);
        sayHelloModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherId));
        sayHelloModel.setToken(userInfoBean.getAppUser().getToken());
        sayHelloModel.setType(Constant.sayhellotype);
        sayHelloModel.setUserId(userInfoBean.getAppUser().getId());

        return sayHelloModel;
    }

    /**
     * Shows progress, then sends the greeting. When Global.isOnline() returns 0 no request is made
     * and chat opens in mode "3" with the content. On success, message 10010 is posted to the
     * given handler, not necessarily this instance's.
     */
    public void sayHellToserver(Handler handler, String otherId, String content, String name) {
        ViewsUtils.showprogress(activity, "正在努力通知对方哦...");
        if (Global.isOnline() == 0) {
            ChartNewActivity.jump(activity, otherId, name, "3", content);
        } else {
            ApiRequest.sayHelloTosever(getSayhelloModel(otherId, content), new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable e) {
                    ViewsUtils.showLog("sayhello onFailure==>" + e.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ViewsUtils.showLog("sayhello error==>" + e.getMessage());

                }

                @Override
                public void onSuccess(BaseEntity1 baseEntity1) {
                    super.onSuccess(baseEntity1);
                    if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                        Message msg = new Message();
                        msg.what = 10010;
                        msg.obj = content;
                        // Posted 200 ms later with the content as obj, so the receiving handler
                        // can open chat with the text.
                        handler.sendMessageDelayed(msg, 200);
                    } else {
                        // Any non-200 answer shows the server message as a toast.
                        Utils.showToast((baseEntity1 == null ? null : baseEntity1.getMsg()) + "");
                        // For status 403 a two-button dialog offers buying greeting count (left)
                        // or becoming VIP (right); the close icon dismisses it.
                        if (baseEntity1 != null && baseEntity1.getStatus() == 403) {
                            DialogUtils.getInstance().TowButtonDialog(activity, R.mipmap.popup_greeting_icon, "打招呼次数不足需购买", "成为会员打招呼次数无限制", "去购买", "成为会员", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog mTdialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_left:
                                            activity.startNewActivity(BuySayHelloNumActivity.class);
                                            break;
                                        case R.id.btn_dialog_right:
                                            activity.startNewActivity(VipNewActivity.class);
                                            break;
                                        case R.id.iv_dialog_close:
                                            mTdialog.dismiss();
                                            break;
                                    }
                                }
                            });

                        }
                    }

                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Resets the type to plain template so a custom flag doesn't carry into the
                    // next send.
                    Constant.sayhellotype = 1;
                }
            });
        }

    }

    /**
     * Request body for the greeting check: user id, token, target id, and md5 of user id followed
     * by target id.
     */
    private BaseModel getbaseModel(String otherId) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(otherId);
        return baseModel;
    }

    /**
     * Stores the target first because the handler reads targeId and targeName when the status
     * arrives.
     */
    public void chceHello(String otherId, String otherName) {
        targeId = otherId;
        targeName = otherName;
        ViewsUtils.showprogress(activity);
        ApiRequest.checkHello(getbaseModel(otherId), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 baseEntity1 = (BaseEntity1) obj;
                ViewsUtils.showLog("user guanxi ===>" + (baseEntity1 == null ? null : baseEntity1.getStatus()));
                if (baseEntity1 != null) {
                    Message message = new Message();
                    // The server status travels in arg1 under message code 102 for the handler's
                    // switch.
                    message.arg1 = baseEntity1.getStatus();
                    message.what = 102;
                    handler.sendMessage(message);

                } else {
                    ViewsUtils.showLog("msg===>" + null + "code==>" + null);

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Progress is dismissed on completion, after success or failure alike.
                ViewsUtils.dismissdialog();
            }
        });
    }

}
