/*
 * Shows the user's video album in a three-column grid and lets them add a video (chosen from the
 * local list or recorded) or delete a checked one. A returned path goes to upLoadVideo, which
 * uploads the file, starts a timed progress bar and posts message 1001 to handler. The handler
 * calls addVideo, and its success appends the video to videoList through setVideoData and stores
 * the server id. Deleting first scans the adapter for the checked item in getVideoId, then
 * deleteVideo removes the entry at the index that scan recorded. videoList, emptFileInfo, timer
 * and index_delete carry state between these steps.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.AddVideoModel;
import com.sydatra.xlgapp.emodels.ReqInfo;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.FileUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xadapters.VideoManageAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频管理
 */
public class VoideosManagerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progrssbar)
    ProgressBar progrssbar;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    TextView tvMoneyNor;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Filled from the launching intent's "videolist" extra; it supplies the starting videoList.
     */
    private MineInfoBean mineInfoBean;
    private RxPermissions rxPermissions;
    private UpLoadUtils upLoadUtils;
    private VideoManageAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * Created in setProgrssbarData and cancelled then nulled on message 1002, so 1002 is meant to
     * arrive only after an upload has started it.
     */
    private CountDownTimer timer;
    /**
     * Result of the latest upload, set before message 1001 is posted; setVideoData reads its url,
     * bucket and key once the server confirms the save.
     */
    private UploadFileInfo emptFileInfo;
    /**
     * The same list instance handed to the adapter, so an item added here appears after a refresh;
     * it stays null when no "videolist" extra was given, until setVideoData creates it.
     */
    private List<MineInfoBean.UserVideosBean>videoList;
    /**
     * Position of the checked item, written by getVideoId and read in deleteVideo's success
     * callback; it is -1 until a scan finds a checked item.
     */
    private int index_delete=-1;
    @Override
    protected void initViews() {
        tvTab.setText("视频相册");
        ivRight.setImageResource(R.drawable.little_point);
        userInfoBean= UserUtil.getInstance().getMyUserInfo();
        refreshLayout.setEnablePureScrollMode(true);
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));
        progrssbar.setMax(6000);//进度条最大值与6秒的上传计时对应
        // The list and adapter are built here only when the intent carries a "videolist" extra;
        // otherwise adapter stays null until the first successful upload.
        if (getIntent().getSerializableExtra("videolist")!=null){
            mineInfoBean= (MineInfoBean) getIntent().getSerializableExtra("videolist");
            videoList=mineInfoBean.getUserVideos();
            ViewsUtils.showLog("video_list==>"+videoList.size());
            // Count label out of three, e.g. two videos show "2/3".
            tvVideoNum.setText(videoList.size()+"/3");
            adapter=new VideoManageAdapter(videoList,this,recyclerview);
            recyclerview.setAdapter(adapter);
            adapter.refresh(videoList);
        }

    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        // Both helpers are used later: shot requests permissions through rxPermissions and
        // upLoadVideo uploads through upLoadUtils.
        rxPermissions=new RxPermissions(this);
        upLoadUtils=new UpLoadUtils();
    }

    /**
     * 显示自己的操作菜单
     *
     * @param view
     */
    private void showUserOperationMenu(View view) {
        // Inflated with no parent because the PopupWindow supplies the container.
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_video_manage_other, null);
        RadioButton radioButton1 = contentView.findViewById(R.id.rb_all);
        RadioButton radioButton2 = contentView.findViewById(R.id.rb_male);
        RadioButton radioButton3 = contentView.findViewById(R.id.rb_female);
        // 创建弹窗
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The first option opens the add-video chooser; the second enters delete mode by switching
        // the adapter to type 2, showing the cancel and confirm buttons and hiding the count; each
        // option closes the popup.
        radioButton1.setOnClickListener(view1 ->{
              showSelectVide();
              popupWindow.dismiss();
        });
        radioButton2.setOnClickListener(view12 ->{
             // No adapter exists when no list was passed in and nothing has been uploaded yet, so
             // only the popup is closed.
             if (adapter==null){
                 popupWindow.dismiss();
                 return;
             }
             adapter.setType(2);
             tvSure.setVisibility(View.VISIBLE);
             tvMyvideoNum.setVisibility(View.GONE);
             tvCancel.setVisibility(View.VISIBLE);
             popupWindow.dismiss();
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        // Together with the focusable flag passed to the constructor, this lets a touch outside
        // the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);

    }

    private void showSelectVide(){
        // Position 0 opens the local video list, whose choice comes back under request code 102;
        // position 1 records a new video once permissions are granted.
        ViewsUtils.alertSelectVide(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position){
                    case 0:
                        //选择本地视频
                        Intent intent2=new Intent(VoideosManagerActivity.this, VideosListLoacalActivity.class);
                        startActivityForResult(intent2,102);
                        break;
                    case 1:
                        //去拍摄
                        shot();
                        break;
                }
            }
        });
    }
    private void shot(){
        // RxPermissions emits true only when every listed permission is granted; if any is refused
        // nothing happens and no recording screen opens.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        TakesVideosActivity.jump(VoideosManagerActivity.this);
                    }
                });
    }
    private void formAlbum(){//选择本地视频
        Intent intent=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,101);
    }



    /**
     * Routes returned videos by request code: 100 carries a recorded file path and a time count,
     * 102 carries the url of a locally chosen video, and both end in upLoadVideo. Any result
     * without data is rejected with a toast before the code is looked at.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null){
            showToast("视频选择失败！");
            return;
        };
        switch (requestCode){
            case 100:
                if (data!=null){
                    String video_path=data.getStringExtra("path");
                    // timeCount is -1 when the extra is absent. The clip is rejected when the
                    // path is empty or the count is below 2.
                    Long timeCount=data.getLongExtra("timeCount",-1);
                    ViewsUtils.showLog("video_path==>"+video_path);
                    ViewsUtils.showLog("timeCount==>"+timeCount);
                    if (TextUtils.isEmpty(video_path) || timeCount<2){
                        showToast("未解析到视频文件，请重试！");
                        return;
                    }
                    upLoadVideo(video_path);
                }
                break;
            case 101:
                if (data==null) {
                    ViewsUtils.showLog("video is null");
                    return;
                }
                final Uri uri = data.getData();
                // The picked content uri is resolved through the media store to read the file path
                // and duration columns of the first row.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        // 视频时长（单位：ms）
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        showToast("duration=="+duration);
                        // Only clips from 5000 to 30000 ms pass: 4000 ms fails this check and
                        // 31000 ms fails the next; the cursor is closed on each early return.
                        if (duration<5000){
                            showToast("视频时长必须大于5秒，请重新选择");
                            cursor.close();
                            return;
                        }
                        if (duration>30000){
                            showToast("视频时长已超过30秒，请重新选择");
                            cursor.close();
                            return;
                        }
                        ViewsUtils.showLog("video_path==>"+videoPath);
                    } else {
                        ViewsUtils.showLog("cousr is not moveToFirst");
                    }
                    cursor.close();
                } else {
                    ViewsUtils.showLog("cousr is null");
                }
                break;
            case 102:
                // The local list returns its choice under the "video_url" extra; an empty or
                // missing value stops before any upload.
                String video_url=data.getStringExtra("video_url");
                if (TextUtils.isEmpty(video_url)){
                    showToast("选择视频失败！");
                    return;
                }
                upLoadVideo(video_url);
                break;
        }

    }

    /**
     * 上传视频到七牛云
     * @param path
     */
    private void upLoadVideo(String path){
        // The bar is shown and the timer started before the upload begins, so progress moves while
        // the result is awaited.
        progrssbar.setVisibility(View.VISIBLE);
        setProgrssbarData();
        ViewsUtils.showLog("上传的视频================="+path);
        // doOnNext receives the upload result, keeps it in emptFileInfo for setVideoData and
        // builds the save request; its sign is the MD5 of the user id followed by the file key,
        // e.g. id 42 and key abc give md5("42abc").
        upLoadUtils.upLoadFile(this,path,QinNiuYunUtils.VIDEO).doOnNext(uploadFileInfo -> {
            emptFileInfo=uploadFileInfo;
            ViewsUtils.showLog("voide_key"+uploadFileInfo.getKey());
            ViewsUtils.showLog("video_bk"+uploadFileInfo.getBucket());
            ViewsUtils.showLog("video_url"+uploadFileInfo.getUrl());
            AddVideoModel addVideoModel=new AddVideoModel();
            addVideoModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+uploadFileInfo.getKey()));
            addVideoModel.setToken(userInfoBean.getAppUser().getToken());
            addVideoModel.setUserId(userInfoBean.getAppUser().getId());
            addVideoModel.setVideoBucket(uploadFileInfo.getBucket());
            addVideoModel.setVideoKey(uploadFileInfo.getKey());
            addVideoModel.setVideo(uploadFileInfo.getUrl());
            // The save is started by posting message 1001 to handler rather than calling addVideo
            // here, so it runs on the thread the handler belongs to.
            Message message=new Message();
            message.what=1001;
            message.obj=addVideoModel;
            handler.sendMessage(message);
        }).doOnError(throwable -> showToast("上传失败")).subscribe(uploadFileInfo -> {}, throwable -> handler.sendEmptyMessage(1002));

    }

    /**
     * 保存视频到我的记录
     * @param addVideoModel
     */
    private void  addVideo(AddVideoModel addVideoModel){
        // A response with status string "200" appends the new video and gives it its server id;
        // any other status shows the server's message.
        ApiRequest.addVideo(addVideoModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewsUtils.showLog("error==>"+error.getMessage());
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                ReqInfo reqInfo= (ReqInfo) result;
                if (reqInfo!=null && reqInfo.getStatus().equals("200")){
                    // This must come first: setVideoData appends the new bean, and the next line
                    // sets the id on the last element, which is that bean.
                    setVideoData();
                    // data is the new video's id, which a later delete sends
                    videoList.get(videoList.size()-1).setId(String.valueOf(reqInfo.getData()));
                }else {
                    showToast(""+reqInfo.getMsg());
                }

            }
            @Override
            public void onComplete() {
                super.onComplete();
                // Fills the bar to its maximum of 6000, then after 300 ms posts 1002, which hides
                // the bar and cancels the timer.
                progrssbar.setProgress(5900);
                progrssbar.setProgress(6000);
                handler.sendEmptyMessageDelayed(1002,300);
            }
        });

    }

    /**
     * 删除指定视频
     * @param addVideoModel
     */
    private void  deleteVideo(AddVideoModel addVideoModel){
        // Success needs the integer status 200; the entry at index_delete, recorded by getVideoId
        // just before the request, is then removed.
        ApiRequest.deleteVideo(addVideoModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewsUtils.showLog("error==>"+error.getMessage());
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 reqInfo= (BaseEntity1) result;
                if (reqInfo!=null && reqInfo.getStatus()==200){
                    showToast("删除成功");
                      // The adapter holds videoList itself (it was built on it), so removeData
                      // drops the video from videoList too.
                      adapter.removeData(index_delete);
                }else {
                    showToast(""+reqInfo.getMsg());
                }

            }
        });

    }

    /**
     * Created while the activity is being built, with the no-argument constructor, so it handles
     * messages on that thread's looper; 1001 saves an uploaded video and 1002 ends the progress
     * display.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://压缩进度
                    ViewsUtils.showLog("压缩进度==》"+msg.arg1);

                    break;
                case 1://压缩完成
                    ViewsUtils.showLog("压缩完成！");
                    String outputPath= (String) msg.obj;
                    ViewsUtils.showLog("压缩后大小=="+FileUtil.getFileSize(new File(outputPath)));
                    break;
                case 1001:
                    AddVideoModel addVideoModel= (AddVideoModel) msg.obj;
                    addVideo(addVideoModel);
                    break;
                case 1002:
                    progrssbar.setVisibility(View.GONE);
                    timer.cancel();
                    timer=null;
                    break;
            }
        }
    };

    /**
     * 设置上传进度条
     */
    private void setProgrssbarData(){
        // Counts down 6000 ms in 500 ms steps and maps elapsed time onto the bar: with 4500 ms
        // left the progress is 1500. Ticks with 600 ms or less left are skipped, and onFinish
        // holds the bar at 5800, so it reaches the 6000 maximum only when addVideo completes.
        timer=new CountDownTimer(6000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished>600){
                   progrssbar.setProgress((int) (6000-millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                progrssbar.setProgress(5800);
            }
        };
        timer.start();
    }

    /**
     * 局部更新视频列表
     */
    private void setVideoData(){
        // Builds the list entry from the saved upload result with state 0; addVideo sets its id
        // afterwards.
        MineInfoBean.UserVideosBean bean=new MineInfoBean.UserVideosBean();
        bean.setVideo(emptFileInfo.getUrl());
        bean.setVideoBucket(emptFileInfo.getBucket());
        bean.setVideoKey(emptFileInfo.getKey());
        bean.setVideoState(0);
        if (videoList==null){
            videoList=new ArrayList<>();
        }
        videoList.add(bean);
        // When no list was passed in, the first upload creates the adapter over the newly made
        // list.
        if (adapter==null){
            adapter=new VideoManageAdapter(videoList,this,recyclerview);
            recyclerview.setAdapter(adapter);
            adapter.refresh(videoList);
        }else {
            adapter.refresh(videoList);
        }
    }



    /**
     * The four clickable views share this handler; cancel leaves delete mode, and confirm asks
     * before building the delete request.
     */
    @OnClick({R.id.iv_back, R.id.iv_right,R.id.tv_cancel,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                 showUserOperationMenu(ivRight);
                break;
            case R.id.tv_cancel:
                 // Leaves delete mode: the cancel and confirm buttons give way to the count again
                 // and the adapter returns to type 1.
                 tvCancel.setVisibility(View.GONE);
                 tvMyvideoNum.setVisibility(View.VISIBLE);
                 tvSure.setVisibility(View.GONE);
                 adapter.setType(1);
                break;
            case R.id.tv_sure:
                ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "您确认要删除这条视频么？","取消","确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddVideoModel addVideoModel=new AddVideoModel();
                        // getVideoId runs twice, once for the sign and once for the id; both calls
                        // scan the same unchanged list, so they yield the same id and set
                        // index_delete to the same position. The sign is the MD5 of the user id
                        // followed by that id.
                        addVideoModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+getVideoId()));
                        addVideoModel.setToken(userInfoBean.getAppUser().getToken());
                        addVideoModel.setUserId(userInfoBean.getAppUser().getId());
                        addVideoModel.setVideoId(getVideoId());
                        deleteVideo(addVideoModel);

                    }
                });
                break;
        }
    }

    /**
     * 获取删除的视频id
     * @return
     */
   private String getVideoId(){
       // Every item is scanned and a later checked item overwrites an earlier one, so with items 0
       // and 2 checked the id of item 2 is returned and index_delete becomes 2; with none checked
       // the result is empty and index_delete keeps its old value.
       String  vide_id="";
       for (int i=0;i<adapter.getData().size();i++){
           if (adapter.getData().get(i).isChecked()){
               vide_id=adapter.getData().get(i).getId();
               index_delete=i;
           }
       }
       return vide_id;
   }

    /**
     * 获取删除的视频url
     * @return
     */
    private String getVideourl(){
        String  vide_url="";
        for (int i=0;i<adapter.getData().size();i++){
            if (adapter.getData().get(i).isChecked()){
                vide_url=adapter.getData().get(i).getVideo();
            }
        }
        return vide_url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_manage;
    }



}
