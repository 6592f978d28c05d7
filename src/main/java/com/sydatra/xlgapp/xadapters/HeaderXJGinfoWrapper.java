/*
 * Adapts a list of comment beans to a RecyclerView, optionally framed by a header view on top, a
 * footer view at the bottom and an empty view shown while there are no comments. getItemCount and
 * getItemViewType together map adapter positions onto these extra rows and the comments, and
 * getRealItemPosition turns a row position back into a list index. onBindViewHolder fills each
 * comment row and wires its taps. The avatar opens the author's profile, the reply text opens the
 * reply screen, the like and dislike icons pass the list index to registered listeners, and delete
 * asks for confirmation before sending a delete request. Header, footer and empty views come from
 * the caller and are never filled here.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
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
import com.sydatra.xlgapp.alluis.activity.dongtaipk.XJGReplyCommentActivity;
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

public class HeaderXJGinfoWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called after a successful delete, with the adapter position of the removed row.
     */
    private BuyClickListener buyClickListener;

    public void setDianzhanListener(dianzhanListener dianzhanListener) {
        this.dianzhanListener = dianzhanListener;
    }

    /**
     * Receives the list index of a comment whose like icon was tapped. While null, taps on that
     * icon do nothing.
     */
    private dianzhanListener dianzhanListener;

    public void setDiancaiListener(diancaiListener diancaiListener) {
        this.diancaiListener = diancaiListener;
    }

    /**
     * Same as the like listener, but for the dislike icon.
     */
    private diancaiListener diancaiListener;

    /**
     * The backing list. setDatas copies into it rather than adopting the caller's list.
     */
    private List<PingLunBean> mDatas = new ArrayList<>();

    /**
     * Each non-null view adds exactly one row to the count; the empty view does so only while
     * mDatas is empty.
     */
    private View mHeaderView, mFooterView, mEmptyView;

    private BaseActivity mContext;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int ITEM_TYPE_NORMAL = 0, ITEM_TYPE_HEADER = 1, ITEM_TYPE_FOOTER = 2, ITEM_TYPE_EMPTY = 3;

    public HeaderXJGinfoWrapper(BaseActivity activity) {
        mContext = activity;
    }

    /**
     * Replaces the contents in place, so later changes to the given list do not reach the adapter.
     * A null argument makes addAll throw.
     */
    public void setDatas(List<PingLunBean> mDatas) {
        if (this.mDatas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
        } else this.mDatas = mDatas;
        notifyDataSetChanged();
    }


    /**
     * A null list leaves the data unchanged but still triggers a full refresh.
     */
    public void addList(List<PingLunBean> list) {
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //当创建ViewHolder的view为头部的view时，就以头部ViewHolder的形式返回
        if (viewType == ITEM_TYPE_HEADER) {
            // The header, empty and footer holders wrap views owned by the caller; the ViewHolder
            // constructor skips binding for them.
            return new HeaderXJGinfoWrapper.ViewHolder(mHeaderView);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            return new HeaderXJGinfoWrapper.ViewHolder(mEmptyView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new HeaderXJGinfoWrapper.ViewHolder(mFooterView);
        }
        // Only comment rows are inflated here, with attachToRoot false so that the RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun_xjg_layout, parent, false);
        return new HeaderXJGinfoWrapper.ViewHolder(view);
    }

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so a header always wins at position 0 and the footer wins at
        // the last position. Example: a header, a footer and three comments give a count of five;
        // position 0 is the header, 4 is the footer, and 1 to 3 are comments.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        } else if (mEmptyView != null && mDatas.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }

    public void setItemViewVisible(View view, int visible) {
        if (view == null) return;
        // Only VISIBLE, GONE and INVISIBLE are applied; any other value leaves the view unchanged.
        switch (visible) {
            case View.VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case View.GONE:
                view.setVisibility(View.GONE);
                break;
            case View.INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setItemText(View v, String text) {
        // Views that are not TextViews are ignored.
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    /**
     * @param drawble 圆角头像
     */
    public void setItemImageCircle_gidle(View v, String drawble) {
        // Nothing is loaded without an activity.
        if (mContext != null) {
            LoadImage.getInstance().load_animor(mContext, (MyRoundImageView) v, drawble);
        }
    }

    /**
     * 图片
     */
    public void setItemImage_gidle(View v, String drawble) {
        if (mContext != null) {
            LoadImage.getInstance().load_animor(mContext, (ImageView) v, drawble);
        }
    }

    /**
     * 图片
     */
    public void setItemImageResid(View v, int drawble) {
        if (mContext != null) {
            ((ImageView) v).setImageResource(drawble);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        //如果是头部或者尾部以及空布局就直接返回
        if (viewType == ITEM_TYPE_HEADER || viewType == ITEM_TYPE_FOOTER || viewType == ITEM_TYPE_EMPTY) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // Example: with a header, adapter position 3 maps to list index 2.
        final int realPos = getRealItemPosition(position);
        final PingLunBean mData = mDatas.get(realPos);
        LoadImage.loadCircleHeadr(mContext, mDatas.get(realPos).getUserheads(), mData.getSex(), holder.civHeader);
        setItemText(holder.tvName, mData.getNick());
        // Sex 1 shows the age in the boy label and hides the girl label. Every other value does
        // the reverse.
        if (mData.getSex() == 1) {
            setItemViewVisible(holder.tvAgeBoy, View.VISIBLE);
            setItemViewVisible(holder.tvAge, View.GONE);
            setItemText(holder.tvAgeBoy, mData.getAge() + "");
        } else {
            setItemViewVisible(holder.tvAgeBoy, View.GONE);
            setItemViewVisible(holder.tvAge, View.VISIBLE);
            setItemText(holder.tvAge, mData.getAge() + "");
        }
        // Action 1 selects the "1" variant of both icons, and action 2 selects the plain pair. Any
        // other value pairs the plain like icon with the "1" dislike icon.
        if (mData.getAction() == 1) {
            holder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            holder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        } else if (mData.getAction() == 2) {
            holder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            holder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        } else {
            holder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            holder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }
        holder.tvDianzanNum.setText("" + mData.getLaudCount());
        holder.tvDiancaiNum.setText("" + mData.getStampCount());
        // Delete is offered only when the comment's user id equals the signed-in user's id.
        if (mData.getUserId().equals(UserUtil.getInstance().getMyUserInfo().getAppUser().getId())) {
            setItemViewVisible(holder.tvDelete, View.VISIBLE);
        } else setItemViewVisible(holder.tvDelete, View.GONE);
        // Example: a replyNum of 3 gives the text 查看3条回复; zero or less shows 回复.
        if (mData.getReplyNum() > 0) {
            setItemText(holder.tvHuifu, "查看" + mData.getReplyNum() + "条回复");
        } else setItemText(holder.tvHuifu, "回复");
        setItemText(holder.tvContent, mData.getContent());
        // The stored time must be a whole-number string, or Long.parseLong throws. It is divided
        // by 1000 and passed as text to TimeUtil.getTimeRange; a null time leaves the label empty.
        if (mData.getCreateTime() != null) {
            long createTime = Long.parseLong(mData.getCreateTime());
            createTime = createTime / 1000;
            String time = TimeUtil.getTimeRange(createTime + "");
            setItemText(holder.tvAddTime, time);
        } else {
            setItemText(holder.tvAddTime, "");
        }
        // Listeners are reattached on every bind, so a recycled holder acts on the bean and index
        // captured in this call.
        holder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OthersInforActivity.class).putExtra("targeId", mData.getUserId()));
            }
        });
        holder.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XJGReplyCommentActivity.jump(mContext, mData);
            }
        });
        holder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners receive realPos, the index in mDatas, not the adapter position.
                if (diancaiListener != null) {
                    diancaiListener.diancai(realPos);
                }
            }
        });
        holder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dianzhanListener != null) {
                    dianzhanListener.dianzan(realPos);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming shows a progress dialog and sends the delete request. Cancelling only
                // closes the dialog, since its listener is null.
                ViewsUtils.showTwoButtonDialogNo(mContext, true, "温馨提示", "您确定要删除该条评论么？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewsUtils.showprogress(mContext, "正在删除...");
                        delete(mData.getId(), mData.getTrendsId(), new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onSuccess(BaseEntity1 entity) {
                                super.onSuccess(entity);
                                // Status 200 removes the row locally and notifies the buy listener
                                // with the adapter position captured at bind time. Any other
                                // status shows the server's message.
                                if (entity.getStatus() == 200) {
                                    mDatas.remove(position - 1);
                                    notifyDataSetChanged();
                                    Utils.showToast("删除成功");
                                    if (buyClickListener != null)
                                        buyClickListener.onBuyClick(position);
                                } else Utils.showToast(entity.getMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The dialog is dismissed here as well as in onComplete, so the
                                // error path closes it itself.
                                ViewsUtils.dismissdialog();
                                Utils.showToast("删除失败：服务器繁忙");
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                ViewsUtils.dismissdialog();
                            }
                        });

                    }
                });
            }
        });
    }

    private void delete(String commentId, String trendsId, ApiCallBack callBack) {
        // Builds the request: the sign is the MD5 of the current user id, the token comes from the
        // signed-in user, and the comment's trendsId goes into the bistroId field.
        BaseModel otherInforModel = new BaseModel();
        otherInforModel.setCommentId(commentId);
        String key = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        otherInforModel.setSign(Md5Util.md5(key));
        String token = UserUtil.getInstance().getMyUserInfo().getAppUser().getToken();
        otherInforModel.setToken(token);
        otherInforModel.setBistroId(trendsId);
        // The app version code and a fixed mobile value are both sent as strings.
        otherInforModel.setAppVersion(Utils.getVersionCode(mContext) + "");
        otherInforModel.setMobile("2");
        otherInforModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequstNew.deleteXJGPinglun(otherInforModel, callBack);
    }

    public View getmHeaderView() {
        if (mHeaderView != null) {
            return mHeaderView;
        }
        return null;
    }

    public interface BuyClickListener {
        void onBuyClick(int index);
    }

    public interface dianzhanListener {
        void dianzan(int index);
    }

    public interface diancaiListener {
        void diancai(int index);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid the header spans the full row width. Every other row, including the footer and
        // empty rows, takes a single span.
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

    //因为要加入头部，所以要让内部的实际的position减1
    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // Example: no comments with a header and an empty view gives 0 + 1 + 1 = 2 rows; five
        // comments with a header and a footer give 7.
        int begin = mDatas.size();
        if (mEmptyView != null && begin == 0) {
            begin++;
        }
        //如果有头部，那么就让item多一个，返回头部+内容长度
        if (mHeaderView != null) {
            begin++;
        }
        //如果有尾部，那么就让item多一个，返回头部+尾部+内容长度
        if (mFooterView != null) {
            begin++;
        }
        return begin;
    }


    private void comaint(String content) {
        String userId = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        String key = userId + content;
        key = Md5Util.md5(key);
        String token = UserUtil.getInstance().getMyUserInfo().getAppUser().getToken();
        ApiRequest.companit(key, token, content, userId, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                super.onSuccess(data);
                if (data != null) {
                    if (data.getStatus() == 200) {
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
     * 添加头部
     */
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // The new header row is at position 0 and shifts every comment down by one.
        notifyItemInserted(0);
    }

    /**
     * 添加尾部布局
     */
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // The count already includes the footer, so the count minus one is its position.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 添加空布局
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // A full refresh is used because the empty view can add a row or change the type of an
        // existing row.
        notifyDataSetChanged();
    }

    /**
     * Holds the comment row's child views; ButterKnife.bind fills these fields through the
     * ViewHolder_ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView civHeader;
        @BindView(R.id.iv_diancai_icon)
        ImageView ivDiancaiIcon;
        @BindView(R.id.iv_dianzan_icon)
        ImageView ivDianzanIcon;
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
        @BindView(R.id.tv_diancai_num)
        TextView tvDiancaiNum;
        @BindView(R.id.tv_dianzan_num)
        TextView tvDianzanNum;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_content)
        TextView tvContent;


        ViewHolder(View itemView) {
            super(itemView);
            // Header, footer and empty views lack the comment ids, and binding them would throw,
            // so their fields stay null.
            if (itemView == mHeaderView || itemView == mFooterView || itemView == mEmptyView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
