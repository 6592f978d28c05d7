/*
 * Collects the fields of a new activity post and submits them in one request. The type comes in
 * through the launch intent and can be changed with a picker. Duration and label are also chosen
 * through the shared showPicker helper, and the label list is fetched from the server first.
 * Picking a photo opens the photo screen with request code 10, and onActivityResult uploads the
 * result and keeps its url, key and bucket in fields. Tapping send checks type, content, price and
 * duration in that order, and only then calls send, which copies all of that state into one
 * request model.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.AddActivityMode;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布活动：类型（选类型页带进来，也可在这里改）、内容、价格（钻石）、时长、标签、一张图片，提交 addActivity。
 */
public class AddActivityActivity extends BaseActivity {
    /**
     * 时长选项，第 0 项“时长面议”（timeType 2），其余为 N 小时（timeType 1，activityTime 为分钟数）
     */
    private static final int MAX_HOURS = 8;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_activity_label)
    TextView tvActivityLabel;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.btn_send)
    Button btnSend;

    private UserInfoBean userInfoBean;
    /**
     * Selected type, counted from 1. A value of 0, which is also the intent default, means none
     * has been picked yet; this blocks sending and leaves the type row untouched.
     */
    private int activityType;
    /**
     * Index picked in the duration list. It is -1 until a choice is made, 0 for the first entry,
     * and otherwise equal to the number of hours.
     */
    private int hours = -1;
    /**
     * The upload callback fills the url, key and bucket together. They stay null if no upload has
     * finished, and send passes them on as they are.
     */
    private String photo;
    private String photoKey;
    private String photoBucket;

    /**
     * The extra key must match the one read in initViews. Leaving the type out leaves activityType
     * at 0, so the user must pick one on this screen.
     */
    public static void jump(Context context, int activityType) {
        context.startActivity(new Intent(context, AddActivityActivity.class).putExtra("activity_type", activityType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_activity;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("发布活动");
        tvRight.setText("玩法介绍");
        // Read once here; getLables and send both take the user id and token from this object.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        setActivityType(getIntent().getIntExtra("activity_type", 0));
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Stores the type even when it is not positive, but only a type above 0 updates the name and
     * icon, so for 0 the row keeps its layout text.
     */
    private void setActivityType(int type) {
        activityType = type;
        if (type > 0) {
            tvActivityType.setText(MyDateUtils.getActivityType(type));
            ivDateTypeIcon.setImageResource(MyDateUtils.getActivityTypeRes(type));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_activity_type, R.id.tv_activity_time, R.id.tv_activity_label,
            R.id.iv_pic, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The intro screen gets the current type name, or the name of type 1 when nothing
                // is chosen yet.
                startActivity(new Intent(this, ActivityDescActivity.class)
                        .putExtra("atypes", MyDateUtils.getActivityType(activityType > 0 ? activityType : 1)));
                break;
            case R.id.tv_activity_type:
                List<String> types = new ArrayList<>();
                // Types are listed from 1 up, so picker index i maps back to type i + 1; the first
                // entry, index 0, becomes type 1.
                for (int i = 1; i <= SelectDateActivity.TYPE_COUNT; i++) {
                    types.add(MyDateUtils.getActivityType(i));
                }
                showPicker("活动类型", types, (options1, option2, options3, v) -> setActivityType(options1 + 1));
                break;
            case R.id.tv_activity_time:
                List<String> times = new ArrayList<>();
                // With the extra first entry the list holds MAX_HOURS + 1 items, and the picked
                // index equals the hour count; for example, index 3 is 3小时.
                times.add("时长面议");
                for (int i = 1; i <= MAX_HOURS; i++) {
                    times.add(i + "小时");
                }
                showPicker("活动时长", times, (options1, option2, options3, v) -> {
                    hours = options1;
                    tvActivityTime.setText(times.get(options1));
                });
                break;
            case R.id.tv_activity_label:
                getLables();
                break;
            case R.id.iv_pic:
                // Request code 10 must match the check in onActivityResult.
                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
                break;
            case R.id.btn_send:
                // Checks stop at the first failure, so each tap shows at most one toast. Label and
                // photo are not required.
                if (activityType < 1) {
                    showToast("请选择活动类型");
                } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast("请输入活动内容");
                } else if (TextUtils.isEmpty(etPrice.getText()) || price() < 1) {
                    showToast("请输入活动价格");
                } else if (hours < 0) {
                    showToast("请选择活动时长");
                } else {
                    send();
                }
                break;
        }
    }

    /**
     * Parses the price text as an int. Text that is not a whole number or does not fit in an int
     * returns 0, so the send check treats it as missing.
     */
    private int price() {
        try {
            return Integer.parseInt(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds a single-column picker over the given strings that does not wrap around. It always
     * opens on the first item rather than the current choice, and the listener receives the picked
     * index as options1.
     */
    private void showPicker(String title, List<String> data, OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, listener)
                .setTitleText(title)
                .setCyclic(false, false, false)
                .build();
        picker.setPicker(data);
        picker.setSelectOptions(0);
        picker.show();
    }

    /**
     * 活动标签由服务端给出
     */
    private void getLables() {
        // Requests the label list with the user id, the token and an MD5 of the id as the sign. It
        // then shows each entry's tag text in a picker, and the chosen text goes straight into the
        // label row.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequstNew.getActivityLable(baseModel, new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> entity) {
                super.onSuccess(entity);
                // tvTab is null once the view bindings have been cleared, so a reply that arrives
                // after the screen is gone returns without touching any views.
                if (tvTab == null) {
                    return;
                }
                // A status of 200 with an empty or null list shows a 'no labels' toast; any other
                // status shows the server message.
                if (entity.getStatus() != 200 || entity.getData() == null || entity.getData().size() < 1) {
                    showToast(entity.getStatus() == 200 ? "暂无活动标签" : entity.getMsg());
                    return;
                }
                List<String> lables = new ArrayList<>();
                for (BaseBeanNew bean : entity.getData()) {
                    lables.add(bean.getTagContent());
                }
                showPicker("活动标签", lables, (options1, option2, options3, v) -> tvActivityLabel.setText(lables.get(options1)));
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled. The result code is not checked, so any returned intent
        // with data leads to an upload.
        if (requestCode == 10 && data != null) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(TakePhotoActivity.getDataPath(data));
            // Only the first uploaded file is kept. An empty list leaves the previous photo fields
            // and image as they were.
            UpLoadUtils.uploadImages(this, QinNiuYunUtils.DYNAMIC, photos, files -> {
                if (files.size() == 0) {
                    return;
                }
                UploadFileInfo<String> file = files.get(0);
                photo = file.getUrl();
                photoKey = file.getKey();
                photoBucket = file.getBucket();
                LoadImage.getInstance().load(AddActivityActivity.this, ivPic, photo);
            });
        }
    }

    private void send() {
        AddActivityMode mode = new AddActivityMode();
        mode.setUserId(userInfoBean.getAppUser().getId());
        mode.setToken(userInfoBean.getAppUser().getToken());
        mode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        // The model takes strings, so numeric values are sent as text.
        mode.setActivityType(activityType + "");
        mode.setContent(etContent.getText().toString().trim());
        // The price goes out as the raw field text, so "010" is sent as typed even though the
        // check parsed it as 10.
        mode.setPrice(etPrice.getText().toString());
        // Worked values: index 0 sends time type 2 with activity time 0, and index 3 sends time
        // type 1 with 180 minutes.
        mode.setTimeType(hours == 0 ? "2" : "1");
        mode.setActivityTime(hours * 60 + "");
        mode.setLabel(tvActivityLabel.getText().toString());
        mode.setPhoto(photo);
        mode.setPhotoKey(photoKey);
        mode.setPhotoBucket(photoBucket);
        mode.setProvince(userInfoBean.getAppUser().getProvince());
        mode.setCity(userInfoBean.getAppUser().getCity());
        // The progress dialog opened here is dismissed in onSuccess and onError.
        ViewsUtils.showprogress(this, "正在发布，请稍后...");
        ApiRequest.addActivity(mode, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                ViewsUtils.dismissdialog();
                // Same guard as in getLables: after the bindings are cleared, the reply only
                // closes the progress dialog.
                if (tvTab == null) {
                    return;
                }
                if (entity.getStatus() == 200) {
                    // On success, the dialog button closes this screen. On any other status the
                    // server message is shown and the form stays open for another try.
                    DialogUtils.getInstance().showDialogOneButton(AddActivityActivity.this, "发布成功", "知道了", () -> finish());
                } else {
                    DialogUtils.getInstance().showDialogOneButton(AddActivityActivity.this, entity.getMsg(), "知道了");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
