/*
 * Hosts a single PageFragment for one group chat. The group id comes from the launching intent's
 * "group_id" extra and falls back to FgHomeRoom.DATING_GROUP_ID when that extra is missing or
 * empty. The back icon only finishes the activity.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.xfragments.home.FgHomeRoom;
import com.sydatra.xlgapp.alluis.xfragments.home.PageFragment;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 公共聊天大厅（群 666）。从群聊会话打开 666 时转到这里，页面内容就是 PageFragment。
 */
public class DatingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;

    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dating;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("group_id");
        if (TextUtils.isEmpty(groupId)) {
            groupId = FgHomeRoom.DATING_GROUP_ID;
        }
        // Adding the fragment only on a fresh start avoids a second copy after recreation, because
        // the fragment manager restores the earlier one from saved state.
        if (savedInstanceState == null) {
            PageFragment pageFragment = PageFragment.newInstance(groupId, "聊天大厅");
            pageFragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_dating, pageFragment).commit();
        }
    }

    @Override
    protected void initViews() {
        tvTab.setText("聊天大厅");
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
