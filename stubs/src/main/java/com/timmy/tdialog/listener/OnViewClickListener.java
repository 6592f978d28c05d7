// Stand-in for TDialog (Timmy-zzh/TDialog): not served by any reachable registry.
package com.timmy.tdialog.listener;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Click on one of the ids given to {@link TDialog.Builder#addOnClickListener(int...)}.
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
