/*
 * Uploads local files or byte arrays to Qiniu storage and turns each result into an UploadFileInfo
 * that holds the public URL, bucket, key and source. upLoadFile, upLoadVideo and upLoadFilebt each
 * wrap one put call in an Observable bound to the activity's lifetime, subscribed on the io
 * scheduler and observed on the main thread. uploadImages chains upLoadFile over a list one file
 * at a time, records successes and failures, and hands the successes to the caller once every file
 * has reported. upLoadFile1 compresses an image before uploading and reports only through the
 * caller's own handler.
 */
package com.sydatra.xlgapp.net.upload;

import android.os.Environment;

import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.utils.FileUtil;
import com.sydatra.xlgapp.utils.MD5Util;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zxy.tiny.Tiny;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Uploads go through QinNiuYunUtils. The final URL is a bucket's *_DNAME constant followed by the
 * returned key.
 */
public class UpLoadUtils {


    /**
     * 上传多张图片
     */
    public static void uploadImages(BaseActivity activity, String qnyfolder, ArrayList<String> commentList, Consumer<List<UploadFileInfo<String>>> next) {
        // A null or empty list does nothing: no dialog appears and next is never called. Otherwise
        // the dialog stays up until the last file reports, and the same result and error lists are
        // shared across the whole chain.
        if (commentList != null && commentList.size() > 0) {
            ViewsUtils.showprogress(activity, "图片上传中...");

            uploadImage(activity, commentList, 0, qnyfolder, new ArrayList<UploadFileInfo<String>>(), new ArrayList<String>(), next);
        }
    }

    //暂时使用递归调用上传,保证顺序
    private static void uploadImage(BaseActivity activity, final ArrayList<String> arrayList, final int position, String qnyfolder, final List<UploadFileInfo<String>> uploadFileInfos, final List<String> uploadFileErrorInfos, final Consumer<List<UploadFileInfo<String>>> next) {
        // Each step starts only from the previous upload's callback, so uploads run one at a time
        // and successes keep list order. A new UpLoadUtils is built because upLoadFile is an
        // instance method. The completion check below stops the chain before position can pass the
        // last index.
        new UpLoadUtils().upLoadFile(activity, arrayList.get(position), qnyfolder).compose(activity.<UploadFileInfo>applySchedulers()).subscribe(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                uploadFileInfos.add(uploadFileInfo);
                // infos == size - errors holds exactly when every file has reported. For three
                // files where the second fails: 1 == 3-0 is false, so continue; 1 == 3-1 is false,
                // so continue; 2 == 3-1 is true, so next gets two infos and one failure is logged.
                if (uploadFileInfos.size() == arrayList.size() - uploadFileErrorInfos.size()) {
                    ViewsUtils.dismissdialog();

                    // just wraps the shared list itself, so the caller's Consumer receives it
                    // synchronously on this thread.
                    Observable.just(uploadFileInfos).subscribe(next);
                    if (uploadFileInfos.size() != arrayList.size())
                        ViewsUtils.showLog(  "有" + uploadFileErrorInfos.size() + "张图片上传失败");
                } else {
                    uploadImage(activity, arrayList, position + 1, qnyfolder, uploadFileInfos, uploadFileErrorInfos, next);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {

                ViewsUtils.showLog("th=========" + th.getMessage());
                //上传过程中出现错误保存错误，继续上传其它文件信息
                uploadFileErrorInfos.add(th.getMessage());

                // This is the same completion test as the success path. If every file fails, the
                // result list stays empty and 0 == size - size ends the chain, so next still
                // receives an empty list.
                if (uploadFileInfos.size() == arrayList.size() - uploadFileErrorInfos.size()) {
                    ViewsUtils.dismissdialog();

                    Observable.just(uploadFileInfos).subscribe(next);
                    if (uploadFileInfos.size() != arrayList.size())
                        ViewsUtils.showLog(  "有" + uploadFileErrorInfos.size() + "张图片上传失败");
                } else {
                    uploadImage(activity, arrayList, position + 1, qnyfolder, uploadFileInfos, uploadFileErrorInfos, next);
                }
            }
        });
    }


    /**
     * 上传文件
     *
     * @param activity
     * @param filePath
     * @param bucket
     * @return
     */
    public Observable<UploadFileInfo> upLoadFile(final BaseActivity activity, final String filePath, final String bucket) {
        return Observable.create(new ObservableOnSubscribe<UploadFileInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadFileInfo> e) throws Exception {
                //生成文件名称
                String fid = MD5Util.getMD5Code(bucket + System.currentTimeMillis());

                // fid depends only on the bucket and the millisecond clock, so two uploads to one
                // bucket in the same millisecond get the same name.
                String vfid = bucket.equals(QinNiuYunUtils.VIDEO) ? fid + ".mp4":fid; //视频文件名加上.mp4后缀

                //上传处理
                QinNiuYunUtils.getInstance().uploadManager().put(filePath, vfid, QinNiuYunUtils.getInstance().getToken(bucket), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        try {

                            ViewsUtils.showLog("response==>" + res);

                            // If res is null or has no "key" entry, this line throws and control
                            // passes to the catch, so a failed upload reaches subscribers as
                            // onError.
                            String url = res.get("key").toString();//七牛返回的文件名称
                            // A bucket such as "lovephoto" becomes "PHOTO", so the lookup below
                            // reads PHOTO_DNAME. replace removes every "love", not only a prefix.
                            String bucketCode = bucket.replace("love", "").toUpperCase();//获取bucket对应的常量名称
                            // getField sees only public fields; when no constant matches it throws
                            // NoSuchFieldException, which the catch handles.
                            Field field = QinNiuYunUtils.class.getField(bucketCode + "_DNAME"); //获取七牛地址静态常量
                            // For a static field the argument is ignored, so passing the Class
                            // object works.
                            Object dname = field.get(QinNiuYunUtils.class);//获取常量的值

                            UploadFileInfo<String> uploadInfo = new UploadFileInfo<String>();
                            uploadInfo.setUrl(dname.toString() + url);//完成存储地址
                            uploadInfo.setBucket(bucket);
                            // key is the name handed to this handler, while the URL uses the "key"
                            // read from res; both end up in the info.
                            uploadInfo.setKey(key);
                            uploadInfo.setData(filePath);

                            ViewsUtils.showLog("上传的文件信息：" + uploadInfo.toString());

                            // Only onNext is emitted and never onComplete, so a subscriber gets
                            // one item and the stream stays open until it is disposed.
                            e.onNext(uploadInfo);

                        } catch (Exception e1) {
                            // A failure here is logged, posted on RxBus and passed to the
                            // emitter as an error.
                            ViewsUtils.showLog("upload error==>" + e1.getMessage());
                            RxMsg<String> msg = new RxMsg<>();
                            msg.setT("yuyinjiexierro");
                            RxBus.getInstance().post(msg);
                            e1.printStackTrace();
                            // Once the activity is destroyed the emitter is disposed, and onError
                            // at that point would go to RxJava's global error handler instead, so
                            // it is skipped.
                            if (!e.isDisposed()) {
                                e.onError(e1);
                            }
                        }
                    }
                }, null);
            }
        }).compose(activity.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())//子线程执行
                .observeOn(AndroidSchedulers.mainThread());//主线程更新UI

    }

    /**
     * 上传视频
     *
     * @param activity
     * @param filePath
     * @param bucket
     * @return
     */
    public Observable<UploadFileInfo> upLoadVideo(final BaseActivity activity, final String filePath, final String bucket) {
        // Same flow as upLoadFile, with an empty doOnNext. The .mp4 suffix is added only when
        // bucket equals QinNiuYunUtils.VIDEO.
        return Observable.create(new ObservableOnSubscribe<UploadFileInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadFileInfo> e) throws Exception {

                //生成文件名称
                String fid = MD5Util.getMD5Code(bucket + System.currentTimeMillis());

                String vfid = bucket.equals(QinNiuYunUtils.VIDEO) ? fid + ".mp4":fid;//视频文件名加上.mp4后缀

                //上传处理
                QinNiuYunUtils.getInstance().uploadManager().put(filePath, vfid, QinNiuYunUtils.getInstance().getToken(bucket), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        try {

                            ViewsUtils.showLog("response==>" + res);

                            String url = res.get("key").toString();//七牛返回的文件名称
                            String bucketCode = bucket.replace("love", "").toUpperCase();//获取bucket对应的常量名称
                            Field field = QinNiuYunUtils.class.getField(bucketCode + "_DNAME"); //获取七牛地址静态常量
                            Object dname = field.get(QinNiuYunUtils.class);//获取常量的值

                            UploadFileInfo<String> uploadInfo = new UploadFileInfo<String>();
                            uploadInfo.setUrl(dname.toString() + url);//完成存储地址
                            uploadInfo.setBucket(bucket);
                            uploadInfo.setKey(key);
                            uploadInfo.setData(filePath);

                            ViewsUtils.showLog("上传的文件信息：" + uploadInfo.toString());

                            e.onNext(uploadInfo);

                        } catch (Exception e1) {
                            // This posts the same RxBus tag as upLoadFile, so listeners cannot
                            // tell which of the two methods failed.
                            ViewsUtils.showLog("upload error==>" + e1.getMessage());
                            RxMsg<String> msg = new RxMsg<>();
                            msg.setT("yuyinjiexierro");
                            RxBus.getInstance().post(msg);
                            e1.printStackTrace();
                            if (!e.isDisposed()) {
                                e.onError(e1);
                            }
                        }
                    }
                }, null);
            }
        }).compose(activity.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY)).doOnNext(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Exception {
            }
        }).subscribeOn(Schedulers.io())//子线程执行
                .observeOn(AndroidSchedulers.mainThread());//主线程更新UI

    }


    /**
     * Uploads raw bytes instead of a path and never appends .mp4, even for the video bucket. Its
     * catch posts a different RxBus tag and does not call onError, so subscribers learn of a
     * failure only through that RxBus message.
     */
    public static Observable<UploadFileInfo> upLoadFilebt(final BaseActivity activity, final byte[] finalFilePath, final String bucket) {
        return Observable.create(new ObservableOnSubscribe<UploadFileInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadFileInfo> e) throws Exception {
                //生成文件名称
                String vfid = MD5Util.getMD5Code(bucket + System.currentTimeMillis());

                //上传处理
                QinNiuYunUtils.getInstance().uploadManager().put(finalFilePath, vfid, QinNiuYunUtils.getInstance().getToken(bucket), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        try {

                            ViewsUtils.showLog("response==>" + res);

                            String url = res.get("key").toString();//七牛返回的文件名称
                            String bucketCode = bucket.replace("love", "").toUpperCase();//获取bucket对应的常量名称
                            Field field = QinNiuYunUtils.class.getField(bucketCode + "_DNAME"); //获取七牛地址静态常量
                            Object dname = field.get(QinNiuYunUtils.class);//获取常量的值

                            // data holds the uploaded byte array rather than a file path.
                            UploadFileInfo<byte[]> uploadInfo = new UploadFileInfo<byte[]>();
                            uploadInfo.setUrl(dname.toString() + url);//完成存储地址
                            uploadInfo.setBucket(bucket);
                            uploadInfo.setKey(key);
                            uploadInfo.setData(finalFilePath);

                            ViewsUtils.showLog("上传的文件信息：" + uploadInfo.toString());

                            e.onNext(uploadInfo);

                        } catch (Exception e1) {
                            ViewsUtils.showLog("upload error==>" + e1.getMessage());
                            RxMsg<String> msg = new RxMsg<>();
                            msg.setT("renzhengshangchuanshibai");
                            RxBus.getInstance().post(msg);
                            e1.printStackTrace();
                        }
                    }
                }, null);
            }
        }).compose(activity.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())//子线程执行
                .observeOn(AndroidSchedulers.mainThread());//主线程更新UI

    }





    /**
     * 压缩并上传图片
     *
     * @param activity
     * @param filePath
     * @param bucket
     * @param complete
     * @return
     */
    public Observable<UploadFileInfo> upLoadFile1(final BaseActivity activity, final String filePath, final String bucket, final UpCompletionHandler complete) {
        // This runs when the method is called, before any subscription, so the size is logged even
        // if the Observable is never subscribed.
        ViewsUtils.showLog("file", "压缩前大小：" + FileUtil.getFileSize(filePath));

        // The emitter is never used, so this Observable emits nothing and never ends; the upload
        // result goes only to the caller's complete handler.
        return Observable.create(new ObservableOnSubscribe<UploadFileInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadFileInfo> e) throws Exception {
                // 文件压缩 配置
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.outfile = filePath;
                options.overrideSource = true;
                options.size = 100f; // 期望文件大小  100 kb
                options.quality = 60;
                //异步压缩

                Tiny.getInstance().source(new File(filePath)).asFile().withOptions(options).compress((boolean isSuccess, String outFile, Throwable throwable) -> {
                    //压缩成功则上传压缩后的文件，否则上传原文件
                    String path = isSuccess ? outFile : filePath;
                    // When compression fails, path falls back to filePath and this log repeats the
                    // original size. The key uses the same bucket-plus-milliseconds MD5 as
                    // upLoadFile, without any .mp4 suffix.
                    ViewsUtils.showLog("file", "压缩后大小：" + FileUtil.getFileSize(path) + "  isSuccess:" + isSuccess);
                    //生成文件名称
                    String fid = MD5Util.getMD5Code(bucket + System.currentTimeMillis());

                    //上传处理
                    QinNiuYunUtils.getInstance().uploadManager().put(path, fid, QinNiuYunUtils.getInstance().getToken(bucket), complete, null);

                });

            }
        }).compose(activity.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())//子线程执行
                .observeOn(AndroidSchedulers.mainThread());//主线程更新UI

    }


    /**
     * Picks the first free scale_video name in the public Movies directory. It only tests whether
     * a file exists and creates none, so the name is free only until something else writes there.
     */
    private String getVideoOutCompressPath() {
        File tempFile = null;
        File mediaStorageDir = Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES);
        // Creates the directory if it is missing; the boolean result is not checked, and an
        // existing directory is fine.
        mediaStorageDir.mkdirs();
        tempFile = new File(mediaStorageDir, "scale_video" + ".mp4");
        int index = 0;
        //文件已存在时依次尝试 scale_video1.mp4、scale_video2.mp4 ...
        while (tempFile.exists()) {
            index = index + 1;
            tempFile = new File(mediaStorageDir, "scale_video" + index + ".mp4");
        }
        return tempFile.getAbsolutePath();
    }


}
