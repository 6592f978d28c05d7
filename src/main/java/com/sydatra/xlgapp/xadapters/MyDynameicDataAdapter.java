/*
 * Binds one post per row of a feed list: text, time, place, counters, a photo grid picked by how
 * many image slots are filled, and share, report, like and delete actions. The type field picks
 * the mode for every row: type 1 shows a delete button and a share icon that opens sharing
 * directly; any other type hides delete, shows a menu icon offering share or report, and wires a
 * like toggle. Each action calls a server request, then changes the row's bean and redraws the
 * list, or removes the row when a delete succeeds. Every listener is set again on each bind, so
 * recycled rows never keep the previous post's handlers.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.DynamicInfoNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.ShareUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyDynameicDataAdapter extends BaseRecyclerAdapter<DynamicDataBean> {
    /**
     * Row mode read at every bind and share click: 1 gives the delete-and-share layout, any other
     * value gives the like-and-menu layout. Changing it affects only rows bound afterwards.
     */
    int type = 1;
    private ShareClickListner shareClickListner;
    private DeleteClickListner deleteClickListner;
    /**
     * One field for the whole adapter, rewritten on every bind, so listeners read the value left
     * by the most recent bind rather than their own row's.
     */
    private boolean isMy=false;
    public MyDynameicDataAdapter(List<DynamicDataBean> mDatas) {
        // Copies the caller's list so that removing rows here leaves the caller's list unchanged;
        // a null list is passed on as null.
        super(mDatas == null ? null : new ArrayList<>(mDatas));
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setShareClickListner(ShareClickListner shareClickListner)
    {
        this.shareClickListner=shareClickListner;
    }

    public void setDeleteClickListner(DeleteClickListner deleteLisnter)
    {
        this.deleteClickListner=deleteLisnter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_mydynamic_recycle;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, DynamicDataBean mData) {
        setItemText(holder.getView(R.id.tv_content), mData.getContent());
        if (mData.getCreateTime() != null) {
            // The stored time is read as a millisecond count and divided by 1000 before
            // formatting, so "1500000000000" reaches the formatter as 1500000000 seconds.
            String time = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000);
            setItemText(holder.getView(R.id.tv_add_time), time);
        } else {
            setItemText(holder.getView(R.id.tv_add_time), "");
        }
        // An empty or null place hides the place label entirely instead of showing a blank line.
        if (TextUtils.isEmpty(mData.getSite()))
        {
            setItemViewVisible(holder.getView(R.id.tv_adress),View.GONE);
        }else {
            setItemViewVisible(holder.getView(R.id.tv_adress),View.VISIBLE);
            setItemText(holder.getView(R.id.tv_adress), mData.getSite());
        }
        if (type == 1) {
            setItemImageResid(holder.getView(R.id.iv_share), R.drawable.my_dynamic_sharing);
            setItemViewVisible(holder.getView(R.id.tv_delete_btn), View.VISIBLE);
            isMy=true;
        } else {
            isMy=false;
            setItemImageResid(holder.getView(R.id.iv_share), R.drawable.little_point);
            setItemViewVisible(holder.getView(R.id.tv_delete_btn), View.GONE);
            // Action 0 means not liked and 1 means liked. Other values, such as 2 handled below,
            // leave the icon as the recycled view had it.
            int isTipped = mData.getAction();
            switch (isTipped) {
                case 0:
                    setItemImageResid(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan);
                    break;
                case 1:
                    setItemImageResid(holder.getView(R.id.iv_like_icon), R.mipmap.yidianzan);
                    break;
            }
            holder.getView(R.id.iv_like_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMy)
                    {
                        Utils.showToast("不能给自己点赞哦！");
                        return;
                    }
                    // Both the success and the fail callbacks apply the same local change, setting
                    // action to 1 and adding one like, then redraw every row. onError leaves the
                    // bean untouched.
                    if (mData.getAction() == 0) {
                        UserUtil.dianzan((BaseActivity) mContext, mData.getId(), "1", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(1);
                                mData.setLaudCount(mData.getLaudCount() + 1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                mData.setAction(1);
                                mData.setLaudCount(mData.getLaudCount() + 1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }
                        });


                    } else if (mData.getAction() == 1) {
                        // Undoing a like sets action back to 0 and lowers the count only while it
                        // is above zero, so a count of 0 stays 0.
                        UserUtil.canceldiancai(mData.getId(), "1", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(0);
                                if (mData.getLaudCount() > 0) {
                                    mData.setLaudCount(mData.getLaudCount() - 1);
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                mData.setAction(0);
                                if (mData.getLaudCount() > 0) {
                                    mData.setLaudCount(mData.getLaudCount() - 1);
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else if (mData.getAction() == 2) {
                        Utils.showToast("已经点踩不能点赞");
                    }
                }
            });

        }
        setItemText(holder.getView(R.id.tv_browse_num), "" + mData.getBrowseCount());
        setItemText(holder.getView(R.id.tv_like_num), "" + mData.getLaudCount());
        setItemText(holder.getView(R.id.tv_no_num), "" + mData.getCommentNum());
        // Clears any single-image tap handler left on a recycled row. Only the one-image case
        // below attaches a new one.
        holder.getView(R.id.ll_diancai).setOnClickListener(null);

        // Chooses the grid by the highest filled slot. If image4 is set, the four-cell grid is
        // used; if only image1 to image3 are set, the three-cell grid is used; and so on. Each
        // cell opens the detail screen at its 0-based index, so a tap on the second cell passes 1.
        if (!TextUtils.isEmpty(mData.getImage4())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.VISIBLE);

            // The empty-string prefix turns a null slot into the text "null" rather than passing
            // null to the loader.
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_1), "" + mData.getImage1());
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_2), "" + mData.getImage2());
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_3), "" + mData.getImage3());
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_4), "" + mData.getImage4());
            holder.getView(R.id.civ_image4_1).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 0,isMy);
            });
            holder.getView(R.id.civ_image4_2).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 1,isMy);
            });
            holder.getView(R.id.civ_image4_3).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 2,isMy);
            });
            holder.getView(R.id.civ_image4_4).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 3,isMy);
            });
        } else if (!TextUtils.isEmpty(mData.getImage3())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);

            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_1), "" + mData.getImage1());
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_2), "" + mData.getImage2());
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_3), "" + mData.getImage3());

            holder.getView(R.id.civ_image3_1).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 0,isMy);
            });
            holder.getView(R.id.civ_image3_2).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 1,isMy);
            });
            holder.getView(R.id.civ_image3_3).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 2,isMy);
            });

        } else if (!TextUtils.isEmpty(mData.getImage2())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);

            setItemImageCircle_gidle(holder.getView(R.id.civ_image2_1), "" + mData.getImage1());
            setItemImageCircle_gidle(holder.getView(R.id.civ_image2_2), "" + mData.getImage2());

            holder.getView(R.id.civ_image2_1).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 0,isMy);
            });
            holder.getView(R.id.civ_image2_2).setOnClickListener(view1 -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 1,isMy);
            });

        } else if (!TextUtils.isEmpty(mData.getImage1())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);

            load_animor((ImageView) holder.getView(R.id.civ_image1), "" + mData.getImage1());
            // throttleFirst lets only the first tap through in any 800 ms window, so a double tap
            // opens the detail screen once. The whole one-image layout and the ll_diancai area
            // lead to the same place.
            RxView.clicks(holder.getView(R.id.ll_pic_layout1)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 0,isMy);
            });
            RxView.clicks(holder.getView(R.id.ll_diancai)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
                DynamicInfoNewActivity.jump(mContext, mData, position, 0,isMy);
            });
        }

        // 分享
        holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own posts open the share dialog directly. Other posts first show a menu where
                // choice 0 shares and choice 1 asks for confirmation and then reports the post.
                if (type == 1) {
                    // The share link is the fixed dynamic-share base URL followed by the post id,
                    // and the first image serves as the thumbnail.
                    DialogUtils.getInstance().showDialogType10((BaseActivity) mContext, "来自" + mData.getNick() + "的虚恋馆动态", mData.getContent(), ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
                } else {
                    ViewsUtils.alertDynamic(mContext, null, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                DialogUtils.getInstance().showDialogType10((BaseActivity) mContext, "来自" + mData.getNick() + "的虚恋馆动态", mData.getContent(), ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
                                break;
                            case 1:

                                ViewsUtils.showTwoButtonDialogNo((BaseActivity) mContext, true, "提示", "您确定要投诉这条动态么？", "算了吧", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        comaint(mData.getId());

                                    }
                                });

                                break;

                        }
                    });
                }
            }
        });
        holder.getView(R.id.tv_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewsUtils.showTwoButtonDialogNo((BaseActivity) mContext, true, "温馨提示", "您确认要删除么？", "留着吧", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only after the user confirms in the two-button dialog, and passes
                        // the position captured when this row was bound.
                        deleteDynamic(mData.getId(), mData.getUserId(), position);
                    }
                });

            }
        });

    }

    /**
     * Sends a delete request for one post and removes its row once the server answers with status
     * 200. The progress dialog is opened here, and nothing in this method closes it.
     */
    private void deleteDynamic(String id, String userId, int postion) {

        ViewsUtils.showprogress(mContext, "正在删除数据...");

        BaseModel model = new BaseModel();
        model.setUserId(userId);
        // The signature is the MD5 of the post id followed by the user id, in that order.
        model.setSign(Md5Util.md5(id + userId));
        model.setId(id);
        // Reads the logged-in user's token through a chain of getters, which assumes user info has
        // already been loaded.
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.deleteTrends(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 result) {
                super.onSuccess(result);
                // The callback can arrive after the adapter's context has been cleared, so it
                // returns before touching any UI.
                if (mContext == null) {
                    return;
                }
                if (result != null && result.getStatus() == 200) {
                    Utils.showToast("删除成功");
                    // Removes by the stored position. If rows have moved since binding, this may
                    // point to a different row.
                    removeData(postion);
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Reports another user's post. Unlike deleteDynamic, its signature is the MD5 of the current
     * user's id followed by the post id. Status 200 shows a thank-you dialog, any other result
     * shows a retry toast, and a transport failure shows nothing.
     */
    final void comaint(String id) {
        String userId = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        String sign = Md5Util.md5(userId + id);
        String token = UserUtil.getInstance().getMyUserInfo().getAppUser().getToken();
        ApiRequest.companit(sign, token, id, userId, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 result) {
                super.onSuccess(result);
                if (mContext == null) {
                    return;
                }
                if (result != null && result.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton((BaseActivity) mContext, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                } else {
                    Utils.showToast("投诉失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }

    /**
     * Callback type for a share tap on a row position. The field holding it is set, but bindData
     * never calls it.
     */
    public interface ShareClickListner {
        void onClick(int postion);
    }

    public interface DeleteClickListner {
        void onClick(int postion);
    }
}
