// Stand-in for GSYVideoPlayer (not served by any registry here): the player's event callback type; the app only
// ever clears it, so it declares no events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
