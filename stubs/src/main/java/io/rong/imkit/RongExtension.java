/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/**
 * 会话界面底部的输入区：输入框（id rc_edit_text）、“+”与发送按钮，以及“+”展开的功能面板，
 * 面板项为已登记扩展模块对当前会话类型给出的 IPluginModule。本视图的 id 为 rc_extension。
 * 两个 id 按名字在运行时查找（它们在应用的资源里）。
 */
public class RongExtension extends LinearLayout {
    private final EditText mEditText;
    private final HorizontalScrollView mPluginBoard;
    private final LinearLayout mPluginBar;
    private final List<IPluginModule> mPlugins = new ArrayList<>();
    /** 以 startActivityForPluginResult/requestPermissionForPluginResult 发起请求的功能项，下标编进请求码。 */
    private final List<IPluginModule> mResultPlugins = new ArrayList<>();
    private Fragment mFragment;
    private IExtensionClickListener mListener;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    /**
     * The input row and plugin panel are built in code, with no emoticon board and no voice input.
     * So onEmoticonToggleClick is never called and IExtensionProxy.onPreLoadEmoticons is never
     * consulted, whereas IMKit's RongExtension inflates its own layout that has these.
     */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setIdByName(this, "rc_extension");

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        setIdByName(mEditText, "rc_edit_text");
        Button plus = new Button(context);
        plus.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        inputRow.addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(plus);
        inputRow.addView(send);
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPluginBoard = new HorizontalScrollView(context);
        mPluginBar = new LinearLayout(context);
        mPluginBar.setOrientation(HORIZONTAL);
        mPluginBoard.addView(mPluginBar);
        mPluginBoard.setVisibility(GONE);
        addView(mPluginBoard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            if (mListener != null) {
                mListener.onSendToggleClick(v, text);
            }
            mEditText.getText().clear();
        });
        plus.setOnClickListener(v -> {
            mPluginBoard.setVisibility(mPluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE);
            if (mListener != null) {
                mListener.onPluginToggleClick(v, this);
            }
        });
        mEditText.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onEditTextClick(mEditText);
            }
        });
        mEditText.setOnKeyListener((v, keyCode, event) -> mListener != null && mListener.onKey(v, keyCode, event));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mListener != null) {
                    mListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.afterTextChanged(s);
                }
            }
        });
    }

    private static void setIdByName(View view, String name) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        mListener = listener;
    }

    public EditText getInputEditText() {
        return mEditText;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    /** 设定会话，并按登记的扩展模块（经 IExtensionProxy 过滤）重建功能面板。 */
    public void setConversation(Conversation.ConversationType type, String targetId) {
        mConversationType = type;
        mTargetId = targetId;
        mPlugins.clear();
        for (IExtensionModule module : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            List<IPluginModule> plugins = module.getPluginModules(type);
            if (plugins != null) {
                mPlugins.addAll(plugins);
            }
        }
        IExtensionProxy proxy = RongExtensionManager.getExtensionProxy();
        if (proxy != null) {
            List<IPluginModule> plugins = proxy.onPreLoadPlugins(type, targetId, new ArrayList<>(mPlugins));
            mPlugins.clear();
            if (plugins != null) {
                mPlugins.addAll(plugins);
            }
        }
        Context context = getContext();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int pad = size / 6;
        mPluginBar.removeAllViews();
        for (int i = 0; i < mPlugins.size(); i++) {
            final IPluginModule plugin = mPlugins.get(i);
            final int position = i;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(plugin.obtainDrawable(context));
            TextView title = new TextView(context);
            title.setText(plugin.obtainTitle(context));
            item.addView(icon, new LayoutParams(size, size));
            item.addView(title);
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onPluginClicked(plugin, position);
                }
                plugin.onClick(mFragment, this);
            });
            mPluginBar.addView(item);
        }
    }

    public List<IPluginModule> getPluginModules() {
        return Collections.unmodifiableList(mPlugins);
    }

    /** 请求码只能用低 8 位；结果经会话界面的 onActivityResult 回到该功能项的 onActivityResult。 */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule pluginModule) {
        mFragment.startActivityForResult(intent, pluginRequestCode(requestCode, pluginModule));
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule pluginModule) {
        mFragment.requestPermissions(permissions, pluginRequestCode(requestCode, pluginModule));
    }

    /**
     * Here the high bits hold the plugin's index in mResultPlugins, in the order plugins first
     * made a request, not its position on the panel as in IMKit. The list is never cleared, so a
     * plugin keeps its index across setConversation calls.
     */
    private int pluginRequestCode(int requestCode, IPluginModule pluginModule) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("requestCode must be less than 256");
        }
        int index = mResultPlugins.indexOf(pluginModule);
        if (index < 0) {
            mResultPlugins.add(pluginModule);
            index = mResultPlugins.size() - 1;
        }
        return ((index + 1) << 8) + requestCode;
    }

    private IPluginModule resultPlugin(int requestCode) {
        int index = (requestCode >> 8) - 1;
        return index >= 0 && index < mResultPlugins.size() ? mResultPlugins.get(index) : null;
    }

    /**
     * 把功能项发起的 Activity 结果交回给它；图片类（ImagePlugin）和位置类（DefaultLocationPlugin）
     * 的 RESULT_OK 结果先交给 onImageResult / onLocationResult 发送。不是功能项的请求返回 false。
     */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = resultPlugin(requestCode);
        if (plugin == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && mListener != null) {
            if (plugin instanceof ImagePlugin) {
                List<Uri> images = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
                if (images == null && data.getData() != null) {
                    images = Collections.singletonList(data.getData());
                }
                if (images != null && !images.isEmpty()) {
                    mListener.onImageResult(images, data.getBooleanExtra("sendOrigin", false));
                }
            } else if (plugin instanceof DefaultLocationPlugin && data.hasExtra("lat") && data.hasExtra("lng")) {
                String thumb = data.getStringExtra("thumb");
                mListener.onLocationResult(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0),
                        data.getStringExtra("poi"), thumb == null ? null : Uri.parse(thumb));
            }
        }
        plugin.onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule plugin = resultPlugin(requestCode);
        if (!(plugin instanceof IPluginRequestPermissionResultCallback)) {
            return false;
        }
        return ((IPluginRequestPermissionResultCallback) plugin).onRequestPermissionResult(mFragment, this,
                requestCode & 0xff, permissions, grantResults);
    }

    /** 权限被拒时的提示，可转到本应用的系统设置页。 */
    public void showRequestPermissionFailedAlter(String content) {
        final Context context = getContext();
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
