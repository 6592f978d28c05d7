// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    private static FileUtil instance;

    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * The folder name under the app's external cache folder (the internal one when there is no
     * external storage), created if needed; the returned path ends with the name as given.
     */
    public String getExternalCacheDir(Context context, String name) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return makeDir(base, name);
    }

    /**
     * The folder name under the app's files folder, created if needed; the returned path ends with
     * the name as given (so "xlgrecrod/" gives ".../files/xlgrecrod/").
     */
    public String getFileDir(Context context, String name) {
        return makeDir(context.getFilesDir(), name);
    }

    private static String makeDir(File base, String name) {
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = base.getAbsolutePath();
        return path.endsWith(File.separator) || name.startsWith(File.separator) ? path + name : path + File.separator + name;
    }
}
