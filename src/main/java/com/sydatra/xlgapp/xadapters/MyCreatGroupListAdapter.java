/*
 * Binds each group the current user created into a row of item_group_layout, and decides what a
 * tap does from the type field. Row content comes straight from the MyCBean: header, name,
 * description, class, member count, creation date, a review-state badge and several flags. With
 * type 2, a tap on an approved group compares the user's diamonds with the price from PriceUtils.
 * If the user can pay, it hands the group back to the calling activity through setResult and
 * finishes it. With any other type, a tap calls checkJoin and routes on the server status. A long
 * press opens a dialog that flips the group's visibility flag in memory and redraws the list; the
 * casts in the dialog calls require mContext to be a BaseActivity.
 */
package com.sydatra.xlgapp.xadapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MyGroupListMangerBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 创建的群列表
 */
public class MyCreatGroupListAdapter extends BaseRecyclerAdapter<MyGroupListMangerBean.MyCBean> {
    /**
     * Read only inside the click handler at tap time; the default 1, like any value other than 2,
     * sends taps through checkJoin to open the group.
     */
    private int type=1;//2时点击条目选择群并把结果返回上一页

    public MyCreatGroupListAdapter(List<MyGroupListMangerBean.MyCBean> data) {
        super(data);
    }
    /**
     * The handler reads the field when a tap happens, so calling this after binding takes effect
     * without a rebind.
     */
    public void  setType(int type){
        this.type=type;
    }



    @Override
    protected void bindData(BaseViewHolder helder, int position, MyGroupListMangerBean.MyCBean groupBean) {
        setItemImage(helder.getView(R.id.iv_gruop_header),groupBean.getGroupHeads());
        setItemText(helder.getView(R.id.tv_group_name),groupBean.getMinGroupName());
        setItemText(helder.getView(R.id.tv_group_desc),groupBean.getContent());
        setItemText(helder.getView(R.id.tv_group_type),groupBean.getGroupClass());
        setItemText(helder.getView(R.id.tv_group_num),groupBean.getUserNum()+"人");
        setItemText(helder.getView(R.id.tv_group_time),"创建时间："+ TimeUtil.stampToYyyyMMdd2(groupBean.getCreateTime()));
        // The tag icon depends on the signed-in user's sex: for sex 1 it follows getDiaJoin, for
        // any other value it follows getPhotoJoin. In both cases only a value of 2 shows it, and
        // both branches set visibility explicitly because rows are recycled.
        if (UserUtil.getInstance().getSex()==1){
            if (groupBean.getDiaJoin()==2){
                helder.getView(R.id.iv_issuo_tag).setVisibility(View.VISIBLE);
            }else {
                helder.getView(R.id.iv_issuo_tag).setVisibility(View.GONE);
            }

        }else{
            if (groupBean.getPhotoJoin()==2){
                helder.getView(R.id.iv_issuo_tag).setVisibility(View.VISIBLE);
            }else {
                helder.getView(R.id.iv_issuo_tag).setVisibility(View.GONE);

            }
        }
        //1-审核中 2-审核通过 3-审核不通过 4-群资料审核中 5-已解散
        switch (groupBean.getGroupState()){
            case 1:
                setItemViewVisible(helder.getView(R.id.tv_group_stata),View.VISIBLE);
                setItemText(helder.getView(R.id.tv_group_stata),"审核中");
                helder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#808F6BE0"));
                break;
            case 2:
                setItemViewVisible(helder.getView(R.id.tv_group_stata),View.GONE);
                break;
            case 3:
                setItemViewVisible(helder.getView(R.id.tv_group_stata),View.VISIBLE);
                setItemText(helder.getView(R.id.tv_group_stata),"审核未通过");
                helder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#80E22B60"));
                break;
            case 4:
                setItemViewVisible(helder.getView(R.id.tv_group_stata),View.VISIBLE);
                setItemText(helder.getView(R.id.tv_group_stata),"资料审核中");
                helder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#808F6BE0"));
                break;
            case 5:
                setItemViewVisible(helder.getView(R.id.tv_group_stata),View.VISIBLE);
                setItemText(helder.getView(R.id.tv_group_stata),"已解散");
                helder.getView(R.id.tv_group_stata).setBackgroundColor(Color.parseColor("#80E22B60"));
                break;
        }
        // The iv_iswaixian icon shows only when isInvisible is 0; the long-press callback below
        // flips this same field, so the icon toggles on the next redraw.
        if (groupBean.getIsInvisible()==0){
            setItemViewVisible(helder.getView(R.id.iv_iswaixian),View.VISIBLE);
        }else {
            setItemViewVisible(helder.getView(R.id.iv_iswaixian),View.GONE);
        }
        // Only a count of exactly 2000 shows the tv_chaojiqun label; any other value, larger or
        // smaller, hides it.
        if (groupBean.getCountNum()==2000){
            setItemViewVisible(helder.getView(R.id.tv_chaojiqun),View.VISIBLE);
        }else {
            setItemViewVisible(helder.getView(R.id.tv_chaojiqun),View.GONE);

        }

        // Returning true consumes the long press, so the click subscription below does not also
        // fire on release. When the dialog reports success through isShow, the bean's isInvisible
        // is flipped between 0 and 1 in memory and the whole list is redrawn rather than one row.
        helder.getView(R.id.ll_itme_grop_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.getInstance().showDialogIsVisble((BaseActivity)mContext, groupBean.getId(), new DialogUtils.isWaixian() {
                    @Override
                    public void isShow() {
                        if (groupBean.getIsInvisible()==0){
                            groupBean.setIsInvisible(1);
                        }else {
                            groupBean.setIsInvisible(0);
                        }
                        notifyDataSetChanged();
                    }
                });
                return true;
            }
        });
        // throttleFirst passes only the first tap in any 800 ms window, so a quick double tap
        // cannot start two price lookups or two join checks.
        RxView.clicks(helder.getView(R.id.ll_itme_grop_layout))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if (type==2){
                            // Only groups in state 2 may be shared to the hall; any other state
                            // just shows a toast.
                            if (groupBean.getGroupState()==2){
                                PriceUtils.getPriceData(UserUtil.getInstance().getMyUserInfo().getAppUser().getId(), new PriceUtils.getPriceListhener() {
                                    @Override
                                    public void getPrice(PriceBean bean) {
                                        // A strict less-than check. With a price of 50 and a
                                        // balance of 50 the user gets the pay dialog; with a
                                        // balance of 49 the user gets the buy prompt that opens
                                        // GiftListActivity.
                                        if ((UserUtil.getInstance().getMyUserInfo().getAppUser().getDiamondNum())<bean.getMinGroupDate()){
                                            ViewsUtils.showTwoButtonDialogNo(((BaseActivity)mContext), true, "温馨提示", "将群分享到大厅需要支付"+bean.getMinGroupDate()+"钻石,您当前的钻石不足以支付，是否去购买钻石","取消","去购买",null,new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mContext.startActivity(new Intent(mContext, GiftListActivity.class));
                                                }
                                            });
                                        }else{
                                            //要支付
                                            ViewsUtils.showTwoButtonDialogNo(((BaseActivity)mContext), true, "温馨提示", "将群分享到大厅需要支付"+bean.getMinGroupDate()+"钻石",
                                                    "取消","支付", null,new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The pay button deducts nothing in this code: it
                                                            // returns result code 106 with g_id, g_name and
                                                            // g_pic to the previous screen and closes this one,
                                                            // so the caller must read those keys.
                                                            Intent intent=new Intent();
                                                            intent.putExtra("g_id",groupBean.getId());
                                                            intent.putExtra("g_name",groupBean.getMinGroupName());
                                                            intent.putExtra("g_pic",groupBean.getGroupHeads());
                                                            ((Activity)mContext).setResult(106,intent);
                                                            ((Activity)mContext).finish();
                                                        }
                                                    });
                                        }

                                    }
                                });
                            }else {
                                Utils.showToast("只有通过审核的群才可以推荐到大厅哦");
                            }
                        }else{
                            // checkJoin asks the server whether this user may enter the group.
                            // Status 200 opens the group chat and 402 reports an expired login.
                            // 405 shows the server message with a renew button leading to
                            // VipNewActivity, and 406 opens GroupInfoActivity instead. Any other
                            // status toasts the server message.
                            checkJoin(groupBean.getId(), new ApiCallBack<BaseEntity1>() {
                                @Override
                                public void onSuccess(BaseEntity1 jsonBean) {
                                    super.onSuccess(jsonBean);
                                    if (jsonBean.getStatus()==200){
                                        GroupChartActivity.jump(mContext,groupBean.getId(),groupBean.getMinGroupName());
                                    }else if(jsonBean.getStatus()==402){
                                        Utils.showToast("个人信息已过期，请重新登录");
                                    }else if(jsonBean.getStatus()==405){
                                        DialogUtils.getInstance().showDialogTwoButton((BaseActivity)mContext, jsonBean.getMsg(), "取消", "去续费", new DialogUtils.OnclickListener() {
                                            @Override
                                            public void onClick() {
                                                mContext.startActivity(new Intent(mContext,VipNewActivity.class));
                                            }
                                        });
                                    }else if(jsonBean.getStatus()==406){
                                        GroupInfoActivity.jump(mContext,groupBean.getId());
                                    }else{
                                        Utils.showToast(""+jsonBean.getMsg());
                                    }

                                }

                                @Override
                                public void onFailure(Throwable throwable) {

                                }
                            });
                        }

                    }
                });
    }

    /**
     * Builds the request from the signed-in user's stored profile: user id, the group id, an MD5
     * of the user id as sign, and the session token. It then passes the caller's callback straight
     * to ApiRequest.getIsJoin. The user info must already be loaded, since every field is read
     * through getMyUserInfo().getAppUser().
     */
    private void checkJoin(String id, ApiCallBack<BaseEntity1> baseEntity1ApiCallBack) {
        BaseModel baseModel=new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setGroupId(id);
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.getIsJoin(baseModel,baseEntity1ApiCallBack);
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
    protected int getLayoutId() {
        return R.layout.item_group_layout;
    }

    public interface GetWXClickListner{
        public void onClick(int  position);
    }
    public interface HelloClickListner{
        public void onClick(int position);
    }

    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }


}
