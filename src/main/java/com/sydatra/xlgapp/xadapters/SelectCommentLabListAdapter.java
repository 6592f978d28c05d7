/*
 * Binds a list of comment records into item_comment_lab rows. Each row shows the record's content
 * and a selection mark that follows the record's own check flag. The adapter only reads that flag,
 * so whatever code changes it must refresh the list for the mark to update.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.CommentBean;

import java.util.List;

public class SelectCommentLabListAdapter extends BaseRecyclerAdapter<CommentBean.RecordsBean> {

    public SelectCommentLabListAdapter(List<CommentBean.RecordsBean> mDatas) {
        super(mDatas);

    }

    /**
     * Visibility is set in both branches because rows are recycled; setting only VISIBLE would let
     * a checked record's mark stay on a later unchecked record bound to the same view.
     */
    @Override
    protected void bindData(BaseViewHolder holder, final int position, final CommentBean.RecordsBean data) {

        setItemText(holder.getView(R.id.tv_content),data.getContent());

        if(data.isCheck()){
            setItemViewVisible(holder.getView(R.id.iv_select), View.VISIBLE);
        }else {
            setItemViewVisible(holder.getView(R.id.iv_select), View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_comment_lab;
    }

    /**
     * 定义item单击监听
     *
     *
     *
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
