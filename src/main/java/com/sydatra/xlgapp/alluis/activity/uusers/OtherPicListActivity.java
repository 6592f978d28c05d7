/*
 * Shows another user's photo album, split into public photos and private ones (type 3), and lets
 * the viewer pay diamonds to unlock the private set. getPics loads the album using a signed
 * BaseModel from getModel. setPics sorts the photos into two lists that two PicGridAdapter
 * instances share by reference. The isPay field decides whether private cells show a placeholder,
 * and whether tapping them opens the viewer or the unlock dialog. A successful picPay sets isPay
 * to 1 and reloads, and tapped photos open PhotoViewActivity through PicBanner wrappers.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.OtherPicBean;
import com.sydatra.xlgapp.emodels.bean.PicBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.PhotoViewActivity;
import com.sydatra.xlgapp.myimageselecte.myinterface.IBanner;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyNoScorollGridView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 别人的相册（album/getTaAlbum）：公开照片直接看，付费照片（type 3）要先用钻石解锁
 * （lv2/album/xingBarGetTaAlbum）。
 */
public class OtherPicListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.gv_image)
    MyNoScorollGridView gvImage;
    @BindView(R.id.ll_privte)
    LinearLayout llPrivte;
    @BindView(R.id.tv_privet_num)
    TextView tvPrivetNum;
    @BindView(R.id.gv_image_privte)
    MyNoScorollGridView gvImagePrivte;
    @BindView(R.id.ll_lock)
    LinearLayout llLock;
    @BindView(R.id.btn_unlock)
    Button btnUnlock;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;

    private String otherId;
    private String otherName;
    private int otherSex;
    /**
     * Equals 1 once the private album is unlocked; any other value keeps private photos locked. It
     * is only ever raised: by Math.max in setPics and by a successful picPay.
     */
    private int isPay;
    private UserInfoBean userInfoBean;
    /**
     * Both lists are final and handed to the adapters by reference, so setPics refills them in
     * place instead of replacing them.
     */
    private final List<PicBean> publicPics = new ArrayList<>();
    private final List<PicBean> privtePics = new ArrayList<>();
    private PicGridAdapter publicAdapter;
    private PicGridAdapter privteAdapter;

    /**
     * @param isPay 1：已解锁过对方的付费相册
     */
    public static void Jaump(BaseActivity activity, String otherId, String name, int sex, int isPay) {
        // initViews reads these extras back under the same keys; missing sex and isPay default to
        // 0.
        Intent intent = new Intent(activity, OtherPicListActivity.class);
        intent.putExtra("otherId", otherId);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("isPay", isPay);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_piclist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        otherId = getIntent().getStringExtra("otherId");
        otherName = getIntent().getStringExtra("name");
        otherSex = getIntent().getIntExtra("sex", 0);
        isPay = getIntent().getIntExtra("isPay", 0);
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Without a name, the title falls back to 他 or 她 from getTa.
        tvTab.setText((otherName == null ? getTa() : otherName) + "的相册");

        publicAdapter = new PicGridAdapter(publicPics, false);
        gvImage.setAdapter(publicAdapter);
        privteAdapter = new PicGridAdapter(privtePics, true);
        gvImagePrivte.setAdapter(privteAdapter);
        // The private section starts hidden; setPics shows it only when at least one type-3 photo
        // comes back.
        llPrivte.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getPics());
        // position indexes the same list the adapter shows, so the viewer opens on the tapped
        // photo.
        gvImage.setOnItemClickListener((parent, view, position, id) -> lookPics(publicPics, position));
        // Private cells open the viewer only after unlocking; otherwise a tap offers the unlock
        // dialog.
        gvImagePrivte.setOnItemClickListener((parent, view, position, id) -> {
            if (isPay == 1) {
                lookPics(privtePics, position);
            } else {
                showUnlockDialog();
            }
        });
        // The listeners are set first. With no signed-in user, refresh and unlock are then turned
        // off and no request is sent, since getModel needs the user's id and token.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            showToast("请先登录");
            refreshLayout.setEnableRefresh(false);
            btnUnlock.setEnabled(false);
            return;
        }
        ViewsUtils.showprogress(this);
        getPics();
    }

    /**
     * Pronoun used in titles and messages: sex 1 gives 他, and every other value, including the
     * default 0, gives 她.
     */
    private String getTa() {
        return otherSex == 1 ? "他" : "她";
    }

    @OnClick({R.id.iv_back, R.id.btn_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_unlock:
                showUnlockDialog();
                break;
        }
    }

    private BaseModel getModel() {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        // The signature is the MD5 of the viewer's id followed directly by the other user's id;
        // for example, ids "12" and "34" are hashed as "1234".
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherId));
        model.setOtherId(otherId);
        return model;
    }

    /**
     * 读对方的相册
     */
    private void getPics() {
        ApiRequest.getOtherPics(getModel(), new ApiCallBack<BaseEntity1<OtherPicBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("getOtherPics error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<OtherPicBean> baseEntity1) {
                super.onSuccess(baseEntity1);
                // Views are nulled when the binding is cleared, so the reply is dropped if that
                // has already happened.
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200 && baseEntity1.getData() != null) {
                    setPics(baseEntity1.getData());
                } else if (baseEntity1 != null) {
                    // A non-200 status or empty data shows the server's message through
                    // setOtherNodata; a null reply changes nothing.
                    setOtherNodata(llNodata, tvNodataTxt, "" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends both the progress dialog from initEvents and any pull-to-refresh, whichever
                // started the load.
                ViewsUtils.dismissdialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void setPics(OtherPicBean data) {
        // Keeps an unlock the server has not reported yet. Launched with 1 and the server says 0
        // gives 1; launched with 0 and the server says 1 also gives 1.
        isPay = Math.max(isPay, data.getIsPay());
        publicPics.clear();
        privtePics.clear();
        if (data.getAlbums() != null) {
            for (PicBean pic : data.getAlbums()) {
                // Type 3 marks a private photo; every other type goes to the public grid.
                if (pic.getType() == 3) {
                    privtePics.add(pic);
                } else {
                    publicPics.add(pic);
                }
            }
        }
        // For example, 3 public and 2 private photos give 公开照片（3张） and 私密照片（2张）, and the private
        // section becomes visible.
        tvOpenNum.setText("公开照片（" + publicPics.size() + "张）");
        tvPrivetNum.setText("私密照片（" + privtePics.size() + "张）");
        llPrivte.setVisibility(privtePics.isEmpty() ? View.GONE : View.VISIBLE);
        llLock.setVisibility(isPay == 1 ? View.GONE : View.VISIBLE);
        // Adapters read isPay while binding each cell, so notifying after isPay is merged swaps
        // the private placeholders for real photos.
        publicAdapter.notifyDataSetChanged();
        privteAdapter.notifyDataSetChanged();
        if (publicPics.isEmpty() && privtePics.isEmpty()) {
            setOtherNodata(llNodata, tvNodataTxt, getTa() + "还没有上传照片哦");
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

    private void lookPics(List<PicBean> pics, int position) {
        List<IBanner> banners = new ArrayList<>();
        for (PicBean pic : pics) {
            // Only the photo URL is carried; PicBanner returns null or 0 for every other banner
            // property.
            banners.add(new PicBanner(pic.getPhoto()));
        }
        PhotoViewActivity.startActivity(this, position, banners);
    }

    private void showUnlockDialog() {
        // picPay is passed as the dialog callback and runs only from the dialog.
        DialogUtils.getInstance().showDialogTwoButton(this, "解锁" + getTa() + "的私密相册需要消耗钻石，解锁后可永久查看，确定解锁吗？",
                "取消", "解锁", this::picPay);
    }

    /**
     * 用钻石解锁对方的付费相册
     */
    private void picPay() {
        ViewsUtils.showprogress(this);
        BaseModel model = getModel();
        // Fixed value the unlock request sends along with the app version code.
        model.setMobile("2");
        model.setAppVersion(Utils.getVersionCode(this) + "");
        ApiRequest.pic_pay(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("pic_pay error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null || baseEntity1 == null) {
                    return;
                }
                if (baseEntity1.getStatus() == 200) {
                    showToast("解锁成功");
                    // Marks the album unlocked locally before reloading, so the private grid shows
                    // photos even if the reply's isPay is 0.
                    isPay = 1;
                    getPics();
                } else if (baseEntity1.getStatus() == 403 || baseEntity1.getStatus() == 405) {
                    DialogUtils.getInstance().showDialogTwoButton(OtherPicListActivity.this, "您的钻石余额不足，是否去充值钻石",
                            "取消", "确定", () -> startNewActivity(GiftListActivity.class));
                } else {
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

    /**
     * 照片格子；付费照片没解锁时显示占位图
     */
    private class PicGridAdapter extends BaseAdapter {
        private final List<PicBean> pics;
        /**
         * True for the private grid, whose cells depend on the outer isPay.
         */
        private final boolean isPrivte;

        PicGridAdapter(List<PicBean> pics, boolean isPrivte) {
            this.pics = pics;
            this.isPrivte = isPrivte;
        }

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public PicBean getItem(int position) {
            return pics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells keep their inflated layout; the image is set again on every call, so
            // a reused cell does not keep an old placeholder.
            if (convertView == null) {
                convertView = LayoutInflater.from(OtherPicListActivity.this).inflate(R.layout.item_other_pic, parent, false);
            }
            ImageView ivPic = convertView.findViewById(R.id.iv_pic);
            // Locked private photos show the placeholder drawable instead of loading the URL.
            if (isPrivte && isPay != 1) {
                ivPic.setImageResource(R.drawable.pay_pic_no_icon);
            } else {
                LoadImage.getInstance().load(OtherPicListActivity.this, ivPic, pics.get(position).getPhoto());
            }
            return convertView;
        }
    }

    /**
     * 一张网络图片
     */
    private static class PicBanner implements IBanner {
        private final String url;

        PicBanner(String url) {
            this.url = url;
        }

        @Override
        public Bitmap getBitMapDesc() {
            return null;
        }

        @Override
        public String getClickID() {
            return null;
        }

        @Override
        public int getClickType() {
            return 0;
        }

        @Override
        public String getClickUrl() {
            return null;
        }

        @Override
        public String getPhotoDesc() {
            return null;
        }

        @Override
        public Bitmap getImgBg() {
            return null;
        }

        @Override
        public int getResource() {
            return 0;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
