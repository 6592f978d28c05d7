/*
 * Connects ShenheInfoFriendActivity's annotated fields to views found under a root view and sends
 * clicks on four of them to its onViewClicked; unbind undoes this. The one-argument constructor
 * uses the window's decor view as the root, so the activity's layout must already be set.
 * References to the four clickable views are kept so unbind can remove their listeners. The target
 * field doubles as the bound flag, so a second unbind throws.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class ShenheInfoFriendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private ShenheInfoFriendActivity target;

    /**
     * Only views that get a click listener are stored here; views without a listener are written
     * straight into the target.
     */
    private View ivBackView;
    private View ivHeaderView;
    private View tvJujueView;
    private View tvTongyiView;

    public ShenheInfoFriendActivity_ViewBinding(ShenheInfoFriendActivity target) {
        // Searches the whole window, so any id in the activity's content view can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ShenheInfoFriendActivity_ViewBinding(final ShenheInfoFriendActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing from the
        // layout, naming both the field and the handler that need it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a quick double tap on back or on a button reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no handler are found and cast in one step and are not kept locally.
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        ivHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvHeaderTag = Utils.findRequiredViewAsType(source, R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
        target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue' and method 'onViewClicked'");
        target.tvJujue = Utils.castView(view, R.id.tv_jujue, "field 'tvJujue'", TextView.class);
        tvJujueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
        target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
        tvTongyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShenheInfoFriendActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.tvRight = null;
        target.ivBarLine = null;
        target.ivHeader = null;
        target.cvHeaderTag = null;
        target.tvUserName = null;
        target.tvGroupName = null;
        target.tvJieshao = null;
        target.tvAddTime = null;
        target.tvJujue = null;
        target.tvTongyi = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        tvJujueView.setOnClickListener(null);
        tvJujueView = null;
        tvTongyiView.setOnClickListener(null);
        tvTongyiView = null;
    }
}
