// Stand-in for SmartRefreshLayout 1.x (scwang90, com.scwang.smartrefresh:SmartRefreshLayout 1.1.x): not served.
// Self-contained: the served 2.x kernel (io.github.scwang90:refresh-layout-kernel) is compiled against
// the old support library (android.support.v4/v7/design) and cannot load on AndroidX without jetifier.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
