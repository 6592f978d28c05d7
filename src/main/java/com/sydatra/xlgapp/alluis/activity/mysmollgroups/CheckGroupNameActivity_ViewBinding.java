/*
 * Wires the views of CheckGroupNameActivity into its fields with ButterKnife and routes clicks on
 * the back icon and on the right-hand title text to its onViewClicked. The two-argument
 * constructor looks up views under a given root, and the one-argument form uses the activity
 * window's decor view as that root. The two clickable views are also kept in fields so unbind can
 * detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.google.android.material.textfield.TextInputEditText;

public class CheckGroupNameActivity_ViewBinding implements Unbinder {
    private CheckGroupNameActivity target;
    /**
     * Kept only so unbind can remove the click listener from the back icon; view7f0907c8 does the
     * same for the right-hand text.
     */
    private View view7f090246;
    private View view7f0907c8;

    public CheckGroupNameActivity_ViewBinding(CheckGroupNameActivity checkGroupNameActivity) {
        this(checkGroupNameActivity, checkGroupNameActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequired lookup throws, naming the field, when the id is missing from the layout or
     * the view has the wrong type, so a layout change that breaks these bindings fails here at
     * bind time.
     */
    public CheckGroupNameActivity_ViewBinding(final CheckGroupNameActivity checkGroupNameActivity, View view) {
        this.target = checkGroupNameActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        checkGroupNameActivity.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view7f090246 = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not call onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                checkGroupNameActivity.onViewClicked(view2);
            }
        });
        checkGroupNameActivity.tvTab = Utils.findRequiredViewAsType(view, R.id.tv_tab, "field 'tvTab'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        checkGroupNameActivity.tvRight = Utils.castView(findRequiredView2, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.view7f0907c8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                checkGroupNameActivity.onViewClicked(view2);
            }
        });
        checkGroupNameActivity.ivBarLine = Utils.findRequiredViewAsType(view, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
        checkGroupNameActivity.etGroupName = Utils.findRequiredViewAsType(view, R.id.et_group_name, "field 'etGroupName'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        CheckGroupNameActivity checkGroupNameActivity = this.target;
        // A null target means unbind has already run, and that case ends in the
        // IllegalStateException below.
        if (checkGroupNameActivity != null) {
            this.target = null;
            checkGroupNameActivity.ivBack = null;
            checkGroupNameActivity.tvTab = null;
            checkGroupNameActivity.tvRight = null;
            checkGroupNameActivity.ivBarLine = null;
            checkGroupNameActivity.etGroupName = null;
            this.view7f090246.setOnClickListener(null);
            this.view7f090246 = null;
            this.view7f0907c8.setOnClickListener(null);
            this.view7f0907c8 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
