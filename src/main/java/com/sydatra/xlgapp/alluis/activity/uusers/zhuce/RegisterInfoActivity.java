/*
 * Last step of sign-up: it gathers the answers earlier screens stored in shared preferences, lets
 * the user add a real photo of themselves, and sends everything to the register API. A photo from
 * TakePhotoActivity (request 10) or from the camera (request 200) is shown as a circle and
 * uploaded. The upload callback fills the three hederReal fields that setData reads later. A
 * successful register sets reNum to 2 and clears the stored header values, then calls login
 * straight away. Login success saves the user, opens the pay or the main screen, and posts message
 * 120 so the handler can finish the earlier registration screens.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.zhuce;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterPayActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterSelecteSexActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.RegisterBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.BitmapUtils;
import com.sydatra.xlgapp.utils.PermissionUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RegisterInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_head_real)
    MyRoundImageView ivHeadReal;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_zhenren_tag)
    ImageView iv_zhenren_tag;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;

    /**
     * Created in initEvents and used by the photo click to ask for the camera, storage and
     * phone-state permissions.
     */
    private RxPermissions rxPermissions;
    /**
     * These four are loaded once in initEvents, and setData uses them both as bean fields and
     * inside the sign hash.
     */
    private String nicknameStr = "";
    private String ageStr = "";
    private String provinceStr = "";
    private String cityStr = "";
    /**
     * Filled only by the upload callbacks in onActivityResult, so they stay empty strings if no
     * photo was uploaded or the upload has not returned when register runs.
     */
    private String hederRealUrl = "";
    private String hederRealKey = "";
    private String hederRealBuk = "";
    /**
     * Directory that takePhoto and the request-200 branch join with lams_header.jpg to name the
     * camera output file.
     */
    String realUserpath = "";
    /**
     * Only a successful register response sets this to 2. After that, a second register click is
     * refused, and register's onComplete no longer dismisses the dialog that login has just shown.
     */
    private int reNum = 1;//1点击注册，2成功后的值

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        rxPermissions = new RxPermissions(this);
        // ageStr must hold an integer string, because setData parses it with Integer.parseInt and
        // a non-numeric value throws NumberFormatException.
        ageStr = SharePrefenceUtils.getString(getActivity(), "REGISTER_AGE");
        provinceStr = SharePrefenceUtils.getString(getActivity(), "REGISTER_PROVINCE");
        cityStr = SharePrefenceUtils.getString(getActivity(), "REGISTER_CITY");
        nicknameStr = SharePrefenceUtils.getString(getActivity(), "REGISTER_NICK");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * Acts only on message 120, which login's success path posts. It finishes each earlier
     * registration screen that MyApplication still tracks, and a null lookup means that screen is
     * already gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 120) {
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    // The login-selection screen is closed only when Global.isOnline() returns 0
                    // or the logged-in user's sex is 2; otherwise it stays in the back stack.
                    if (Global.isOnline() == 0 || UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 2) {
                        MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                    }
                }

                if (MyApplication.getActivity(RegisterHeaderActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterHeaderActivity.class.getSimpleName()).finish();
                }
                if (MyApplication.getActivity(RegisterSelecteSexActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterSelecteSexActivity.class.getSimpleName()).finish();

                }
                if (MyApplication.getActivity(RegisterActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterActivity.class.getSimpleName()).finish();
                }

                if (MyApplication.getActivity(Register_PwdActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(Register_PwdActivity.class.getSimpleName()).finish();
                }
            }
        }
    };

    /**
     * Builds a fresh RegisterBean on every call from the fields and from preference keys written
     * by earlier screens. Integer.parseInt on age, REGISTER_CODE and REGISTER_SEX throws
     * NumberFormatException if any of them is empty or non-numeric. ComeFrom, mobile and sysNum
     * are fixed values.
     */
    private RegisterBean setData() {
        RegisterBean registerBean = new RegisterBean();
        registerBean.setAge(Integer.parseInt(ageStr));
        registerBean.setCheckCode(Integer.parseInt(getValue("REGISTER_CODE")));
        registerBean.setCity(cityStr);
        registerBean.setComeFrom(1);
        registerBean.setEquipmentId(PermissionUtil.getAndroidID(this));
        registerBean.setHeadBucket(getValue("REGISTER_HEADER_BUCKET"));
        registerBean.setHeadKey(getValue("REGISTER_HEADER_KEY"));
        registerBean.setNick(nicknameStr);
        registerBean.setPassword(getValue("REGISTER_PASSWORD"));
        registerBean.setPhoneNum(getValue("REGISTER_PHONE"));
        registerBean.setWechatNum(getValue("REGISTER_WECHART_KEY"));
        registerBean.setWechatState(getValue("REGISTER_WECHART_STATA_KEY"));
        registerBean.setProvince(provinceStr);
        registerBean.setRealPhoto(hederRealUrl);
        registerBean.setPhotoBucket(hederRealBuk);
        registerBean.setPhotoKey(hederRealKey);
        registerBean.setMobile("2");
        registerBean.setSysNum(3);
        registerBean.setSex(Integer.parseInt(getValue("REGISTER_SEX")));
        // The sign is the MD5 of the plain concatenation sex + nickname + age + city + code. For
        // example, sex "1", nick "a", age "20", city "b" and code "1234" hash the string
        // "1a20b1234", so any change in fields or order gives a different hash.
        registerBean.setSign(Md5Util.md5(getValue("REGISTER_SEX") + nicknameStr + ageStr + cityStr + getValue("REGISTER_CODE")));

        registerBean.setUserHeads(getValue("REGISTER_HEADER_URL"));
        registerBean.setBodyHeight(getValue("REGISTER_HIGHT"));
        registerBean.setHobby(getValue("REGISTER_AIHAO"));
        registerBean.setMyType(getValue("REGISTER_MYTYPE"));
        registerBean.setXiaoImg(getValue("REGISTER_MYTYPE_ICON"));
        registerBean.setLikeType(getValue("REGISTER_LIKETYPE"));
        registerBean.setMakeFiendSkill(getValue("REGISTER_JINENG"));
        registerBean.setSignature(getValue("REGISTER_QIANMING"));
        registerBean.setVoice(getValue("REGISTER_VOICE"));
        registerBean.setVoiceBucket(getValue("REGISTER_VOICEBUK"));
        registerBean.setVoiceKey(getValue("REGISTER_VOICEKEY"));
        registerBean.setVoiceTime(getValue("REGISTER_VOICETIME"));
        return registerBean;
    }

    /**
     * Sends the bean to the register endpoint. The progress dialog shown by the click handler is
     * closed in onComplete unless registration succeeded.
     */
    private void register() {
        ApiRequest.rgister(setData(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewsUtils.showLog("error==>" + error.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                // Status 200 means success. The stored header URL, bucket and key are blanked, and
                // login then uses the phone and password that are still in preferences.
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    showToast("注册成功");
                    reNum = 2;
                    SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_HEADER_URL", "");
                    SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_HEADER_BUCKET", "");
                    SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_HEADER_KEY", "");
                    login();
                } else {
                    ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    showToast("" + baseEntity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                // Once reNum is 2, login owns the progress dialog, so this completion must leave
                // it open.
                if (reNum != 2) {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }

            }
        });
    }

    /**
     * MD5 of the password followed by the phone number, for example password "abc" and phone "138"
     * hash "abc138". Each setData call rebuilds the whole bean, so this also repeats its integer
     * parsing.
     */
    private String getSign() {
        return Md5Util.md5(setData().getPassword() + setData().getPhoneNum());
    }

    /**
     * Logs in with the device's Android ID and the stored phone and password right after
     * registering. On success it saves the user info, clears the stored password, opens the next
     * screen, posts message 120 and finishes this activity.
     */
    private void login() {
        ViewsUtils.showprogress(this, "正在构建专属主页");
        ApiRequest.login(PermissionUtil.getAndroidID(this), setData().getPassword(), setData().getPhoneNum(),
                getSign(), new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable error) {
                        ViewsUtils.showLog("error==>" + error.getMessage());
                        // Transport failures show the no-network UI, while onError below shows the
                        // error message in a toast and closes the dialog.
                        showNoNetworkSys();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        showToast("登录失败,请返回重新登录:" + error.getMessage());
                        ViewsUtils.dismissdialog();

                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        BaseEntity1 baseEntity = (BaseEntity1) o;
                        if (baseEntity != null && baseEntity.getStatus() == 200) {
                            UserInfoBean userInfoBena = (UserInfoBean) baseEntity.getData();
                            SharePrefenceUtils.saveUserInfo(getActivity(), userInfoBena);
                            SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_PASSWORD", "");
                            // The pay screen opens only when the user's sex is 1,
                            // Global.isOnline() is 1 and the global config's isRegisterMoney is 1;
                            // every other combination goes to MainActivity.
                            if (userInfoBena.getAppUser().getSex() == 1 && Global.isOnline() == 1 && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                                startNewActivity(RegisterPayActivity.class);
                            } else {
                                startNewActivity(MainActivity.class);
                            }
                            // The handler was created on the main thread, so message 120 is
                            // handled after this callback returns and closes the earlier
                            // registration screens.
                            handler.sendEmptyMessage(120);
                            finish();
                        } else {
                            ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                            showToast("" + baseEntity.getMsg());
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
     * Reads a string from shared preferences with this activity as the context.
     */
    private String getValue(String key) {
        return SharePrefenceUtils.getString(this, key);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }

    /**
     * Back finishes this screen. The photo click asks for permissions and opens the single-photo
     * picker with request code 10. Register shows a progress dialog and calls register unless
     * reNum is already 2.
     */
    @OnClick({R.id.iv_back, R.id.iv_head_real, R.id.ll_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //上一步
                finish();
                break;
            case R.id.iv_head_real:
                // RxPermissions emits a single combined result for the three permissions, so the
                // picker opens only when all of them are granted.
                rxPermissions
                        .request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (granted) {
                                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
                            } else {
                                // Oups permission denied
                                showToast("请打开权限才能使用哦");
                            }
                        });
                break;
            case R.id.ll_register:
                //完成，注册
                if (reNum == 2) {
                    showToast("您已注册成功！请稍等...");
                    return;
                }
                ViewsUtils.showprogress(this, "正在注册，请稍后...");
                register();
                break;
        }
    }


    /**
     * Starts the system camera with its output going to lams_header.jpg under realUserpath, and
     * keeps the Uri in mUri so the request-200 result can read the file back.
     */
    private void takePhoto() {
        ViewsUtils.showLog("realUserpath====>" + realUserpath);
        File desFile = new File(realUserpath, "lams_header.jpg");
        //新建文件
        if (!desFile.getParentFile().exists()) {
            desFile.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(this, "com.sydatra.xlgapp.FileProvider", desFile);
        } else {
            mUri = Uri.fromFile(desFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Asks for camera facing 1, the front camera in Camera.CameraInfo terms; camera apps may
        // ignore this extra.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, 200);
    }

    /**
     * takePhoto sets this before the camera starts, and the request-200 branch reads it back.
     */
    private Uri mUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the picker result. The chosen path is shown as a circle when it decodes,
        // and it is uploaded even when decoding returned null.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Bitmap headbitmap;
            String realPath = TakePhotoActivity.getDataPath(data);
            headbitmap = Utils.GetLocalOrNetBitmap(realPath);
            if (headbitmap != null) {
                Bitmap bmpss = BitmapUtils.getCirleBitmap(headbitmap);
                ivHeadReal.setImageBitmap(bmpss);
                iv_zhenren_tag.setVisibility(View.GONE);
            }
            ArrayList<String> strings = new ArrayList<>();
            strings.add(realPath);
            // The upload is asynchronous. The first result's URL, key and bucket replace the
            // real-photo fields, and an empty list leaves them unchanged.
            UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON,strings, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfo) throws Exception {
                    if (uploadFileInfo.size() == 0) {
                        return;
                    }
                    UploadFileInfo<String> uFinfo = uploadFileInfo.get(0);
                    hederRealUrl = uFinfo.getUrl();
                    hederRealKey = uFinfo.getKey();
                    hederRealBuk = uFinfo.getBucket();
                }
            });

        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Request 200 is the camera result. The image is read back through mUri, and the
            // upload runs only when decoding produced a bitmap.
            Bitmap bmp = null;
            try {
                bmp = getBitmapFormUri(mUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                Bitmap bmps = BitmapUtils.getCirleBitmap(bmp);
                ivHeadReal.setImageBitmap(bmps);
                iv_zhenren_tag.setVisibility(View.GONE);
                String realPath = realUserpath + "lams_header.jpg";
                ArrayList<String> strings = new ArrayList<>();
                strings.add(realPath);

                UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON,strings, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfo) throws Exception {
                        if (uploadFileInfo.size() == 0) {
                            return;
                        }
                        UploadFileInfo uFinfo = uploadFileInfo.get(0);
                        ViewsUtils.showLog("getKey==>" + uFinfo.getKey());
                        ViewsUtils.showLog("getBucket==>" + uFinfo.getBucket());
                        ViewsUtils.showLog("getUrl==>" + uFinfo.getUrl());
                        hederRealUrl = uFinfo.getUrl();
                        hederRealKey = uFinfo.getKey();
                        hederRealBuk = uFinfo.getBucket();
                    }
                });

            }
        }
    }

    /**
     * 通过uri获取图片并进行压缩
     *
     * @param uri
     */
    public Bitmap getBitmapFormUri(Uri uri) throws FileNotFoundException, IOException {

        // The first pass decodes bounds only, so no pixel memory is allocated. The stream is then
        // closed and reopened because decodeStream consumed it.
        InputStream input = getContentResolver().openInputStream(uri);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;

        // outWidth and outHeight stay at -1 when the data cannot be decoded, and null is then
        // returned.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;

        //图片分辨率以480x800为标准
        float hh = 800f;
        float ww = 480f;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        // The sample factor comes from the longer side. A 1920x1080 landscape image gives 1920/480
        // = 4, and a 1080x1920 portrait gives 1920/800 = 2, truncated from 2.4. A square image, or
        // one within the limits, keeps 1.
        if (originalWidth > originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;

        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two, so a factor of 3 decodes at
        // half size.
        bitmapOptions.inSampleSize = be;
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        input = getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * 质量压缩
     *
     * @param image
     */
    public Bitmap compressImage(Bitmap image) {

        // Encodes at JPEG quality 100 and keeps re-encoding at lower quality while the result is
        // over 1024 KB, stopping once quality reaches 0 or below. The final bytes are then decoded
        // into a new bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // Integer division sets the limit: 1,049,599 bytes counts as 1024 KB and passes, while
        // 1,049,600 bytes counts as 1025 KB and triggers another round.
        while (baos.toByteArray().length / 1024 > 1024) { //循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
            if (options <= 0) break;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return newBitmap;
    }

    /**
     * Returns this typed as BaseActivity, for the SharePrefenceUtils calls that take a context.
     */
    private BaseActivity getActivity() {
        return this;
    }

}
