/*
 * Connects FgFriendsData's annotated fields to views in the inflated layout and links the refresh
 * button to onViewClicked, then undoes both in unbind. The constructor looks up each view by id
 * and fails if a view is missing or has the wrong type. The button is also kept in its own field
 * so that unbind can detach its listener. unbind works only once, because it clears target and a
 * second call throws.
 */
package com.sydatra.xlgapp.alluis.xfragments.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FgFriendsData_ViewBinding implements Unbinder {
    private FgFriendsData target;

    /**
     * Holds the refresh button so unbind can remove its click listener.
     */
    private View view2131296436;

    @UiThread
    public FgFriendsData_ViewBinding(final FgFriendsData target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // The button is looked up and cast in two steps because the same view also needs a click
        // listener and is stored in its own field.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        view2131296436 = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive close together, then
        // calls onViewClicked on the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FgFriendsData target = this.target;
        // A null target means unbind already ran; this guard makes a second call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, fragment callbacks that arrive later find refreshLayout
        // null, which is why its load callbacks check it.
        target.recyclerview = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        view2131296436.setOnClickListener(null);
        view2131296436 = null;
    }
}
