/*
 * UI helpers: debug logging under one tag, a single shared blocking progress dialog, alert
 * dialogs, bottom action sheets, opening the dialer with the support number, and a click scale
 * animation. The progress dialog is the only stateful part. showprogress stores the dialog and its
 * TextView in static fields, setProgressText reads them, and dismissNow clears them. The latter
 * two run through a main-thread Handler so background work can call them. The alert dialogs
 * replace the default button handling so the dialog closes before the caller's listener runs.
 */
package com.sydatra.xlgapp.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 界面小工具：日志、加载框、提示框、底部选择框、拨打客服
 */
public class ViewsUtils {

    /**
     * 客服电话
     */
    public static final String KEFU_PHONE = "400-000-0000";

    /**
     * Lets setProgressText and dismissdialog do UI work on the main thread when they are called
     * from other threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前的加载框（同一时间只有一个）
     */
    private static Dialog progressDialog;
    /**
     * Paired with progressDialog and always set or cleared with it, so setProgressText never
     * updates a label that belongs to a dismissed dialog.
     */
    private static TextView progressText;

    public static void showLog(String msg) {
        // The empty-string prefix turns a null message into the text "null" instead of passing
        // null to Log.
        Log.d(Global.LOG_TAG, "" + msg);
    }

    public static void showLog(String tag, String msg) {
        Log.d(Global.LOG_TAG, tag + msg);
    }

    public static void showLogjson(String json) {
        Log.d(Global.LOG_TAG, "json==>" + json);
    }

    public static String notNull(String str) {
        // Treats the literal text "null" as missing, like null and "", and returns "" for all
        // three.
        return TextUtils.isEmpty(str) || "null".equals(str) ? "" : str;
    }

    public static void showprogress(Context context) {
        showprogress(context, "加载中...");
    }

    /**
     * 显示不可取消的加载框；已有的加载框先关掉。context 必须是没结束的 Activity，否则不显示
     */
    public static void showprogress(Context context, String msg) {
        // A non-Activity context or a finishing Activity cannot host a dialog window, so the call
        // is ignored; this method does not switch threads itself.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Closing the previous dialog first keeps the one-dialog rule; its fields are cleared
        // before the new ones are stored.
        dismissNow();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = Utils.dp2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(0, Utils.dp2px(context, 10), 0, 0);
        textView.setText(msg);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background shows only the dark panel, not the default dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Stored before show() so the catch can undo them if showing fails.
        progressDialog = dialog;
        progressText = textView;
        try {
            dialog.show();
        } catch (Exception e) {
            // If show() throws, the fields are reset so later calls do not treat a dialog that
            // never appeared as current.
            progressDialog = null;
            progressText = null;
        }
    }

    /**
     * 更新正在显示的加载框的文字（下载进度等），任意线程可调用；没有加载框时什么也不做
     */
    public static void setProgressText(String msg) {
        mainHandler.post(() -> {
            // Checked on the main thread when the post runs, so a dialog dismissed between the
            // post and its execution is left alone.
            if (progressDialog != null && progressDialog.isShowing() && progressText != null) {
                progressText.setText(msg);
            }
        });
    }

    /**
     * 关闭加载框；没有显示时什么也不做。不在主线程时转到主线程执行
     */
    public static void dismissdialog() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissNow();
        } else {
            mainHandler.post(ViewsUtils::dismissNow);
        }
    }

    private static void dismissNow() {
        Dialog dialog = progressDialog;
        // Fields are cleared before dismiss(), so even if dismiss throws, no stale reference is
        // left for setProgressText or the next showprogress.
        progressDialog = null;
        progressText = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                showLog("dismissdialog==>" + e.getMessage());
            }
        }
    }

    /**
     * 标题、内容和左右两个按钮；点按钮先关框再回调（回调可为 null）
     */
    public static void showTwoButtonDialogNo(Context context, boolean cancelable, String title, String msg,
                                             String leftText, String rightText,
                                             View.OnClickListener leftListener, View.OnClickListener rightListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .create();
        // Buttons are wired in the show listener because getButton returns null until the dialog
        // is shown.
        dialog.setOnShowListener(d -> {
            wireButton(dialog, AlertDialog.BUTTON_NEGATIVE, leftListener);
            wireButton(dialog, AlertDialog.BUTTON_POSITIVE, rightListener);
        });
        dialog.show();
    }

    /**
     * 标题、内容和一个按钮；点按钮先关框再回调
     */
    public static void showOneButtonDialog_video(Context context, boolean cancelable, String title, String msg,
                                                 String buttonText, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, null)
                .create();
        dialog.setOnShowListener(d -> wireButton(dialog, AlertDialog.BUTTON_POSITIVE, listener));
        dialog.show();
    }

    /**
     * Replacing the button's click listener removes AlertDialog's automatic dismissal, so this
     * listener dismisses explicitly and then passes the button view to the caller's listener; a
     * missing button is skipped.
     */
    private static void wireButton(AlertDialog dialog, int which, View.OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) return;
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * 聊天页右上角：0 查看资料，1 投诉，2 拉黑
     */
    public static void alertChart(BaseActivity activity, String title, OnItemClickListener listener) {
        showActionSheet(activity, title, new String[]{"查看资料", "投诉", "拉黑"}, listener);
    }

    /**
     * 动态的更多：0 分享，1 投诉
     */
    public static void alertDynamic(Context context, String title, DialogInterface.OnClickListener listener) {
        // Uses the AppCompat list dialog instead of an action sheet; the listener receives 0 or 1,
        // and the negative button only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(new String[]{"分享", "投诉"}, listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 0 选择本地视频，1 拍摄视频
     */
    public static void alertSelectVide(Context context, OnItemClickListener listener) {
        showActionSheet(context, null, new String[]{"选择本地视频", "拍摄视频"}, listener);
    }

    /**
     * 0 播放视频，1 重新录制
     */
    public static void alertplayorupload(Context context, OnItemClickListener listener) {
        showActionSheet(context, null, new String[]{"播放视频", "重新录制"}, listener);
    }

    /**
     * 0 播放语音，1 重新录制
     */
    public static void alertplayorupload_voice(Context context, OnItemClickListener listener) {
        showActionSheet(context, null, new String[]{"播放语音", "重新录制"}, listener);
    }

    private static void showActionSheet(Context context, String title, String[] items, OnItemClickListener listener) {
        // AlertView gets the title, no message, a "取消" cancel button, no destructive buttons and
        // the items as the other buttons, in action-sheet style.
        new AlertView(title, null, "取消", null, items, context, AlertView.Style.ActionSheet, listener).show();
    }

    /**
     * 拨打客服电话（打开拨号盘）
     */
    public static void call(BaseActivity activity) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + KEFU_PHONE));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Reached when the start fails, for example when no installed app handles the dial
            // intent.
            Utils.showToast(activity, "无法拨打电话");
        }
    }

    /**
     * 点击时的缩放动画
     */
    public static void setScaleAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        // Each axis grows to 1.2x and returns to 1x within the same 500 ms, so the view ends at
        // its original size.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
        set.setDuration(500);
        set.start();
    }
}
