/*
 * Shows the result of a liveness check and, on success, sends the captured face to the server for
 * real-person verification. The check screen passes a type and a base64 image through jump, and
 * initViews reads both once. Only type 3 with a non-empty image decodes the picture into ivFace
 * and calls faceToServer. Every other combination shows the timeout text with the retry button. A
 * status 200 reply marks the cached user's real-photo state as 1 and sends a refresh message. Any
 * other reply shows the server message and offers retry again.
 */
package com.sydatra.xlgapp.alluis.facecollect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 活体检测的结果页。
 * type 3：检测通过，把最佳人脸图（base64）交给服务器做真人认证（lv2/appUser/autoAuthRealPhoto）；
 * type 1：检测超时，可以重新检测。
 */
public class FaceCalledActivity extends BaseActivity {

    /**
     * These are the values of the "type" extra. initViews treats any value other than TYPE_SUCCESS
     * as a timeout.
     */
    public static final int TYPE_TIMEOUT = 1;
    public static final int TYPE_SUCCESS = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * These fields are filled in initViews. userInfoBean is the cached login and may be null.
     */
    private int type;
    private String base64;
    private UserInfoBean userInfoBean;

    public static void jump(FaceLivenessExpActivity activity, int type, String base64) {
        Intent intent = new Intent(activity, FaceCalledActivity.class);
        // The extra keys "type" and "base64" must match the keys initViews reads back.
        intent.putExtra("type", type);
        intent.putExtra("base64", base64);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_called;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("真人认证");
        // A missing type extra defaults to TYPE_TIMEOUT, so an intent without extras lands in the
        // retry branch.
        type = getIntent().getIntExtra("type", TYPE_TIMEOUT);
        base64 = getIntent().getStringExtra("base64");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Both conditions are required. Type 3 with a null or empty image still shows the timeout
        // text.
        if (type == TYPE_SUCCESS && !TextUtils.isEmpty(base64)) {
            showFace();
            faceToServer();
        } else {
            tvResult.setText("检测超时，请重新检测");
            btnRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.btn_retry, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_finish:
                finish();
                break;
            // Retry opens a new liveness check and closes this page, so result pages do not pile
            // up on the back stack.
            case R.id.btn_retry:
                startNewActivity(FaceLivenessExpActivity.class);
                finish();
                break;
        }
    }

    private void showFace() {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and that is caught
            // below. decodeByteArray returns null for bytes that are not an image, and then ivFace
            // is left unchanged.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                ivFace.setImageBitmap(bitmap);
            }
        } catch (IllegalArgumentException e) {
            ViewsUtils.showLog("face image==>" + e.getMessage());
        }
    }

    /**
     * 人脸图交给服务器比对，通过后真人认证显示为已认证
     */
    private void faceToServer() {
        // Without a cached user and app user, nothing is sent and no progress dialog opens.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            tvResult.setText("请先登录");
            return;
        }
        tvResult.setText("正在认证...");
        btnRetry.setVisibility(View.GONE);
        ViewsUtils.showprogress(this, "正在认证...");
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        // The sign is the MD5 of the user id alone. The image is sent as the same base64 string
        // the intent carried.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setImg(base64);
        ApiRequest.facetoserver(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("face error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.dismissdialog();
                // unbind in the view binding sets tvResult to null, so this check skips view
                // updates after the binding is cleared.
                if (tvResult != null) {
                    tvResult.setText("网络错误，请重新检测");
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvResult == null) {
                    return;
                }
                // Only status 200 counts as verified. The pref flag, the real-photo state of 1 in
                // the cached user desc, and the saved login are all updated before the refresh
                // message is sent.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    tvResult.setText("认证成功");
                    SharePrefenceUtils.putString(FaceCalledActivity.this, "renzheng_tag_new", "success");
                    userInfoBean.getUserDesc().setAuthRealPhoto(1);
                    UserUtil.getInstance().setUserLoginInfo(userInfoBean);
                    UserUtil.getInstance().sendRefreshUserInfoMsg();
                } else {
                    // Any other reply shows the server msg, and concatenating with "" turns a null
                    // msg into the text "null". Retry is offered again.
                    tvResult.setText(baseEntity1 == null ? "认证失败，请重新检测" : "" + baseEntity1.getMsg());
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This closes the progress dialog opened in faceToServer. onError closes it as
                // well.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
