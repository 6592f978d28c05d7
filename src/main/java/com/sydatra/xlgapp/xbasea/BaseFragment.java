/*
 * Gives fragments the same empty-state helpers and Rx scheduler transformer as BaseActivity. It
 * has no lifecycle hooks of its own.
 */
package com.sydatra.xlgapp.xbasea;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 碎片的基类：子类在自己的 onCreateView 里加载布局并绑定控件。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shows the empty-state block with msg; hiding it again is up to the caller.
     */
    public void setOtherNodata(LinearLayout llNodata, TextView tvNodata, String msg) {
        llNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(msg);
    }

    public void setSysErrorNodata(LinearLayout llNodata, TextView tvNodata) {
        // Uses the same server-busy text as BaseActivity.showNoNetworkSys.
        setOtherNodata(llNodata, tvNodata, "服务器繁忙请稍后再试...");
    }

    protected <T> ObservableTransformer<T, T> applySchedulers() {
        // Apply with compose so the subscription runs on io and callbacks come back on the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
