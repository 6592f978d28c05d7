/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情面板：按标签（一般是扩展模块的类名）分组保存表情页；bindView 后在父视图里显示
 * 当前页和一排页签。
 */
public class EmoticonTabAdapter {
    private final Map<String, List<IEmoticonTab>> mTabs = new LinkedHashMap<>();
    private LinearLayout mBoard;
    private FrameLayout mPager;
    private LinearLayout mTabBar;

    public void initTabs(List<IEmoticonTab> tabs, String tag) {
        if (tabs == null) {
            return;
        }
        mTabs.put(tag, new ArrayList<>(tabs));
        refresh();
    }

    public void bindView(ViewGroup parent) {
        Context context = parent.getContext();
        mBoard = new LinearLayout(context);
        mBoard.setOrientation(LinearLayout.VERTICAL);
        mPager = new FrameLayout(context);
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(LinearLayout.HORIZONTAL);
        mBoard.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBoard.addView(mTabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(mBoard, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public boolean isInitialized() {
        return mBoard != null;
    }

    public void setVisibility(int visibility) {
        if (mBoard != null) {
            mBoard.setVisibility(visibility);
        }
    }

    public int getVisibility() {
        return mBoard == null ? View.GONE : mBoard.getVisibility();
    }

    public List<IEmoticonTab> getTagTabs(String tag) {
        return mTabs.get(tag);
    }

    /** 该标签第一页在全部页中的位置，没有该标签时为 -1。 */
    public int getTagTabIndex(String tag) {
        int index = 0;
        for (Map.Entry<String, List<IEmoticonTab>> entry : mTabs.entrySet()) {
            if (entry.getKey().equals(tag)) {
                return index;
            }
            index += entry.getValue().size();
        }
        return -1;
    }

    public boolean removeTab(IEmoticonTab tab, String tag) {
        List<IEmoticonTab> tabs = mTabs.get(tag);
        boolean removed = tabs != null && tabs.remove(tab);
        if (removed) {
            refresh();
        }
        return removed;
    }

    private List<IEmoticonTab> allTabs() {
        List<IEmoticonTab> all = new ArrayList<>();
        for (List<IEmoticonTab> tabs : mTabs.values()) {
            all.addAll(tabs);
        }
        return all;
    }

    private void refresh() {
        if (mBoard == null) {
            return;
        }
        Context context = mBoard.getContext();
        final List<IEmoticonTab> all = allTabs();
        mTabBar.removeAllViews();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < all.size(); i++) {
            final int position = i;
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(all.get(i).obtainTabDrawable(context));
            icon.setOnClickListener(v -> select(all, position));
            mTabBar.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        select(all, 0);
    }

    private void select(List<IEmoticonTab> all, int position) {
        mPager.removeAllViews();
        if (position >= all.size()) {
            return;
        }
        View page = all.get(position).obtainTabPager(mPager.getContext());
        if (page != null) {
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            mPager.addView(page);
        }
        all.get(position).onTableSelected(position);
    }
}
