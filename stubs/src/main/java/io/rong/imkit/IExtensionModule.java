/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/** 输入区扩展模块：提供“+”面板的功能项和表情页。用 RongExtensionManager 登记。 */
public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();
}
