/*
 * Shows another user's card as a list header, with the comments on that card as a paged list below
 * it, and lets the signed-in user post, like or dislike comments. Loading is chained: getCardInfo
 * fetches the card, and only when a card exists does getPinglunData fetch comment pages. mlist is
 * the activity's copy of the loaded comments, and the adapter is reset from it after each local
 * change. Reply counts are also updated from string events on RxBus, and that subscription is
 * disposed in onDestroy.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.HeaderUserCardinfoWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个用户的交友名片：头部是名片，下面是名片的评论（分页，可点赞/点踩、回复、删自己的），底部写评论。
 */
public class CardByIdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.iv_pic_icon)
    ImageView ivPicIcon;

    /**
     * nick and userId come from the launching intent; userId is the card owner, while the
     * signed-in user's data is in userInfoBean.
     */
    private String nick, userId;
    private UserInfoBean userInfoBean;
    /**
     * Null means the owner has no card or it has not loaded; posting is refused and comment
     * loading stops while it is null.
     */
    private BaseBeanNew card;
    /**
     * One-based page number of the last comment request; load-more raises it before the call, and
     * a failed call lowers it again.
     */
    private int pageNum = 1;
    /**
     * Comments loaded so far, in page order; the like and dislike handlers use adapter positions
     * as indexes into this list.
     */
    private List<PingLunBean> mlist = new ArrayList<>();
    private HeaderUserCardinfoWrapper adapter;
    private View headerView;
    private Disposable disposable;

    public static void jump(Context context, String nick, String userId) {
        // Both extras are read back in onViewCreated; a null nick would appear as "null" in the
        // title.
        context.startActivity(new Intent(context, CardByIdActivity.class).putExtra("nick", nick).putExtra("userId", userId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dminfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        nick = getIntent().getStringExtra("nick");
        userId = getIntent().getStringExtra("userId");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void initViews() {
        tvTab.setText(nick + "的名片");
        ivPicIcon.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HeaderUserCardinfoWrapper(this);
        // Inflated against the list for layout params but not attached, so the wrapper can add it
        // as the header row; showCard fills it later by finding views inside it.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_card_header, recyclerView, false);
        adapter.addHeaderView(headerView);
        adapter.setDatas(mlist);
        recyclerView.setAdapter(adapter);
        // Fills the header with the placeholder before any data arrives, since card is still null
        // at this point.
        showCard();
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getPinglunData asks for the next page; onError
                // rolls it back.
                pageNum++;
                getPinglunData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the card first, and the comment list is reloaded only once the
                // card arrives.
                pageNum = 1;
                getCardInfo();
            }
        });
        adapter.setBuyClickListener(position -> {
            // The header count drops by one when the adapter removes a comment, but never goes
            // below zero; for example, 3 becomes 2 and 0 stays 0.
            if (card != null && card.getCommentNum() > 0) {
                card.setCommentNum(card.getCommentNum() - 1);
            }
            showCard();
            // 适配器只删了它自己的那份，重新取第一页让两边一致
            pageNum = 1;
            getPinglunData();
        });
        // 1 means like and 2 means dislike, the same codes that dianzanorcai sends and stores as
        // the comment's action.
        adapter.setDianzhanListener(pos -> dianzanorcai(pos, 1));
        adapter.setDiancaiListener(pos -> dianzanorcai(pos, 2));
        // 回复页回复或删回复后，改对应评论的回复数
        disposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(msg -> msg.getT() instanceof String)
                .map(msg -> (String) msg.getT())
                .compose(applySchedulers())
                .subscribe(s -> {
                    // Expected messages look like "reply_success|42" or "delete_reply|42", where
                    // the part after the bar is a comment id; the tvTab check drops events that
                    // arrive after the view binding is cleared.
                    if (tvTab == null || !s.contains("|")) return;
                    // reply_success adds one reply and delete_reply removes one; any other prefix
                    // gives 0 and the event is ignored.
                    int delta = s.startsWith("reply_success|") ? 1 : s.startsWith("delete_reply|") ? -1 : 0;
                    if (delta == 0) return;
                    String id = s.split("\\|")[1];
                    for (PingLunBean bean : mlist) {
                        if (id.equals(bean.getId())) {
                            // Clamped at zero, so a delete event for a comment already showing 0
                            // replies leaves it at 0; every comment with a matching id is updated.
                            bean.setReplyNum(Math.max(0, bean.getReplyNum() + delta));
                        }
                    }
                    adapter.setDatas(mlist);
                });
        // First load; the comment list follows only after the card request succeeds.
        getCardInfo();
    }

    @OnClick({R.id.iv_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                // Comments are tied to a card id, so there is nothing to post against without one.
                if (card == null) {
                    showToast("还没有名片，不能评论");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("评论不能为空哦！");
                    return;
                }
                // The dialog is closed in addPinglun's onComplete.
                ViewsUtils.showprogress(this, "正在提交...");
                addPinglun();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops RxBus events from reaching this activity once it is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Builds the fields shared by every request here: the signed-in user's id and token, a sign
     * that is the MD5 of that id, the app version code and a fixed mobile value of "2". Each call
     * returns a fresh model, so request-specific fields never carry over to another request.
     */
    private BaseModel baseModel() {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setAppVersion(Utils.getVersionCode(this) + "");
        model.setMobile("2");
        return model;
    }

    private void showCard() {
        // Views are looked up inside the header on each call, so this can run as often as the card
        // or its count changes.
        ImageView ivHeader = headerView.findViewById(R.id.iv_card_header);
        TextView tvNick = headerView.findViewById(R.id.tv_card_nick);
        TextView tvTitle = headerView.findViewById(R.id.tv_card_title);
        TextView tvContent = headerView.findViewById(R.id.tv_card_content);
        TextView tvTag = headerView.findViewById(R.id.tv_card_tag);
        ImageView ivImg = headerView.findViewById(R.id.iv_card_img);
        TextView tvPinglunNum = headerView.findViewById(R.id.tv_pinglun_num);
        // Without a card, the header shows the owner's nick from the intent and placeholder texts,
        // and the image is hidden.
        if (card == null) {
            tvNick.setText(nick);
            tvTitle.setText("");
            tvContent.setText("还没有发布名片");
            tvTag.setText("");
            ivImg.setVisibility(View.GONE);
            tvPinglunNum.setText("暂无评论");
            return;
        }
        LoadImage.loadCircleHeadr(this, card.getHeadImage(), card.getSex(), ivHeader);
        // Falls back to the intent nick when the card has none; the tag line prefers typeStr and
        // uses tagContent only when typeStr is empty.
        tvNick.setText(TextUtils.isEmpty(card.getNick()) ? nick : card.getNick());
        tvTitle.setText(card.getTitle());
        tvContent.setText(card.getContent());
        tvTag.setText(TextUtils.isEmpty(card.getTypeStr()) ? card.getTagContent() : card.getTypeStr());
        if (TextUtils.isEmpty(card.getImg())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            LoadImage.getInstance().load_usercard(this, ivImg, card.getImg());
        }
        // For example, 5 comments show as "所有评论 (5)", while 0 or fewer show "暂无评论".
        tvPinglunNum.setText(card.getCommentNum() > 0 ? "所有评论 (" + card.getCommentNum() + ")" : "暂无评论");
    }

    private void getCardInfo() {
        BaseModel model = baseModel();
        model.setOtherId(userId);
        ApiRequstNew.getUserCardInfo(model, new ApiCallBack<BaseEntity1<BaseBeanNew>>() {
            @Override
            public void onSuccess(BaseEntity1<BaseBeanNew> entity) {
                super.onSuccess(entity);
                // tvTab is null after the view binding is cleared, so a reply that arrives after
                // the screen has closed is ignored.
                if (tvTab == null) return;
                // A found card triggers a fresh first page of comments, and that request's
                // onComplete stops the refresh indicator.
                if (entity.getStatus() == 200 && entity.getData() != null) {
                    card = entity.getData();
                    showCard();
                    pageNum = 1;
                    getPinglunData();
                } else {
                    // With no card, the header switches to its placeholder, the list is emptied
                    // and the indicator is stopped here, since no comment request will run to stop
                    // it.
                    card = null;
                    showCard();
                    mlist.clear();
                    adapter.setDatas(mlist);
                    finishRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefresh();
            }
        });
    }

    private void getPinglunData() {
        // When called without a card, for example on load-more from an empty screen, this only
        // stops the indicators.
        if (card == null) {
            finishRefresh();
            return;
        }
        BaseModel model = baseModel();
        model.setCardId(card.getId());
        model.setPage(pageNum + "");
        // Pages hold 10 comments each.
        model.setPageSize("10");
        ApiRequstNew.getUserCardPinglun(model, new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PingLunBean>> entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200 && entity.getData() != null) {
                    // Page 1 replaces the whole list, so refreshes and reloads after posting drop
                    // stale entries; later pages are appended.
                    if (pageNum == 1) {
                        mlist.clear();
                        mlist.addAll(entity.getData());
                        adapter.setDatas(mlist);
                    } else {
                        // An empty later page only shows a toast, and nothing is appended.
                        if (entity.getData().size() == 0) {
                            showToast("已加载全部评论");
                        }
                        // Kept in mlist as well, because the like and dislike handlers look
                        // comments up there by position.
                        mlist.addAll(entity.getData());
                        adapter.addList(entity.getData());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment so the next pull asks for the same page again;
                // for example, a failed request for page 3 leaves pageNum at 2.
                if (pageNum > 1) pageNum--;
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
        // The bound layout is null after the view binding is cleared, so late callbacks do nothing
        // here.
        if (refreshLayout != null) {
            // Both are finished because the same path serves pull-to-refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void addPinglun() {
        BaseModel model = baseModel();
        // card is non-null here because onViewClicked refuses to post without it.
        model.setCardId(card.getId());
        model.setContent(etContent.getText().toString());
        model.setParentId("0");
        model.setSuperId("0");
        ApiRequstNew.addUserCardPinglun(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    showToast("评论成功");
                    etContent.setText("");
                    // The header count is raised locally instead of refetching the card, then page
                    // 1 is reloaded so the new comment appears.
                    card.setCommentNum(card.getCommentNum() + 1);
                    showCard();
                    pageNum = 1;
                    getPinglunData();
                } else {
                    showToast(entity.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * 给评论点赞（1）或点踩（2），再点一次同样的就取消（同一个接口，按 action 切换）
     */
    private void dianzanorcai(int pos, int action) {
        PingLunBean bean = mlist.get(pos);
        // A comment that is already liked cannot be disliked, and the reverse; for example, a
        // stored action of 1 with a requested 2 shows the already-liked toast and sends nothing.
        if (bean.getAction() != 0 && bean.getAction() != action) {
            showToast(bean.getAction() == 1 ? "您已经点赞了哦" : "您已经点踩了哦");
            return;
        }
        // Repeating the stored action means undo: the same request is sent, but the count goes
        // down and the stored action returns to 0.
        final boolean cancel = bean.getAction() == action;
        ViewsUtils.showprogress(this, "操作中...");
        BaseModel model = baseModel();
        model.setAction(action + "");
        model.setCommentId(bean.getId());
        ApiRequstNew.dianzan_usercard(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    // For example, undoing a like on a comment with 4 likes gives 3; counts never
                    // go below 0.
                    int delta = cancel ? -1 : 1;
                    if (action == 1) {
                        bean.setLaudCount(Math.max(0, bean.getLaudCount() + delta));
                    } else {
                        bean.setStampCount(Math.max(0, bean.getStampCount() + delta));
                    }
                    // The stored action decides what the next tap on this comment does.
                    bean.setAction(cancel ? 0 : action);
                    adapter.setDatas(mlist);
                } else {
                    showToast(entity.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request shows the no-network notice and changes nothing locally.
                showNoNetwork();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }
}
