// Stand-in for RongCloud IMKit (not served here): the chat input's location plugin.
package io.rong.imkit.plugin;

public class DefaultLocationPlugin implements IPluginModule {
}
