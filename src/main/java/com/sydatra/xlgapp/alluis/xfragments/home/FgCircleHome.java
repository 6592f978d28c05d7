/*
 * Builds the group home screen: a banner, a fixed dating hall tile, up to three more dating room
 * tiles and a paged, searchable group list. initViews and pull to refresh both call all three
 * loaders, while load more and the search row reload only the group list. Each loader returns
 * early when no user info is available, and each success callback checks a bound view for null
 * before touching the UI. pageNum and keyword are shared by the click handler, the refresh
 * listener and getGroupData. A group response is applied only if pageNum still matches the page it
 * asked for.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.DatingActivity;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.MyGroupActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BannerBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xadapters.GroupListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 群圈子首页：按群名搜索、轮播图（getBannerData，点图打开链接）、我的群、聊天大厅（群 666）和
 * 另外三个约会房间（getHomedatingList），下面是群列表（getGrupList，可刷新、加载更多）。
 */
public class FgCircleHome extends BaseFragment {
    /**
     * Id of the main dating hall. It is opened from its own tile, so it is filtered out of the
     * room list to avoid showing it twice.
     */
    private static final String DATING_HALL_ID = "666";

    @BindView(R.id.v_home_title_tag)
    View vHomeTitleTag;
    @BindView(R.id.iv_my_qun)
    ImageView ivMyQun;
    @BindView(R.id.tv_my_qun)
    TextView tvMyQun;
    @BindView(R.id.iv_right_home)
    ImageView ivRightHome;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.iv_ishoneg_tag)
    ImageView ivIshonegTag;
    @BindView(R.id.tv_dating_title1)
    TextView tvDatingTitle1;
    @BindView(R.id.tv_omit_dating)
    TextView tvOmitDating;
    @BindView(R.id.rl_dating)
    RelativeLayout rlDating;
    @BindView(R.id.iv_ishoneg_tag1)
    ImageView ivIshonegTag1;
    @BindView(R.id.tv_dating_titl)
    TextView tvDatingTitl;
    @BindView(R.id.rl_my_qun)
    RelativeLayout rlMyQun;
    @BindView(R.id.iv_dating_bg1)
    ImageView ivDatingBg1;
    @BindView(R.id.tv_dating_title)
    TextView tvDatingTitle;
    @BindView(R.id.tv_omit_dating1)
    TextView tvOmitDating1;
    @BindView(R.id.rl_dating_1)
    RelativeLayout rlDating1;
    @BindView(R.id.iv_dating_bg2)
    ImageView ivDatingBg2;
    @BindView(R.id.tv_dating_title2)
    TextView tvDatingTitle2;
    @BindView(R.id.tv_omit_dating2)
    TextView tvOmitDating2;
    @BindView(R.id.rl_dating_2)
    RelativeLayout rlDating2;
    @BindView(R.id.iv_dating_bg3)
    ImageView ivDatingBg3;
    @BindView(R.id.tv_dating_title3)
    TextView tvDatingTitle3;
    @BindView(R.id.tv_omit_dating3)
    TextView tvOmitDating3;
    @BindView(R.id.rl_dating_3)
    RelativeLayout rlDating3;
    @BindView(R.id.hs_dating_2)
    HorizontalScrollView hsDating2;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_home_search)
    RelativeLayout llHomeSearch;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.home_recycle)
    RecyclerView homeRecycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private UserInfoBean userInfoBean;
    private GroupListAdapter adapter;
    /**
     * Dating rooms other than the hall, in server order. Tile n opens entry n, so this list and
     * the three tiles must stay in step.
     */
    private final List<GroupBean> datingRooms = new ArrayList<>();
    /**
     * Next group list page, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Current group name filter. When it is empty, no name is sent and all groups are listed.
     */
    private String keyword = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_circle_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // Read each time the view is created; null disables all three loaders.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        adapter = new GroupListAdapter(new ArrayList<>());
        homeRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeRecycle.setAdapter(adapter);
        // Ties the banner to this fragment's lifecycle so it follows the fragment's start and
        // stop.
        homeBanner.addBannerLifecycleObserver(this);
        homeBanner.setIndicator(new CircleIndicator(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getGroupData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads the banner, the dating rooms and the first page of
                // groups; load more fetches only the next group page.
                pageNum = 1;
                getBannerData();
                getDatingData();
                getGroupData();
            }
        });
        getBannerData();
        getDatingData();
        getGroupData();
    }

    @OnClick({R.id.rl_dating, R.id.rl_my_qun, R.id.rl_dating_1, R.id.rl_dating_2, R.id.rl_dating_3, R.id.ll_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_dating:
                // The hall tile opens the fixed hall id without waiting for any response.
                openDating(DATING_HALL_ID);
                break;
            case R.id.rl_my_qun:
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
                break;
            case R.id.rl_dating_1:
                openDatingRoom(0);
                break;
            case R.id.rl_dating_2:
                openDatingRoom(1);
                break;
            case R.id.rl_dating_3:
                openDatingRoom(2);
                break;
            case R.id.ll_home_search:
                // 按群名搜索，空的搜索词显示全部
                keyword = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
                // A new search starts from page 1, so its results replace the list instead of
                // appending to it.
                pageNum = 1;
                getGroupData();
                break;
        }
    }

    private void openDatingRoom(int index) {
        // Guards against taps before the rooms have loaded or when fewer than three came back; for
        // example, with two rooms, index 2 does nothing.
        if (index < datingRooms.size()) {
            openDating(datingRooms.get(index).getId());
        }
    }

    private void openDating(String groupId) {
        // DatingActivity receives the group id under the extra key group_id.
        startActivity(new Intent(getActivity(), DatingActivity.class).putExtra("group_id", groupId));
    }

    private void getBannerData() {
        // With no user info no request is made, and the banner keeps whatever state it had.
        if (userInfoBean == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getBannerData(model, new ApiCallBack<BaseEntity1<List<BannerBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<BannerBean>> entity) {
                super.onSuccess(entity);
                if (homeBanner == null) {
                    return;
                }
                // A non-200 status, null data or an empty list hides the banner.
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null && entity.getData().size() > 0) {
                    homeBanner.setVisibility(View.VISIBLE);
                    setBanner(entity.getData());
                } else {
                    homeBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    private void setBanner(List<BannerBean> banners) {
        // Each banner page loads its image from the bean's image URL.
        homeBanner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                LoadImage.getInstance().load(holder.imageView.getContext(), holder.imageView, data.getImage());
            }
        });
        homeBanner.setOnBannerListener((data, position) -> {
            BannerBean bean = (BannerBean) data;
            // Taps on banners without a URL do nothing; the others open the URL in WebViewActivity
            // with an empty title.
            if (getActivity() != null && !TextUtils.isEmpty(bean.getUrl())) {
                WebViewActivity.jump((BaseActivity) getActivity(), "", bean.getUrl());
            }
        });
    }

    private void getDatingData() {
        if (userInfoBean == null) {
            return;
        }
        GroupModle modle = new GroupModle();
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getHomedatingList(modle, new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> entity) {
                super.onSuccess(entity);
                // A null hsDating2 means the view was unbound.
                if (hsDating2 == null) {
                    return;
                }
                // The list is cleared before filtering, so a non-200 or empty response hides all
                // three room tiles below.
                datingRooms.clear();
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null) {
                    for (GroupBean room : entity.getData()) {
                        // Example: a response with ids 666, 12 and 15 puts rooms 12 and 15 in
                        // tiles 1 and 2 and hides tile 3.
                        if (!DATING_HALL_ID.equals(room.getId())) {
                            datingRooms.add(room);
                        }
                    }
                }
                showDatingRoom(0, rlDating1, ivDatingBg1, tvDatingTitle, tvOmitDating1);
                showDatingRoom(1, rlDating2, ivDatingBg2, tvDatingTitle2, tvOmitDating2);
                // Rooms past the third are kept in datingRooms but have no tile.
                showDatingRoom(2, rlDating3, ivDatingBg3, tvDatingTitle3, tvOmitDating3);
                // The scroll row holding the three tiles is hidden when no room remains.
                hsDating2.setVisibility(datingRooms.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Fills the given tile from the room at index, or hides the tile when no room exists there.
     * The user count gets a fixed suffix.
     */
    private void showDatingRoom(int index, View layout, ImageView ivBg, TextView tvTitle, TextView tvOmit) {
        if (index >= datingRooms.size()) {
            layout.setVisibility(View.GONE);
            return;
        }
        GroupBean room = datingRooms.get(index);
        layout.setVisibility(View.VISIBLE);
        LoadImage.getInstance().load(getActivity(), ivBg, room.getGroupHeads());
        tvTitle.setText(room.getMinGroupName());
        tvOmit.setText(room.getUserNum() + "人在聊");
    }

    private void getGroupData() {
        // Without user info, this undoes the page step from load more and stops both indicators so
        // the spinner does not hang.
        if (userInfoBean == null) {
            if (pageNum > 1) {
                pageNum--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // Captures the page this request is for, so the callbacks can tell whether pageNum has
        // moved on in the meantime.
        final int requestPage = pageNum;
        GroupModle modle = new GroupModle();
        modle.setPage(pageNum + "");
        modle.setPageSize("10");
        modle.setGroupType("0");
        modle.setSortType("1");
        // The group name is set only for a non-empty keyword.
        if (!TextUtils.isEmpty(keyword)) {
            modle.setGroupName(keyword);
        }
        modle.setUserId(userInfoBean.getAppUser().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getGrupList(modle, new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<GroupBean>> entity) {
                super.onSuccess(entity);
                // Drops stale responses. If a load more for page 2 is still pending when a refresh
                // or search resets pageNum to 1, its result no longer matches and is ignored.
                if (homeRecycle == null || requestPage != pageNum) {
                    return;
                }
                boolean hasData = entity != null && entity.getStatus() == 200 && entity.getData() != null && entity.getData().size() > 0;
                if (pageNum == 1) {
                    // Page 1 replaces the list, passing null when there is no data. A search with
                    // no match also shows a toast.
                    adapter.setData(hasData ? entity.getData() : null);
                    if (!hasData && !TextUtils.isEmpty(keyword)) {
                        Utils.showToast("没有找到相关的群");
                    }
                } else if (hasData) {
                    adapter.addData(entity.getData());
                } else {
                    // An empty later page steps pageNum back, so the next load more asks for the
                    // same page.
                    pageNum--;
                    Utils.showToast("暂无更多数据");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Only a failed later page that is still current is rolled back; a failed page 1
                // or a stale request leaves pageNum alone.
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum--;
                }
                // refreshLayout can already be null if the view was unbound before the failure
                // arrived.
                if (refreshLayout != null) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, which the null checks in the callbacks above rely on.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
