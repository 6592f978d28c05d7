/*
 * Shows one banner page. initView finds the first ImageView in the page layout once, and updateUI
 * loads each URL into it through LoadImage.loadBanner.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.sydatra.mylibrary.image.LoadImage;

/**
 * 公告轮播图的一页：页面布局（imageview_layout）里的图片控件显示一张网络图片。
 */
public class ImageHolderView extends Holder<String> {

    /**
     * Stays null when the page layout holds no ImageView; updateUI then skips loading.
     */
    private ImageView imageView;

    public ImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The result is kept, so later updateUI calls do not search the view tree again.
        imageView = findImageView(itemView);
    }

    @Override
    public void updateUI(String url) {
        if (imageView != null) {
            LoadImage.getInstance().loadBanner(itemView.getContext(), imageView, url);
        }
    }

    /**
     * 页面的根就是图片，或者图片在它里面
     */
    private static ImageView findImageView(View view) {
        // This is a depth-first search in child order that returns the first ImageView found. For
        // example, a FrameLayout holding a TextView and then an ImageView yields that ImageView.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView child = findImageView(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        // Reached for leaf views that are not ImageViews, and for groups whose subtree has none.
        return null;
    }
}
