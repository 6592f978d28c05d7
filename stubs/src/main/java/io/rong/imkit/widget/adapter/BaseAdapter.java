/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** 列表适配器基类：getView 在没有可复用的行时调用 newView，然后总是调用 bindView。 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    private final List<T> mList = new ArrayList<>();

    public BaseAdapter() {
    }

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public void add(T t) {
        mList.add(t);
    }

    public void add(T t, int position) {
        mList.add(position, t);
    }

    /** 逐个经 add(T) 加入，子类对 add 的过滤同样生效。 */
    public void addCollection(Collection<T> collection) {
        for (T t : collection) {
            add(t);
        }
    }

    public void remove(int position) {
        mList.remove(position);
    }

    public void removeAll() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return position < 0 || position >= mList.size() ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View v, int position, T data);

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(View view, int id) {
        return (V) view.findViewById(id);
    }
}
