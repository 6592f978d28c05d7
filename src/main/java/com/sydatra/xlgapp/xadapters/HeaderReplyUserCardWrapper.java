/*
 * RecyclerView adapter that lists reply items (PingLunBean), with an optional header view, footer
 * view and empty-state view taking extra positions. getItemCount and getItemViewType add those
 * slots around the data list, and onCreateViewHolder picks the view for each type.
 * onBindViewHolder fills only normal rows, mapping the adapter position back to a data index
 * through getRealItemPosition. Taps on the like and dislike icons go out through listener
 * interfaces with that data index. On the user's own reply, the label asks for confirmation, calls
 * the delete API, removes the row and posts an RxBus message.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HeaderReplyUserCardWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity mContext;
    private List<PingLunBean> mDatas = new ArrayList<>();
    /**
     * The four type codes must stay distinct: getItemViewType returns them, and both
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    private int ITEM_TYPE_NORMAL = 0;//普通Item View
    private int ITEM_TYPE_HEADER = 1;//头部Item View
    private int ITEM_TYPE_FOOTER = 2;//底部Item View
    private int ITEM_TYPE_EMPTY = 3; //缺省Item View
    /**
     * Both listeners may stay null; the matching icon tap then does nothing.
     */
    private diancaiListener diancaiListener;

    private dianzhanListener dianzhanListener;

    public void setDianzhanListener(HeaderReplyUserCardWrapper.dianzhanListener dianzhanListener) {
        this.dianzhanListener = dianzhanListener;
    }

    public void setDiancaiListener(HeaderReplyUserCardWrapper.diancaiListener diancaiListener) {
        this.diancaiListener = diancaiListener;
    }
    public interface dianzhanListener {
        void dianzan(int postion);
    }

    public interface diancaiListener {
        void diancai(int postion);
    }
    /**
     * Copies the caller's elements into the adapter's own list, so later changes to the argument
     * are not seen; the argument must not be null.
     */
    public void setDatas(List<PingLunBean> mDatas) {
        if (this.mDatas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
        } else {
            this.mDatas = mDatas;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch to the end; a null list adds nothing but still refreshes the whole
     * list.
     */
    public void addList(List<PingLunBean> list) {
        if (list != null) {
            this.mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }


    /* -------------------       addHeaderView,addFooterView等相关代码     -------------------*/
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;

    /**
     * One holder class serves every view type. Header, footer and empty holders skip binding and
     * keep null fields, which is why onBindViewHolder returns early for them before casting.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView civHeader;
        @BindView(R.id.tv_user_name)
        TextView tvName;
        @BindView(R.id.tv_user_sex_gril)
        TextView tvAge;
        @BindView(R.id.tv_user_sex_boy)
        TextView tvAgeBoy;
        @BindView(R.id.tv_time)
        TextView tvAddTime;
        @BindView(R.id.tv_huifu)
        TextView tvHuifu;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_diancai_icon)
        ImageView ivDiancaiIcon;
        @BindView(R.id.iv_dianzan_icon)
        ImageView ivDianzanIcon;
        @BindView(R.id.tv_diancai_num)
        TextView tvDiancaiNum;
        @BindView(R.id.tv_dianzan_num)
        TextView tvDianzanNum;


        ViewHolder(View itemView) {
            super(itemView);
            //如果是headerView、footerView或emptyView,直接返回
            if (itemView == mHeaderView || itemView == mFooterView || itemView == mEmptyView) {
                return;
            }
            //绑定ButterKnife
            ButterKnife.bind(this, itemView);
        }
    }


    public HeaderReplyUserCardWrapper(BaseActivity mContext) {
        this.mContext = mContext;
    }


    /**
     * The header, empty and footer types reuse the one stored view each, so each can fill only one
     * slot. Any other type inflates a fresh reply row, not attached to parent, since RecyclerView
     * attaches it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 绑定最顶部和尾部Item 也就是HeaderView和FooterView
         */
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun_layout, parent, false);
        return new ViewHolder(layout);
    }


    // 这里有多种类型Item ,一定要重写的方法
    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. Example: header and footer set, empty view set and 0
        // replies gives a count of 3: position 0 is the header, 2 is the footer and 1 is the empty
        // view.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        if (mEmptyView != null && mDatas.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }


    /**
     * Only the three View visibility constants are applied; any other value, or a null view,
     * leaves the view unchanged.
     */
    public void setItemViewVisible(View view, int visible) {
        if (view != null) {
            switch (visible) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;

            }

        }
    }


    /**
     * Views that are not TextViews are ignored.
     */
    public void setItemText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);

        }
    }


    /**
     * The view must be a MyRoundImageView or the cast throws; nothing loads while mContext is
     * null.
     */
    public void setItemImageCircle_gidle(View view, String imageUrl) {
        if (mContext != null) {
            MyRoundImageView imageView = (MyRoundImageView) view;
            LoadImage.getInstance().load_animor(mContext, imageView, imageUrl);
        }
    }


    public void setItemImage_gidle(View view, String imageUrl) {
        if (mContext != null) {
            ImageView imageView = (ImageView) view;
            LoadImage.getInstance().load_animor(mContext, imageView, imageUrl);
        }
    }


    public void setItemImageResid(View view, int residId) {
        if (mContext != null) {
            ImageView imageView = (ImageView) view;
            imageView.setImageResource(residId);
        }
    }


    private BuyClickListener buyClickListener;  //购买按钮点击监听事件

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    public interface BuyClickListener {
        void onBuyClick(int position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        /**
         * 这里处理FooterView和HeaderView的逻辑。
         * 如果是HeaderView、FooterView或者EmptyView,则不需要处理
         */
        int viewType = getItemViewType(position);
        // These rows have no data item, so they must return before the cast and the list lookup
        // below.
        if (viewType == ITEM_TYPE_HEADER) return;
        if (viewType == ITEM_TYPE_FOOTER) return;
        if (viewType == ITEM_TYPE_EMPTY) return;

        /**
         * 加入HeaderView后实际的Item比数据的Item要大1。所以这里position需要-1，防止下标越界
         */
        final int realPos = getRealItemPosition(position);
        final ViewHolder holder1 = (ViewHolder) holder;
        // Example: with a header, adapter position 3 maps to data index 2.
        final PingLunBean mData = mDatas.get(realPos);

        LoadImage.loadCircleHeadr(mContext,mDatas.get(realPos).getUserheads(),mData.getSex(),holder1.civHeader);
        setItemText(holder1.tvName, mData.getNick() );
        // Sex 1 shows the boy age label and any other value shows the other one. Both labels are
        // set on every bind because recycled holders would otherwise keep the previous row's
        // visibility.
        if (mData.getSex()==1) {
            setItemViewVisible(holder1.tvAgeBoy, View.VISIBLE);
            setItemViewVisible(holder1.tvAge, View.GONE);
            setItemText(holder1.tvAgeBoy, mData.getAge() + "");
        } else {
            setItemViewVisible(holder1.tvAgeBoy, View.GONE);
            setItemViewVisible(holder1.tvAge, View.VISIBLE);
            setItemText(holder1.tvAge, mData.getAge() + "");
        }

        // Action 1 uses the dianzan1/diancai1 pair, action 2 the plain pair, and any other value
        // plain dianzan with diancai1. Each branch sets both icons so a recycled row never keeps
        // stale ones.
        if (mData.getAction()==1){
            holder1.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            holder1.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }else if (mData.getAction()==2){
            holder1.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            holder1.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        }else {
            holder1.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            holder1.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }

        holder1.tvDianzanNum.setText(mData.getLaudCount()+"");
        holder1.tvDiancaiNum.setText(mData.getStampCount()+"");

        // Only on the current user's own reply is tvHuifu shown, as a delete label in a fixed
        // colour. On other rows it is hidden, so its delete listener below can't be tapped there.
        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getId().equals(mData.getUserId())){
            setItemViewVisible(holder1.tvHuifu, View.VISIBLE);
            setItemText(holder1.tvHuifu,"删除");
            holder1.tvHuifu.setTextColor(Color.parseColor("#E22B60"));
        }else {
            setItemViewVisible(holder1.tvHuifu, View.GONE);
        }
        // For a reply to someone, the nick and the content are HTML-escaped before being wrapped
        // in font tags, so markup characters in user text show literally. String.valueOf turns
        // null content into the text "null".
        if (TextUtils.isEmpty(mData.getReplyNick())) {
            setItemText(holder1.tvContent, mData.getContent());
        } else {

            String html = "回复 <font color=\"#FF83FA\">" + TextUtils.htmlEncode(mData.getReplyNick()) + "</font>" + ":" + "<font color=\"#999999\">" + TextUtils.htmlEncode(String.valueOf(mData.getContent())) + "</font>";
            holder1.tvContent.setText(Html.fromHtml(html));


        }
        // The string is parsed as a long and divided by 1000 with integer division before
        // formatting, e.g. "12345" becomes 12. A non-numeric value throws NumberFormatException.
        if (mData.getCreateTime() != null) {
            Long add = Long.parseLong(mData.getCreateTime()) / 1000;
            String s = TimeUtil.getTimeRange(add + "");
            setItemText(holder1.tvAddTime, s+"");
        } else {
            setItemText(holder1.tvAddTime, "");
        }

        // Tapping another user's avatar opens their profile, passing their id under the extra
        // "targeId"; tapping one's own avatar does nothing.
        holder1.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mData.getUserId().equals((UserUtil.getInstance().getMyUserInfo().getAppUser().getId()))) {
                    mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", mData.getUserId()));
                }

            }
        });
        // Listeners get realPos, the data-list index captured at bind time, not the adapter
        // position.
        holder1.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diancaiListener!=null){
                    diancaiListener.diancai(realPos);
                }
            }
        });
        holder1.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dianzhanListener!=null){
                    dianzhanListener.dianzan(realPos);
                }
            }
        });

        // The dialog's first button has no listener; only the second one starts the deletion.
        holder1.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewsUtils.showTwoButtonDialogNo(mContext, true, "温馨提示", "您确定要删除该条回复么？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewsUtils.showprogress(mContext, "正在删除...");
                        // Sends the reply's own id together with its card id.
                        delete(mData.getId(),mData.getCardId(), new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onError(Throwable e) {
                                // Both the error path and onComplete dismiss the progress shown
                                // above.
                                super.onError(e);
                                ViewsUtils.dismissdialog();
                                Utils.showToast("删除失败:服务器繁忙");
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                ViewsUtils.dismissdialog();
                            }

                            @Override
                            public void onSuccess(BaseEntity1 entity) {
                                super.onSuccess(entity);

                                // Status 200 removes the row at the bind-time index and refreshes
                                // the whole list. It then posts "delete_reply|" plus the parent id
                                // on RxBus for subscribers. Any other status shows the server's
                                // message.
                                if (entity.getStatus()==200){
                                    //更新数据时调用
                                    mDatas.remove(realPos);
                                    notifyDataSetChanged();

                                    Utils.showToast("删除成功");
                                    RxMsg msg = new RxMsg<>();
                                    msg.setT("delete_reply|"+mData.getParentId());
                                    RxBus.getInstance().post(msg);


                                }else {
                                    Utils.showToast(entity.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * Builds the delete request from the comment id, the card id, and the current user's id and
     * token. The sign is the MD5 of the user id, mobile is the fixed "2", and appVersion is the
     * version code as text.
     */
    private void delete(String pinglun_id,String cardId, ApiCallBack callBack) {
        BaseModel deleteCard = new BaseModel();
        deleteCard.setCommontId(pinglun_id);
        deleteCard.setMobile("2");
        deleteCard.setAppVersion(Utils.getVersionCode(mContext)+"");
        deleteCard.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        deleteCard.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        deleteCard.setCardId(cardId);
        deleteCard.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequstNew.deleteCardPinglun(deleteCard, callBack);
    }


    /**
     * Returns the header view, or null when none was added.
     */
    public View getmHeaderView() {
        if (mHeaderView != null) {
            return mHeaderView;
        }
        return null;
    }

    /**
     * 在GridLayout中，使HeaderView独占一行
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // For a grid layout, a header spans the full row while footer, empty and normal items take
        // one span each. This lookup replaces any span lookup already set on the manager.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    return getItemViewType(position) == ITEM_TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 加入HeaderView后所有的position都会+1，所以在绑定ViewHolder的时候需要将position-1
     *
     * @param position
     * @return
     */
    private int getRealItemPosition(int position) {
        // Only the header shifts data positions, since the footer comes after the data and the
        // empty view appears only when there is none.
        return mHeaderView != null ? position - 1 : position;
    }


    @Override
    public int getItemCount() {
        // Example: 5 replies with a header and a footer gives 7; 0 replies with only an empty view
        // gives 1.
        int count = (mDatas.size());
        if (mEmptyView != null && count == 0) {
            count++;
        }
        if (mHeaderView != null) {
            count++;
        }

        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    /**
     * Sends a complaint for the given id, signed with the MD5 of user id plus id, using the
     * current user's token. On status 200 it shows a one-button dialog; failures are ignored.
     */
    private void comaint(String id) {
        String user_id = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        ApiRequest.companit(Md5Util.md5(user_id + id), UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(), id, user_id, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (entity != null) {
                    if (entity.getStatus() == 200) {
                        DialogUtils.getInstance().showDialogOneButton(mContext, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");

                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * The header takes position 0 and shifts every data row down by one.
     */
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        //加入HeaderView之后在头部插入数据
        notifyItemInserted(0);
    }

    /**
     * getItemCount already includes the new footer here, so count minus one is the footer's slot.
     */
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        //在尾部插入数据
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Refreshes everything, because the empty slot appears or disappears depending on whether the
     * list has data.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }


}
