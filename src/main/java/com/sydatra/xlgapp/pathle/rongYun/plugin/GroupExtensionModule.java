/*
 * Supplies the plugin list for group conversations. It throws away the library's default plugins
 * and returns six custom ones in a fixed order, each created fresh on every call.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 创建群聊界面的自定义插件
 */
public class GroupExtensionModule extends DefaultExtensionModule {
    String targetId;
    String type="0";

    public void setType(String type){
        this.type=type;
    }
    public void setTargetId(String targetId){
        this.targetId=targetId;
    }
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);

        // Clearing first removes every default plugin, so only the entries added below appear.
        pluginModules.clear();
        //在给融云finalPotrail在Adapter中扩展功能的时候，会根据加入的顺序显示和启用,这里按位置分配了一下
        pluginModules.add(new PhotoAlbumIn_group());
        pluginModules.add(new LocationIn_group());
        pluginModules.add(new Videoin());
        // RedPackageIn copies targetId when it is built, so setTargetId must run before the
        // extension asks for plugins, or the red-packet screen receives null.
        pluginModules.add(new RedPackageIn(targetId));
        pluginModules.add(new DistroyMessageIn());
        pluginModules.add(new ActivityIn());
        return pluginModules;
    }
}
