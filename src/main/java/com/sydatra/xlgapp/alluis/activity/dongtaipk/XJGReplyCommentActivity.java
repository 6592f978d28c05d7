/*
 * Shows one comment at the top, its replies in a paged list below, and an input that posts a reply
 * to it, for a comment passed in the intent. initViews fills the header from that comment and
 * builds the adapter through createAdapter. initEvents wires refresh and load-more to
 * getPinglunData, which pages replies into mlist. Replying, deleting and lauding go through
 * overridable hooks, so a subclass swaps only the endpoints and the kind; after a reply or a
 * deletion, a tag with the kind and the comment id is posted on RxBus.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderXJGinfoWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒馆一条评论的回复页：上面是这条评论，下面是它的回复（分页），底部写回复。
 * 回复成功发 "reply_success_xjg|评论id"，删掉一条回复发 "delete_reply_xjg|评论id"，酒馆详情据此改回复数。
 * 故事的同一页面是 GSQReplyCommentActivity（换适配器、接口和标记）。
 */
public class XJGReplyCommentActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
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
    @BindView(R.id.tv_diancai_num)
    TextView tvDiancaiNum;
    @BindView(R.id.iv_diancai_icon)
    ImageView ivDiancaiIcon;
    @BindView(R.id.tv_dianzan_num)
    TextView tvDianzanNum;
    @BindView(R.id.iv_dianzan_icon)
    ImageView ivDianzanIcon;

    /**
     * The comment whose replies are shown; it is read once from the intent and used for every
     * request and tag.
     */
    protected PingLunBean pingLunBean;
    private UserInfoBean userLoginInfo;
    /**
     * The page of replies last requested, starting at 1. Load-more raises it, and refresh, a new
     * reply or a deletion reset it.
     */
    private int pageNum = 1;
    protected RecyclerView.Adapter<?> adapter;
    /**
     * Accumulates all loaded pages; showReplies is always passed this list.
     */
    private List<PingLunBean> mlist = new ArrayList<>();
    private TextView tvReplyCount;

    public static void jump(BaseActivity context, PingLunBean bean) {
        context.startActivity(new Intent(context, XJGReplyCommentActivity.class).putExtra("pinglundata", bean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_pinglun;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        pingLunBean = (PingLunBean) getIntent().getSerializableExtra("pinglundata");
        userLoginInfo = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header comment's laud and stamp controls and its reply count are hidden, so only its
        // replies can be lauded or stamped here.
        tvDiancaiNum.setVisibility(View.GONE);
        tvDianzanNum.setVisibility(View.GONE);
        ivDiancaiIcon.setVisibility(View.GONE);
        ivDianzanIcon.setVisibility(View.GONE);
        tvHuifu.setVisibility(View.GONE);
        LoadImage.loadCircleHeadr(this, pingLunBean.getUserheads(), pingLunBean.getSex(), ivHeader);
        tvUserName.setText(pingLunBean.getNick());
        tvTitle.setText("回复" + pingLunBean.getNick());
        tvContent.setText(pingLunBean.getContent());
        if (pingLunBean.getCreateTime() != null) {
            // createTime must be numeric; it is divided by 1000 before TimeUtil formats it, so
            // "1500" becomes "1".
            tvTime.setText(TimeUtil.getTimeRange((Long.parseLong(pingLunBean.getCreateTime()) / 1000) + ""));
        }
        // Sex 1 shows the boy badge and any other value shows the girl badge; both badges carry
        // the age, but only one is visible.
        tvUserSexBoy.setVisibility(pingLunBean.getSex() == 1 ? View.VISIBLE : View.GONE);
        tvUserSexGril.setVisibility(pingLunBean.getSex() == 1 ? View.GONE : View.VISIBLE);
        tvUserSexBoy.setText(pingLunBean.getAge() + "");
        tvUserSexGril.setText(pingLunBean.getAge() + "");

        // 头部是“全部回复”一行（适配器删除时按头部占一行来算位置）
        tvReplyCount = new TextView(this);
        tvReplyCount.setPadding(30, 20, 30, 20);
        tvReplyCount.setText("全部回复");
        // The header view is kept in tvReplyCount so each load can switch its text between the
        // reply label and the empty hint.
        adapter = createAdapter(tvReplyCount);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page before fetching; if the fetch reports failure,
                // onFailure lowers it back so the same page is asked for again.
                pageNum++;
                getPinglunData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the success handler clears mlist on page 1, so
                // the list is replaced instead of appended to.
                pageNum = 1;
                getPinglunData();
            }
        });
        getPinglunData();
    }

    /**
     * 回复列表的适配器：头部一行，删掉回复、点赞、点踩交回本页
     */
    protected RecyclerView.Adapter<?> createAdapter(View header) {
        HeaderXJGinfoWrapper wrapper = new HeaderXJGinfoWrapper(this);
        wrapper.addHeaderView(header);
        wrapper.setBuyClickListener(pos -> onReplyDeleted());
        wrapper.setDiancaiListener(pos -> dianzanorcai(pos, 2));
        wrapper.setDianzhanListener(pos -> dianzanorcai(pos, 1));
        return wrapper;
    }

    protected void showReplies(List<PingLunBean> list) {
        ((HeaderXJGinfoWrapper) adapter).setDatas(list);
    }

    /**
     * RxBus 标记里的种类（xjg / gsq）
     */
    protected String kind() {
        return "xjg";
    }

    /**
     * Subclass hook for the reply-list endpoint; the model already carries the page, a page size
     * of 10 and the comment id.
     */
    protected void loadReplies(BaseModel model, ApiCallBack callBack) {
        ApiRequstNew.getReplyPinglunxjg(model, callBack);
    }

    /**
     * 回复挂在哪个帖子下（酒馆的评论把帖子 id 带在 trendsId 里）
     */
    protected void sendReply(BaseModel model, ApiCallBack callBack) {
        model.setBistroId(pingLunBean.getTrendsId());
        ApiRequstNew.addXJGPinglun(model, callBack);
    }

    /**
     * cancel selects the undo endpoint; the same model is sent either way.
     */
    protected void laud(BaseModel model, boolean cancel, ApiCallBack callBack) {
        if (cancel) {
            ApiRequstNew.canceldianzan(model, callBack);
        } else {
            ApiRequstNew.dianzan(model, callBack);
        }
    }

    protected void onReplyDeleted() {
        // The removed reply's place in mlist is not known here, so the list is emptied and rebuilt
        // from page 1.
        mlist.clear();
        pageNum = 1;
        getPinglunData();
        postMsg("delete_reply_" + kind() + "|");
    }

    @OnClick({R.id.btn_send, R.id.iv_close, R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Whitespace-only text still passes, since isEmpty only checks for null or zero
                // length.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // The progress dialog shown here is dismissed in addPinglu's onComplete.
                ViewsUtils.showprogress(this, "正在提交...");
                addPinglu();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_header:
                OthersInforActivity.jump(this, pingLunBean.getUserId());
                break;
        }
    }

    private void postMsg(String tag) {
        RxMsg<String> msg = new RxMsg<>();
        // Tags are the prefix plus the comment id; for example, comment 42 gives
        // "reply_success_xjg|42".
        msg.setT(tag + pingLunBean.getId());
        RxBus.getInstance().post(msg);
    }

    private BaseModel baseModel() {
        BaseModel baseModel = new BaseModel();
        // Requires a logged-in user: userLoginInfo and its app user must be non-null.
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        // The sign is derived from the user id through Md5Util, and mobile is sent as "2" on every
        // request from this screen.
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        baseModel.setAppVersion(Utils.getVersionCode(this) + "");
        baseModel.setMobile("2");
        return baseModel;
    }

    /**
     * 获取回复列表
     */
    private void getPinglunData() {
        BaseModel baseModel = baseModel();
        baseModel.setPage(pageNum + "");
        // reqPage freezes the page this request was for, so a response is ignored if a refresh or
        // another load-more changed pageNum in the meantime.
        final int reqPage = pageNum;
        baseModel.setPageSize("10");
        baseModel.setCommentId(pingLunBean.getId());
        loadReplies(baseModel, new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PingLunBean>> baseEntity) {
                super.onSuccess(baseEntity);
                // tvContent becomes null once the bindings are cleared, so a response that arrives
                // after the screen is gone touches no views.
                if (tvContent == null) return;
                // Example: load-more sends page 3, then a refresh sets pageNum to 1. The late
                // page-3 response has reqPage 3 and is dropped, so it cannot append to the fresh
                // list.
                if (reqPage != pageNum) return;
                if (baseEntity.getStatus() == 200 && baseEntity.getData() != null) {
                    if (pageNum == 1) {
                        mlist.clear();
                    }
                    mlist.addAll(baseEntity.getData());
                    showReplies(mlist);
                    // An empty page past the first means there are no more replies.
                    if (baseEntity.getData().size() < 1 && pageNum != 1) {
                        showToast("已加载全部回复");
                    }
                }
                // This runs even when status is not 200, so the label reflects whatever mlist
                // holds.
                tvReplyCount.setText(mlist.size() > 0 ? "全部回复" : "目前还没有人回复,赶紧抢个沙发吧");
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // onError and onComplete both stop the refresh and load-more spinners.
                finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Both are finished because the same callback serves refresh and load-more, and which
            // one started is not tracked.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    private void addPinglu() {
        BaseModel baseModel = baseModel();
        baseModel.setContent(etContent.getText().toString());
        baseModel.setParentId(pingLunBean.getId());
        // 回复的回复仍挂在最上层那条评论下
        String parentId = pingLunBean.getParentId();
        // Example: replying to comment 5 whose parentId is "0" gives superId 5, and replying to
        // reply 9 whose parentId is "5" also gives superId 5.
        baseModel.setSuperId(TextUtils.isEmpty(parentId) || "0".equals(parentId) ? pingLunBean.getId() : parentId);
        sendReply(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (tvContent == null) return;
                if (baseEntity.getStatus() == 200) {
                    showToast("回复成功");
                    etContent.setText("");
                    // Reloads from page 1 so the new reply shows; mlist is cleared when page 1
                    // arrives.
                    pageNum = 1;
                    getPinglunData();
                    postMsg("reply_success_" + kind() + "|");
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
     * 给一条回复点赞（1）或点踩（2），再点一次同样的就取消
     */
    protected void dianzanorcai(int pos, int action) {
        PingLunBean bean = mlist.get(pos);
        // A bean's action is 0 for none, 1 for laud and 2 for stamp. A stamped reply cannot be
        // lauded until the stamp is cancelled, and the same holds the other way round.
        if (bean.getAction() != 0 && bean.getAction() != action) {
            showToast(bean.getAction() == 1 ? "您已经点赞了哦" : "您已经点踩了哦");
            return;
        }
        final boolean cancel = bean.getAction() == action;
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel baseModel = baseModel();
        baseModel.setAction(action + "");
        baseModel.setCommentId(bean.getId());
        ApiCallBack<BaseEntity1> callBack = new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (tvContent == null) return;
                if (baseEntity.getStatus() == 200) {
                    int delta = cancel ? -1 : 1;
                    if (action == 1) {
                        // Counts move by one and never go below zero. For example, laudCount 3
                        // with action 1, followed by another laud, is sent as a cancel and ends as
                        // laudCount 2 with action 0.
                        bean.setLaudCount(Math.max(0, bean.getLaudCount() + delta));
                    } else {
                        bean.setStampCount(Math.max(0, bean.getStampCount() + delta));
                    }
                    bean.setAction(cancel ? 0 : action);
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
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        };
        // The subclass picks the laud or the cancel endpoint; the progress dialog is closed in
        // onComplete.
        laud(baseModel, cancel, callBack);
    }
}
