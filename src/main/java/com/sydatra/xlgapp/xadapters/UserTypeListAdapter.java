/*
 * Shows selectable types as icon-and-name rows in item_user_type_layout, loading each icon through
 * LoadImage's user-card loader. A row tap reports its position to the ClickListner given to
 * setHelloClickListner. The other setters only assign fields.
 */
package com.sydatra.xlgapp.xadapters;

import android.widget.ImageView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;

import java.util.List;

public class UserTypeListAdapter extends BaseRecyclerAdapter<BaseBeanNew> {
    private FollowClickListner followClickListner;
    private int type = 1;
    private GetWXClickListner wxClickListner;
    private ClickListner clickListner;

    public UserTypeListAdapter(List<BaseBeanNew> mDatas) {
        super(mDatas);

    }

    public void setType(int type) {
        this.type = type;
    }


    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseBeanNew bbn) {
        // The cast requires iv_type_icon in the layout to be an ImageView.
        LoadImage.getInstance().load_usercard(mContext, (ImageView) holder.getView(R.id.iv_type_icon), bbn.getXiaoImg());
        setItemText(holder.getView(R.id.tv_type_name),bbn.getTypeStr());

        // There is no null check here. setHelloClickListner must be called before any row is
        // tapped, or the click throws NullPointerException. The position passed is the one
        // captured when the row was bound.
        holder.getView(R.id.ll_user_type).setOnClickListener(view -> clickListner.onClick(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_type_layout;
    }

    /**
     * 定义item单击监听
     * <p>
     * <p>
     * <p>
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public interface GetWXClickListner {
        void onClick(int position);
    }

    public interface ClickListner {
        void onClick(int position);
    }
    public interface PlayVideoClickListner{
        void onClick(int position);
    }

    public interface FollowClickListner {
        void onClick(int position);
    }

    private PlayVideoClickListner playVideoClickListner;

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }
}
