/*
 * Runs one registration screen that collects a nickname, an avatar, a sex, an age, a province and
 * city, and an optional WeChat number, storing each through SharePrefenceUtils under REGISTER_*
 * keys. initEvents builds the age list and the province/city lists from the city.plist asset, and
 * the pickers opened by the click handler index into those lists. Tapping the avatar asks for
 * permissions and opens the photo picker; onActivityResult uploads the chosen image and stores its
 * URL, and the Next check reads that stored URL. Next validates the fields in a fixed order, may
 * ask for confirmation, then calls checkName. On server status 200, checkName saves the remaining
 * fields and opens UserCardSetActivity.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.zhuce;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.UserCardSetActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.BitmapUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PermissionUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

//设置头像页面
public class RegisterHeaderActivity extends BaseActivity {

    private static final String TAG = "RegisterHeaderActivity";
    /**
     * The bound view fields are filled by RegisterHeaderActivity_ViewBinding and set back to null
     * by its unbind, so code that runs after unbinding cannot assume they are non-null.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.iv_head)
    MyRoundImageView ivHead;
    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.iv_sex_boy_icon)
    ImageView ivSexBoyIcon;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.ll_boy_sex)
    LinearLayout llBoySex;
    @BindView(R.id.iv_sex_girl_icon)
    ImageView ivSexGirlIcon;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @BindView(R.id.ll_gril_sex)
    LinearLayout llGrilSex;
    @BindView(R.id.ll_tag1111)
    RelativeLayout llTag1111;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.switch_btn_wechart)
    Switch switchBtnWechart;
    @BindView(R.id.tv_wechart_num)
    EditText tvWechartNum;
    @BindView(R.id.ll_tagqqq)
    LinearLayout llTagqqq;
    private String userName = "";
    /**
     * Sex code is "1" for the boy option, which is the default before any tap, and "2" for the
     * girl option; the WeChat requirement on Next depends on it.
     */
    private String userSex = "1";
    /**
     * Holds the uploaded avatar URL; the Next check reads the REGISTER_HEADER_URL preference
     * rather than this field.
     */
    private String headerStr = "";
    /**
     * Age as decimal text, such as "23"; it stays empty until the age picker fires, and while
     * empty it blocks Next.
     */
    private String ageStr = "";
    /**
     * Empty until a region is picked; Next tests only provinceStr, and cityStr is always set in
     * the same callback.
     */
    private String provinceStr = "";
    private String cityStr = "";

    /**
     * Both pickers are built on the first tap of their field and reused on later taps.
     */
    private OptionsPickerView pvOptionsAge;//年龄选择器
    private OptionsPickerView pvOptionsRegion;//地域选择器
    /**
     * Holds ages 18 through 100, so picker index i maps to age 18 + i.
     */
    private List<Integer> pvOptionsAgeList;
    private List<String> pvOptionsRegionProvinceList;
    /**
     * Parallel to the province list: entry i holds the cities of province i, so the two-level
     * picker can address a city by (province index, city index).
     */
    private List<List<String>> pvOptionsRegionCityList;
    private RxPermissions rxPermissions;
    /**
     * While true, Next shows a confirmation dialog and calls checkName only from its confirm
     * button.
     */
    private boolean isFrist = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_header;
    }

    /**
     * Blanks any avatar URL left from an earlier attempt; otherwise that URL would pass the avatar
     * check on Next without a new upload.
     */
    @Override
    protected void initViews() {
        //先清空以前的数据
        if (SharePrefenceUtils.getString(this, "REGISTER_HEADER_URL") != null) {
            SharePrefenceUtils.putString(this, "REGISTER_HEADER_URL", "");
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        rxPermissions = new RxPermissions(this);
        //准备年龄列表，并从assets目录下加载省市数据
        Observable.create(new ObservableOnSubscribe<Object>() {

            // No scheduler is given, so subscribe() runs this body synchronously on the thread
            // that calls initEvents, and the lists are filled before it returns.
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                PermissionUtil.getAndroidID(RegisterHeaderActivity.this);
                pvOptionsAgeList = new ArrayList<>();
                // The upper bound is exclusive, giving 83 ages, 18 to 100.
                for (int i = 18; i < 101; i++) {
                    pvOptionsAgeList.add(i);
                }
                pvOptionsRegionProvinceList = new ArrayList<>();
                pvOptionsRegionCityList = new ArrayList<>();
                //完整地址都在plist文件下
                NSArray array;
                InputStream plistStream = RegisterHeaderActivity.this.getAssets().open("city.plist");
                try {
                    // The root of city.plist is cast to an array; any other root type throws
                    // ClassCastException here.
                    array = (NSArray) PropertyListParser.parse(plistStream);
                } finally {
                    // Closing in finally releases the asset stream even when parsing throws.
                    plistStream.close();
                }
                for (int i = 0; i < array.count(); i++) {
                    // Each element is a dictionary whose first key is taken as the province name
                    // and whose value under that key is the province's city array.
                    NSDictionary dict = (NSDictionary) array.objectAtIndex(i);//按照省加入到集合中
                    String[] strings = dict.allKeys();
                    pvOptionsRegionProvinceList.add(strings[0]);
                    // toJavaObject turns that array into Object[], and each element's toString
                    // becomes one city name.
                    Object[] object = (Object[]) (dict.objectForKey(strings[0]).toJavaObject());
                    List<String> cities = new ArrayList<>();
                    for (Object o :
                            object) {
                        cities.add(o.toString());
                    }
                    pvOptionsRegionCityList.add(cities);
                }
                // The emitted value is ignored by the argument-less subscribe(); the lists are
                // read directly by the pickers.
                emitter.onNext("");
            }
        }).subscribe();
    }
    /**
     * One handler, wired by the view binding for seven views, dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_boy_sex, R.id.ll_gril_sex,R.id.iv_head, R.id.tv_adress, R.id.tv_brithday, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Camera, storage and phone-state permissions are requested together; granted is
                // true only when all three are granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Request code 10 must match the check in onActivityResult that
                                // reads the chosen photo.
                                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
                            } else {
                                showToast("请打开权限才能使用哦");
                            }
                        });
                break;
            case R.id.ll_boy_sex:
                // Selecting either sex swaps the icons, text colours and backgrounds of both
                // options; the boy branch always hides the WeChat row.
                userSex = "1";
                ivSexBoyIcon.setImageResource(R.mipmap.boy_register_no);
                ivSexGirlIcon.setImageResource(R.mipmap.gril_register_no);

                tvSexBoy.setTextColor(Color.parseColor("#FFFFFF"));
                tvSexGirl.setTextColor(Color.parseColor("#999999"));
                llBoySex.setBackgroundResource(R.mipmap.nanshengxuanzhong_bg);
                llGrilSex.setBackgroundResource(R.mipmap.nvshengweixuanzhong_bg);
                llTagqqq.setVisibility(View.GONE);
                break;
            case R.id.ll_gril_sex:
                userSex = "2";
                ivSexBoyIcon.setImageResource(R.mipmap.nanfuhao_new);
                ivSexGirlIcon.setImageResource(R.mipmap.nvfuhao_new);
                tvSexBoy.setTextColor(Color.parseColor("#999999"));
                tvSexGirl.setTextColor(Color.parseColor("#FFFFFF"));

                llBoySex.setBackgroundResource(R.mipmap.nanshengweixuanzhong_icon);
                llGrilSex.setBackgroundResource(R.mipmap.nvshengxuanzhong_icon);
                // The WeChat row is shown only when Global.isOnline() returns 1; otherwise its
                // visibility is left as it was.
                if (Global.isOnline() == 1) {
                    llTagqqq.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_adress:     
                if (pvOptionsRegion == null) {
                    pvOptionsRegion = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            // options1 indexes the province and options2 that province's city
                            // list; for example, (0, 2) picks the third city of the first
                            // province, shown as "province-city".
                            provinceStr = pvOptionsRegionProvinceList.get(options1);
                            cityStr = pvOptionsRegionCityList.get(options1).get(options2);
                            tvAdress.setText(provinceStr + "-" + cityStr);
                            SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_PROVINCE", provinceStr);
                            SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_CITY", cityStr);
                            setNextStata();
                        }
                    }).setTitleText("地区").setCyclic(true, true, true).build();
                    // Passing the nested list gives a two-level picker whose city column follows
                    // the chosen province, starting on the first province and first city.
                    pvOptionsRegion.setPicker(pvOptionsRegionProvinceList, pvOptionsRegionCityList);//二级选择器
                    pvOptionsRegion.setSelectOptions(0,0);
                }
                pvOptionsRegion.show();
                break;
            case R.id.tv_brithday:
                if (pvOptionsAge == null) {
                    pvOptionsAge = new OptionsPickerBuilder(RegisterHeaderActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 = 5 maps to age 23, because the list starts at 18.
                            ageStr = String.valueOf(pvOptionsAgeList.get(options1));
                            tvBrithday.setText(ageStr);
                            SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_AGE", ageStr);
                            setNextStata();
                        }
                    }).setTitleText("年龄").setCyclic(true, true, true).build();
                    pvOptionsAge.setPicker(pvOptionsAgeList);
                    pvOptionsAge.setSelectOptions(0);
                }
                pvOptionsAge.show();
                break;
            case R.id.ll_next:
                // Checks run in the order nickname, uploaded avatar URL, province, then age; the
                // first missing value shows its toast and stops.
                if (!TextUtils.isEmpty(etUsername.getText())) {
                    // Reads the stored URL rather than the preview, so Next stays blocked until
                    // the upload callback has stored a URL.
                    if (!TextUtils.isEmpty(SharePrefenceUtils.getString(RegisterHeaderActivity.this, "REGISTER_HEADER_URL"))) {
                        if (!TextUtils.isEmpty(provinceStr)) {
                            if (!TextUtils.isEmpty(ageStr)) {
                                // An empty WeChat field blocks Next only for sex "2" when
                                // Global.isOnline() is 1.
                                if (userSex.equals("2") && Global.isOnline() == 1 && TextUtils.isEmpty(tvWechartNum.getText())) {
                                    DialogUtils.getInstance().showDialogOneButton(this, "为提高用户真实性，微信号必须填写，您可以设置不展示给他人观看哦！", "知道了");
                                    return;
                                }
                                if(isFrist){
                                    // checkName runs from the confirm button's listener; the
                                    // cancel button gets a null listener.
                                    ViewsUtils.showTwoButtonDialogNo(this,true, "温馨提示", "性别只能选择一次，之后不能更改，是否确认","取消","确认", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                           checkName();
                                        }
                                    });
                                    return;
                                }
                                // Reached only when isFrist is false, skipping the confirmation
                                // dialog.
                                checkName();
                            } else {
                                showToast("请选择年龄");
                            }
                        } else {
                            showToast("请选择地址");
                        }
                    } else {
                        showToast("必须设置头像哦！");
                    }
                } else {
                    showToast("请输入昵称！");
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String dataPath;
        // Only a successful result with request code 10, the avatar picker, is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                dataPath = TakePhotoActivity.getDataPath(data);

                // The preview is cropped to a circle only if decoding succeeded; the upload below
                // proceeds even when bitmap is null.
                Bitmap bitmap = Utils.GetLocalOrNetBitmap(dataPath);
                if (bitmap != null) {//圆形的
                    Bitmap bitmap1 = BitmapUtils.getCirleBitmap(bitmap);
                    ivHead.setImageBitmap(bitmap1);
                }
                ArrayList<String> imageData = new ArrayList<>();
                imageData.add(dataPath);

                // Uploads the single chosen path under QinNiuYunUtils.ICON; the consumer receives
                // a list of UploadFileInfo results.
                UpLoadUtils.uploadImages(RegisterHeaderActivity.this, QinNiuYunUtils.ICON, imageData, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(@NonNull List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        // An empty result list leaves the stored avatar URL as it was, so Next
                        // stays blocked if it was blank.
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        //采取就一张图片
                        UploadFileInfo<String> stringUploadFileInfo = uploadFileInfos.get(0);

                        ViewsUtils.showLog("getKey==>" + stringUploadFileInfo.getKey());
                        ViewsUtils.showLog("getBucket==>" + stringUploadFileInfo.getBucket());
                        ViewsUtils.showLog("getUrl==>" + stringUploadFileInfo.getUrl());
                        // URL, key and bucket are saved under REGISTER_HEADER_* keys; the saved
                        // URL is what the avatar check on Next reads.
                        headerStr = stringUploadFileInfo.getUrl();
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_HEADER_URL", stringUploadFileInfo.getUrl());
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_HEADER_KEY", stringUploadFileInfo.getKey());
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_HEADER_BUCKET", stringUploadFileInfo.getBucket());
                        setNextStata();
                    }
                });
            }
        }
    }

    /**
     * Shows a progress dialog, asks the server to check the nickname, and on success stores the
     * remaining fields and moves to the next screen.
     */
    private void checkName() {
        ViewsUtils.showprogress(this);
        // Sends the nickname exactly as typed, without trimming.
        ApiRequest.checkName(etUsername.getText().toString(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewsUtils.showLog("error==>" + throwable.getMessage());
                ViewsUtils.dismissdialog();
                // On a failure the dialog is closed and the no-network prompt is shown; onError
                // instead shows the error message in a toast.
                showNoNetworkSys();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ViewsUtils.dismissdialog();
                showToast("验证失败:" + throwable.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // tvAdress is set to null by the binding's unbind, so a response that arrives
                // after the views are cleared returns here early.
                if (tvAdress == null) {
                    return;
                }

                BaseEntity1 baseEntity1 = (BaseEntity1) o;
                // Status 200 is the only accepted result; any other status, or a null body, shows
                // the server message (or an empty toast) and closes the dialog.
                if (baseEntity1!=null && baseEntity1.getStatus() == 200) {
                    // A checked switch stores "2" and an unchecked one stores "1" under
                    // REGISTER_WECHART_STATA_KEY.
                    if (switchBtnWechart.isChecked()) {
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_WECHART_STATA_KEY", "2");
                    } else {
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_WECHART_STATA_KEY", "1");
                    }
                    SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_SEX", userSex);
                    // A blank WeChat field is stored as an empty string, so any value from an
                    // earlier attempt is overwritten.
                    if (TextUtils.isEmpty(tvWechartNum.getText())) {
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_WECHART_KEY", "");
                    } else {
                        SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_WECHART_KEY", tvWechartNum.getText().toString());
                    }
                    SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_NICK", etUsername.getText().toString());
                    // The progress dialog is not closed on this path; onComplete closes it.
                    startNewActivity(UserCardSetActivity.class);
                } else {
                    showToast("" + (baseEntity1 != null ? baseEntity1.getMsg() : ""));
                    ViewsUtils.dismissdialog();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    private void setNextStata() {
    }


}
