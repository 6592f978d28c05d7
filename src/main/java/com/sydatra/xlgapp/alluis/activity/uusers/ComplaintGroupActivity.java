/*
 * Reports a group, reusing ComplaintActivity's page and submit flow and changing only the title
 * text and the endpoint used by send(). Jump passes only the group id, so targetName stays null
 * and the header shows the id instead.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Context;
import android.content.Intent;

import com.sydatra.xlgapp.emodels.AddComplaintModel;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;

/**
 * 举报一个群（页面同 ComplaintActivity，提交到群的举报接口）。
 */
public class ComplaintGroupActivity extends ComplaintActivity {

    public static void Jump(Context context, String groupId) {
        context.startActivity(new Intent(context, ComplaintGroupActivity.class).putExtra("targetId", groupId));
    }

    @Override
    protected void initViews() {
        tvTab.setText("举报群");
        tvComplaintTarget.setText("举报群：" + (targetId == null ? "" : targetId));
    }

    @Override
    protected void send(AddComplaintModel model, ApiCallBack callBack) {
        // Receives the same model that ComplaintActivity.submit builds, with the group id as
        // targetId.
        ApiRequest.addComplaint_Group(model, callBack);
    }
}
