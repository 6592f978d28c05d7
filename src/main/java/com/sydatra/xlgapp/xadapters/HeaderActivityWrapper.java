/*
 * Feeds a RecyclerView with activity listings, optionally framed by a header view at the top, a
 * footer view at the bottom and an empty-state view when there are no listings. getItemCount and
 * getItemViewType agree on one layout: header first, footer last, the empty row only when the list
 * is empty, and listings in between. getRealItemPosition shifts positions past the header.
 * onCreateViewHolder wraps the caller's header, footer and empty views or inflates an item row;
 * onBindViewHolder fills that row from the listing's user, time, price, label and media fields and
 * opens its detail screen on click. setDatas, addList and the header, footer and empty-view
 * setters change this shared state and notify the RecyclerView.
 */
package com.sydatra.xlgapp.xadapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HeaderActivityWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Non-null as initialised. setDatas and addList copy elements into this list rather than
     * keeping the caller's list.
     */
    private List<ActivityBean> mDatas = new ArrayList<>();
    /**
     * These view type ids are returned by getItemViewType and compared in onCreateViewHolder,
     * onBindViewHolder and the grid span lookup, so the four values must stay distinct.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;
    /**
     * Each of these three views is optional. A null view adds no row and turns its view type off.
     */
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    /**
     * Used to inflate rows, load images, show dialogs and start the detail screen.
     */
    private BaseActivity mContext;

    public HeaderActivityWrapper(BaseActivity context) {
        this.mContext = context;
    }

    /**
     * Because mDatas starts non-null, the first branch runs. The list is cleared and refilled with
     * the argument's elements, so the argument must be non-null, and later changes to it are not
     * seen here.
     */
    public void setDatas(List<ActivityBean> mDatas) {
        if (this.mDatas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
        } else {
            this.mDatas = mDatas;
        }
        notifyDataSetChanged();
    }


    /**
     * A null argument adds nothing but still triggers a full refresh.
     */
    public void addList(List<ActivityBean> addAll) {
        if (addAll != null) {
            mDatas.addAll(addAll);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The caller's own header, footer or empty View instance is wrapped as the holder's item
        // view.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }
        // attachToRoot is false, so the row takes its layout params from viewGroup while
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fg_activity_data, viewGroup, false);
        return new ViewHolder(view);
    }

    public interface BuyClickListener {
        void onBuyClick(int p);
    }

    private BuyClickListener buyClickListener;

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }


    /**
     * The checks run in this order. With a header, a footer and three listings (count 5), position
     * 0 is the header, 4 is the footer and 1 to 3 are normal. With no listings and all three views
     * set (count 3), 0 is the header, 2 the footer and 1 the empty row. The empty check ignores
     * position and relies on getItemCount adding only one row for it.
     */
    @Override
    public int getItemViewType(int position) {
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
     * Only the three View visibility constants are applied; any other int leaves the view
     * unchanged, and a null view is ignored.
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
                default:
                    break;
            }
        }
    }

    /**
     * Null views and views that are not TextViews are ignored.
     */
    public void setItemText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Skips loading when no context is held. The view must be a MyRoundImageView, or the cast
     * throws.
     */
    public void setItemImageCircle_gidle(View view, String url) {
        if (mContext != null) {
            LoadImage.getInstance().load_animor(mContext, (MyRoundImageView) view, url);
        }
    }

    /**
     * The view must be an ImageView, or the cast throws.
     */
    public void setItemImage_gidle(View view, String url) {
        if (mContext != null) {
            LoadImage.getInstance().load_animor(mContext, (ImageView) view, url);
        }
    }

    public void setItemImageResid(View view, int Resid) {
        if (mContext != null) {
            ((ImageView) view).setImageResource(Resid);
        }
    }

    /**
     * Holds the item row's views. The bound fields stay null for header, footer and empty holders,
     * which onBindViewHolder returns before touching.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_header)
        MyRoundImageView civHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_age_boy)
        TextView tvAgeBoy;
        @BindView(R.id.tv_user_tag)
        TextView tvUserTag;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.iv_more_icon)
        ImageView ivMoreIcon;
        @BindView(R.id.iv_tag1)
        ImageView ivTag1;
        @BindView(R.id.iv_tag5)
        ImageView ivTag5;
        @BindView(R.id.tv_activity_type)
        TextView tvActivityType;
        @BindView(R.id.iv_tag2)
        ImageView ivTag2;
        @BindView(R.id.tv_activity_qixian)
        TextView tvActivityQixian;
        @BindView(R.id.iv_tag3)
        ImageView ivTag3;
        @BindView(R.id.tv_activity_desc)
        TextView tvActivityDesc;
        @BindView(R.id.iv_tag4)
        ImageView ivTag4;
        @BindView(R.id.tv_activity_price)
        TextView tvActivityPrice;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.cv_pic_layout)
        CardView cvPicLayout;

        @BindView(R.id.iv_yuyin_1)
        ImageView ivYuyin1;
        @BindView(R.id.iv_yuyin_2)
        ImageView ivYuyin2;
        @BindView(R.id.tv_activity_yuyin)
        TextView tvActivityYuyin;
        @BindView(R.id.tv_activity_user_stata)
        TextView tvActivityUserStata;
        @BindView(R.id.cv_tag)
        CardView cvTag;
        @BindView(R.id.ll_yuyin_layout)
        LinearLayout llYuyinLayout;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @BindView(R.id.cv_user_tag_new)
        CardView cvUserTagNew;
        @BindView(R.id.iv_user_tag_bg)
        ImageView ivUserTagBg;
        @BindView(R.id.tv_user_tag_tv)
        TextView tvUserTagTv;
        @BindView(R.id.tv_activity_label)
        TextView tvActivityLabel;


        ViewHolder(View view) {
            super(view);
            // The header, footer and empty views have none of the item's child views, so they are not bound
            if (view == mHeaderView || view == mFooterView || view == mEmptyView) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so it matches getItemCount's layout at bind
        // time.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_HEADER) return;
        if (type == ITEM_TYPE_FOOTER) return;
        if (type == ITEM_TYPE_EMPTY) return;
        // Shifts past the header. With a header, adapter position 1 maps to mDatas index 0.
        int pos = getRealItemPosition(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewHolder realholder = viewHolder;
        if (mDatas == null || mDatas.size() < 1)
            return;
        final ActivityBean mData = mDatas.get(pos);
        if (mData == null) return;
        LoadImage.loadCircleHeadr(mContext, mDatas.get(pos).getUserheads(), mData.getSex(), realholder.civHeader);
        setItemText(realholder.tvName, mData.getNick());
        // A sex of 1 shows tvAgeBoy and hides tvAge and tvUserTag; any other value shows tvAge.
        // Both branches set visibility explicitly because a recycled holder keeps the previous
        // row's state.
        if (mData.getSex() == 1) {
            setItemViewVisible(realholder.tvAgeBoy, View.VISIBLE);
            setItemViewVisible(realholder.tvAge, View.GONE);
            setItemViewVisible(realholder.tvUserTag, View.GONE);
            setItemText(realholder.tvAgeBoy, mData.getAge() + "");
        } else {
            setItemViewVisible(realholder.tvAgeBoy, View.GONE);
            setItemViewVisible(realholder.tvAge, View.VISIBLE);
            setItemText(realholder.tvAge, mData.getAge() + "");
        }
        // The tag card shows only when there is tag text. Its background image is cleared when no
        // image URL is given, so a recycled row does not keep another listing's image.
        if (TextUtils.isEmpty(mData.getTagContent())) {
            realholder.cvUserTagNew.setVisibility(View.GONE);
        } else {
            realholder.tvUserTagTv.setText(mData.getTagContent());
            realholder.cvUserTagNew.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getUserTag())) {
                LoadImage.getInstance().load(mContext, realholder.ivUserTagBg, mData.getUserTag());
            } else {
                realholder.ivUserTagBg.setImageDrawable(null);
            }
        }
        setItemText(realholder.tvActivityDesc, mData.getContent()+"");
        // createTime is a numeric string divided by 1000 before formatting; for example, "123000"
        // becomes 123. Long.parseLong throws on non-numeric text.
        if(mData.getCreateTime()!=null){
            String formatTimeStr = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime())/1000l);
            setItemText(realholder.tvAddTime,  "发布时间:" + formatTimeStr);
        }else {
            setItemText(realholder.tvAddTime, "");
        }
        // overTime goes through the same parse and divide-by-1000 step as createTime.
        if(mData.getOverTime()!=null){
            String qixianTimeStr = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getOverTime())/1000l);
            setItemText(realholder.tvActivityQixian, qixianTimeStr+"");
        }

        // Global.isOnline() must return 1 for a price to appear; otherwise a fixed placeholder
        // text is shown instead.
        if (Global.isOnline() == 1) {
            // With timeType 1 and a non-empty activityTime, the time is divided by 60 to get the
            // hour figure. For "120", 120 % 60 == 0, so the whole number 2 is shown. For "90", the
            // remainder is 30, so "1.5" is passed to toYuan1 for formatting. Every other case
            // shows the negotiable-duration text.
            if(mData.getTimeType()==1&&!TextUtils.isEmpty(mData.getActivityTime())){
                if(Double.parseDouble(mData.getActivityTime())%60==0){
                    realholder.tvActivityPrice.setText(mData.getPrice()+"钻石/"+Integer.parseInt(mData.getActivityTime())/60  +"小时");
                }else {
                    realholder.tvActivityPrice.setText(mData.getPrice()+"钻石/"+AppsUserUtils.toYuan1(Double.parseDouble(mData.getActivityTime())/60.0+"")  +"小时");
                }
            }else {
                realholder.tvActivityPrice.setText(mData.getPrice()+"钻石/时长面议");
            }
        } else {
            realholder.tvActivityPrice.setText("暂无标签");
        }
        // reputation picks both the label text and its colour. Color.parseColor throws if
        // getUserTagColor returns a string it cannot parse.
        realholder.tvActivityUserStata.setText(MyDateUtils.getUserTag(mData.getReputation()));
        realholder.tvActivityType.setText(MyDateUtils.getActivityType(mData.getActivityType()));
        realholder.tvActivityUserStata.setTextColor(Color.parseColor(MyDateUtils.getUserTagColor(mData.getReputation())));


        // activityType chooses both the type text and this icon resource.
        realholder.ivTag1.setImageResource(MyDateUtils.getActivityTypeRes(mData.getActivityType()));

        // The label icon and label text are shown or hidden together.
        if (TextUtils.isEmpty(mData.getLabel())) {
            realholder.ivTag5.setVisibility(View.GONE);
            realholder.tvActivityLabel.setVisibility(View.GONE);
        } else {
            realholder.ivTag5.setVisibility(View.VISIBLE);
            realholder.tvActivityLabel.setVisibility(View.VISIBLE);
            realholder.tvActivityLabel.setText(mData.getLabel());
        }
        // Media has an order of precedence: photo, then video, then voice. A video row shows a
        // fixed placeholder picture with the play icon, and only a voice row shows the voice
        // layout. Each branch sets both cvPicLayout and llYuyinLayout, so a recycled row is reset.
        if (!TextUtils.isEmpty(mData.getPhoto())) {
            realholder.cvPicLayout.setVisibility(View.VISIBLE);
            realholder.ivPlay.setVisibility(View.GONE);
            realholder.llYuyinLayout.setVisibility(View.GONE);
            LoadImage.getInstance().load(mContext, realholder.ivPic, mData.getPhoto());
        } else {
            if (!TextUtils.isEmpty(mData.getVideo())) {
                realholder.cvPicLayout.setVisibility(View.VISIBLE);
                realholder.ivPlay.setVisibility(View.VISIBLE);
                realholder.ivPic.setImageResource(R.mipmap.touxiang);
                realholder.llYuyinLayout.setVisibility(View.GONE);
            } else {
                realholder.cvPicLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mData.getVoice())) {
                    realholder.cvPicLayout.setVisibility(View.GONE);
                    realholder.llYuyinLayout.setVisibility(View.VISIBLE);
                    // The duration text is written into this holder when the returned stream
                    // emits, not during the bind itself.
                    AppsUserUtils.getVoiceTimeSec2(mData.getVoice()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            realholder.tvActivityYuyin.setText(s);
                        }
                    });
                } else {
                    realholder.cvPicLayout.setVisibility(View.GONE);
                    realholder.llYuyinLayout.setVisibility(View.GONE);
                }
            }
        }
        // A new listener is set on every bind and captures this bind's mData. A click therefore
        // opens the detail screen for the listing the row currently shows, using its id.
        realholder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityInfoActivity.jump(mContext,mData.getId());
            }
        });
    }

    /**
     * Returns the header view, or null when none has been set.
     */
    public View getmHeaderView() {
        return mHeaderView != null ? mHeaderView : null;
    }

    /**
     * The lookup is set only if a GridLayoutManager is already on the RecyclerView at attach time.
     * The header then spans the full width, and every other row, including the footer and empty
     * row, takes one span.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == ITEM_TYPE_HEADER ? gridManager.getSpanCount() : 1);
                }
            });
        }
    }

    /**
     * Only the header comes before the listings; the footer and empty row never shift the indices.
     */
    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    /**
     * For example, three listings with a header and footer give 5. No listings with an empty view
     * and a header give 2. No listings and no extra views give 0.
     */
    @Override
    public int getItemCount() {
        int count = mDatas.size();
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
     * Sends a complaint about uid. The signature is the MD5 of the user's own id followed by uid,
     * and it is sent with the user's token and both ids. Only a response with status 200 shows the
     * thank-you dialog; onFailure does nothing.
     */
    private void comaint(String uid) {
        String uidE = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        ApiRequest.companit(Md5Util.md5(uidE + uid), UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(), uid, uidE, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                super.onSuccess(data);
                if (data != null && data.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(mContext, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * The field is set before notifyItemInserted(0), so getItemCount already includes the header
     * row.
     */
    public void addHeaderView(View header) {
        mHeaderView = header;
        notifyItemInserted(0);
    }

    /**
     * getItemCount() - 1 is computed after mFooterView is set, so it is the footer's new position.
     * For example, a header and three listings give 5 - 1 = 4.
     */
    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * A full refresh is used because the empty row appears or disappears depending on whether
     * there are any listings.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

}
