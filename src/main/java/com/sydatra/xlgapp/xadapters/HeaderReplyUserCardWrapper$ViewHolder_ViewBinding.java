/*
 * Binds each widget field of the reply-row ViewHolder to its view inside a row, and releases those
 * references on unbind. The constructor looks up every id under the given source view and casts it
 * to the field's type. unbind clears the fields once and refuses a second call.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class HeaderReplyUserCardWrapper$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, and that null is also the sign that the
     * bindings were already cleared.
     */
    private HeaderReplyUserCardWrapper.ViewHolder target;


    public HeaderReplyUserCardWrapper$ViewHolder_ViewBinding(HeaderReplyUserCardWrapper.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is missing under source or its
        // view has another type. So the row layout must contain every id looked up here.
        target.civHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'civHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
        target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvAddTime'", TextView.class);
        target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        target.ivDiancaiIcon = Utils.findRequiredViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
        target.ivDianzanIcon = Utils.findRequiredViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
        target.tvDiancaiNum = Utils.findRequiredViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
        target.tvDianzanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderReplyUserCardWrapper.ViewHolder target = this.target;
        // A second unbind throws instead of clearing again, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHeader = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvAgeBoy = null;
        target.tvAddTime = null;
        target.tvHuifu = null;
        target.tvContent = null;
        target.ivDiancaiIcon = null;
        target.ivDianzanIcon = null;
        target.tvDiancaiNum = null;
        target.tvDianzanNum = null;
    }
}
