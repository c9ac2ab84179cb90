/*
 * Replaces the chat input panel's default plugins with just image sending and location sharing.
 */
package online.melvelor.worker.other.immessage;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        // A new list is built on each call and conversationType is never read, so every
        // conversation type gets the same two plugins, image first and location second.
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        //第三方扩展过程中需要保留的插件
        pluginModuleList.add(new  ImagePlugin());
        pluginModuleList.add(new  DefaultLocationPlugin());
        return pluginModuleList;
    }
}
