/*
 * Shows visitor records in a swipe-menu list, each row with nickname, province and city, a time
 * text built from the visit time, a sex-dependent label and a head image. Rows come from
 * getListInfo, which also gives the item count, and all use one layout and one view type. Tapping
 * a row, at most once per 800 ms window, opens OthersInforActivity with the record's id as
 * "targeId".
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.bean.RecodeDataBean;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class VisitDataNewAdapter extends BaseSwipeMenuAdapter<RecodeDataBean> {
        /**
         * Context for inflating rows, loading images and launching the profile screen.
         */
        BaseActivity activity;
private BaseActivity getActivity() {
        return activity;
        }

public VisitDataNewAdapter(BaseActivity activity) {
        super(R.layout.item_vister_list);
        this.activity = activity;
        }

@Override
public int getItemCount() {
        return getListInfo().size();
        }

@Override
public View onCreateContentView(ViewGroup parent, int viewType) {
        // Not attached to the parent, since RecyclerView adds item views itself.
        return LayoutInflater.from(activity).inflate(R.layout.item_vister_list, parent, false);
        }

@Override
public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
        }



@Override
public int getItemViewType(int position) {
        return 1;
        }

/**
 * Caches the row's views at creation so each bind reuses them.
 */
static class ItemViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    TextView mTvBoy, mTvgril, mTvName, mTvAdress, mTvTime;
    MyRoundImageView mIvHeadPortrait;
    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.mIvHeadPortrait = itemView.findViewById(R.id.civ_header);
        this.mTvTime = itemView.findViewById(R.id.tv_right_dis);
        this.mTvName = itemView.findViewById(R.id.tv_name);
        this.mTvAdress = itemView.findViewById(R.id.tv_adress);
        this.mTvBoy = itemView.findViewById(R.id.tv_age_boy);
        this.mTvgril = itemView.findViewById(R.id.tv_age);
    }
}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder myHolder = (ItemViewHolder) holder;
        final RecodeDataBean recodeDataBean = getItem(position);
        myHolder.mTvName.setText(recodeDataBean.getNick());

        myHolder.mTvAdress.setText(recodeDataBean.getProvince() + "·" + recodeDataBean.getCity());
        // visitorTime is parsed as a long, divided by 1000 with integer division and passed on as
        // a string, e.g. "5999" becomes "5". A null or non-numeric value throws
        // NumberFormatException.
        myHolder.mTvTime.setText(TimeUtil.getTimeRange(Long.parseLong(recodeDataBean.getVisitorTime())/1000+""));
        // Sex 1 shows only mTvBoy; any other value shows only mTvgril.
        if (recodeDataBean.getSex() == 1) {
            myHolder.mTvBoy.setVisibility(View.VISIBLE);
            myHolder.mTvgril.setVisibility(View.GONE);
        } else {
            myHolder.mTvBoy.setVisibility(View.GONE);
            myHolder.mTvgril.setVisibility(View.VISIBLE);
        }
        LoadImage.getInstance().load(activity, myHolder.mIvHeadPortrait, recodeDataBean.getHeadImage(), 20, R.mipmap.zhanweitu);
        // Only the first tap in each 800 ms window passes, so repeated taps start one profile
        // screen.
        RxView.clicks(myHolder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    getActivity().startActivity(new Intent(getActivity(), OthersInforActivity.class)
                    .putExtra("targeId", recodeDataBean.getId()));
                });

    }
}
