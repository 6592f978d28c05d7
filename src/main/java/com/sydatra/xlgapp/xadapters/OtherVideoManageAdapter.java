/*
 * Shows other users' videos as thumbnail tiles in item_video_manage rows. Each bind cancels the
 * thumbnail load still running for the reused row and starts a new one, keeping the Disposable in
 * the image view's tag so the next bind can cancel it. Selection and audit markers are hidden, and
 * item clicks go through the base adapter's listener.
 */
package com.sydatra.xlgapp.xadapters;

import android.graphics.Bitmap;
import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.VideoBean;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @describe 别人的视频相册：只显示视频封面，点条目播放（由 setOnItemClickListner 处理）
 */
public class OtherVideoManageAdapter extends BaseRecyclerAdapter<VideoBean> {
    /**
     * Passed to Utils.getVideThumb for each thumbnail load.
     */
    private BaseActivity activity;

    public OtherVideoManageAdapter(List<VideoBean> list, BaseActivity activity) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_manage;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, VideoBean mData) {
        MyRoundImageView civ = holder.getView(R.id.civ_image);
        // The tag keyed by R.id.civ_image holds this row's previous thumbnail subscription.
        // Disposing it stops an earlier video's bitmap from landing on a row that now shows
        // another video.
        Object previousLoad = civ.getTag(R.id.civ_image);
        if (previousLoad instanceof Disposable) {
            ((Disposable) previousLoad).dispose();
        }
        // Clearing first makes a recycled row show blank until its own thumbnail arrives, instead
        // of the old video's picture.
        civ.setImageDrawable(null);
        Disposable thumbLoad = Utils.getVideThumb(activity, mData.getVideo(), 1).doOnNext(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                civ.setImageBitmap(bitmap);
            }
        }).subscribe();
        // Stored so the next bind of this view can dispose the load.
        civ.setTag(R.id.civ_image, thumbLoad);
        // The selection checkbox and both audit labels are hidden in this list.
        setItemViewVisible(holder.getView(R.id.cb_select), View.GONE);
        setItemViewVisible(holder.getView(R.id.tv_Inaudit_no), View.GONE);
        setItemViewVisible(holder.getView(R.id.tv_Inauditing), View.GONE);
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        // Only delegates to the base adapter.
        super.setOnItemClickListner(onItemClickListner);
    }
}
