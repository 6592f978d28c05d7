/*
 * Binds each ActivityBean into a RecyclerView row: a price-and-duration line, type name and icon,
 * creation and expiry times, an expiry marker, a colored state label and a delete icon. The type
 * field, set through setType, switches rows between two modes: 3 hides the state label and opens
 * ActivityInfoActivity on tap, while any other value shows the label (except for state 4) and
 * opens ActivityEnrollListActivity. Deleting runs from the icon tap to a confirmation dialog, then
 * to the deleteDate request, then to removal of the bean from mDatas on a 200 status. The adapter
 * also keeps four position callbacks that callers set from outside.
 */
package com.sydatra.xlgapp.xadapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityEnrollListActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyDate2ListAdapter extends BaseRecyclerAdapter<ActivityBean> {
    /**
     * Row mode, 1 by default, and only the value 3 is tested. It is read at bind time and again
     * inside the click lambdas when they fire, so a change affects taps at once but changes the
     * visible labels only after rows rebind.
     */
    private int type = 1;

    public MyDate2ListAdapter(List<ActivityBean> data) {
        super(data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void bindData(final BaseRecyclerAdapter<ActivityBean>.BaseViewHolder holder, final int position, final ActivityBean homePersonData) {
        // Duration is shown only when activityTime is non-empty and timeType is 1; otherwise the
        // price is followed by the fixed negotiable-duration text. activityTime is treated as
        // minutes and divided by 60. "120" gives 120 % 60 == 0, so the whole-hour branch prints 2.
        // "90" goes to the else branch, where 1.5 is passed as the string "1.5" through toYuan1.
        if (!TextUtils.isEmpty(homePersonData.getActivityTime()) && homePersonData.getTimeType() == 1) {
            if (Double.parseDouble(homePersonData.getActivityTime()) % 60 == 0) {
                setItemText(holder.getView(R.id.tv_date_adress), homePersonData.getPrice() + "钻石/" + Integer.parseInt(homePersonData.getActivityTime()) / 60 + "小时");
            } else {
                setItemText(holder.getView(R.id.tv_date_adress), homePersonData.getPrice() + "钻石/" + AppsUserUtils.toYuan1("" + Double.parseDouble(homePersonData.getActivityTime()) / 60.0) + "小时");
            }
        } else {
            setItemText(holder.getView(R.id.tv_date_adress), homePersonData.getPrice() + "钻石/时长面议");
        }

        setItemText(holder.getView(R.id.tv_date_type_name), MyDateUtils.getActivityType(homePersonData.getActivityType()));
        setItemImageResid(holder.getView(R.id.iv_date_type_icon), MyDateUtils.getActivityTypeRes(homePersonData.getActivityType()));

        // createTime must hold a parseable number, because Long.parseLong is called without the
        // emptiness check used for overTime.
        setItemText(holder.getView(R.id.tv_date_start_time), "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));

        if (type != 3) {
            setItemViewVisible(holder.getView(R.id.iv_delete_icon), View.VISIBLE);
        }
        // State 4 always shows the expiry marker and hides the state label. For other states the
        // marker is hidden only while overTime is present and not earlier than the current
        // timestamp, so an empty overTime counts as expired. Both branches set the marker
        // explicitly because row views are reused across positions.
        if (homePersonData.getState() == 4) {
            setItemViewVisible(holder.getView(R.id.iv_yiguoqi), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_activity_state), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_activity_state), View.VISIBLE);
            if (!TextUtils.isEmpty(homePersonData.getOverTime())
                    && Long.parseLong(homePersonData.getOverTime()) >= TimeUtil.getCurrentTimeStamp()) {
                setItemViewVisible(holder.getView(R.id.iv_yiguoqi), View.GONE);
            } else {
                setItemViewVisible(holder.getView(R.id.iv_yiguoqi), View.VISIBLE);
            }
        }
        // Runs after the block above, so mode 3 hides the label even where it was just made
        // visible. In other modes the switch sets text and color for states 1, 2, 3, 5 and 6, and
        // state 4 keeps the label hidden from above.
        if (type == 3) {
            setItemViewVisible(holder.getView(R.id.tv_activity_state), View.GONE);
        } else {
            switch (homePersonData.getState()) {
                case 1:
                    setItemText(holder.getView(R.id.tv_activity_state), "已报名");
                    ((TextView) holder.getView(R.id.tv_activity_state)).setTextColor(Color.parseColor("#1C86EE"));
                    break;
                case 2:
                    setItemText(holder.getView(R.id.tv_activity_state), "已同意");
                    ((TextView) holder.getView(R.id.tv_activity_state)).setTextColor(Color.parseColor("#228B22"));

                    break;
                case 3:
                    // For state 3, enrollGradeState 2 picks the completed text and color; any
                    // other value shows the awaiting-evaluation text.
                    if (homePersonData.getEnrollGradeState() == 2) {
                        setItemText(holder.getView(R.id.tv_activity_state), "已完成");
                        ((TextView) holder.getView(R.id.tv_activity_state)).setTextColor(Color.parseColor("#00EE76"));
                    } else {
                        setItemText(holder.getView(R.id.tv_activity_state), "待评价");
                        ((TextView) holder.getView(R.id.tv_activity_state)).setTextColor(Color.parseColor("#BF3EFF"));
                    }
                    break;
                case 5:
                case 6:
                    setItemText(holder.getView(R.id.tv_activity_state), "已删除");
                    ((TextView) holder.getView(R.id.tv_activity_state)).setTextColor(Color.parseColor("#CD4F39"));
                    break;
            }
        }

        // An empty overTime prints the label with nothing after it instead of calling parseLong.
        setItemText(holder.getView(R.id.tv_date_end_time), "到期时间：" + (TextUtils.isEmpty(homePersonData.getOverTime()) ? "" : TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getOverTime()))));
        // Both row areas open the same screen with the bean's id, and the lambda checks type when
        // tapped rather than when bound.
        holder.getView(R.id.rl_mine_date_layout).setOnClickListener(v -> {
            if (type == 3) {
                ActivityInfoActivity.jump(mContext, homePersonData.getId());
            } else {
                ActivityEnrollListActivity.jump(mContext, homePersonData.getId());
            }
        });
        holder.getView(R.id.rl_date_tag).setOnClickListener(v -> {
            if (type == 3) {
                ActivityInfoActivity.jump(mContext, homePersonData.getId());
            } else {
                ActivityEnrollListActivity.jump(mContext, homePersonData.getId());
            }
        });
        // throttleFirst passes the first tap and drops further taps for 800 ms, so a quick double
        // tap opens one confirmation dialog. mContext must be a BaseActivity, or the casts here
        // and in the error dialog throw ClassCastException.
        RxView.clicks(holder.getView(R.id.iv_delete_icon)).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object pair) {
                        ViewsUtils.showTwoButtonDialogNo((BaseActivity) mContext,
                                true, "温馨提示", "删除约会将丢失已报名的用户", "取消", "删除", null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Runs only from the dialog's listener, so the request is
                                        // sent after the user confirms.
                                        deleteDate(homePersonData.getId(), new ApiCallBack<BaseEntity1>() {
                                            // A failed request shows nothing and leaves the list
                                            // unchanged.
                                            @Override
                                            public void onFailure(Throwable e) {

                                            }

                                            @Override
                                            public void onSuccess(BaseEntity1 entity) {
                                                super.onSuccess(entity);
                                                if (entity != null && entity.getStatus() == 200) {
                                                    Utils.showToast("删除成功");
                                                    // The bean is looked up with indexOf (using
                                                    // ActivityBean's equals) rather than the bound
                                                    // position, because earlier removals can shift rows
                                                    // after binding. If the bean is already gone, pos is
                                                    // -1 and only the full refresh runs.
                                                    int pos = mDatas.indexOf(homePersonData);
                                                    if (pos >= 0) {
                                                        removeData(pos);
                                                    }
                                                    notifyDataSetChanged();
                                                } else if (entity != null) {
                                                    DialogUtils.getInstance().showDialogOneButton((BaseActivity) mContext, entity.getMsg(), "知道了");
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                });
    }


    /**
     * Builds the delete request from the logged-in user held by UserUtil: sign is the MD5 of the
     * user id, then token and user id are added alongside the activity id, and the response goes
     * to callBack. If getMyUserInfo or getAppUser returns null, the chained calls throw
     * NullPointerException.
     */
    private void deleteDate(String id, ApiCallBack callBack) {
        BaseModel baseModel = new BaseModel();
        baseModel.setActivityId(id);
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        ApiRequest.deleteActivity(baseModel, callBack);
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public void setOnItemClickListner(BaseRecyclerAdapter.OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getLayoutId() {
        // Row layout; it must contain every view id that bindData looks up.
        return R.layout.item_mydate2_layout;
    }

    private MyDate2ListAdapter.FollowClickListner followClickListner;

    /**
     * Each callback interface takes a row position as its only argument.
     */
    public interface FollowClickListner {
        public void onClick(int position);
    }

    private MyDate2ListAdapter.PlayVideoClickListner playVideoClickListner;

    public interface PlayVideoClickListner {
        public void onClick(int position);
    }

    public void setWxClickListner(MyDate2ListAdapter.GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(MyDate2ListAdapter.HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setFollowClickListner(MyDate2ListAdapter.FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    public void setPlayVideoClickListner(MyDate2ListAdapter.PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    private MyDate2ListAdapter.GetWXClickListner wxClickListner;

    private MyDate2ListAdapter.HelloClickListner helloClickListner;

    public interface GetWXClickListner {
        public void onClick(int position);
    }

    public interface HelloClickListner {
        public void onClick(int position);
    }
}
