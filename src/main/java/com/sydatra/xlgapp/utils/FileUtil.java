/*
 * Small file helpers rooted at the external storage directory: create, test and delete paths under
 * it, stream data into a file, and size strings for display. saveApkFile chains these calls
 * (ensure the Download folder, delete any old file, write the response bytes) and returns the
 * written file or null. installAPK then hands such a file to the system installer, using a
 * FileProvider content URI on Android N and later.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sydatra.xlgapp.net.ApiCallBack;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

public class FileUtil {
    /**
     * sdcard 路径，末尾有/
     */
    private String SDPATH;
    public FileUtil() {
        // Every relative name passed to the instance methods is appended to this root, which ends
        // in "/".
        SDPATH = Environment.getExternalStorageDirectory() + "/";
    }

    public String getSDPATH() {
        return SDPATH;
    }

    /**
     * 在SD卡上创建文件
     *
     * @throws IOException
     */
    public File createSDFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     *
     * @throws IOException
     */
    public File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        dir.mkdir();
        return dir;
    }
    /**
     * An empty or null path gives "0kb" without touching the filesystem.
     */
    public static String getFileSize(String path) {
        if (TextUtils.isEmpty(path)) return "0kb";
        return FileUtil.getFileSize(new File(path));
    }

    /**
     * 根据文件路径获取文件长度
     * @param file
     * @return
     */
    public static String getFileSize(File file) {
        if (file.exists()&&file.isFile()) {
            return formatSize(file.length());
        }else if (file.exists()&&file.isDirectory()) {
            return"";
        }else {
            return"0byte";
        }

    }

    /**
     * 转换文件大小,输出K,M,G
     * @param size
     * @return
     */private static String formatSize(long size) {
        DecimalFormat sizeFormat = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size < 1024) { // 1024byte = 1k
            fileSizeString = sizeFormat.format((double)size) + "byte";
        } else if (size < 1024*1024) { // 1024 * 1024 byte = 1M
            fileSizeString = sizeFormat.format((double)size/1024) + "KB";
        } else if (size < 1024*1024*1024) { // 1024 * 1024 * 1024 byte = 1G
            fileSizeString = sizeFormat.format((double)size/(1024*1024)) + "MB";
        } else { // Other
            fileSizeString = sizeFormat.format((double)size/(1024*1024*1024)) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 判断文件是否存在
     *
     * @param fileName
     * @return
     * @throws IOException
     */
    public boolean isFileExist(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    /**
     * 删除文件
     *
     * @param fileName
     * @throws IOException
     */
    public void deleteFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        file.delete();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     *
     * @param input
     * @return
     */
    public File write2SDFromInput(String path, InputStream input) {
        File file = null;
        OutputStream output = null;
        try {
            file = createSDFile(path);
            output = new FileOutputStream(file);
            byte buffer[] = new byte[4 * 1024];
            int temp;
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Opens the system installer for the APK at patch. On Android N and later the file must be
     * shared through the app's FileProvider with a read grant, because plain file URIs cannot be
     * passed to other apps there. Any exception is only printed.
     */
    public void installAPK(String patch, Context context) {
        try {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            File apkFile = new File(patch);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Uri apkUri = FileProvider.getUriForFile(context, "com.sydatra.xlgapp.FileProvider", apkFile);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive");
            }
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a downloaded body to Download/fileName under the storage root and returns the file,
     * or null if any step throws; failures are swallowed here.
     */
    public File saveApkFile(ResponseBody body, String fileName, ApiCallBack<File> callBack) {
        File realFile = null;
        try {
            String pathasres = "Download/" + fileName;
            FileUtil fileUtil = new FileUtil();
            // The Download folder is created first, because createSDFile cannot create missing
            // parents.
            if (!fileUtil.isFileExist("Download/")) {
                fileUtil.createSDDir("Download/");
            }
            // An older file with the same name is deleted first, so the new download fully
            // replaces it.
            if (fileUtil.isFileExist(pathasres)) {
               fileUtil.deleteFile(pathasres);
            }
            InputStream inputStream = null;
            // body.bytes() reads the whole response into memory before writing.
            inputStream = new ByteArrayInputStream(body.bytes());
            realFile = fileUtil.write2SDFromInput(pathasres, inputStream);
            inputStream.close();
        } catch (Throwable throwable) {
        }
        return realFile;
    }
}
