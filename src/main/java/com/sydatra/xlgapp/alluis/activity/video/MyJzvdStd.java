/*
 * Player view that adds nothing to JzvdStd; both constructors pass the context, and the XML
 * attributes when inflated, straight to it.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 录完视频后的预览播放器（RecordingVideoSuccessfulDialog），标准播放器的界面
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
