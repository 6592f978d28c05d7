/*
 * Shows one post full screen: a swipeable image banner, an age badge whose style depends on sex,
 * the nickname, the text, and the like and comment counts. jump() packs the post, its list
 * position, the starting image and the isMy flag into Intent extras. onViewCreated reads them back
 * with the login info, and initViews then fills the views and sends a browse record. When the
 * screen closes, a post that is not the user's own goes back over RxBus with its index, carrying
 * any browse count added while it was open.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.EventDynamicAllMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.MD5Util;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoActivity extends BaseActivity {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_thumb_up)
    CheckBox cbThumbUp;
    @BindView(R.id.cb_shoe_line)
    CheckBox cbShoeLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * The post being shown. addBrowse may change its browse count, and onDestroy sends this same
     * object back to the caller.
     */
    private DynamicDataBean selectTrend;
    /**
     * The post's position in the caller's list, or -1 when the extra is missing; it is only handed
     * back in onDestroy.
     */
    private int index = 0;
    /**
     * The banner page to open first, counted in the list of non-empty images built in initViews.
     */
    private int imageIndex = 0;

    /**
     * When true, the action icons are left unset and nothing is posted on RxBus at destroy.
     */
    private boolean isMy = false;

    /**
     * initViews and addBrowse call getAppUser() on this without a null check, so both it and the
     * app user must be non-null before initViews runs.
     */
    private UserInfoBean userLoginInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Reads the extras written by jump(). initViews uses selectTrend directly, so callers
        // must always pass a trend.
        selectTrend = (DynamicDataBean) getIntent().getSerializableExtra("selectTrend");
        // Both indexes fall back to -1 when the caller did not set them.
        index = getIntent().getIntExtra("index", -1);
        imageIndex = getIntent().getIntExtra("imageIndex", -1);
        isMy = getIntent().getBooleanExtra("isMy",false);
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
    }

    @Override
    protected void initViews() {
        // Sex 2 fills and shows tvAge; any other value, including 0, uses tvAgeBoy. Exactly one of
        // the two views stays visible.
        if (selectTrend.getSex() == 2) {
            tvAge.setText(ViewsUtils.notNull(selectTrend.getAge() + ""));
            tvAgeBoy.setVisibility(View.GONE);
            tvAge.setVisibility(View.VISIBLE);
        } else {
            tvAgeBoy.setText(ViewsUtils.notNull(selectTrend.getAge() + ""));
            tvAgeBoy.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.GONE);
        }
        tvContent.setText(selectTrend.getContent());
        tvName.setText(ViewsUtils.notNull(selectTrend.getNick()));
        // Appending "" turns each count into text before notNull sees it.
        cbThumbUp.setText(ViewsUtils.notNull(selectTrend.getLaudCount() + ""));
        cbShoeLine.setText(ViewsUtils.notNull(selectTrend.getCommentNum() + ""));
        // Images 1 to 4 are added in order and empty or null ones are skipped, so the pages close
        // up. For example, if only image1 and image3 are set there are two pages and image3 is
        // page 1.
        List<UploadFileInfo<DynamicDataBean>> uploadFileInfos = new ArrayList<>();
        if (!TextUtils.isEmpty(selectTrend.getImage1())) {
            UploadFileInfo<DynamicDataBean> uploadFileInfo = new UploadFileInfo<DynamicDataBean>();
            uploadFileInfo.setUrl(selectTrend.getImage1());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }
        if (!TextUtils.isEmpty(selectTrend.getImage2())) {
            UploadFileInfo<DynamicDataBean> uploadFileInfo = new UploadFileInfo<DynamicDataBean>();
            uploadFileInfo.setUrl(selectTrend.getImage2());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }
        if (!TextUtils.isEmpty(selectTrend.getImage3())) {
            UploadFileInfo<DynamicDataBean> uploadFileInfo = new UploadFileInfo<DynamicDataBean>();
            uploadFileInfo.setUrl(selectTrend.getImage3());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }
        if (!TextUtils.isEmpty(selectTrend.getImage4())) {
            UploadFileInfo<DynamicDataBean> uploadFileInfo = new UploadFileInfo<DynamicDataBean>();
            uploadFileInfo.setUrl(selectTrend.getImage4());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }
        // 点击图片关闭页面
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderView createHolder(View view) {
                        // The root of item_images_details must be a PhotoView, or this cast throws
                        // ClassCastException.
                        PhotoView photoView = (PhotoView) view;
                        photoView.setOnPhotoTapListener((view1, x, y) -> finish());
                        return new NetworkImageHolderView(view);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_images_details;
                    }
                }, uploadFileInfos)
        ;
        // imageIndex counts within the compacted list above, not the image slot number.
        convenientBanner.setFirstItemPos(imageIndex);
        // MD5Util hashes the expression userId + trendId, and the digest goes with the browse
        // request as its key. A browse is sent each time initViews runs.
        addBrowse(MD5Util.getMD5Code(userLoginInfo.getAppUser().getId() + selectTrend.getId()));
        // Action 1 pairs give_a_like2 with checking_in1. Action 2 pairs give_a_like1 with
        // checking_in2. Any other value uses give_a_like1 with checking_in1.
        if (!isMy){
            if (selectTrend.getAction() == 1) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so
                // getDrawableM sets them first.
                cbThumbUp.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.give_a_like2)), null, null, null);
                cbShoeLine.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.checking_in1)), null, null, null);
            } else if (selectTrend.getAction() == 2) {
                cbThumbUp.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.give_a_like1)), null, null, null);
                cbShoeLine.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.checking_in2)), null, null, null);
            } else {
                cbThumbUp.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.give_a_like1)), null, null, null);
                cbShoeLine.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.checking_in1)), null, null, null);
            }
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onDestroy() {
        // 通过RxBus回传当前动态及其位置
        if (!isMy){
            RxMsg<EventDynamicAllMsg> ms = new RxMsg<>();
            EventDynamicAllMsg eventClassifyMsg = new EventDynamicAllMsg();
            ms.setT(eventClassifyMsg);
            eventClassifyMsg.setSelectTrend(selectTrend);
            eventClassifyMsg.setIndex(index);
            RxBus.getInstance().post(ms);
        }
        super.onDestroy();
    }

    @OnClick({R.id.cb_thumb_up, R.id.cb_shoe_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_thumb_up:

                break;
            case R.id.cb_shoe_line:

                break;
            default:
                break;
        }
    }

    /**
     * Sets the bounds to the drawable's minimum width and height, then returns the same instance
     * it was given.
     */
    private Drawable getDrawableM(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * The request needs the token and id of the logged-in user and the id of the post.
     */
    private void addBrowse(String explicitKey) {
        ApiRequest.addBrowse(explicitKey, userLoginInfo.getAppUser().getToken(), selectTrend.getId(), userLoginInfo.getAppUser().getId(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 model) {
                super.onSuccess(model);
                // Only status 200 counts as a recorded browse. Other statuses are logged with
                // their message, and a null model is ignored.
                if (model != null && model.getStatus() == 200) {
                    ViewsUtils.showLog("添加记录成功");
                    // The count is raised only on the local copy. The caller gets it only if this
                    // reply arrives before onDestroy posts the post back.
                    selectTrend.setBrowseCount(selectTrend.getBrowseCount() + 1);
                } else if (model != null) {
                    ViewsUtils.showLog("msg===>" + model.getMsg() + "code==>" + model.getStatus());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

        });
    }

    /**
     * An inner class, so updateUI can pass the activity as the context for image loading. Each
     * page's view is kept as a PhotoView.
     */
    public class NetworkImageHolderView extends Holder<UploadFileInfo<DynamicDataBean>> {
        private PhotoView photoView;

        public NetworkImageHolderView(View oneView) {
            super(oneView);
        }

        @Override
        protected void initView(View itemView) {
            this.photoView = (PhotoView) itemView;
        }

        @Override
        public void updateUI(UploadFileInfo<DynamicDataBean> uploadFileInfo) {

            // Loads the page's URL into the PhotoView, using the activity as context.
            LoadImage.getInstance().loadBanner(DynamicInfoActivity.this, photoView, uploadFileInfo.getUrl());
        }
    }

    /**
     * The extra keys must match the ones read in onViewCreated. The post is read back with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void jump(Context context, DynamicDataBean trendsLocationListBean, int index, int imageIndex,
                            boolean isMy) {
        Intent intentxx = new Intent(context, DynamicInfoActivity.class);
        intentxx.putExtra("selectTrend", trendsLocationListBean);
        intentxx.putExtra("index", index);
        intentxx.putExtra("imageIndex", imageIndex);
        intentxx.putExtra("isMy",isMy);
        context.startActivity(intentxx);
    }
}
