/*
 * Shows visitor records in a swipe-menu list. Each row carries the visitor's nickname, province
 * and city, a distance text from Utils.setDistance, a sex-dependent label and a head image. Rows
 * come from getListInfo, which also sets the item count, and all rows share one layout and one
 * view type. Tapping a row opens OthersInforActivity with the record's id under the "targeId"
 * extra.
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
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VisitDataAdapter extends BaseSwipeMenuAdapter<RecodeDataBean> {
        /**
         * Context for inflating rows, loading head images and starting the profile screen.
         */
        BaseActivity activity;
private BaseActivity getActivity() {
        return activity;
        }

public VisitDataAdapter(BaseActivity activity) {
        super(R.layout.item_vister_list);
        this.activity = activity;
        }

@Override
public int getItemCount() {
        return getListInfo().size();
        }

@Override
public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached, since RecyclerView adds item
        // views itself.
        return LayoutInflater.from(activity).inflate(R.layout.item_vister_list, parent, false);
        }

@Override
public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
        }



@Override
public int getItemViewType(int position) {
        // The same view type for every position.
        return 1;
        }

/**
 * Finds the row's views once, when the holder is created, so binding does not search the view tree
 * again.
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
        // Joined with a middle dot, e.g. province A and city B give "A·B".
        myHolder.mTvAdress.setText(recodeDataBean.getProvince() + "·" + recodeDataBean.getCity());
        myHolder.mTvTime.setText(Utils.setDistance(recodeDataBean.getDistance()));
        // Sex 1 shows only mTvBoy; any other value, including 0, shows only mTvgril.
        if (recodeDataBean.getSex() == 1) {
            myHolder.mTvBoy.setVisibility(View.VISIBLE);
            myHolder.mTvgril.setVisibility(View.GONE);
        } else {
            myHolder.mTvBoy.setVisibility(View.GONE);
            myHolder.mTvgril.setVisibility(View.VISIBLE);
        }
        LoadImage.getInstance().load(activity, myHolder.mIvHeadPortrait, recodeDataBean.getHeadImage(), 20, R.mipmap.zhanweitu);
        // throttleFirst lets the first tap in each 800 ms window through and drops the rest, so a
        // quick double tap opens a single screen.
        RxView.clicks(myHolder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // recodeDataBean is the item of this bind, captured final for use inside
                        // the callback.
                        getActivity().startActivity(new Intent(getActivity(), OthersInforActivity.class)
                        .putExtra("targeId", recodeDataBean.getId()));
                    }
                });

    }
}
