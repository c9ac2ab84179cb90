/*
 * Runs for each incoming message. The group check may post a sticky sender event first. Then the
 * unread count is requested, and RongReceiveMessageEvenBus is posted only when that call succeeds;
 * an error posts nothing.
 */
package online.melvelor.worker.other.immessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import online.melvelor.worker.eventbus.RongReceiveMessageEvenBus;
import online.melvelor.worker.eventbus.RongSenderUserIdEvenBus;
import online.melvelor.worker.utils.RongUrils;

import org.greenrobot.eventbus.EventBus;

/**
 * Incoming chat messages: the unread count goes to the badges, and a message in an order's group
 * (id "<orderNumber>_..._...") tells the order screens who wrote about which order.
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP
                && message.getTargetId() != null && message.getSenderUserId() != null) {
            // For example, target id "A100_3_9" splits into three parts, passes the check and
            // posts "A100". A two-part id like "A100_3" posts nothing.
            String[] targetIds = message.getTargetId().split("_");
            if (targetIds.length > 2) {
                // Sticky, so an order screen that subscribes later still receives the last sender.
                EventBus.getDefault().postSticky(new RongSenderUserIdEvenBus(
                        RongUrils.getUserId(message.getSenderUserId()), targetIds[0]));
            }
        }
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                EventBus.getDefault().post(new RongReceiveMessageEvenBus(true, count));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return false;
    }
}
