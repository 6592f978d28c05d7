/*
 * Shows one user's posts in three tabs, each a fragment made for that user id and switched by
 * hiding and showing inside fl_content. onViewCreated reads the nick and user id from the intent
 * and decides whether the viewer is that user. initViews builds the fragments and swaps in any
 * that the fragment manager restored by tag, and initEvents opens the first tab. The current field
 * remembers the visible tab, so tapping it again does nothing.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgDynamicDataUser;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgGSQDataUser;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgXJGDataUser;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 一个用户发过的内容：动态、酒馆、故事三个页签。看的是自己时右上角可以去发动态。
 */
public class UserDynamicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tab_dynamic)
    TextView tvTabDynamic;
    @BindView(R.id.tv_tab_xjg)
    TextView tvTabXjg;
    @BindView(R.id.tv_tab_gsq)
    TextView tvTabGsq;

    private String nick, userId;
    private boolean isMy;
    private Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) always goes through.
     */
    private int current = -1;

    public static void jump(Context context, String nick, String userId) {
        context.startActivity(new Intent(context, UserDynamicActivity.class)
                .putExtra("nick", nick).putExtra("userId", userId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        nick = getIntent().getStringExtra("nick");
        userId = getIntent().getStringExtra("userId");
        UserInfoBean me = UserUtil.getInstance().getMyUserInfo();
        // True only when a logged-in user with an app user exists and the ids match. A null userId
        // extra counts as someone else, which leaves the publish button blank and inert.
        isMy = me != null && me.getAppUser() != null && userId != null && userId.equals(me.getAppUser().getId());
    }

    @Override
    protected void initViews() {
        tvTab.setText(nick + "的动态");
        tvRight.setText(isMy ? "发布" : "");
        fragments = new Fragment[]{FgDynamicDataUser.newInstance(userId), FgXJGDataUser.newInstance(userId),
                FgGSQDataUser.newInstance(userId)};
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager still holds the fragments
            // added under "tab0" to "tab2". Using those instead of the new instances keeps a
            // second copy from being added to the container.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
    }

    @Override
    protected void initEvents() {
        showTab(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_tab_dynamic, R.id.tv_tab_xjg, R.id.tv_tab_gsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The button only has text for the owner but stays clickable, so the owner check
                // is repeated here.
                if (isMy) {
                    startNewActivity(AddDynamicActivity.class);
                }
                break;
            case R.id.tv_tab_dynamic:
                showTab(0);
                break;
            case R.id.tv_tab_xjg:
                showTab(1);
                break;
            case R.id.tv_tab_gsq:
                showTab(2);
                break;
        }
    }

    private void showTab(int position) {
        if (position == current) {
            return;
        }
        TextView[] tabs = {tvTabDynamic, tvTabXjg, tvTabGsq};
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is pink and the other two are dark gray.
            tabs[i].setTextColor(i == position ? Color.parseColor("#FF6B81") : Color.parseColor("#333333"));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Fragments that were never added are skipped, since only a fragment in the manager
            // can be hidden.
            if (i != position && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        Fragment fragment = fragments[position];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag matches the one looked up in initViews, which is what lets a restored
            // fragment be found again.
            transaction.add(R.id.fl_content, fragment, "tab" + position);
        }
        // Allows the commit after state is saved, where a plain commit would throw; a tab switch
        // made then may not survive a restore.
        transaction.commitAllowingStateLoss();
        current = position;
    }
}
