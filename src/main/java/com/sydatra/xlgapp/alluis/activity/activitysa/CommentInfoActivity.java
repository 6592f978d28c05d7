/*
 * Shows one existing comment read-only, reusing the layout used for writing a comment. jump passes
 * an id and a source code as extras. initViews reads them and hides the editing controls, and
 * initEvents loads the current user before requesting the comment. A successful response reaches
 * setContent, which fills the price line, type, name, text, optional photo, rating, label and
 * avatar. Taps on the avatar open a profile, and taps on the photo open it full size.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class CommentInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_start_tag)
    TextView tvStartTag;
    @BindView(R.id.ratb_pingfen)
    RatingBar ratbPingfen;
    @BindView(R.id.ll_xuanzhe_pingjia)
    LinearLayout llXuanzhePingjia;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_arro)
    ImageView ivArro;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cd_pic_tag)
    CardView cdPicTag;
    @BindView(R.id.ll_rat_layout)
    LinearLayout llRatLayout;
    @BindView(R.id.v_rat_tag)
    View vRatTag;
    private UserInfoBean userInfoBean;
    private String otherId;
    /**
     * Defaults to 1 when the extra is absent; only the value 2 can hide the rating row.
     */
    private int comeForm=1;


    /**
     * The extra keys here must match those read in initViews.
     */
    public static void jump(Context context, String id,int comeForm)
    {
        context.startActivity(new Intent(context, CommentInfoActivity.class)
        .putExtra("iscomeform",comeForm)
        .putExtra("other_id",id));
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
        otherId=getIntent().getStringExtra("other_id");
        comeForm=getIntent().getIntExtra("iscomeform",1);
        // Hides the write-mode controls; the picture card is shown again in setContent if the
        // comment has a photo.
        btnSend.setVisibility(View.GONE);
        cdPicTag.setVisibility(View.GONE);
        ivArro.setVisibility(View.GONE);
        tvStartTag.setText("评价星级：");
        tvTab.setText("评价详情");
        tvLableLvTag.setText("评价印象");
        tvLable.setHint("评价标签");
        etContent.setHint("TA没有留下更多的信息哦");
        // The rating row is hidden only when the source code is 2 and Constant.isOpenStart is
        // false.
        if (!Constant.isOpenStart&&comeForm==2){
            llRatLayout.setVisibility(View.GONE);
            vRatTag.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // Must run before getdata, which dereferences the user info.
        userInfoBean=UserUtil.getInstance().getMyUserInfo();
        getdata();
    }

    private void getdata() {
        BaseModel smode=new BaseModel();
        smode.setUserId(userInfoBean.getAppUser().getId());
        smode.setToken(userInfoBean.getAppUser().getToken());
        smode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        // The same otherId is later passed to OthersInforActivity when the avatar is tapped.
        smode.setGradeId(otherId);

        ApiRequest.getActivityCommentInfo(smode, new ApiCallBack<BaseEntity1<ActivityBean>>() {
            @Override
            public void onSuccess(BaseEntity1<ActivityBean> beanBaseEntity1) {
                super.onSuccess(beanBaseEntity1);
                // A null tvTab means the view bindings were cleared, so the callback returns
                // without touching views.
                if (tvTab==null){//界面销毁
                    return;
                }
                if (beanBaseEntity1.getStatus()==200){
                    setContent(beanBaseEntity1.getData());
                }else{
                    // Any status other than 200 shows the server's message as a toast.
                    showToast(beanBaseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Set only when the comment has a photo; it is the image opened by the photo tap.
     */
    private String comment_pic;
    private void setContent(ActivityBean page) {
        if (page==null)return;
        // The time is treated as minutes. "120" gives 120 % 60 == 0, so 120 / 60 shows "2小时". "90"
        // gives 1.5, which is formatted through AppsUserUtils.toYuan1. An empty time, or "0" with
        // a time type other than 1, shows "时长面谈". With time type 1 and "0", the text is "0小时".
        if (!TextUtils.isEmpty(page.getActivityTime()) && (!page.getActivityTime().equals("0") || page.getTimeType()==1)){
            if (Double.parseDouble(page.getActivityTime()) % 60 == 0){//整数
                tvDatePrice.setText(page.getPrice() + "钻石/" + Integer.parseInt(page.getActivityTime()) / 60 + "小时");
            } else {//小数点
                tvDatePrice.setText(page.getPrice() + "钻石/" + AppsUserUtils.toYuan1("" + Double.parseDouble(page.getActivityTime()) / 60)+ "小时");
            }
        } else {//时长面谈
            tvDatePrice.setText(page.getPrice() + "钻石/" + "时长面谈");
        }
        tvDateType.setText(MyDateUtils.getActivityType(page.getActivityType()));

        tvDateUserName.setText(page.getNick());
        // Disabled so the reused input shows the comment text without allowing edits.
        etContent.setEnabled(false);
        etContent.setText(page.getContent());
        etContent.setTextColor(Color.parseColor("#666666"));
        if (TextUtils.isEmpty(page.getPhoto())){
            cdPicTag.setVisibility(View.GONE);
        }else{
            cdPicTag.setVisibility(View.VISIBLE);
            comment_pic=page.getPhoto();
            LoadImage.getInstance().load(this,ivPic,page.getPhoto());
        }
        // Indicator mode makes the rating display-only.
        ratbPingfen.setIsIndicator(true);
        ratbPingfen.setRating(page.getLevel());
        // Two trailing spaces are appended after the label text.
        tvLable.setText(page.getLabel()+"  ");


        LoadImage.getInstance().load(this,ivHeader,page.getUserheads());
    }

    @OnClick({R.id.iv_back,R.id.iv_header,R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header://名片
                OthersInforActivity.jump(this,otherId);
                break;
            case R.id.iv_pic://图片
                BigImagesActivity.jump(this,comment_pic,ivPic);
                break;
        }
    }
}
