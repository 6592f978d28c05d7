/*
 * Supplies the post rows that BaseHeaderWrapper places under its header. onBindItem looks up the
 * row's views on each bind and fills the shared fields through the static bindDynamic. It then
 * wires taps on the name, delete, like, share and open-detail controls. Ownership, decided once
 * per bind by isMine, changes which actions a row offers. On success, likes go through UserUtil,
 * update the bean in place and refresh the list, while complaints go through ApiRequest after a
 * confirmation dialog.
 */
package com.sydatra.xlgapp.xadapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.DynamicInfoNewActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表（item_mydynamic_recycle），第 0 行可以是公告头部。点条目或图片打开动态详情，
 * 点赞/取消点赞、分享、投诉在这里完成；删除交给 ShanchuLislener（设了它的列表里，自己的动态才显示删除）。
 */
public class HeaderDynamicWrapper extends BaseHeaderWrapper<DynamicDataBean> {
    private ClickGroupNameListhener groupNameListhener;
    private ShanchuLislener shanchuLislener;

    public HeaderDynamicWrapper(BaseActivity context) {
        super(context);
    }

    public interface ClickGroupNameListhener {
        void onClick(DynamicDataBean dynamicDataBean);
    }

    public interface ShanchuLislener {
        void onShanchuClick(int pos);
    }

    /**
     * 点图片时回调：图片在这条动态里的序号（0..3）
     */
    public interface ImageClick {
        void onImageClick(int imageIndex);
    }

    public void setGroupNameListhener(ClickGroupNameListhener groupNameListhener) {
        this.groupNameListhener = groupNameListhener;
    }

    public void setShanchuLislener(ShanchuLislener shanchuLislener) {
        this.shanchuLislener = shanchuLislener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mydynamic_recycle, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. It keeps no
        // view references, so onBindItem calls findViewById on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final DynamicDataBean mData, final int realPos) {
        final View itemView = holder.itemView;
        // Computed once and captured by the click lambdas below, so they use ownership as it was
        // at bind time.
        final boolean isMy = isMine(mData);

        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(mData.getNick());
        tvName.setOnClickListener(v -> {
            if (groupNameListhener != null) {
                groupNameListhener.onClick(mData);
            }
        });
        // Tapping an image opens the detail screen at that image's index. The plain taps below
        // open it at index 0.
        bindDynamic(itemView, mData, imageIndex -> DynamicInfoNewActivity.jump(mContext, mData, realPos, imageIndex, isMy));

        View tvDelete = itemView.findViewById(R.id.tv_delete_btn);
        // Shown only for the user's own posts, and only when a delete listener has been set.
        tvDelete.setVisibility(isMy && shanchuLislener != null ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(v -> {
            if (shanchuLislener != null) {
                // Delete only reports realPos, the data index captured at bind time. The adapter
                // removes nothing itself.
                shanchuLislener.onShanchuClick(realPos);
            }
        });
        itemView.findViewById(R.id.iv_like_icon).setOnClickListener(v -> {
            // A user cannot like their own post; the tap only shows a toast.
            if (isMy) {
                Utils.showToast("不能给自己点赞哦！");
                return;
            }
            like(mData);
        });
        itemView.findViewById(R.id.iv_share).setOnClickListener(v -> share(mData, isMy));
        itemView.findViewById(R.id.ll_diancai).setOnClickListener(v -> DynamicInfoNewActivity.jump(mContext, mData, realPos, 0, isMy));
        itemView.setOnClickListener(v -> DynamicInfoNewActivity.jump(mContext, mData, realPos, 0, isMy));
    }

    /**
     * 把一条动态的文字、时间、位置、数字和图片填进 item_mydynamic_recycle 的控件（列表和详情头部共用）
     */
    public static void bindDynamic(View itemView, DynamicDataBean mData, ImageClick imageClick) {
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(mData.getContent());
        TextView tvTime = itemView.findViewById(R.id.tv_add_time);
        if (mData.getCreateTime() != null) {
            // createTime is a millisecond string, and dividing by 1000 gives seconds for the
            // formatter. A null value leaves the time blank.
            tvTime.setText(TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000));
        } else {
            tvTime.setText("");
        }
        TextView tvAdress = itemView.findViewById(R.id.tv_adress);
        if (TextUtils.isEmpty(mData.getSite())) {
            tvAdress.setVisibility(View.GONE);
        } else {
            tvAdress.setVisibility(View.VISIBLE);
            tvAdress.setText(mData.getSite());
        }
        ((TextView) itemView.findViewById(R.id.tv_browse_num)).setText("" + mData.getBrowseCount());
        ((TextView) itemView.findViewById(R.id.tv_like_num)).setText("" + mData.getLaudCount());
        ((TextView) itemView.findViewById(R.id.tv_no_num)).setText("" + mData.getCommentNum());
        ((ImageView) itemView.findViewById(R.id.iv_like_icon)).setImageResource(mData.getAction() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);

        // Null or empty image fields are skipped, so the kept URLs are packed together. With
        // image1 empty and image2 and image3 set, the list is [image2, image3].
        List<String> images = new ArrayList<>();
        for (String url : new String[]{mData.getImage1(), mData.getImage2(), mData.getImage3(), mData.getImage4()}) {
            if (!TextUtils.isEmpty(url)) {
                images.add(url);
            }
        }
        int[] layouts = {R.id.ll_pic_layout1, R.id.ll_pic_layout2, R.id.ll_pic_layout3, R.id.ll_pic_layout4};
        int[][] imageIds = {{R.id.civ_image1}, {R.id.civ_image2_1, R.id.civ_image2_2},
                {R.id.civ_image3_1, R.id.civ_image3_2, R.id.civ_image3_3},
                {R.id.civ_image4_1, R.id.civ_image4_2, R.id.civ_image4_3, R.id.civ_image4_4}};
        for (int i = 0; i < layouts.length; i++) {
            // Only the layout that matches the image count is shown. With no images, all four are
            // hidden.
            itemView.findViewById(layouts[i]).setVisibility(images.size() == i + 1 ? View.VISIBLE : View.GONE);
        }
        if (images.size() > 0) {
            // Entry i of imageIds holds the i+1 views of the layout for i+1 images. With 3 images,
            // these are the three civ_image3 views.
            int[] ids = imageIds[images.size() - 1];
            for (int i = 0; i < ids.length; i++) {
                ImageView iv = itemView.findViewById(ids[i]);
                LoadImage.getInstance().load_animor(itemView.getContext(), iv, images.get(i));
                // The reported index points into the packed list. In the example above, index 0
                // refers to image2.
                final int imageIndex = i;
                iv.setOnClickListener(v -> {
                    if (imageClick != null) {
                        imageClick.onImageClick(imageIndex);
                    }
                });
            }
        }
    }

    private static boolean isMine(DynamicDataBean mData) {
        UserInfoBean me = UserUtil.getInstance().getMyUserInfo();
        // Missing user info, app user or id counts as not the user's own post.
        return me != null && me.getAppUser() != null && me.getAppUser().getId() != null
                && me.getAppUser().getId().equals(mData.getUserId());
    }

    private void like(DynamicDataBean mData) {
        // Action 2, the disliked state, blocks liking.
        if (mData.getAction() == 2) {
            Utils.showToast("已经点踩不能点赞");
            return;
        }
        // Action 0 sends a like. Any other value that reaches here is 1, and the like is
        // cancelled.
        if (mData.getAction() == 0) {
            UserUtil.dianzan(mContext, mData.getId(), "1", new UserUtil.onSuccess() {
                @Override
                public void onSucess() {
                    // The bean changes only when the server call succeeds. The failure and error
                    // callbacks leave it as it was.
                    mData.setAction(1);
                    mData.setLaudCount(mData.getLaudCount() + 1);
                    // The bean was changed in place, so rebinding every row redraws the icon and
                    // the count.
                    notifyDataSetChanged();
                }

                @Override
                public void onfial() {
                }

                @Override
                public void onError() {
                }
            });
        } else {
            UserUtil.canceldiancai(mData.getId(), "1", new UserUtil.onSuccess() {
                @Override
                public void onSucess() {
                    mData.setAction(0);
                    // The count never goes below zero: a count of 0 stays 0.
                    if (mData.getLaudCount() > 0) {
                        mData.setLaudCount(mData.getLaudCount() - 1);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onfial() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private void share(DynamicDataBean mData, boolean isMy) {
        String title = "来自" + mData.getNick() + "的虚恋馆动态";
        // For their own posts, users go straight to the share dialog. For anyone else's post, they
        // first choose between sharing (0) and complaining (1).
        if (isMy) {
            DialogUtils.getInstance().showDialogType10(mContext, title, mData.getContent(), ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
            return;
        }
        ViewsUtils.alertDynamic(mContext, null, (dialog, which) -> {
            if (which == 0) {
                DialogUtils.getInstance().showDialogType10(mContext, title, mData.getContent(), ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
            } else if (which == 1) {
                // The complaint is sent only after the user confirms in this dialog.
                ViewsUtils.showTwoButtonDialogNo(mContext, true, "提示", "您确定要投诉这条动态么？", "算了吧", "确定", null, v -> comaint(mData.getId()));
            }
        });
    }

    private void comaint(String trendsId) {
        String userId = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        // The first argument is the MD5 of userId followed by trendsId. The token comes from the
        // signed-in user.
        ApiRequest.companit(Md5Util.md5(userId + trendsId), UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(), trendsId, userId, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 result) {
                super.onSuccess(result);
                // Only status 200 counts as success. A null result or any other status shows the
                // failure toast.
                if (result != null && result.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(mContext, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                } else {
                    Utils.showToast("投诉失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }
}
