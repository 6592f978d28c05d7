/*
 * Builds and shows every popup through one private build method on top of TDialog, attached to the
 * activity's support FragmentManager with a dimmed background and a width set as a fraction of the
 * screen. Public methods either fill a layout and pass the caller's click listener through
 * unchanged, or install their own listener that dismisses and then runs a callback, a network
 * request or a jump to another screen. Requests read the signed-in user through me() and are
 * skipped when it returns null. Nothing is cached between calls; each dialog is built fresh.
 */
package com.sydatra.xlgapp.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pay.PayActivity;
import com.sydatra.xlgapp.pay.PayUtil;
import com.sydatra.xlgapp.xadapters.UserGroupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 所有 TDialog 弹框。传入 OnViewClickListener 的方法只负责显示，点击全交给调用方；
 * 传入 OnclickListener / isWaixian 或不传监听的方法由这里处理按钮（确定 -> 回调，取消 -> 关闭）
 */
public class DialogUtils {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DialogUtils singleton;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        // The unlocked first check avoids synchronizing once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (singleton == null) {
            synchronized (DialogUtils.class) {
                if (singleton == null) {
                    singleton = new DialogUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * 所有弹框的构建：居中（或底部）、宽度按屏宽比例、半透明遮罩
     */
    private TDialog build(FragmentActivity activity, int layoutRes, boolean cancelableOutside, int gravity, float widthAspect,
                          OnBindViewListener bindListener, OnViewClickListener clickListener,
                          DialogInterface.OnDismissListener dismissListener, int... clickIds) {
        // create() then show() adds the dialog through the activity's FragmentManager, so the
        // activity has to be in a state where fragments can still be shown; clickListener hears
        // clicks from the views listed in clickIds, and a null listener or dismissListener is
        // passed through as is.
        return new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(layoutRes)
                .setScreenWidthAspect(activity, widthAspect)
                .setGravity(gravity)
                .setDimAmount(0.5f)
                .setCancelableOutside(cancelableOutside)
                .addOnClickListener(clickIds)
                .setOnViewClickListener(clickListener)
                .setOnBindViewListener(bindListener)
                .setOnDismissListener(dismissListener)
                .create()
                .show();
    }

    private TDialog build(FragmentActivity activity, int layoutRes, OnBindViewListener bindListener,
                          OnViewClickListener clickListener, int... clickIds) {
        // Shorthand for the common case: centred, 80% of screen width, closable by touching
        // outside, no dismiss listener.
        return build(activity, layoutRes, true, Gravity.CENTER, 0.8f, bindListener, clickListener, null, clickIds);
    }

    /**
     * 先填自己的内容，再交给调用方的 OnBindViewListener
     */
    private OnBindViewListener chain(OnBindViewListener mine, OnBindViewListener theirs) {
        return holder -> {
            if (mine != null) mine.bindView(holder);
            if (theirs != null) theirs.bindView(holder);
        };
    }

    private static void setText(TextView textView, CharSequence text) {
        // Empty or null text hides the view with GONE so its space collapses; a non-empty value
        // also re-shows a view hidden earlier.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private static void setIcon(ImageView imageView, int resId) {
        // Resource id 0 means no icon and hides the view; otherwise the image is set and
        // visibility is left as the layout declares.
        if (resId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(resId);
        }
    }

    private static UserInfoBean.AppUserBean me() {
        // Returns null both when getMyUserInfo returns null and when its app user is null, so
        // callers need only one check.
        UserInfoBean user = UserUtil.getInstance().getMyUserInfo();
        return user == null ? null : user.getAppUser();
    }

    // ---------------------------------------------------------------- 图标 + 标题 + 内容 + 一个按钮

    private void iconDialog(BaseActivity activity, int icon, String title, String content, String button,
                            OnViewClickListener listener) {
        // Shared by the single-button prompts: icon 0 hides the image and an empty title or
        // content hides that line, while the button label is always set.
        build(activity, R.layout.dialog_become_vip, holder -> {
            setIcon(holder.getView(R.id.iv_dialog_icon), icon);
            setText(holder.getView(R.id.tv_dialog_title), title);
            setText(holder.getView(R.id.tv_dialog_content), content);
            ((TextView) holder.getView(R.id.btn_dialog_sure)).setText(button);
        }, listener, R.id.btn_dialog_sure, R.id.iv_dialog_close);
    }

    /**
     * 开通会员提示（btn_dialog_sure / iv_dialog_close 交给调用方）
     */
    public void showBecomeVip(BaseActivity activity, int icon, String title, String content, OnViewClickListener listener) {
        iconDialog(activity, icon, title, content, "开通会员", listener);
    }

    /**
     * 真人认证提示（btn_dialog_sure / iv_dialog_close 交给调用方）
     */
    public void showBecomeVip_gril(BaseActivity activity, int icon, String title, String content, OnViewClickListener listener) {
        iconDialog(activity, icon, title, content, "去认证", listener);
    }

    /**
     * 付费查看提示，按钮文字由调用方给
     */
    public void showLookWx(BaseActivity activity, int icon, String title, String content, String button, OnViewClickListener listener) {
        iconDialog(activity, icon, title, content, button, listener);
    }

    /**
     * 报名确认
     */
    public void showDateCall(BaseActivity activity, String content, OnViewClickListener listener) {
        // Passes icon 0, so this prompt shows no image.
        iconDialog(activity, 0, "温馨提示", content, "确定", listener);
    }

    /**
     * 图标 + 标题 + 内容 + 左右两个按钮（btn_dialog_left / btn_dialog_right / iv_dialog_close 交给调用方）
     */
    public void TowButtonDialog(BaseActivity activity, int icon, String title, String content, String leftText,
                                String rightText, OnViewClickListener listener) {
        // Same rules as iconDialog: icon 0 and an empty title or content are hidden, while both
        // button labels are always set.
        build(activity, R.layout.dialog_two_button_icon, holder -> {
            setIcon(holder.getView(R.id.iv_dialog_icon), icon);
            setText(holder.getView(R.id.tv_dialog_title), title);
            setText(holder.getView(R.id.tv_dialog_content), content);
            ((TextView) holder.getView(R.id.btn_dialog_left)).setText(leftText);
            ((TextView) holder.getView(R.id.btn_dialog_right)).setText(rightText);
        }, listener, R.id.btn_dialog_left, R.id.btn_dialog_right, R.id.iv_dialog_close);
    }

    // ---------------------------------------------------------------- 文字 + 按钮

    public void showDialogOneButton(BaseActivity activity, String msg, String buttonText) {
        // No callback, so the button only closes the dialog.
        showDialogOneButton(activity, msg, buttonText, null);
    }

    /**
     * 一段文字和一个按钮：点按钮关闭，再回调（可为 null）
     */
    public void showDialogOneButton(BaseActivity activity, String msg, String buttonText, OnclickListener listener) {
        build(activity, R.layout.dialog_one_button, holder -> {
            ((TextView) holder.getView(R.id.tv_dialog_content)).setText(msg);
            ((TextView) holder.getView(R.id.tv_dialog_sure)).setText(buttonText);
        }, (holder, view, dialog) -> {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            dialog.dismiss();
            if (listener != null) listener.onClick();
        }, R.id.tv_dialog_sure);
    }

    /**
     * 会员积分说明
     */
    public void showDialogOneNew(BaseActivity activity) {
        showDialogOneButton(activity, "积分说明：开通或续费会员即可获得积分，积分越高会员等级越高，享受的特权越多。", "知道了");
    }

    /**
     * 文字（可含 HTML）和取消 / 确定：确定先关闭再回调
     */
    public void showDialogTwoButton(BaseActivity activity, String msg, String cancelText, String sureText, OnclickListener listener) {
        // Wraps the nullable listener in a Runnable so twoButton can treat a missing listener as a
        // no-op.
        twoButton(activity, msg, cancelText, sureText, () -> {
            if (listener != null) listener.onClick();
        });
    }

    private void twoButton(BaseActivity activity, String msg, String cancelText, String sureText, Runnable onSure) {
        // The message is parsed as HTML, so tags such as <br> or <b> format the text; null becomes
        // an empty string before parsing.
        build(activity, R.layout.dialog_two_button, holder -> {
            ((TextView) holder.getView(R.id.tv_dialog_content)).setText(Html.fromHtml(msg == null ? "" : msg));
            ((TextView) holder.getView(R.id.tv_dialog_cancel)).setText(cancelText);
            ((TextView) holder.getView(R.id.tv_dialog_sure)).setText(sureText);
        }, (holder, view, dialog) -> {
            // Either button dismisses; only tv_dialog_sure then runs onSure, so cancelling runs
            // nothing.
            dialog.dismiss();
            if (view.getId() == R.id.tv_dialog_sure && onSure != null) {
                onSure.run();
            }
        }, R.id.tv_dialog_cancel, R.id.tv_dialog_sure);
    }

    /**
     * 切换群的外显状态（lv2/group/showGroup），成功后回调 isShow
     */
    public void showDialogIsVisble(BaseActivity activity, String groupId, isWaixian waixian) {
        // The request is built only after the user confirms, and nothing is sent when me() returns
        // null.
        twoButton(activity, "确定切换该群的外显状态吗？", "取消", "确定", () -> {
            UserInfoBean.AppUserBean me = me();
            if (me == null) return;
            BaseModel model = new BaseModel();
            model.setUserId(me.getId());
            model.setToken(me.getToken());
            model.setGroupId(groupId);
            // The signature is the MD5 of the user id followed directly by the group id, with no
            // separator; e.g. ids 12 and 34 hash the string 1234.
            model.setSign(Md5Util.md5(me.getId() + groupId));
            ViewsUtils.showprogress(activity);
            ApiRequest.xianshiqun(model, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onSuccess(BaseEntity1 result) {
                    // The base handling runs first, even when result turns out to be null.
                    super.onSuccess(result);
                    if (result == null) return;
                    // Only status 200 calls isShow; any other status shows the server's msg as a
                    // toast.
                    if (result.getStatus() == 200) {
                        if (waixian != null) waixian.isShow();
                    } else {
                        Utils.showToast("" + result.getMsg());
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    ViewsUtils.showLog("xianshiqun error==>" + e.getMessage());
                }
            });
        });
    }

    /**
     * 游客点了需要账号的功能：去登录 / 注册
     */
    public void showDialogRegisterLogin(BaseActivity activity) {
        // Confirming starts LoginSelecteActivity from this activity; cancelling only closes.
        twoButton(activity, "注册或登录后才能使用该功能哦", "取消", "去注册/登录",
                () -> activity.startActivity(new Intent(activity, LoginSelecteActivity.class)));
    }

    /**
     * 提示文字和左右按钮（tv_page_hint / tv_left / view_vertical_bar / tv_right 由调用方填写和处理）
     */
    public void showDialogType3(BaseActivity activity, boolean cancelable, OnBindViewListener bindListener, OnViewClickListener listener) {
        // The caller's bindListener and listener are used directly, and cancelable decides whether
        // touching outside closes it; tv_left and tv_right are the click targets.
        build(activity, R.layout.dialog_type3, cancelable, Gravity.CENTER, 0.8f, bindListener, listener, null,
                R.id.tv_left, R.id.tv_right);
    }

    /**
     * 内容 + 取消 / 确认按钮，顶部一张图（btn_quxiao / btn_queren 交给调用方）
     */
    public void showDialogDate(BaseActivity activity, String content, String cancelText, String sureText, int imageRes,
                               OnViewClickListener listener) {
        build(activity, R.layout.dialog_date, holder -> {
            // imageRes 0 hides the top image; the content and both labels are set as given.
            setIcon(holder.getView(R.id.iv_dialog_bg), imageRes);
            ((TextView) holder.getView(R.id.tv_dialog_content)).setText(content);
            ((TextView) holder.getView(R.id.btn_quxiao)).setText(cancelText);
            ((TextView) holder.getView(R.id.btn_queren)).setText(sureText);
        }, listener, R.id.btn_quxiao, R.id.btn_queren);
    }

    /**
     * 标题 + 内容 + 按钮（tv_close 交给调用方）
     */
    public void showDialogActivity(BaseActivity activity, String title, String content, String button, OnViewClickListener listener) {
        // An empty title hides the title line; tv_close gets the button text and is the one click
        // target.
        build(activity, R.layout.dialog_activity, holder -> {
            setText(holder.getView(R.id.tv_dialog_title), title);
            ((TextView) holder.getView(R.id.tv_dialog_content)).setText(content);
            ((TextView) holder.getView(R.id.tv_close)).setText(button);
        }, listener, R.id.tv_close);
    }

    /**
     * 玩法介绍，同 showDialogActivity
     */
    public void showDialogActivityDESC(BaseActivity activity, String title, String content, String button, OnViewClickListener listener) {
        showDialogActivity(activity, title, content, button, listener);
    }

    /**
     * 提现确认（btn_dialog_sure / iv_dialog_close 交给调用方）
     */
    public void showDialogType_cash(BaseActivity activity, String name, String money, String account, OnViewClickListener listener) {
        // money gets a currency suffix appended; name and account are shown as given.
        build(activity, R.layout.dialog_cash, holder -> {
            ((TextView) holder.getView(R.id.tv_cash_name)).setText(name);
            ((TextView) holder.getView(R.id.tv_cash_account)).setText(account);
            ((TextView) holder.getView(R.id.tv_cash_money)).setText(money + "元");
        }, listener, R.id.btn_dialog_sure, R.id.iv_dialog_close);
    }

    // ---------------------------------------------------------------- 礼物

    private void giftDialog(BaseActivity activity, GiftDataBean gift, String price, String content, String button,
                            OnViewClickListener listener) {
        // Shared by both gift prompts; the name, price text and content each hide their line when
        // empty, while the button label is always set.
        build(activity, R.layout.dialog_gift, holder -> {
            // 礼物列表用 image / name，我的礼物用 giftImage / giftName
            String image = TextUtils.isEmpty(gift.getImage()) ? gift.getGiftImage() : gift.getImage();
            String name = TextUtils.isEmpty(gift.getName()) ? gift.getGiftName() : gift.getName();
            LoadImage.getInstance().load(activity, holder.getView(R.id.iv_gift_image), image);
            setText(holder.getView(R.id.tv_gift_name), name);
            setText(holder.getView(R.id.tv_gift_price), price);
            setText(holder.getView(R.id.tv_dialog_content), content);
            ((TextView) holder.getView(R.id.btn_dialog_sure)).setText(button);
        }, listener, R.id.btn_dialog_sure, R.id.iv_dialog_close);
    }

    /**
     * 兑换礼物（btn_dialog_sure / iv_dialog_close 交给调用方）
     */
    public void showGiftDialog(BaseActivity activity, GiftDataBean gift, String content, String button, OnViewClickListener listener) {
        // The price text is gift.getPrice() followed by the diamond unit, so a price of 10 shows
        // as 10钻石.
        giftDialog(activity, gift, gift.getPrice() + "钻石", content, button, listener);
    }

    /**
     * 我的礼物兑换成余额（btn_dialog_sure / iv_dialog_close 交给调用方）
     */
    public void showGiftPriceDialog(BaseActivity activity, GiftDataBean gift, String price, String content, String button,
                                    OnViewClickListener listener) {
        giftDialog(activity, gift, price, content, button, listener);
    }

    /**
     * 钻石兑换余额（et_user_shenqing / tv_commit / iv_close 交给调用方）
     */
    public void showDiaduihuanDialog(BaseActivity activity, int diaNum, int scale, OnViewClickListener listener) {
        build(activity, R.layout.dialog_diaduihuan, holder -> {
            ((TextView) holder.getView(R.id.tv_dia_num)).setText("当前钻石：" + diaNum);
            // A scale of 0 or less leaves the text empty, which hides the ratio line; e.g. scale
            // 100 shows a ratio of 100 diamonds to 1 yuan.
            setText(holder.getView(R.id.tv_dia_bili), scale > 0 ? "兑换比例：" + scale + "钻石=1元" : "");
        }, listener, R.id.tv_commit, R.id.iv_close);
    }

    /**
     * 购买（会员、注册费、打招呼次数……）：选支付宝或微信后进入 PayActivity 下单。price 单位为分
     */
    public void showDialogType4_2(BaseActivity activity, String type, String kind, String price, String detailName,
                                  String depict, String otherId) {
        build(activity, R.layout.dialog_pay, holder -> {
            ((TextView) holder.getView(R.id.tv_dialog_title)).setText(detailName);
            String yuan;
            try {
                // Divides by 100 and formats with two decimals: "1990" becomes 19.90. A value that
                // does not parse as a number falls back to being shown as given.
                yuan = new DecimalFormat("0.00").format(Double.parseDouble(price) / 100d);
            } catch (Exception e) {
                yuan = price;
            }
            ((TextView) holder.getView(R.id.tv_dialog_price)).setText("￥" + yuan);
        }, (holder, view, dialog) -> {
            // All three buttons dismiss first; then tv_pay_ali opens PayActivity with "1" and
            // tv_pay_wx with "2" as the first argument, every other argument passed unchanged,
            // while the close button does nothing more.
            dialog.dismiss();
            if (view.getId() == R.id.tv_pay_ali) {
                PayActivity.jump(activity, "1", type, kind, price, detailName, depict, otherId);
            } else if (view.getId() == R.id.tv_pay_wx) {
                PayActivity.jump(activity, "2", type, kind, price, detailName, depict, otherId);
            }
        }, R.id.tv_pay_ali, R.id.tv_pay_wx, R.id.iv_dialog_close);
    }

    // ---------------------------------------------------------------- 网页

    private static void loadUrl(WebView webView, String url) {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser, and JavaScript is enabled before the page loads.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * 首次进入首页的来源调查网页（btn_dialog_sure / iv_dialog_close 交给调用方）
     */
    public void showDialogHomeComeFrom(BaseActivity activity, String url, OnViewClickListener listener) {
        build(activity, R.layout.dialog_web, holder -> {
            loadUrl(holder.getView(R.id.web_dialog), url);
            ((TextView) holder.getView(R.id.btn_dialog_sure)).setText("完成");
        }, listener, R.id.btn_dialog_sure, R.id.iv_dialog_close);
    }

    /**
     * 说明网页；点"我知道了"后记下已看过（按用户 id 存 1），不再弹出
     */
    public void showDialogweb(BaseActivity activity, String url) {
        build(activity, R.layout.dialog_web, holder -> {
            loadUrl(holder.getView(R.id.web_dialog), url);
            ((TextView) holder.getView(R.id.btn_dialog_sure)).setText("我知道了");
        }, (holder, view, dialog) -> {
            // Only the sure button saves the flag; the close button dismisses without saving it.
            if (view.getId() == R.id.btn_dialog_sure) {
                UserInfoBean.AppUserBean me = me();
                if (me != null) {
                    // When me() returns null nothing is stored, yet the dialog is still dismissed
                    // below.
                    SharePrefenceUtils.putInt(activity, me.getId(), 1);
                }
            }
            dialog.dismiss();
        }, R.id.btn_dialog_sure, R.id.iv_dialog_close);
    }

    private void privteDialog(BaseActivity activity, String url, OnViewClickListener listener) {
        // cancelableOutside is false, so touching outside does not close it; only btn_dialog_sure
        // is wired, leaving the caller to decide when to dismiss.
        build(activity, R.layout.dialog_privte, false, Gravity.CENTER, 0.8f,
                holder -> loadUrl(holder.getView(R.id.web_dialog), url), listener, null, R.id.btn_dialog_sure);
    }

    /**
     * 首页隐私政策（cb_privte / btn_dialog_sure 交给调用方）
     */
    public void showDialogHomePrivte(BaseActivity activity, String url, OnViewClickListener listener) {
        privteDialog(activity, url, listener);
    }

    /**
     * 聊天条约（cb_privte / btn_dialog_sure 交给调用方）
     */
    public void showDialogChartPrivte(BaseActivity activity, String url, OnViewClickListener listener) {
        // Identical to showDialogHomePrivte; only the url passed in differs.
        privteDialog(activity, url, listener);
    }

    // ---------------------------------------------------------------- 底部选择

    /**
     * 最多三项的底部选择（tv_content_1..3 / tv_cancel 交给调用方），空字符串的项不显示
     */
    public void showDialogSelecte(BaseActivity activity, String title, String item1, String item2, String item3,
                                  String cancel, OnViewClickListener listener) {
        // Bottom sheet at full screen width; an item hidden by an empty string stays registered
        // for clicks but cannot be tapped while GONE.
        build(activity, R.layout.dialog_selecte, true, Gravity.BOTTOM, 1f, holder -> {
            setText(holder.getView(R.id.tv_dialog_title), title);
            setText(holder.getView(R.id.tv_content_1), item1);
            setText(holder.getView(R.id.tv_content_2), item2);
            setText(holder.getView(R.id.tv_content_3), item3);
            ((TextView) holder.getView(R.id.tv_cancel)).setText(cancel);
        }, listener, null, R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3, R.id.tv_cancel);
    }

    /**
     * 上传 / 拍摄视频选择（tv_hint / tv_item_1 / tv_item_2 / tv_cancel 由调用方填写和处理）
     */
    public void showDialogVideo(BaseActivity activity, OnBindViewListener bindListener, OnViewClickListener listener) {
        // Full-width bottom sheet whose content and clicks are both left entirely to the caller.
        build(activity, R.layout.dialog_video, true, Gravity.BOTTOM, 1f, bindListener, listener, null,
                R.id.tv_item_1, R.id.tv_item_2, R.id.tv_cancel);
    }

    /**
     * 分享到微信好友 / 朋友圈
     */
    public void showDialogType10(BaseActivity activity, String title, String content, String url, String imageUrl) {
        // No bind listener is given because the layout is used as is; every button dismisses, and
        // only the two share buttons call shareWx, with the chat or the timeline scene.
        build(activity, R.layout.dialog_share, true, Gravity.BOTTOM, 1f, null, (holder, view, dialog) -> {
            dialog.dismiss();
            if (view.getId() == R.id.tv_share_wx) {
                shareWx(title, content, url, SendMessageToWX.Req.WXSceneSession);
            } else if (view.getId() == R.id.tv_share_pyq) {
                shareWx(title, content, url, SendMessageToWX.Req.WXSceneTimeline);
            }
        }, null, R.id.tv_share_wx, R.id.tv_share_pyq, R.id.tv_cancel);
    }

    private void shareWx(String title, String content, String url, int scene) {
        IWXAPI api = PayUtil.getInstance().getIwxapi();
        // Checked before building the request, so without WeChat installed the user gets a toast
        // and no request is sent.
        if (!api.isWXAppInstalled()) {
            Utils.showToast("您还没有安装微信");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction id differ between requests, so a
        // response can be matched to this one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    // ---------------------------------------------------------------- 群

    /**
     * TA 加入的群，点群进入群聊或群资料
     */
    public void showDialogOtherGroup(BaseActivity activity, int authType, UserGroupListBean bean) {
        // Passing a null listener keeps the adapter in its default mode.
        groupDialog(activity, "TA加入的群", authType, bean, null);
    }

    /**
     * 选择发布动态的群，选中后回调调用方（由调用方关闭返回的弹框）
     */
    public TDialog showDialogOtherGroup_dymic(BaseActivity activity, int authType, UserGroupListBean bean,
                                              UserGroupListAdapter.OnClickListner listner) {
        return groupDialog(activity, "选择群", authType, bean, listner);
    }

    private TDialog groupDialog(BaseActivity activity, String title, int authType, UserGroupListBean bean,
                                UserGroupListAdapter.OnClickListner listner) {
        return build(activity, R.layout.dialog_other_group, holder -> {
            ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
            // authType 1 shows the tag; any other value hides it.
            setText(holder.getView(R.id.tv_dialog_tag), authType == 1 ? "已认证" : "");
            RecyclerView recyclerView = holder.getView(R.id.rv_dialog_group);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Copying into a new list means the adapter always gets a non-null list, even when
            // bean or its group list is null.
            ArrayList<UserGroupListBean.GroupListBean> list = new ArrayList<>();
            if (bean != null && bean.getGroupList() != null) {
                list.addAll(bean.getGroupList());
            }
            UserGroupListAdapter adapter = new UserGroupListAdapter(list);
            // With a listener the adapter switches to type 2 and receives the click callback;
            // otherwise its defaults apply.
            if (listner != null) {
                adapter.setType(2);
                adapter.setWxClickListner(listner);
            }
            recyclerView.setAdapter(adapter);
            // The empty hint shows only when the list is empty; iv_dialog_close is the one wired
            // click and just dismisses.
            setText(holder.getView(R.id.tv_dialog_nodata), list.isEmpty() ? "暂无群" : "");
        }, (holder, view, dialog) -> dialog.dismiss(), R.id.iv_dialog_close);
    }

    /**
     * 禁言时长（rb_jingyan_* / btn_dialog_sure 交给调用方）
     */
    public void showJinyan(BaseActivity activity, OnViewClickListener listener) {
        jinyan(activity, listener);
    }

    public void showJinyan(Fragment fragment, OnViewClickListener listener) {
        // A fragment not attached to an activity returns null here, so nothing is shown.
        if (fragment.getActivity() == null) return;
        jinyan(fragment.getActivity(), listener);
    }

    private void jinyan(FragmentActivity activity, OnViewClickListener listener) {
        // No bind step: everything the dialog shows comes from its layout.
        build(activity, R.layout.dialog_jinyan, null, listener, R.id.btn_dialog_sure, R.id.iv_dialog_close);
    }

    /**
     * 红包（iv_open_redpaper / tv_look_redpaper_info / iv_redpaper_close 交给调用方）
     */
    public TDialog showDialogRedPaper(BaseActivity activity, OnBindViewListener bindListener, OnViewClickListener listener,
                                      DialogInterface.OnDismissListener dismissListener) {
        // Returning the TDialog lets the caller close it later, and dismissListener runs whenever
        // it closes.
        return build(activity, R.layout.dialog_red_paper, true, Gravity.CENTER, 0.8f, bindListener, listener, dismissListener,
                R.id.iv_open_redpaper, R.id.tv_look_redpaper_info, R.id.iv_redpaper_close);
    }

    /**
     * 打招呼（content / iv_refresh / tv_dissatisfied / rl_hello_custom / et_custom_hello / btn_sure 由调用方处理）
     */
    public TDialog showDialogHello(BaseActivity activity, OnBindViewListener bindListener, OnViewClickListener listener) {
        // Centred default with caller binding and clicks; the returned dialog lets the caller
        // dismiss it once done.
        return build(activity, R.layout.dialog_hello, bindListener, listener,
                R.id.btn_sure, R.id.iv_refresh, R.id.tv_dissatisfied);
    }

    // ---------------------------------------------------------------- 加好友

    public void showAddFriendDialog(BaseActivity activity, String userId, Uri header, String nick) {
        // A null Uri becomes a null string before reaching the main overload.
        showAddFriendDialog(activity, userId, header == null ? null : header.toString(), nick);
    }

    /**
     * 发送好友申请（lv2/friend/addFriend），附言可不填
     */
    public void showAddFriendDialog(BaseActivity activity, String userId, String header, String nick) {
        build(activity, R.layout.dialog_add_friend, holder -> {
            LoadImage.getInstance().load(activity, holder.getView(R.id.iv_dialog_header), header);
            ((TextView) holder.getView(R.id.tv_dialog_nick)).setText(nick);
        }, (holder, view, dialog) -> {
            // Any click other than send just closes the dialog.
            if (view.getId() != R.id.tv_dialog_sure) {
                dialog.dismiss();
                return;
            }
            UserInfoBean.AppUserBean me = me();
            // When me() returns null the dialog stays open and nothing is sent.
            if (me == null) return;
            String msg = ((EditText) holder.getView(R.id.et_dialog_msg)).getText().toString();
            BaseModel model = new BaseModel();
            model.setUserId(me.getId());
            model.setToken(me.getToken());
            model.setOtherId(userId);
            // An empty note is replaced by a default greeting followed by the sender's nick.
            model.setContent(TextUtils.isEmpty(msg) ? "我是" + me.getNick() : msg);
            // Signed like the group request: MD5 of the own id followed directly by the other
            // user's id.
            model.setSign(Md5Util.md5(me.getId() + userId));
            // The dialog is closed before the progress indicator appears and the request is sent.
            dialog.dismiss();
            ViewsUtils.showprogress(activity, "正在发送...");
            ApiRequest.addFriden(model, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onSuccess(BaseEntity1 result) {
                    super.onSuccess(result);
                    if (result == null) return;
                    // Status 200 shows the sent toast; any other status shows the server's msg.
                    Utils.showToast(result.getStatus() == 200 ? "好友申请已发送" : "" + result.getMsg());
                }

                @Override
                public void onFailure(Throwable e) {
                    ViewsUtils.showLog("addFriend error==>" + e.getMessage());
                }
            });
        }, R.id.tv_dialog_cancel, R.id.tv_dialog_sure);
    }

    /**
     * No-argument callback used by the helpers that handle their own buttons.
     */
    public interface OnclickListener {
        void onClick();
    }

    /**
     * Called only after the server answers the toggle with status 200.
     */
    public interface isWaixian {
        void isShow();
    }
}
