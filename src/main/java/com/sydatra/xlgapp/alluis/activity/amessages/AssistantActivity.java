/*
 * Shows the assistant contacts fetched from the server in a pull-to-refresh list. A refresh,
 * started by autoRefresh in initEvents or by a pull, resets pageNum to 1 and calls getAssistant.
 * On status 200 the response data is posted to the handler as message 100, and the handler passes
 * it to setRecyclerviewData on the main thread. A MessageRefreshMsg on the RxBus posts message 101
 * instead, which only redraws the rows the adapter already holds. Load-more is disabled, so every
 * fetch goes through the refresh path.
 */
package com.sydatra.xlgapp.alluis.activity.amessages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.MessageRefreshMsg;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.AssistantAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AssistantActivity extends BaseActivity {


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

    private AssistantAdapter adapter;
    /**
     * Read by setRecyclerviewData: 1 means the fetched list replaces the adapter's rows, and any
     * other value means it is appended.
     */
    private int pageNum = 1;
    private int dataNum = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("私人助理");
        tvRight.setText("留言");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter=new AssistantAdapter(this);
        recyclerview.setAdapter(adapter);
        //不上拉加载
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching so the result replaces the current rows instead of being
                // appended to them.
                pageNum=1;
                getAssistant();
            }
        });

    }

    @Override
    protected void initEvents() {
        // autoRefresh fires the onRefresh listener registered in initViews, so the first load
        // takes the same path as a manual pull; that listener has to be registered before this
        // call.
        refreshLayout.autoRefresh();
       // Subscribes to the shared bus for MessageRefreshMsg only; bindToLifecycle ends the
       // subscription with the activity, and the null check skips events that arrive after the
       // views have been unbound.
       RxBus.getInstance().toObservable().map(SerializableObject -> (RxMsg) SerializableObject)
               .filter(rxMsg -> {
                   return rxMsg.getT() instanceof MessageRefreshMsg;
               }).map(rxMsg -> {
            return rxMsg.getT();
        }).compose(applySchedulers()).compose(bindToLifecycle()).subscribe(t->{
            if (refreshLayout!=null) {
                handler.sendEmptyMessage(101);
            }
        });
    }

    /**
     * Dispatches on msg.what: 100 carries a List<PersonInfoBean> in obj to display, and 101 only
     * redraws the existing rows. Other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    // Unchecked cast; the only sender of 100 is getAssistant, which puts
                    // t.getData() into obj.
                    List<PersonInfoBean> tempList= (List<PersonInfoBean>) msg.obj;
                    setRecyclerviewData(tempList);
                    break;
                case 101:


                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewsUtils.call(this);
                break;
        }
    }

    /**
     * 获取私人助理
     */
    private void getAssistant() {
        // onSuccess returns early when tvTab is null, meaning the views are already unbound. A
        // null response or a status other than 200 shows the server message, or an empty toast
        // text when t itself is null.
        ApiRequest.getAssistant(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PersonInfoBean>> t) {
                super.onSuccess(t);
                if (tvTab==null){
                    return;
                }
                if (t != null && t.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = t.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    Utils.showToast(AssistantActivity.this, "" + (t != null ? t.getMsg() : ""));
                }
            }
            @Override
            public void onComplete() {
                // The refresh indicator is stopped both here and in onFailure, so it stops
                // spinning however the request ends.
                super.onComplete();
                if (recyclerview!=null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * A null list leaves the current rows untouched. Example: a pull refresh (pageNum 1) that
     * returns null keeps the old rows and shows no toast; with any other pageNum the "all loaded"
     * toast is shown.
     */
    private void setRecyclerviewData(List<PersonInfoBean> tempList) {
        if (tempList != null ) {
            if (pageNum == 1) {
                adapter.replaceList(tempList);
            } else {
                adapter.addList(tempList);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum!=1){
                Utils.showToast("已加载全部数据");
            }

        }
    }
}
