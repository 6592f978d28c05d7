/*
 * Shows ContactModel entries in a RecyclerView, one row per contact with avatar, nickname, an
 * index header, a role tag, a marker for the signed-in user and a VIP badge. setData supplies or
 * replaces the list and redraws every row; getItemCount reports 0 until then. The avatar and row
 * click callbacks are read from the listener fields when a row is bound, so they only reach rows
 * bound after they are set. Role values 1, 2 and 3 decide both whether the index header can appear
 * and which role tag is shown.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.ContactModel;
import com.sydatra.xlgapp.utils.UserUtil;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    private static final String TAG = "ContactsAdapter";
    private List<ContactModel> contacts;
    private Context context;
    /**
     * Optional; while null, binding attaches no click listener to the avatar.
     */
    private MyHeaderClickListhener headerClickListhener;
    /**
     * Optional; while null, binding attaches no click listener to the row layout.
     */
    private MyOnitemClickListhener onitemClickListhener;

    public interface MyHeaderClickListhener {
        void headerClickListhener(ContactModel contactModel);
    }

    public interface MyOnitemClickListhener {
        void itemClickListhener(ContactModel contactModel);
    }

    public MyOnitemClickListhener getOnitemClickListhener() {
        return this.onitemClickListhener;
    }

    public void setOnitemClickListhener(MyOnitemClickListhener myOnitemClickListhener) {
        this.onitemClickListhener = myOnitemClickListhener;
    }

    public MyHeaderClickListhener getHeaderClickListhener() {
        return this.headerClickListhener;
    }

    public void setHeaderClickListhener(MyHeaderClickListhener myHeaderClickListhener) {
        this.headerClickListhener = myHeaderClickListhener;
    }

    public ContactsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first call keeps the given list object itself. Later calls clear that stored list and
     * copy the new entries into it, so from then on the caller's first list is the one that
     * changes.
     */
    public void setData(List<ContactModel> list) {
        if (this.contacts != null) {
            this.contacts.clear();
            this.contacts.addAll(list);
        } else {
            this.contacts = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the layout params declared on the row's XML root are not
        // resolved against the RecyclerView.
        return new ContactsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layaout_item_contacts, null));
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder contactsViewHolder, int position) {
        final ContactModel contactModel = this.contacts.get(position);
        Log.e(TAG, "onBindViewHolder: index:" + contactModel.getIndex());
        // The index works as a section header. It shows only for role-1 contacts whose index
        // differs from the previous row's index. Example: role-1 rows with indices A, A, B get
        // headers on rows 0 and 2 only. Rows with role 2 or 3 never show it.
        if ((position > 0 && this.contacts.get(position - 1).getIndex().equals(contactModel.getIndex())) || contactModel.getRole() != 1) {
            contactsViewHolder.tvIndex.setVisibility(View.GONE);
        } else {
            contactsViewHolder.tvIndex.setVisibility(View.VISIBLE);
            contactsViewHolder.tvIndex.setText(contactModel.getIndex());
        }
        contactsViewHolder.tvName.setText(contactModel.getNick());
        int role = contactModel.getRole();
        // Role 1 hides the tag, role 2 shows the administrator label and role 3 shows the
        // group-owner label.
        if (role != 1) {
            if (role != 2) {
                if (role == 3) {
                    contactsViewHolder.tvRose.setVisibility(View.VISIBLE);
                    contactsViewHolder.tvRose.setText("群主");
                }
            } else {
                contactsViewHolder.tvRose.setVisibility(View.VISIBLE);
                contactsViewHolder.tvRose.setText("管理员");
            }
        } else {
            contactsViewHolder.tvRose.setVisibility(View.GONE);
        }
        // Marks the row as the signed-in user by comparing its userId with the id in UserUtil's
        // stored user info. A row with a null userId never gets the marker.
        if (this.contacts.get(position).getUserId() != null && UserUtil.getInstance().getMyUserInfo().getAppUser().getId().equals(this.contacts.get(position).getUserId())) {
            contactsViewHolder.tvWo.setVisibility(View.VISIBLE);
        } else {
            contactsViewHolder.tvWo.setVisibility(View.GONE);
        }
        LoadImage.getInstance();
        LoadImage.loadeHeadr(this.context, contactModel.getUserheads(), 1, contactsViewHolder.ivAvatar);
        // The listener is attached at each bind and captures this row's contactModel, so a
        // recycled holder reports the model it currently shows.
        if (this.headerClickListhener != null) {
            contactsViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactsAdapter.this.headerClickListhener.headerClickListhener(contactModel);
                }
            });
        }
        if (this.onitemClickListhener != null) {
            contactsViewHolder.rlUserItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactsAdapter.this.onitemClickListhener.itemClickListhener(contactModel);
                }
            });
        }
        // a VIP level of 0 is shown as level 1
        int vipLv = contactModel.getVipLv() != 0 ? contactModel.getVipLv() : 1;
        // vipState 1, and any value outside 1 to 8, hides the badge. States 2 to 7 show the
        // regular background with "vip" plus the level, and 8 shows the other background with
        // "svip". Example: state 8 with level 0 gives "svip1".
        switch (contactModel.getVipState()) {
            case 1:
                contactsViewHolder.llVipLayout.setVisibility(View.GONE);
                return;
            case 2:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.huiyuandise);
                contactsViewHolder.tvVipValue.setText("vip" + vipLv);
                return;
            case 3:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.huiyuandise);
                contactsViewHolder.tvVipValue.setText("vip" + vipLv);
                return;
            case 4:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.huiyuandise);
                contactsViewHolder.tvVipValue.setText("vip" + vipLv);
                return;
            case 5:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.huiyuandise);
                contactsViewHolder.tvVipValue.setText("vip" + vipLv);
                return;
            case 6:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.huiyuandise);
                contactsViewHolder.tvVipValue.setText("vip" + vipLv);
                return;
            case 7:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.huiyuandise);
                contactsViewHolder.tvVipValue.setText("vip" + vipLv);
                return;
            case 8:
                contactsViewHolder.llVipLayout.setVisibility(View.VISIBLE);
                contactsViewHolder.llVipLayout.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                contactsViewHolder.tvVipValue.setText("svip" + vipLv);
                return;
            default:
                contactsViewHolder.llVipLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public int getItemCount() {
        if (this.contacts != null) {
            return this.contacts.size();
        }
        return 0;
    }

    /**
     * Finds each row's child views once, when the holder is created, so onBindViewHolder does no
     * view lookups.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        LinearLayout llVipLayout;
        RelativeLayout rlUserItem;
        TextView tvIndex;
        TextView tvName;
        TextView tvRose;
        TextView tvVipValue;
        TextView tvWo;

        ContactsViewHolder(View view) {
            super(view);
            this.tvIndex = (TextView) view.findViewById(R.id.tv_index);
            this.tvRose = (TextView) view.findViewById(R.id.tv_rose);
            this.ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvVipValue = (TextView) view.findViewById(R.id.tvVipValue);
            this.llVipLayout = (LinearLayout) view.findViewById(R.id.ll_vip_layout);
            this.tvWo = (TextView) view.findViewById(R.id.tv_wo);
            this.rlUserItem = (RelativeLayout) view.findViewById(R.id.rl_user_item);
        }
    }
}
