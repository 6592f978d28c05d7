/*
 * Connects UpdateNewPWDActivity's bound fields to views in its layout and sends clicks from the
 * back icon and the confirm row to onViewClicked. The one-argument constructor searches the
 * window's decor view. The two-argument constructor resolves each id and throws if a view is
 * missing or of the wrong type. Only the two clickable views are kept, so that unbind can remove
 * their listeners after clearing the activity's fields. A second unbind call throws.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UpdateNewPWDActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private UpdateNewPWDActivity target;

    /**
     * These hold the back icon and the confirm row, the only views given listeners.
     */
    private View view7f090246;
    private View view7f09035f;

    @UiThread
    public UpdateNewPWDActivity_ViewBinding(UpdateNewPWDActivity target) {
        // The decor view covers the whole window, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNewPWDActivity_ViewBinding(final UpdateNewPWDActivity target, View source) {
        this.target = target;

        View view;
        // The debouncing listener drops rapid repeat taps before calling onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password field, its layout, the eye icon and the label are only looked up and cast.
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
        target.tilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'tilPwd'", TextInputLayout.class);
        target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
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
        UpdateNewPWDActivity target = this.target;
        // A repeated unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivBack = null;
        target.tvTab = null;
        target.glV0 = null;
        target.etPwd = null;
        target.tilPwd = null;
        target.ivPwd = null;
        target.tvSure = null;
        target.llConfirm = null;

        // The listeners are removed so the two views stop referring back to the activity.
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
    }
}
