/*
 * Hosts one PageFragment chat page for group DATING_GROUP_ID as a child fragment. onCreateView
 * reuses a child already in fl_home_room, or else adds a new one. The child's visibility hint
 * follows this fragment's hidden state, set at creation and updated in onHiddenChanged.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseFragment;

/**
 * 首页的“匹菇娘”页：公共聊天大厅（群 666），里面放一个 PageFragment。
 */
public class FgHomeRoom extends BaseFragment {
    public static final String DATING_GROUP_ID = "666";

    private View mView;
    private PageFragment pageFragment;

    public static FgHomeRoom newInstance() {
        return new FgHomeRoom();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fg_home_room, container, false);
        // After the state is restored, the child is already attached here; adding another would
        // put two pages in the container.
        pageFragment = (PageFragment) getChildFragmentManager().findFragmentById(R.id.fl_home_room);
        if (pageFragment == null) {
            pageFragment = PageFragment.newInstance(DATING_GROUP_ID, "聊天大厅");
            // onHiddenChanged does not report the starting state, so the first hint is taken from
            // isHidden.
            pageFragment.setUserVisibleHint(!isHidden());
            getChildFragmentManager().beginTransaction().add(R.id.fl_home_room, pageFragment).commit();
        }
        return mView;
    }

    /**
     * 首页用 hide/show 切换本页，大厅据此知道自己是否在前台（表情输入只在前台时生效）
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pageFragment != null) {
            pageFragment.setUserVisibleHint(!hidden);
        }
    }
}
