/*
 * Serves a fixed list of RecyclerViews as ViewPager pages. Each page view is its own key object,
 * and it is added to and removed from the pager's container as pages come and go.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 分页菜单（如礼物面板）：每页是一个 RecyclerView。
 */
public class MenuViewPagerAdapter extends PagerAdapter {
    /**
     * Holds the caller's list itself. Changing it afterwards needs notifyDataSetChanged before the
     * pager sees the change.
     */
    private List<RecyclerView> mViews;

    public MenuViewPagerAdapter(List<RecyclerView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can only have one parent. destroyItem removes it so the same RecyclerView can be
        // added again when the page comes back.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
