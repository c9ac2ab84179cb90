// Stand-in for RongCloud IMKit (not served here): an extension module of the chat input.
package io.rong.imkit;

public interface IExtensionModule {
}
