/*
 * Settings screen that shows the app's cache size, lets the user clear the cache, opens the
 * settings sub-screens and logs out. initEvents measures the cache in an Observable passed through
 * the base class's applySchedulers and writes the result into tvCachSize. In onViewClicked, the
 * clear row runs the same pattern around CachUtils.clearCache, the other rows open an activity,
 * and logout is confirmed in a two-button dialog before session data is cleared.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.utils.CachUtils;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.AboutWeActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.CancellationActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.FeedbackActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.SystemStingActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.UpdatePasswordActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.utils.DataCleanManager;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

/**
 * The fields are bound through the BindView and OnClick annotations; ll_loginout is clickable but
 * has no field.
 */
public class UserSettingActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_modify_pwd)
    ConstraintLayout clModifyPwd;
    @BindView(R.id.cl_clear)
    ConstraintLayout clClear;
    @BindView(R.id.cl_cancel_phone)
    ConstraintLayout clCancelPhone;
    @BindView(R.id.cl_about)
    ConstraintLayout clAbout;
    @BindView(R.id.cl_proposal)
    ConstraintLayout clProposal;
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;
    /**
     * Receives the cache size string, both when the screen opens and after a clear.
     */
    @BindView(R.id.tv_cach_size)
    TextView tvCachSize;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usersetting;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }


    @Override
    protected void initViews() {
        tvTab.setText("设置");
    }

    /**
     * The size comes from DataCleanManager and the scheduling is decided by applySchedulers; the
     * observable emits a single value and the consumer only sets the label.
     */
    @Override
    protected void initEvents() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String totalCacheSize = DataCleanManager.getTotalCacheSize(UserSettingActivity.this);
                emitter.onNext(totalCacheSize);
            }
        }).compose(applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String cacheSize) throws Exception {
                        tvCachSize.setText(cacheSize);
                    }
                });
    }


    /**
     * Each row opens its own screen, the clear row refreshes the size label, and the logout entry
     * asks for confirmation first.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_loginout, R.id.cl_modify_pwd, R.id.cl_cancel_phone, R.id.cl_clear, R.id.cl_proposal, R.id.cl_message, R.id.cl_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_modify_pwd:
                startNewActivity(UpdatePasswordActivity.class);
                break;
            case R.id.cl_clear:
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // The string returned by clearCache is emitted as the new size and shown
                        // in the label.
                        emitter.onNext(CachUtils.clearCache(MyApplication.getAppContext(), UserSettingActivity.this));
                    }
                }).compose(applySchedulers())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String cacheSize) throws Exception {
                                tvCachSize.setText(cacheSize);
                                showToast("清除成功");
                                // After the label and toast are updated, CachUtils.clear is called
                                // again with the application context.
                                CachUtils.clear(MyApplication.getAppContext());
                            }
                        });
                break;
            case R.id.cl_cancel_phone:
                startNewActivity(CancellationActivity.class);
                break;
            case R.id.cl_about:
                startNewActivity(AboutWeActivity.class);
                break;
            case R.id.cl_proposal:
                startNewActivity(FeedbackActivity.class);
                break;
            case R.id.cl_message:
                startNewActivity(SystemStingActivity.class);
                break;
            case R.id.ll_loginout:
                // Nothing is passed for the cancel button's action; only the confirm button runs
                // the logout steps below.
                ViewsUtils.showTwoButtonDialogNo(this, true, "提示", "您确认退出登录么？", "取消", "确认", null,
                        v -> {
                    // Order matters: stored preferences are cleared and the RongIM session is
                    // closed before the login screen opens. MainActivity is then finished if it is
                    // registered with MyApplication, so back from login cannot return to the old
                    // session. This screen finishes last.
                    SharePrefenceUtils.clear(UserSettingActivity.this);
                    RongIM.getInstance().logout();
                    startNewActivity(LoginActivity.class);
                    // getActivity is looked up twice; the null check covers the case where
                    // MainActivity is not currently registered.
                    if (MyApplication.getActivity(MainActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(MainActivity.class.getSimpleName()).finish();
                    }
                    finish();
                });
                break;
        }
    }
}
