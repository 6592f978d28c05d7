/*
 * Binds user profile cards on top of BaseRecyclerAdapter, whose holder, context field and item
 * helpers this class calls. bindData fills the avatar, name, age, video marker, description and
 * province. It then picks distance or online-time text according to the mode set with setType.
 * Taps on greeting, WeChat and video are passed by position to the registered listeners. The
 * follow checkbox instead calls UserUtil itself, writes the result back into the item and redraws
 * the list.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.HomePersonData;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.List;

public class HomeDataAdapter extends BaseRecyclerAdapter<HomePersonData> {
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;
    /**
     * Display mode for the extra line: 1 shows neither distance nor online time, 2 shows distance,
     * 3 shows online time; the default is 1.
     */
    private int type = 1;

    public HomeDataAdapter(List<HomePersonData> list) {
        super(list);
    }

    /**
     * Only rows bound after this call use the new mode; rows already drawn keep their text until
     * they are bound again.
     */
    public void setType(int t){
        this.type = t;
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final HomePersonData o) {
        setItemImageCircle(holder.getView(R.id.iv_head), o.getUserheads());
        setItemText(holder.getView(R.id.tv_name), o.getNick());
        ViewsUtils.setScaleAnimator(holder.getView(R.id.iv_hello));
        // Sex 1 uses tv_age_boy and every other value uses tv_age; the other view is hidden so a
        // recycled row never shows both.
        if (o.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), o.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), o.getAge() + "");
        }
        // TextUtils.isEmpty treats null as empty, so the play icon appears only for a non-empty
        // auth video string.
        if (TextUtils.isEmpty(o.getAuthVideo())) {
            setItemViewVisible(holder.getView(R.id.iv_home_play), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_home_play), View.VISIBLE);
        }
        setItemText(holder.getView(R.id.tv_descript), o.getPersonalized());
        setItemText(holder.getView(R.id.tv_adress), o.getProvince());

        // Type values other than 1 to 3 change neither the distance view nor the online-time view.
        switch (type) {
            case 1:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.GONE);
                break;
            case 2:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.GONE);
                // Distance arrives as a string and must parse as a decimal int, or
                // Integer.parseInt throws NumberFormatException.
                setItemText(holder.getView(R.id.tv_distance), Utils.setDistance(Integer.parseInt(o.getDistance())));
                break;
            case 3:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_online_time), o.getOnlineDesc());
                break;
        }
        // The checked state is set on every bind so a recycled checkbox shows this item's follow
        // state.
        if (o.isAttention()) {
            ((CheckBox)holder.getView(R.id.cb_collecttion)).setChecked(true);
        }else {
            ((CheckBox)holder.getView(R.id.cb_collecttion)).setChecked(false);
        }


        // The hello, WeChat and video listeners are called without a null check, so they must be
        // set before rows can be tapped.
        holder.getView(R.id.iv_hello).setOnClickListener(view -> {
            helloClickListner.onClick(position);
        });
        holder.getView(R.id.iv_wechar).setOnClickListener(view -> {
            wxClickListner.onClick(position);
        });
        // By the time this runs, the CheckBox has already toggled itself. The branch chooses
        // unfollow or follow from the model's isAttention, not from the box. mContext must be a
        // BaseActivity for the cast.
        holder.getView(R.id.cb_collecttion).setOnClickListener(view -> {
            if (o.isAttention()){
                // For unfollow, success and onfial both leave the item unfollowed, and only
                // success shows a toast; onError restores followed. notifyDataSetChanged then
                // binds the rows again so the box matches the model.
                UserUtil.cancel_follow((BaseActivity) mContext, o.getId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        Utils.showToast("已取消");
                        o.setAttention(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        o.setAttention(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        o.setAttention(false);
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Mirrors the unfollow case: success and onfial mark the item followed, and
                // onError reverts it to not followed.
                UserUtil.follow((BaseActivity) mContext, o.getId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        Utils.showToast("关注成功");
                        o.setAttention(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        o.setAttention(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        o.setAttention(true);
                        notifyDataSetChanged();
                    }
                });
            }
        });
        holder.getView(R.id.iv_home_play).setOnClickListener(view -> {
            playVideoClickListner.onClick(position);
        });
    }


    /**
     * These overrides only delegate to the base class.
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Layout resource for each profile card.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_home_data_recyclerview;
    }


    public interface GetWXClickListner {
        void onClick(int position);
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    public interface PlayVideoClickListner {
        void onClick(int position);
    }

    public interface FollowClickListner {
        void onClick(int position);
    }


}
