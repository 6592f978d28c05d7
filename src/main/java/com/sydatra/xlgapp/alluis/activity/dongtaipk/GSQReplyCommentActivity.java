/*
 * Reuses the whole reply screen of XJGReplyCommentActivity for a story comment by overriding only
 * the hooks the parent calls. Those hooks are the adapter built in initViews, how the loaded list
 * is shown, the kind string that goes into the RxBus tags, and the three requests for loading
 * replies, posting one and lauding.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.xadapters.HeaderGSQinfoWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.List;

/**
 * 故事一条评论的回复页（页面同 XJGReplyCommentActivity，用故事的适配器和接口）。
 * 回复成功发 "reply_success_gsq|评论id"，删掉一条回复发 "delete_reply_gsq|评论id"，故事详情据此改回复数。
 */
public class GSQReplyCommentActivity extends XJGReplyCommentActivity {

    /**
     * Starts this screen with the comment under the extra "pinglundata", the key the parent's
     * onViewCreated reads back.
     */
    public static void jump(BaseActivity context, PingLunBean bean) {
        context.startActivity(new Intent(context, GSQReplyCommentActivity.class).putExtra("pinglundata", bean));
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(View header) {
        HeaderGSQinfoWrapper wrapper = new HeaderGSQinfoWrapper(this);
        wrapper.addHeaderView(header);
        // The three callbacks map to the parent's handlers: a deletion reloads page one and posts
        // the delete tag, 2 is a stamp and 1 is a laud.
        wrapper.setBuyClickListener(pos -> onReplyDeleted());
        wrapper.setDiancaiListener(pos -> dianzanorcai(pos, 2));
        wrapper.setDianzhanListener(pos -> dianzanorcai(pos, 1));
        return wrapper;
    }

    /**
     * The cast holds because the adapter field is filled from the createAdapter above.
     */
    @Override
    protected void showReplies(List<PingLunBean> list) {
        ((HeaderGSQinfoWrapper) adapter).setDatas(list);
    }

    @Override
    protected String kind() {
        return "gsq";
    }

    @Override
    protected void loadReplies(BaseModel model, ApiCallBack callBack) {
        ApiRequstNew.getReplyPinglungsq(model, callBack);
    }

    @Override
    protected void sendReply(BaseModel model, ApiCallBack callBack) {
        // The story id is put on the request here, in place of the bistro id that the parent takes
        // from trendsId.
        model.setStoryId(pingLunBean.getStoryId());
        ApiRequstNew.addGSQPinglun(model, callBack);
    }

    @Override
    protected void laud(BaseModel model, boolean cancel, ApiCallBack callBack) {
        if (cancel) {
            ApiRequstNew.canceldianzan_gsq(model, callBack);
        } else {
            ApiRequstNew.dianzan_gsq(model, callBack);
        }
    }
}
