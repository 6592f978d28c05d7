/*
 * Runs the shared setup for every activity. onCreate registers the activity with MyApplication,
 * sets the layout, binds views with ButterKnife, then calls the subclass hooks in a fixed order,
 * and onDestroy undoes the registration and the binding. It also offers helpers for toasts,
 * starting screens, empty-state views and running Rx streams on the io thread with results on the
 * main thread.
 */
package com.sydatra.xlgapp.xbasea;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.xlgapp.utils.Utils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 所有界面的基类：设置布局、绑定控件，再依次调用 onViewCreated、initViews、initEvents。
 * 存活的界面登记在 MyApplication 里（按类的简单名）。
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so MyApplication.getActivity can find it from
        // within the subclass hooks.
        MyApplication.addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // content that was just set.
        unbinder = ButterKnife.bind(this);
        // The hooks run after binding, so subclasses can use their bound views in all three.
        onViewCreated(savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        MyApplication.removeActivity(this);
        // Releases the bound view references; it relies on onCreate having set unbinder.
        unbinder.unbind();
        // super.onDestroy runs last, after the activity is removed and unbound.
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initEvents();

    public void showToast(String msg) {
        Utils.showToast(this, msg);
    }

    public void startNewActivity(Class<?> cls) {
        startActivity(new android.content.Intent(this, cls));
    }

    public void showNoNetwork() {
        showToast("网络连接失败，请检查网络");
    }

    public void showNoNetworkSys() {
        showToast("服务器繁忙请稍后再试...");
    }

    /**
     * Only shows the empty state and never hides it; the caller must set llNodata back when data
     * arrives.
     */
    public void setOtherNodata(LinearLayout llNodata, TextView tvNodata, String msg) {
        llNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(msg);
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Use with compose: the work subscribes on the io scheduler and observers run on the
        // Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
