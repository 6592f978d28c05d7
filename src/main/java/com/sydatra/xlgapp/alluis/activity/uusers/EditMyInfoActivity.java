/*
 * Edits the signed-in user's profile, with two separate save paths. Images go through pickPhoto,
 * which asks for camera and storage permission before starting TakePhotoActivity. The result then
 * comes back in onActivityResult, and uploadImage sends the file to Qiniu and passes its url,
 * bucket and key to the header or background endpoint. The text fields are sent together by
 * saveInfo after the nickname, height and weight checks pass. Both paths change the cached
 * userInfoBean only after a 200 status, then store it through UserUtil and broadcast a refresh so
 * other screens reload it. The constellation and label come back from a dialog and
 * UserLikeActivity as view text, and saveInfo reads them from there.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.UpdateUserMode;
import com.sydatra.xlgapp.emodels.UploadHeader;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

/**
 * 编辑资料：头像（authHeadImage/addImage）、背景图（lv2/appUser/updateBgImage），
 * 昵称、身高、体重、城市、星座、标签（lv2/appUser/updateUserInfo）
 */
public class EditMyInfoActivity extends BaseActivity {

    /**
     * The three request codes must stay distinct, because onActivityResult tells header,
     * background and label results apart only by them.
     */
    private static final int REQUEST_HEADER = 10;
    private static final int REQUEST_BG = 11;
    private static final int REQUEST_LABEL = 12;

    /**
     * The dialog shows these in array order, and its click index picks the entry, so the displayed
     * list and the saved text always match.
     */
    private static final String[] CONSTELLATIONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Loaded in initViews and updated in place after a successful save or upload, then written
     * back through UserUtil.
     */
    private UserInfoBean userInfoBean;
    /**
     * Created in initEvents; pickPhoto depends on it being set before the first image click.
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_myinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("编辑资料");
        tvRight.setText("保存");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Every request needs the user id and token, so the page closes at once when no login info
        // is cached.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            showToast("请先登录");
            finish();
            return;
        }
        UserInfoBean.AppUserBean appUser = userInfoBean.getAppUser();
        LoadImage.loadCircleHeadr(this, appUser.getUserheads(), appUser.getSex(), ivHeader);
        if (!TextUtils.isEmpty(appUser.getBgImg())) {
            LoadImage.getInstance().load(this, ivBg, appUser.getBgImg());
        }
        setText(etNick, appUser.getNick());
        setText(etCity, appUser.getCity());
        setText(tvConstellation, appUser.getConstellation());
        setText(tvSign, appUser.getPersonalized());
        UserInfoBean.UserDescBean userDesc = userInfoBean.getUserDesc();
        if (userDesc != null) {
            // A height or weight of zero or less means not set, so the field stays empty; saveInfo
            // maps an empty field back to 0.
            if (userDesc.getBodyHeight() > 0) {
                etHeight.setText(String.valueOf(userDesc.getBodyHeight()));
            }
            if (userDesc.getBodyWeight() > 0) {
                etWeight.setText(String.valueOf(userDesc.getBodyWeight()));
            }
            setText(tvLabel, userDesc.getLabel());
        }
    }

    @Override
    protected void initEvents() {
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Null or empty values leave the view's current text in place instead of clearing it.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_header, R.id.rl_bg, R.id.tv_constellation, R.id.tv_label, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                saveInfo();
                break;
            case R.id.rl_header:
                pickPhoto(REQUEST_HEADER);
                break;
            case R.id.rl_bg:
                pickPhoto(REQUEST_BG);
                break;
            case R.id.tv_constellation:
                new AlertDialog.Builder(this)
                        .setTitle("选择星座")
                        .setItems(CONSTELLATIONS, (dialog, which) -> tvConstellation.setText(CONSTELLATIONS[which]))
                        .show();
                break;
            case R.id.tv_label:
                // UserLikeActivity returns the chosen labels under the "userlike" extra, which
                // onActivityResult puts into tvLabel.
                startActivityForResult(new Intent(this, UserLikeActivity.class), REQUEST_LABEL);
                break;
            case R.id.tv_sign:
                // Started without a result code, so tvSign is not updated from this page.
                startActivity(new Intent(this, UserSignActivity.class));
                break;
        }
    }

    private void pickPhoto(int requestCode) {
        // RxPermissions emits one combined result, true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The request code is passed through so that onActivityResult knows
                        // whether the photo is for the header or the background.
                        TakePhotoActivity.startActivityForSiglePhoto(EditMyInfoActivity.this, requestCode, false);
                    } else {
                        showToast("请打开权限才能上传照片哦");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing Intent is ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_HEADER:
            case REQUEST_BG:
                String path = TakePhotoActivity.getDataPath(data);
                if (TextUtils.isEmpty(path)) {
                    showToast("请选择相册或拍照");
                    return;
                }
                // Header and background share the upload; the flag decides the endpoint and which
                // field is updated afterwards.
                uploadImage(path, requestCode == REQUEST_HEADER);
                break;
            case REQUEST_LABEL:
                String like = data.getStringExtra("userlike");
                if (like != null) {
                    tvLabel.setText(like.trim());
                }
                break;
        }
    }

    /**
     * 图片先传七牛，再把地址交给服务器
     */
    private void uploadImage(String path, boolean isHeader) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        // The single file is uploaded to the QinNiuYunUtils.ICON space, and an empty result list
        // is treated as a failed upload.
        UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON, list, uploadInfos -> {
            if (uploadInfos.size() == 0) {
                showToast("图片上传失败");
                return;
            }
            UploadFileInfo<String> info = uploadInfos.get(0);
            UploadHeader header = new UploadHeader();
            header.setUserId(userInfoBean.getAppUser().getId());
            header.setToken(userInfoBean.getAppUser().getToken());
            // The sign is Md5Util.md5 of the key, user id, bucket and url joined in that order;
            // changing the order changes the sign.
            header.setSign(Md5Util.md5(info.getKey() + userInfoBean.getAppUser().getId() + info.getBucket() + info.getUrl()));
            header.setImageAddr(info.getUrl());
            header.setImageBucket(info.getBucket());
            header.setImageKey(info.getKey());
            ApiCallBack<BaseEntity1> callBack = new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable e) {
                    ViewsUtils.showLog("upload header error==>" + e.getMessage());
                }

                @Override
                public void onSuccess(BaseEntity1 baseEntity1) {
                    super.onSuccess(baseEntity1);
                    // tvTab is null after the bindings are cleared, so the reply is dropped once
                    // the page is gone.
                    if (tvTab == null) {
                        return;
                    }
                    if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                        if (isHeader) {
                            userInfoBean.getAppUser().setUserheads(info.getUrl());
                            LoadImage.loadCircleHeadr(EditMyInfoActivity.this, info.getUrl(), userInfoBean.getAppUser().getSex(), ivHeader);
                            showToast("头像上传成功");
                        } else {
                            userInfoBean.getAppUser().setBgImg(info.getUrl());
                            LoadImage.getInstance().load(EditMyInfoActivity.this, ivBg, info.getUrl());
                            showToast("背景图上传成功");
                        }
                        // Stores the updated user and broadcasts a refresh so other screens pick
                        // up the new image url.
                        UserUtil.getInstance().setUserLoginInfo(userInfoBean);
                        UserUtil.getInstance().sendRefreshUserInfoMsg();
                    } else if (baseEntity1 != null) {
                        showToast("" + baseEntity1.getMsg());
                    }
                }
            };
            if (isHeader) {
                ApiRequest.updateheader(header, callBack);
            } else {
                ApiRequest.updateheaderbg(header, callBack);
            }
        });
    }

    /**
     * 保存资料
     */
    private void saveInfo() {
        String nick = etNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("昵称不能为空哦");
            return;
        }
        // parseInt turns empty text into 0 and non-numeric text into -1. So "abc" gives -1 and is
        // rejected, "" gives 0 and is sent as "0", and "251" fails the height range.
        int height = parseInt(etHeight.getText().toString());
        int weight = parseInt(etWeight.getText().toString());
        if (height < 0 || height > 250) {
            showToast("请填写正确的身高");
            return;
        }
        if (weight < 0 || weight > 300) {
            showToast("请填写正确的体重");
            return;
        }
        String city = etCity.getText().toString().trim();
        // The constellation and label are read from the displayed text, which the picker dialog
        // and UserLikeActivity have set.
        String constellation = tvConstellation.getText().toString();
        String label = tvLabel.getText().toString();

        UpdateUserMode mode = new UpdateUserMode();
        mode.setUserId(userInfoBean.getAppUser().getId());
        mode.setToken(userInfoBean.getAppUser().getToken());
        // Unlike the image upload, this sign is Md5Util.md5 of the user id alone.
        mode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        mode.setNick(nick);
        mode.setBodyHeight(String.valueOf(height));
        mode.setBodyWeight(String.valueOf(weight));
        mode.setCity(city);
        mode.setConstellation(constellation);
        mode.setLabel(label);

        ViewsUtils.showprogress(this, "正在保存...");
        ApiRequest.setUserInfo(mode, new ApiCallBack<BaseEntity1<UserInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("setUserInfo error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<UserInfoBean> baseEntity1) {
                super.onSuccess(baseEntity1);
                // The cached user is changed only after status 200, using the values captured
                // before the request was sent.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    userInfoBean.getAppUser().setNick(nick);
                    userInfoBean.getAppUser().setCity(city);
                    userInfoBean.getAppUser().setConstellation(constellation);
                    // Without a userDesc the height, weight and label are still sent, but they are
                    // not stored in the local copy.
                    if (userInfoBean.getUserDesc() != null) {
                        userInfoBean.getUserDesc().setBodyHeight(height);
                        userInfoBean.getUserDesc().setBodyWeight(weight);
                        userInfoBean.getUserDesc().setLabel(label);
                    }
                    UserUtil.getInstance().setUserLoginInfo(userInfoBean);
                    UserUtil.getInstance().sendRefreshUserInfoMsg();
                    showToast("保存成功");
                    finish();
                } else if (baseEntity1 != null) {
                    showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    private int parseInt(String text) {
        try {
            // Trims before both the empty check and the parse, so " 170 " gives 170; a value too
            // large for an int also throws and gives -1.
            return TextUtils.isEmpty(text.trim()) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
