/*
 * Binds the user's video list into rows that show a thumbnail taken from each video, a
 * review-state label and, outside type 1, a selection checkbox. Tapping a thumbnail opens
 * PlayVideoActivity for that video. Checking a box marks that item and clears the item checked
 * before it. oldIndex is the shared record of the last checked position. Every check change then
 * rebinds all rows through notifyDataSetChanged, so each checkbox redraws from its item's
 * isChecked flag. setType switches between the two modes and also rebinds all rows.
 */
package com.sydatra.xlgapp.xadapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @describe 视频管理的适配器
 */
public class VideoManageAdapter extends BaseRecyclerAdapter<MineInfoBean.UserVideosBean> {
    /**
     * activity is the context for thumbnail extraction; recyclerView is only asked whether it is
     * in the middle of a layout pass before the adapter is notified.
     */
    private BaseActivity activity;
    private RecyclerView recyclerView;
    /**
     * 1 hides every checkbox; any other value shows them.
     */
    private int type = 1;
    /**
     * Position of the row checked most recently, -1 until the first check; unchecking a row does
     * not reset it.
     */
    private int oldIndex = -1;

    public VideoManageAdapter(List<MineInfoBean.UserVideosBean> list, BaseActivity activity, RecyclerView recyclerView) {
        super(list);
        this.activity = activity;
        this.recyclerView = recyclerView;
    }


    /**
     * 视频是播放还是选择
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
        // Rebinds every row so bindData applies the checkbox visibility of the new mode.
        notifyDataSetChanged();
    }

    public interface OtherClickListner {
        void onClick(int index);
    }

    //点击监听
    private OtherClickListner otherClickListner;

    public void setOtherClickListner(OtherClickListner otherClickListner) {
        this.otherClickListner = otherClickListner;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_manage;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final MineInfoBean.UserVideosBean mData) {
        MyRoundImageView civ = (MyRoundImageView) holder.getView(R.id.civ_image);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);
        // The thumbnail is taken from the video itself and set on the image view when the
        // observable emits. A reused view first drops the load it started for its earlier row.
        Object previousLoad = civ.getTag(R.id.civ_image);
        if (previousLoad instanceof Disposable) {
            ((Disposable) previousLoad).dispose();
        }
        // Cleared so a recycled view does not keep showing the earlier row's picture until the new
        // bitmap arrives.
        civ.setImageDrawable(null);
        Disposable thumbLoad = Utils.getVideThumb(activity, mData.getVideo(), 1).doOnNext(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                civ.setImageBitmap(bitmap);
            }
        }).subscribe();
        // Kept on the view itself so the next bind of this view can find and dispose it.
        civ.setTag(R.id.civ_image, thumbLoad);
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity.jump((BaseActivity) mContext, mData.getVideo());
            }
        });

        if (type == 1) {
            setItemViewVisible(holder.getView(R.id.cb_select), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.cb_select), View.VISIBLE);
        }
        // Detached first, because setChecked below would otherwise fire the listener left from
        // this view's earlier bind, which holds that row's position and item.
        checkBox.setOnCheckedChangeListener(null);
        if (mData.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // 0 shows tv_Inauditing, 2 shows tv_Inaudit_no and 1 hides both; any other value leaves
        // both as the view's previous bind set them.
        switch (mData.getVideoState()) {
            case 0:
                setItemViewVisible(holder.getView(R.id.tv_Inaudit_no), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_Inauditing), View.VISIBLE);
                break;
            case 1:
                setItemViewVisible(holder.getView(R.id.tv_Inaudit_no), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_Inauditing), View.GONE);
                break;
            case 2:
                setItemViewVisible(holder.getView(R.id.tv_Inaudit_no), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_Inauditing), View.GONE);
                break;
            default:
                break;
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                ViewsUtils.showLog("onclick==>" + mData.isChecked());
                // RecyclerView rejects notifyDataSetChanged while it computes a layout, so in that
                // case the same update is posted to run after the pass.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                // Example: row 2 is checked, then row 5. Item 2 is set unchecked,
                                // oldIndex becomes 5 and the full rebind draws row 2 with an empty
                                // box.
                                if (oldIndex != -1 && oldIndex != position) {
                                    mDatas.get(oldIndex).setChecked(false);
                                }
                                oldIndex = position;
                                mData.setChecked(true);
                                notifyDataSetChanged();
                            } else {
                                // oldIndex keeps pointing here, so a later check elsewhere clears
                                // this item's flag again, which is already false.
                                mData.setChecked(false);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    if (isChecked) {
                        if (oldIndex != -1 && oldIndex != position) {
                            if (mDatas.get(oldIndex) != null) {
                                mDatas.get(oldIndex).setChecked(false);
                            }
                        }
                        oldIndex = position;
                        mData.setChecked(true);
                        notifyDataSetChanged();
                    } else {
                        mData.setChecked(false);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }


    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }


}
