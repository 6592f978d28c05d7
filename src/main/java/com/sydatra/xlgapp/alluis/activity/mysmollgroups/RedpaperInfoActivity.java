/*
 * Shows the details of one red packet: the sender's name and message, the avatar, how many shares
 * and diamonds have been claimed out of the total, the list of recipients, and what the current
 * user received. jump passes the packet as a Serializable extra. initViews reads the packet back
 * and loads the logged-in user. initEvents renders that copy at once, then asks the server for
 * fresh details. A reply with status 200 replaces rxRedPaper and is drawn again through the same
 * setContent. Both steps read userInfoBean, so initViews must have run before initEvents.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.RedPaperInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xadapters.RedPaperUserListAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class RedpaperInfoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_diamond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_red_desc_user)
    TextView tvRedDescUser;
    @BindView(R.id.rl_qiangdao)
    RelativeLayout rlQiangdao;
    @BindView(R.id.tv_redpaper_info)
    TextView tvRedpaperInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_send_read_name)
    TextView tvSendReadName;
    @BindView(R.id.tv_redpaper_content)
    TextView tvRedpaperContent;
    /**
     * Logged-in user. Its app user id is compared with each recipient's id and is also sent, with
     * its token, in the detail request.
     */
    private UserInfoBean userInfoBean;
    /**
     * The packet on screen. It starts as the copy from the intent and is replaced by the server's
     * data after a successful reply.
     */
    private RedPaperInfo rxRedPaper;
    /**
     * Rebuilt on every setContent call that has recipient details, so the server reply installs a
     * fresh adapter.
     */
    private RedPaperUserListAdapter adapter;

    /**
     * Returns without starting anything when either argument is null, so the activity is only
     * launched with a packet in its extras.
     */
    public static void jump(Context mContext, RedPaperInfo redPaperInfo) {
        if (mContext == null || redPaperInfo == null) {
            return;
        }
        Intent intent = new Intent(mContext, RedpaperInfoActivity.class);
        if (redPaperInfo != null) {
            intent.putExtra("rxredpaper", redPaperInfo);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // If the extra is absent, rxRedPaper stays null and setContent draws nothing.
        if (getIntent().getSerializableExtra("rxredpaper") != null)
            rxRedPaper = (RedPaperInfo) getIntent().getSerializableExtra("rxredpaper");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvents() {
        // Draws the local copy first so the screen is filled before the network reply arrives.
        setContent();
        checkRedPaperInfo(rxRedPaper.getId());
    }

    /**
     * Fills every view from rxRedPaper and does nothing when it is null. It can run twice, once
     * from the intent copy and once from the server data.
     */
    private void setContent() {
        if (rxRedPaper != null) {
            tvRedpaperContent.setText(rxRedPaper.getContent());
            tvSendReadName.setText(rxRedPaper.getNick());
            // Builds "claimed count/total count, claimed diamonds/total diamonds". For example,
            // receiveNum 3, num 10, receivePrice 50 and price 100 show 3/10 and 50/100.
            tvRedpaperInfo.setText("已领取" + rxRedPaper.getReceiveNum() + "/" + rxRedPaper.getNum() + ",共" + rxRedPaper.getReceivePrice() + "/" + rxRedPaper.getPrice() + "钻石");
            LoadImage.getInstance().load(this, ivHeader, rxRedPaper.getUserheads());
            if (rxRedPaper.getRedPacketsDetails() != null) {
                adapter = new RedPaperUserListAdapter(rxRedPaper.getRedPacketsDetails());
                recyclerview.setAdapter(adapter);
                adapter.refresh(rxRedPaper.getRedPacketsDetails());
                // 0 means the current user is not among the recipients and 2 means a match was
                // found. The loop has no break, so if the user's id appears twice, the last
                // matching entry's price is shown.
                int isHave = 0;
                for (int i = 0; i < rxRedPaper.getRedPacketsDetails().size(); i++) {
                    // equals is called on the user's own id, so that id must be non-null here.
                    if (userInfoBean.getAppUser().getId().equals(rxRedPaper.getRedPacketsDetails().get(i).getUserId())) {
                        isHave = 2;
                        tvDiamondNum.setText(rxRedPaper.getRedPacketsDetails().get(i).getPrice() + "");
                    }
                }
                // No recipient matched, so the screen shows zero diamonds and the "too slow"
                // message.
                if (isHave == 0) {
                    tvDiamondNum.setText("0");
                    tvRedDescUser.setText("手速不够快哦！下次记得快一点");
                }
            } else {
                tvDiamondNum.setText("0");
                tvRedDescUser.setText("手速不够快哦！下次记得快一点");
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpaper_info;
    }


    @OnClick({R.id.iv_back, R.id.iv_header})
    public void onViewClicked(View view) {
        // Only the back image has a case. A header click reaches this method but matches no
        // branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 查看红包详情
     */
    private void checkRedPaperInfo(String redId) {
        GroupModle requestBean = new GroupModle();
        requestBean.setPacketsId(redId);
        requestBean.setUserId(userInfoBean.getAppUser().getId());
        requestBean.setToken(userInfoBean.getAppUser().getToken());
        requestBean.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + redId));
        ApiRequest.getRedPaperInfo(requestBean, new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
            @Override
            public void onSuccess(BaseEntity1<RedPaperInfo> stringBaseEntity1) {
                super.onSuccess(stringBaseEntity1);
                if (stringBaseEntity1.getStatus() == 200) {
                    rxRedPaper = stringBaseEntity1.getData();
                    setContent();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

}
