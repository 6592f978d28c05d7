/*
 * Builds a loading dialog that shows a message under a rotating image and cannot be closed with
 * the back key. createLoadingDialog is the only working entry point: it inflates the layout,
 * starts the animation, wraps the content in a Dialog and registers a dismiss listener that
 * cancels that same animation. The constructor only stores a message.
 */
package com.sydatra.xlgapp.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.xlgapp.R;

/**
 * 进度条对话框
 */

public class MyProgressDialog {

    private ImageView ivProgress;
    private TextView tvProgress;
    private String message;

    //动画
    private static Animation animRotate;

    public MyProgressDialog(Context mContext, String _message){
        this.message = _message;
    }

    /**
     * Returns a dialog that is not yet shown, so the caller must call show() and later dismiss()
     * it.
     */
    public static Dialog createLoadingDialog(Context mContext, String message){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.view_progress_dialog, null);
        RelativeLayout layout = v.findViewById(R.id.dialog_view);

        ImageView ivProgress = v.findViewById(R.id.ivProgress);
        TextView tvProgress = v.findViewById(R.id.tvProgress);

        // Kept per dialog so that the dismiss listener can cancel the animation started
        // here.
        final Animation dialogAnim = AnimationUtils.loadAnimation(mContext, R.anim.custom_progress_dialog);
        // The static field holds the animation of the most recent dialog built, and each call
        // overwrites it.
        animRotate = dialogAnim;
        ivProgress.startAnimation(dialogAnim);
        tvProgress.setText(message);

        Dialog loadingDialog = new Dialog(mContext, R.style.loading_dialog);

        // With cancel disabled, the back key does nothing and only a dismiss() from code closes
        // the dialog and stops the rotation.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,LinearLayout.LayoutParams.MATCH_PARENT));

        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogAnim.cancel();
            }
        });

        return loadingDialog;

    }

}
