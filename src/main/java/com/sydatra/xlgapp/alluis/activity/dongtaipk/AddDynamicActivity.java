/*
 * Lets the user write a post with text, one to four picked images, an optional place and a
 * personal or group type, and publishes it. Publishing is a chain. The publish click checks the
 * input and account gates and sends message 100 to the handler. uploadImage then uploads the image
 * files and sends 101 once results arrive, and addDynamic builds the request from those results
 * through setParm. Picked paths, the adapter's tile list, location strings, dytype, group_id and
 * uploadFileInfos are shared fields along this chain. Unsent text is kept as a draft in shared
 * preferences under CONTENTKEY, restored on open and cleared on discard or on a successful
 * publish.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RenZhengActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.DynamicModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxDynamicMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.adapter.AddImageAdapter;
import com.sydatra.xlgapp.myimageselecte.bean.PublicImage;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.GsonUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xadapters.UserGroupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddDynamicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.gv_image)
    GridView gridView;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_dynamic_type)
    TextView tvDynamicType;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_dynamic_type)
    LinearLayout llDynamicType;
    /**
     * Holds the grid's image tiles; the add tile itemAdd sits at index 0 whenever it is shown, and
     * onActivityResult depends on that when it removes index 0.
     */
    private AddImageAdapter addImageAdapter;
    /**
     * Paths from the most recent photo result only; each result replaces it, and publishing is
     * refused while it is null or empty.
     */
    ArrayList<String> dataPath1;
    private PublicImage itemAdd;
    private List<PublicImage> images;
    private RxPermissions permissions;

    /**
     * Location fields stay empty strings until a place is chosen and are copied into the request
     * unchanged, so a post without a location sends empty values.
     */
    private String province = "";
    private String city = "";
    private String lat = "";
    private String lon = "";
    private String site = "";
    /**
     * Upload results in the order the files were sent; setParm maps entries 0 to 3 onto image
     * slots 1 to 4 and signs with the first entry's URL.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;
    private UserInfoBean userInfoBean;

    /**
     * Shared-preferences key for the draft text, written by the exit dialog and cleared after a
     * successful publish.
     */
    private static final String CONTENTKEY = "CONTENTKEY";
    private static final String DYNAMICPICKEY = "DYNAMICPICKEY";

    private String dytype = "1"; //(1-个人动态，2-群动态)
    /**
     * Stays empty until a group is picked from the group list dialog.
     */
    private String group_id = "";
    /**
     * Kept as a field so the group click listener can dismiss the dialog that
     * showDialogOtherGroup_dymic returned.
     */
    TDialog dialog = null;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Account snapshot read once; the VIP and real-photo gates, the signs and the user id in
        // requests all use this copy.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddynamic;
    }

    @Override
    protected void initViews() {
        tvRight.setText("发布");
        tvTab.setText("动态发布");
        // Restores any saved draft so text written before leaving is not lost.
        if (!TextUtils.isEmpty(SharePrefenceUtils.getString(this, CONTENTKEY))) {
            tvContent.setText(SharePrefenceUtils.getString(this, CONTENTKEY));
        }
        // The add tile is a PublicImage flagged isAdd, placed first in the list so the grid opens
        // with only the add button.
        itemAdd = new PublicImage();
        itemAdd.isAdd = true;
        images = new ArrayList<>();
        images.add(itemAdd);
        addImageAdapter = new AddImageAdapter(this, 1);
        // Four matches the number of image slots setParm can fill.
        addImageAdapter.setSize(4);
        gridView.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);
    }

    @Override
    protected void initEvents() {
        // A denied permission only shows a toast; the screen stays usable and nothing later checks
        // the result.
        permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("请打开权限才能使用哦");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_location, R.id.ll_dynamic_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving with empty text finishes at once; any other text goes through the
                // save-or-discard dialog.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    finish();
                    return;
                }
                eixt();
                break;
            case R.id.tv_right:
                // Checks run in order: text, then at least one picked path, then the VIP gate,
                // then the real-photo gate; the first failure shows feedback and stops publishing.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                if (dataPath1 == null || dataPath1.size() < 1) {
                    showToast("至少传一张图片哦！");
                    return;
                }

                // Blocks only when the global config exists, its VIP-trends flag is 2, and the
                // user's VIP state and sex are both 1; the dialog can send the user to
                // VipNewActivity.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsVipTrends() == 2
                        && userInfoBean.getAppUser().getVipState() == 1 && userInfoBean.getAppUser().getSex() == 1) {
                    DialogUtils.getInstance().showBecomeVip(AddDynamicActivity.this, R.mipmap.since_the_set, "目前发布动态只对vip用户开放",
                            "为防止用户恶意捣乱，只有vip用户才能发布动态", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                        case R.id.btn_dialog_sure:
                                            startNewActivity(VipNewActivity.class);
                                            tDialog.dismiss();
                                            break;
                                    }
                                }

                            });
                    return;
                }
                // Any real-photo auth value other than 1 counts as not passed; the dialog can open
                // RenZhengActivity.
                if (userInfoBean.getAppUser().getSex() == 2 && userInfoBean.getUserDesc().getAuthRealPhoto() != 1) { //女性，真人认证未通过
                    DialogUtils.getInstance().showBecomeVip_gril(AddDynamicActivity.this, R.mipmap.wechat_popover_icon, "温馨提示",
                            "为防止用户恶意操作,只有真人认证通过后才能发布动态！", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                        case R.id.btn_dialog_sure:
                                            tDialog.dismiss();
                                            startNewActivity(RenZhengActivity.class);
                                            break;
                                    }
                                }

                            });
                    return;
                }

                // Publishing goes through the handler rather than a direct call; message 100
                // starts the upload, and the upload callback sends 101 to submit.
                handler.sendEmptyMessage(100);
                break;
            case R.id.ll_location:  //位置
                ChooseLocationActivity.jump(this);
                break;
            case R.id.ll_dynamic_type:  //动态圈子

                shouDymicType();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon, so the system back key also offers to save non-empty text.
        if (TextUtils.isEmpty(tvContent.getText())) {
            finish();
        } else {
            eixt();
        }
    }

    private void shouDymicType() {
        // Choosing the group option does not change the type yet; dytype becomes "2" only after a
        // group is picked from the list fetched by getUserGroupList.
        DialogUtils.getInstance().showDialogSelecte(AddDynamicActivity.this, "", "群动态", "个人动态", "", "取消", new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                switch (view.getId()) {
                    case R.id.tv_content_1:  //群动态
                        getUserGroupList();
                        break;
                    case R.id.tv_content_2:  //个人
                        tvDynamicType.setText("个人动态");
                        dytype = "1";
                        break;
                }
                tDialog.dismiss();
            }
        });

    }

    private void getUserGroupList() {
        ViewsUtils.showprogress(this);
        // Both otherId and userId carry the current user's id, and the sign is the MD5 of that id.
        BaseModel what = new BaseModel();
        what.setOtherId(userInfoBean.getAppUser().getId());
        what.setUserId(userInfoBean.getAppUser().getId());
        what.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        what.setToken(userInfoBean.getAppUser().getToken());
        ViewsUtils.showLog("------------------");
        ApiRequest.getUserGroupList(what, new ApiCallBack<BaseEntity1<UserGroupListBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getgroup_erro==>" + e.getMessage());
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(BaseEntity1<UserGroupListBean> userGroupListBeanBaseEntity1) {
                super.onSuccess(userGroupListBeanBaseEntity1);
                ViewsUtils.showLog("getUserGroup==>" + userGroupListBeanBaseEntity1.getStatus());
                // On status 200 the list is shown in a dialog; picking a group sets the label,
                // dytype "2" and group_id, then closes the dialog through the stored field.
                if (userGroupListBeanBaseEntity1 != null && userGroupListBeanBaseEntity1.getStatus() == 200) {
                    dialog = DialogUtils.getInstance().showDialogOtherGroup_dymic(AddDynamicActivity.this, 0, userGroupListBeanBaseEntity1.getData(),new UserGroupListAdapter.OnClickListner() {
                        @Override
                        public void onClick(String group_id, String group_name) {
                            tvDynamicType.setText(group_name);
                            dytype = "2";
                            AddDynamicActivity.this.group_id = group_id;
                            dialog.dismiss();
                        }
                    });
                } else {
                    showToast(userGroupListBeanBaseEntity1.getMsg() + "");
                }


            }

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("getgroup_onFailure==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress view opened at the start is closed here on completion and in
                // onError on error.
                ViewsUtils.dismissdialog();
            }
        });
    }

    private void eixt() {
        // "Don't save" writes an empty draft and "save" writes the current text; both finish the
        // screen, and picked images are not saved in either case.
        ViewsUtils.showTwoButtonDialogNo(AddDynamicActivity.this, true, "温馨提示", "是否保存编辑内容", "不保存", "保存", (dialog1) -> {
            SharePrefenceUtils.putString(AddDynamicActivity.this, CONTENTKEY, "");
            finish();
        }, view -> {
            SharePrefenceUtils.putString(AddDynamicActivity.this, CONTENTKEY, tvContent.getText().toString());

            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled pick or location choice leaves
        // the current state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    dataPath1 = new ArrayList<>();
                    // The pick result holds either one path or an array; a single path is used
                    // unless it is empty or the literal string "null", otherwise the array is
                    // read, which may be null.
                    if (!TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) && !"null".equals(TakePhotoActivity.getDataPath(data))) {
                        dataPath1.add(TakePhotoActivity.getDataPath(data));
                    } else {
                        dataPath1 = TakePhotoActivity.getDataPathArr(data);
                    }
                    // Removes the add tile at index 0 before inserting the new paths, so the paths
                    // fill positions 0..n-1 in pick order.
                    addImageAdapter.remove(0);
                    if (dataPath1 != null && dataPath1.size() >= 1) {
                        for (int i = 0; i < dataPath1.size(); i++) {
                            PublicImage imageOn = new PublicImage();
                            imageOn.cover = dataPath1.get(i);
                            addImageAdapter.getList().add(i, imageOn);

                        }
                        // The add tile is put back at the front only while the adapter reports
                        // fewer than five items, which hides the add button once the grid is full.
                        if (addImageAdapter.getCount() < 5) {
                            addImageAdapter.getList().add(0, itemAdd);
                        }
                        addImageAdapter.notifyDataSetChanged();
                    }
                    break;
                case 101:  //位置
                    // No data clears the label and every location field, so the post goes out
                    // without a place.
                    if (data == null) {
                        tvAdress.setText("");
                        province = "";
                        city = "";
                        lat = "";
                        lon = "";
                        site = "";

                    } else {
                        // The chosen place arrives as a JSON string under "poiItem"; latitude and
                        // longitude become strings by concatenation, so 31.23 is stored as
                        // "31.23".
                        PoiItem poiItem = (PoiItem) GsonUtil.fromJson(data.getStringExtra("poiItem"), PoiItem.class);

                        province = poiItem.getProvinceName();
                        city = poiItem.getCityName();
                        lat = "" + poiItem.getLatLonPoint().getLatitude();
                        lon = "" + poiItem.getLatLonPoint().getLongitude();
                        site = poiItem.getTitle();

                        tvAdress.setText(poiItem.getTitle());
                    }
                    break;
            }
        }
    }

    /**
     * Messages 100 and 101 here are internal steps of the publish chain and share nothing with
     * request code 101 in onActivityResult.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: //上传图片
                    uploadImage();
                    break;
                case 101: //发布动态
                    addDynamic();
                    break;
            }

        }
    };

    /**
     * Collects the URL of every non-add tile, in list order, and hands the list to UpLoadUtils
     * with the DYNAMIC target.
     */
    private void uploadImage() {
        ArrayList<String> fileList = new ArrayList<>();
        List<PublicImage> publicImages = addImageAdapter.getList();
        if (publicImages != null) {
            for (int i = 0; i < publicImages.size(); i++) {
                if (!publicImages.get(i).isAdd) {
                    fileList.add(publicImages.get(i).getUrl());
                }
            }
        }
        UpLoadUtils.uploadImages(this, QinNiuYunUtils.DYNAMIC, fileList,
                list -> {
                    // An empty result stops the chain silently, so addDynamic and setParm never
                    // run without at least one uploaded file.
                    if (list.size() == 0) {
                        return;
                    }
                    this.uploadFileInfos = list;

                    // Submitting through the handler comes only after uploadFileInfos is set,
                    // which setParm reads.
                    handler.sendEmptyMessage(101);
                });
    }

    /**
     * Builds the publish request from the fields; it depends on uploadImage having stored a
     * non-empty uploadFileInfos.
     */
    private DynamicModel setParm() {
        DynamicModel dynamicModel = new DynamicModel();
        dynamicModel.setMobile(2);
        dynamicModel.setAppVersion("" + Utils.getVersionCode(this));
        // The sign is the MD5 of the user id followed by the first uploaded image's URL.
        dynamicModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + uploadFileInfos.get(0).getUrl()));
        dynamicModel.setToken(userInfoBean.getAppUser().getToken());
        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(tvContent.getText().toString());
        trendsBean.setUserId(userInfoBean.getAppUser().getId());
        trendsBean.setProvince(province);
        trendsBean.setCity(city);
        trendsBean.setLatitude(lat);
        trendsBean.setLongitude(lon);
        trendsBean.setSite(site);
        // trendsType: 动态类型(1-个人动态，2-群动态); groupId: 群Id
        trendsBean.setGroupId(group_id);
        trendsBean.setTrendsType(dytype);
        // Each case fills slots 1..n with URL, bucket and key from the matching entry; a size
        // outside 1 to 4 fills no image slot.
        switch (uploadFileInfos.size()) {
            case 1:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());
                break;
            case 2:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());
                trendsBean.setImage2(uploadFileInfos.get(1).getUrl());
                trendsBean.setImage2Bucket(uploadFileInfos.get(1).getBucket());
                trendsBean.setImage2Key(uploadFileInfos.get(1).getKey());
                break;
            case 3:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());
                trendsBean.setImage2(uploadFileInfos.get(1).getUrl());
                trendsBean.setImage2Bucket(uploadFileInfos.get(1).getBucket());
                trendsBean.setImage2Key(uploadFileInfos.get(1).getKey());
                trendsBean.setImage3(uploadFileInfos.get(2).getUrl());
                trendsBean.setImage3Bucket(uploadFileInfos.get(2).getBucket());
                trendsBean.setImage3Key(uploadFileInfos.get(2).getKey());
                break;
            case 4:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());
                trendsBean.setImage2(uploadFileInfos.get(1).getUrl());
                trendsBean.setImage2Bucket(uploadFileInfos.get(1).getBucket());
                trendsBean.setImage2Key(uploadFileInfos.get(1).getKey());
                trendsBean.setImage3(uploadFileInfos.get(2).getUrl());
                trendsBean.setImage3Bucket(uploadFileInfos.get(2).getBucket());
                trendsBean.setImage3Key(uploadFileInfos.get(2).getKey());
                trendsBean.setImage4(uploadFileInfos.get(3).getUrl());
                trendsBean.setImage4Bucket(uploadFileInfos.get(3).getBucket());
                trendsBean.setImage4Key(uploadFileInfos.get(3).getKey());

                break;
        }

        dynamicModel.setTrends(trendsBean);
        return dynamicModel;
    }

    /**
     * Posts an RxDynamicMsg carrying msgType on the shared RxBus; addDynamic sends 102 after a
     * successful publish.
     */
    private void postRxbus(int msgType) {
        RxMsg rxMsg = new RxMsg();
        RxDynamicMsg rxLoginMsg = new RxDynamicMsg();
        rxLoginMsg.setIndex(msgType);
        rxMsg.setT(rxLoginMsg);
        RxBus.getInstance().post(rxMsg);
    }

    /**
     * Sends the request built by setParm; success moves to MainActivity, and failures are routed
     * to dialogs or a toast depending on the message text.
     */
    private void addDynamic() {
        ApiRequest.addDynamic(setParm(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("发布失败：" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Stops here when the bound title view is null, so no dialog, navigation or toast
                // runs once the views are gone.
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 entity1 = (BaseEntity1) o;

                // On status 200 it opens MainActivity, shows a toast, posts bus message 102,
                // clears the draft and finishes this screen.
                if (entity1 != null && entity1.getStatus() == 200) {
                    startNewActivity(MainActivity.class);
                    showToast("发布成功");
                    postRxbus(102);
                    SharePrefenceUtils.putString(AddDynamicActivity.this, CONTENTKEY, "");
                    finish();
                } else {
                    // A message containing "会员" offers the VIP page and one containing "认证" offers
                    // the verification page; any other message is shown as a toast.
                    if (entity1.getMsg() != null && entity1.getMsg().contains("会员")) {
                        DialogUtils.getInstance().showBecomeVip(AddDynamicActivity.this, R.mipmap.since_the_set, "温馨提示", entity1.getMsg(),
                                new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.iv_dialog_close:
                                                tDialog.dismiss();
                                                break;
                                            case R.id.btn_dialog_sure:
                                                startNewActivity(VipNewActivity.class);
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }

                                });
                    } else if (entity1.getMsg() != null && entity1.getMsg().contains("认证")) {
                        DialogUtils.getInstance().showBecomeVip_gril(AddDynamicActivity.this, R.mipmap.since_the_set, "温馨提示", entity1.getMsg(),
                                new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.iv_dialog_close:
                                                tDialog.dismiss();
                                                break;
                                            case R.id.btn_dialog_sure:
                                                startNewActivity(RenZhengActivity.class);
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }

                                });
                    } else {
                        showToast(entity1.getMsg() + "");
                    }
                    ViewsUtils.dismissdialog();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes any progress view once the request completes, whatever the outcome.
                ViewsUtils.dismissdialog();
            }
        });
    }

}
