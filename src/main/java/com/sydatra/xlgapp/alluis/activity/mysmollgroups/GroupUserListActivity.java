/*
 * Shows a group's member list with pinned letter headers, a letter side bar and a search box, and
 * opens actions for a tapped member. jump starts the screen with the group id and the caller's
 * role, and initViews reads these along with the stored user info. initEvents installs the adapter
 * and listeners, and onResume fetches the members from the server on each return to the screen.
 * initData turns a successful response into ContactModel entries and fills both the full list and
 * the shown list given to the adapter. Search and side-bar taps then work on these two lists.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.ContactModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupUserBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.nanchen.wavesidebar.SearchEditText;
import com.nanchen.wavesidebar.Trans2PinYinUtil;
import com.nanchen.wavesidebar.WaveSideBarView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class GroupUserListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.main_side_bar)
    WaveSideBarView mainSideBar;
    /**
     * Full member list from the last successful load; mShowModels is the subset that matches the
     * search and is passed to the adapter.
     */
    private List<ContactModel> mContactModels;
    //需要显示的数据
    private List<ContactModel> mShowModels;
    private ContactsAdapter mAdapter;
    String groupId;
    /**
     * The caller's role in this group; it defaults to 1 when the extra is missing, and role 1 is
     * refused the member-management option.
     */
    int myRoles;
    private UserInfoBean userInfo;

    /**
     * The extra keys "myRoles" and "group_id" must match the keys initViews reads.
     */
    public static void jump(Context context,String groupId,int myRoles){
        context.startActivity(new Intent(context,GroupUserListActivity.class)
        .putExtra("myRoles",myRoles).putExtra("group_id",groupId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_group_userlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("群成员");
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        userInfo= UserUtil.getInstance().getMyUserInfo();
        groupId=getIntent().getStringExtra("group_id");
        myRoles=getIntent().getIntExtra("myRoles",1);
        // create returns true for every position of item view type 1, so each item of that type
        // gets a pinned header.
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        mainRecycler.addItemDecoration(decoration);
        mainSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String s) {
                // Ignores taps before the first member list has arrived, while both lists are
                // still null.
                if (mContactModels == null) {
                    return;
                }
                // Scrolls the first shown entry whose index equals the tapped letter to the top,
                // with offset 0. For example, tapping "C" when the shown indexes are A, A, C, D
                // scrolls to position 2. If nothing matches, the list does not move.
                for (int i = 0; i < mShowModels.size(); i++) {
                    if (mShowModels.get(i).getIndex().equals(s)) {
                        ((LinearLayoutManager) mainRecycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });


    }

    @Override
    protected void initEvents() {
        mAdapter = new ContactsAdapter(this);
        mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Typing before any data has arrived is ignored.
               if (mShowModels == null) {
                    return;
                }
                // Rebuilds the shown list from the full list on every change, so deleting
                // characters widens the result again. A member matches if the pinyin form of the
                // nickname or the nickname itself contains the typed text. For example, "li" keeps
                // a member whose nickname's pinyin contains "li", even when the nickname has no
                // Latin letters. The String.contains check is case-sensitive.
                mShowModels.clear();
                for (ContactModel model : mContactModels) {
                    if (Trans2PinYinUtil.trans2PinYin(model.getNick()).contains(s.toString()) || model.getNick().contains(s.toString())) {
                        mShowModels.add(model);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mainRecycler.setAdapter(mAdapter);
        // Tapping an avatar opens that member's profile, except on the current user's own entry,
        // where nothing happens.
        mAdapter.setHeaderClickListhener(model -> {
            if (userInfo.getAppUser().getId().equals(model.getUserId())) {
                return;
            }
            startActivity(new Intent(this, OthersInforActivity.class).putExtra("targeId", model.getUserId()));
        });
        mAdapter.setOnitemClickListhener(model -> {

            // The current user's own entry gets no action menu.
            if (userInfo.getAppUser().getId().equals(model.getUserId())) {
                return;
            }
            // Four choices: open the profile, member management, add as friend, or cancel.
            DialogUtils.getInstance().showDialogSelecte(this, model.getNick(), "他的主页", "管理设置",
                    "加好友", "取消", new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.tv_content_1:
                                    startActivity(new Intent(GroupUserListActivity.this, OthersInforActivity.class).putExtra("targeId", model.getUserId()));
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_content_2:
                                    // Role 1 is refused with a toast and the dialog stays open.
                                    // Other roles open the management screen with the member's id,
                                    // role and nickname plus the caller's own role.
                                    if (myRoles == 1) {
                                        showToast("不是管理员不可以设置哦");
                                        return;
                                    }
                                    GroupUserManagerActivity.jump(GroupUserListActivity.this, groupId, model.getUserId(), model.getRole(), myRoles,model.getNick());
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_content_3:
                                    // The selection dialog is dismissed before the friend-request
                                    // dialog opens.
                                    tDialog.dismiss();
                                    DialogUtils.getInstance().showAddFriendDialog(GroupUserListActivity.this,model.getUserId(),model.getUserheads(), model.getNick());
                                    break;
                                case R.id.tv_cancel:
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    });
        });

    }

    /**
     * Marks the first onResume so only the first load shows a progress dialog. Later resumes, such
     * as returning from the management screen, reload without one.
     */
    int isFrist=1;
    @Override
    protected void onResume() {
        super.onResume();
        if (isFrist==1){
            isFrist++;
            getUserData(true);
        }else {
            getUserData(false);
        }


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each load replaces both lists with new instances and hands the new shown list to the
     * adapter. The full set is shown until the search text next changes.
     */
    private void initData(List<GroupUserBean> list) {
        mContactModels = new ArrayList<>();
        mShowModels = new ArrayList<>();

        mContactModels.addAll(ContactModel.getContacts(list));
        mShowModels.addAll(mContactModels);
        mAdapter.setData(mShowModels);

    }


    /**
     * Builds the request from the current user's id and token, the group id, and an MD5 of the
     * user id as the sign.
     */
    private void getUserData(boolean isShowDialog) {
        if(isShowDialog){
            ViewsUtils.showprogress(this,"正在获取群成员列表");
        }
        GroupModle modle = new GroupModle();
        modle.setUserId(userInfo.getAppUser().getId());
        modle.setGroupId(groupId);
        modle.setToken(userInfo.getAppUser().getToken());
        modle.setSign(Md5Util.md5(userInfo.getAppUser().getId()));
        ApiRequest.getGroupUser(modle, new ApiCallBack<BaseEntity1<List<GroupUserBean>>>() {


            @Override
            public void onFailure(Throwable e) {
                // A null tvTab is taken to mean the views are no longer bound, so the callback
                // does nothing.
                if (tvTab == null) {
                    return;
                }
                showNoNetwork();
            }

            @Override
            public void onSuccess(BaseEntity1<List<GroupUserBean>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                if (tvTab == null) {
                    return;
                }
                // Only status 200 with non-null data replaces the lists; any other response leaves
                // the previous list on screen.
                if (listBaseEntity1.getStatus() == 200 && listBaseEntity1.getData() != null) {
                    initData(listBaseEntity1.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs whether or not isShowDialog was true, so it is also called on silent
                // reloads.
                ViewsUtils.dismissdialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the full member list; mShowModels is left untouched.
        if (mContactModels != null) {
            mContactModels.clear();
            mContactModels = null;
        }
    }
}
