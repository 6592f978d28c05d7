/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

/** 会话列表适配器：默认每行显示标题（带未读数）和最后一条消息的摘要或草稿。 */
public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public ConversationListAdapter(Context context) {
        super(context);
    }

    /**
     * Rows are built in code with only a bold title and a grey one-line summary, with no portrait,
     * time or unread badge view. IMKit inflates its own conversation item layout, which shows
     * those.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView content = new TextView(context);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        content.setTextColor(Color.GRAY);
        row.addView(title);
        row.addView(content);
        row.setTag(new TextView[]{title, content});
        return row;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        TextView[] views = (TextView[]) v.getTag();
        if (views == null || data == null) {
            return;
        }
        String title = data.getUIConversationTitle();
        if (data.getUnReadMessageCount() > 0 && data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
            title += " (" + (data.getUnReadMessageCount() > 99 ? "99+" : data.getUnReadMessageCount()) + ")";
        }
        views[0].setText(title);
        if (!TextUtils.isEmpty(data.getDraft())) {
            views[1].setText(new SpannableStringBuilder("[草稿] ").append(data.getDraft()));
        } else {
            views[1].setText(data.getConversationContent());
        }
    }

    /** 未读角标：只提醒时显示为小圆点，计数时随文字大小。 */
    protected void setUnReadViewLayoutParams(View view, UIConversation.UnreadRemindType type) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (type == UIConversation.UnreadRemindType.REMIND_ONLY) {
            int dot = (int) (8 * view.getResources().getDisplayMetrics().density);
            params.width = dot;
            params.height = dot;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setLayoutParams(params);
    }
}
