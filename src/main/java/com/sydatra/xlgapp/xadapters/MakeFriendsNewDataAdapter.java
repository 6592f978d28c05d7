/*
 * Turns each MakeFriendsDataBean into a row of item_friends_new_layout: avatar, nickname,
 * "province·city", an auth tag, a time-or-distance label, a group-count label and a VIP badge. The
 * host sets the display mode with setType and registers listeners before rows are bound, because
 * bindData reads the mode on every bind. Tapping the row's info area opens OthersInforActivity for
 * that user. Tapping the group-count label sends a signed request for that user's groups and shows
 * them in a dialog when the reply has status 200.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MakeFriendsDataBean;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.List;

public class MakeFriendsNewDataAdapter extends BaseRecyclerAdapter<MakeFriendsDataBean> {

    /**
     * Only the exact value 1 selects online time; the default 4 and every other value select
     * distance. A change applies only to rows bound after it.
     */
    private int type = 4;//1 显示在线时间，其他显示距离

    public MakeFriendsNewDataAdapter(List<MakeFriendsDataBean> dataList) {
        super(dataList);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    private GetWXClickListner wxClickListner;

    public interface HelloClickListner {
        void onClick(int pos);
    }

    public interface GetWXClickListner {
        void onClick(int pos);
    }

    private HelloClickListner helloClickListner;

    @Override
    protected int getLayoutId() {
        return R.layout.item_friends_new_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, MakeFriendsDataBean mData) {
        setItemImage(holder.getView(R.id.iv_header), mData.getUserheads());
        setItemText(holder.getView(R.id.tv_username), mData.getNick());
        setItemText(holder.getView(R.id.tv_address), mData.getProvince() + "·" + mData.getCity());

        // Values other than 0, 1 and 2 skip the switch, so the tag keeps whatever visibility, text
        // and background the recycled holder had before.
        switch (mData.getAuthState2()) {
            case 0:
                setItemViewVisible(holder.getView(R.id.tv_user_tag), View.GONE);
                break;
            case 1:
                setItemViewVisible(holder.getView(R.id.tv_user_tag), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_user_tag), "优质");
                holder.getView(R.id.tv_user_tag).setBackgroundResource(R.drawable.shape_orange_bg);
                break;
            case 2:
                setItemViewVisible(holder.getView(R.id.tv_user_tag), View.VISIBLE);
                holder.getView(R.id.tv_user_tag).setBackgroundResource(R.drawable.shape_violet_bg);
                setItemText(holder.getView(R.id.tv_user_tag), "真实");
                break;
        }

        if (type == 1) {
            // The online time arrives as a string of milliseconds and is cut to whole seconds by
            // integer division before formatting. For example, "90500" becomes 90. A null or
            // non-numeric string throws NumberFormatException here.
            String time = TimeUtil.getTimeRangeOnline("" + Long.parseLong(mData.getOnlineTime()) 
                    / 1000);
            // Only the exact formatted result "·在线" is drawn green and anything else grey. The
            // colour is set on every bind so a reused view never keeps a previous row's colour.
            if (time.equals("·在线")) {
                ((TextView) holder.getView(R.id.tv_friend_time))
                        .setTextColor(Color.parseColor("#00CC00"));
            } else {
                ((TextView) holder.getView(R.id.tv_friend_time))
                        .setTextColor(Color.parseColor("#999999"));
            }
            setItemText(holder.getView(R.id.tv_friend_time), time);
        } else {
            // The distance branch always resets the label to grey, because the holder may last
            // have shown a green online row.
            String distanceResult = Utils.setDistance(mData.getDistance());
            setItemText(holder.getView(R.id.tv_friend_time), distanceResult);
            ((TextView) holder.getView(R.id.tv_friend_time))
                    .setTextColor(Color.parseColor("#999999"));
        }
        // A count of zero or less hides the label, which also removes the tap target for the group
        // dialog.
        if (mData.getGroupNum() > 0) {
            setItemViewVisible(holder.getView(R.id.tv_friend_group_num), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_friend_group_num), "TA在" + mData.getGroupNum() + 
                    "个群");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_friend_group_num), View.GONE);

        }
        // Default falls through to the hidden case, so any unlisted state, like 1 and 7, shows no
        // badge.
        switch (mData.getVipState()) {
            default:
            case 1:
            case 7:
                setItemViewVisible(holder.getView(R.id.tv_vip_value), View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // States 2 to 6 show "VIP" plus the level only when sex is 1. For example, state 3
                // with sex 1 and level 2 shows "VIP2", while the same state with another sex hides
                // the badge.
                if (mData.getSex() == 1) {
                    setItemViewVisible(holder.getView(R.id.tv_vip_value), View.VISIBLE);
                    setItemText(holder.getView(R.id.tv_vip_value), "VIP" + mData.getVipLv());
                    holder.getView(R.id.tv_vip_value).setBackgroundResource(R.mipmap.huiyuandise);
                } else {
                    setItemViewVisible(holder.getView(R.id.tv_vip_value), View.GONE);
                }
                break;
            // State 8 shows the SVIP badge regardless of sex.
            case 8:
                setItemViewVisible(holder.getView(R.id.tv_vip_value), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_vip_value), "SVIP" + mData.getVipLv());
                holder.getView(R.id.tv_vip_value)
                        .setBackgroundResource(R.mipmap.chaojihuiyuandise);
                break;
        }
        holder.getView(R.id.v_onclick_info).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clicked user's id is passed under the key "targeId", which the opened screen
                // must read with the same spelling.
                mContext.startActivity(new Intent(mContext, OthersInforActivity.class)
                        .putExtra("targeId", mData.getUserId()));
            }
        });

        /**
         * 在哪个群
         */
        holder.getView(R.id.tv_friend_group_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BaseActivity or the cast throws. This passes getAuthState,
                // not the getAuthState2 used for the tag, as the dialog's type.
                getUserGroupList(((BaseActivity) mContext), mData.getUserId(), 
                        mData.getAuthState());
            }
        });
    }

    /**
     * 他所在的群
     *
     * @param activity
     * @param otherId
     */
    private void getUserGroupList(final BaseActivity activity, String otherId, final int type) {
        // The request names the other user and carries the current user's id, an MD5 sign of that
        // id, and the token. A logged-in user's info must therefore be available when the label is
        // tapped.
        BaseModel model = new BaseModel();
        model.setOtherId(otherId);
        model.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        model.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.getUserGroupList(model, new ApiCallBack<BaseEntity1<UserGroupListBean>>() {
            @Override
            public void onSuccess(BaseEntity1<UserGroupListBean> model) {
                super.onSuccess(model);
                // A null reply or any status other than 200 shows nothing.
                if (model != null && model.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOtherGroup(activity, type, model.getData());
                }
            }

            // Network failures are swallowed, so the user sees no dialog and no message.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Only delegates to the base adapter; no extra behaviour is added.
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);

    }

    /**
     * Returns the base adapter's id unchanged.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
