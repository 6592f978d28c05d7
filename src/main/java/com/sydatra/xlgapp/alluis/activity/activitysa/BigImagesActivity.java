/*
 * Full-screen viewer for one image url, opened with a shared-element transition from the tapped
 * view and closed by reversing it. jump() puts the url under IMAGE_URL and starts the activity
 * with the transition name "bigImage". initViews reads the url back and loads it only when it is
 * non-empty, and a tap on the image or back finishes after the transition.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * description：大图查看
 */
public class BigImagesActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * The same key is used by jump() and initViews.
     */
    private static final String IMAGE_URL="image_url";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigimage;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {

        String imgurl = getIntent().getStringExtra(IMAGE_URL);
        // An empty or missing url leaves the image view unloaded.
        if (!TextUtils.isEmpty(imgurl)){
            LoadImage.getInstance().load_animor(this,ivImage,imgurl);
        }

    }

    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();

    }


    public static void jump(Activity activity,String avatar, View headView) {
        Intent intent = new Intent(activity,BigImagesActivity.class);
        intent.putExtra(IMAGE_URL,avatar);
        // The animation pairs headView with the view in the new layout whose transition name is
        // "bigImage".
        activity.startActivity(intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity,headView,"bigImage").toBundle());
    }
}
