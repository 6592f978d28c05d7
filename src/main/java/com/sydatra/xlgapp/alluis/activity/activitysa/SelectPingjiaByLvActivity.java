/*
 * Lets the user pick one comment label for a star level and hands it back to the caller of
 * startActivityForResult. jump() passes the level as a float; initViews truncates it to int and
 * sets up an empty list. initEvents then installs single-choice selection and loads the labels for
 * that level through ApiRequest.getCommentLab. Tapping the confirm text returns the first checked
 * label with RESULT_OK; back finishes with no result set.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.CommentBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xadapters.SelectCommentLabListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按星级选择评价标签：取该星级的标签列表，选中一个后点“确定”把标签（extra "lable"）带回评价页。
 */
public class SelectPingjiaByLvActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;

    private List<CommentBean.RecordsBean> mList;
    private SelectCommentLabListAdapter adapter;
    /**
     * Whole-number star level used for the request.
     */
    private int level;

    public static void jump(Activity activity, float level, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectPingjiaByLvActivity.class)
                .putExtra("level", level), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pingjia;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The float extra is cast, so fractional levels round down (4.5f becomes 4); a missing
        // extra gives 5.
        level = (int) getIntent().getFloatExtra("level", 5f);
        tvTab.setText("选择评价标签");
        tvRight.setText("确定");
        mList = new ArrayList<>();
        adapter = new SelectCommentLabListAdapter(mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // Uses the adapter built in initViews, so initViews must run first. Keeps selection
        // single-choice: every item is rewritten, only the tapped position ends up checked, and
        // the whole list is redrawn.
        adapter.setOnItemClickListner((v, position) -> {
            List<CommentBean.RecordsBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        getData();
    }

    private void getData() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        // Level goes to the server as text, e.g. 4 -> "4".
        baseModel.setLevel(level + "");
        ApiRequest.getCommentLab(baseModel, new ApiCallBack<BaseEntity1<CommentBean>>() {
            @Override
            public void onSuccess(BaseEntity1<CommentBean> entity) {
                super.onSuccess(entity);
                // tvTab is null once the views are unbound, so a late reply does nothing.
                if (tvTab == null) {
                    return;
                }
                // Only a 200 status with a non-empty records list fills the list; anything else
                // shows the no-data panel.
                if (entity.getStatus() == 200 && entity.getData() != null
                        && entity.getData().getRecords() != null && entity.getData().getRecords().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    adapter.setData(entity.getData().getRecords());
                } else {
                    // Status 200 with no records gets the fixed no-labels text; any other status
                    // shows the server's message.
                    setOtherNodata(llNodata, tvNodataTxt, entity.getStatus() == 200 ? "暂无该星级的评价标签" : entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same unbound-view check as in onSuccess.
                if (tvTab != null) {
                    setOtherNodata(llNodata, tvNodataTxt, "服务器繁忙，请稍后再试");
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_right:
                // The first checked label is returned and the loop stops there.
                for (CommentBean.RecordsBean bean : adapter.getData()) {
                    if (bean.isCheck()) {
                        // The extra key must match the one the caller reads.
                        setResult(RESULT_OK, new Intent().putExtra("lable", bean.getContent()));
                        finish();
                        return;
                    }
                }
                // No label checked: stay on the screen and prompt.
                showToast("请选择评价标签");
                break;
        }
    }
}
