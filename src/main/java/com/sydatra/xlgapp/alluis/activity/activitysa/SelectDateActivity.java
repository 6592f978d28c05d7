/*
 * Lets the user pick one of the activity types 1 to TYPE_COUNT before publishing. initViews
 * inflates one row per type into llDateTypes, with the icon and name taken from MyDateUtils.
 * Tapping a row opens AddActivityActivity for that type and closes this screen. jump() opens the
 * screen with a scale-up transition from the tapped button when it can.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 发布活动第一步：选活动类型（MyDateUtils 里的 1~9 类），选好后进入发布页。
 */
public class SelectDateActivity extends BaseActivity {
    /**
     * Rows are built for types 1 through this value inclusive, 9 rows in all.
     */
    public static final int TYPE_COUNT = 9;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.ll_date_types)
    LinearLayout llDateTypes;

    /**
     * 从首页的发布按钮打开，页面从按钮的位置放大出来
     */
    public static void jump(Context context, Button button) {
        Intent intent = new Intent(context, SelectDateActivity.class);
        // The scale-up options need an Activity context and the button's bounds; without either,
        // the screen starts with no transition.
        if (context instanceof Activity && button != null) {
            context.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(button, 0, 0,
                    button.getWidth(), button.getHeight()).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("选择活动类型");
        for (int type = 1; type <= TYPE_COUNT; type++) {
            // Inflating with the parent but attachToRoot false gives the row LinearLayout params;
            // addView below attaches it.
            View item = LayoutInflater.from(this).inflate(R.layout.item_select_date_type, llDateTypes, false);
            ((ImageView) item.findViewById(R.id.iv_date_type_icon)).setImageResource(MyDateUtils.getActivityTypeRes(type));
            ((TextView) item.findViewById(R.id.tv_date_type_name)).setText(MyDateUtils.getActivityType(type));
            // Final copy because the lambda can't capture the changing loop variable.
            final int activityType = type;
            item.setOnClickListener(v -> {
                AddActivityActivity.jump(SelectDateActivity.this, activityType);
                // Because this screen finishes, pressing back on the publish page skips this
                // picker.
                finish();
            });
            llDateTypes.addView(item);
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
