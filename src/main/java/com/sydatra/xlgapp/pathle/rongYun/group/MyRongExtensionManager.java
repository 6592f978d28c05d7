/*
 * Hands RongIM's input extension the plugin list unchanged and each module's own emoticon tabs,
 * leaving both as they are for every conversation type and target.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import java.util.List;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.IExtensionProxy;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 输入区扩展代理：所有会话照常加载已登记模块的功能项和表情页。
 * 启动时用 RongExtensionManager.setExtensionProxy(MyRongExtensionManager.getExtensionProxy()) 装上；
 * 自己画输入区的页面（PageFragment）也用它决定加载哪些表情页。
 */
public class MyRongExtensionManager implements IExtensionProxy {
    /**
     * Created lazily on first request; the synchronized getter keeps it to one instance.
     */
    private static MyRongExtensionManager sProxy;

    private MyRongExtensionManager() {
    }

    public static synchronized IExtensionProxy getExtensionProxy() {
        if (sProxy == null) {
            sProxy = new MyRongExtensionManager();
        }
        return sProxy;
    }

    @Override
    public List<IPluginModule> onPreLoadPlugins(Conversation.ConversationType type, String targetId, List<IPluginModule> pluginModules) {
        // Returned as given: no plugin is added, removed or reordered.
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> onPreLoadEmoticons(Conversation.ConversationType type, String targetId, IExtensionModule module) {
        // A null module yields null rather than an empty list, so callers must handle null.
        return module == null ? null : module.getEmoticonTabs();
    }
}
