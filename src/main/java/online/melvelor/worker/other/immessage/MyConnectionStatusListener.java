/*
 * Turns IM connection status changes into sticky EventBus events, so a subscriber that registers
 * later still receives the latest posted event.
 */
package online.melvelor.worker.other.immessage;

import io.rong.imlib.RongIMClient;

import online.melvelor.worker.eventbus.ExceptionEvent;
import online.melvelor.worker.eventbus.RongConnectionStatus;

import org.greenrobot.eventbus.EventBus;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    //当监听到KICKED_OFFLINE_BY_OTHER_CLIENT状态的时候，代表自己的账号在其他设备上登陆
    // 监听融云的连接状态
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only a disconnect and a login from another device are forwarded; the second carries code
        // 403 and a prompt to change the password, and every other status is ignored.
        switch (connectionStatus) {
            case DISCONNECTED :
                EventBus.getDefault().postSticky(new RongConnectionStatus());
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:

                EventBus.getDefault().postSticky(new ExceptionEvent(403,"您的账号在其他设备登录，如不是您本人操作，请您尽快修改密码!"));

                break;
        }
    }
}
