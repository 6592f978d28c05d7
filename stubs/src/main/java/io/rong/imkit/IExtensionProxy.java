/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/** 扩展代理：在功能项、表情页加载前过滤或替换它们。返回 null 表示不加载。 */
public interface IExtensionProxy {
    List<IPluginModule> onPreLoadPlugins(Conversation.ConversationType type, String targetId, List<IPluginModule> pluginModules);

    List<IEmoticonTab> onPreLoadEmoticons(Conversation.ConversationType type, String targetId, IExtensionModule module);
}
