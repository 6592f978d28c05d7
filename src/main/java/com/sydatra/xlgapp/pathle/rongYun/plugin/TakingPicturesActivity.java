/*
 * Screen with no interaction of its own. As soon as its views are set up, it starts the camera
 * writing into the app's image cache folder, then finishes with a result built from what the
 * camera returns. onActivityResult answers the system-camera and gallery codes with a Uri list
 * under EXTRA_RETURN_RESULT. It answers the in-app camera code with the photo path under result
 * code 1005. Any other outcome just closes the screen. openSysCamera is a separate static entry
 * point that starts the system camera from any activity and hands the output path back to its
 * caller.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myimageselecte.cache.CacheManager;
import com.sydatra.xlgapp.myimageselecte.utils.PhotoUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.hdyb.recordlib.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class TakingPicturesActivity extends BaseActivity {
    /**
     * Request code for the in-app camera started in camera(). Results carrying it are answered
     * with code 1005 and the photo path.
     */
    public static final int REQUEST_PHOTO_CAMERA = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taking_pictures;
    }

    @Override
    protected void initViews() {

        initCacheDir();
        // Order matters: camera() concatenates IMG_DIR, which stays null until initCacheDir runs.
        path = camera();
    }


    /**
     * 目标文件存储的文件夹路径
     */
    public static final String IMAGES_PATH = "images/";
    /**
     * 相机拍照
     */
    public static final int CAMERA_RESULT_CODE = 1001;
    /**
     * 跳转图库
     */
    public static final int PHOTO_RESULT_CODE = 1002;
    public static final String CAMERA_PATH = "CAMERA_PATH";
    private String IMG_DIR;
    /**
     * Full path of the photo being taken, IMG_DIR plus the generated name. It is set before the
     * camera starts and read when the result returns.
     */
    private String currentPhotoPath;
    /**
     * Holds the value returned by camera(), the generated file name. The
     * CAMERA_RESULT_CODE/PHOTO_RESULT_CODE branch wraps it into the returned file Uri.
     */
    String path;


    @Override
    protected void initEvents() {


    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViewsUtils.showLog("requestCode=========="+requestCode);
        // The system-camera and gallery codes share this branch. The caller gets a one-element Uri
        // list under EXTRA_RETURN_RESULT, plus sendOrigin set to true.
        if (Activity.RESULT_OK == resultCode && (requestCode == CAMERA_RESULT_CODE || requestCode == PHOTO_RESULT_CODE)) {
            Intent mIntent = new Intent();
            mIntent.putExtra("sendOrigin", true);
            ArrayList<Uri> result = new ArrayList<Uri>();
            result.add(Uri.fromFile(new File(path)));
            ViewsUtils.showLog("path=========="+path);
            ViewsUtils.showLog("Uri=========="+Uri.fromFile(new File(path)));
            mIntent.putExtra(Intent.EXTRA_RETURN_RESULT, result);
            setResult(Activity.RESULT_OK, mIntent);
            finish();

        }else if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_PHOTO_CAMERA) {
            // The in-app camera branch replies with the custom result code 1005 rather than
            // RESULT_OK. It carries the path both as the intent's data Uri and as the picpath
            // extra.
            ViewsUtils.showLog("path=========="+currentPhotoPath);
            Uri uri= Uri.fromFile(new File(currentPhotoPath));
            Intent intent = new Intent();
            intent.setData(uri);
            intent.putExtra("picpath",currentPhotoPath);
            setResult(1005,intent);
            finish();
        } else {
            // Cancellation or any other request code closes the screen without calling setResult,
            // so the caller receives RESULT_CANCELED.
            finish();
        }

    }

    private void initCacheDir() {
        // camera() appends the file name with no separator. For example, a directory of a/b/ and a
        // name of p.jpg give a/b/p.jpg.
        IMG_DIR = CacheManager.getImgDir(this);
    }

    /**
     * 自己拍摄
     */
    private String camera() {

        String photoName = PhotoUtil.createDefaultName();
        // Stored before the camera launches so that onActivityResult, which receives no path from
        // the camera, can locate the file.
        currentPhotoPath = IMG_DIR+ photoName;
        //设置拍摄自己
        PhotoUtil.takePhotoCustomerPath(TakingPicturesActivity.this, IMG_DIR, photoName, REQUEST_PHOTO_CAMERA);
        // Returns only the name, not the full path kept in currentPhotoPath.
        return photoName;
    }

    /**
     * Builds a timestamped .png path in the external cache images folder and starts the system
     * camera with code 1001. It returns the path so the caller can read the file once the result
     * arrives.
     */
    public static String openSysCamera(AppCompatActivity activity){
        //构建图片储存路径
        String imgPath = FileUtil.getInstance().getExternalCacheDir(activity, IMAGES_PATH) + "/" + System.currentTimeMillis() + ".png";
        File imageFile = new File(imgPath);
        Uri imageUri = Uri.fromFile(imageFile);
        Intent takePhotoIntent = new Intent();
        // From Android 7.0, file Uris cannot be handed to another app, so a FileProvider content
        // Uri is used and read access is granted. The authority string has to match a provider the
        // app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0以上
            imageUri = FileProvider.getUriForFile(activity, "com.sydatra.xlgapp.FileProvider", imageFile);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        takePhotoIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result goes to the activity passed in, not to this screen, so that activity must
        // handle CAMERA_RESULT_CODE itself.
        activity.startActivityForResult(takePhotoIntent, CAMERA_RESULT_CODE);
        return imgPath;
    }
}
