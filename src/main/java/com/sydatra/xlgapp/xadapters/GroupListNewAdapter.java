/*
 * Binds each GroupBean into a group-list row: it sets the header image, name, description,
 * category tag, membership badge, member count and creation date, and as a side effect pushes the
 * group's name and image into RongIM's group info cache. A tap asks the server through checkJoin
 * whether the current user may enter. The returned status then decides between the group chat, the
 * group info page, a renewal dialog or a toast. When setType(2) is in effect at bind time, rows
 * also show a visibility marker and accept a long press that toggles that flag.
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

public class GroupListNewAdapter extends BaseRecyclerAdapter<GroupBean> {
    /**
     * Defaults to 1; bindData only checks for 2, which adds the visibility marker and the
     * long-press handler, so any other value gives the plain row.
     */
    private int type=1;
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    public GroupListNewAdapter(List<GroupBean> list) {
        super(list);
    }

    /**
     * bindData reads this field on every bind, so a change only reaches rows that are bound again
     * afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_group_new_layout;
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public interface GetWXClickListner {
        void onClick(int positon);
    }

    public interface HelloClickListner {
        void onClick(int positon);
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, GroupBean item) {
        //头像
        setItemImage(holder.getView(R.id.iv_gruop_header),item.getGroupHeads());
        // Keeps RongIM's cached group name and avatar in step with the list data, so chat screens
        // opened from here show the same values as the row.
        RongIM.getInstance().refreshGroupInfoCache(new Group(item.getId(),
                item.getMinGroupName(), Uri.parse(item.getGroupHeads())));
        setItemText(holder.getView(R.id.tv_group_name),item.getMinGroupName());
        setItemText(holder.getView(R.id.tv_group_desc),item.getContent());
        setItemText(holder.getView(R.id.tv_group_type),item.getGroupClass());
        // Only the exact category string "兴趣" gets the violet background; every other category
        // value falls to the pink one.
        if (item.getGroupClass().equals("兴趣")){
            holder.getView(R.id.tv_group_type).setBackgroundResource(R.drawable.shape_violet20_bg_yiban);
        }else {
            holder.getView(R.id.tv_group_type).setBackgroundResource(R.drawable.shape_pink20_bg_yiban);
        }
        // The label appears only when countNum is exactly 2000; 1999 or 2001 both hide it.
        if (item.getCountNum()==2000){
            setItemViewVisible(holder.getView(R.id.tv_chaojiqun), View.VISIBLE);
        }else {
            setItemViewVisible(holder.getView(R.id.tv_chaojiqun), View.GONE);
        }

        //按当前用户性别决定看哪个入群条件
        if (UserUtil.getInstance().getSex()==1){
            if (item.getDiaJoin()==2){
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.GONE);
            }
        }else {
            if (item.getPhotoJoin()==2){
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.iv_issuo_tag).setVisibility(View.GONE);
            }
        }

        //是否已经入群
        if (item.getIsJoin()==2){
            // isJoin 2 shows the badge; role 3 gets "我的群" on a half-transparent orange, other
            // roles get "已加入" on teal (the leading 80 in each colour is the alpha byte, about 50%
            // opacity).
            holder.getView(R.id.tv_group_stata).setVisibility(View.VISIBLE);
            if (item.getRole()==3){
                setItemText(holder.getView(R.id.tv_group_stata),"我的群");
                holder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#80F9994E"));
            }else {
                setItemText(holder.getView(R.id.tv_group_stata),"已加入");
                holder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#8055B7A8"));
            }
        }else {
            holder.getView(R.id.tv_group_stata).setVisibility(View.GONE);
        }

        setItemText(holder.getView(R.id.tv_group_num),item.getUserNum()+"人");
        setItemText(holder.getView(R.id.tv_group_time),"创建于:"+ TimeUtil.stampToYyyyMMdd2(item.getCreateTime()));
        // Both the marker and the long press are set only in this branch, so a holder bound while
        // type is 2 keeps its long-press listener if the type later changes.
        if (type==2){
            //判断是否隐藏群
            if (item.getIsInvisible()==0){
                //展示
                setItemViewVisible(holder.getView(R.id.iv_iswaixian), View.VISIBLE);
            }else {
                setItemViewVisible(holder.getView(R.id.iv_iswaixian), View.GONE);
            }
           //长按选择是否显示群
            holder.getView(R.id.ll_itme_grop_layout).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The cast requires mContext to be a BaseActivity. The isShow callback flips
                    // isInvisible between 0 and 1 on the bound item, and notifyDataSetChanged
                    // rebinds the rows so the marker follows the new value.
                    DialogUtils.getInstance().showDialogIsVisble((BaseActivity) mContext, item.getId(), new DialogUtils.isWaixian() {
                        @Override
                        public void isShow() {
                            if (item.getIsInvisible()==0){
                                item.setIsInvisible(1);
                            }else {
                                item.setIsInvisible(0);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // Returning true marks the long press as consumed, so no tap follows it.
                    return true;
                }
            });
        }

        // throttleFirst passes the first tap and drops any further taps within 800 ms; taps at 0
        // ms and 500 ms send one request, and a tap at 900 ms sends a second.
        RxView.clicks(holder.getView(R.id.ll_itme_grop_layout)).throttleFirst(800,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                checkJoin(item.getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        // The reply is asynchronous, so the adapter may have lost its context by
                        // the time it arrives; without this check the jumps below would receive
                        // null.
                        if (mContext==null){
                            return;
                        }
                        // 200 opens the chat and 406 opens the group info page, while 402 and 405
                        // show their own messages; any other status shows the server's msg as a
                        // toast.
                        if (entity.getStatus()==200){
                            GroupChartActivity.jump(mContext,item.getId(),item.getMinGroupName());
                        }else if (entity.getStatus()==402){
                            //个人信息过期
                            Utils.showToast("个人信息已过期，请重新登录");
                        }else if (entity.getStatus()==405){
                            // The cast again requires a BaseActivity context; only the second
                            // button ("去续费") starts VipNewActivity.
                            DialogUtils.getInstance().showDialogTwoButton((BaseActivity) mContext, entity.getMsg(), "取消", "去续费", new DialogUtils.OnclickListener() {
                                @Override
                                public void onClick() {
                                    //跳轉到續費
                                    mContext.startActivity(new Intent(mContext, VipNewActivity.class));
                                }
                            });
                        }else if (entity.getStatus()==406){
                            GroupInfoActivity.jump(mContext,item.getId());
                        }else {
                            Utils.showToast(""+entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }
        });

    }

    /**
     * Requires a logged-in user, because the user info chain is dereferenced three times. The sign
     * is the MD5 of the user id alone, with no group id mixed in, and the callback receives the
     * server reply unchanged.
     */
    private void checkJoin(String id, ApiCallBack callBack) {
        BaseModel model=new BaseModel();
        model.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        model.setGroupId(id);
        model.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.getIsJoin(model,callBack);
    }


}
