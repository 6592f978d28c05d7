/*
 * Keeps the signed-in user's profile in shared preferences and hands it to the app through a
 * lazily created singleton. Every read goes back to SharePrefenceUtils. The two setMyUserInfo
 * overloads merge a server response into the stored record and save it through setUserLoginInfo,
 * and the refrsh methods fetch fresh data from ApiRequest.getMyInfo before that merge. The static
 * follow, like and cancel helpers build signed BaseModel requests from the stored id and token,
 * then turn the response status into one of the three onSuccess callbacks. Many calls assume a
 * user is already stored and do not check for one.
 */
package com.sydatra.xlgapp.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.AppUserTime;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.bean.forgetUserBean;
import com.sydatra.xlgapp.emodels.rx.RefreshUserInfoMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.PlayAudioSuccessfulDialog;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

public class UserUtil {
    /**
     * Returned unchanged by getEquipmentId until setEquipmentId replaces it; the value lives only
     * in this in-memory singleton and is not persisted.
     */
    private String equipmentId = "000000000000";
    /**
     * Flag held only in memory on the singleton, so it starts as false again in a new process;
     * nothing in this class reads it apart from its getter.
     */
    private boolean isShowViewDatingDots = false;
    public static String SA_ZHPAGETYPE = "0";
    private boolean isShowViewPersonalAssistantDots = false;

    /**
     * Private, so the only instance is the one made by getInstance.
     */
    private UserUtil() {

    }

    /**
     * Reads the stored record up to three times, and returns -1 when nothing is stored or the
     * record has no appUser.
     */
    public int getSex() {
        if (getInstance().getMyUserInfo() != null && getInstance().getMyUserInfo().getAppUser() != null)
            return getInstance().getMyUserInfo().getAppUser().getSex();
        else
            return -1;

    }

    public boolean isShowViewDatingDots() {
        return isShowViewDatingDots;
    }

    public void setShowViewDatingDots(boolean showViewDatingDots) {
        isShowViewDatingDots = showViewDatingDots;
    }


    public boolean isShowViewPersonalAssistantDots() {
        return isShowViewPersonalAssistantDots;
    }

    public void setShowViewPersonalAssistantDots(boolean showViewPersonalAssistantDots) {
        isShowViewPersonalAssistantDots = showViewPersonalAssistantDots;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * volatile is needed by the double-checked locking below, so that another thread never sees a
     * reference to a UserUtil whose construction has not finished.
     */
    private volatile static UserUtil singleton;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from creating two instances.
     */
    public static UserUtil getInstance() {
        if (singleton == null) {
            synchronized (UserUtil.class) {
                if (singleton == null) {
                    singleton = new UserUtil();
                }
            }
        }

        return singleton;
    }


    /**
     * Goes to SharePrefenceUtils on every call and caches nothing here. getMyUserInfo below does
     * exactly the same, so the two can be used interchangeably.
     */
    public UserInfoBean getUserLoginInfo() {

        return SharePrefenceUtils.getUserInfo(MyApplication.getAppContext());
    }

    public UserInfoBean getMyUserInfo() {
        return SharePrefenceUtils.getUserInfo(MyApplication.getAppContext());
    }

    /**
     * True only when a record with an appUser is stored and its user state is 1, 2 or 4. Any other
     * state, such as 3, or no stored record gives false.
     */
    public boolean getUserState() {
        return getInstance().getMyUserInfo() != null && getInstance().getMyUserInfo().getAppUser() != null && (getInstance().getMyUserInfo().getAppUser().getUserState() == 1 || getInstance().getMyUserInfo().getAppUser().getUserState() == 2 || getInstance().getMyUserInfo().getAppUser().getUserState() == 4);
    }

    /*
     * 发送刷新用户信息
     */
    public void sendRefreshUserInfoMsg() {
        // Only posts a notification on RxBus and fetches nothing itself; the subscribers decide
        // what a refresh means.
        RxMsg rxMsg = new RxMsg();
        rxMsg.setT(new RefreshUserInfoMsg());

        RxBus.getInstance().post(rxMsg);
    }

    /**
     * Needs a stored user with an appUser, because the id and token come from it. The sign is the
     * MD5 of the id alone. The caller gets no completion signal: a 200 response is merged into
     * storage, while any other status or failure is only logged or passed to the base callback.
     */
    public void refrshUserinfo() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(getUserLoginInfo().getAppUser().getId()));
        baseModel.setToken(getUserLoginInfo().getAppUser().getToken());
        baseModel.setUserId(getUserLoginInfo().getAppUser().getId());

        ApiRequest.getMyInfo(baseModel, new ApiCallBack<BaseEntity1<MineInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseEntity1<MineInfoBean> response) {
                super.onSuccess(response);
                if (response.getStatus() == 200) {
                    setMyUserInfo(response.getData());
                }

            }
        });

    }


    /**
     * Used when the id and token are not yet stored, or differ from the stored ones. Each outcome
     * calls exactly one callback method. success fires on status 200 even when setMyUserInfo finds
     * no stored record and merges nothing.
     */
    public void refrshUserInfo(String userId, String token, isRefreshCallback callback) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userId));
        baseModel.setToken(token);
        baseModel.setUserId(userId);
        ApiRequest.getMyInfo(baseModel, new ApiCallBack<BaseEntity1<MineInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                callback.failure();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getMyInfoerror==>" + e.getMessage());
                callback.failure();
            }

            @Override
            public void onSuccess(BaseEntity1<MineInfoBean> response) {
                super.onSuccess(response);
                if (response.getStatus() == 200) {
                    setMyUserInfo(response.getData());
                    callback.success();
                } else {
                    callback.failure();
                }
            }
        });

    }

    /**
     * Merges only into a record that is already stored; if either side is null it returns without
     * saving. It assumes both records carry appUser and userDesc. The id, token, sex, registerPay,
     * balance and ryToken are left as they were stored.
     */
    public void setMyUserInfo(MineInfoBean mineInfoBean) {
        ViewsUtils.showLog("setMyUserInfo================");
        UserInfoBean user = getUserLoginInfo();

        if (user != null && mineInfoBean != null) {
            user.getAppUser().setVipState(mineInfoBean.getAppUser().getVipState());
            user.getAppUser().setNick(mineInfoBean.getAppUser().getNick());
            user.getAppUser().setAge(mineInfoBean.getAppUser().getAge());
            user.getUserDesc().setBodyHeight(mineInfoBean.getUserDesc().getBodyHeight());
            user.getUserDesc().setBodyWeight(mineInfoBean.getUserDesc().getBodyWeight());
            user.getUserDesc().setEducation(mineInfoBean.getUserDesc().getEducation());
            user.getAppUser().setProvince(mineInfoBean.getAppUser().getProvince());
            user.getAppUser().setConstellation(mineInfoBean.getAppUser().getConstellation());
            user.getAppUser().setUserheads(mineInfoBean.getAppUser().getUserheads());
            user.getAppUser().setPersonalized(mineInfoBean.getAppUser().getPersonalized());
            user.getAppUser().setCity(mineInfoBean.getAppUser().getCity());
            user.getAppUser().setScale(mineInfoBean.getAppUser().getScale());
            user.getAppUser().setVipLv(mineInfoBean.getAppUser().getVipLv());
            user.getUserDesc().setLabel(mineInfoBean.getUserDesc().getLabel());
            user.setActivityNum(mineInfoBean.getActivityNum());
            user.setUserLevel(mineInfoBean.getUserLevel());
            user.getAppUser().setUserState(mineInfoBean.getAppUser().getUserState());
            user.getAppUser().setDiamondNum(mineInfoBean.getAppUser().getDiamondNum());
            user.getUserDesc().setSalary(mineInfoBean.getUserDesc().getSalary());
            user.setUserQrCode(mineInfoBean.getUserQrCode());
            user.getAppUser().setWechatNum(mineInfoBean.getAppUser().getWechatNum());
            user.getAppUser().setWechatState(mineInfoBean.getAppUser().getWechatState());
            user.getUserDesc().setAuthVideo(mineInfoBean.getUserDesc().getAuthVideo());
            user.getUserDesc().setAuthVoice(mineInfoBean.getUserDesc().getAuthVoice());
            user.getUserDesc().setAuthRealPhoto(mineInfoBean.getUserDesc().getAuthRealPhoto());
            user.getAppUser().setBgImg(mineInfoBean.getAppUser().getBgImg());
            // The merged object is written back here. Edits made to the object returned by
            // getUserLoginInfo are not saved by any other path in this method.
            getInstance().setUserLoginInfo(user);
        }
    }

    /**
     * Merges a login response into storage. Unlike the MineInfoBean overload, this one copies id,
     * token, sex and user state. A null loginBean is logged and leaves storage unchanged.
     */
    public void setMyUserInfo(forgetUserBean loginBean) {
        ViewsUtils.showLog("setMyUserInfo================");
        UserInfoBean user = getUserLoginInfo();
        if (loginBean == null) {
            ViewsUtils.showLog("数据获取失败");
            return;
        }

        // With nothing stored, a fresh record with empty appUser and userDesc objects is built so
        // the setters below have targets. Otherwise the existing record is updated, and fields the
        // login response does not carry, such as vipLv or bgImg, keep their stored values.
        if (user == null) {
            user = new UserInfoBean();
            UserInfoBean.UserDescBean userDescBean = new UserInfoBean.UserDescBean();
            user.setAppUser(new UserInfoBean.AppUserBean());
            user.setUserDesc(userDescBean);
        }
        user.getAppUser().setVipState(loginBean.getAppUserVO().getVipState());
        user.getAppUser().setId(loginBean.getAppUserVO().getId());
        user.getAppUser().setNick(loginBean.getAppUserVO().getNick());
        user.getAppUser().setToken(loginBean.getAppUserVO().getToken());
        user.getAppUser().setSex(loginBean.getAppUserVO().getSex());
        user.getAppUser().setUserState(loginBean.getAppUserVO().getUserState());
        user.getAppUser().setRegisterPay(loginBean.getAppUserVO().getRegisterPay());
        user.getAppUser().setBalance(loginBean.getAppUserVO().getBalance());
        user.getAppUser().setAge(loginBean.getAppUserVO().getAge());
        user.getUserDesc().setBodyHeight(loginBean.getAppUserDesc().getBodyHeight());
        user.getUserDesc().setBodyWeight(loginBean.getAppUserDesc().getBodyWeight());
        user.getUserDesc().setEducation(loginBean.getAppUserDesc().getEducation());
        user.getAppUser().setProvince(loginBean.getAppUserVO().getProvince());
        user.getAppUser().setUserheads(loginBean.getAppUserVO().getUserheads());
        user.getAppUser().setCity(loginBean.getAppUserVO().getCity());
        user.getAppUser().setDiamondNum(loginBean.getAppUserVO().getDiamondNum());
        user.getUserDesc().setSalary(loginBean.getAppUserDesc().getSalary());
        user.getAppUser().setWechatNum(loginBean.getAppUserVO().getWechatNum());
        user.getAppUser().setWechatState(loginBean.getAppUserVO().getWechatState());
        user.getUserDesc().setAuthVideo(loginBean.getAppUserDesc().getAuthVideo());
        user.getUserDesc().setAuthVoice(loginBean.getAppUserDesc().getAuthVoice());
        user.getUserDesc().setRyToken(loginBean.getAppUserDesc().getRyToken());

        getInstance().setUserLoginInfo(user);
    }

    /**
     * Replaces the stored record as a whole, so pass a fully merged object rather than a partial
     * one.
     */
    public void setUserLoginInfo(UserInfoBean loginBean) {
        ViewsUtils.showLog("setUserLoginInfo================");
        SharePrefenceUtils.saveUserInfo(MyApplication.getAppContext(), loginBean);
    }

    /**
     * Needs a stored appUser with a non-empty id. Each getUserLoginInfo call in the condition
     * reads storage again.
     */
    public boolean isLogin() {
        return getUserLoginInfo() != null && getUserLoginInfo().getAppUser() != null
                && !TextUtils.isEmpty(getUserLoginInfo().getAppUser().getId())
                && !TextUtils.isEmpty(getUserLoginInfo().getAppUser().getSex() + "");
    }

    public boolean isVip() {

        UserInfoBean userInfoBean = getUserLoginInfo();
        if (userInfoBean != null) {
            try {
                // Any vipState above 1 counts as VIP: for example 1 gives false and 2 gives true.
                // An exception thrown while reading it is logged and also gives false.
                if (userInfoBean.getAppUser() != null && Integer.valueOf(userInfoBean.getAppUser().getVipState()) > 1) {
                    ViewsUtils.showLog("是会员：");
                    return true;
                }

            } catch (Exception e) {
                ViewsUtils.showLog("不是会员：");
            }

        }
        return false;

    }


    /**
     * States 2 to 8 map to named tiers. Any other value, including 0 and 1, and the no-stored-user
     * case all keep the default label set above.
     */
    public String getVipStr() {
        String vipStr = "普通用户";

        UserInfoBean user = getMyUserInfo();
        if (user == null || user.getAppUser() == null) {
            return vipStr;
        }
        // This table is repeated in getVipStrBuyVip and getVipStr(int); change all three together.
        switch (user.getAppUser().getVipState()) {
            case 2://2两天
                vipStr = "两天会员";
                break;
            case 3://. 月
                vipStr = "月会员";
                break;
            case 4://4 季
                vipStr = "季会员";
                break;
            case 5://5 半
                vipStr = "半年会员";
                break;
            case 6://6 年
                vipStr = "年会员";
                break;
            case 7://7 女
                vipStr = "女士会员";
                break;
            case 8://8 超
                vipStr = "超级会员";
                break;
        }
        return vipStr;
    }

    /**
     * Needs a stored user, since it reads vipState without a null check. The label uses the larger
     * of type and the stored state: type 3 with stored 6 gives the tier-6 label, and type 8 with
     * stored 6 gives the tier-8 label.
     */
    public String getVipStrBuyVip(int type) {
        String vipStr = "普通用户";
        UserInfoBean user = getMyUserInfo();
        if (type <= user.getAppUser().getVipState())
            type = user.getAppUser().getVipState();

        switch (type) {
            case 2://2两天
                vipStr = "两天会员";
                break;
            case 3://. 月
                vipStr = "月会员";
                break;
            case 4://4 季
                vipStr = "季会员";
                break;
            case 5://5 半
                vipStr = "半年会员";
                break;
            case 6://6 年
                vipStr = "年会员";
                break;
            case 7://7 女
                vipStr = "女士会员";
                break;
            case 8://8 超
                vipStr = "超级会员";
                break;
        }
        return vipStr;
    }

    /**
     * Maps a given state with no storage lookup; values outside 2 to 8 give the default label.
     */
    public String getVipStr(int type) {
        String vipStr = "普通用户";


        switch (type) {
            case 2://2两天
                vipStr = "两天会员";
                break;
            case 3://. 月
                vipStr = "月会员";
                break;
            case 4://4 季
                vipStr = "季会员";
                break;
            case 5://5 半
                vipStr = "半年会员";
                break;
            case 6://6 年
                vipStr = "年会员";
                break;
            case 7://7 女
                vipStr = "女士会员";
                break;
            case 8://8 超
                vipStr = "超级会员";
                break;
        }
        return vipStr;
    }

    /**
     * Prefixes the stored user id, so each account gets its own preference entry; id 42 gives
     * "42_DateScreenSpKey". A stored user is required.
     */
    public String getDateScreenSpKey() {
        return getUserLoginInfo().getAppUser().getId() + "_DateScreenSpKey";
    }


    /**
     * Same per-user scoping as getDateScreenSpKey, under a separate suffix.
     */
    public String getDatingScreenSpKey() {
        return getUserLoginInfo().getAppUser().getId() + "_DatingScreenSpKey";
    }

    /**
     * A level of 0 is shown as 1, so vipState 3 with vipLv 0 and authState 1 gives a visible
     * "vip1" badge. Values outside 1 to 8 leave the view exactly as it was.
     */
    public void setVipValue(int vipState, int vipLv, int authState, TextView tvVip) {
        if (vipLv == 0)
            vipLv = 1;
        switch (vipState) {
            case 1:
                tvVip.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText("vip" + vipLv);
                tvVip.setBackgroundResource(R.mipmap.huiyuandise);
                // For states 2 to 7, authState 2 replaces the vip text and background set just
                // above and clears the compound drawables. State 8 has no such override.
                if (authState == 2) {
                    tvVip.setText("真实");
                    tvVip.setBackgroundResource(R.drawable.shape_violet_bg);
                    tvVip.setCompoundDrawables(null, null, null, null);
                }
                break;
            case 8:
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText("svip" + vipLv);
                tvVip.setBackgroundResource(R.mipmap.chaojihuiyuandise);

                break;
        }

    }


    /**
     * Per-user key built the same way as getDateScreenSpKey.
     */
    public String getWithdrawInfoSpKey() {
        return getUserLoginInfo().getAppUser().getId() + "_WithdrawInfoSpKey";
    }

    /**
     * The sign is the MD5 of the own id followed by attentionId, so id "7" and attentionId "9"
     * sign "79". The own id goes into the id field, unlike getDianzanBaseModel, which uses userId.
     */
    private static BaseModel getfollowBaseModel(String attentionId) {
        UserInfoBean myInfoBean = UserUtil.getInstance().getMyUserInfo();
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(MD5Util.getMD5Code(myInfoBean.getAppUser().getId() + attentionId));
        baseModel.setToken(myInfoBean.getAppUser().getToken());
        baseModel.setAttentionId(attentionId);
        baseModel.setId(myInfoBean.getAppUser().getId());
        return baseModel;
    }


    /**
     * Signs with the MD5 of the stored id alone and leaves all handling of results to the caller's
     * callback. A stored user is required.
     */
    public void getUsertimes(ApiCallBack<BaseEntity1<AppUserTime>> apiCallBack) {
        BaseModel baseModel = new BaseModel();
        baseModel.setId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.getUserTimes(baseModel, apiCallBack);
    }

    /**
     * Reports exactly one callback per branch. Status 200 calls onSucess and 405 calls onfial. 403
     * calls onError and then opens the become-VIP dialog. Any other status, and both failure
     * paths, call onError. Every non-200 status also shows the server message as a toast.
     */
    public static void follow(BaseActivity activity, String attentionId, onSuccess onSuccess) {

        ApiRequest.follow(getfollowBaseModel(attentionId), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                onSuccess.onError();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("follow error==>" + e.getMessage());
                onSuccess.onError();
            }

            @Override
            public void onSuccess(BaseEntity1 response) {
                super.onSuccess(response);
                if (response != null && response.getStatus() == 200) {
                    onSuccess.onSucess();
                } else {
                    ViewsUtils.showLog("status==>" + response.getStatus());
                    Utils.showToast("" + response.getMsg());
                    if (response.getStatus() == 405) {
                        onSuccess.onfial();
                    } else if (403 == response.getStatus()) {
                        onSuccess.onError();
                        DialogUtils.getInstance().showBecomeVip(activity, R.mipmap.focus_on_the_popover_diagram, "您还不是会员", "只能关注20位哦，成为会员无限关注", new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                // The close button dismisses the dialog, and the confirm button
                                // opens VipNewActivity from the passed activity.
                                switch (view.getId()) {
                                    case R.id.iv_dialog_close:
                                        tDialog.dismiss();
                                        break;
                                    case R.id.btn_dialog_sure:
                                        activity.startNewActivity(VipNewActivity.class);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } else
                        onSuccess.onError();
                }
            }

        });
    }

    /**
     * The cancel request is sent only when the second dialog button is pressed, because the first
     * button has no listener. Transport failures are reported through onError, while errors reach
     * no callback. Status 403 is
     * reported through onfial with the "已取消" toast. Any other non-200 status only shows the server
     * message.
     */
    public static void cancel_follow(BaseActivity activity, String tid, onSuccess onSuccess) {
        // The request model is built inside the click listener, so it is signed with whatever user
        // is stored at the moment the button is pressed.
        ViewsUtils.showTwoButtonDialogNo(activity, true, "温馨提示", "您确认取消么", "再想想", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiRequest.cancel_follow(getfollowBaseModel(tid), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onFailure(Throwable e) {
                        onSuccess.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.showLog("cancelfollow error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity1 response) {
                        super.onSuccess(response);
                        // onSucess fires only for status 200; other codes go through the branch
                        // below.
                        if (response != null && response.getStatus() == 200) {
                            onSuccess.onSucess();
                        } else {
                            ViewsUtils.showLog("status==>" + response.getStatus());
                            if (response.getStatus() == 403) {
                                onSuccess.onfial();
                                Utils.showToast("已取消");
                            } else {
                                Utils.showToast("" + response.getMsg());
                            }
                        }
                    }

                });
            }
        });
    }

    /**
     * The sign is the MD5 of the own id, then action, then trendsId: id "7", action "1" and
     * trendsId "55" sign "7155". The id is sent as userId.
     */
    private static BaseModel getDianzanBaseModel(String trendsId, String action) {
        UserInfoBean myInfoBean = UserUtil.getInstance().getMyUserInfo();
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(MD5Util.getMD5Code(myInfoBean.getAppUser().getId() + action + trendsId));
        baseModel.setToken(myInfoBean.getAppUser().getToken());
        baseModel.setAction(action);
        baseModel.setTrendsId(trendsId);
        baseModel.setUserId(myInfoBean.getAppUser().getId());
        return baseModel;
    }

    /**
     * The two overloads differ only in whether uid reaches PlayAudioSuccessfulDialog.newInstance;
     * fromplay is the second argument to show.
     */
    public static void playVoice(FragmentManager fragmentManager, String playDuration, BaseActivity activity, String fromplay, String uid) {
        PlayAudioSuccessfulDialog playAudioSuccessfulDialog = PlayAudioSuccessfulDialog.newInstance(playDuration, activity, uid);
        playAudioSuccessfulDialog.show(fragmentManager, fromplay);
    }

    public static void playVoice(FragmentManager fragmentManager, String playDuration, BaseActivity activity, String fromplay) {
        PlayAudioSuccessfulDialog playAudioSuccessfulDialog = PlayAudioSuccessfulDialog.newInstance(playDuration, activity);
        playAudioSuccessfulDialog.show(fragmentManager, fromplay);
    }

    /**
     * Status 200 calls onSucess and 405 calls onfial. Any other status, and both failure paths,
     * call onError. Every non-200 status shows the server message.
     */
    public static void dianzan(BaseActivity activity, String trendsId, String action, onSuccess onSuccess) {

        ApiRequest.dianzan(getDianzanBaseModel(trendsId, action), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                onSuccess.onError();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("follow error==>" + e.getMessage());
                onSuccess.onError();
            }

            @Override
            public void onSuccess(BaseEntity1 response) {
                super.onSuccess(response);
                if (response != null && response.getStatus() == 200) {
                    onSuccess.onSucess();
                } else {
                    ViewsUtils.showLog("status==>" + response.getStatus());
                    Utils.showToast("" + response.getMsg());
                    if (response.getStatus() == 405) {
                        onSuccess.onfial();
                    } else
                        onSuccess.onError();
                }
            }

        });
    }

    /**
     * Same handling as cancel_follow, but without a confirmation dialog. Transport failures are
     * reported through onError.
     */
    public static void canceldiancai(String trendsId, String action, onSuccess onSuccess) {
        // Reuses the same signed model as dianzan, so the same action and trendsId values produce
        // the same sign.
        ApiRequest.canceldianzan(getDianzanBaseModel(trendsId, action), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                onSuccess.onError();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("cancelfollow error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 response) {
                super.onSuccess(response);
                if (response != null && response.getStatus() == 200) {
                    onSuccess.onSucess();
                } else {
                    ViewsUtils.showLog("status==>" + response.getStatus());
                    if (response.getStatus() == 403) {
                        onSuccess.onfial();
                        Utils.showToast("已取消");
                    } else {
                        Utils.showToast("" + response.getMsg());
                    }
                }
            }

        });
    }

    /**
     * Shared by follow, cancel_follow, dianzan and canceldiancai. onfial stands for status 405 in
     * follow and dianzan, and 403 in the two cancel methods; onError covers failures and the
     * remaining statuses.
     */
    public interface onSuccess {
        void onSucess();

        void onError();

        void onfial();
    }

    /**
     * Used in this class only by refrshUserInfo, which calls one of the two methods per outcome.
     */
    public interface isRefreshCallback {
        void success();

        void failure();
    }
}
