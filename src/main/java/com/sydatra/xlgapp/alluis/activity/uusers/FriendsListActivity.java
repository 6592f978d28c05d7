/*
 * Shows one of six user lists in a single container, using two layouts of tabs chosen by the
 * starting type. Types 1 to 4 are friends, follows, fans and the blacklist, shown by FgFriendsData
 * with three tabs and a blacklist button. Types 5 and 6 are the two visitor lists shown by
 * FgVisitData with two tabs. showType is the single switch point: it updates the tabs, hides the
 * current fragment, checks login and VIP status, then shows a cached fragment or creates it once
 * and adds it. curType and curFragment record what is showing; resetting curType to -1 forces
 * showType to run again.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.alluis.xfragments.message.FgFriendsData;
import com.sydatra.xlgapp.alluis.xfragments.message.FgVisitData;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 我的好友 / 关注 / 粉丝 / 黑名单（FgFriendsData 1..4），以及访客：谁看过我 / 我看过谁（FgVisitData 1/2）。
 * type 1..4 打开好友页（三个标签 + 右上角黑名单），type 5/6 打开访客页（两个标签）。
 * "谁看过我" 只对会员开放：非会员看到开通会员的遮罩，不加载列表。
 */
public class FriendsListActivity extends BaseActivity {
    /**
     * Values 1 to 4 are passed unchanged to FgFriendsData; 5 and 6 become 1 and 2 for FgVisitData
     * after subtracting TYPE_BLACK.
     */
    public static final int TYPE_FRIEND = 1;
    public static final int TYPE_FOLLOW = 2;
    public static final int TYPE_FANS = 3;
    public static final int TYPE_BLACK = 4;
    public static final int TYPE_VISIT_ME = 5;
    public static final int TYPE_MY_VISIT = 6;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.btn_go_vip)
    Button btnGoVip;
    @BindView(R.id.ll_visit_noprimis)
    LinearLayout llVisitNoprimis;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_visit_nodata)
    LinearLayout llVisitNodata;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.v_type1line)
    View vType1line;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.v_type2line)
    View vType2line;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.v_type3line)
    View vType3line;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.iv_more_icon)
    ImageView ivMoreIcon;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * 下标就是 type（1..6），0 不用
     */
    private final Fragment[] fragments = new Fragment[7];
    /**
     * Clamped to 1..6 in onViewCreated; it fixes visitor or friend mode for the page's whole life,
     * even when other tabs are shown.
     */
    private int startType = TYPE_FRIEND;
    /**
     * -1 means nothing shown yet, so the first showType call is never skipped as a repeat.
     */
    private int curType = -1;
    /**
     * Stays null while either overlay is shown in place of a list, which onResume uses to spot the
     * locked visitor tab.
     */
    private Fragment curFragment;

    public static void jump(Context context, int type) {
        context.startActivity(new Intent(context, FriendsListActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_list;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // The fragments array starts empty after recreation, so restored fragments would stay
        // hidden under fresh copies in fl_content; commitNow removes them before showType adds new
        // ones.
        if (savedInstanceState != null) {
            //重建时去掉恢复出来的旧页面，下面重新建
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
        }
        startType = getIntent().getIntExtra("type", TYPE_FRIEND);
        // Any out-of-range value, such as 0 or 7, falls back to the friends list.
        if (startType < TYPE_FRIEND || startType > TYPE_MY_VISIT) {
            startType = TYPE_FRIEND;
        }
    }

    @Override
    protected void initViews() {
        if (isVisitMode()) {
            tvTab.setText("访客");
            tvType1.setText("谁看过我");
            tvType2.setText("我看过谁");
            llType3.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else {
            tvTab.setText("我的好友");
            tvType1.setText("好友");
            tvType2.setText("关注");
            tvType3.setText("粉丝");
            tvRight.setText("黑名单");
        }
    }

    @Override
    protected void initEvents() {
        btnGoVip.setOnClickListener(view -> startNewActivity(VipNewActivity.class));
        // The first list is shown only here, after initViews has set the tab labels for the mode.
        showType(startType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开通会员回来后，"谁看过我"要解锁
        if (curType == TYPE_VISIT_ME && curFragment == null && isVip()) {
            // Resetting curType lets showType pass its duplicate check and re-run the VIP test.
            int type = curType;
            curType = -1;
            showType(type);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_refresh, R.id.ll_type1, R.id.ll_type2, R.id.ll_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // tvRight is hidden in visitor mode, so the blacklist can be opened only from
                // friend mode.
                showType(TYPE_BLACK);
                break;
            case R.id.btn_refresh:
                // Re-runs showType for the current type, which repeats the login and VIP checks; a
                // cached fragment is shown again, not created anew.
                int type = curType;
                curType = -1;
                showType(type);
                break;
            case R.id.ll_type1:
                showType(isVisitMode() ? TYPE_VISIT_ME : TYPE_FRIEND);
                break;
            case R.id.ll_type2:
                showType(isVisitMode() ? TYPE_MY_VISIT : TYPE_FOLLOW);
                break;
            case R.id.ll_type3:
                // ll_type3 is hidden in visitor mode, so TYPE_FANS is reached only in friend mode.
                showType(TYPE_FANS);
                break;
        }
    }

    private boolean isVisitMode() {
        // Depends only on startType, so showing the blacklist does not switch modes.
        return startType >= TYPE_VISIT_ME;
    }

    /**
     * 与 FgMakeFriendsData 相同：vipState 大于 1 才是会员
     */
    private boolean isVip() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // A missing user or app user counts as not VIP.
        return userInfoBean != null && userInfoBean.getAppUser() != null && userInfoBean.getAppUser().getVipState() > 1;
    }

    private void showType(int type) {
        if (type == curType) return;
        curType = type;
        setTabs(type);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden, not removed, so each list keeps its state when the user
        // switches back.
        if (curFragment != null) {
            transaction.hide(curFragment);
            curFragment = null;
        }
        // Both overlays are hidden first, so at most one is visible after the checks below.
        llVisitNoprimis.setVisibility(View.GONE);
        llVisitNodata.setVisibility(View.GONE);

        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Without login info the list is not shown; the hide above is still committed, so the old
        // list disappears and the no-data message takes its place.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            //列表都要用户 id 和 token
            transaction.commitAllowingStateLoss();
            llVisitNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText("获取用户信息失败，请登录后刷新");
            return;
        }
        // A non-VIP user sees the upgrade overlay and curFragment stays null, which onResume later
        // checks to unlock the list.
        if (type == TYPE_VISIT_ME && !isVip()) {
            transaction.commitAllowingStateLoss();
            llVisitNoprimis.setVisibility(View.VISIBLE);
            return;
        }

        // Each type is created at most once and then cached; for example type 6 creates
        // FgVisitData.newInstance(2).
        if (fragments[type] == null) {
            fragments[type] = type >= TYPE_VISIT_ME
                    ? FgVisitData.newInstance(type - TYPE_BLACK)
                    : FgFriendsData.newInstance(type);
            transaction.add(R.id.fl_content, fragments[type]);
        } else {
            transaction.show(fragments[type]);
        }
        // Allows committing after state is saved, as can happen when this runs from onResume or a
        // late click.
        transaction.commitAllowingStateLoss();
        curFragment = fragments[type];
    }

    /**
     * 标签 1..3 对应 type；黑名单不属于任何标签，三个标签都不选中
     */
    private void setTabs(int type) {
        int index;
        if (isVisitMode()) {
            // In visitor mode types 5 and 6 map to tabs 1 and 2; in friend mode the blacklist maps
            // to 0, which matches no tab, so none is highlighted.
            index = type - TYPE_BLACK;
        } else {
            index = type == TYPE_BLACK ? 0 : type;
        }
        // The title follows the shown list, so returning from the blacklist restores "我的好友".
        tvTab.setText(type == TYPE_BLACK ? "黑名单" : (isVisitMode() ? "访客" : "我的好友"));
        TextView[] tabs = {tvType1, tvType2, tvType3};
        View[] lines = {vType1line, vType2line, vType3line};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i + 1 == index;
            tabs[i].setTextColor(selected ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#666666"));
            lines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
