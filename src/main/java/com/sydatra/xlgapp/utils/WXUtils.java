/*
 * Fetches another user's WeChat ID from the server and shows it in a dialog whose copy button puts
 * it on the clipboard. showWXDialog sends the request through lookWx and branches on the returned
 * status: 200 shows the ID, 403 and 406 show one-button notices, and 407 offers to pay diamonds.
 * Paying goes through wechartpay, which sends a second request and handles 200 the same way, 405
 * by offering to recharge, and any other status by showing the server message. Both requests carry
 * the current user's ID and token, mobile "2" and an MD5 sign of the user ID followed by the other
 * ID.
 */
package com.sydatra.xlgapp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class WXUtils {


    /**
     * Shows a progress dialog, then requests the ID; a null response or any status other than 200,
     * 403, 406 and 407 leads to no dialog from this method.
     */
    public static void showWXDialog(BaseActivity context, String otherID, PriceBean priceBean) {
        ViewsUtils.showprogress(context, "正在获取微信信息...");
        // Read before the request so the 407 branch can check the user's VIP state.
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        lookWx(otherID, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 model) {
                super.onSuccess(model);
                // Status 200 carries the WeChat ID in data, which both the dialog text and the
                // clipboard copy use.
                if (model != null && model.getStatus() == 200) {
                    ViewsUtils.showTwoButtonDialogNo(context, true, "微信号", model.getData().toString(), "关闭", "复制", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("Label", model.getData().toString());
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            Utils.showToast("复制成功");
                        }
                    });
                } else if (model != null && model.getStatus() == 403) {
                    // Status 403: the other user has not set a WeChat ID; the right button and its
                    // divider are hidden so only the left "确定" button remains, and it just closes
                    // the dialog.
                    DialogUtils.getInstance().showDialogType3(context, false, holder -> {
                        holder.setText(R.id.tv_page_hint, Html.fromHtml("对方还未设置微信哦！"));
                        holder.getView(R.id.tv_right).setVisibility(View.GONE);
                        holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                        holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                    }, (holder, view, tDialog) -> {
                        switch (view.getId()) {
                            case R.id.tv_left:
                                tDialog.dismiss();
                                break;
                        }
                    });
                } else if (model != null && model.getStatus() == 406) {
                    // Status 406: the other user does not allow their WeChat ID to be viewed;
                    // built the same way as the 403 notice.
                    DialogUtils.getInstance().showDialogType3(context, false, holder -> {
                        holder.setText(R.id.tv_page_hint, Html.fromHtml("对方不允许查看微信！"));
                        holder.getView(R.id.tv_right).setVisibility(View.GONE);
                        holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                        holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                    }, (holder, view, tDialog) -> {
                        switch (view.getId()) {
                            case R.id.tv_left:
                                tDialog.dismiss();
                                break;
                        }
                    });
                } else if (model != null && model.getStatus() == 407) {
                    // Status 407 means payment is needed: with vipState above 1 only the VIP price
                    // is offered, otherwise the regular price is shown with the VIP price and a
                    // button to become a member.
                    if (userInfoBean.getAppUser().getVipState() > 1) {
                        DialogUtils.getInstance().showLookWx(context,
                                R.mipmap.wechat_popover_icon, "查看微信需支付" + priceBean.getLookWechatVipDia() + "钻石", "支付后可以查看Ta的微信哦！", "支付", (holder, view, tDialog) -> {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_sure:
                                            tDialog.dismiss();
                                            wechartpay(context, otherID);
                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                    }
                                });
                    } else {
                        DialogUtils.getInstance().TowButtonDialog(context,
                                R.mipmap.wechat_popover_icon, "查看微信需支付" + priceBean.getLookWechatDia() + "钻石",
                                "成为会员查看只需要" + priceBean.getLookWechatVipDia() + "钻石", "直接支付", "成为会员", (holder, view, tDialog) -> {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_left:
                                            tDialog.dismiss();
                                            wechartpay(context, otherID);
                                            break;
                                        case R.id.btn_dialog_right:
                                            // Opens the membership screen instead of paying.
                                            context.startNewActivity(VipNewActivity.class);
                                            tDialog.dismiss();
                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Shows its own progress dialog and dismisses it in onComplete.
     */
    private static void wechartpay(BaseActivity context, String otherId) {
        ViewsUtils.showprogress(context);
        BaseModel model1 = new BaseModel();
        model1.setOtherId(otherId);
        model1.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        model1.setAppVersion(Utils.getVersionCode(context) + "");
        model1.setMobile("2");
        //sign 签名
        String sign = UserUtil.getInstance().getMyUserInfo().getAppUser().getId() + otherId;
        model1.setSign(Md5Util.md5(sign));
        model1.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.wechat_pay(model1, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // A successful payment returns the ID in data, shown with the same copy dialog as
                // showWXDialog.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    String text = baseEntity1.getData().toString();
                    ViewsUtils.showTwoButtonDialogNo(context, true, "微信号", text, "关闭", "复制", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("Label", text);
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            Utils.showToast("复制成功");
                        }
                    });
                } else if (baseEntity1 != null && baseEntity1.getStatus() == 405) {
                    // Status 405 means the diamond balance is too low; the confirm action opens
                    // GiftListActivity to recharge.
                    ViewsUtils.showTwoButtonDialogNo(context, true, "温馨提示", "您的钻石余额不足，是否去充值钻石", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startNewActivity(GiftListActivity.class);
                        }
                    });

                } else if (baseEntity1 != null) {
                    // Other statuses show the server's message; appending "" turns a null message
                    // into the text "null".
                    Utils.showToast(baseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened at the start of wechartpay.
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });


    }


    /**
     * Builds the same signed request as wechartpay but without appVersion, and passes the caller's
     * callback straight to ApiRequest.lookwx.
     */
    private static void lookWx(String otherId, ApiCallBack callBack) {
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherId));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setMobile("2");
        baseModel.setOtherId(otherId);
        ApiRequest.lookwx(baseModel, callBack);
    }
}
