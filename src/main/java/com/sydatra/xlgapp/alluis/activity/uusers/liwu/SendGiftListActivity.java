/*
 * Lists the gifts the current user has sent, ten per page, in a pull-to-refresh list. Refresh, the
 * empty-state button and the first load all request page 1, while load-more requests the next
 * page; the callback of getData feeds setListData, which replaces or appends the adapter's items
 * depending on pageNum. pageNum is shared between the request and its callbacks, so it must still
 * hold the requested page when the reply arrives.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecycleViewDivider;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.SendGiftListDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我送出的礼物（礼物盒 → 送出的礼物），分页加载
 */
public class SendGiftListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private UserInfoBean userInfoBean;
    private SendGiftListDataAdapter adapter;
    /**
     * The page being requested or last requested, starting at 1; it is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Rows per page, sent as a string with the request.
     */
    private int dataNum = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendgiftlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("送出的礼物");
        ivNodataIcon.setImageResource(R.drawable.blank_figure);
        tvNodataTxt.setText("您还没有送出过礼物哦");
    }

    @Override
    protected void initEvents() {
        // Read once here and used by every later request; getData dereferences it directly, so
        // this screen requires a logged-in user.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the callbacks know the reply is for a later page
                // and append rather than replace.
                pageNum = pageNum + 1;
                getData();
            }
        });
        getData();
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                pageNum = 1;
                getData();
                break;
        }
    }

    private void getData() {
        String userId = userInfoBean.getAppUser().getId();
        // 参数按 ApiService.getSendGiftData 的顺序：page、rows、sign、token、userId
        ApiRequest.getSendGiftdata(pageNum + "", dataNum + "", Md5Util.md5(userId), userInfoBean.getAppUser().getToken(), userId,
                new ApiCallBack<BaseEntity1<List<GiftDataBean>>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                        // Steps back so the next load-more asks for the same page again; e.g. a
                        // failed page 3 leaves pageNum at 2.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity1<List<GiftDataBean>> datas) {
                        super.onSuccess(datas);
                        // A null view means the activity was already unbound, so the reply is
                        // dropped instead of touching released views.
                        if (tvTab == null) return;
                        if (datas != null && datas.getStatus() == 200) {
                            setListData(datas.getData());
                        } else if (datas != null) {
                            showToast("" + datas.getMsg());
                            // On page 1 the error message replaces the list with the empty view;
                            // on later pages only the toast shows and the loaded items stay.
                            if (pageNum == 1) {
                                setOtherNodata(llNodata, tvNodataTxt, "" + datas.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void setListData(List<GiftDataBean> list) {
        if (list != null && list.size() > 0) {
            llNodata.setVisibility(View.GONE);
            // The adapter is created on the first non-empty page 1 and reused on later refreshes,
            // where refresh replaces its items.
            if (pageNum == 1) {
                if (adapter == null) {
                    adapter = new SendGiftListDataAdapter(list, recyclerview);
                    recyclerview.setAdapter(adapter);
                }
                adapter.refresh(list);
            } else {
                adapter.addData(list);
            }
        } else if (pageNum == 1) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }
}
