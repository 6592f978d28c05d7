/*
 * Shows one image full screen, loaded from the URL passed by jump, under a fixed tip, and closes
 * when the image is tapped. jump opens the screen with a shared-element transition from the
 * caller's image view, and closing through finishAfterTransition plays that transition back.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 阅后即焚图片的大图查看：点一下关闭，关闭后该消息已被聊天页标记为已读，不能再看。
 */
public class DestroyMsgBigImageActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_destroy_tip)
    TextView tvDestroyTip;

    /**
     * Intent key shared by jump and initViews.
     */
    private static final String IMAGE_URL = "image_url";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destroy_msg_bigimage;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        String imgurl = getIntent().getStringExtra(IMAGE_URL);
        // A missing or empty URL loads nothing, which leaves the image view blank while the tip
        // still shows.
        if (!TextUtils.isEmpty(imgurl)) {
            LoadImage.getInstance().load(this, ivImage, imgurl);
        }
        tvDestroyTip.setText("闪图，关闭后将无法再次查看");
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        // Reverses the shared-element animation back to the caller's view instead of closing at
        // once.
        finishAfterTransition();
    }

    /**
     * imageView 为共享元素动画的起点（动画名 "bigImage"）
     */
    public static void jump(BaseActivity activity, String url, ImageView imageView) {
        Intent intent = new Intent(activity, DestroyMsgBigImageActivity.class);
        intent.putExtra(IMAGE_URL, url);
        // The shared-element name must match the transition name of the target view on this screen
        // for the image to animate between the two screens.
        activity.startActivity(intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "bigImage").toBundle());
    }
}
