/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/** 默认扩展模块：图片、（单聊和群聊的）位置，以及一页 emoji。返回的列表可修改。 */
public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP) {
            plugins.add(new DefaultLocationPlugin());
        }
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(new EmojiTab());
        return tabs;
    }
}
