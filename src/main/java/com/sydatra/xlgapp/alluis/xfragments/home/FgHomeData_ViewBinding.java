/*
 * Looks up each of FgHomeData's view fields by id in the constructor and clears them in unbind.
 * The btn_refresh view is kept in a field so unbind can remove its click listener, which forwards
 * to target.onViewClicked. unbind nulls target, so a second call throws IllegalStateException.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FgHomeData_ViewBinding implements Unbinder {
    private FgHomeData target;

    private View btnRefreshView;

    public FgHomeData_ViewBinding(final FgHomeData target, View source) {
        this.target = target;

        View btnRefreshView;
        // Fails with an exception if the id is missing from the layout or has another type; the
        // quoted text names the field in that message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        btnRefreshView = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(btnRefreshView, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        this.btnRefreshView = btnRefreshView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one reload.
        btnRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FgHomeData target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.refreshLayout = null;

        // Removing the listener drops its reference to the fragment once unbound.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
