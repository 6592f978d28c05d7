/*
 * Shows one story's detail page. A header row shows the story, and a paged list below it shows the
 * story's comments. On this page the user can like the story, like or stamp a single comment, and
 * post a comment with an optional uploaded picture. The story arrives as a serialized BaseBeanNew
 * in the launching Intent and is kept in selectBean, and each request is signed with the logged-in
 * user's id and token. Network callbacks change selectBean or mlist and then redraw through
 * handler: message 11 rebuilds the header and posts the changed story on RxBus, and message 14
 * hands mlist to the adapter again. initViews must set selectBean and userLoginInfo before
 * initEvents sends its first requests.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BigImagesActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxGSQMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.PhotoViewActivity;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.myinterface.IBanner;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xadapters.HeaderGSQinfoWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GSQInfoActivity extends BaseActivity {

    @BindView(R.id.tv_tab)
    TextView tvTab;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The logged-in user. Its app user id and token go into every request; like() returns early
     * when this is null.
     */
    private UserInfoBean userLoginInfo;
    /**
     * index is the story's position given by the caller (-1 when the extra is absent) and is
     * echoed back in RxGSQMsg. pageNum is the 1-based comment page; it is reset to 1 on refresh
     * and after a comment is posted.
     */
    private int index = 0, pageNum = 1;
    private HeaderGSQinfoWrapper adapter;
    /**
     * The comments shown under the header. Positions passed by the adapter's listeners index into
     * this list.
     */
    private List<PingLunBean> mlist;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    TextView btnSend;

    @BindView(R.id.tv_pic_state)
    TextView tvPicState;
    @BindView(R.id.iv_pic_icon)
    ImageView ivPicIcon;
    @BindView(R.id.iv_select_img)
    ImageView ivSelectImg;
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;
    @BindView(R.id.rl_pic_layout)
    RelativeLayout rlPicLayout;
    /**
     * Url, bucket and key of the uploaded comment picture. They are null until an upload, become
     * empty strings after a delete or a successful post, and are sent as they stand with the next
     * comment.
     */
    private String comment_pic = null, comment_picBuket = null, comment_picKey = null;
    /**
     * The story shown in the header. Its counts and like state are changed locally after each
     * successful request, then shown again and broadcast through message 11.
     */
    private BaseBeanNew selectBean;
    private boolean isMy;

    /**
     * The header row. It is inflated once and added to the adapter; later calls to initHeaderView
     * reuse its ViewHolder from the view's tag.
     */
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dminfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Reads the Intent extras before anything else, because initHeaderView reads selectBean and
     * needs the adapter to exist so it can add the header to it.
     */
    @Override
    protected void initViews() {
        tvTab.setText("故事详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectBean = (BaseBeanNew) getIntent().getSerializableExtra("selectBean");
        index = getIntent().getIntExtra("index", -1);
        isMy = getIntent().getBooleanExtra("isMy", false);
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();

        mlist = new ArrayList<>();
        adapter = new HeaderGSQinfoWrapper(this);
        initHeaderView();
        adapter.setDatas(mlist);
        recyclerView.setAdapter(adapter);
        // The adapter calls this when a comment is removed. The story's comment count drops by
        // one, and message 11 redraws the header and broadcasts the change.
        adapter.setBuyClickListener(position -> {
            selectBean.setCommentNum(selectBean.getCommentNum() - 1);
            handler.sendEmptyMessage(11);
        });
        // The number passed on is the requested action: 1 is tied to the like count and 2 to the
        // stamp count in dianzan and canceldiancai.
        adapter.setDiancaiListener(position -> dianzanorcai(position, 2));
        adapter.setDianzhanListener(position -> dianzanorcai(position, 1));
    }

    @Override
    protected void initEvents() {
        // The first comment page (pageNum 1) and the view record are requested as soon as events
        // are set up.
        getPinglunData();
        // Together these three calls let the comment box wrap onto several lines instead of
        // scrolling sideways.
        etContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);// 设置多行显示
        etContent.setSingleLine(false);
        etContent.setHorizontallyScrolling(false);
        getGSQInfo();
        // Load-more closes the footer at once and fetches the next page. Refresh resets to page 1,
        // so onSuccess replaces the list instead of appending to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                pageNum++;
                getPinglunData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getPinglunData();
            }
        });
        // Listens for String messages on RxBus of the form prefix|commentId. For example,
        // reply_success_gsq|42 adds one to the replyNum of the comment whose id is 42, and
        // delete_reply_gsq|42 takes one away.
        RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg<Object>) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof String) {
                return true;
            }
            return false;
        }).map((rxMsg -> (String) rxMsg.getT())).compose(applySchedulers()).compose(bindToLifecycle()).subscribe(t -> {
            // tvTab is null once the views are no longer bound, so events that arrive late are
            // ignored.
            if (tvTab == null)
                return;
            if (t != null) {
                if (t.contains("reply_success_gsq|")) {
                    // The message is split on a literal bar, and the part after the first bar is
                    // taken as the comment id.
                    String tid = t.split("\\|")[1];
                    ViewsUtils.showLog("tid==>" + tid);
                    // The loop does not stop at the first hit: every comment with a matching id is
                    // updated, and each match sends its own message 14.
                    for (int i = 0; i < mlist.size(); i++) {
                        ViewsUtils.showLog("mlist_id==>" + mlist.get(i).getId());
                        if (mlist.get(i).getId().equals(tid)) {
                            mlist.get(i).setReplyNum(mlist.get(i).getReplyNum() + 1);
                            handler.sendEmptyMessage(14);
                        }
                    }
                } else if (t.contains("delete_reply_gsq|")) {
                    String tid = t.split("\\|")[1];
                    for (int i = 0; i < mlist.size(); i++) {
                        if (mlist.get(i).getId().equals(tid)) {
                            mlist.get(i).setReplyNum(mlist.get(i).getReplyNum() - 1);
                            handler.sendEmptyMessage(14);
                        }
                    }
                }
            }
        });
    }

    /**
     * Records a view of the story on the server. Here the sign is the MD5 of the user id followed
     * by the story id. On status 200 the local browse count rises by one and message 11 redraws
     * and broadcasts; other statuses are only logged, and failures are ignored.
     */
    private void getGSQInfo() {
        BaseModel bm = new BaseModel();
        bm.setStoryId(selectBean.getId());
        bm.setAppVersion(Utils.getVersionCode(this) + "");
        bm.setMobile("2");
        bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + selectBean.getId()));
        bm.setToken(userLoginInfo.getAppUser().getToken());
        bm.setUserId(userLoginInfo.getAppUser().getId());
        ApiRequstNew.getGSQInfo(bm, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 dataEntity) {
                super.onSuccess(dataEntity);
                if (dataEntity != null && dataEntity.getStatus() == 200) {
                    ViewsUtils.showLog("添加记录成功");
                    selectBean.setBrowseCount(selectBean.getBrowseCount() + 1);
                    handler.sendEmptyMessage(11);
                } else if (dataEntity != null) {
                    ViewsUtils.showLog("msg===>" + dataEntity.getMsg() + "code==>" + dataEntity.getStatus());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_send, R.id.iv_pic_icon, R.id.iv_delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_img:
                // Empty strings mark that no picture is chosen after a delete. The preview is
                // hidden and the add-picture icon comes back.
                comment_pic = comment_picBuket = comment_picKey = "";
                rlPicLayout.setVisibility(View.GONE);
                ivPicIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_send:
                // Only the text is checked, so a picture without text cannot be sent. The progress
                // dialog opened here is closed in addPinglu's onComplete.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("评论不能为空哦！");
                    return;
                }
                ViewsUtils.showprogress(this, "正在提交...");
                addPinglu();
                break;
            case R.id.iv_pic_icon:
                // Request code 10 is the one matched in onActivityResult.
                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
                break;
        }
    }

    /**
     * Created when the activity is constructed, so it uses that thread's looper. Message 11
     * rebuilds the header from selectBean and posts an RxMsg wrapping an RxGSQMsg with the story
     * and its index. Message 14 hands mlist to the adapter again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    initHeaderView();
                    RxMsg rxMsg = new RxMsg();
                    RxGSQMsg rxGSQMsg = new RxGSQMsg();
                    rxGSQMsg.setBaseBeanNew(selectBean);
                    rxGSQMsg.setIndex(index);
                    rxMsg.setT(rxGSQMsg);
                    RxBus.getInstance().post(rxMsg);
                    break;
                case 14:
                    adapter.setDatas(mlist);
                    break;
            }
        }
    };

    private void setItemText(TextView tv, String text) {
        tv.setText(text);
    }

    private void setItemViewVisible(View view, int visible) {
        view.setVisibility(visible);
    }

    /**
     * view must be an ImageView, or the cast throws ClassCastException.
     */
    public void setItemImageResid(View view, int resId) {
        ImageView iv = (ImageView) view;
        iv.setImageResource(resId);
    }

    private void lookPics(int position) {
        PhotoViewActivity.startActivity(GSQInfoActivity.this, position, imgs);
    }

    private List<IBanner> imgs;

    /**
     * view must be a MyRoundImageView, or the cast throws ClassCastException.
     */
    public void setItemImageCircle_gidle(View view, String url) {
        MyRoundImageView view1 = (MyRoundImageView) view;
        LoadImage.getInstance().load_animor(this, view1, url);

    }

    /**
     * Inflates the header only on the first call. Every call then refreshes its views from
     * selectBean and sets the click listeners again, replacing the previous ones. Call it after
     * changing selectBean.
     */
    private void initHeaderView() {
        ViewHolder holder;
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.gushiqiang_info_layout, null);
            holder = new ViewHolder(headerView);
            headerView.setTag(holder);
            adapter.addHeaderView(headerView);
        } else {
            holder = (ViewHolder) headerView.getTag();
        }
        holder.tvPinglunNum.setVisibility(View.VISIBLE);
        // A count of 0 or below shows the no-comments text instead of a number.
        if (selectBean.getCommentNum() > 0) {
            holder.tvPinglunNum.setText("所有评论 (" + selectBean.getCommentNum() + ")");
        } else {
            holder.tvPinglunNum.setText("暂无评论");
        }
        LoadImage.getInstance().load(this, holder.ivGsqBanner, selectBean.getImg());
        LoadImage.getInstance().load(this, holder.ivUserHeader, selectBean.getHeadImage());
        setItemText(holder.tvTitleGs, selectBean.getTitle());
        setItemText(holder.tvGsDesc, selectBean.getContent());
        if (selectBean.getCreateTime() != null) {
            // The string is parsed as a long and divided by 1000 before formatting, e.g. 123456000
            // becomes 123456. A non-numeric value throws NumberFormatException.
            String time = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(selectBean.getCreateTime()) / 1000);
            setItemText(holder.tvGsTime, "发布于：" + time);
        }
        holder.tvMoreText.setText("已获得投币：" + selectBean.getCoinCount() + "钻石");
        setItemText(holder.tvBrowseNum, selectBean.getBrowseCount() + "");
        setItemText(holder.tvLikeNum, selectBean.getLaudCount() + "");
        setItemText(holder.tvGsAuter, selectBean.getNick() + "");
        // Action 0 shows the plain like icon and 1 the liked icon. Any other value leaves the icon
        // as it was.
        switch (selectBean.getAction()) {
            case 0:
                setItemImageResid(holder.ivLikeIcon, R.mipmap.dianzan);
                break;
            case 1:
                setItemImageResid(holder.ivLikeIcon, R.mipmap.yidianzan);
                break;
        }
        holder.llDianzan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                like();
            }
        });
        holder.tvGsAuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OthersInforActivity.jump(GSQInfoActivity.this, selectBean.getUserId());
            }
        });
        holder.ivUserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OthersInforActivity.jump(GSQInfoActivity.this, selectBean.getUserId());
            }
        });
        holder.tvMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinInfoGSQActivity.jump(GSQInfoActivity.this, selectBean.getId(), 0);
            }
        });
        // The coin text and this row open the same coin screen for this story, with 0 as the last
        // argument.
        holder.llDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinInfoGSQActivity.jump(GSQInfoActivity.this, selectBean.getId(), 0);
            }
        });
        holder.ivGsqBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigImagesActivity.jump(GSQInfoActivity.this, selectBean.getImg(), holder.ivGsqBanner);
            }
        });
    }


    /**
     * Reports the story. The sign is the MD5 of the user id followed by storyId. Status 200 shows
     * a thank-you dialog and any other status shows a failure toast; network failures are ignored.
     */
    private void comaint(String storyId) {
        String id = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        ApiRequest.companit(Md5Util.md5(id + storyId), UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(), storyId, id, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 dataEntity) {
                super.onSuccess(dataEntity);
                if (dataEntity != null && dataEntity.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(GSQInfoActivity.this, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                } else {
                    Utils.showToast("投诉失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Toggles the story like: action 0 calls laudGSQ, and any other value calls unlaudGSQ. The
     * sign here is the MD5 of the user id alone. The progress dialog is closed in onComplete or
     * onError; onFailure only shows a toast.
     */
    private void like() {
        if (userLoginInfo == null)
            return;
        ViewsUtils.showprogress(this, "加载中...");
        if (selectBean.getAction() == 0) {
            BaseModel bm = new BaseModel();
            bm.setUserId(userLoginInfo.getAppUser().getId());
            bm.setAppVersion(Utils.getVersionCode(this) + "");
            bm.setStoryId(selectBean.getId());
            bm.setMobile("2");
            bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
            bm.setToken(userLoginInfo.getAppUser().getToken());
            ApiRequstNew.laudGSQ(bm, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable t) {
                    Utils.showToast("请检查您的网络");
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onSuccess(BaseEntity1 dataEntity) {
                    super.onSuccess(dataEntity);
                    // Skips the update when the views are gone.
                    if (tvTab == null)
                        return;
                    if (dataEntity.getStatus() == 200) {
                        Utils.showToast("点赞成功");
                        // A like sets action to 1 and raises laudCount by one, e.g. 5 becomes 6.
                        // The header is redrawn, and message 11 redraws it again and broadcasts.
                        selectBean.setAction(1);
                        selectBean.setLaudCount(selectBean.getLaudCount() + 1);
                        initHeaderView();
                        handler.sendEmptyMessage(11);
                    } else {//其它情况返回提示信息
                        Utils.showToast(dataEntity.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });

        } else {
            BaseModel bm = new BaseModel();
            bm.setUserId(userLoginInfo.getAppUser().getId());
            bm.setAppVersion(Utils.getVersionCode(this) + "");
            bm.setStoryId(selectBean.getId());
            bm.setMobile("2");
            bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
            bm.setToken(userLoginInfo.getAppUser().getToken());
            ApiRequstNew.unlaudGSQ(bm, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onFailure(Throwable t) {
                    Utils.showToast("请检查您的网络");
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onSuccess(BaseEntity1 dataEntity) {
                    super.onSuccess(dataEntity);
                    if (tvTab == null)
                        return;
                    if (dataEntity.getStatus() == 200) {
                        Utils.showToast("取消成功");
                        // A cancel sets action back to 0 and lowers laudCount by one before
                        // redrawing and broadcasting.
                        selectBean.setAction(0);
                        selectBean.setLaudCount(selectBean.getLaudCount() - 1);
                        initHeaderView();
                        handler.sendEmptyMessage(11);
                    } else {//其它情况返回提示信息
                        Utils.showToast(dataEntity.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the single-picture request is handled. data is null when nothing was picked, and
        // then nothing changes.
        switch (requestCode) {
            case 10://单选图片
                if (data == null) return;
                String dataPath = TakePhotoActivity.getDataPath(data);
                ArrayList<String> mSelected = new ArrayList<>();
                mSelected.add(dataPath);
                // The one chosen path is uploaded to the QinNiuYunUtils.DESTROYMSG target. Only
                // the first result is used, and it fills the picture fields and shows the preview
                // in place of the add icon.
                UpLoadUtils.uploadImages(this, QinNiuYunUtils.DESTROYMSG, mSelected, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        // An empty result leaves the earlier picture fields untouched.
                        if (uploadFileInfos.size() == 0) return;
                        UploadFileInfo<String> stringUploadFileInfo = uploadFileInfos.get(0);
                        comment_pic = stringUploadFileInfo.getUrl();
                        comment_picBuket = stringUploadFileInfo.getBucket();
                        comment_picKey = stringUploadFileInfo.getKey();
                        rlPicLayout.setVisibility(View.VISIBLE);
                        LoadImage.getInstance().load(GSQInfoActivity.this, ivSelectImg, comment_pic);
                        ivPicIcon.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * Fetches page pageNum of the story's comments, 10 at a time. Page 1 replaces mlist; later
     * pages append to it, so after pages 1 and 2 with ten comments each mlist holds 20. On a later
     * page, a status other than 200 or null data is taken as the end of the list.
     */
    private void getPinglunData() {
        BaseModel bm = new BaseModel();
        bm.setPageSize("10");
        bm.setPage(pageNum + "");
        bm.setAppVersion(Utils.getVersionCode(this) + "");
        bm.setMobile("2");
        bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        bm.setToken(userLoginInfo.getAppUser().getToken());
        bm.setUserId(userLoginInfo.getAppUser().getId());
        bm.setStoryId(selectBean.getId());
        ApiRequstNew.getGSQPinglun(bm, new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (refreshLayout != null) {
                    showToast("服务器繁忙,请稍后再试..,");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<PingLunBean>> dataEntity) {
                super.onSuccess(dataEntity);
                if (dataEntity.getStatus() == 200 && dataEntity.getData() != null) {//分页数据加载成功
                    if (pageNum == 1) {
                        mlist.clear();
                        mlist.addAll(dataEntity.getData());
                        adapter.setDatas(mlist);
                    } else {
                        mlist.addAll(dataEntity.getData());
                        // The adapter is given only the new items, while mlist receives them
                        // through addAll.
                        adapter.addList(dataEntity.getData());
                    }
                } else {
                    if (pageNum != 1)
                        showToast("已加载全部评论");
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both the refresh and load-more indicators are closed whatever the result.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Posts a comment with the text and any uploaded picture fields; parentId and superId are
     * always "0". On status 200 the comments are reloaded from page 1, the input and picture are
     * cleared, and the story's comment count rises by one through message 11. Other statuses show
     * nothing; the dialog closes in onComplete.
     */
    private void addPinglu() {
        BaseModel bm = new BaseModel();
        bm.setUserId(userLoginInfo.getAppUser().getId());
        bm.setContent(etContent.getText().toString());
        bm.setParentId("0");
        bm.setAppVersion(Utils.getVersionCode(this) + "");
        bm.setMobile("2");
        bm.setImg(comment_pic);
        bm.setImgKey(comment_picKey);
        bm.setImgBucket(comment_picBuket);
        bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        bm.setStoryId(selectBean.getId());
        bm.setSuperId("0");
        bm.setToken(userLoginInfo.getAppUser().getToken());
        ApiRequstNew.addGSQPinglun(bm, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 dataEntity) {
                super.onSuccess(dataEntity);
                if (dataEntity.getStatus() == 200) {
                    showToast("评论成功");
                    pageNum = 1;
                    getPinglunData();
                    etContent.setText("");
                    selectBean.setCommentNum(selectBean.getCommentNum() + 1);
                    handler.sendEmptyMessage(11);
                    tvPicState.setVisibility(View.GONE);
                    ivPicIcon.setVisibility(View.VISIBLE);
                    rlPicLayout.setVisibility(View.GONE);
                    comment_pic = "";
                    comment_picBuket = "";
                    comment_picKey = "";
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable t) {

            }


        });
    }

    /**
     * Chooses the request from the comment's current action. For example, a comment at action 1
     * (liked) with action 1 requested is cancelled, while action 2 requested only shows a toast;
     * the same pattern holds for action 2. Any other current action, such as 0, sends a new like
     * or stamp.
     */
    private void dianzanorcai(int position, int action) {
        if (mlist.get(position).getAction() == 1) {
            if (action == 1) {
                canceldiancai(mlist.get(position).getId(), position, action);
            } else {
                showToast("您已经点赞了哦");
            }
        } else if (mlist.get(position).getAction() == 2) {
            if (action == 2) {
                canceldiancai(mlist.get(position).getId(), position, action);
            } else {
                showToast("您已经点踩了哦");
            }
        } else {
            dianzan(mlist.get(position).getId(), position, action);
        }
    }

    /**
     * Sends a like (action 1) or stamp (action 2) for one comment. On status 200 the comment's
     * action is set to that value and the matching count rises by one, then the adapter redraws
     * everything.
     */
    private void dianzan(String id, int position, int action) {
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel bm = new BaseModel();
        bm.setAction(action + "");
        bm.setAppVersion(Utils.getVersionCode(this) + "");
        bm.setMobile("2");
        bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        bm.setToken(userLoginInfo.getAppUser().getToken());
        bm.setUserId(userLoginInfo.getAppUser().getId());
        bm.setCommentId(id);
        ApiRequstNew.dianzan_gsq(bm, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable t) {
                showNoNetwork();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showNoNetworkSys();
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(BaseEntity1 dataEntity) {
                super.onSuccess(dataEntity);
                if (tvTab == null)
                    return;
                if (dataEntity.getStatus() == 200) {
                    showToast("操作成功");
                    if (action == 1) {
                        mlist.get(position).setAction(1);
                        mlist.get(position).setLaudCount(mlist.get(position).getLaudCount() + 1);
                    } else {
                        mlist.get(position).setAction(2);
                        mlist.get(position).setStampCount(mlist.get(position).getStampCount() + 1);
                    }
                    adapter.notifyDataSetChanged();
                } else {//其它情况返回提示信息
                    showToast(dataEntity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * Cancels a like or stamp. On status 200 the matching count drops by one, e.g. stampCount 3
     * becomes 2, and the comment's action returns to 0.
     */
    private void canceldiancai(String id, int position, int action) {
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel bm = new BaseModel();
        bm.setAction(action + "");
        bm.setAppVersion(Utils.getVersionCode(this) + "");
        bm.setMobile("2");
        bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        bm.setToken(userLoginInfo.getAppUser().getToken());
        bm.setUserId(userLoginInfo.getAppUser().getId());
        bm.setCommentId(id);
        ApiRequstNew.canceldianzan_gsq(bm, new ApiCallBack<BaseEntity1>() {

            @Override
            public void onFailure(Throwable t) {
                showNoNetwork();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showNoNetworkSys();
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(BaseEntity1 dataEntity) {
                super.onSuccess(dataEntity);
                if (tvTab == null)
                    return;
                if (dataEntity.getStatus() == 200) {
                    showToast("操作成功");
                    if (action == 1) {
                        mlist.get(position).setLaudCount(mlist.get(position).getLaudCount() - 1);
                    } else {
                        mlist.get(position).setStampCount(mlist.get(position).getStampCount() - 1);
                    }
                    mlist.get(position).setAction(0);
                    adapter.notifyDataSetChanged();
                } else {//其它情况返回提示信息
                    showToast(dataEntity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * Holds the header row's views; the constructor fills them through ButterKnife from the
     * inflated header.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title_gs)
        TextView tvTitleGs;
        @BindView(R.id.tv_gs_desc)
        TextView tvGsDesc;
        @BindView(R.id.iv_gsq_banner)
        ImageView ivGsqBanner;
        @BindView(R.id.iv_user_header)
        ImageView ivUserHeader;
        @BindView(R.id.tv_gs_auter)
        TextView tvGsAuter;
        @BindView(R.id.cv_gs_banner)
        CardView cvGsBanner;
        @BindView(R.id.tv_browse_num)
        TextView tvBrowseNum;
        @BindView(R.id.tv_more_text)
        TextView tvMoreText;
        @BindView(R.id.ll_dashang_layout)
        LinearLayout llDashangLayout;
        @BindView(R.id.ll_dashang)
        LinearLayout llDashang;
        @BindView(R.id.ll_pinglun)
        LinearLayout llPinglun;
        @BindView(R.id.ll_gsq_tag)
        LinearLayout llGsqTag;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.ll_dianzan)
        LinearLayout llDianzan;
        @BindView(R.id.iv_no_icon)
        ImageView ivNoIcon;
        @BindView(R.id.tv_pinglun_num)
        TextView tvPinglunNum;
        @BindView(R.id.tv_gs_time)
        TextView tvGsTime;
        @BindView(R.id.cl_gsq_layout)
        ConstraintLayout clGsqLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts this screen for one story. The bean travels as a Serializable extra that initViews
     * casts back to BaseBeanNew; index and isMy are read back there too.
     */
    public static void jump(Context context, BaseBeanNew bbn, int index, boolean isMy) {
        Intent intent = new Intent(context, GSQInfoActivity.class);
        intent.putExtra("selectBean", bbn);
        intent.putExtra("index", index);
        intent.putExtra("isMy", isMy);
        context.startActivity(intent);
    }
}
