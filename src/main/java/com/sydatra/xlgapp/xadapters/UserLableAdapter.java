/*
 * Shows tags in a ListView, one tagContent per item_user_lable row. The adapter keeps the List it
 * was built with and refills that same List in setData, so a caller holding the List reads the
 * same items the adapter shows.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动标签列表（ListView），每行显示 tagContent。
 * setData 把数据放进构造时传入的同一个 List，调用方按位置从它取标签。
 */
public class UserLableAdapter extends BaseAdapter {
    private Context mContext;
    private List<BaseBeanNew> mList;

    public UserLableAdapter(Context context, List<BaseBeanNew> list) {
        this.mContext = context;
        // A null list is replaced by a private one, and only then does the caller's reference stop
        // matching the adapter's data.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    public void setData(List<BaseBeanNew> list) {
        // Copying before clear matters when the caller passes the adapter's own list. Otherwise
        // clear() would empty it and addAll would add nothing.
        List<BaseBeanNew> data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BaseBeanNew getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one and only inflates otherwise. The text is set
        // on every call, so a reused row never keeps an old tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_lable, parent, false);
        }
        TextView tvLable = convertView.findViewById(R.id.tv_lable);
        tvLable.setText(mList.get(position).getTagContent());
        return convertView;
    }
}
