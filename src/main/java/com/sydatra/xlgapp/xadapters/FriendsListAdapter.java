/*
 * Binds a list of person entries into swipe-menu rows. What each row shows and does depends on the
 * page type fixed in the constructor. Binding fills the name, location and age badge, then chooses
 * the avatar and id fields from the bean. For types 2 to 4 it also wires the right-hand button:
 * type 2 unfollows and drops the row, type 3 toggles follow state in place, and type 4 removes the
 * entry through deleteBlack. Tapping a row opens chat for type 1, shows a toast for type 4, and
 * opens OthersInforActivity otherwise.
 */
package com.sydatra.xlgapp.xadapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class FriendsListAdapter extends BaseSwipeMenuAdapter<PersonInfoBean> {
    /**
     * Serves as the inflater context, the context passed to UserUtil calls and the starter of
     * every activity opened from a row.
     */
    private BaseActivity activity;
    /**
     * Read on every bind and every row tap. The constructor always overwrites the default of 1.
     */
    private int pagetype = 1;

    public FriendsListAdapter(BaseActivity activity, int type) {
        super(R.layout.item_person_list);
        this.activity = activity;
        this.pagetype = type;
    }

    @Override
    public int getItemCount() {
        // Reads the base list on each call, so a removeData call shrinks the count at once.
        return getListInfo().size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself.
        return LayoutInflater.from(activity).inflate(R.layout.item_person_list, parent, false);
    }


    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }

    private BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position2) {
        // The cast holds because onCompatCreateViewHolder only ever builds ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        PersonInfoBean bean = getItem(position2);
        // Both stay empty when pagetype is outside 1 to 4. The image then loads with "" and a row
        // tap passes "" as the user id.
        String headimage = "";
        String userId = "";
        itemViewHolder.mTvName.setText(bean.getNick());
        // A province "A" and city "B" display as "A·B".
        itemViewHolder.mTvAdress.setText(bean.getProvince() + "·" + bean.getCity());
        // A sex of 1 shows the age in mTvBoy. Any other value shows it in mTvgril. Both
        // visibilities are set every time because holders are recycled.
        if (bean.getSex() == 1) {
            itemViewHolder.mTvBoy.setVisibility(View.VISIBLE);
            itemViewHolder.mTvBoy.setText(bean.getAge() + "");
            itemViewHolder.mTvgril.setVisibility(View.GONE);
        } else {
            itemViewHolder.mTvBoy.setVisibility(View.GONE);
            itemViewHolder.mTvgril.setVisibility(View.VISIBLE);
            itemViewHolder.mTvgril.setText(bean.getAge() + "");
        }
        // Type 1 reads getUserHand and getUserId and hides the button. Types 2 to 4 read
        // getHeadImage and getId and show it.
        switch (pagetype) {
            case 1:
                headimage = bean.getUserHand();
                userId = bean.getUserId();
                itemViewHolder.mTvTime.setVisibility(View.GONE);
                break;
            case 2:
                headimage = bean.getHeadImage();
                userId = bean.getId();
                itemViewHolder.mTvTime.setVisibility(View.VISIBLE);
                if (bean.getIsMutual() == 1) {
                    itemViewHolder.mTvTime.setText("互相关注");
                    itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_follow_bg);
                } else {
                    itemViewHolder.mTvTime.setText("已关注");
                    itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_each_follow_bg);
                }
                // throttleFirst passes the first tap and drops any others within 800 ms, so a
                // quick double tap sends one request.
                RxView.clicks(itemViewHolder.mTvTime).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
                    UserUtil.cancel_follow(activity, bean.getId(), new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {
                            // The position is looked up by bean at callback time, not taken from
                            // the bound position, because rows may shift while the request runs.
                            // indexOf gives -1 if the bean is already gone.
                            int pos = getListInfo().indexOf(bean);
                            if (pos >= 0) {
                                removeData(pos);
                                notifyItemRemoved(pos);
                            }
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onfial() {
                            // The onfial outcome removes the row just like success does.
                            int pos = getListInfo().indexOf(bean);
                            if (pos >= 0) {
                                removeData(pos);
                                notifyItemRemoved(pos);
                            }
                        }
                    });

                });
                break;
            case 3:
                headimage = bean.getHeadImage();
                userId = bean.getId();
                itemViewHolder.mTvTime.setVisibility(View.VISIBLE);
                if (bean.getIsMutual() == 1) {
                    itemViewHolder.mTvTime.setText("互相关注");
                    itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_follow_bg);
                } else {
                    itemViewHolder.mTvTime.setText("关注");
                    itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_pink1_bg);
                }
                // isMutual is read at tap time, so the state left by an earlier callback decides
                // whether this tap unfollows or follows.
                RxView.clicks(itemViewHolder.mTvTime).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
                    if (bean.getIsMutual() == 1) {
                        UserUtil.cancel_follow(activity, bean.getId(), new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                // notifyDataSetChanged rebinds the row so its label and background
                                // follow the new flag.
                                bean.setIsMutual(0);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {
                                // On error the flag goes back to 1, the value the row showed
                                // before the tap.
                                bean.setIsMutual(1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                bean.setIsMutual(0);
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        UserUtil.follow(activity, bean.getId(), new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                bean.setIsMutual(1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                                // On a follow error the flag goes back to 0.
                                bean.setIsMutual(0);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {

                                bean.setIsMutual(1);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                break;
            case 4:
                headimage = bean.getHeadImage();
                userId = bean.getId();
                itemViewHolder.mTvTime.setVisibility(View.VISIBLE);
                itemViewHolder.mTvTime.setText("移除");
                itemViewHolder.mTvTime.setBackgroundResource(R.drawable.shape_violet5_bg);
                // This is a plain click listener with no throttle, so each tap starts its own
                // deleteBlack request.
                itemViewHolder.mTvTime.setOnClickListener(view -> {
                    deleteBlack(bean.getId(), new deleteListhener() {
                        @Override
                        public void deleteSuccess() {
                            int pos = getListInfo().indexOf(bean);
                            if (pos >= 0) {
                                removeData(pos);
                            }
                        }
                    });
                });

                break;
        }
        LoadImage.getInstance().load(activity, itemViewHolder.mIvHeadPortrait, headimage, 20, R.mipmap.zhanweitu);
        // Copied into a local variable because userId is reassigned in the switch, and the lambda
        // can only capture an effectively final variable.
        String finalUserId = userId;
        RxView.clicks(itemViewHolder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
            // The pagetype checked here is the adapter field at tap time, not the value seen at
            // bind.
            if (pagetype == 1) {
                ChartNewActivity.jump(activity, finalUserId, bean.getNick(), "0", "");
            } else if (pagetype == 4) {
                Utils.showToast("该用户已被你拉黑！无法查看Ta的个人信息哦");
            } else {
                activity.startActivity(new Intent(getActivity(), OthersInforActivity.class).putExtra("targeId", finalUserId));
            }

        });
    }

    /**
     * Builds a signed request for the current user and the target, then sends it through
     * ApiRequest.deleteBlack. The listener fires only on status 200. Any other non-null response
     * shows its message as a toast. A null entity or an onFailure does nothing here.
     */
    private void deleteBlack(String userId, deleteListhener listhener) {
        ViewsUtils.showprogress(activity, "正在提交数据");
        BaseModel baseModel = new BaseModel();
        String id = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        // The sign hashes the own id followed by the target id. For example, own id "12" and
        // target "34" hash "1234", so the order matters.
        baseModel.setSign(Md5Util.md5(id + userId));
        baseModel.setId(id);
        baseModel.setTargetId(userId);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.deleteBlack(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Utils.showToast("移除成功");
                    listhener.deleteSuccess();

                } else if (baseEntity != null) {
                    Utils.showToast("" + baseEntity.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }

    @Override
    public int getItemViewType(int position2) {
        // All rows share one view type.
        return 1;
    }

    /**
     * Looks up each child view once when the holder is created, so binds reuse the references.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        MyRoundImageView mIvHeadPortrait;
        View itemView;
        TextView mTvName, mTvAdress, mTvBoy, mTvgril, mTvTime;

        public ItemViewHolder(View view) {
            super(view);
            this.itemView = view;
            mIvHeadPortrait = (MyRoundImageView) view.findViewById(R.id.civ_header);
            mTvTime = (TextView) view.findViewById(R.id.tv_right_dis);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvAdress = (TextView) view.findViewById(R.id.tv_adress);
            mTvBoy = (TextView) view.findViewById(R.id.tv_age_boy);
            mTvgril = (TextView) view.findViewById(R.id.tv_age);

        }
    }

    /**
     * Called only after the server returns status 200 for the removal.
     */
    interface deleteListhener {
        void deleteSuccess();
    }
}
