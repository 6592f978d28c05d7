/*
 * Shows the videos stored on the device in a list. initViews attaches an adapter over an empty
 * list, then initEvents asks for the read permission; only when it is granted does loadVideos run
 * the MediaStore query through an Observable and hand the rows to the adapter. queryVideos fills
 * one MeadiaBean per video and asks queryThumb for that video's thumbnail path. A denial, an empty
 * result and a query error each end in the no-data panel with its own message, and the back arrow
 * just finishes the screen.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.MeadiaBean;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.VideoLoacalDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机视频列表（MediaStore）：点一个视频，VideoLoacalDataAdapter 把路径放在 "video_url"
 * 用结果码 102 交回打开这里的界面
 */
public class VideosListLoacalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;

    /**
     * Starts empty so the adapter can be built in initViews before any data exists; a successful
     * load replaces it with the queried list.
     */
    private VideoLoacalDataAdapter adapter;
    private List<MeadiaBean> videoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videolist_loacal;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("选择视频");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoLoacalDataAdapter(videoList);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // On API 33 (TIRAMISU) and later video access needs READ_MEDIA_VIDEO; older releases use
        // READ_EXTERNAL_STORAGE, so a device on API 30 asks for the latter.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The request emits whether the permission was granted, and loadVideos is called only on
        // true.
        new RxPermissions(this).request(permission).subscribe(granted -> {
            if (granted) {
                loadVideos();
            } else {
                setOtherNodata(llNodata, tvNodataTxt, "请打开存储权限才能选择视频哦");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void loadVideos() {
        // The progress dialog shown here is dismissed in both the success and the error callback,
        // so every outcome closes it.
        ViewsUtils.showprogress(this);
        Observable.fromCallable(this::queryVideos)
                .compose(this.<List<MeadiaBean>>applySchedulers())
                .subscribe(list -> {
                    ViewsUtils.dismissdialog();
                    if (list.isEmpty()) {
                        setOtherNodata(llNodata, tvNodataTxt, "手机里还没有视频哦");
                        return;
                    }
                    llNodata.setVisibility(View.GONE);
                    // The field is replaced and the same new list is passed to refresh, so the
                    // adapter gets the queried rows rather than the initial empty one.
                    videoList = list;
                    adapter.refresh(videoList);
                }, throwable -> {
                    ViewsUtils.dismissdialog();
                    ViewsUtils.showLog("video query error==>" + throwable.getMessage());
                    setOtherNodata(llNodata, tvNodataTxt, "读取视频失败");
                });
    }

    /**
     * 读 MediaStore 里的视频，新的在前；大小换成 KB，时长是毫秒
     */
    private List<MeadiaBean> queryVideos() {
        List<MeadiaBean> list = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // With no cursor the empty list goes back, and loadVideos shows the no-data message.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Rows without a file path are skipped, so the list can be shorter than the
                // cursor.
                if (path == null) {
                    continue;
                }
                MeadiaBean bean = new MeadiaBean();
                bean.setPath(path);
                bean.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                // Dividing before the int cast drops the remainder: 5,242,880 bytes gives 5120 KB,
                // while a 1,000-byte file gives 0.
                bean.setSize((int) (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)) / 1024));
                bean.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                // One extra thumbnail query runs per video, so building the list waits on every
                // video's lookup.
                bean.setThumbPath(queryThumb(id));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 系统生成的视频缩略图文件，没有时为 null
     */
    private String queryThumb(long videoId) {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{String.valueOf(videoId)}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first matching thumbnail row is read; no row gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
