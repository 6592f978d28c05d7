/*
 * Shows one comment passed in through the intent, pages its replies into a RecyclerView, and lets
 * the signed-in user post a reply or like or dislike a reply. initViews reads the comment and the
 * current user. initEvents then builds the adapter over mlist, fills the header from the comment
 * and loads the first page. Refresh resets pageNum to 1 and load-more increments it, both before
 * calling getPinglunData. The vote handlers index mlist by adapter position and redraw with
 * notifyDataSetChanged.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderReplyUserCardWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写评论的页面
 */

public class ReplyUserCardCommentActivity extends BaseActivity {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;

    @BindView(R.id.cv_header_tag)
    CardView cvHeaderTag;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex_gril)
    TextView tvUserSexGril;
    @BindView(R.id.tv_user_sex_boy)
    TextView tvUserSexBoy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_rp_tag)
    LinearLayout llRpTag;
    @BindView(R.id.tv_diancai_num)
    TextView tvDiancaiNum;
    @BindView(R.id.iv_diancai_icon)
    ImageView ivDiancaiIcon;
    @BindView(R.id.tv_dianzan_num)
    TextView tvDianzanNum;
    @BindView(R.id.iv_dianzan_icon)
    ImageView ivDianzanIcon;

    /**
     * The bean travels as a Serializable extra under "pinglundata", the same key initViews reads
     * back with getSerializableExtra.
     */
    public static void jump(Context context, PingLunBean bean) {
        context.startActivity(new Intent(context, ReplyUserCardCommentActivity.class)
                .putExtra("pinglundata",bean));
    }

    private PingLunBean pingLunBean;
    private UserInfoBean userLoginInfo;
    /**
     * 1-based page to request; onRefresh and a successful post reset it to 1, onLoadMore adds 1.
     */
    private int pageNum = 1;
    private HeaderReplyUserCardWrapper adapter;
    /**
     * Backing list handed to the adapter; page 1 replaces its contents and later pages append to
     * it.
     */
    private List<PingLunBean> mlist;
    /**
     * Sent as superId when posting; stays "0" unless initEvents copies the shown comment's id into
     * it.
     */
    private String spId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the three click targets to onViewClicked through
        // the binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_pinglun;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Null when the extra is absent, in which case initEvents leaves the header unfilled.
        pingLunBean = (PingLunBean) getIntent().getSerializableExtra("pinglundata");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userLoginInfo = UserUtil.getInstance().getMyUserInfo();

        // The header's own vote counters and icons are hidden; voting here only acts on replies in
        // the list.
        tvDiancaiNum.setVisibility(View.GONE);
        tvDianzanNum.setVisibility(View.GONE);
        ivDiancaiIcon.setVisibility(View.GONE);
        ivDianzanIcon.setVisibility(View.GONE);

    }

    @Override
    protected void initEvents() {


        mlist = new ArrayList<>();
        adapter = new HeaderReplyUserCardWrapper(this);
        // The adapter is given mlist itself, so later changes to mlist show up after a notify
        // call.
        adapter.setDatas(mlist);
        recyclerView.setAdapter(adapter);
        if (pingLunBean != null) {
            LoadImage.getInstance().load(this,ivHeader, pingLunBean.getUserheads());
            tvContent.setText(pingLunBean.getContent());
            tvHuifu.setVisibility(View.GONE);
            tvUserName.setText(pingLunBean.getNick());
            tvTitle.setText("回复" + pingLunBean.getNick());
            // createTime must parse as a long; it is divided by 1000 before formatting, so
            // "12345678000" becomes "12345678". A non-numeric value throws NumberFormatException.
            String timeRange = TimeUtil.getTimeRange((Long.parseLong(pingLunBean.getCreateTime()) / 1000) + "");
            tvTime.setText(timeRange);
            spId = pingLunBean.getId();
            // Sex 1 shows the boy badge, and any other value, 0 included, shows the girl badge;
            // either badge shows the age.
            if (pingLunBean.getSex() == 1) {
                tvUserSexBoy.setVisibility(View.VISIBLE);
                tvUserSexGril.setVisibility(View.GONE);
                tvUserSexBoy.setText(pingLunBean.getAge() + "");
            } else {
                tvUserSexBoy.setVisibility(View.GONE);
                tvUserSexGril.setVisibility(View.VISIBLE);
                tvUserSexGril.setText(pingLunBean.getAge() + "");
            }
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getPinglunData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPinglunData();
            }
        });

        // First load runs with pageNum still at 1.
        getPinglunData();

        // Dislike passes 2 and like passes 1, the same codes stored in each reply's action field.
        adapter.setDiancaiListener(new HeaderReplyUserCardWrapper.diancaiListener() {
            @Override
            public void diancai(int pos) {
                dianzanorcai(pos,2);
            }
        });
        adapter.setDianzhanListener(new HeaderReplyUserCardWrapper.dianzhanListener() {
            @Override
            public void dianzan(int pos) {
                dianzanorcai(pos,1);
            }
        });

    }

    @OnClick({R.id.btn_send, R.id.iv_close, R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:

                // isEmpty only checks length, so text made of spaces passes this check and is
                // sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // The dialog is closed in addPinglu's onComplete.
                ViewsUtils.showprogress(this, "正在提交...");
                addPinglu();

                break;
            case R.id.iv_close:
                finish();
                break;

            case R.id.iv_header:
                startActivity(new Intent(this,
                        OthersInforActivity.class).putExtra("targeId", pingLunBean.getUserId()));
                break;
        }
    }

    /**
     * 获取回复列表
     */
    private void getPinglunData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPageSize("10");
        baseModel.setPage(pageNum + "");
        // Captures the page this request is for. If pageNum changes before the reply arrives, for
        // example when load-more moves it from 1 to 2, the older response is dropped by the check
        // in onSuccess.
        final int reqPage = pageNum;
        // Sign is the MD5 of the user id and comment id joined as strings.
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + pingLunBean.getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setCommontId(pingLunBean.getId());


        ApiRequest.getReplyPinglun(baseModel, new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PingLunBean>> baseEntity) {
                super.onSuccess(baseEntity);
                // A null tvContent means the view bindings were cleared, so the response is
                // ignored.
                if (tvContent == null) return;
                if (reqPage != pageNum) return;
                if (baseEntity.getStatus() == 200 && baseEntity.getData() != null) {
                    // Page 1 replaces the list, so a refresh or a post never leaves duplicates;
                    // later pages append.
                    if (pageNum == 1) {
                        mlist.clear();
                        mlist.addAll(baseEntity.getData());
                        adapter.setDatas(mlist);
                    } else {
                        mlist.addAll(baseEntity.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page after the first shows an all-loaded toast. An empty first page
                    // instead changes the input hint to invite the first reply. A non-200 status
                    // or null data is handled the same way.
                    if (baseEntity.getData().size() < 1) {
                        if (pageNum != 1) {
                            showToast("已加载全部回复");
                        } else {
                            etContent.setHint("目前还没有人回复,赶紧抢个沙发吧");
                        }
                    }
                } else {
                    if (pageNum != 1) {
                        showToast("已加载全部回复");
                    } else {
                        etContent.setHint("目前还没有人回复,赶紧抢个沙发吧");
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Both spinners are stopped here and in onComplete, so the refresh header and
                // footer close on either path.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });

    }

    /**
     * Posts the typed text as a reply, with the shown comment's id as parentId and spId as
     * superId. The sign is built from the user id joined with the comment's trendsId.
     */
    private void addPinglu() {

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setContent(etContent.getText().toString());
        baseModel.setParentId(pingLunBean.getId());
        baseModel.setAppVersion(Utils.getVersionCode(this) + "");
        baseModel.setMobile("2");
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + pingLunBean.getTrendsId()));
        baseModel.setCardId(pingLunBean.getCardId());
        baseModel.setSuperId(spId);
        baseModel.setToken(userLoginInfo.getAppUser().getToken());




        ApiRequstNew.addUserCardPinglun(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity.getStatus() == 200) {
                    showToast("评论成功");
                    // Reloads from page 1 so the new reply appears, then clears the input.
                    pageNum = 1;
                    getPinglunData();
                    etContent.setText("");
                    RxMsg msg = new RxMsg();
                    // Broadcasts "reply_success|" plus the comment id on RxBus so subscribers
                    // elsewhere can react to the new reply.
                    msg.setT("reply_success|" + pingLunBean.getId());
                    RxBus.getInstance().post(msg);
                } else {
                    showToast(baseEntity.getMsg());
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
     * Action 1 means already liked, 2 means already disliked, anything else means no vote.
     * Pressing the same vote again cancels it, and pressing the other one only shows a toast. With
     * no vote set, the pressed one is sent. Example: action 1 with i 2 gives a toast, and action 1
     * with i 1 calls canceldiancai.
     */
    private void dianzanorcai(int pos, int i) {
        if (mlist.get(pos).getAction() == 1) {//已经点赞了
            if (i==1){
                canceldiancai(mlist.get(pos).getId(),pos,i);
            }else {
                showToast("您已经点赞了哦");
            }
        }else if (mlist.get(pos).getAction() == 2) {//已经点踩了
            if (i==2){
                canceldiancai(mlist.get(pos).getId(),pos,i);
            }else {
                showToast("您已经点踩了哦");
            }
        }else {
            dianzan(mlist.get(pos).getId(),pos,i);
        }



    }


    /**
     * Sends vote i for the reply at pos. On status 200 it records the vote locally instead of
     * reloading the page.
     */
    private void dianzan(String id, int pos, final int i) {
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(i + "");
        baseModel.setAppVersion(Utils.getVersionCode(this) + "");
        baseModel.setMobile("2");
        // Unlike the list and post requests, this sign hashes the user id alone.
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setCommentId(id);

        ApiRequstNew.dianzan_usercard(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (tvContent == null) return;
                if (baseEntity.getStatus() == 200) {
                    showToast("操作成功");
                    // A like sets action 1 and adds 1 to laudCount; a dislike sets action 2 and
                    // adds 1 to stampCount.
                    if (i == 1) {
                        mlist.get(pos).setAction(1);
                        mlist.get(pos).setLaudCount(mlist.get(pos).getLaudCount()+1);

                    } else {
                        mlist.get(pos).setAction(2);
                        mlist.get(pos).setStampCount(mlist.get(pos).getStampCount()+1);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    showToast(baseEntity.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showNoNetwork();
            }

            @Override
            public void onError(Throwable throwable) {
                // The dialog is also closed here, not only in onComplete.
                super.onError(throwable);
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
     * Calls the same endpoint with the same action code as dianzan. On status 200 it subtracts 1
     * from the matching count and resets action to 0, so the next press goes through dianzan
     * again.
     */
    private void canceldiancai(String id, int pos, final int i) {
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(i + "");
        baseModel.setAppVersion(Utils.getVersionCode(this) + "");
        baseModel.setMobile("2");
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setCommentId(id);
        ApiRequstNew.dianzan_usercard(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (tvContent == null) return;
                if (baseEntity.getStatus() == 200) {
                    showToast("操作成功");
                    if (i == 1) {
                        mlist.get(pos).setLaudCount(mlist.get(pos).getLaudCount() - 1);
                    } else {
                        mlist.get(pos).setStampCount(mlist.get(pos).getStampCount() - 1);
                    }
                    mlist.get(pos).setAction(0);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(baseEntity.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showNoNetwork();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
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
}
