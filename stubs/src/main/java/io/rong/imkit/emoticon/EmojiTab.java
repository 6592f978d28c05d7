/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** 一页常用 emoji：点击把它插入当前获得焦点的输入框的光标处。 */
public class EmojiTab implements IEmoticonTab {
    /**
     * This stub offers one page of 28 fixed code points drawn by the system font, whereas the
     * SDK's emoji tab pages through a much larger set.
     */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61D,
            0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F633, 0x1F60E, 0x1F914, 0x1F44D, 0x1F44F,
            0x1F64F, 0x1F4AA, 0x2764, 0x1F339, 0x1F381, 0x1F389, 0x1F525, 0x2B50};

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.btn_star);
    }

    @Override
    public View obtainTabPager(Context context) {
        String[] items = new String[EMOJI.length];
        for (int i = 0; i < EMOJI.length; i++) {
            items[i] = new String(Character.toChars(EMOJI[i]));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(22);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            View focus = parent.getRootView().findFocus();
            if (focus instanceof EditText) {
                EditText editText = (EditText) focus;
                int start = Math.max(editText.getSelectionStart(), 0);
                editText.getText().insert(start, items[position]);
            }
        });
        return grid;
    }

    @Override
    public void onTableSelected(int position) {
    }
}
