/*
 * Launches the system camera with an output file chosen by the caller, creating the folder first;
 * the result returns through onActivityResult with the given request code.
 */
package com.sydatra.xlgapp.myimageselecte.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照：照片存到调用方给的目录和文件名
 */
public class PhotoUtil {

    public static String createDefaultName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 打开系统相机，照片写到 dir + name，结果回到 requestCode
     */
    public static void takePhotoCustomerPath(Activity activity, String dir, String name, int requestCode) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File imageFile = new File(dirFile, name);
        Uri imageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, "com.sydatra.xlgapp.FileProvider", imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }
}
