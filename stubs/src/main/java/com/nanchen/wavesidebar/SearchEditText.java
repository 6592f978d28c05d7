// Stand-in for WaveSideBar (nanchen2251/WaveSideBar): not served.
package com.nanchen.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box above the list: a plain single-line EditText with a hint.
 */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        if (getHint() == null) {
            setHint("搜索");
        }
    }
}
