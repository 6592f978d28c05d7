/*
 * Screen where the user rates and reviews an activity held with another user: it shows that user's
 * name, avatar, price and activity type from launch extras, then collects a star rating, a level
 * label, an optional photo and text before posting a comment. Star changes update a caption, and
 * the label comes back from SelectPingjiaByLvActivity under request code 11. A photo picked under
 * request code 10 is uploaded first, so its url, bucket and key can be kept in fields. Tapping
 * send checks the text and label, asks for confirmation, then builds a BaseModel from those fields
 * and the user info read in initEvents.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.amessages.AssistantActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * description：  评价框
 */
public class AddPingjiaActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.cv_header_tag)
    CardView cvHeaderTag;
    @BindView(R.id.tv_date_user_name)
    TextView tvDateUserName;
    @BindView(R.id.tv_date_price)
    TextView tvDatePrice;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_lable_lv_tag)
    TextView tvLableLvTag;
    @BindView(R.id.ratb_pingfen)
    RatingBar ratbPingfen;
    @BindView(R.id.ll_xuanzhe_pingjia)
    LinearLayout llXuanzhePingjia;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Type code passed to MyDateUtils.getActivityType for display; it stays 1 unless the launch
     * intent carries another value.
     */
    private int activity_type=1;
    /**
     * 活动id
     */
    private String acitivityId;
    /**
     * These four are filled only from the launch extras in initViews; otherId is both the user
     * being reviewed and the profile opened from the avatar.
     */
    private String otherId;
    private String other_nick;
    private String other_header;
    private String activity_price;

    /**
     * Url, bucket and key of the uploaded review photo, always set together in the upload
     * callback; they stay null when no photo was uploaded, and send() passes them as they are.
     */
    private String comment_pic;
    private String comment_picBuket;
    private String comment_picKey;
    /**
     * Whole-number part of the last rating given to getStrNum, written there as a side effect.
     */
    private int stnum;


    /**
     * Current user's info; send() reads its id and token for the request.
     */
    private UserInfoBean userInfoBean;
/**
 * The extra keys written here must match the ones read in initViews. activity_type falls back to
 * 1 there when the extra is absent.
 */
public static void jump(Context context,String acitivity_id, String other_id, String other_nick, String other_header, String activity_price,int activity_type) {
    context.startActivity(new Intent(context, AddPingjiaActivity.class).putExtra("activity_id", acitivity_id)
            .putExtra("other_id", other_id).putExtra("other_nick", other_nick).putExtra("other_header", other_header)
            .putExtra("activity_price",activity_price).putExtra("activity_type",activity_type));
}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pingjia;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    acitivityId = getIntent().getStringExtra("activity_id");
    otherId = getIntent().getStringExtra("other_id");
    other_nick = getIntent().getStringExtra("other_nick");
    other_header = getIntent().getStringExtra("other_header");
    activity_price = getIntent().getStringExtra("activity_price");
    activity_type = getIntent().getIntExtra("activity_type",1);
    tvTab.setText("活动评价");

    tvRight.setText("反馈");

    tvDatePrice.setText(activity_price);

    tvDateType.setText(MyDateUtils.getActivityType(activity_type));

    tvDateUserName.setText(other_nick);

    // The avatar is loaded from the url passed in the other_header extra.
    LoadImage.getInstance().load(this, ivHeader, other_header);


}

    @Override
    protected void initEvents() {
        // Read here so the confirm handler in send() can take the user id and token from it.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        //星级评分
        ratbPingfen.setOnRatingBarChangeListener(
                new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            // The caption follows the stars: a rating of 3.5 truncates to 3, so it
                            // shows the numeral for three followed by the fixed suffix.
                            tvLableLvTag.setText(getStrNum(rating)+"星评价选择");
                    }
                }
        );
    }

    private String getStrNum(float rating) {
        // The cast truncates, so half-star values take the lower whole number.
        stnum= (int) rating;
        switch (stnum){
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            // A rating of 5 and any value outside 1 to 4 land here.
            default:
                return "五";
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_header, R.id.ll_xuanzhe_pingjia, R.id.iv_pic, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Request code 10 is matched in onActivityResult, which uploads the chosen photo.
                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                OthersInforActivity.jump(this,otherId);
                break;
            case R.id.tv_right:
                startNewActivity(AssistantActivity.class);

                break;
            case R.id.ll_xuanzhe_pingjia:
                // Passes the current star rating; the chosen label comes back under request code
                // 11 and is written into tvLable.
                SelectPingjiaByLvActivity.jump(this,ratbPingfen.getRating(),11);
                break;
            case R.id.btn_send:
                // Checks run in order: empty text, then fewer than 6 characters, then no label.
                // For example, 4 characters of text get the second toast, and send() runs only
                // when all three pass.
                if (TextUtils.isEmpty(etContent.getText())){
                    showToast("请输入评论内容，不少于6个字哦");
                }else if (etContent.getText().length()<6){
                    showToast("评论内容不能少于6个字");
                }else if (TextUtils.isEmpty(tvLable.getText())){
                    showToast("请选择评论等级标签");
                }else {
                    send();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent means no photo came back, so nothing is uploaded.
        if (requestCode == 10) {

            if (data == null) {
                return;
            }

            String dataPath = TakePhotoActivity.getDataPath(data);

            // The upload helper takes a list, so the single path is wrapped in one.
            ArrayList<String> photos = new ArrayList<>();
            photos.add(dataPath);

            Consumer<List<UploadFileInfo<String>>> consumer = new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> files) throws Exception {
                    // An empty result leaves any earlier photo fields unchanged.
                    if (files.size() == 0) {
                        return;
                    }
                    UploadFileInfo<String> file = files.get(0);

                    // A newer pick overwrites all three values, so send() always submits the url,
                    // bucket and key of the same upload.
                    comment_pic = file.getUrl();
                    comment_picBuket = file.getBucket();
                    comment_picKey = file.getKey();


                    // The preview shows the uploaded url rather than the local file path.
                    LoadImage.getInstance().load(AddPingjiaActivity.this, ivPic, comment_pic);
                }
            };

            // The consumer above receives the list of uploaded files once UpLoadUtils finishes
            // with the QinNiuYunUtils.DESTROYMSG setting.
            UpLoadUtils.uploadImages(this, QinNiuYunUtils.DESTROYMSG, photos, consumer);
        }
        if (requestCode == 11) {
            // Only a non-null result replaces the label, which is read from the "lable" extra.
            if (data!=null){
                tvLable.setText(data.getStringExtra("lable"));
            }
        }
    }

    private void send() {
        // Nothing is posted until the dialog button whose listener is passed last is tapped; the
        // other button has a null listener.
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "您确定要评价么?",
                "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All values are read when the user confirms, not when send() is called.
                        BaseModel baseModel=new BaseModel();
                        baseModel.setUserId(userInfoBean.getAppUser().getId());
                        baseModel.setActivityId(acitivityId);
                        baseModel.setContent(etContent.getText().toString());
                        baseModel.setLabel(tvLable.getText().toString());
                        // The float rating is sent as text, so 4.0 becomes "4.0".
                        baseModel.setLevel(ratbPingfen.getRating()+"");
                        baseModel.setOtherId(otherId);
                        // The sign is the MD5 of the user id, computed by Md5Util.
                        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
                        baseModel.setToken(userInfoBean.getAppUser().getToken());
                        baseModel.setPhoto(comment_pic);
                        baseModel.setPhotoBucket(comment_picBuket);
                        baseModel.setPhotoKey(comment_picKey);
                        ApiRequest.commentActivity(baseModel, new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onSuccess(BaseEntity1 model) {
                                super.onSuccess(model);
                               // Only status 200 counts as success, and that dialog's button
                               // closes the screen; any other status shows the server's message as
                               // a toast.
                               if (model.getStatus()==200){
                                   DialogUtils.getInstance().showDialogOneButton(AddPingjiaActivity.this, "评价成功", "知道了", new DialogUtils.OnclickListener() {
                                       @Override
                                       public void onClick() {
                                           finish();
                                       }
                                   });
                               }else {
                                   showToast(model.getMsg());
                               }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                });
    }
}
