/*
 * Connects LoginCodeActivity's bound fields to the views in its layout and sends clicks from the
 * back icon, the resend row and the confirm row to onViewClicked. The one-argument constructor
 * uses the window's decor view as the search root. The two-argument constructor looks up each id
 * and fails if a view is missing or has the wrong type. It keeps the three clickable views so that
 * unbind can detach their listeners, clear the activity's fields and refuse a second call.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.denglu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.PswText;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a repeated call.
     */
    private LoginCodeActivity target;

    /**
     * These three fields hold the back icon, the resend row and the confirm row, the only views
     * given listeners here.
     */
    private View view7f090246;
    private View view7f0903a0;
    private View view7f09035f;

    @UiThread
    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Searches the activity's whole window, so the layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent. The
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only looked up and cast, with no listener attached.
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PswText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_obtain, "field 'llObtain' and method 'onViewClicked'");
        target.llObtain = Utils.castView(view, R.id.ll_obtain, "field 'llObtain'", LinearLayout.class);
        view7f0903a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginCodeActivity target = this.target;
        // A second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivBack = null;
        target.tvTab = null;
        target.glV0 = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvTime = null;
        target.llObtain = null;
        target.tvConfirm = null;
        target.llConfirm = null;

        // Removing the listeners stops the views from holding references that lead back to the
        // activity.
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
        view7f0903a0.setOnClickListener(null);
        view7f0903a0 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
    }
}
