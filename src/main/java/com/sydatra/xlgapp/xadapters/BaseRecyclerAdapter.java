/*
 * Holds a list of items and turns each into a row inflated from the subclass's layout, which the
 * subclass fills in bindData. onCreateViewHolder records the parent's Context, and the image
 * helpers below need it, so they work only after a row has been created. Each bind first installs
 * a row click that reports the row's current adapter position, then calls bindData, so a subclass
 * that sets its own item click replaces the base one. setData, addData and removeData notify the
 * RecyclerView, while getData exposes the live list.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的基类：子类给出条目布局 getLayoutId 和绑定 bindData，条目点击回调 OnItemClickListner。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder> {

    protected Context mContext;
    /**
     * The constructor keeps the given list as is, so the caller and the adapter share it. A null
     * list becomes a new empty one.
     */
    protected List<T> mDatas;
    private OnItemClickListner onItemClickListner;

    public BaseRecyclerAdapter(List<T> list) {
        mDatas = list == null ? new ArrayList<>() : list;
    }

    protected abstract int getLayoutId();

    protected abstract void bindData(BaseViewHolder holder, int position, T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after insertions or removals. It can be RecyclerView.NO_POSITION (-1) while the
        // row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListner != null)
                onItemClickListner.onItemClickListner(v, holder.getAdapterPosition());
        });
        bindData(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setData(List<T> list) {
        // Copying first lets a caller pass getData() itself. Otherwise clearing mDatas would also
        // empty the source before it is read.
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void refresh(List<T> list) {
        setData(list);
    }

    public void addData(List<T> list) {
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their bound positions match again. For
        // example, removing position 2 of 6 leaves 5 items and rebinds positions 2 to 4.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void setItemText(View view, String text) {
        ((TextView) view).setText(text);
    }

    public void setItemViewVisible(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setItemImage(View view, String url) {
        LoadImage.getInstance().load(mContext, (ImageView) view, url);
    }

    public void setItemImageCircle(View view, String url) {
        LoadImage.loadeHeadr(mContext, url, 0, (ImageView) view);
    }

    public void setItemImageCircle_gidle(View view, String url) {
        LoadImage.loadeHeadr(mContext, url, 0, (ImageView) view);
    }

    public void setItemImageLoacal(View view, String path) {
        LoadImage.getInstance().load(mContext, (ImageView) view, path == null ? null : "file://" + path);
    }

    public void setItemImageResid(View view, int resId) {
        ((ImageView) view).setImageResource(resId);
    }

    public void load_animor(ImageView view, String url) {
        LoadImage.getInstance().load(mContext, view, url);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results by id for this row. An id that is not found stores null, so
         * the next call looks it up again.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }
}
