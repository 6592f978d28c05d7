/*
 * Shows the signed-in user's received gifts in a two-column grid with pull-to-refresh and paging,
 * and lets the user exchange a checked gift. Each page request goes through getData, whose success
 * callback posts the page list to handler. The handler either replaces the adapter's data for page
 * 1 or appends it, and it switches between the empty view and the exchange button. An exchange
 * goes through a price dialog: setGiftPricce shows it directly or after getGiftPrice fetches a
 * price, and confirming calls duihuanGift, which removes the gift and sets isDuihuan. Leaving by
 * the back key or the back icon returns result code 10 with isDuihuan, so the caller can tell
 * whether anything was exchanged.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.liwu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.MyGiftListDataAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class MygiftListActivity extends BaseActivity {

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
    @BindView(R.id.btn_duihuan)
    Button btnDuihuan;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * The launching intent, reused as the result intent; it is set in initEvents and filled with
     * isDuihuan when the activity is left.
     */
    private Intent intent;
    /**
     * Cached in initViews; its id and token go with every request, and its sex decides which price
     * path an exchange takes.
     */
    private UserInfoBean userInfoBean;
    private int pageType=1;
    /**
     * Starts at 1 and is reset to 1 on refresh. getData sends it with each page result to the
     * handler, and every onComplete reads it to tell a first page from an appended page.
     */
    private int pageNum=1;
    /**
     * Page size, sent with each list request as a string, e.g. "10".
     */
    private int dataNum=10;
    private int sexType=0;
    private MyGiftListDataAdapter adapter;
    /**
     * Position of the gift being exchanged. duihuanGift removes the exchanged gift itself on
     * success, looked up by its current position.
     */
    private int giftIdIndex=0;
    /**
     * Becomes 1 after the first successful exchange and is never reset; returned to the caller as
     * the isDuihuan extra.
     */
    private int isDuihuan=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfigt;
    }

    @Override
    protected void onViewCreated(Bundle mSavedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("我的礼物");
        userInfoBean=UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Load-more increments pageNum before requesting and refresh resets it to 1; both go
        // through getData, which snapshots pageNum so that a failed load-more can step it back.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum=pageNum+1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                getData();
            }
        });
        // The first load runs with pageNum still at 1, so its result replaces the list and its
        // completion ends a refresh.
        getData();
    }

    @Override
    protected void initEvents() {
        // Keeps the launching intent so that the result set on leaving carries its extras plus
        // isDuihuan.
        intent=getIntent();
        ivNodataIcon.setImageResource(R.drawable.blank_figure);
        tvNodataTxt.setText("您还没有收到礼物哦");
    }

    @Override
    public void onBackPressed() {
        intent.putExtra("isDuihuan",isDuihuan);
        setResult(10,intent);
        // the default handling finishes the activity, so the result must be set first
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.btn_duihuan,R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sets the same result as the back key, before finish, so the caller receives it.
            case R.id.iv_back:
                intent.putExtra("isDuihuan",isDuihuan);
                setResult(10,intent);
                finish();
                break;
            case R.id.btn_duihuan:
                // Only guards against a missing adapter or list; an empty list passes, and the
                // loop below then finds nothing checked.
                if(adapter==null||adapter.getData()==null){
                    showToast("你暂时还没有收到礼物哦");
                    return;
                }
                // Each checked gift opens its own price dialog, and giftIdIndex ends at the last
                // checked position. With sex 1 the dialog opens at once using the gift's own
                // price; otherwise the price is fetched first.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if(adapter.getData().get(i).isCheck()){
                        giftIdIndex=i;
                        if(userInfoBean.getAppUser().getSex()==1){
                            setGiftPricce("",adapter.getData().get(i));
                        }else {
                            getGiftPrice(adapter.getData().get(i));
                        }
                    }
                }
               break;
            case R.id.btn_refresh:
                // autoRefresh plays the refresh animation and fires onRefresh, which resets
                // pageNum and reloads page 1.
                refreshLayout.autoRefresh();
                break;
        }
    }
    /**
     * Created on the main thread without a looper argument, so messages are handled there;
     * getData's callback hands page data over through it, and the views are updated after a short
     * delay.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 100 is handled: obj is the page's list and arg1 is the page number it was
            // requested for.
            if(msg.what==100){
                List listSize= (List) msg.obj;
                if(listSize!=null&&listSize.size()>0){
                    llNodata.setVisibility(View.GONE);
                    btnDuihuan.setVisibility(View.VISIBLE);
                    ViewsUtils.showLog("listSize_dynamic==>"+listSize.size());
                    // Page 1 creates the adapter on first use and then replaces its contents;
                    // later pages append, e.g. page 2's ten items go after page 1's ten.
                    if(msg.arg1==1){
                        if(adapter==null){
                            adapter=new MyGiftListDataAdapter(listSize,recyclerview);
                            recyclerview.setAdapter(adapter);
                        }
                        adapter.refresh(listSize);

                    }else {
                        adapter.addData(listSize);
                    }
                }else {
                    // An empty later page changes nothing, so the loaded items stay visible; only
                    // an empty first page shows the empty view.
                    if(msg.arg1==1){
                        llNodata.setVisibility(View.VISIBLE);
                        btnDuihuan.setVisibility(View.GONE);
                    }

                }

            }
        }
    };
    private void getData() {
        // Snapshot of the requested page; the callbacks compare it with pageNum, which may have
        // moved on by the time they run.
        final int requestPage=pageNum;
        // Arguments go in this order: page, md5 of the user id as signature, page size, token and
        // user id.
        ApiRequest.getMyGiftdata(
                requestPage + "",
                Md5Util.md5(userInfoBean.getAppUser().getId()),
                dataNum + "",
                userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewsUtils.showLog("error==>" + throwable.getMessage());
                        // A failed first page shows the empty view; a failed later page rolls
                        // pageNum back only if no newer request has moved it.
                        if(requestPage==1){
                            llNodata.setVisibility(View.VISIBLE);
                            btnDuihuan.setVisibility(View.GONE);
                        }else if(pageNum==requestPage){
                            // Steps back so the next load-more requests the same page again.
                            pageNum=requestPage-1;
                        }
                    }

                    @Override
                    public void onSuccess(Object mData) {
                        super.onSuccess(mData);
                        BaseEntity1 baseEntity= (BaseEntity1) mData;
                           // Only status 200 delivers data; the message, delayed by 200 ms,
                           // carries the list and requestPage so the handler knows whether to
                           // replace or append.
                           if(baseEntity!=null&&baseEntity.getStatus()==200){
                               Message message=new Message();
                               message.obj=baseEntity.getData();
                               message.what=100;
                               message.arg1=requestPage;
                               handler.sendMessageDelayed(message,200);
                           }else {
                               // Any other status shows the server message, hides the empty view
                               // and keeps the exchange button visible.
                               ViewsUtils.showLog("msg===>"+baseEntity.getMsg()+"code==>"+baseEntity.getStatus());
                               Utils.showToast(getActivity(),baseEntity.getMsg()+"");
                               llNodata.setVisibility(View.GONE);
                               btnDuihuan.setVisibility(View.VISIBLE);
                           }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewsUtils.dismissdialog();
                        // Picks which animation to stop from pageNum at completion time, e.g.
                        // after a load-more to page 3 it ends the load-more animation.
                        if(pageNum==1){
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishLoadMore();

                        }
                    }
                });
    }

    /**获取礼物价格*/
    private void getGiftPrice(final GiftDataBean dataBean){
        // Signed with md5 over the gift id and the user id; on success, the string form of the
        // response data becomes the price shown in the dialog.
        ApiRequest.getMyGiftprice(dataBean.getId()+"",
                Md5Util.md5(dataBean.getId()+userInfoBean.getAppUser().getId()),
                userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewsUtils.showLog("error==>" + throwable.getMessage());
                        // A failed price request shows the empty view only when the list holds no
                        // gifts.
                        if(adapter==null||adapter.getData()==null||adapter.getData().size()<1){
                            llNodata.setVisibility(View.VISIBLE);
                            btnDuihuan.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(Object mData) {
                        super.onSuccess(mData);
                        BaseEntity1 baseEntity= (BaseEntity1) mData;
                        if(baseEntity!=null&&baseEntity.getStatus()==200){
                            setGiftPricce(baseEntity.getData().toString(),dataBean);
                        }else {
                            Utils.showToast(baseEntity.getMsg()+"");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewsUtils.dismissdialog();
                        // Also stops whichever refresh or load-more animation pageNum points to,
                        // as getData's completion does.
                        if(pageNum==1){
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishLoadMore();

                        }
                    }
                });
    }

    /**兑换礼物*/
    private void duihuanGift(final GiftDataBean dataBean){
        // The progress dialog opened here is closed by dismissdialog in onComplete, whatever the
        // outcome.
        ViewsUtils.showprogress(getActivity());
        ApiRequest.duihuangift(dataBean.getId()+"",
                Md5Util.md5(dataBean.getId()+userInfoBean.getAppUser().getId()),
                userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(),
                new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewsUtils.showLog("error==>" + throwable.getMessage());
                        if(adapter==null||adapter.getData()==null||adapter.getData().size()<1){
                            llNodata.setVisibility(View.VISIBLE);
                            btnDuihuan.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(Object mData) {
                        super.onSuccess(mData);
                        BaseEntity1 baseEntity= (BaseEntity1) mData;
                        if(baseEntity!=null&&baseEntity.getStatus()==200){
                            // Removes the confirmed gift at its current position in the list.
                            int index=adapter.getData().indexOf(dataBean);
                            // indexOf matches by GiftDataBean equality; if no element matches,
                            // nothing is removed, but isDuihuan is still set.
                            if(index>=0){
                                adapter.removeData(index);
                            }
                            isDuihuan=1;
                            // Removing the last gift switches to the empty view and hides the
                            // exchange button.
                            if(adapter.getData()==null||adapter.getData().size()<1){
                                llNodata.setVisibility(View.VISIBLE);
                                btnDuihuan.setVisibility(View.GONE);
                            }
                            showToast("兑换成功");
                        }else {
                            Utils.showToast(baseEntity.getMsg()+"");

                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewsUtils.dismissdialog();
                        if(pageNum==1){
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishLoadMore();

                        }
                    }
                });

    }

    /**
     * Builds the dialog's value text and note from the user's sex. For sex 1 it shows the gift's
     * own price in diamonds and ignores the price argument, which that caller passes as an empty
     * string. Other users see the fetched price in yuan.
     */
    private void setGiftPricce(String price, final GiftDataBean giftDataBean){

        String str="";
        String geiftPiceTxt="";
        if (userInfoBean.getAppUser().getSex()==1) {
            str="价值："+giftDataBean.getPrice()+"钻石";
            geiftPiceTxt="兑换后将自动转入你的钻石余额";
        }else {
            str="价值："+price+"元";
            geiftPiceTxt="兑换后将自动转入你的余额";
        }
        DialogUtils.getInstance().showGiftPriceDialog(getActivity(), giftDataBean,str,
                geiftPiceTxt,
                "确定",
                new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            // Confirm starts the exchange request before dismissing; close only
                            // dismisses and leaves the list and isDuihuan unchanged.
                            case R.id.btn_dialog_sure:
                                duihuanGift(giftDataBean);
                                tDialog.dismiss();
                                break;
                            case R.id.iv_dialog_close:
                                tDialog.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * Returns this activity, so calls that need a BaseActivity read the same inside anonymous
     * callbacks.
     */
    private BaseActivity getActivity() {
        return this;
    }


}
