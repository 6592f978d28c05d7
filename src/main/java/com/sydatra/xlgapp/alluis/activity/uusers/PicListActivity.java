/*
 * Shows the user's album as two grids, public photos (server type 1) and paid photos (server type
 * 3), each capped at 12 cells with one shared "add" tile kept at position 0 while a grid has room.
 * getPic fetches the album and posts it as handler message 100 to setDataAdapter, which splits it
 * by type and rebuilds both adapters. Picked images come back through onActivityResult, are
 * inserted locally, uploaded to storage by UpLoadUtils, then registered with the server by
 * upLoadPics via handler message 101. The "onDelete" and "inSerte" broadcasts act on the grid and
 * index recorded by the last long click, and in replace mode a successful upload is followed by
 * deleting the old photo.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.UploadPicMode;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PicBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.adapter.AddImageAdapter;
import com.sydatra.xlgapp.myimageselecte.bean.PublicImage;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyNoScorollGridView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * description：相册
 */
public class PicListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.gv_image)
    MyNoScorollGridView gvImage;
    @BindView(R.id.tv_privet_num)
    TextView tvPrivetNum;
    @BindView(R.id.gv_image_privte)
    MyNoScorollGridView gvImagePrivte;
    @BindView(R.id.tv_discript_pic)
    TextView tvDiscriptPic;
    @BindView(R.id.tv_pic_privte_title)
    LinearLayout tvPicPrivteTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private AddImageAdapter addImageAdapter;
    private List<PublicImage> images;
    private List<PublicImage> images_pay;
    private AddImageAdapter addImageAdapter_pay;
    private myDeleteReceiver receiver;
    private List<PicBean> picBeanList_privte;
    private List<PicBean> picBeanList_public;
    /**
     * Index into the public photo list of the last long-clicked cell, already corrected for the
     * add tile; pic_index_pay is the same for the paid list.
     */
    private int pic_index = 0;
    private int pic_index_pay = 0;
    /**
     * One placeholder instance shared by both grids; remove(itemAdd) and contains(itemAdd) rely on
     * this exact object.
     */
    private PublicImage itemAdd;
    /**
     * Grid of the last long click as reported by the adapter: 1 means public, any other value
     * means paid.
     */
    private int pic_type = 1;


    /**
     * Results of the last storage upload, written by the uploadImage callback and read by setParm.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;
    /**
     * Replace mode: set by the "inSerte" broadcast, cleared when a pick is cancelled or when the
     * delete that completes a replacement succeeds.
     */
    private boolean isSelectPic = false;
    private RxPermissions permissions;
    private UserInfoBean userInfoBean;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_piclist;
    }

    @Override
    protected void initViews() {
        tvTab.setText("相册");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        picBeanList_privte = new ArrayList<>();
        picBeanList_public = new ArrayList<>();
        itemAdd = new PublicImage();
        itemAdd.isAdd = true;

        //公用
        images = new ArrayList<>();
        images.add(itemAdd);
        addImageAdapter = new AddImageAdapter(this, 1, 2);
        addImageAdapter.setSize(12);
        gvImage.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);

        //付费
        images_pay = new ArrayList<>();
        images_pay.add(itemAdd);
        addImageAdapter_pay = new AddImageAdapter(this, 2, 2);
        addImageAdapter_pay.setSize(12);
        gvImagePrivte.setAdapter(addImageAdapter_pay);
        addImageAdapter_pay.setData(images_pay);


        // When the user's sex value is 1 the paid section and its title are hidden, leaving only
        // the public grid.
        if (userInfoBean.getAppUser().getSex() == 1) {
            tvPicPrivteTitle.setVisibility(View.GONE);
            gvImagePrivte.setVisibility(View.GONE);
            tvDiscriptPic.setText("长按更换照片");

        }

        addImageAdapter.setLongClickListhener((index, type) -> {
            ViewsUtils.showLog("index===>" + index);
            // A full grid of 12 has no add tile (setDataAdapter only adds it below 12), so cell
            // index equals list index; otherwise the tile sits at 0 and shifts photos by one, e.g.
            // cell 3 maps to photo 2.
            if (picBeanList_public.size() == 12) {
                pic_index = index;
            } else {
                pic_index = index - 1;
            }
            pic_type = type;
        });

        addImageAdapter_pay.setLongClickListhener((index, type) -> {
            if (picBeanList_privte.size() == 12) {
                pic_index_pay = index;
            } else {
                pic_index_pay = index - 1;
            }
            pic_type = type;
        });
    }

    @Override
    protected void initEvents() {
        permissions = new RxPermissions(this);
        // Denied permissions only produce a toast; nothing else on the screen is blocked.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            if (!granted) {
                showToast("请打开权限才能上传照片哦");
            }
        });
        // Initial load; pull-to-refresh reruns the same request and load-more is switched off.
        getPic();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getPic());

        // Below VIP state 2 the paid grid's add callback is an empty lambda, so tapping add there
        // runs no code from this activity.
        if (userInfoBean.getAppUser().getVipState() < 2) {
            addImageAdapter_pay.setIsAddlisthener(2);
            addImageAdapter_pay.setAddListhener(() -> {

            });
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("onDelete");
        filter.addAction("inSerte");
        receiver = new myDeleteReceiver();
        // From API 33 the receiver is registered not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvents; without it the receiver would outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    class myDeleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Delete uses the list picked by pic_type and the index saved by the last long click.
            if (intent.getAction().equals("onDelete")) {
                if (pic_type == 1) {
                    deletePic(picBeanList_public.get(pic_index).getId(), addImageAdapter, pic_index);
                } else {
                    deletePic(picBeanList_privte.get(pic_index_pay).getId(), addImageAdapter_pay, pic_index_pay);
                }
            } else if (intent.getAction().equals("inSerte")) {
                // Only marks replace mode; the old photo is deleted later, after the next upload
                // succeeds in upLoadPics.
                isSelectPic = true;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // iv_right is wired to this method too but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 uploads to the public album as type 1 and code 2 to the paid album as
        // type 3, the same values setDataAdapter splits on.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    uploadImage(getPicForLocal(addImageAdapter, data), 1);
                    break;
                case 2:
                    ViewsUtils.showLog("is pay");
                    uploadImage(getPicForLocal(addImageAdapter_pay, data), 3);
                    break;
            }
        } else {
            isSelectPic = false;
        }
    }

    /**
     * Prefers the single path returned by TakePhotoActivity and falls back to the path array; the
     * literal "null" string counts as no path. New images go to the front in pick order, e.g. tile
     * plus 3 photos with 2 picked becomes [n1, n2, p1, p2, p3], then the tile is put back at 0
     * while the count is under 12. Returns null when nothing was picked, which uploadImage reports
     * with a toast.
     */
    private ArrayList<String> getPicForLocal(AddImageAdapter adapter, Intent data) {
        ArrayList<String> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) && !"null".equals(TakePhotoActivity.getDataPath(data))) {
            datas.add(TakePhotoActivity.getDataPath(data));
        } else {
            datas = TakePhotoActivity.getDataPathArr(data);
        }
        if (datas == null || datas.size() < 1) {
            return null;
        } else {
            adapter.getList().remove(itemAdd);
            for (int i = 0; i < datas.size(); i++) {
                PublicImage img = new PublicImage();
                img.cover = datas.get(i);
                img.setPic_type(0);
                adapter.getList().add(i, img);
            }
        }

        if (adapter.getCount() < 12) {
            adapter.getList().add(0, itemAdd);
        }

        adapter.notifyDataSetChanged();

        return datas;
    }

    /**
     * Uploads the files to storage; the callback stores the results and posts message 101 carrying
     * the album type, so server registration runs through the handler rather than inside the
     * upload callback.
     */
    private void uploadImage(ArrayList<String> data, int type) {
        if (data == null) {
            showToast("请选择相册或拍照");
            return;
        }

        UpLoadUtils.uploadImages(this, QinNiuYunUtils.ALBUM, data, files -> {
            if (files.size() == 0) {
                ViewsUtils.dismissdialog();
                return;
            }
            ViewsUtils.dismissdialog();
            uploadFileInfos = files;
            Message msg = new Message();
            msg.arg1 = type;
            msg.what = 101;
            handler.sendMessage(msg);
        });
    }

    /**
     * Created with the looper of the thread constructing the activity, the main thread, so adapter
     * and view updates run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<PicBean> pics = (List<PicBean>) msg.obj;
                    setDataAdapter(pics);
                    break;
                case 101:
                    upLoadPics(msg.arg1);
                    break;
            }
        }
    };

    /**
     * A null list is treated as empty, and entries whose type is neither 1 nor 3 are dropped. Each
     * grid is rebuilt only when it has photos or currently holds more than the tile, so an empty
     * grid keeps its lone add tile. Example: 5 public photos give 5 cells plus the tile at 0, and
     * the label reads "5/12张".
     */
    private void setDataAdapter(List<PicBean> pics) {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        picBeanList_public.clear();
        picBeanList_privte.clear();

        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).getType() == 1) {
                picBeanList_public.add(pics.get(i));
            } else if (pics.get(i).getType() == 3) {
                picBeanList_privte.add(pics.get(i));
            }
        }
        tvOpenNum.setText(picBeanList_public.size() + "/12张");

        if (picBeanList_privte != null) {
            tvPrivetNum.setText(picBeanList_privte.size() + "/12张");
        }

        if (picBeanList_public.size() > 0 || addImageAdapter.getCount() > 1) {
            addImageAdapter.remove(0);
            List<PublicImage> images = new ArrayList<>();
            for (int i = 0; i < picBeanList_public.size(); i++) {
                PublicImage img = new PublicImage();
                img.cover = picBeanList_public.get(i).getPhoto();
                img.setPic_type(picBeanList_public.get(i).getPhotoState());
                images.add(img);
            }

            addImageAdapter.setData(images);
            if (addImageAdapter.getCount() < 12) {
                addImageAdapter.getList().add(0, itemAdd);
            }
            addImageAdapter.notifyDataSetChanged();

        }

        if (picBeanList_privte.size() > 0 || addImageAdapter_pay.getCount() > 1) {
            addImageAdapter_pay.remove(0);
            List<PublicImage> images_privte = new ArrayList<>();
            for (int i = 0; i < picBeanList_privte.size(); i++) {
                PublicImage img = new PublicImage();
                img.cover = picBeanList_privte.get(i).getPhoto();
                img.setPic_type(picBeanList_privte.get(i).getPhotoState());
                images_privte.add(img);
            }

            addImageAdapter_pay.setData(images_privte);
            if (addImageAdapter_pay.getCount() < 12) {
                addImageAdapter_pay.getList().add(0, itemAdd);
            }
            addImageAdapter_pay.notifyDataSetChanged();

        }
    }

    /**
     * The sign is the MD5 of the user id with the file count appended, e.g. id "42" and 3 files
     * hash "423". Each uploaded file becomes one album entry carrying its URL, bucket, key and the
     * album type.
     */
    private UploadPicMode setParm(int type) {
        UploadPicMode picMode = new UploadPicMode();
        picMode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + uploadFileInfos.size()));
        picMode.setToken(userInfoBean.getAppUser().getToken());
        picMode.setUserId(userInfoBean.getAppUser().getId());
        List<UploadPicMode.AlbumsBean> list = new ArrayList<>();
        for (int i = 0; i < uploadFileInfos.size(); i++) {
            UploadPicMode.AlbumsBean albumsBean = new UploadPicMode.AlbumsBean();
            albumsBean.setPhotoAddr(uploadFileInfos.get(i).getUrl());
            albumsBean.setPhotoBucket(uploadFileInfos.get(i).getBucket());
            albumsBean.setPhotoKey(uploadFileInfos.get(i).getKey());
            albumsBean.setType(type);
            list.add(albumsBean);
        }
        picMode.setAlbums(list);
        return picMode;
    }

    /**
     * Failure reloads the album so the locally inserted cells are replaced by server data. In
     * replace mode success deletes the photo at the long-clicked index of the list picked by
     * pic_type; otherwise it toasts and reloads.
     */
    private void upLoadPics(int type) {
        ViewsUtils.showLog("type == >" + type);
        ApiRequest.uploadPics(setParm(type), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                getPic();
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 model = (BaseEntity1) data;
                if (model != null && model.getStatus() == 200) {
                    if (isSelectPic) {
                        if (pic_type == 1) {
                            deletePic(picBeanList_public.get(pic_index).getId(), addImageAdapter, pic_index);
                        } else {
                            deletePic(picBeanList_privte.get(pic_index_pay).getId(), addImageAdapter_pay, pic_index_pay);
                        }

                    } else {
                        showToast("图片上传成功");
                        getPic();
                    }

                } else if (model != null) {
                    ViewsUtils.showLog("msg===>" + model.getMsg() + "code==>" + model.getStatus());
                    showToast("" + model.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    private void getPic() {

        // The sign here is the MD5 of the user id alone.
        ApiRequest.getPics(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // tvTab is nulled when the view bindings are cleared, so this drops responses that
                // arrive after the views are gone.
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 model = (BaseEntity1) data;
                if (model != null && model.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = model.getData();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } else if (model != null) {
                    ViewsUtils.showLog("msg===>" + model.getMsg() + "code==>" + model.getStatus());
                    showToast("" + model.getMsg());
                }
            }

            // Stops the refresh animation whether the request succeeded or failed.
            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * The sign is the MD5 of the user id followed by the photo id. The pic_index parameter hides
     * the field, so the cell removed is fixed when the call is made.
     */
    private void deletePic(String id, AddImageAdapter imageAdapter, int pic_index) {
        BaseModel model1 = new BaseModel();
        model1.setId(id);
        model1.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + id));
        model1.setToken(userInfoBean.getAppUser().getToken());
        model1.setUserId(userInfoBean.getAppUser().getId());

        ApiRequest.deletePic(model1, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 model = (BaseEntity1) data;
                if (model != null && model.getStatus() == 200) {
                    // A replacement removes no cell here; the getPic reload below rebuilds the
                    // grid.
                    if (isSelectPic) {
                        showToast("替换成功");
                        isSelectPic = false;
                    } else {
                        showToast("删除成功");
                        // When the add tile is present the photo's cell is one past its list
                        // index, e.g. list index 2 is cell 3.
                        imageAdapter.remove(imageAdapter.getList().contains(itemAdd) ? pic_index + 1 : pic_index);
                    }
                    getPic();
                } else if (model != null) {
                    ViewsUtils.showLog("msg===>" + model.getMsg() + "code==>" + model.getStatus());
                    showToast("" + model.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }
}
