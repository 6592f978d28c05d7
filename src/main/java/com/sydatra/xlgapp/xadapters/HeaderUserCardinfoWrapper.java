/*
 * Shows a card's comment list in a RecyclerView, with an optional header view first, an optional
 * footer view last and an optional empty view when no comments are loaded. getItemCount and
 * getItemViewType decide which slot each adapter position holds, getRealItemPosition maps a
 * comment row back to its index in mDatas, and onBindViewHolder fills comment rows and wires their
 * clicks. Like and dislike taps go to caller-supplied listeners with the data index, while
 * deleting is done here through a confirm dialog and a network call, after which the row is
 * removed and BuyClickListener is told. Header, footer and empty views are single View instances
 * supplied by the caller and are never bound to data.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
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
import com.sydatra.xlgapp.alluis.activity.dongtaipk.ReplyUserCardCommentActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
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

/**
 * 卡片评论
 * <p>
 * 普通item、HeaderView item、FooterView item，以及数据为空时的空白item
 * <p>
 * 在GridLayoutManager下HeaderView item占满一行
 */

public class HeaderUserCardinfoWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity mContext;
    /**
     * Adapter-owned list; setDatas copies into it rather than keeping the caller's list, so later
     * changes to that list do not reach the adapter.
     */
    private List<PingLunBean> mDatas = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder,
     * onBindViewHolder and the span lookup; each code must stay distinct.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;

    /**
     * Each of these stays null until set; a non-null value adds one slot to getItemCount, except
     * the empty view, which counts only while mDatas is empty.
     */
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;

    public HeaderUserCardinfoWrapper(BaseActivity context) {
        this.mContext = context;
    }

    private dianzhanListener dianzhanListener;
    private diancaiListener diancaiListener;

    public void setDianzhanListener(HeaderUserCardinfoWrapper.dianzhanListener dianzhanListener) {
        this.dianzhanListener = dianzhanListener;
    }

    public void setDiancaiListener(HeaderUserCardinfoWrapper.diancaiListener diancaiListener) {
        this.diancaiListener = diancaiListener;
    }

    public interface dianzhanListener {
        void dianzan(int postion);
    }

    public interface diancaiListener {
        void diancai(int postion);
    }

    /**
     * The incoming list must be non-null, since addAll on null throws NullPointerException; the
     * whole list is redrawn afterwards.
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
     * A null list adds nothing, but the list is still redrawn.
     */
    public void addList(List<PingLunBean> listData) {
        if (null != listData) {
            mDatas.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, empty and footer types wrap the caller's view as is; any other type inflates a
        // new comment row.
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

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: header first, then footer, then empty. With a header, an
        // empty view and no comments, the count is 2, so position 0 is the header and position 1
        // the empty slot.
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return ITEM_TYPE_HEADER;
        }
        // Uses the full count, so with 5 comments plus a header and a footer the count is 7 and
        // position 6 is the footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return ITEM_TYPE_FOOTER;
        }
        if (mEmptyView != null && mDatas.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }

    /**
     * Passes through only VISIBLE, INVISIBLE and GONE; any other int and a null view leave
     * visibility unchanged.
     */
    public void setItemViewVisible(View mView, int type) {
        if (mView != null) {
            switch (type) {
                case View.VISIBLE:
                    mView.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    mView.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    mView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setItemText(View mView, String name) {
        // Views that are not TextViews are silently skipped.
        if (mView instanceof TextView) {
            TextView textView = (TextView) mView;
            textView.setText(name);
        }
    }


    public void setItemImageCircle_gidle(View mView, String iconUrl) {
        if (mContext != null) {
            // The view must really be a MyRoundImageView, otherwise the cast throws
            // ClassCastException; nothing is loaded while mContext is null.
            MyRoundImageView image = (MyRoundImageView) mView;
            LoadImage.getInstance().load_animor(mContext, image, iconUrl);
        }
    }


    public void setItemImage_gidle(View mView, String iconUrl) {
        if (mContext != null) {
            ImageView image = (ImageView) mView;
            LoadImage.getInstance().load_animor(mContext, image, iconUrl);
        }
    }

    public void setItemImageResid(View mView, int iconUrl) {
        if (mContext != null) {
            ImageView image = (ImageView) mView;
            image.setImageResource(iconUrl);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //Header、Footer和空白item对应的ViewHolder不进行数据绑定
        if (getItemViewType(position) == ITEM_TYPE_HEADER
                || getItemViewType(position) == ITEM_TYPE_FOOTER || getItemViewType(position) == ITEM_TYPE_EMPTY) {
            return;
        }
        //获取真实的position
        final int realPos = getRealItemPosition(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PingLunBean mData = mDatas.get(realPos);
        LoadImage.loadCircleHeadr(mContext, mDatas.get(realPos).getUserheads(), mData.getSex(), viewHolder.civHeader);
        setItemText(viewHolder.tvName, mData.getNick());

        // Sex 1 shows the tv_user_sex_boy view with the age; every other value, including 0, shows
        // the tv_user_sex_gril view instead.
        if (mData.getSex() == 1) {
            setItemViewVisible(viewHolder.tvAgeBoy, View.VISIBLE);
            setItemViewVisible(viewHolder.tvAge, View.GONE);
            setItemText(viewHolder.tvAgeBoy, mData.getAge() + "");
        } else {
            setItemViewVisible(viewHolder.tvAgeBoy, View.GONE);
            setItemViewVisible(viewHolder.tvAge, View.VISIBLE);
            setItemText(viewHolder.tvAge, mData.getAge() + "");
        }

        // Picks the icon pair from the action value: 1 sets dianzan1_pl with diancai1_pl, 2 sets
        // dianzan_pl with diancai_pl, and any other value sets dianzan_pl with diancai1_pl.
        if (mData.getAction() == 1) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        } else if (mData.getAction() == 2) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        } else {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }

        // Rows without an image hide the image view, so a recycled row does not keep showing a
        // previous comment's picture.
        if (!TextUtils.isEmpty(mData.getImg())) {
            LoadImage.getInstance().load_animor(mContext, viewHolder.ivCommentImage, mData.getImg());
            viewHolder.ivCommentImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCommentImage.setVisibility(View.GONE);
        }
        viewHolder.tvDianzanNum.setText(mData.getLaudCount() + "");
        viewHolder.tvDiancaiNum.setText(mData.getStampCount() + "");

        // getUserId must be non-null, since equals is called on it; only the current user's own
        // comments show the delete button.
        if (mData.getUserId().equals(UserUtil.getInstance().getMyUserInfo().getAppUser().getId())) {//是自己显示删除
            setItemViewVisible(viewHolder.tvDelete, View.VISIBLE);
        } else {
            //不是自己不显示删除
            setItemViewVisible(viewHolder.tvDelete, View.GONE);
        }

        // Shows the reply count when there is at least one reply, for example 3 gives the text
        // with 3 in it; otherwise a plain reply label.
        if (mData.getReplyNum() > 0) {
            //有回复
            setItemText(viewHolder.tvHuifu, "查看" + mData.getReplyNum() + "条回复");
        } else {
            setItemText(viewHolder.tvHuifu, "回复");
        }
        setItemText(viewHolder.tvContent, mData.getContent());
        if (mData.getCreateTime() != null) {
            // createTime must be a numeric string, or parseLong throws NumberFormatException; it
            // is divided by 1000 before formatting, so "5000" is passed on as "5".
            String time = TimeUtil.getTimeRange(Long.parseLong(mData.getCreateTime()) / 1000 + "");
            setItemText(viewHolder.tvAddTime, time);
        } else {
            setItemText(viewHolder.tvAddTime, "");
        }

        viewHolder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the commenter's profile, passing the comment's user id under the extra key
                // "targeId".
                mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", mData.getUserId()));
            }
        });

        viewHolder.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyUserCardCommentActivity.jump(mContext, mData);
            }
        });


        viewHolder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diancaiListener != null) {
                    // Listeners get realPos, an index into the comment list, not the adapter
                    // position.
                    diancaiListener.diancai(realPos);
                }
            }
        });

        viewHolder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dianzhanListener != null) {
                    dianzhanListener.dianzan(realPos);
                }
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only starts after the user confirms in the two-button dialog; the
                // cancel button has no listener.
                ViewsUtils.showTwoButtonDialogNo(mContext, true, "温馨提示", "您确定要删除该条评论么？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewsUtils.showprogress(mContext, "正在删除...");
                        delete(mData.getId(), mData.getCardId(), new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ViewsUtils.dismissdialog();
                                // A network error closes the progress dialog here as well as in
                                // onComplete, so both paths hide it.
                                Utils.showToast("删除失败：服务器繁忙");
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                ViewsUtils.dismissdialog();
                            }

                            @Override
                            public void onSuccess(BaseEntity1 pingLunBeanBaseEntity1) {
                                super.onSuccess(pingLunBeanBaseEntity1);
                                if (pingLunBeanBaseEntity1.getStatus() == 200) {
                                    // realPos was captured when this row was bound; the row is
                                    // removed by that index and the full list is redrawn.
                                    mDatas.remove(realPos);
                                    notifyDataSetChanged();
                                    Utils.showToast("删除成功");
                                    // 刷新回调
                                    if (buyClickListener != null) {
                                        // The listener receives the adapter position captured at
                                        // bind time, which includes the header offset, not the
                                        // data index.
                                        buyClickListener.onBuyClick(position);
                                    }
                                } else {
                                    Utils.showToast(pingLunBeanBaseEntity1.getMsg());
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
     * Builds the delete request from the comment id, card id, the current user's id and token, the
     * app version code and an MD5 of the user id as the sign, then hands it to
     * ApiRequstNew.deleteCardPinglun with the caller's callback.
     */
    private void delete(String pinglunId, String cardId, ApiCallBack CallBack) {
        BaseModel model = new BaseModel();
        model.setCommontId(pinglunId);
        model.setMobile("2");
        model.setAppVersion(Utils.getVersionCode(mContext) + "");
        model.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        model.setCardId(cardId);
        model.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequstNew.deleteCardPinglun(model, CallBack);
    }

    /**
     * Inner, not static, so the constructor can compare itemView against the adapter's header,
     * footer and empty views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView civHeader;
        @BindView(R.id.iv_comment_image)
        ImageView ivCommentImage;
        @BindView(R.id.tv_user_name)
        TextView tvName;
        @BindView(R.id.tv_user_sex_gril)
        TextView tvAge;
        @BindView(R.id.tv_user_sex_boy)
        TextView tvAgeBoy;
        @BindView(R.id.iv_diancai_icon)
        ImageView ivDiancaiIcon;
        @BindView(R.id.iv_dianzan_icon)
        ImageView ivDianzanIcon;

        @BindView(R.id.tv_diancai_num)
        TextView tvDiancaiNum;
        @BindView(R.id.tv_dianzan_num)
        TextView tvDianzanNum;
        @BindView(R.id.tv_time)
        TextView tvAddTime;
        @BindView(R.id.tv_huifu)
        TextView tvHuifu;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            //HeaderView、FooterView和空白item不绑定控件
            if (itemView == mHeaderView || itemView == mFooterView || itemView == mEmptyView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置GridView的布局
     * <p>
     * 在GridLayoutManager的情况下，让HeaderView item一行显示占满，所以设置SpanSizeLookup，
     * 不影响其他的普通item的形式
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; other layout managers are left unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes the full row width, for example 3 spans when the span count
                    // is 3; footer, empty and comment slots take 1 span each.
                    return getItemViewType(position) == ITEM_TYPE_HEADER
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 需要减去HeaderView的数量
     */
    private int getRealItemPosition(int position) {
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * 需要加上HeaderView和FooterView的数量,以及数据为空时的空白item
     */
    @Override
    public int getItemCount() {
        // Example: 5 comments with a header and a footer give 5 + 1 + 1 = 7; no comments with an
        // empty view and a header give 0 + 1 + 1 = 2.
        int itemCount = mDatas.size();
        //增加了emptyView
        if (mEmptyView != null && mDatas.size() == 0) {
            itemCount += 1;
        }

        //增加了HeaderView
        if (mHeaderView != null) {
            itemCount += 1;
        }

        //增加了FooterView
        if (mFooterView != null) {
            itemCount += 1;
        }
        return itemCount;
    }

    //提交投诉
    private void comaint(String content) {
        // The sign is the MD5 of the user id joined directly to the complaint text, so it changes
        // with each content.
        ApiRequest.companit(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId() + content),
                UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(),
                content,
                UserUtil.getInstance().getMyUserInfo().getAppUser().getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        // The thank-you dialog appears only for a non-null response with status
                        // 200; other statuses show nothing.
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

    public View getmHeaderView() {
        if (mHeaderView == null) {
            return mHeaderView;
        }
        return mHeaderView;
    }

    /**
     * 添加HeaderView，并刷新
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        // Reports an insertion at position 0, where getItemViewType now places the header.
        notifyItemInserted(0);
    }

    /**
     * 添加FooterView
     */
    public void addFooterView(View footerView) {
        this.mFooterView = footerView;
        // The count is read after the footer is stored, so the index is the footer's own slot, for
        // example 4 comments plus a header give a count of 6 and index 5.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 设置EmptyView，数据为空时显示，设置后刷新整个列表
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        // The whole list is redrawn, because whether the empty slot exists depends on the current
        // data size.
        this.notifyDataSetChanged();
    }

    public interface BuyClickListener {
        void onBuyClick(int position);
    }

    /**
     * Called after a successful delete, with the deleted row's adapter position.
     */
    private BuyClickListener buyClickListener;

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }
}
