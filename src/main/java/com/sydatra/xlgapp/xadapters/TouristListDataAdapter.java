/*
 * Fills item_home_data_recyclerview rows with avatar, nick, an age badge chosen by sex,
 * description, province and, depending on type, a distance or online-time field. The hello, wechat
 * and collection buttons all open the register/login dialog instead of acting. The avatar opens a
 * large-image screen, and the play icon, shown only when a video exists, opens the video player.
 * Click handlers cast mContext, so it must be a BaseActivity.
 */
package com.sydatra.xlgapp.xadapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BigImagesActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.emodels.bean.TouristDataBean;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.List;

public class TouristListDataAdapter extends BaseRecyclerAdapter<TouristDataBean> {
    /**
     * The default of 3 hides distance and shows the online-time text unless setType changes it
     * before binding.
     */
    private int type = 3;

    public TouristListDataAdapter(List<TouristDataBean> mDatas) {
        super(mDatas);

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final TouristDataBean data) {
        setItemImageCircle(holder.getView(R.id.iv_head), data.getUserheads());
        // Passes the avatar URL and the avatar view to BigImagesActivity.jump; the cast requires
        // mContext to be an Activity.
        holder.getView(R.id.iv_head).setOnClickListener(v -> BigImagesActivity.jump((Activity) mContext, data.getUserheads(), holder.getView(R.id.iv_head)));
        setItemText(holder.getView(R.id.tv_name), data.getNick());
        // The scale animation is applied to the hello icon again on every bind.
        ViewsUtils.setScaleAnimator(holder.getView(R.id.iv_hello));
        // Sex 1 uses the tv_age_boy badge; any other value, including 0, uses tv_age. The other
        // badge is hidden so a recycled row never shows both.
        if (data.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), data.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), data.getAge() + "");
        }

        // A null or empty video hides the play icon, so its click handler below can only be
        // reached when a video path exists.
        if (TextUtils.isEmpty(data.getVideo())) {
            setItemViewVisible(holder.getView(R.id.iv_home_play), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_home_play), View.VISIBLE);
        }
        setItemText(holder.getView(R.id.tv_descript), data.getPersonalized());
        setItemText(holder.getView(R.id.tv_adress), data.getProvince());
        // Type 1 hides both fields, 2 shows only tv_distance and 3 shows only the online-time
        // text. Any other value matches no case, so both views keep whatever visibility the
        // recycled row had from its previous binding.
        switch (type) {
            case 1:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.GONE);
                break;
            case 2:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.GONE);
                break;
            case 3:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_online_time), data.getOnlineDesc());
                break;

        }

        // None of these three buttons performs its action here; each shows the same register/login
        // dialog, which needs mContext to be a BaseActivity.
        holder.getView(R.id.iv_hello).setOnClickListener(view -> DialogUtils.getInstance().showDialogRegisterLogin((BaseActivity) mContext)
        );
        holder.getView(R.id.iv_wechar).setOnClickListener(view -> DialogUtils.getInstance().showDialogRegisterLogin((BaseActivity) mContext)
        );

        holder.getView(R.id.cb_collecttion).setOnClickListener(view -> DialogUtils.getInstance().showDialogRegisterLogin((BaseActivity) mContext)
        );

        // The play icon starts PlayVideoActivity with the item's video path; it is only visible
        // when that path is non-empty.
        holder.getView(R.id.iv_home_play).setOnClickListener(view -> PlayVideoActivity.jump((Activity) mContext, data.getVideo()));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_home_data_recyclerview;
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
