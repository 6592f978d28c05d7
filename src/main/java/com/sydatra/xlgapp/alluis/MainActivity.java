/*
 * Main screen. onViewCreated drops restored fragments and requests the global config. It sends
 * users who are not logged in away, and checkRegisterPay can redirect from the stored config or
 * again when a fresh config arrives. initViews builds five bottom tabs with RadioButton ids 1 to
 * 5, each holding one or more fragments. showTab rebuilds the upper page row for the chosen tab,
 * and showPage hides the current fragment and shows or adds the next one. initEvents subscribes to
 * the RxBus, and onDestroy disposes of that subscription.
 */
package com.sydatra.xlgapp.alluis;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterPayActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.FriendsListActivity;
import com.sydatra.xlgapp.alluis.xfragments.FgHome;
import com.sydatra.xlgapp.alluis.xfragments.FgMineNew;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgActivityData;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgDynamicData;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgGSQData;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgXJGData;
import com.sydatra.xlgapp.alluis.xfragments.home.FgCircleHome;
import com.sydatra.xlgapp.alluis.xfragments.home.FgHomeData;
import com.sydatra.xlgapp.alluis.xfragments.makefriends.FgMakeFriendsData;
import com.sydatra.xlgapp.alluis.xfragments.message.CustomConversationListFragment;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GlobalConfigEntity;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.emodels.rx.MainTabChengeMsg;
import com.sydatra.xlgapp.emodels.rx.RefreshUserInfoMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 主界面（启动页）：先取全局配置；底部标签切换各个页面，有几页的标签在上方再分页；没有登录的用户先去登录选择页。
 * 没付注册费的男士先去付费页（按上次存下的配置，取到新配置时再查一次）。登录后连接融云；收到 MainTabChengeMsg 时切换底部标签，收到 RefreshUserInfoMsg 时从服务器刷新本地用户。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_main_tabs)
    RadioGroup rgMainTabs;
    @BindView(R.id.rg_main_pages)
    RadioGroup rgMainPages;

    /**
     * tabs.get(i) holds the fragments of bottom tab i in page order, and titles.get(i) holds their
     * labels. Both are indexed by button id minus 1.
     */
    private final List<List<Fragment>> tabs = new ArrayList<>();
    private final List<List<String>> titles = new ArrayList<>();
    /**
     * The fragment now on screen. showPage compares against it to skip a switch to the same page,
     * and hides it before showing another.
     */
    private Fragment current;
    /**
     * -1 until the first tab is shown. Page clicks read it to find the current tab's fragments.
     */
    private int currentTab = -1;
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            //重建时去掉恢复出来的旧页面，下面重新建
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                transaction.remove(fragment);
            // commitNow completes the removal at once rather than queueing it, so it is not mixed
            // with later adds to the same container.
            transaction.commitNow();
        }
        // Requested on every start, even one that is about to go to login. The callback then
        // relies on the isFinishing guard in checkRegisterPay.
        ApiRequest.getGlobalData(new ApiCallBack<BaseEntity1<GlobalConfigEntity>>() {
            @Override
            public void onSuccess(BaseEntity1<GlobalConfigEntity> entity) {
                super.onSuccess(entity);
                // Only status 200 with data replaces the stored config. Any other result keeps the
                // old one.
                if (entity.getStatus() == 200 && entity.getData() != null) {
                    Global.setGlobalConfig(entity.getData());
                    checkRegisterPay();
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        if (!UserUtil.getInstance().getUserState()) {
            startNewActivity(LoginSelecteActivity.class);
            finish();
        } else if (Global.getGlobalConfig() != null) {
            //上次取到的配置：取不到新配置时它仍然有效，也不用等网络才拦住
            checkRegisterPay();
        }
    }

    /**
     * 与登录页相同的条件：男士、正常模式、还没付注册费而配置要求付费时，去付费页而不是主界面
     */
    private void checkRegisterPay() {
        // Once a redirect has finished the activity, later calls, such as a late config callback,
        // do nothing.
        if (isFinishing())
            return;
        UserInfoBean.AppUserBean user = UserUtil.getInstance().getMyUserInfo().getAppUser();
        // All four conditions must hold: sex 1, isOnline 1, registerPay 0 and isRegisterMoney 1
        // redirect, and any other value in any one of them keeps the main screen.
        if (user.getSex() == 1 && Global.isOnline() == 1 && user.getRegisterPay() == 0 && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
            startNewActivity(RegisterPayActivity.class);
            finish();
        }
    }

    @Override
    protected void initViews() {
        // When a redirect has already called finish, no tabs or fragments are built.
        if (isFinishing())
            return;
        addTab("首页", new String[]{"首页"}, new FgHome());
        // Page titles pair with fragments by index, so each title array must be at least as long
        // as its fragment list.
        addTab("发现", new String[]{"匹配", "推荐", "活动", "圈子"}, FgMakeFriendsData.newInstance(1),
                FgHomeData.newInstance(1), FgActivityData.newInstance(1), new FgCircleHome());
        addTab("动态", new String[]{"动态", "酒馆", "故事"}, FgDynamicData.newInstance(1), FgXJGData.newInstance(1),
                FgGSQData.newInstance());
        addTab("消息", new String[]{"消息"}, new CustomConversationListFragment());
        addTab("我的", new String[]{"我的"}, new FgMineNew());
        //消息页上方：我的好友（含关注、粉丝、黑名单）和访客
        findViewById(R.id.tv_main_friends).setOnClickListener(v -> FriendsListActivity.jump(this, FriendsListActivity.TYPE_FRIEND));
        findViewById(R.id.tv_main_visitors).setOnClickListener(v -> FriendsListActivity.jump(this, FriendsListActivity.TYPE_VISIT_ME));
        // Bottom button ids start at 1, so checkedId minus 1 is the index into tabs.
        rgMainTabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId - 1));
        // Checking id 1 fires the listener above and shows the first tab.
        rgMainTabs.check(1);
    }

    @Override
    protected void initEvents() {
        // A finishing activity neither connects nor subscribes, so onDestroy finds no subscription
        // to dispose.
        if (isFinishing())
            return;
        RongYunUtil.getInstance().connect(userId -> {
        });
        disposable = RxBus.getInstance().toObservable()
                .filter(o -> o instanceof RxMsg)
                .map(o -> (RxMsg) o)
                .compose(applySchedulers())
                .subscribe(msg -> {
                    // The message's position is zero-based, hence the +1 to reach the button id.
                    // showTab ignores an index outside the tab list.
                    if (msg.getT() instanceof MainTabChengeMsg)
                        rgMainTabs.check(((MainTabChengeMsg) msg.getT()).position + 1);
                    else if (msg.getT() instanceof RefreshUserInfoMsg)
                        UserUtil.getInstance().refrshUserinfo();
                });
    }

    private void addTab(String title, String[] pageTitles, Fragment... pages) {
        // The button id is the tab count before adding, plus 1, which gives ids 1 to 5 in call
        // order. Width 0 with weight 1 shares the row equally.
        rgMainTabs.addView(button(tabs.size() + 1, title), new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        List<Fragment> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The loop is driven by the fragment count, so extra page titles are ignored.
        for (int i = 0; i < pages.length; i++) {
            list.add(pages[i]);
            names.add(pageTitles[i]);
        }
        tabs.add(list);
        titles.add(names);
    }

    private RadioButton button(int id, String title) {
        RadioButton button = new RadioButton(this);
        button.setId(id);
        button.setText(title);
        // With no radio circle, the button shows only its centred text.
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private void showTab(int position) {
        if (position < 0 || position >= tabs.size())
            return;
        currentTab = position;
        List<Fragment> pages = tabs.get(position);
        // Detached so that clearCheck and check(1) below do not call showPage. The new tab's first
        // page is shown once by the direct call at the end.
        rgMainPages.setOnCheckedChangeListener(null);
        rgMainPages.clearCheck();
        rgMainPages.removeAllViews();
        // Single-page tabs get no page row. Multi-page tabs get one button per page, with ids from
        // 1.
        if (pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++)
                rgMainPages.addView(button(i + 1, titles.get(position).get(i)), new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
            rgMainPages.check(1);
        }
        rgMainPages.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        // The message bar appears only for the tab whose first page is the conversation list.
        findViewById(R.id.ll_message_bar).setVisibility(pages.get(0) instanceof CustomConversationListFragment ? View.VISIBLE : View.GONE);
        rgMainPages.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck reports -1, which is ignored. A page id maps to index id minus 1 of the
            // current tab's list.
            if (checkedId > 0)
                showPage(tabs.get(currentTab).get(checkedId - 1));
        });
        // Every tab switch opens that tab's first page, even if another of its pages was chosen
        // before.
        showPage(pages.get(0));
    }

    private void showPage(Fragment fragment) {
        if (fragment == current)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null)
            transaction.hide(current);
        // Fragments are added once and afterwards only hidden and shown, so each keeps its view
        // and state across switches.
        if (fragment.isAdded())
            transaction.show(fragment);
        else
            transaction.add(R.id.fl_main_content, fragment);
        // Lets a switch made after the state is saved go through instead of throwing. Such a
        // switch may not survive a restore, where onViewCreated rebuilds the pages anyway.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    protected void onDestroy() {
        // Disposed before the base teardown so that bus messages no longer reach the views of a
        // destroyed activity.
        if (disposable != null)
            disposable.dispose();
        super.onDestroy();
    }
}
