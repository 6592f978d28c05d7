/*
 * Shows the coin records for one post, in pages of 20, and lets the user send diamonds to it.
 * onViewCreated reads the target id, the known total and the user; initViews shows the total and
 * attaches the adapter; initEvents sets up pull-to-refresh and loads page 1. A send goes through
 * toubi, and on success raises coinCount and reloads page 1. putTargetId, loadCoinList and
 * sendCoin are the hooks a subclass overrides to switch post type and endpoints.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.BaseRecyclerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒馆一条帖子的投币：上面是一共获得的投币，中间是谁投了多少（分页），底部给它投钻石。
 * 故事墙的同一页面是 CoinInfoGSQActivity（只换接口和帖子 id 的字段）。
 */
public class CoinInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_coin_total)
    TextView tvCoinTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.et_coin_num)
    EditText etCoinNum;
    @BindView(R.id.btn_toubi)
    TextView btnToubi;

    /**
     * Protected so a subclass's putTargetId can read it; it comes from the "targetId" extra for
     * either post type.
     */
    protected String targetId;
    /**
     * The starting value is the extra, and it grows by each successful send from this screen.
     */
    private int coinCount;
    /**
     * One-based. Load-more increments it before the request, and onError steps it back when it is
     * above 1.
     */
    private int pageNum = 1;
    /**
     * baseModel reads the id and token from it, so a logged-in user must exist before any request.
     */
    private UserInfoBean userInfoBean;
    private List<BaseBeanNew> mList = new ArrayList<>();
    private CoinListAdapter adapter;

    public static void jump(Context context, String bistroId, int coinCount) {
        context.startActivity(new Intent(context, CoinInfoActivity.class)
                .putExtra("targetId", bistroId).putExtra("coinCount", coinCount));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_info;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra("targetId");
        coinCount = getIntent().getIntExtra("coinCount", 0);
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void initViews() {
        tvTab.setText("投币记录");
        showTotal();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinListAdapter(mList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getCoinData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getCoinData();
            }
        });
        getCoinData();
    }

    @OnClick({R.id.iv_back, R.id.btn_toubi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_toubi:
                String num = etCoinNum.getText().toString().trim();
                int coin;
                try {
                    // Non-numeric or overflowing input such as "abc" or "99999999999" becomes 0;
                    // with "-3" the value is negative, and either way the check below shows a
                    // toast. "05" parses to 5.
                    coin = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    coin = 0;
                }
                if (TextUtils.isEmpty(num) || coin <= 0) {
                    showToast("请输入要投的钻石数");
                    return;
                }
                toubi(coin);
                break;
        }
    }

    /**
     * 帖子 id 放进请求（酒馆是 bistroId，故事是 storyId）
     */
    protected void putTargetId(BaseModel model) {
        model.setBistroId(targetId);
    }

    protected void loadCoinList(BaseModel model, ApiCallBack callBack) {
        ApiRequstNew.getCoinListbxg(model, callBack);
    }

    protected void sendCoin(BaseModel model, ApiCallBack callBack) {
        ApiRequstNew.toubi_bxg(model, callBack);
    }

    /**
     * Every request carries the same user fields, with a sign made from the MD5 of the user id.
     * putTargetId runs last, so a subclass's id field is set on each call.
     */
    private BaseModel baseModel() {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setAppVersion(Utils.getVersionCode(this) + "");
        model.setMobile("2");
        putTargetId(model);
        return model;
    }

    private void showTotal() {
        int sum = 0;
        for (BaseBeanNew bean : mList) {
            sum += bean.getCoinCount();
        }
        // Shows the larger of the known total and the sum of loaded rows. Example: extra 30 with
        // one page summing 12 shows 30; after sending 5, coinCount is 35 and 35 is shown.
        tvCoinTotal.setText("一共获得" + Math.max(coinCount, sum) + "投币");
    }

    private void getCoinData() {
        BaseModel model = baseModel();
        model.setPage(pageNum + "");
        model.setPageSize("20");
        loadCoinList(model, new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<BaseBeanNew>> entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200 && entity.getData() != null) {
                    // Page 1 replaces the list. A later page appends, and an empty later page only
                    // shows a toast while pageNum stays advanced.
                    if (pageNum == 1) {
                        mList.clear();
                    } else if (entity.getData().size() == 0) {
                        showToast("已加载全部");
                    }
                    mList.addAll(entity.getData());
                    adapter.notifyDataSetChanged();
                    // The empty view is toggled on the merged list, so it shows only when page 1
                    // itself returned nothing.
                    llNodata.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    showTotal();
                } else if (pageNum == 1) {
                    // A non-200 reply on a later page is ignored and keeps the rows already
                    // loaded.
                    setOtherNodata(llNodata, tvNodataTxt, entity.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageNum > 1) {
                    pageNum--;
                }
                // Called on both the error and complete paths so the refresh and load-more
                // spinners stop either way.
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

    private void toubi(int num) {
        // The progress dialog stays up until onComplete dismisses it.
        ViewsUtils.showprogress(this, "正在投币...");
        BaseModel model = baseModel();
        model.setDia(num + "");
        sendCoin(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    showToast("投币成功");
                    etCoinNum.setText("");
                    // The total is raised locally and page 1 is reloaded; getCoinData then calls
                    // showTotal again with the fresh rows.
                    coinCount += num;
                    pageNum = 1;
                    getCoinData();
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
     * 一行投币记录（item_coin_layout）
     */
    public static class CoinListAdapter extends BaseRecyclerAdapter<BaseBeanNew> {
        public CoinListAdapter(List<BaseBeanNew> list) {
            super(list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_coin_layout;
        }

        @Override
        protected void bindData(BaseViewHolder holder, int position, BaseBeanNew item) {
            LoadImage.loadCircleHeadr(mContext, item.getHeadImage(), item.getSex(), holder.getView(R.id.iv_header));
            setItemText(holder.getView(R.id.tv_name), item.getNick());
            setItemText(holder.getView(R.id.tv_coin_num), "投了" + item.getCoinCount() + "钻石");
            if (item.getCreateTime() != null) {
                // createTime must be a numeric millisecond string; it is cut to seconds as a
                // string for TimeUtil, e.g. "123456789000" becomes "123456789".
                setItemText(holder.getView(R.id.tv_time), TimeUtil.getTimeRange(Long.parseLong(item.getCreateTime()) / 1000 + ""));
            } else {
                setItemText(holder.getView(R.id.tv_time), "");
            }
        }
    }
}
