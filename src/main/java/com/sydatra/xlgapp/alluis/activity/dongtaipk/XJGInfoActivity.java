/*
 * Shows one bistro post, passed in through the intent, as a RecyclerView header above a paged list
 * of its comments. It lets the user record a browse, like the post, comment, report it, and like
 * or dislike single comments. initViews reads the extras and builds the header; initEvents then
 * loads the first comment page, records a browse and listens on RxBus for reply notices. Each
 * request carries the current user's id and token, and each success changes xjgBean or mlist in
 * place before redrawing. Header changes go through handler message 11, which also posts the
 * updated bean and its index over RxBus; comment-list redraws use message 14.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxXJGMsg;
import com.sydatra.xlgapp.myimageselecte.myinterface.IBanner;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.MD5Util;
import com.sydatra.xlgapp.utils.ShareUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.VoiceUtil;
import com.sydatra.xlgapp.xadapters.HeaderXJGinfoWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class XJGInfoActivity extends BaseActivity {
    @BindView(R.id.iv_pic_icon)
    ImageView ivPicIcon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    TextView btnSend;
    /**
     * Read once in initViews; initEvents and the request builders dereference it without a null
     * check, so a logged-in user is a precondition for opening this screen.
     */
    private UserInfoBean userLoginInfo;
    /**
     * Comment page for the next request. A value of 1 means the response replaces the list;
     * anything higher means it is appended. Load-more raises it and pull-to-refresh resets it.
     */
    private int pageNum=1;
    private  boolean isMy;
    /**
     * Comment list shared with the adapter. Paging, RxBus reply counts and like/dislike results
     * all change it in place, and the positions reported by the adapter listeners are used as
     * indexes into it.
     */
    private List<PingLunBean> mlist;
    private HeaderXJGinfoWrapper adapter;
    /**
     * The post being shown, read from the intent extra. Changes made here reach other screens only
     * when message 11 posts the bean over RxBus.
     */
    BaseBeanNew xjgBean;
    /**
     * Position of this post in the caller's list, sent back unchanged in each RxXJGMsg so the
     * receiver can tell which entry changed.
     */
    private int index;
    /**
     * Header layout, inflated on the first initHeaderView call. Its tag holds the ViewHolder, so
     * later calls rebind the same views instead of adding a second header.
     */
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dminfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstance) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("酒馆详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // xjg_data is required: initHeaderView, initEvents and every request dereference xjgBean
        // without a null check.
        xjgBean= (BaseBeanNew) getIntent().getSerializableExtra("xjg_data");
        isMy=getIntent().getBooleanExtra("isMy",false);
        index=getIntent().getIntExtra("data_index",0);
        userLoginInfo=UserUtil.getInstance().getUserLoginInfo();
        mlist=new ArrayList<>();
        ivPicIcon.setVisibility(View.GONE);
        // The adapter must exist before initHeaderView runs, because the first call registers the
        // header on it. setDatas then hands over mlist while it is still empty.
        adapter=new HeaderXJGinfoWrapper(this);
        initHeaderView();
        adapter.setDatas(mlist);
        recyclerView.setAdapter(adapter);

        adapter.setBuyClickListener(new HeaderXJGinfoWrapper.BuyClickListener() {
            @Override
            public void onBuyClick(int type) {

                // Each callback lowers the post's comment count by one and redraws the header
                // through message 11, whatever type value arrives.
                xjgBean.setCommentNum(xjgBean.getCommentNum()-1);
                handler.sendEmptyMessage(11);
            }
        });


        // Dislike taps map to type 2 and like taps to type 1, the two codes dianzanorcai branches
        // on.
        adapter.setDiancaiListener(new HeaderXJGinfoWrapper.diancaiListener() {
            @Override
            public void diancai(int poszition) {
                dianzanorcai(poszition, 2);
            }
        });
        adapter.setDianzhanListener(new HeaderXJGinfoWrapper.dianzhanListener() {
            @Override
            public void dianzan(int poszition) {
                dianzanorcai(poszition, 1);
            }
        });
    }

    // 11=刷新头部并通知其他页面；14=刷新评论列表
    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The no-argument Handler takes the looper of the thread that builds the activity,
            // which is the main thread. Callbacks can therefore post here and have the view work
            // done on the UI thread.
            super.handleMessage(msg);
            switch (msg.what){
                case 11:
                    // Rebinds the header from xjgBean. It then sends the same bean object, with
                    // its index, over RxBus so the list that opened this screen can refresh that
                    // entry.
                    initHeaderView();
                    RxMsg<RxXJGMsg> msg1=new RxMsg<>();
                    RxXJGMsg msg2=new RxXJGMsg();
                    msg2.setBaseBeanNew(xjgBean);
                    msg2.setIndex(index);
                    msg1.setT(msg2);
                    RxBus.getInstance().post(msg1);
                    break;
                case 14:
                    // Re-submits mlist after its reply counts were changed in place by the RxBus
                    // handler in initEvents.
                    adapter.setDatas(mlist);
                    break;
            }
        }
    };
    /**
     * Reads xjgBean and userLoginInfo, so it must run after initViews has set them.
     */
    @Override
    protected void initEvents() {

        // Loads comment page 1, then records a browse. The browse sign is the MD5 of the user id
        // followed directly by the post id; for example, ids "u1" and "b9" sign the string "u1b9".
        getPinglunData();
        addBrowse(MD5Util.getMD5Code(userLoginInfo.getAppUser().getId()+xjgBean.getId()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore is called before the request, so the footer spinner stops at
                // once. pageNum is raised first because getPinglunData reads it while building the
                // request.
                refreshLayout.finishLoadMore();
                pageNum++;
                getPinglunData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace mlist instead of appending to it.
                pageNum=1;
                getPinglunData();
            }
        });

        // Only RxBus events whose payload is a String pass the filter. The subscription runs on
        // the schedulers from applySchedulers and is tied to the activity lifecycle by
        // bindToLifecycle.
        RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(msg -> {
            if (msg.getT() instanceof String) {
                return true;
            }
            return false;
        }).map(msg -> (String) msg.getT()).compose(XJGInfoActivity.this.applySchedulers()).compose(bindToLifecycle()).subscribe(s -> {

            // A null tvTab means the bound views are already gone, so the event is dropped.
            if (tvTab == null || s == null) {
                return;
            }
            if (s.contains("reply_success_xjg|")) {
                // The text after the first pipe is the comment id; for example,
                // "reply_success_xjg|42" gives "42". Each mlist entry with that id gains one reply
                // and sends message 14.
                String tid = s.split("\\|")[1];
                ViewsUtils.showLog("tid==>" + tid);
                for (int i = 0; i < mlist.size(); i++) {
                    ViewsUtils.showLog("mlist_id==>" + mlist.get(i).getId());
                    if (mlist.get(i).getId().equals(tid)) {
                        mlist.get(i).setReplyNum(mlist.get(i).getReplyNum()+1);
                        handler.sendEmptyMessage(14);
                    }

                }

            }else if (s.contains("delete_reply_xjg|")){
                // Same id lookup as the reply case, but each matching comment's reply count drops
                // by one.
                String tid = s.split("\\|")[1];
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getId().equals(tid)) {
                        mlist.get(i).setReplyNum(mlist.get(i).getReplyNum()-1);
                        handler.sendEmptyMessage(14);
                    }

                }

            }

        });

    }



    /**
     * Records that this user viewed the post. On status 200 the local browse count rises by one
     * and message 11 redraws and broadcasts. Other statuses are only logged, and onFailure does
     * nothing, so in both cases the count stays as it was.
     */
    private void addBrowse(String sign) {
        BaseModel baseModel=new BaseModel();
        baseModel.setSign(sign);
        baseModel.setAppVersion(Utils.getVersionCode(this)+"");
        baseModel.setMobile("2");
        baseModel.setBistroId(xjgBean.getId());
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        ApiRequstNew.bistroInfo(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1!=null&&baseEntity1.getStatus()==200){
                    ViewsUtils.showLog("添加记录成功");
                    xjgBean.setBrowseCount(xjgBean.getBrowseCount()+1);
                    handler.sendEmptyMessage(11);
                }else if (baseEntity1!=null){

                    ViewsUtils.showLog("msg===>"+baseEntity1.getMsg()+"code==>"+baseEntity1.getStatus());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Blank input is refused with a toast before any request is made. Otherwise the progress
     * dialog opened here is closed by addPinglu's onComplete.
     */
    @OnClick({R.id.btn_send, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("评论不能为空哦！");
                    return;
                }
                ViewsUtils.showprogress(this, "正在提交...");
                addPinglu();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void setItemText(TextView v, String s) {
        v.setText(s);
    }

    private void setItemViewVisible(View v, int visible) {
        v.setVisibility(visible);
    }

    /**
     * Casts to ImageView, so passing any other view type throws ClassCastException.
     */
    public void setItemImageResid(View v, int redid) {
        ((ImageView) v).setImageResource(redid);
    }

    /**
     * Casts to MyRoundImageView, so any other view type throws ClassCastException.
     */
    public void setItemImageCircle_gidle(View v, String image) {
        MyRoundImageView myRoundImageView = (MyRoundImageView) v;

        LoadImage.getInstance().load_animor(XJGInfoActivity.this,myRoundImageView, image);
    }


    /**
     * Can be called any number of times. The first call inflates and registers the header; later
     * calls reuse the holder from the tag and overwrite each text, visibility and click listener.
     * Callers run it after changing xjgBean so the header matches the bean.
     */
    private void initHeaderView() {
        ViewHolder holder;
        if (headerView==null){
            headerView=LayoutInflater.from(this).inflate(R.layout.item_xjg_recycle,null);
            holder =new ViewHolder(headerView);
            headerView.setTag(holder);
            adapter.addHeaderView(headerView);
        }else {
            holder= (ViewHolder) headerView.getTag();
        }

        // Multimedia type 1 shows the video card. Any other value shows the voice row with its
        // formatted duration, and tapping that row plays the voice.
        if (xjgBean.getMultimediaType()==1){
            holder.cvVideoLayout.setVisibility(View.VISIBLE);
            holder.llYuyinLayout.setVisibility(View.GONE);
        }else {
            holder.cvVideoLayout.setVisibility(View.GONE);
            holder.llYuyinLayout.setVisibility(View.VISIBLE);
            holder.tvYuyinTime.setText(VoiceUtil.getTimeStr(xjgBean.getMultimediaTime()));
            holder.llYuyinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtil.playVoice(getSupportFragmentManager(),xjgBean.getVoice(),XJGInfoActivity.this,userLoginInfo.getAppUser().getId(),xjgBean.getMultimediaTime()+"");

                }
            });
        }
        holder.ivBowseIcon.setImageResource(R.mipmap.liulan);
        holder.tvMoreText.setVisibility(View.VISIBLE);
        // Shows the coin total. The same text view opens the coin-details screen through the
        // listener set further down.
        holder.tvMoreText.setText("一共获得"+xjgBean.getCoinCount()+"投币");
        holder.tvPinglunNum.setVisibility(View.VISIBLE);

        // A count of zero or below shows the no-comments text instead of a number. For example, a
        // count of 3 gives "所有评论 (3)".
        if (xjgBean.getCommentNum()>0){
            holder.tvPinglunNum.setText( "所有评论 ("+xjgBean.getCommentNum()+")");
        }else {
            holder.tvPinglunNum.setText("暂无评论");
        }

        LoadImage.loadCircleHeadr(this,xjgBean.getHeadImage(),xjgBean.getSex(),holder.civHeader);
        setItemText(holder.tvName, xjgBean.getNick());
        // Sex 1 uses the tvAgeBoy view and hides the user tag. Other values use tvAge and show the
        // tag only when isAuth2 is 2 or 1, each value with its own text and background.
        if (xjgBean.getSex() == 1) {
            setItemViewVisible(holder.tvAgeBoy, View.VISIBLE);
            setItemViewVisible(holder.tvAge, View.GONE);
            setItemViewVisible(holder.tvUserTag, View.GONE);
            setItemText(holder.tvAgeBoy, xjgBean.getAge() + "");
        } else {
            setItemViewVisible(holder.tvAgeBoy, View.GONE);
            setItemViewVisible(holder.tvAge, View.VISIBLE);
            setItemText(holder.tvAge, xjgBean.getAge() + "");
            if (xjgBean.getIsAuth2()==2){
                setItemViewVisible(holder.tvUserTag, View.VISIBLE);
                holder.tvUserTag.setText("真实");
                holder.tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);

            }else if (xjgBean.getIsAuth2()==1){
                setItemViewVisible(holder.tvUserTag, View.VISIBLE);
                holder.tvUserTag.setText("优质");
                holder.tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            }else {
                setItemViewVisible(holder.tvUserTag, View.GONE);
            }
        }

        setItemText(holder.tvContent, xjgBean.getContent());
        if (xjgBean.getCreateTime() != null) {
            // createTime is a string of milliseconds; dividing by 1000 passes seconds to the
            // formatter, so "5000" becomes 5. A non-numeric string throws NumberFormatException
            // here.
            String newTime = TimeUtil.stampToYyyyMMddHHmm((Long.parseLong(xjgBean.getCreateTime())) / 1000);
            setItemText(holder.tvAddTime, "发布于：" + newTime);
        }


        // A null or empty site hides the address line.
        if (TextUtils.isEmpty(xjgBean.getSite())) {
            setItemViewVisible(holder.tvAdress, View.GONE);
        } else {
            setItemViewVisible(holder.tvAdress, View.VISIBLE);
            setItemText(holder.tvAdress, xjgBean.getSite());

        }


        setItemText(holder.tvBrowseNum, xjgBean.getBrowseCount() + "");
        setItemText(holder.tvLikeNum, xjgBean.getLaudCount() + "");
        setItemText(holder.tvNoNum, xjgBean.getCommentNum() + "");
        // Only actions 0 and 1 change the like icon; any other value leaves the icon that was last
        // set.
        switch (xjgBean.getAction()) {
            case 0:
                setItemImageResid(holder.ivLikeIcon, R.mipmap.dianzan);

                break;
            case 1:
                setItemImageResid(holder.ivLikeIcon, R.mipmap.yidianzan);

                break;
        }
        holder.tvMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinInfoActivity.jump(XJGInfoActivity.this, xjgBean.getId(), xjgBean.getCoinCount());

            }
        });

        // The like row toggles the like on the post itself through like(). It is separate from the
        // per-comment likes that come through the adapter listeners.
        holder.llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        holder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author's profile opens only when the author id is non-null and differs from
                // the logged-in user's id.
                if (xjgBean.getUserId()!=null&&!xjgBean.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())){
                    startActivity(new Intent(XJGInfoActivity.this,OthersInforActivity.class).putExtra("targeId",xjgBean.getUserId()));
                }
            }
        });

        // The thumbnail is requested again on each call, whatever the multimedia type, and is set
        // on the one shared header holder when it arrives.
        Utils.getVideThumb(this,xjgBean.getVideo(),1).doOnNext(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap1) throws Exception {
                holder.ivVideoBanner.setImageBitmap(bitmap1);
            }
        }).subscribe();
        // The more icon is hidden here. Its listener gives the owner the share dialog directly;
        // other users pick from a list where item 0 shares and item 1 reports after a confirmation
        // dialog.
        holder.ivMoreIcon.setVisibility(View.GONE);
        holder.ivMoreIcon.setOnClickListener(v -> {
            if (xjgBean.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())){
                DialogUtils.getInstance().showDialogType10(this,"来自"+xjgBean.getNick()+"的虚恋馆动态",xjgBean.getContent(), ShareUtil.SHARE_DYNAMIC_URL+xjgBean.getId(),"");
            }else {
                ViewsUtils.alertDynamic(this,null,(dialogInterface, i) -> {
                        switch (i) {
                            case 0:
                                DialogUtils.getInstance().showDialogType10(this, "来自" + xjgBean.getNick() + "的虚恋馆动态", xjgBean.getContent(), ShareUtil.SHARE_DYNAMIC_URL + xjgBean.getId(), "");

                                break;
                            case 1:
                                ViewsUtils.showTwoButtonDialogNo(this, true, "提示", "您确定要投诉这条动态么？", "算了吧", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        comaint(xjgBean.getId());
                                    }
                                });
                                break;
                        }
                });
            }
        });

    }
    /**
     * Reports the post, signing with the MD5 of the user id followed by the post id. Status 200
     * shows a thank-you dialog and any other status shows a retry toast; onFailure does nothing.
     */
    final void comaint(String bistroId){
        String id=UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        ApiRequest.companit(Md5Util.md5(id+bistroId), UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(),
                bistroId, id, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 baseEntity1) {
                        super.onSuccess(baseEntity1);
                        if (baseEntity1!=null&&baseEntity1.getStatus()==200){
                            DialogUtils.getInstance().showDialogOneButton(XJGInfoActivity.this,"非常感谢您的投诉，我们会尽快核实您的投诉信息","知道了");

                        }else {
                            Utils.showToast("投诉失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }
    /**
     * The extra keys must match the ones read in initViews; i comes back to the caller as the
     * index in the RxBus update.
     */
    public static void jump(Context context, BaseBeanNew baseBean, int i, boolean isMy) {
        Intent intent = new Intent(context, XJGInfoActivity.class);
        intent.putExtra("xjg_data", baseBean);
        intent.putExtra("data_index", i);
        intent.putExtra("isMy", isMy);
        context.startActivity(intent);
    }

    /**
     * Wraps url in an IBanner; every other accessor returns null or zero.
     */
    private IBanner getIbanner(String url) {

        IBanner iBanner = new IBanner() {
            @Override
            public Bitmap getBitMapDesc() {
                return null;
            }

            @Override
            public String getClickID() {
                return null;
            }

            @Override
            public int getClickType() {
                return 0;
            }

            @Override
            public String getClickUrl() {
                return null;
            }

            @Override
            public String getPhotoDesc() {
                return null;
            }

            @Override
            public Bitmap getImgBg() {
                return null;
            }

            @Override
            public int getResource() {
                return 0;
            }

            @Override
            public String getUrl() {
                return url;
            }
        };


        return iBanner;
    }

    // 获取评论列表
    private void getPinglunData() {

        // Requests 10 comments for page pageNum, signed with the MD5 of the user id alone. A
        // non-200 status or null data on a page above 1 is treated as the end of the list. onError
        // and onComplete both close the refresh and load-more indicators, but only while
        // refreshLayout is still bound.
        BaseModel baseModel = new BaseModel();
        baseModel.setPageSize(10 + "");
        baseModel.setPage(pageNum + "");
        baseModel.setAppVersion(Utils.getVersionCode(this)+"");
        baseModel.setMobile("2");
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setBistroId(xjgBean.getId());
        ApiRequstNew.getXJGPinglun(baseModel, new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PingLunBean>> baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity.getStatus() == 200 && baseEntity.getData() != null) {
                    // After a refresh pageNum is 1, so ten rows replace what was loaded. The next
                    // load-more sends page 2, and its ten rows are appended to both mlist and the
                    // adapter, giving twenty.
                    if (pageNum == 1) {
                        mlist.clear();
                        mlist.addAll(baseEntity.getData());
                        adapter.setDatas(mlist);

                    } else {
                        mlist.addAll(baseEntity.getData());
                        adapter.addList(baseEntity.getData());
                    }
                } else {


                    if (pageNum!=1){
                        showToast("已加载全部评论");
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null refreshLayout means the bound views are gone, so no toast is shown and no
                // indicator is touched.
                if (refreshLayout != null) {
                    showToast("服务器繁忙,请稍后再试..,");

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * 发布评论
     */

    private void addPinglu() {
        // Sends the input text with the post id. On status 200 the list reloads from page 1, the
        // input is cleared, and the local comment count rises by one before message 11 redraws the
        // header. onComplete closes the progress dialog opened by the send button.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setContent(etContent.getText().toString());
        baseModel.setParentId("0");
        baseModel.setAppVersion(Utils.getVersionCode(this)+"");
        baseModel.setMobile("2");
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setBistroId(xjgBean.getId());
        baseModel.setSuperId("0");
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        ApiRequstNew.addXJGPinglun(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1.getStatus() == 200) {
                    showToast("评论成功");
                    pageNum=1;
                    getPinglunData();
                    etContent.setText("");
                    xjgBean.setCommentNum(xjgBean.getCommentNum()+1);

                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });

    }


    /**
     * Toggles the like on the post: action 0 sends a like and any other value sends an unlike. On
     * status 200 the action and like count flip locally; for example, action 0 with 7 likes
     * becomes action 1 with 8. Other statuses show the server message, and the dialog closes in
     * onError or onComplete.
     */
    private void like() {
        if (userLoginInfo == null) {
            return;
        }
        ViewsUtils.showprogress(this, "加载中...");
        if (xjgBean.getAction() == 0) {
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(userLoginInfo.getAppUser().getId());
            baseModel.setAppVersion(Utils.getVersionCode(this)+"");
            baseModel.setBistroId(xjgBean.getId());
            baseModel.setMobile("2");
            baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
            baseModel.setToken(userLoginInfo.getAppUser().getToken());
            ApiRequstNew.laudBistro(baseModel, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onSuccess(BaseEntity1 baseEntity1) {
                    super.onSuccess(baseEntity1);
                    if (tvTab == null) {
                        return;
                    }
                    if (baseEntity1.getStatus() == 200) {
                        Utils.showToast("点赞成功");

                        xjgBean.setAction(1);
                        xjgBean.setLaudCount(xjgBean.getLaudCount()+1);
                        // Message 11 rebinds the header again and also posts the bean over RxBus
                        // to other screens.
                        initHeaderView();
                        handler.sendEmptyMessage(11);
                    }else {
                        Utils.showToast(baseEntity1.getMsg());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Utils.showToast("请检查您的网络");

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });


        } else {
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(userLoginInfo.getAppUser().getId());
            baseModel.setAppVersion(Utils.getVersionCode(this)+"");
            baseModel.setBistroId(xjgBean.getId());
            baseModel.setMobile("2");
            baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
            baseModel.setToken(userLoginInfo.getAppUser().getToken());
            ApiRequstNew.unlaudBistro(baseModel, new ApiCallBack<BaseEntity1>() {
                @Override
                public void onSuccess(BaseEntity1 baseEntity1) {
                    super.onSuccess(baseEntity1);
                    if (tvTab == null) {
                        return;
                    }
                    if (baseEntity1.getStatus() == 200) {
                        Utils.showToast("取消成功");
                        xjgBean.setAction(0);
                        xjgBean.setLaudCount(xjgBean.getLaudCount()-1);
                        initHeaderView();
                        handler.sendEmptyMessage(11);
                    }else {
                        Utils.showToast(baseEntity1.getMsg());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Utils.showToast("请检查您的网络");

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Utils.showToast("服务器繁忙，请稍后再试");
                    ViewsUtils.dismissdialog();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewsUtils.dismissdialog();
                }
            });

        }
    }

    /**
     * 点赞/点踩
     *
     * @param position
     * @param type     1=点赞；2=点踩
     */
    private void dianzanorcai(final int position, final int type) {
        // Decides from the comment's current action. Repeating the choice already made undoes it,
        // choosing the other one while a choice is set is refused with a toast, and a comment with
        // neither gets the new choice. For example, action 1 with type 1 cancels the like, while
        // action 1 with type 2 only shows a toast.
        if (mlist.get(position).getAction() == 1) {//该条评论已点赞
            if (type == 1) {//要点赞
                canceldiancai(mlist.get(position).getId(), position, type);
            } else {
                showToast("您已经点赞了哦");
            }
        } else if (mlist.get(position).getAction() == 2) {//已点踩
            if (type == 2) {//要点踩
                canceldiancai(mlist.get(position).getId(), position, type);
            } else {
                showToast("您已经点踩了哦");
            }
        } else {//未点赞，未点踩
            dianzan(mlist.get(position).getId(), position, type);
        }
    }

    /**
     * 点赞/点踩
     *
     * @param position
     * @param type     1=点赞；2=点踩
     */
    private void dianzan(String commentId, final int position, final int type) {

        // Sends type as the action field. On status 200 the comment's action becomes type, the
        // matching like or dislike count rises by one, and the whole adapter is redrawn.
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(type + "");
        baseModel.setAppVersion(Utils.getVersionCode(this)+"");
        baseModel.setMobile("2");
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setCommentId(commentId);
        ApiRequstNew.dianzan(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }

                if (baseEntity1.getStatus() == 200) {
                    showToast("操作成功");
                    if (type == 1) {
                        mlist.get(position).setAction(1);
                        mlist.get(position).setLaudCount(mlist.get(position).getLaudCount() + 1);
                    } else {
                        mlist.get(position).setAction(2);
                        mlist.get(position).setStampCount(mlist.get(position).getStampCount() + 1);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    showToast(baseEntity1.getMsg());
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                showNoNetwork();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNoNetworkSys();
                ViewsUtils.dismissdialog();

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }


    /**
     * 取消点赞/点踩
     *
     * @param position
     * @param type     1=点赞；2=点踩
     */
    private void canceldiancai(String commentId, int position, int type) {

        // Sends the same action field as dianzan. On status 200 the count named by type falls by
        // one and the action returns to 0, so the next tap on either button goes through dianzan
        // again.
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(type + "");
        baseModel.setAppVersion(Utils.getVersionCode(this)+"");
        baseModel.setMobile("2");
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setCommentId(commentId);
        ApiRequstNew.canceldianzan(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }

                if (baseEntity1.getStatus() == 200) {
                    showToast("操作成功");
                    if (type == 1) {
                        mlist.get(position).setLaudCount(mlist.get(position).getLaudCount() - 1);

                    } else {
                        mlist.get(position).setStampCount(mlist.get(position).getStampCount() - 1);
                    }
                    mlist.get(position).setAction(0);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showNoNetwork();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNoNetworkSys();
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });

    }


    static class ViewHolder{
        @BindView(R.id.civ_header)
        MyRoundImageView civHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_age_boy)
        TextView tvAgeBoy;
        @BindView(R.id.tv_user_tag)
        TextView tvUserTag;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.iv_more_icon)
        ImageView ivMoreIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_old_item_layout)
        LinearLayout llOldItemLayout;
        @BindView(R.id.iv_video_banner)
        ImageView ivVideoBanner;
        @BindView(R.id.cv_video_layout)
        androidx.cardview.widget.CardView cvVideoLayout;
        @BindView(R.id.iv_yuyin_1)
        ImageView ivYuyin1;
        @BindView(R.id.iv_yuyin_2)
        ImageView ivYuyin2;
        @BindView(R.id.tv_yuyin_time)
        TextView tvYuyinTime;
        @BindView(R.id.ll_yuyin_layout)
        LinearLayout llYuyinLayout;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_browse_num)
        TextView tvBrowseNum;
        @BindView(R.id.ll_dashang_layout)
        LinearLayout llDashangLayout;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.ll_dianzan)
        LinearLayout llDianzan;
        @BindView(R.id.iv_no_icon)
        ImageView ivNoIcon;
        @BindView(R.id.tv_no_num)
        TextView tvNoNum;
        @BindView(R.id.ll_diancai)
        LinearLayout llDiancai;
        @BindView(R.id.tv_more_text)
        TextView tvMoreText;
        @BindView(R.id.iv_header_bxg)
        ImageView ivHeaderBxg;
        @BindView(R.id.cv_header_bxg)
        androidx.cardview.widget.CardView cvHeaderBxg;
        @BindView(R.id.iv_bxg_icon)
        ImageView ivBxgIcon;
        @BindView(R.id.iv_shouzhi_bxg)
        ImageView ivShouzhiBxg;
        @BindView(R.id.ll_bxg_layout)
        LinearLayout llBxgLayout;
        @BindView(R.id.tv_pinglun_num)
        TextView tvPinglunNum;
        @BindView(R.id.ll_nomorl)
        LinearLayout llNomorl;
        @BindView(R.id.iv_bowse_icon)
        ImageView ivBowseIcon;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
