/*
 * Last registration step. It loads the type and skill lists from the server into three grids and
 * lets the user pick one own type, one liked type and any number of skills, then registers and
 * logs in. Every earlier registration value lives in SharedPreferences. saveCard writes this
 * screen's choices there too, and setData rebuilds the whole request from those keys, so the write
 * must come before register. reNum tracks progress across taps: register success moves it to 2 and
 * logs in, and a login transport failure moves it to 3 so the next tap retries only login. On
 * login success the next screen is chosen, earlier registration activities are closed through the
 * handler, and this one finishes.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterHeaderActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.RegisterBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.PermissionUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.UserJinengListAdapter;
import com.sydatra.xlgapp.xadapters.UserTypeListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册第三步：交友名片（我的类型、喜欢的类型、交友技能、个性签名），完成后注册并登录
 */
public class UserCardSetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_my_type)
    TextView tvMyType;
    @BindView(R.id.rv_my_type)
    RecyclerView rvMyType;
    @BindView(R.id.tv_like_type)
    TextView tvLikeType;
    @BindView(R.id.rv_like_type)
    RecyclerView rvLikeType;
    @BindView(R.id.rv_jineng)
    RecyclerView rvJineng;
    @BindView(R.id.et_qianming)
    EditText etQianming;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;

    /**
     * Shared by both type adapters, so one fetch fills both grids and a position from either
     * listener indexes the same list.
     */
    private List<BaseBeanNew> typeList = new ArrayList<>();
    /**
     * Skill beans carry their own check flag, which saveCard reads to build the comma list.
     */
    private List<BaseBeanNew> jinengList = new ArrayList<>();
    private UserTypeListAdapter myTypeAdapter;
    private UserTypeListAdapter likeTypeAdapter;
    private UserJinengListAdapter jinengAdapter;
    /**
     * Null until the user taps an item; a register tap while either pick is still null stops at a
     * toast.
     */
    private BaseBeanNew myType;
    private BaseBeanNew likeType;
    private int reNum = 1;//1点击注册，2成功后的值，3注册成功但登录失败

    // 注册登录成功后关闭注册流程的界面
    private Handler handler = new Handler() {
        // Handles only what == 120, which login success sends just before finish(). Each earlier
        // screen is looked up by simple class name through MyApplication and finished only if it
        // is still found there. LoginSelecteActivity is closed only when Global.isOnline() is 0 or
        // the user from UserUtil has sex 2; otherwise it stays open.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 120) {
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    if (Global.isOnline() == 0 || UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 2) {
                        MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                    }
                }
                if (MyApplication.getActivity(RegisterHeaderActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterHeaderActivity.class.getSimpleName()).finish();
                }
                if (MyApplication.getActivity(RegisterActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterActivity.class.getSimpleName()).finish();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercard_set;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("交友名片");
        // Four columns for the two type grids, and three for the skill grid below.
        rvMyType.setLayoutManager(new GridLayoutManager(this, 4));
        myTypeAdapter = new UserTypeListAdapter(typeList);
        // The selection stores the bean itself, so a later refresh of typeList leaves the old pick
        // in place.
        myTypeAdapter.setHelloClickListner(position -> {
            myType = typeList.get(position);
            tvMyType.setText("我的类型：" + myType.getTypeStr());
        });
        rvMyType.setAdapter(myTypeAdapter);

        rvLikeType.setLayoutManager(new GridLayoutManager(this, 4));
        likeTypeAdapter = new UserTypeListAdapter(typeList);
        likeTypeAdapter.setHelloClickListner(position -> {
            likeType = typeList.get(position);
            tvLikeType.setText("喜欢的类型：" + likeType.getTypeStr());
        });
        rvLikeType.setAdapter(likeTypeAdapter);

        rvJineng.setLayoutManager(new GridLayoutManager(this, 3));
        jinengAdapter = new UserJinengListAdapter(jinengList);
        rvJineng.setAdapter(jinengAdapter);
    }

    @Override
    protected void initEvents() {
        // Both requests start together with no ordering between them, and each fills its own list.
        getTypeList();
        getJinengList();
    }

    /**
     * 类型列表（我的类型和喜欢的类型共用）
     */
    private void getTypeList() {
        ApiRequstNew.getUserTypelist(new BaseModel(), new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> entity) {
                super.onSuccess(entity);
                // tvTab is nulled by the binding's unbind, so a response that arrives after the
                // views are released is ignored.
                if (tvTab == null) return;
                // Any non-null entity that fails these checks, including a 200 with null data,
                // shows its message; a null entity is ignored.
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null) {
                    typeList.clear();
                    typeList.addAll(entity.getData());
                    myTypeAdapter.notifyDataSetChanged();
                    likeTypeAdapter.notifyDataSetChanged();
                } else if (entity != null) {
                    showToast("" + entity.getMsg());
                }
            }
        });
    }

    /**
     * 交友技能列表（可多选）
     */
    private void getJinengList() {
        ApiRequstNew.getJinengList(new BaseModel(), new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                // Unlike the type list, failures here are silent and leave the skill grid empty.
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null) {
                    jinengList.clear();
                    jinengList.addAll(entity.getData());
                    jinengAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_register:
                // State 3 means registration already succeeded but login failed, so only login is
                // retried and the account is not registered twice.
                if (reNum == 3) {
                    reNum = 2;
                    login();
                    return;
                }
                // In state 2 every tap just shows a toast, which covers taps made during the login
                // request.
                if (reNum == 2) {
                    showToast("您已注册成功！请稍等...");
                    return;
                }
                if (myType == null) {
                    showToast("请选择我的类型");
                    return;
                }
                if (likeType == null) {
                    showToast("请选择喜欢的类型");
                    return;
                }
                // saveCard must run before register because setData reads these choices back from
                // preferences.
                saveCard();
                ViewsUtils.showprogress(this, "正在注册，请稍后...");
                register();
                break;
        }
    }

    /**
     * 名片的选择存到注册参数里
     */
    private void saveCard() {
        SharePrefenceUtils.putString(this, Constant.REGISTER_MYTYPE, myType.getTypeStr() + "");
        SharePrefenceUtils.putString(this, Constant.REGISTER_MYTYPE_ICON, myType.getXiaoImg());
        SharePrefenceUtils.putString(this, Constant.REGISTER_LIKETYPE, likeType.getTypeStr() + "");
        // Joins the checked skill names in list order with commas and no trailing comma: checked A
        // and C gives "A,C", and none gives an empty string.
        StringBuilder jineng = new StringBuilder();
        for (BaseBeanNew bean : jinengList) {
            if (bean.isCheck()) {
                if (jineng.length() > 0) jineng.append(",");
                jineng.append(bean.getTypeStr());
            }
        }
        SharePrefenceUtils.putString(this, Constant.REGISTER_JINENG, jineng.toString());
        SharePrefenceUtils.putString(this, Constant.REGISTER_QIANMING, etQianming.getText().toString());
    }

    /**
     * Maps a missing preference to "", so the string fields of the request are never null.
     */
    private String getValue(String key) {
        String value = SharePrefenceUtils.getString(this, key);
        return value == null ? "" : value;
    }

    /**
     * Builds the request only from preferences, constants and the device id; the photo fields are
     * sent empty.
     */
    private RegisterBean setData() {
        RegisterBean registerBean = new RegisterBean();
        // Age, code and sex go through Integer.parseInt, so the earlier steps must have stored
        // decimal digits under those keys, or a NumberFormatException is thrown before any request
        // is sent.
        registerBean.setAge(Integer.parseInt(getValue(Constant.REGISTER_AGE)));
        registerBean.setCheckCode(Integer.parseInt(getValue(Constant.REGISTER_CODE)));
        registerBean.setCity(getValue(Constant.REGISTER_CITY));
        registerBean.setComeFrom(Constant.COMFROM);
        registerBean.setEquipmentId(PermissionUtil.getAndroidID(this));
        registerBean.setHeadBucket(getValue(Constant.REGISTER_HEADER_BUCKET));
        registerBean.setHeadKey(getValue(Constant.REGISTER_HEADER_KEY));
        registerBean.setNick(getValue(Constant.REGISTER_NICK));
        registerBean.setPassword(getValue(Constant.REGISTER_PASSWORD));
        registerBean.setPhoneNum(getValue(Constant.REGISTER_PHONE));
        registerBean.setWechatNum(getValue(Constant.REGISTER_WECHART_KEY));
        registerBean.setWechatState(getValue(Constant.REGISTER_WECHART_STATA_KEY));
        registerBean.setProvince(getValue(Constant.REGISTER_PROVINCE));
        registerBean.setRealPhoto("");
        registerBean.setPhotoBucket("");
        registerBean.setPhotoKey("");
        registerBean.setMobile("2");
        registerBean.setSysNum(Constant.SYSNUM);
        registerBean.setSex(Integer.parseInt(getValue(Constant.REGISTER_SEX)));
        // Signed as the MD5 of sex, nick, age, city and code, joined without separators in that
        // order; sex 1, nick N, age 20, city C and code 123456 give md5("1N20C123456").
        registerBean.setSign(Md5Util.md5(getValue(Constant.REGISTER_SEX) + getValue(Constant.REGISTER_NICK)
                + getValue(Constant.REGISTER_AGE) + getValue(Constant.REGISTER_CITY) + getValue(Constant.REGISTER_CODE)));
        registerBean.setUserHeads(getValue(Constant.REGISTER_HEADER_URL));
        registerBean.setBodyHeight(getValue(Constant.REGISTER_HIGHT));
        registerBean.setHobby(getValue(Constant.REGISTER_AIHAO));
        registerBean.setMyType(getValue(Constant.REGISTER_MYTYPE));
        registerBean.setXiaoImg(getValue(Constant.REGISTER_MYTYPE_ICON));
        registerBean.setLikeType(getValue(Constant.REGISTER_LIKETYPE));
        registerBean.setMakeFiendSkill(getValue(Constant.REGISTER_JINENG));
        registerBean.setSignature(getValue(Constant.REGISTER_QIANMING));
        registerBean.setVoice(getValue(Constant.REGISTER_VOICE));
        registerBean.setVoiceBucket(getValue(Constant.REGISTER_VOICEBUK));
        registerBean.setVoiceKey(getValue(Constant.REGISTER_VOICEKEY));
        registerBean.setVoiceTime(getValue(Constant.REGISTER_VOICETIME));
        return registerBean;
    }

    private void register() {
        // The progress dialog opened by onViewClicked is closed in onComplete here; login then
        // opens its own dialog.
        ApiRequest.rgister(setData(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewsUtils.showLog("error==>" + error.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tvTab == null) return;
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    showToast("注册成功");
                    // Set before login so that taps during the login request hit the state-2
                    // guard.
                    reNum = 2;
                    // Only the header upload keys are blanked here; the password stays until login
                    // succeeds, because login reads it again.
                    SharePrefenceUtils.putString(UserCardSetActivity.this, Constant.REGISTER_HEADER_URL, "");
                    SharePrefenceUtils.putString(UserCardSetActivity.this, Constant.REGISTER_HEADER_BUCKET, "");
                    SharePrefenceUtils.putString(UserCardSetActivity.this, Constant.REGISTER_HEADER_KEY, "");
                    login();
                } else {
                    showToast("" + (baseEntity != null ? baseEntity.getMsg() : ""));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * 注册成功后自动登录
     */
    private void login() {
        ViewsUtils.showprogress(this, "正在构建专属主页");
        String password = getValue(Constant.REGISTER_PASSWORD);
        String phone = getValue(Constant.REGISTER_PHONE);
        // The login signature is the MD5 of the password followed by the phone, with no separator.
        ApiRequest.login(PermissionUtil.getAndroidID(this), password, phone, Md5Util.md5(password + phone), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewsUtils.showLog("error==>" + error.getMessage());
                if (tvTab == null) return;
                // Only a transport failure sets state 3; a non-200 reply leaves reNum at 2.
                reNum = 3;
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tvTab == null) return;
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    UserInfoBean userInfoBean = (UserInfoBean) baseEntity.getData();
                    SharePrefenceUtils.saveUserInfo(UserCardSetActivity.this, userInfoBean);
                    // The password is blanked only after a successful login, which is why a retry
                    // from state 3 can still read it.
                    SharePrefenceUtils.putString(UserCardSetActivity.this, Constant.REGISTER_PASSWORD, "");
                    // RegisterPayActivity is chosen only when the user's sex is 1,
                    // Global.isOnline() is 1 and a loaded global config has isRegisterMoney 1;
                    // every other case goes to MainActivity.
                    if (userInfoBean.getAppUser().getSex() == 1 && Global.isOnline() == 1
                            && Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                        startNewActivity(RegisterPayActivity.class);
                    } else {
                        startNewActivity(MainActivity.class);
                    }
                    // Sending to the handler defers closing the earlier screens until after this
                    // callback returns; finish then removes this screen as well.
                    handler.sendEmptyMessage(120);
                    finish();
                } else {
                    showToast("" + (baseEntity != null ? baseEntity.getMsg() : ""));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }
}
