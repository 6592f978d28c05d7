/*
 * Multi-select list of BaseBeanNew options in item_text_selete rows. Each row shows the type text
 * and a select indicator that mirrors the bean's check flag. A tap flips that flag on the bean in
 * place, then refreshes every row. Selection state lives on the beans, not in the adapter. setType
 * and the listener setters only assign fields.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;

import java.util.List;

public class UserJinengListAdapter extends BaseRecyclerAdapter<BaseBeanNew> {
    private FollowClickListner followClickListner;
    private int type = 1;
    private GetWXClickListner wxClickListner;
    private ClickListner clickListner;

    public UserJinengListAdapter(List<BaseBeanNew> mDatas) {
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
        setItemText(holder.getView(R.id.tv_jineng_name),bbn.getTypeStr());
        // Both branches set visibility so a recycled row does not keep the indicator from a
        // previously checked bean.
        if(bbn.isCheck()){
            setItemViewVisible(holder.getView(R.id.iv_select_stata), View.VISIBLE);
        }else {
            setItemViewVisible(holder.getView(R.id.iv_select_stata), View.GONE);
        }

        // Only the tapped bean flips, so several options can be checked at once.
        // notifyDataSetChanged then rebinds all rows, which redraws the indicator from the updated
        // flag.
        holder.getView(R.id.rl_item_jineng).setOnClickListener(view -> {
            if(bbn.isCheck()){
                bbn.setCheck(false);
            }else {
                bbn.setCheck(true);
            }
            notifyDataSetChanged();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_selete;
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
