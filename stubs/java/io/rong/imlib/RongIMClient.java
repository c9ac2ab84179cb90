// Stand-in for RongCloud IMLib (not served here, and it needs a server and native code): a client that works on this device alone.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

/**
 * With no server, the token given to connect is taken as this device's user id. Every message sent is
 * kept in its conversation and handed to the receive listener, as if it had come back from the server;
 * messages other than commands count as unread until their conversation is opened. Callbacks arrive
 * on the main thread, after the call returns.
 */
public class RongIMClient {

    private static RongIMClient instance = new RongIMClient();

    private OnReceiveMessageListener receiveMessageListener;
    private ConnectionStatusListener connectionStatusListener;
    private String currentUserId;
    /** Keyed by type and target id, in the order the conversations started. */
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    /** The kit's own open conversation views, told of each message before the app's listener. */
    private final List<OnReceiveMessageListener> kitWatchers = new ArrayList<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    /** Starts this process's client afresh: no connection, listeners or conversations. */
    public static void init(Context context) {
        // The context goes unused in this stub, whereas RongCloud's client needs it to read the
        // app key from the manifest.
        instance = new RongIMClient();
    }

    public static void connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // This stub only ever answers with onTokenIncorrect or onSuccess, whereas the real
                // client calls onError when it cannot connect to RongCloud's server.
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                    return;
                }
                instance.currentUserId = token;
                if (instance.connectionStatusListener != null) {
                    instance.connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(token);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    /** For the kit's conversation view while it is shown; the app's listener stays as it is. */
    public void addKitWatcher(OnReceiveMessageListener watcher) {
        kitWatchers.add(watcher);
    }

    public void removeKitWatcher(OnReceiveMessageListener watcher) {
        kitWatchers.remove(watcher);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData go unused in this stub, whereas RongCloud's client sends them
        // with the push notification that an offline receiver gets.
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageDirection(Message.MessageDirection.SEND);
        final String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (!(message.getContent() instanceof CommandMessage)) {
                    Integer count = unread.get(key);
                    unread.put(key, count == null ? 1 : count + 1);
                }
                for (OnReceiveMessageListener watcher : new ArrayList<>(kitWatchers)) {
                    watcher.onReceived(message, 0);
                }
                if (receiveMessageListener != null) {
                    receiveMessageListener.onReceived(message, 0);
                }
            }
        });
    }

    /** The messages kept for one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** This device's conversations, the latest message first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> conversations = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
            List<Message> list = entry.getValue();
            Message latest = list.get(list.size() - 1);
            Integer count = unread.get(entry.getKey());
            conversations.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest, count == null ? 0 : count));
        }
        Collections.sort(conversations, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLatestMessage().getSentTime(), a.getLatestMessage().getSentTime());
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversations);
            }
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        for (Integer count : unread.values()) {
            total += count;
        }
        final int result = total;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        unread.remove(key(type, targetId));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come in this batch. */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    /** No call fails on this device; the type is what the callbacks are declared with. */
    public enum ErrorCode {
    }
}
