/*
 * Feedback screen: the user writes text, picks images, and the app uploads the images and then
 * submits everything with the current user's details. Submitting is a two-step chain on handler.
 * Message 100 shows progress and uploads the images in the adapter list, and a successful upload
 * callback stores the results and sends 101. Message 101 builds a FeedbakModel from
 * uploadFileInfos and posts it. The draft text is kept in shared preferences under CONTENTKEY: it
 * is restored in initViews, saved or cleared by the exit dialog, and cleared after a successful
 * submit.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.emodels.FeedbakModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.adapter.AddImageAdapter;
import com.sydatra.xlgapp.myimageselecte.bean.PublicImage;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.gv_image)
    GridView gvImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Its list holds the picked images plus the itemAdd tile. uploadImage reads that list, not
     * dataPath1.
     */
    private AddImageAdapter addImageAdapter;
    private PublicImage itemAdd;
    private List<PublicImage> images;

    private RxPermissions permissions;
    /**
     * Replaced by each gallery or camera result, so the submit check only sees the latest pick.
     */
    ArrayList<String> dataPath1;
    /**
     * Filled by the upload callback just before message 101 is sent. setParm reads it.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;
    private UserInfoBean userInfoBean;

    private static final  String CONTENTKEY = "FEEDCONTENTKEY";
    private static final  String DYNAMICPICKEY = "DYNAMICPICKEY";
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

        userInfoBean = UserUtil.getInstance().getMyUserInfo();

    }

    @Override
    protected void initViews() {
        tvRight.setText("退款");
        tvTab.setText("建议反馈");

        // Restores a draft that an earlier exit dialog saved under CONTENTKEY.
        if (!TextUtils.isEmpty(SharePrefenceUtils.getString(this, CONTENTKEY))) {
            tvContent.setText(SharePrefenceUtils.getString(this, CONTENTKEY));
        }



        // The itemAdd tile starts as the only item in the grid. onActivityResult removes it and
        // puts it back at index 0.
        itemAdd = new PublicImage();
        itemAdd.isAdd = true;
        images = new ArrayList<>();
        images.add(itemAdd);
        addImageAdapter = new AddImageAdapter(this, 1);
        addImageAdapter.setSize(6);
        gvImage.setAdapter(addImageAdapter);

        addImageAdapter.setData(images);

    }

    @Override
    protected void initEvents() {


        permissions = new RxPermissions(this);

        // A denied permission only shows a toast and does not block the rest of the screen.
        permissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("请打开权限才能使用哦");
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfeedback;
    }

    /**
     * Message 100 starts an upload and message 101 submits. Only uploadImage's callback sends 101,
     * so a submit always follows a successful upload. Other message codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ViewsUtils.showprogress(FeedbackActivity.this);
                    uploadImage();
                    break;
                case 101:
                    //提交
                    addDynamic();
                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // With empty text the screen closes at once. Otherwise eixt asks whether to keep
                // the draft.
                if (TextUtils.isEmpty(tvContent.getText())) {

                    finish();
                    return;
                }
                eixt();
                break;
            case R.id.tv_right:
                // tv_right is labelled "退款" in initViews and opens ReFounActivity.
                startNewActivity(ReFounActivity.class);
                break;

            case R.id.btn_submit:

                //发布
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }


                // The text must not be empty, and the latest pick must have at least one path,
                // before the upload chain starts.
                if (dataPath1 == null ||dataPath1.size()<1) {
                    showToast("至少传一张图片哦！");
                    return;
                }
                handler.sendEmptyMessage(100);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as the back icon, so the system back key also offers to save the draft.
        if (TextUtils.isEmpty(tvContent.getText())) {
            super.onBackPressed();
            return;
        }
        eixt();
    }

    /**
     * The first listener ("不保存") writes "" under CONTENTKEY. The second ("保存") stores the current
     * text. Both then finish.
     */
    private void eixt() {
        ViewsUtils.showTwoButtonDialogNo(FeedbackActivity.this,
                true, "温馨提示", "是否保存编辑内容", "不保存", "保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePrefenceUtils.putString(FeedbackActivity.this, CONTENTKEY, "");
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePrefenceUtils.putString(FeedbackActivity.this, CONTENTKEY, tvContent.getText().toString());
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册相机
                case 1:
                    dataPath1 = new ArrayList<>();
                    // If the single-path result is empty or the literal text "null", the array
                    // result is used instead. Otherwise that one path is wrapped in a new list.
                    if (TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) || "null".equals(TakePhotoActivity.getDataPath(data))) {
                        dataPath1 = TakePhotoActivity.getDataPathArr(data);
                    } else {
                        dataPath1.add(TakePhotoActivity.getDataPath(data));
                    }
                    // Index 0 is taken to be the itemAdd tile. For example, [add] with picks a and
                    // b becomes [] here, then [a,b] after the loop, then [add,a,b]. A later pick c
                    // gives [add,c,a,b].
                    addImageAdapter.remove(0);

                    if (dataPath1 != null && dataPath1.size() >= 1) {
                        for (int i = 0; i < dataPath1.size(); i++) {
                            PublicImage publicImage = new PublicImage();
                            publicImage.cover = dataPath1.get(i);
                            addImageAdapter.getList().add(i, publicImage);
                        }
                        // The tile is added back only while the adapter's count is below 7. Once
                        // the count reaches 7, no tile is shown.
                        if (addImageAdapter.getCount() < 7) {
                            addImageAdapter.getList().add(0, itemAdd);
                        }
                        addImageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    private void uploadImage() {
        final ArrayList<String> cont = new ArrayList<>();
        List<PublicImage> itemImgs = addImageAdapter.getList();
        if (itemImgs != null) {
            for (int i = 0; i < itemImgs.size(); i++) {
                // Items flagged isAdd are skipped, so cont holds only the picked images, read
                // through getUrl().
                if (!itemImgs.get(i).isAdd) {
                    cont.add(itemImgs.get(i).getUrl());
                }
            }
        }
        // The progress dialog opened for message 100 is closed here, because without images the
        // upload never starts.
        if (cont.size() == 0) {
            ViewsUtils.dismissdialog();
            showToast("至少传一张图片哦！");
            return;
        }
        // An empty result list counts as a failure. A non-empty list is handed to setParm through
        // uploadFileInfos.
        UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON, cont, list -> {
            if (list.size() == 0) {
                showToast("图片上传失败");
                return;
            }
            uploadFileInfos = list;
            handler.sendEmptyMessage(101);
        });
    }

    private FeedbakModel setParm() {
        FeedbakModel feedbakModel = new FeedbakModel();
        // Unlike the cancellation request, this sign is the MD5 of the user id alone.
        feedbakModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        feedbakModel.setToken(userInfoBean.getAppUser().getToken());
        feedbakModel.setContent(tvContent.getText().toString());
        feedbakModel.setInitiatorId(userInfoBean.getAppUser().getId());
        feedbakModel.setInitiatorName(userInfoBean.getAppUser().getNick());
        feedbakModel.setPhone(userInfoBean.getAppUser().getPhoneNum());

        // The first N upload results go into image1 to imageN, for N from 1 to 6. For example, 3
        // results set image1 to image3 and leave image4 to image6 unset. Any other size sets no
        // image.
        switch (uploadFileInfos.size()) {
            case 1:
                feedbakModel.setImage1(uploadFileInfos.get(0).getUrl());
                break;
            case 2:
                feedbakModel.setImage1(uploadFileInfos.get(0).getUrl());
                feedbakModel.setImage2(uploadFileInfos.get(1).getUrl());
                break;
            case 3:
                feedbakModel.setImage1(uploadFileInfos.get(0).getUrl());
                feedbakModel.setImage2(uploadFileInfos.get(1).getUrl());
                feedbakModel.setImage3(uploadFileInfos.get(2).getUrl());
                break;
            case 4:
                feedbakModel.setImage1(uploadFileInfos.get(0).getUrl());
                feedbakModel.setImage2(uploadFileInfos.get(1).getUrl());
                feedbakModel.setImage3(uploadFileInfos.get(2).getUrl());
                feedbakModel.setImage4(uploadFileInfos.get(3).getUrl());
                break;
            case 5:
                feedbakModel.setImage1(uploadFileInfos.get(0).getUrl());
                feedbakModel.setImage2(uploadFileInfos.get(1).getUrl());
                feedbakModel.setImage3(uploadFileInfos.get(2).getUrl());
                feedbakModel.setImage4(uploadFileInfos.get(3).getUrl());
                feedbakModel.setImage5(uploadFileInfos.get(4).getUrl());
                break;
            case 6:
                feedbakModel.setImage1(uploadFileInfos.get(0).getUrl());
                feedbakModel.setImage2(uploadFileInfos.get(1).getUrl());
                feedbakModel.setImage3(uploadFileInfos.get(2).getUrl());
                feedbakModel.setImage4(uploadFileInfos.get(3).getUrl());
                feedbakModel.setImage5(uploadFileInfos.get(4).getUrl());
                feedbakModel.setImage6(uploadFileInfos.get(5).getUrl());
                break;
        }
        return feedbakModel;
    }

    //提交反馈
    private void addDynamic() {

        ApiRequest.addFeedback(setParm(),
                new ApiCallBack() {
                    // A failure is only logged.
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The untyped callback casts its result to BaseEntity1. A null result does
                        // nothing.
                        BaseEntity1 baseEntity1= (BaseEntity1) o;
                        if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                            // On status 200 it opens MainActivity, clears the saved draft and
                            // closes this screen. Any other status logs the message and code and
                            // shows msg.
                            startNewActivity(MainActivity.class);
                            showToast("提交成功");
                            SharePrefenceUtils.putString(FeedbackActivity.this, CONTENTKEY, "");
                            finish();
                        } else if (baseEntity1 != null) {
                            ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                            showToast(baseEntity1.getMsg() + "");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete closes the progress dialog that message 100 opened.
                        ViewsUtils.dismissdialog();
                    }
                });
    }


}
