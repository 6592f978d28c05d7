/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.sight.record;

import android.app.Activity;
import android.os.Bundle;

/**
 * 小视频录制界面。录制依赖相机硬件与编码器，这里不提供：打开即以 RESULT_CANCELED 结束，
 * 调用方（结果为 RESULT_OK 时才发送）因此不发送任何消息。
 */
public class SightRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
