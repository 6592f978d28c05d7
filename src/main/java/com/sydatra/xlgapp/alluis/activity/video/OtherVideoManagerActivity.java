/*
 * Shows another user's uploaded videos in a three-column grid and plays one when it is tapped.
 * initViews reads the target id from the intent, takes the signed-in user from UserUtil, builds a
 * signed BaseModel and sends one request through getVideoList. The callback keeps the returned
 * list in videoList and posts message 103 to handler. handleMessage then calls setVideoData, which
 * updates the count label and creates or refreshes the adapter. Item clicks read the same
 * videoList to start PlayVideoActivity.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.bean.VideoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.BaseRecyclerAdapter;
import com.sydatra.xlgapp.xadapters.OtherVideoManageAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OtherVideoManagerActivity extends BaseActivity {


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
    private OtherVideoManageAdapter adapter;

    private UserInfoBean userInfoBean;
    /**
     * Written by the network callback and read by setVideoData and by item clicks, so it holds the
     * last list a successful reply returned.
     */
    private List<VideoBean> videoList;
    /**
     * Id of the user whose videos are listed, read from the otherID intent extra.
     */
    private String targeId;

    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_manage;
    }

    @Override
    protected void initViews() {
        tvTab.setText("视频相册");
        ivRight.setVisibility(View.GONE);
        // The caller must put otherID in the intent; it goes into both the request and its
        // signature.
        targeId = getIntent().getStringExtra("otherID");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Pure scroll mode gives the list elastic over-scroll without pull-to-refresh or
        // load-more.
        refreshLayout.setEnablePureScrollMode(true);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The list is requested once, during view setup; no code here requests it again.
        getVideoList(getVideoBaseModle());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Only back is handled. A click on the right icon, which initViews hides, reaches this
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private BaseModel getVideoBaseModle() {
        BaseModel baseModel = new BaseModel();
        // The signature is the MD5 of the user's id followed directly by the target id. For
        // example, ids 12 and 34 are signed as md5 of the text 1234.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targeId);
        return baseModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with null data shows a failure toast, and a result with data does nothing
        // here.
        if (data == null) {
            showToast("视频选择失败！");
        }
    }

    /**
     * Created without a Looper while the activity is being constructed, so it delivers to that
     * thread. It acts only on message 103.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 103) {
                setVideoData();
            }
        }
    };

    /**
     * 获取视频列表
     */
    private void getVideoList(BaseModel model) {
        // The progress dialog shown here is dismissed in onComplete.
        ViewsUtils.showprogress(this);
        ApiRequest.getVideoList(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                // Failures and errors are only logged, and the grid keeps whatever it showed
                // before.
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("video_error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                BaseEntity1 baseEntity1 = (BaseEntity1) object;
                if (baseEntity1 != null) {
                    ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    // Unchecked cast: the reply's data is taken to be a list of VideoBean.
                    videoList = (List<VideoBean>) baseEntity1.getData();
                    // Posting through the handler moves the view update onto the activity's
                    // thread, whatever thread this callback runs on.
                    Message message = new Message();
                    message.what = 103;
                    handler.sendMessage(message);

                } else {
                    ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    Utils.showToast(OtherVideoManagerActivity.this, "" + baseEntity1.getMsg());

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    private void setVideoData() {
        // The label pairs the count with a fixed 3. For example, two videos show 2/3.
        tvVideoNum.setText(videoList.size() + "/3");
        // The adapter and its click listener are created on the first reply only. Later replies
        // just refresh it with the new list.
        if (adapter == null) {
            adapter = new OtherVideoManageAdapter(videoList, this);
            adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View v, int position) {
                    // The position is looked up in videoList at click time, so it matches the list
                    // the adapter was last refreshed with.
                    PlayVideoActivity.jump(OtherVideoManagerActivity.this, videoList.get(position).getVideo());
                }
            });
            recyclerview.setAdapter(adapter);
            if (videoList != null)
                adapter.refresh(videoList);
        } else {
            if (videoList != null)
                adapter.refresh(videoList);
        }
    }

}
