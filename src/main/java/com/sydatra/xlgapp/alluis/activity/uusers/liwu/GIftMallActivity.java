/*
 * Shows the gift mall with three tabs, each backed by an FgGiftData fragment that is created on
 * first selection and afterwards only hidden or shown. selectPage is the single switch point: it
 * keeps fragments and curIndex in step and recolors the tab labels. The diamond balance is read
 * from the stored user info again on every resume, and the top-right text opens GiftListActivity.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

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
import com.sydatra.xlgapp.alluis.xfragments.gift.FgGiftData;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 礼物商城：全部 / 最新 / 会员 三页礼物（FgGiftData pageType 1/2/3），选中礼物兑换后直接送给当前聊天对象（Constant.targetId）
 */
public class GIftMallActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_diamond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;

    /**
     * Slot i holds the page for tab i, tagged gift_page_i in the fragment manager; null means the
     * page has not been created yet.
     */
    private final Fragment[] fragments = new Fragment[3];
    /**
     * -1 means no page has been selected yet, which makes selectPage first look up existing
     * fragments by tag.
     */
    private int curIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_mall;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("礼物商城");
        tvRight.setText("充值");
    }

    @Override
    protected void initEvents() {
        selectPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //充值或送出礼物后钻石数会变
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            tvDiamondNum.setText("我的钻石：" + userInfoBean.getAppUser().getDiamondNum());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startNewActivity(GiftListActivity.class);
                break;
            case R.id.tv_type1:
                selectPage(0);
                break;
            case R.id.tv_type2:
                selectPage(1);
                break;
            case R.id.tv_type3:
                selectPage(2);
                break;
        }
    }

    private void selectPage(int index) {
        if (index == curIndex) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (curIndex != -1) {
            transaction.hide(fragments[curIndex]);
        } else {
            // On the first call the fragment manager may already hold pages restored after the
            // activity was recreated; finding them by tag and hiding them keeps duplicates from
            // being added on top.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("gift_page_" + i);
                if (fragments[i] != null) transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            // Page type is the tab index plus one, so tab 0 gets type 1 and tab 2 gets type 3.
            fragments[index] = FgGiftData.newInstance(index + 1);
            transaction.add(R.id.fl_content, fragments[index], "gift_page_" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // Committing with allowed state loss lets a tab switch go through even after the state has
        // been saved, at the cost of that change not being restored.
        transaction.commitAllowingStateLoss();
        curIndex = index;
        TextView[] tabs = {tvType1, tvType2, tvType3};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#666666"));
        }
    }
}
