/*
 * Shows a list of images full screen in a ViewPager, with an n/total counter. startActivity copies
 * the list into a static field, because the images cannot travel in the Intent, and passes only
 * the start position. initViews then reads that static list, builds a PhotoPagerAdapter over it
 * and selects the page. onDestroy clears the static list only when the activity is really
 * finishing, so a recreated instance still finds it.
 */
package com.sydatra.xlgapp.myimageselecte;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myimageselecte.myinterface.IBanner;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：左右滑动翻页，点图片关闭
 */
public class PhotoViewActivity extends BaseActivity {

    /**
     * IBanner 不能放进 Intent，打开前先放在这里
     */
    private static List<IBanner> pendingImages;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * The list this instance shows; it is taken once from pendingImages in initViews and read by
     * the adapter and the counter.
     */
    private List<IBanner> images;

    public static void startActivity(Context context, int position, List<IBanner> imgs) {
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        // Shallow copy, so later changes to the caller's list do not reach the pager; a second
        // launch before the first viewer reads it replaces this list.
        pendingImages = new ArrayList<>(imgs);
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("position", position);
        // Launching from a non-Activity context such as a Service needs FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // After process death the static list is null, so the viewer finishes at once instead of
        // showing an empty pager.
        images = pendingImages == null ? new ArrayList<>() : pendingImages;
        if (images.isEmpty()) {
            finish();
            return;
        }
        int position = getIntent().getIntExtra("position", 0);
        // Clamps an out-of-range start so the counter stays valid; for example, 5 with 3 images
        // becomes 0, and the counter reads 1/3 rather than 6/3.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(position);
        setIndex(position);
    }

    @Override
    protected void initEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndex(position);
            }
        });
    }

    private void setIndex(int position) {
        // 1-based counter: page 0 of 4 images shows 1/4.
        tvIndex.setText((position + 1) + "/" + images.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not finishing means a configuration change; the list is kept so the recreated instance
        // can read it again in initViews.
        if (isFinishing()) {
            pendingImages = null;
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its PhotoView, so identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(PhotoViewActivity.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            IBanner banner = images.get(position);
            // Source order is bitmap, then a non-zero resource id, then a non-empty url; with none
            // of these the page stays blank but still counts in the total.
            if (banner.getImgBg() != null) {
                photoView.setImageBitmap(banner.getImgBg());
            } else if (banner.getResource() != 0) {
                photoView.setImageResource(banner.getResource());
            } else if (!TextUtils.isEmpty(banner.getUrl())) {
                LoadImage.getInstance().load(PhotoViewActivity.this, photoView, banner.getUrl());
            }
            // A tap on the photo closes the viewer; zoom and pan gestures stay with PhotoView.
            photoView.setOnPhotoTapListener((view, x, y) -> finish());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
