/*
 * Lets the user pick images from a gallery chooser or take a photo, then returns file paths to the
 * calling activity through setResult. The static starters put the limit and the camera flag into
 * the Intent, and initViews and initEvents read them back. A click, or the camera flag, starts a
 * sub-activity whose result arrives in onActivityResult. Camera results are already files; gallery
 * Uris are copied into the image cache directory off the main thread by copyToCache, and
 * backWithPaths finishes the activity. cameraPath is the state shared between launch and result,
 * and it is kept across recreation through onSaveInstanceState.
 */
package com.sydatra.xlgapp.myimageselecte;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myimageselecte.cache.CacheManager;
import com.sydatra.xlgapp.myimageselecte.utils.PhotoUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选图：从相册（ACTION_GET_CONTENT）选一张或几张，或者拍一张照片。
 * 选中的图片复制到缓存目录，文件路径交回调用方：
 * 一张放在 “path”（getDataPath 读），多张放在 “paths”（getDataPathArr 读）。
 */
public class TakePhotoActivity extends BaseActivity {

    private static final String EXTRA_MAX = "max_num";
    private static final String EXTRA_CAMERA = "is_camera";
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_PATHS = "paths";

    /**
     * Request codes for the nested pickers; they only need to differ from each other, because
     * these results come back to this activity, not to the caller.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Defaults to 1, so a launch without the extra allows one image.
     */
    private int maxNum = 1;
    /**
     * Full path the camera writes to; null means no capture is pending.
     */
    private String cameraPath;

    /**
     * 选一张图
     *
     * @param isCamera true 直接打开相机，false 先让用户选相册或拍照
     */
    public static void startActivityForSiglePhoto(BaseActivity activity, int requestCode, boolean isCamera) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra(EXTRA_MAX, 1);
        intent.putExtra(EXTRA_CAMERA, isCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册最多选 maxNum 张（拍照仍是一张）
     */
    public static void startActivityForMorePhoto(BaseActivity activity, int requestCode, int maxNum) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        // Clamps zero or negative counts up to 1; for example, -3 becomes 1.
        intent.putExtra(EXTRA_MAX, Math.max(1, maxNum));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选中一张时的文件路径，否则为 null
     */
    public static String getDataPath(Intent data) {
        // Null-safe because the Intent is null when the result carried no data, as on cancel.
        return data == null ? null : data.getStringExtra(EXTRA_PATH);
    }

    /**
     * 选中多张时的文件路径，否则为 null
     */
    public static ArrayList<String> getDataPathArr(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the pending camera path if the activity was recreated while the camera app
            // was in front, so the result can still find its file.
            cameraPath = savedInstanceState.getString("cameraPath");
        }
    }

    @Override
    protected void initViews() {
        maxNum = getIntent().getIntExtra(EXTRA_MAX, 1);
        if (maxNum > 1) {
            tvAlbum.setText("从相册选择（最多" + maxNum + "张）");
        }
    }

    @Override
    protected void initEvents() {
        // A restored cameraPath means the camera was already launched before recreation, so it is
        // not opened a second time.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false) && cameraPath == null) {
            openCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the path survives rotation or process death while the camera is open.
        outState.putString("cameraPath", cameraPath);
    }

    @OnClick({R.id.ll_root, R.id.tv_album, R.id.tv_camera, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_album:
                openAlbum();
                break;
            case R.id.tv_camera:
                openCamera();
                break;
            // Tapping the background counts as cancel.
            case R.id.ll_root:
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multi-select is requested only when more than one image is allowed; a gallery app may
        // still return just one.
        if (maxNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            // If no app can handle the chooser, a toast is shown and this menu stays open.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            showToast("没有找到相册");
        }
    }

    private void openCamera() {
        String dir = CacheManager.getImgDir(this);
        String name = PhotoUtil.createDefaultName();
        // Joined by plain concatenation, so the path is only correct when dir ends with a
        // separator.
        cameraPath = dir + name;
        try {
            PhotoUtil.takePhotoCustomerPath(this, dir, name, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException e) {
            ViewsUtils.showLog("camera error==>" + e.getMessage());
            // Clearing the path on failure keeps onActivityResult and initEvents from treating a
            // capture as pending.
            cameraPath = null;
            showToast("无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // 从相机直接进来的，取消了就回到调用方
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                setResult(RESULT_CANCELED);
                finish();
            }
            // When opened from the menu, a cancelled picker returns here and the menu stays up for
            // another choice.
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // File.length() returns 0 for a missing file, so this one test rejects both a
                // missing and an empty photo.
                if (cameraPath != null && new File(cameraPath).length() > 0) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(cameraPath);
                    backWithPaths(one);
                } else {
                    showToast("拍照失败，请重试");
                }
                break;
            case REQUEST_ALBUM:
                ArrayList<Uri> uris = new ArrayList<>();
                if (data != null) {
                    // Multi-select results arrive as ClipData, while a single pick may only set
                    // getData; ClipData is read first so a multi-pick is not cut to one.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                }
                if (uris.isEmpty()) {
                    showToast("没有选中图片");
                    return;
                }
                // Drops extras from the end when the gallery returned more than allowed; for
                // example, 7 picks with maxNum 5 keep the first 5.
                while (uris.size() > maxNum) {
                    uris.remove(uris.size() - 1);
                }
                copyToCache(uris);
                break;
        }
    }

    /**
     * 把选中的图片复制成缓存目录里的文件（在 io 线程），再交回调用方
     */
    private void copyToCache(ArrayList<Uri> uris) {
        // The progress dialog is dismissed in both the success and the error branch.
        ViewsUtils.showprogress(this, "正在读取图片...");
        String dir = CacheManager.getImgDir(this);
        // Nothing runs until subscribe; the copy loop then runs on the scheduler chosen by
        // applySchedulers.
        Observable.fromCallable(() -> {
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                // file: Uris already name a readable path, so they are returned without copying.
                if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                    paths.add(uri.getPath());
                    continue;
                }
                // Inserts the current count of paths before .jpg, so copies in one batch get
                // suffixes _0, _1 and so on; a name without .jpg is left unchanged.
                File out = new File(dir, PhotoUtil.createDefaultName().replace(".jpg", "_" + paths.size() + ".jpg"));
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(out)) {
                    // No stream means this Uri is skipped, but FileOutputStream has already
                    // created the empty output file.
                    if (in == null) {
                        continue;
                    }
                    byte[] buffer = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks, so a large image is never held whole in memory.
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
                // Added only after both streams close, so a path is returned only for a fully
                // written copy; an IOException skips this and goes to the error branch.
                paths.add(out.getAbsolutePath());
            }
            return paths;
        }).compose(this.<ArrayList<String>>applySchedulers()).subscribe(paths -> {
            ViewsUtils.dismissdialog();
            // Empty only when every Uri failed to open; any exception goes to the error branch
            // instead.
            if (paths.isEmpty()) {
                showToast("图片读取失败");
                return;
            }
            backWithPaths(paths);
        }, throwable -> {
            ViewsUtils.dismissdialog();
            ViewsUtils.showLog("copy error==>" + throwable.getMessage());
            showToast("图片读取失败");
        });
    }

    private void backWithPaths(ArrayList<String> paths) {
        Intent intent = new Intent();
        // A single path always uses the single key, even from a multi-select, so a caller that
        // asked for many must still check getDataPath.
        if (paths.size() == 1) {
            intent.putExtra(EXTRA_PATH, paths.get(0));
        } else {
            intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
