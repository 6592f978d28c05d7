/*
 * Builds the home screen: a header with two tags, a row of three date-type tabs, a publish button
 * and a frame that holds child fragments. On creation it binds the views, registers chat templates
 * and fires requests for group joining, group-manager status and customer-service info. It then
 * creates one set of three date-list fragments plus a chat-room fragment, picking the set by the
 * user's sex value. Tab touches and tag clicks go through switchFragment, which hides the current
 * child and adds or shows the next one. mFragment and mFragment_type track what is visible and
 * which list to bring back. Each resume sends two online-time updates.
 */
package com.sydatra.xlgapp.alluis.xfragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.HomeSelecteDataActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.SelectDateActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.xfragments.home.FgDateListHome;
import com.sydatra.xlgapp.alluis.xfragments.home.FgDateListHome_Gril;
import com.sydatra.xlgapp.alluis.xfragments.home.FgHomeRoom;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.group.MyRecallMessageItemProvider;
import com.sydatra.xlgapp.pathle.rongYun.group.MyTextMessageProvider;
import com.sydatra.xlgapp.utils.AnimaUtils;
import com.sydatra.xlgapp.utils.GsonUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseFragment;

import io.rong.imkit.RongIM;

import java.util.List;

public class FgHome extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Only one trio is ever created: the plain fields when getSex() is not 1, the _gril fields
     * when it is 1. The other trio stays null.
     */
    private FgDateListHome fgHomeData1;
    private FgDateListHome_Gril fgHomeData1_gril;
    private FgDateListHome fgHomeData2;
    private FgDateListHome_Gril fgHomeData2_gril;
    private FgDateListHome fgHomeData3;
    private FgDateListHome_Gril fgHomeData3_gril;
    private FgHomeRoom fgHomeRoom ;//聊天列表
    @BindView(R.id.tv_home_date_type1)
    TextView tvtype1;
    @BindView(R.id.tv_home_date_type2)
    TextView tvtype2;
    @BindView(R.id.tv_home_tag2)
    TextView tvHomeTag2;
    @BindView(R.id.tv_home_tag1)
    TextView tvHomeTag1;
    @BindView(R.id.tv_home_date_type3)
    TextView tvtype3;
    @BindView(R.id.rb_0)
    ConstraintLayout rb0;
    @BindView(R.id.rb_1)
    ConstraintLayout rb1;
    @BindView(R.id.rb_2)
    ConstraintLayout rb2;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.iv_fabu)
    Button ivFabu;
    private View mView;
    private Fragment mFragment;//判断现在滑到哪个fragment,
    /**
     * This is updated only just before switching to fgHomeRoom, so it holds the last list fragment
     * shown and the first tag can go back to it. For example, on list 2, tapping tag2 stores list
     * 2 here, and tapping tag1 shows list 2 again.
     */
    private Fragment mFragment_type;//看需要显示哪个
    @BindView(R.id.v_hone_tag_line1)
    View v_hone_tag_line1;
    @BindView(R.id.v_hone_tag_line2)
    View v_hone_tag_line2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initViews, because every step there reads the bound view
        // fields.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home, null);
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    private void initViews() {

        AnimaUtils.setAnnimorSize(tvHomeTag2,1f,0.8f);
        // Registers the two custom providers with RongIM so its chat views render text and recall
        // messages through them.
        RongIM.getInstance().registerMessageTemplate(new MyTextMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new MyRecallMessageItemProvider());
        // addGrup and isGuanliyuan need getMyUserInfo() and its getAppUser() to be non-null at
        // this point. Both requests run asynchronously and finish in no fixed order.
        addGrup();//添加到群组
        isGuanliyuan("666");
        // Each tab handler repeats the same getSex()==1 test, so the tabs address the trio created
        // here.
        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==1){//如果是男生
            initFragment_gril();
        }else{
            initFragment();
        }
        getAssistant();
        // Scales the publish button down on press and back up on release. Navigation happens only
        // when the release animation ends. Returning true consumes each event in this listener.
        ivFabu.setOnTouchListener(((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    setAnnimordown();
                    break;
                case MotionEvent.ACTION_UP:
                    setAnnimorup();
                    break;
            }
            return true;
        }));
        // Each tab splits its work between two events. ACTION_DOWN shrinks the tab, stores the
        // search type in the static Constant.seachtype (1, 2 or 3 for rb0, rb1, rb2) and repaints
        // all three tabs so only the touched one has the highlight background and #00B9DF text.
        // ACTION_UP checks the login and switches the child fragment.
        rb0.setOnTouchListener(((v, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    AnimaUtils.setAnnimorSize(rb0, 1f, 0.9f, 200);
                    Constant.seachtype=1;
                    rb0.setBackgroundResource(R.mipmap.home_date_type_bg);
                    rb1.setBackgroundResource(R.mipmap.touming);
                    rb2.setBackgroundResource(R.mipmap.touming);
                    tvtype1.setTextColor(Color.parseColor("#00B9DF"));
                    tvtype2.setTextColor(Color.WHITE);
                    tvtype3.setTextColor(Color.WHITE);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Missing user info opens LoginActivity and finishes the host activity, so no
                    // fragment switch happens. Unlike rb1 and rb2, rb0 scales back to full size
                    // only in the logged-in branch.
                    if (UserUtil.getInstance().getMyUserInfo() == null || UserUtil.getInstance().getMyUserInfo().getAppUser() == null) {
                        Utils.showToast("用户信息已失效,请重新登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {

                        AnimaUtils.setAnnimorSize(rb0, 0.9f,1f, 200);
                        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==1){//切换为女生站点
                            switchFragment(fgHomeData1_gril);
                        }else {
                            switchFragment(fgHomeData1);
                        }
                    }
                    break;
                }
            }
            return true;
        }));

        rb1.setOnTouchListener(((v, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {

                    AnimaUtils.setAnnimorSize(rb1, 1f, 0.9f,200);
                    Constant.seachtype=2;
                    rb0.setBackgroundResource(R.mipmap.touming);
                    rb1.setBackgroundResource(R.mipmap.home_date_type_bg);
                    rb2.setBackgroundResource(R.mipmap.touming);
                    tvtype1.setTextColor(Color.WHITE);
                    tvtype2.setTextColor(Color.parseColor("#00B9DF"));
                    tvtype3.setTextColor(Color.WHITE);

                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Scales back before the login check, so this tab returns to full size on both
                    // paths.
                    AnimaUtils.setAnnimorSize(rb1, 0.9f, 1f,200);
                    if (UserUtil.getInstance().getMyUserInfo()==null||UserUtil.getInstance().getMyUserInfo().getAppUser()==null){
                        Utils.showToast("用户信息已失效,请重新登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }else {

                        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==1){//切换为女生站点
                            switchFragment(fgHomeData2_gril);
                        }else {
                            switchFragment(fgHomeData2);
                        }
                    }
                    break;
                }
            }
            return true;
        }));
        // Same pattern as rb0 and rb1, using search type 3 and the third list fragment.
        rb2.setOnTouchListener(((v, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    AnimaUtils.setAnnimorSize(rb2, 1f, 0.9f,200);

                    Constant.seachtype=3;
                    rb0.setBackgroundResource(R.mipmap.touming);
                    rb1.setBackgroundResource(R.mipmap.touming);
                    rb2.setBackgroundResource(R.mipmap.home_date_type_bg);
                    tvtype1.setTextColor(Color.WHITE);
                    tvtype2.setTextColor(Color.WHITE);
                    tvtype3.setTextColor(Color.parseColor("#00B9DF"));

                    break;
                }
                case MotionEvent.ACTION_UP: {
                    AnimaUtils.setAnnimorSize(rb2, 0.9f, 1f,200);
                    if (UserUtil.getInstance().getMyUserInfo()==null||UserUtil.getInstance().getMyUserInfo().getAppUser()==null){
                        Utils.showToast("用户信息已失效,请重新登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }else if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==1){//切换为女生站点
                        switchFragment(fgHomeData3_gril);
                    }else {
                        switchFragment(fgHomeData3);
                    }
                    break;
                }
            }
            return true;
        }));
    }

    /**
     * Press half of the publish animation: X and Y scale together from 1.0 to 0.8 over 100 ms.
     */
    private void setAnnimordown() {
        ObjectAnimator oaxy = ObjectAnimator.ofFloat(ivFabu, "scaleY", 1.0f, 0.8f);
        ObjectAnimator oaxx = ObjectAnimator.ofFloat(ivFabu, "scaleX", 1.0f, 0.8f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(oaxy).with(oaxx);
        animSet.setDuration(100);
        animSet.start();
    }
    /**
     * Release half: scales from 0.8 back to 1.0 in 80 ms, then opens SelectDateActivity from
     * onAnimationEnd with ivFabu passed along, so the new screen opens after the button has grown
     * back.
     */
    private void setAnnimorup() {
        ObjectAnimator oaxy = ObjectAnimator.ofFloat(ivFabu, "scaleY", 0.8f, 1.0f);
        ObjectAnimator oaxx = ObjectAnimator.ofFloat(ivFabu, "scaleX", 0.8f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(oaxy).with(oaxx);
        animSet.setDuration(80);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //我点击的btn集中这里执行
                SelectDateActivity.jump(getActivity(),ivFabu);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();

    }

    /**
     * Builds the three date-list fragments with types 1 to 3 plus the chat room, and marks list 1
     * as both shown and remembered. Only list 1 is added to the frame now; switchFragment adds the
     * others on first use.
     */
    private void initFragment() {

        fgHomeData1 = FgDateListHome.newInstance(1);
        fgHomeData2 = FgDateListHome.newInstance(2);
        fgHomeData3 = FgDateListHome.newInstance(3);
        fgHomeRoom = FgHomeRoom.newInstance();
        mFragment_type=mFragment=fgHomeData1;
        getChildFragmentManager().beginTransaction().add(R.id.frame, fgHomeData1).commit();

    }

    /**
     * Same as initFragment but with the _gril list class; this path runs when getSex() returns 1.
     */
    private void initFragment_gril() {

        fgHomeData1_gril = FgDateListHome_Gril.newInstance(1);
        fgHomeData2_gril= FgDateListHome_Gril.newInstance(2);
        fgHomeData3_gril = FgDateListHome_Gril.newInstance(3);
        fgHomeRoom = FgHomeRoom.newInstance();
        mFragment_type=mFragment= fgHomeData1_gril;
        getChildFragmentManager().beginTransaction().add(R.id.frame, fgHomeData1_gril).commit();

    }

    /**
     * Does nothing when the target is already shown. Otherwise, in one transaction, it hides the
     * current child and either adds the target on first use or shows it afterwards, then records
     * it as current. Fragments are hidden, never removed, so they keep their state. Example: with
     * list 1 shown, releasing rb1 adds list 2 and hides list 1; a later rb0 release hides list 2
     * and shows list 1.
     */
    private void switchFragment( Fragment fragment) {
        if (mFragment != fragment) {
            if (fragment==fgHomeRoom){
                mFragment_type=mFragment;
            }
            if (!fragment.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(mFragment).add(R.id.frame, fragment).commit();
            } else {
                getChildFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
            }
            mFragment = fragment;
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_home_tag1, R.id.ll_home_tag2, R.id.rb_2, R.id.iv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://切换页面
                startActivity(new Intent(getActivity(), HomeSelecteDataActivity.class));
                break;
            // Back to the list view: restores the header controls, colours tag1, shows the
            // remembered list again and posts an "open" RxMsg on RxBus for its subscribers.
            case R.id.ll_home_tag1://动态
                v_hone_tag_line1.setVisibility(View.VISIBLE);
                v_hone_tag_line2.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                llTable.setVisibility(View.VISIBLE);
                ivFabu.setVisibility(View.VISIBLE);
                tvHomeTag1.setTextColor(Color.parseColor("#00B9DF"));
                switchFragment(mFragment_type);
                RxMsg<String> rxMsg=new RxMsg<>();
                rxMsg.setT("open");
                RxBus.getInstance().post(rxMsg);
                break;
            // Chat-room view: hides the back button, tab row and publish button, resets tag1 to
            // white, shows fgHomeRoom and posts "close". The colour of tag2's own text is not
            // changed here.
            case R.id.ll_home_tag2://匹菇娘
                v_hone_tag_line1.setVisibility(View.INVISIBLE);
                v_hone_tag_line2.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                llTable.setVisibility(View.GONE);
                ivFabu.setVisibility(View.GONE);
                tvHomeTag1.setTextColor(Color.parseColor("#ffffff"));
                switchFragment(fgHomeRoom);
                RxMsg<String> rxMsg2=new RxMsg<>();
                rxMsg2.setT("close");
                RxBus.getInstance().post(rxMsg2);
                break;
        }
    }


    /**
     * Runs both online-time updates on every resume, including the first one after creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOnlineTime();
        refreshOnlineTime2();
    }

    /**
     * Skips the request when no user info is stored. Otherwise it sends the token, the user ID and
     * the MD5 of the user ID as the sign. Errors are only logged and failures ignored, so the
     * screen never reacts to the result.
     */
    private void refreshOnlineTime() {//在线时间更新
        UserInfoBean userInfoBean=UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean==null){
            return;
        }
        BaseModel baseModel=new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.refreshOnlineTime(baseModel, new ApiCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("更新个人在线情况失败"+e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }
    /**
     * Builds the same request body as refreshOnlineTime but sends it through
     * ApiRequest.refreshOnlineTime2, with a different log message on error.
     */
    private void refreshOnlineTime2() {//在线时间更新
        UserInfoBean userInfoBean=UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean==null){
            return;
        }
        BaseModel baseModel=new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.refreshOnlineTime2(baseModel, new ApiCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("更新失败"+e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }
    /**
     * 获取客服信息
     */
    private void getAssistant() {
        // Stores only a response with status 200: its data list is turned into JSON and written to
        // shared preferences under "Customer". Any other outcome leaves an earlier value in place.
        ApiRequest.getAssistant(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PersonInfoBean>> tBaseEntity) {
                super.onSuccess(tBaseEntity);
                if (tBaseEntity != null && tBaseEntity.getStatus() == 200) {
                    SharePrefenceUtils.putString(getActivity(), "Customer", GsonUtil.gsonToStr(tBaseEntity.getData()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * 添加群聊
     */
    private void addGrup() {
        // Uses "666" as both group ID and group name, and signs with the MD5 of the user ID with
        // "666" appended. Success is silent; any other status only logs the message.
        ViewsUtils.showLog("add group");
        BaseModel baseModel=new BaseModel();
        baseModel.setGroupId("666");
        baseModel.setGroupName("666");
        baseModel.setMobile("2");
        baseModel.setAppVersion(Utils.getVersionCode(getActivity())+"");
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()+"666"));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequest.addGrup(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1!=null&&baseEntity1.getStatus()==200){

                }else{
                    ViewsUtils.showLog("jojin dating error== >"+(baseEntity1==null?null:baseEntity1.getMsg()));
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    /**
     * Writes the result under "IS_GROUP_MANAGER" plus the group ID, e.g. "IS_GROUP_MANAGER666". It
     * stores "1" when the status is 200 and "2" for any other or null response. Errors and
     * failures write nothing, so an earlier value stays.
     */
    private void isGuanliyuan(String targeId) {
        ViewsUtils.showLog("add group");
        BaseModel baseModel=new BaseModel();
        baseModel.setGroupId(targeId);
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()+"666"));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequest.checkGuanliyuan(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1!=null&&baseEntity1.getStatus()==200){
                    SharePrefenceUtils.putString(getActivity(), "IS_GROUP_MANAGER"+targeId, "1");
                }else{
                    SharePrefenceUtils.putString(getActivity(), "IS_GROUP_MANAGER"+targeId, "2");

                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }


}
