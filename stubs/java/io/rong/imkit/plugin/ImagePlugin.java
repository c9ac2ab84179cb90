// Stand-in for RongCloud IMKit (not served here): the chat input's picture plugin.
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
