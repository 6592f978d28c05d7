/*
 * Binds group entries into list rows and pushes each group's name and avatar into the RongIM group
 * cache. Row tags depend on the group's class and size, its join flags, the current user's sex,
 * and the user's role in the group. When type is 2, rows also show a visibility marker, and a long
 * press opens a dialog that toggles isInvisible locally. Tapping a row asks the server through
 * checkJoin whether the user may enter. The reply status then opens the group chat, a renewal
 * dialog or the group info screen, or shows a message.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupListAdapter extends BaseRecyclerAdapter<GroupBean> {

    private HelloClickListner helloClickListner;
    private GetWXClickListner wxClickListner;
    /**
     * Read on each bind. Only the value 2 enables the visibility marker and the long press.
     */
    private int type = 1;

    public GroupListAdapter(List<GroupBean> list) {
        super(list);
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

    @Override
    protected void bindData(BaseViewHolder holder, int position2, final GroupBean groupBean) {
        setItemImage(holder.getView(R.id.iv_gruop_header), groupBean.getGroupHeads());
        // Refreshed on every bind so RongIM screens show the group's current name and avatar. The
        // avatar string is parsed with Uri.parse.
        RongIM.getInstance().refreshGroupInfoCache(new Group(groupBean.getId(), groupBean.getMinGroupName(), Uri.parse(groupBean.getGroupHeads())));
        setItemText(holder.getView(R.id.tv_group_name), groupBean.getMinGroupName());
        setItemText(holder.getView(R.id.tv_group_desc), groupBean.getContent());
        setItemText(holder.getView(R.id.tv_group_type), groupBean.getGroupClass());

        // Only an exact match with the literal gets the violet background. Every other class,
        // including different spelling or spacing, gets pink.
        if (groupBean.getGroupClass().equals("兴趣")) {
            holder.getView(R.id.tv_group_type).setBackgroundResource(R.drawable.shape_violet5_bg);
        } else {
            holder.getView(R.id.tv_group_type).setBackgroundResource(R.drawable.shape_pink5_bg);
        }
        // Only a count of exactly 2000 shows tv_chaojiqun.
        if (groupBean.getCountNum() == 2000) {
            setItemViewVisible(holder.getView(R.id.tv_chaojiqun), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_chaojiqun), View.GONE);
        }
        // The current user's sex picks the flag. For 1, getDiaJoin is used, otherwise
        // getPhotoJoin. In both cases a value of 2 shows iv_issuo_tag.
        if (UserUtil.getInstance().getSex() == 1) {
            if (groupBean.getDiaJoin() == 2) {
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.GONE);
            }
        } else {
            if (groupBean.getPhotoJoin() == 2) {
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.GONE);
            }
        }

        // isJoin 2 shows the status label. Role 3 gets one text and an orange tint, and any other
        // role gets the other text and a green tint. Both colours use #AARRGGBB with alpha 0x80,
        // about half opaque.
        if (groupBean.getIsJoin() == 2) {
            holder.getView(R.id.tv_group_stata).setVisibility(View.VISIBLE);
            if (groupBean.getRole() == 3) {
                setItemText(holder.getView(R.id.tv_group_stata), "我的群");
                holder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#80F9994E"));
            } else {
                setItemText(holder.getView(R.id.tv_group_stata), "已加入");
                holder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#8055B7A8"));
            }
        } else {
            holder.getView(R.id.tv_group_stata).setVisibility(View.GONE);
        }
        setItemText(holder.getView(R.id.tv_group_num), groupBean.getUserNum() + "人");
        setItemText(holder.getView(R.id.tv_group_time), "创建时间：" + TimeUtil.stampToYyyyMMdd2(groupBean.getCreateTime()));
        if (type == 2) {
            if (groupBean.getIsInvisible() == 0) {
                setItemViewVisible(holder.getView(R.id.iv_iswaixian), View.VISIBLE);
            } else {
                setItemViewVisible(holder.getView(R.id.iv_iswaixian), View.GONE);
            }
            // The long-press listener is attached only while type is 2.
            holder.getView(R.id.ll_itme_grop_layout).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtils.getInstance().showDialogIsVisble(((BaseActivity) mContext), groupBean.getId(), new DialogUtils.isWaixian() {
                        @Override
                        public void isShow() {
                            // The flag flips between 0 and 1 only after the dialog reports back.
                            // notifyDataSetChanged then rebinds so iv_iswaixian follows it.
                            if (groupBean.getIsInvisible() == 0) {
                                groupBean.setIsInvisible(1);
                            } else {
                                groupBean.setIsInvisible(0);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // Returning true consumes the long press, so the row's click does not also
                    // fire.
                    return true;
                }
            });
        }

        // The first tap passes and others within 800 ms are dropped, which keeps one tap to one
        // checkJoin request.
        RxView.clicks(holder.getView(R.id.ll_itme_grop_layout)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                checkJoin(groupBean.getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 baseEntity) {
                        super.onSuccess(baseEntity);
                        // Stops here if the context was cleared before the reply arrived.
                        if (mContext == null) {
                            return;
                        }
                        // The status picks the route: 200 opens the group chat, 402 asks the user
                        // to log in again, and 405 offers a dialog that leads to VipNewActivity.
                        // 406 opens the group info screen, and anything else shows the server
                        // message.
                        if (baseEntity.getStatus() == 200) {
                            GroupChartActivity.jump(mContext, groupBean.getId(), groupBean.getMinGroupName());
                        } else if (baseEntity.getStatus() == 402) {
                            Utils.showToast("个人信息已过期，请重新登录");
                        } else if (baseEntity.getStatus() == 405) {
                            DialogUtils.getInstance().showDialogTwoButton(((BaseActivity) mContext), baseEntity.getMsg(), "取消", "去续费", new DialogUtils.OnclickListener() {
                                @Override
                                public void onClick() {
                                    mContext.startActivity(new Intent(mContext, VipNewActivity.class));
                                }
                            });

                        } else if (baseEntity.getStatus() == 406) {
                            GroupInfoActivity.jump(mContext, groupBean.getId());
                        } else {
                            Utils.showToast("" + baseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });

            }
        });
    }

    /**
     * Fills a BaseModel with the current user id, the group id, the token and a sign, then sends
     * it through ApiRequest.getIsJoin. The sign here is the MD5 of the user id alone. The caller's
     * callback receives the reply.
     */
    private void checkJoin(String id, ApiCallBack back) {
        BaseModel model = new BaseModel();
        model.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        model.setGroupId(id);
        model.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());

        ApiRequest.getIsJoin(model, back);
    }

    @Override
    protected int getLayoutId() {
        // BaseRecyclerAdapter inflates this layout for each row.
        return R.layout.item_group_layout;
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position2) {
        return super.getItemId(position2);
    }

    public interface HelloClickListner {
        void onClick(int postion);
    }

    public interface GetWXClickListner {
        void onClick(int postion);
    }
}
