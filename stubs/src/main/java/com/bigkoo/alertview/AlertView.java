// Stand-in for AlertView 1.0.x (saiwu-bigkoo/Android-AlertView): not served.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the title, message and buttons as a platform AlertDialog: the destructive and other
 * buttons as a list (positions 0..n-1), the cancel text as the negative button (position -1).
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    public static final int CANCELPOSITION = -1;

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> items = new ArrayList<>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private boolean cancelable = true;
    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
    }

    public AlertView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (!items.isEmpty()) {
            // A dialog shows either a message or a list: with a list, the message joins the title.
            if (msg != null) {
                builder.setTitle(title == null ? msg : title + "\n" + msg);
            }
            builder.setItems(items.toArray(new String[0]), (d, which) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, which);
                }
            });
        } else if (msg != null) {
            builder.setMessage(msg);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, CANCELPOSITION);
                }
            });
        }
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Style getStyle() {
        return style;
    }
}
