/*
 * Builds a vertical member card in code: a 45dp avatar above a single-line name, with 6dp padding
 * on every side and the picture fetched through LoadImage's shared instance.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.mylibrary.image.LoadImage;

/**
 * 群成员（管理员）小卡片：圆形头像在上，昵称在下。
 */
public class GroupUserView extends LinearLayout {

    public GroupUserView(Context context, String nick, String headerUrl) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(context, 6);
        setPadding(padding, padding, padding, padding);

        MyRoundImageView ivHeader = new MyRoundImageView(context, null);
        ivHeader.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        // The square size makes MyRoundImageView clip the avatar to a circle rather than a rounded
        // rectangle.
        int size = dp(context, 45);
        addView(ivHeader, new LayoutParams(size, size));

        TextView tvName = new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvName.setTextColor(0xFF333333);
        tvName.setSingleLine(true);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        // Names wider than 60dp are cut with a trailing ellipsis; a null name shows as empty text.
        tvName.setMaxWidth(dp(context, 60));
        tvName.setGravity(Gravity.CENTER);
        tvName.setText(nick == null ? "" : nick);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(context, 4);
        addView(tvName, nameParams);

        LoadImage.getInstance().load(context, ivHeader, headerUrl);
    }

    private static int dp(Context context, int dp) {
        // The float from applyDimension is truncated; for example, 45dp at density 1.5 is 67.5,
        // giving 67 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
