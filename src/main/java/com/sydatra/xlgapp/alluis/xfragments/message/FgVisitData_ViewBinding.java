package com.sydatra.xlgapp.alluis.xfragments.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the two views of FgVisitData by id. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
public class FgVisitData_ViewBinding implements Unbinder {
    private FgVisitData target;

    public FgVisitData_ViewBinding(FgVisitData target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field " +
                        "'recyclerview'",
                SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field " +
                        "'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FgVisitData target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw. The nulled fields let FgVisitData
        // detect an unbound view.
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
