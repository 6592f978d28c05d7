// Stand-in for TDialog (Timmy-zzh/TDialog): not served by any reachable registry.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/**
 * Called once the dialog's layout is inflated, to fill in its views.
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
