/*
 * Supplies the plugin list for private conversations. It replaces the defaults with photo,
 * location, video, an optional gift entry and the flash-image entry, in that panel order.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    String targetId;
    /**
     * Defaults to "0". setType must run before getPluginModules to change the gift decision, and a
     * null type throws when equals is called on it.
     */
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

        pluginModules.clear();
        //在给融云finalPotrail在Adapter中扩展功能的时候，会根据加入的顺序显示和启用,这里按位置分配了一下
        pluginModules.add(new PhotoAlbumIn());
        pluginModules.add(new LocationIn());
        pluginModules.add(new Videoin());
        // Only types "0" and "3" get the gift plugin. For example, type "1" yields four plugins
        // instead of five.
        if (type.equals("0") || type.equals("3"))
        {
            GiftIn giftIn =new GiftIn();
            giftIn.setTargetId(targetId);
            pluginModules.add(giftIn);
        }
        pluginModules.add(new DistroyMessageIn());
        return pluginModules;
    }
}
