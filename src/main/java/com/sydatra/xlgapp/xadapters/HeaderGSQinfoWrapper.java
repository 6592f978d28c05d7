/*
 * Shows a list of PingLunBean comments in a RecyclerView, with an optional header view at position
 * 0, an optional footer at the last position, and an empty view used only while the list has no
 * data. getItemCount and getItemViewType together decide which slot each position is, and
 * getRealItemPosition turns an adapter position back into a list index. onBindViewHolder fills
 * each comment row and wires its clicks. Those clicks open the author's profile, the full-size
 * image or the reply screen, forward like and dislike taps to caller-supplied listeners, or, for
 * the user's own comments, confirm and send a delete request. A successful delete removes the
 * entry and refreshes the list.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BigImagesActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.GSQReplyCommentActivity;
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

public class HeaderGSQinfoWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called after a successful delete with the adapter position of the removed row, which is one
     * more than the list index when a header is set.
     */
    public interface BuyClickListener {
        void onBuyClick(int pos);
    }

    private BuyClickListener buyClickListener;
    private diancaiListener diancaiListener;

    private dianzhanListener dianzhanListener;

    /**
     * Backing list of comments. setDatas copies into it rather than keeping the caller's list
     * while it is non-null.
     */
    private List<PingLunBean> mDatas = new ArrayList<>();
    /**
     * Type codes compared in onCreateViewHolder, getItemViewType, onBindViewHolder and the grid
     * span lookup.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;
    /**
     * Used to inflate rows, load images, start activities and show dialogs, so the adapter must
     * not outlive this activity.
     */
    private BaseActivity mContext;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;

    public HeaderGSQinfoWrapper(BaseActivity context) {
        this.mContext = context;

    }

    public void setDianzhanListener(dianzhanListener dianzhanListener) {
        this.dianzhanListener = dianzhanListener;
    }

    public void setDiancaiListener(diancaiListener diancaiListener) {
        this.diancaiListener = diancaiListener;
    }

    /**
     * Replaces the contents with a copy of datas and rebinds everything. A null datas makes
     * ArrayList.addAll throw a NullPointerException.
     */
    public void setDatas(List<PingLunBean> datas) {
        if (mDatas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
        } else {
            mDatas = datas;
        }
        notifyDataSetChanged();
    }


    /**
     * Appends to the current list. A null list is ignored, but a full refresh is still issued.
     */
    public void addList(List<PingLunBean> list) {
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header, empty and footer holders wrap the one shared view passed to the add or set
        // methods, and the ViewHolder constructor skips field binding for them.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }

        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun_layout, viewGroup, false);
        return new ViewHolder(layout);
    }

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run header, then footer, then empty. For example, with header, footer and
        // empty view set and no data, the count is 3: position 0 is the header, 2 is the footer
        // and 1 is the empty view. With two comments the count is 4: positions 1 and 2 are normal
        // rows.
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
     * Applies only GONE, VISIBLE or INVISIBLE; any other int and a null view are ignored.
     */
    public void setItemViewVisible(View view, int v) {
        if (view != null)
            switch (v) {
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
    }

    public void setItemText(View view, String info) {
        // A view that is not a TextView, or is null, is silently left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(info);
        }
    }

    public void setItemImageCircle_gidle(View view, String url) {
        if (mContext != null) {
            // The cast throws ClassCastException if the view is not a MyRoundImageView.
            MyRoundImageView imageView = (MyRoundImageView) view;
            LoadImage.getInstance().load_animor(mContext, imageView, url);
        }
    }

    public void setItemImage_gidle(View view, String url) {
        if (mContext != null) {
            ImageView imageView = (ImageView) view;
            LoadImage.getInstance().load_animor(mContext, imageView, url);
        }
    }

    public void setItemImageResid(View view, int resid) {
        if (mContext != null) {
            ImageView imageView = (ImageView) view;
            imageView.setImageResource(resid);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // These three slots have no bound row fields, so they get no data.
        if (viewType == ITEM_TYPE_HEADER) {
            return;
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return;
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return;
        }
        //得到原数据的position
        final int realPos = getRealItemPosition(position);
        ViewHolder realholder = (ViewHolder) holder;
        final PingLunBean mData = mDatas.get(realPos);

        LoadImage.loadCircleHeadr(mContext, mDatas.get(realPos).getUserheads(), mData.getSex(), realholder.civHeader);

        setItemText(realholder.tvName, mData.getNick());

        // Sex 1 shows the tvAgeBoy label; any other value shows tvAge. Both labels carry the same
        // age text.
        if (mData.getSex() == 1) {
            setItemViewVisible(realholder.tvAgeBoy, View.VISIBLE);
            setItemViewVisible(realholder.tvAge, View.GONE);

            setItemText(realholder.tvAgeBoy, mData.getAge() + "");

        } else {
            setItemViewVisible(realholder.tvAgeBoy, View.GONE);
            setItemViewVisible(realholder.tvAge, View.VISIBLE);

            setItemText(realholder.tvAge, mData.getAge() + "");

        }
        /**
         * 1代表点赞
         * 2代表点踩
         */
        if (mData.getAction() == 1) {
            realholder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            realholder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        } else if (mData.getAction() == 2) {
            realholder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            realholder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        } else {
            realholder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            realholder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }
        // The attached image is loaded and shown only when its URL is non-empty; otherwise the
        // view is hidden so the row collapses.
        if (!TextUtils.isEmpty(mData.getImg())) {
            LoadImage.getInstance().load_animor(mContext, realholder.ivCommentImage, mData.getImg());
            realholder.ivCommentImage.setVisibility(View.VISIBLE);
        } else {
            realholder.ivCommentImage.setVisibility(View.GONE);
        }
        realholder.tvDianzanNum.setText("" + mData.getLaudCount());
        realholder.tvDiancaiNum.setText("" + mData.getStampCount());

        // The delete action appears only on comments whose userId equals the logged-in user's id.
        // A null userId would throw here.
        if (mData.getUserId().equals(UserUtil.getInstance().getMyUserInfo().getAppUser().getId())) {
            setItemViewVisible(realholder.tvDelete, View.VISIBLE);
        } else {
            setItemViewVisible(realholder.tvDelete, View.GONE);

        }
        // When the reply count is above zero the label includes the count; otherwise it shows the
        // plain reply text.
        if (mData.getReplyNum() > 0) {

            setItemText(realholder.tvHuifu, "查看" + mData.getReplyNum() + "条回复");
        } else {
            setItemText(realholder.tvHuifu, "回复");


        }
        setItemText(realholder.tvContent, mData.getContent());

        if (mData.getCreateTime() != null) {
            // createTime is parsed as milliseconds and divided by 1000 before formatting; for
            // example "5000" becomes "5". A non-numeric value throws NumberFormatException.
            long time = Long.parseLong(mData.getCreateTime()) / 1000;
            String time1 = TimeUtil.getTimeRange("" + time);
            setItemText(realholder.tvAddTime, time1);

        } else {
            setItemText(realholder.tvAddTime, "");
        }
        // Click listeners are recreated on every bind and capture this row's mData, realPos and
        // position as they were at bind time.
        realholder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the author id under the extra key "targeId".
                mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", mData.getUserId()));
            }
        });
        realholder.ivCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigImagesActivity.jump(mContext, mData.getImg(), realholder.ivCommentImage);
            }
        });
        realholder.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSQReplyCommentActivity.jump(mContext, mData);
            }
        });
        // The like and dislike listeners receive the list index realPos, not the adapter position.
        realholder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diancaiListener != null) {
                    diancaiListener.diancai(realPos);
                }
            }
        });
        realholder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dianzhanListener != null) {
                    dianzhanListener.dianzan(realPos);
                }
            }
        });
        realholder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel button gets no listener; only the confirm button starts the delete.
                ViewsUtils.showTwoButtonDialogNo(mContext, true, "温馨提示", "您确定要删除该条评论么？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog is closed in onError or onComplete.
                        ViewsUtils.showprogress(mContext, "正在删除...");
                        delete(mData.getId(), mData.getStoryId(), new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ViewsUtils.dismissdialog();
                                Utils.showToast("删除失败：服务器繁忙");
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                ViewsUtils.dismissdialog();
                            }

                            @Override
                            public void onSuccess(BaseEntity1 response) {
                                super.onSuccess(response);
                                // Status 200 removes the entry at the captured realPos, refreshes
                                // all rows and then reports the adapter position to
                                // buyClickListener. Any other status shows the server's message.
                                if (response.getStatus() == 200) {
                                    mDatas.remove(realPos);
                                    notifyDataSetChanged();
                                    Utils.showToast("删除成功");
                                    if (buyClickListener != null)
                                        buyClickListener.onBuyClick(position);

                                } else {
                                    Utils.showToast(response.getMsg());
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
     * Builds the request body from the comment id, the story id, the current user's id and token,
     * and a sign that is the MD5 of that user id. It is then sent through
     * ApiRequstNew.deleteGSQPinglun with the caller's callback.
     */
    private void delete(String commontId, String storyId, ApiCallBack apiCallBack) {
        BaseModel model = new BaseModel();
        model.setCommontId(commontId);
        model.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        model.setStoryId(storyId);
        model.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequstNew.deleteGSQPinglun(model, apiCallBack);
    }

    /**
     * Holds one comment row's child views. The fields are filled by ButterKnife.bind only for
     * inflated rows.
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

        ViewHolder(View holderView) {
            super(holderView);

            //如果是头部、尾部或空视图,则不需要绑定ButterKnife
            if (holderView == mHeaderView || holderView == mFooterView || holderView == mEmptyView) {
                return;
            }
            ButterKnife.bind(this, holderView);
        }
    }

    /**
     * Returns the current header view, or null when none is set.
     */
    public View getmHeaderView() {
        if (mHeaderView != null) {
            return mHeaderView;
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a custom span lookup; other layout managers are left
        // unchanged.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The header spans the full row; every other slot takes one span. With
                    // spanCount 3, the header takes 3 and each comment, footer or empty slot takes
                    // 1.
                    return getItemViewType(i) == ITEM_TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 得到原数据位置
     */
    private int getRealItemPosition(int position) {
        // Subtracts the header slot. This is only meaningful for normal rows, since the footer and
        // empty slots have no list entry.
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        int count = mDatas.size();
        //如果数据为空,加一个EmptyView
        if (mEmptyView != null && count == 0) {
            // The empty slot counts only while there is no data, so it disappears as soon as one
            // comment exists.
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

    private void comaint(String content) {
        // Sends content as a complaint, signed with the MD5 of user id plus content, and shows a
        // one-button thank-you dialog when the response status is 200.
        String userId = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        String sign = Md5Util.md5(userId + content);
        String token = UserUtil.getInstance().getMyUserInfo().getAppUser().getToken();
        ApiRequest.companit(sign, token, content, userId, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 response) {
                super.onSuccess(response);
                if (response != null && response.getStatus() == 200) {

                    DialogUtils.getInstance().showDialogOneButton(mContext, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");

                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    public void addHeaderView(View headerView) {
        // Setting a header shifts every data row down one position through getRealItemPosition.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already includes the new footer here, so the inserted position is the last
        // one.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setEmptyView(View emptyView) {
        // A full refresh is needed because the empty view only changes the item count while the
        // list is empty.
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * Receives the list index of the row whose dislike icon was tapped.
     */
    public interface diancaiListener {
        void diancai(int postion);
    }

    /**
     * Receives the list index of the row whose like icon was tapped.
     */
    public interface dianzhanListener {
        void dianzan(int postion);
    }
}
