/*
 * Lets the user pick a local video from rows showing thumbnail, name, size and duration. A
 * thumbnail tap checks duration first, then size. An accepted video's path goes back to the
 * calling activity as the "video_url" extra with result code 102, and the hosting activity
 * finishes. A rejected video shows a one-button dialog stating the limit.
 */
package com.sydatra.xlgapp.xadapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.MeadiaBean;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.List;

public class VideoLoacalDataAdapter extends BaseRecyclerAdapter<MeadiaBean> {

    public VideoLoacalDataAdapter(List<MeadiaBean> mDatas) {
        super(mDatas);

    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final MeadiaBean mData) {
        setItemImageLoacal(holder.getView(R.id.iv_video_thum), mData.getThumbPath());
        setItemText(holder.getView(R.id.tv_name), mData.getDisplayName());
        // getSize is cast to int before Utils.setVideoSize formats it; the size check below uses
        // the uncast value.
        setItemText(holder.getView(R.id.tv_size), "大小：" + Utils.setVideoSize((int) mData.getSize()));
        setItemText(holder.getView(R.id.tv_time), "时长：" + Utils.setVideoTime(mData.getDuration()));

        holder.getView(R.id.iv_video_thum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Durations from 5000 to 20000 inclusive pass, so 4999 and 20001 are rejected. The
                // rejection message words this range as 5-20 seconds.
                if (mData.getDuration() >= 5 * 1000 && mData.getDuration() <= 20 * 1000) {
                    // Sizes above 100 * 1024 = 102400, in getSize's units, are refused; exactly
                    // 102400 is accepted.
                    if(  mData.getSize()> 100*1024 ){//要求视频文件小于100M
                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) mContext, "视频大小不能超过100M", "知道了");
                    }else {
                        // setResult must come before finish so the extra reaches the caller. Both
                        // casts require mContext to be an Activity, and the dialogs require a
                        // BaseActivity.
                        Intent intent = new Intent();
                        intent.putExtra("video_url", mData.getPath());
                        ((Activity) mContext).setResult(102, intent);
                        ((Activity) mContext).finish();
                    }
                } else {
                    DialogUtils.getInstance().showDialogOneButton((BaseActivity) mContext, "视频长度只能在5-20s之内哦！", "知道了");
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_videolist_loacal;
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
