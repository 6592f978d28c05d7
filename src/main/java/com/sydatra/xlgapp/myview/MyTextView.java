/*
 * A tag view: a LinearLayout that inflates a layout holding three TextViews and shows exactly one
 * of them, chosen by sexType. The constructor stores its arguments and calls initViews once, which
 * sets text, background, size and padding on the chosen view and adds the inflated layout as the
 * only child. getTextStr reads the general TextView back.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.Utils;

/**
 * 动态创建TextView
 */

public class MyTextView extends LinearLayout {


    private String str;
    private int sexType=0;//0是通用、1是男、2是女
    /**
     * Drawable resource id used as the visible view's background.
     */
    private int bg_id;
    /**
     * Colour string for Color.parseColor, such as "#333333"; it is applied only when sexType is 0.
     */
    private String textColor;
    private int textSize;
    private TextView textView;
    private Context context;

    /**
     * Reads only the general view, which gets str only when sexType is 0; for 1 or 2 it returns
     * whatever that hidden view holds from the layout.
     */
    public String getTextStr()
    {
        return textView.getText().toString();
    }
    /**
     * All views are filled here, so setting the fields later has no effect on what is shown.
     */
    public MyTextView(Context context, String str, int bg_id, int textSize, String textColor,int sexType) {
        super(context);
        this.str=str;
        this.context=context;
        this.bg_id=bg_id;
        this.textSize=textSize;
        this.textColor=textColor;
        this.sexType=sexType;
        initViews();

    }

    private void initViews(){
        // Inflated without a parent and then added through addView, so it gets this LinearLayout's
        // default wrap-content params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.my_textview, null);
         textView = (TextView) inflate.findViewById(R.id.tv_tag);
        TextView tv_tag_boy = (TextView) inflate.findViewById(R.id.tv_tag_boy);
        TextView tv_tag_girl = (TextView) inflate.findViewById(R.id.tv_tag_girl);
        // A sexType other than 0, 1 or 2 matches no case, so all three views keep the layout's own
        // visibility and text.
        switch (sexType){
            case 0:
                textView.setVisibility(View.VISIBLE);
                tv_tag_boy.setVisibility(View.GONE);
                tv_tag_girl.setVisibility(View.GONE);
                textView.setText(str);
                textView.setBackgroundResource(bg_id);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which would fail the constructor.
                textView.setTextColor(Color.parseColor(textColor));
                textView.setTextSize(Utils.dp2px(context,textSize));
                // Horizontal padding of 10 dp and vertical padding of 2 dp, each converted by
                // Utils.dp2px; the same padding is used in every case.
                textView.setPadding(Utils.dp2px(context,10),Utils.dp2px(context,2),Utils.dp2px(context,10),Utils.dp2px(context,2));
                break;
            case 1:
                textView.setVisibility(View.GONE);
                tv_tag_boy.setVisibility(View.VISIBLE);
                tv_tag_girl.setVisibility(View.GONE);
                tv_tag_boy.setText(str);
                tv_tag_boy.setBackgroundResource(bg_id);
                // The boy and girl views get no text colour here and keep the one their layout
                // sets.
                tv_tag_boy.setTextSize(Utils.dp2px(context,textSize));
                tv_tag_boy.setPadding(Utils.dp2px(context,10),Utils.dp2px(context,2),Utils.dp2px(context,10),Utils.dp2px(context,2));
                break;
            case 2:
                textView.setVisibility(View.GONE);
                tv_tag_boy.setVisibility(View.GONE);
                tv_tag_girl.setVisibility(View.VISIBLE);
                tv_tag_girl.setText(str);
                tv_tag_girl.setBackgroundResource(bg_id);
                tv_tag_girl.setTextSize(Utils.dp2px(context,textSize));
                tv_tag_girl.setPadding(Utils.dp2px(context,10),Utils.dp2px(context,2),Utils.dp2px(context,10),Utils.dp2px(context,2));
                break;
        }

        this.addView(inflate);
    }

}
