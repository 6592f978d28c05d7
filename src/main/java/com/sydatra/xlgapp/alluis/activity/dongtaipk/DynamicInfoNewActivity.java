/*
 * Shows one post with its paged comments (10 per page) and lets the user comment, optionally with
 * one uploaded image. initViews creates the adapter and installs the post as header row 0;
 * initEvents loads page 1. Likes on the post and on comments change the local beans only after the
 * server accepts them. Changes to the post's like or comment count go through refreshHeader, which
 * redraws the header and posts selectTrend on RxBus. selectTrend is the one mutable copy that all
 * of these edit.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xadapters.HeaderDynamicWrapper;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条动态的详情：头部是动态本身（点图片看大图），下面是分页的评论，底部发评论（可带一张图）。
 * 点赞数、评论数变了就把这条动态通过 RxBus 发出去，列表页按 id 替换。
 */
public class DynamicInfoNewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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

    /**
     * Read from the Intent extras and then edited in place by like, addPinglun and deletePinglun
     * before being broadcast.
     */
    private DynamicDataBean selectTrend;
    private int index, imageIndex;
    /**
     * When true, liking the post is refused; it is also forwarded when opening
     * DynamicInfoActivity.
     */
    private boolean isMy;
    private UserInfoBean userLoginInfo;
    private int pageNum = 1;
    private List<PingLunBean> mlist = new ArrayList<>();
    private PinglunAdapter adapter;
    private View headerView;
    /**
     * Filled by the upload callback and sent with the next comment; all three reset to "" after a
     * successful post, so a picked image goes out only once.
     */
    private String comment_pic = "", comment_picBuket = "", comment_picKey = "";

    public static void jump(Context context, DynamicDataBean bean, int index, int imageIndex, boolean isMy) {
        Intent intent = new Intent(context, DynamicInfoNewActivity.class);
        intent.putExtra("selectTrend", bean);
        intent.putExtra("index", index);
        intent.putExtra("imageIndex", imageIndex);
        intent.putExtra("isMy", isMy);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dminfo;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        selectTrend = (DynamicDataBean) getIntent().getSerializableExtra("selectTrend");
        index = getIntent().getIntExtra("index", -1);
        imageIndex = getIntent().getIntExtra("imageIndex", 0);
        isMy = getIntent().getBooleanExtra("isMy", false);
        userLoginInfo = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void initViews() {
        tvTab.setText("动态详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PinglunAdapter();
        recyclerView.setAdapter(adapter);
        initHeaderView();
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getPinglunData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getPinglunData();
            }
        });
        getPinglunData();
    }

    @OnClick({R.id.iv_back, R.id.btn_send, R.id.iv_pic_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                // Only an empty field is rejected; text of spaces alone is sent as typed.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("评论不能为空哦！");
                    return;
                }
                // The progress dialog is dismissed in addPinglun's onComplete.
                ViewsUtils.showprogress(this, "正在提交...");
                addPinglun();
                break;
            case R.id.iv_pic_icon:
                // Request code 10 is the one onActivityResult checks for.
                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and a null Intent, are ignored.
        if (requestCode != 10 || data == null) {
            return;
        }
        String dataPath = TakePhotoActivity.getDataPath(data);
        if (TextUtils.isEmpty(dataPath)) {
            return;
        }
        ArrayList<String> selected = new ArrayList<>();
        selected.add(dataPath);
        // One image is uploaded; a new pick replaces the previous url, bucket and key, so a
        // comment carries at most one image.
        UpLoadUtils.uploadImages(this, QinNiuYunUtils.DYNAMIC, selected, uploadFileInfos -> {
            // An empty upload result leaves the earlier image state and label as they were.
            if (uploadFileInfos.size() == 0) return;
            UploadFileInfo<String> info = uploadFileInfos.get(0);
            comment_pic = info.getUrl();
            comment_picBuket = info.getBucket();
            comment_picKey = info.getKey();
            tvPicState.setVisibility(View.VISIBLE);
            tvPicState.setText("已添加一张图片");
        });
    }

    /**
     * 头部就是列表里的那一行动态；每次数字变了都重新填一遍
     */
    private void initHeaderView() {
        // The header is inflated and attached once; later calls only rebind its contents, so
        // refreshHeader can call this freely.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.item_mydynamic_recycle, recyclerView, false);
            headerView.findViewById(R.id.iv_share).setVisibility(View.GONE);
            adapter.setHeaderView(headerView);
        }
        TextView tvName = headerView.findViewById(R.id.tv_name);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(selectTrend.getNick());
        tvName.setOnClickListener(v -> OthersInforActivity.jump(this, selectTrend.getUserId()));
        // The int reported by the wrapper's image callback is forwarded to
        // DynamicInfoActivity.jump together with index and isMy.
        HeaderDynamicWrapper.bindDynamic(headerView, selectTrend, i -> DynamicInfoActivity.jump(this, selectTrend, index, i, isMy));
        TextView tvPinglunNum = headerView.findViewById(R.id.tv_pinglun_num);
        tvPinglunNum.setVisibility(View.VISIBLE);
        // Example: a count of 3 shows "所有评论 (3)", and 0 shows "暂无评论".
        tvPinglunNum.setText(selectTrend.getCommentNum() > 0 ? "所有评论 (" + selectTrend.getCommentNum() + ")" : "暂无评论");
        headerView.findViewById(R.id.iv_like_icon).setOnClickListener(v -> like());
    }

    /**
     * 头部重画，并把改过的动态发给列表页
     */
    private void refreshHeader() {
        initHeaderView();
        RxMsg<DynamicDataBean> msg = new RxMsg<>();
        msg.setT(selectTrend);
        RxBus.getInstance().post(msg);
    }

    private void like() {
        if (isMy) {
            showToast("不能给自己点赞哦！");
            return;
        }
        // action is 0 for none, 1 for liked and 2 for disliked, as the comment handler uses it. A
        // disliked post cannot be liked; 0 sends a like and 1 cancels it.
        if (selectTrend.getAction() == 2) {
            showToast("已经点踩不能点赞");
            return;
        }
        if (selectTrend.getAction() == 0) {
            UserUtil.dianzan(this, selectTrend.getId(), "1", new UserUtil.onSuccess() {
                @Override
                public void onSucess() {
                    selectTrend.setAction(1);
                    selectTrend.setLaudCount(selectTrend.getLaudCount() + 1);
                    refreshHeader();
                }

                @Override
                public void onfial() {
                }

                @Override
                public void onError() {
                }
            });
        } else {
            UserUtil.canceldiancai(selectTrend.getId(), "1", new UserUtil.onSuccess() {
                @Override
                public void onSucess() {
                    selectTrend.setAction(0);
                    // The count never goes below 0 on cancel.
                    if (selectTrend.getLaudCount() > 0) {
                        selectTrend.setLaudCount(selectTrend.getLaudCount() - 1);
                    }
                    refreshHeader();
                }

                @Override
                public void onfial() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private BaseModel baseModel() {
        BaseModel bm = new BaseModel();
        bm.setUserId(userLoginInfo.getAppUser().getId());
        bm.setToken(userLoginInfo.getAppUser().getToken());
        bm.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        bm.setAppVersion(Utils.getVersionCode(this) + "");
        bm.setMobile("2");
        // Every request from this screen is scoped to the post via trendsId.
        bm.setTrendsId(selectTrend.getId());
        return bm;
    }

    private void getPinglunData() {
        BaseModel bm = baseModel();
        bm.setPage(pageNum + "");
        bm.setPageSize("10");
        ApiRequest.getPinglun(bm, new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PingLunBean>> entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200 && entity.getData() != null) {
                    // Page 1 replaces the comments; an empty later page only shows a toast and
                    // leaves pageNum advanced.
                    if (pageNum == 1) {
                        mlist.clear();
                    } else if (entity.getData().size() == 0) {
                        showToast("已加载全部评论");
                    }
                    mlist.addAll(entity.getData());
                    adapter.notifyDataSetChanged();
                } else if (pageNum != 1) {
                    showToast("已加载全部评论");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed load-more steps pageNum back so the same page is asked for again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Called on both error and completion so the spinners stop either way.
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
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void addPinglun() {
        BaseModel bm = baseModel();
        bm.setContent(etContent.getText().toString());
        // parentId and superId are both fixed to "0" for comments posted from this screen.
        bm.setParentId("0");
        bm.setSuperId("0");
        bm.setImg(comment_pic);
        bm.setImgKey(comment_picKey);
        bm.setImgBucket(comment_picBuket);
        ApiRequest.addPinglun(bm, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    showToast("评论成功");
                    etContent.setText("");
                    comment_pic = comment_picBuket = comment_picKey = "";
                    tvPicState.setVisibility(View.GONE);
                    // The header count is raised locally and page 1 is reloaded to show the new
                    // comment.
                    selectTrend.setCommentNum(selectTrend.getCommentNum() + 1);
                    refreshHeader();
                    pageNum = 1;
                    getPinglunData();
                } else {
                    showToast(entity.getMsg());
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

    private void deletePinglun(PingLunBean bean) {
        ViewsUtils.showprogress(this, "正在删除...");
        BaseModel bm = baseModel();
        bm.setCommentId(bean.getId());
        ApiRequest.deletePinglun(bm, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    showToast("删除成功");
                    // Removes the bean instance that was tapped; the count is lowered but kept at
                    // 0 or more.
                    mlist.remove(bean);
                    adapter.notifyDataSetChanged();
                    if (selectTrend.getCommentNum() > 0) {
                        selectTrend.setCommentNum(selectTrend.getCommentNum() - 1);
                    }
                    refreshHeader();
                } else {
                    showToast(entity.getMsg());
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
     * 给评论点赞（1）或点踩（2），再点一次同样的就取消
     */
    private void dianzanorcai(PingLunBean bean, int action) {
        // A different existing reaction blocks the tap. Example: liked (1), then tap dislike,
        // gives "您已经点赞了哦".
        if (bean.getAction() != 0 && bean.getAction() != action) {
            showToast(bean.getAction() == 1 ? "您已经点赞了哦" : "您已经点踩了哦");
            return;
        }
        // Captured before the request, so the callback applies the state seen at tap time: liked
        // then tap like cancels, count minus 1 floored at 0, action back to 0.
        final boolean cancel = bean.getAction() == action;
        BaseModel bm = baseModel();
        bm.setAction(action + "");
        bm.setCommentId(bean.getId());
        ApiCallBack<BaseEntity1> callBack = new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    int delta = cancel ? -1 : 1;
                    if (action == 1) {
                        bean.setLaudCount(Math.max(0, bean.getLaudCount() + delta));
                    } else {
                        bean.setStampCount(Math.max(0, bean.getStampCount() + delta));
                    }
                    bean.setAction(cancel ? 0 : action);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showNoNetwork();
            }
        };
        if (cancel) {
            ApiRequstNew.canceldianzan_dynamic(bm, callBack);
        } else {
            ApiRequstNew.dianzan_dynamic(bm, callBack);
        }
    }

    /**
     * 评论列表（item_pinglun_layout），第 0 行是动态本身
     */
    class PinglunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Only one header view exists, so at most one row, position 0, is of this type.
         */
        private static final int TYPE_HEADER = 1;
        private static final int TYPE_NORMAL = 0;
        private View header;

        void setHeaderView(View header) {
            this.header = header;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return header != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The header type returns the shared header view itself; every other row inflates a
            // fresh comment layout.
            View view = viewType == TYPE_HEADER ? header
                    : LayoutInflater.from(DynamicInfoNewActivity.this).inflate(R.layout.item_pinglun_layout, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header is filled by initHeaderView, not by the adapter.
            if (getItemViewType(position) == TYPE_HEADER) {
                return;
            }
            // Comments are shifted by one when the header is present, e.g. position 3 shows
            // mlist[2].
            final PingLunBean bean = mlist.get(header != null ? position - 1 : position);
            View v = holder.itemView;
            ImageView ivHeader = v.findViewById(R.id.iv_header);
            LoadImage.loadCircleHeadr(DynamicInfoNewActivity.this, bean.getUserheads(), bean.getSex(), ivHeader);
            ivHeader.setOnClickListener(view -> OthersInforActivity.jump(DynamicInfoNewActivity.this, bean.getUserId()));
            ((TextView) v.findViewById(R.id.tv_user_name)).setText(bean.getNick());
            TextView tvGril = v.findViewById(R.id.tv_user_sex_gril);
            TextView tvBoy = v.findViewById(R.id.tv_user_sex_boy);
            // sex == 1 shows the tv_user_sex_boy badge; any other value shows tv_user_sex_gril.
            // Both carry the age.
            tvBoy.setVisibility(bean.getSex() == 1 ? View.VISIBLE : View.GONE);
            tvGril.setVisibility(bean.getSex() == 1 ? View.GONE : View.VISIBLE);
            tvBoy.setText(bean.getAge() + "");
            tvGril.setText(bean.getAge() + "");
            ((TextView) v.findViewById(R.id.tv_content)).setText(bean.getContent());
            if (bean.getCreateTime() != null) {
                ((TextView) v.findViewById(R.id.tv_time)).setText(TimeUtil.getTimeRange(Long.parseLong(bean.getCreateTime()) / 1000 + ""));
            } else {
                ((TextView) v.findViewById(R.id.tv_time)).setText("");
            }
            ImageView ivImage = v.findViewById(R.id.iv_comment_image);
            if (TextUtils.isEmpty(bean.getImg())) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                LoadImage.getInstance().load_animor(DynamicInfoNewActivity.this, ivImage, bean.getImg());
            }
            ImageView ivDianzan = v.findViewById(R.id.iv_dianzan_icon);
            ImageView ivDiancai = v.findViewById(R.id.iv_diancai_icon);
            // Icons reflect action: 1 lights the like icon, 2 the dislike icon.
            ivDianzan.setImageResource(bean.getAction() == 1 ? R.mipmap.dianzan1_pl : R.mipmap.dianzan_pl);
            ivDiancai.setImageResource(bean.getAction() == 2 ? R.mipmap.diancai_pl : R.mipmap.diancai1_pl);
            ((TextView) v.findViewById(R.id.tv_dianzan_num)).setText(bean.getLaudCount() + "");
            ((TextView) v.findViewById(R.id.tv_diancai_num)).setText(bean.getStampCount() + "");
            ivDianzan.setOnClickListener(view -> dianzanorcai(bean, 1));
            ivDiancai.setOnClickListener(view -> dianzanorcai(bean, 2));
            // The reply control is always hidden on this screen.
            v.findViewById(R.id.tv_huifu).setVisibility(View.GONE);
            View tvDelete = v.findViewById(R.id.tv_delete);
            // Delete shows only when the comment's userId equals the logged-in user's id; a null
            // userId hides it.
            boolean mine = bean.getUserId() != null && bean.getUserId().equals(userLoginInfo.getAppUser().getId());
            tvDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
            // Deletion runs only after the confirm button of the two-button dialog.
            tvDelete.setOnClickListener(view -> ViewsUtils.showTwoButtonDialogNo(DynamicInfoNewActivity.this, true, "温馨提示",
                    "您确定要删除该条评论么？", "取消", "确定", null, view1 -> deletePinglun(bean)));
        }

        @Override
        public int getItemCount() {
            // One extra row for the header when it is set.
            return mlist.size() + (header != null ? 1 : 0);
        }
    }
}
