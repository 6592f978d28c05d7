/*
 * Backs a grid of picture cells from a list of PublicImage entries: an entry flagged isAdd renders
 * as the add button, and every other entry renders its cover picture. Tapping the add cell goes
 * through onAddClick, which counts real images against size and opens TakePhotoActivity for the
 * free slots, or only calls AddListhener when isAddlisthener is 2. In normal mode the delete
 * button edits the shared list in place and puts an add entry back at the front when room frees
 * up. In album mode a long press calls LongClickListhener and then shows a menu that sends
 * package-restricted broadcasts.
 */
package com.sydatra.xlgapp.myimageselecte.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.bean.PublicImage;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片格子（GridView）：第一个 isAdd 的格子点了去选图，选图的 requestCode 就是 type，
 * 结果回到 activity 的 onActivityResult。
 * mode 1（默认）：每张图右上角可以删除；
 * mode 2（相册）：显示审核状态，长按弹出 更换 / 删除，通过广播 "inSerte" / "onDelete" 通知 activity。
 */
public class AddImageAdapter extends BaseAdapter {

    public static final int MODE_NORMAL = 1;
    public static final int MODE_ALBUM = 2;

    private BaseActivity activity;
    /**
     * Passed unchanged to every TakePhotoActivity start and to LongClickListhener.onLongClick.
     */
    private int type;
    private int mode;
    /**
     * Upper bound on real (non-add) images, default 9; onAddClick and removeImage are its only
     * readers.
     */
    private int size = 9;
    /**
     * Any value other than 2 keeps the picker flow in onAddClick.
     */
    private int isAddlisthener = 1;
    /**
     * Holds whatever list setData received, not a copy, so remove and the delete button change the
     * caller's list too.
     */
    private List<PublicImage> list = new ArrayList<>();
    private AddListhener addListhener;
    private LongClickListhener longClickListhener;

    public interface AddListhener {
        void onAdd();
    }

    public interface LongClickListhener {
        void onLongClick(int index, int type);
    }

    public AddImageAdapter(BaseActivity activity, int type) {
        this(activity, type, MODE_NORMAL);
    }

    public AddImageAdapter(BaseActivity activity, int type, int mode) {
        this.activity = activity;
        this.type = type;
        this.mode = mode;
    }

    /**
     * 最多几张图
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 2：点“添加”格子时只回调 setAddListhener 的监听，不去选图
     */
    public void setIsAddlisthener(int isAddlisthener) {
        this.isAddlisthener = isAddlisthener;
    }

    public void setAddListhener(AddListhener addListhener) {
        this.addListhener = addListhener;
    }

    public void setLongClickListhener(LongClickListhener longClickListhener) {
        this.longClickListhener = longClickListhener;
    }

    public void setData(List<PublicImage> data) {
        // A null argument becomes a fresh empty list, so getCount and the scans below never see
        // null.
        this.list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<PublicImage> getList() {
        return list;
    }

    /**
     * Unlike removeImage, this never puts an add entry back; an out-of-range index is ignored.
     */
    public void remove(int index) {
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PublicImage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id moves with any insertion or removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so each branch below resets visibility and both listeners rather
        // than relying on the inflated defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_add_image, parent, false);
        }
        ImageView ivImage = convertView.findViewById(R.id.iv_image);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        TextView tvState = convertView.findViewById(R.id.tv_state);
        PublicImage item = list.get(position);

        if (item.isAdd) {
            ivImage.setScaleType(ImageView.ScaleType.CENTER);
            ivImage.setImageResource(R.drawable.wihte_add_icon);
            ivDelete.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            convertView.setOnClickListener(v -> onAddClick());
            // Cleared because a recycled album cell may still carry a long-click handler.
            convertView.setOnLongClickListener(null);
            return convertView;
        }

        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = item.getUrl();
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("file://")) {
            url = "file://" + url;
        }
        LoadImage.getInstance().load(activity, ivImage, url);
        // Image cells ignore plain taps; a recycled add cell's handler would otherwise fire here.
        convertView.setOnClickListener(null);

        if (mode == MODE_ALBUM) {
            ivDelete.setVisibility(View.GONE);
            // Only 0 and 2 show a label; 1 (PublicImage's default) and any other value hide it.
            if (item.getPic_type() == 0) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("审核中");
            } else if (item.getPic_type() == 2) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("未通过");
            } else {
                tvState.setVisibility(View.GONE);
            }
            // The listener gets the position first because the broadcasts sent from the menu carry
            // no position; returning true consumes the press so no click follows.
            convertView.setOnLongClickListener(v -> {
                if (longClickListhener != null) {
                    longClickListhener.onLongClick(position, type);
                }
                showAlbumMenu();
                return true;
            });
        } else {
            tvState.setVisibility(View.GONE);
            convertView.setOnLongClickListener(null);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> removeImage(position));
        }
        return convertView;
    }

    /**
     * 点了“添加”格子
     */
    private void onAddClick() {
        if (isAddlisthener == 2) {
            if (addListhener != null) {
                addListhener.onAdd();
            }
            return;
        }
        // Counts only real images. For example, size 9 with 7 images gives 2 and opens the
        // multi-picker for 2, while 9 images give 0 and a toast.
        int left = size - imageCount();
        if (left <= 0) {
            activity.showToast("最多只能选择" + size + "张图片");
            return;
        }
        // Exactly one free slot switches to the single-photo entry point.
        if (left == 1) {
            TakePhotoActivity.startActivityForSiglePhoto(activity, type, false);
        } else {
            TakePhotoActivity.startActivityForMorePhoto(activity, type, left);
        }
    }

    /**
     * 删掉一张本地选的图，少于上限时把“添加”格子放回第一个
     */
    private void removeImage(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        // With size 3, a full list of 3 images has no add entry; deleting one leaves 2, so an add
        // entry is inserted at index 0. If an add entry already exists, nothing is inserted.
        if (!hasAddItem() && imageCount() < size) {
            PublicImage add = new PublicImage();
            add.isAdd = true;
            list.add(0, add);
        }
        notifyDataSetChanged();
    }

    /**
     * 相册长按：更换或删除
     */
    private void showAlbumMenu() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"更换照片", "删除照片"}, (dialog, which) -> {
                    // Index 0 is the first menu item; its broadcast goes out before the picker
                    // opens.
                    if (which == 0) {
                        sendLocalBroadcast("inSerte");
                        TakePhotoActivity.startActivityForSiglePhoto(activity, type, false);
                    } else {
                        sendLocalBroadcast("onDelete");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    private boolean hasAddItem() {
        for (PublicImage image : list) {
            if (image.isAdd) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both helpers scan the whole list, so the add entry may sit at any index.
     */
    private int imageCount() {
        int count = 0;
        for (PublicImage image : list) {
            if (!image.isAdd) {
                count++;
            }
        }
        return count;
    }
}
