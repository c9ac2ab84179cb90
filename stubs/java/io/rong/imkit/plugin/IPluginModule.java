// Stand-in for RongCloud IMKit (not served here): a plugin of the chat input.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
