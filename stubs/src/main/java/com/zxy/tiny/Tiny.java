// Stand-in for Tiny (Sunzxyong/Tiny image compressor): not served.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Compresses an image file to a JPEG: it is decoded (sampled down to at most 1280 px on its long
 * side), then scaled down step by step until the JPEG at the given quality is at most size KB,
 * and written to outfile (or a new file in the cache folder). The callback runs on the calling
 * thread once the file is written.
 */
public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static Tiny instance;
    private Application application;

    public static synchronized Tiny getInstance() {
        if (instance == null) {
            instance = new Tiny();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileSource source(File file) {
        return new FileSource(file);
    }

    public static class BaseOptions {
        public Bitmap.Config config = Bitmap.Config.RGB_565;
    }

    public static class FileCompressOptions extends BaseOptions {
        /** JPEG quality 0..100. */
        public int quality = 76;
        /** Wanted size in KB; 0 = only the quality counts. */
        public float size;
        /** Output path; null = the source path when overrideSource, else a file in the cache folder. */
        public String outfile;
        public boolean overrideSource;
    }

    public class FileSource {
        private final File file;

        FileSource(File file) {
            this.file = file;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(file);
        }
    }

    public class FileCompressEngine {
        private final File source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(File source) {
            this.source = source;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /**
         * Compression and the file write run synchronously on the calling thread here, so a call
         * from the main thread blocks it; Tiny itself compresses on a background thread and
         * delivers the callback on the main thread.
         */
        public void compress(FileCallback callback) {
            String out = null;
            try {
                out = outPath();
                byte[] jpeg = encode();
                File outFile = new File(out);
                File parent = outFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(outFile)) {
                    os.write(jpeg);
                }
                if (callback != null) {
                    callback.callback(true, out, null);
                }
            } catch (Throwable t) {
                if (callback != null) {
                    callback.callback(false, out, t);
                }
            }
        }

        private String outPath() {
            if (options.outfile != null && !options.outfile.isEmpty()) {
                return options.outfile;
            }
            if (options.overrideSource) {
                return source.getAbsolutePath();
            }
            File dir = application != null ? new File(application.getCacheDir(), "tiny")
                    : (source.getParentFile() != null ? source.getParentFile() : new File("."));
            return new File(dir, "tiny-" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }

        private byte[] encode() {
            if (source == null || !source.isFile()) {
                throw new IllegalArgumentException("no such file: " + source);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            decode.inPreferredConfig = options.config;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            int quality = Math.max(0, Math.min(options.quality, 100));
            long limit = (long) (options.size * 1024);
            byte[] jpeg = toJpeg(bitmap, quality);
            while (limit > 0 && jpeg.length > limit && Math.min(bitmap.getWidth(), bitmap.getHeight()) > 64) {
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * 0.8f)),
                        Math.max(1, (int) (bitmap.getHeight() * 0.8f)), true);
                if (smaller != bitmap) {
                    bitmap.recycle();
                }
                bitmap = smaller;
                jpeg = toJpeg(bitmap, quality);
            }
            bitmap.recycle();
            return jpeg;
        }

        private byte[] toJpeg(Bitmap bitmap, int quality) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            return bos.toByteArray();
        }
    }
}
