// Stand-in for RongCloud IMKit's ConversationFragment (not served here): one conversation's messages and a field to write and send.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Placed in the chat screen's layout; the conversation is the one the activity's
 * {@code rong://<package>/conversation/<private|group>?targetId=} URI names. Each message shows its
 * sender's name and its text, or the view of the provider registered for its type (a tap goes to
 * the provider); commands are not shown. Messages of this conversation count as read while it is
 * shown.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout list;

    private final RongIMClient.OnReceiveMessageListener watcher = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
                showMessages();
            }
            return false;
        }
    };

    private final Runnable infoWatcher = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.PRIVATE;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) {
                type = t;
            }
        }
        targetId = uri.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setId(R.id.rc_list);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(inflater.getContext());
        final EditText text = new EditText(inflater.getContext());
        text.setId(R.id.rc_edit_text);
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setId(R.id.rc_send_toggle);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = text.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                text.setText("");
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(content)), null, null, null);
            }
        });
        input.addView(send);
        root.addView(input);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addKitWatcher(watcher);
        RongIM.getInstance().addInfoWatcher(infoWatcher);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        showMessages();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeKitWatcher(watcher);
        RongIM.getInstance().removeInfoWatcher(infoWatcher);
        super.onPause();
    }

    @SuppressWarnings("unchecked")
    private void showMessages() {
        list.removeAllViews();
        int position = 0;
        for (final Message message : RongIMClient.getInstance().getMessages(type, targetId)) {
            final MessageContent content = message.getContent();
            final IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
            if (content instanceof TextMessage) {
                TextView row = new TextView(getContext());
                row.setText(sender(message) + "：" + ((TextMessage) content).getContent());
                list.addView(row);
            } else if (provider != null) {
                final View row = provider.newView(getContext(), list);
                final int at = position;
                final UIMessage uiMessage = new UIMessage(message);
                provider.bindView(row, at, content, uiMessage);
                // Only a tap is passed to the provider in this stub, and onItemLongClick is never
                // called, whereas IMKit's conversation view calls it when a message is pressed and
                // held.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provider.onItemClick(row, at, content, uiMessage);
                    }
                });
                list.addView(row);
            } else {
                continue;
            }
            position++;
        }
    }

    private String sender(Message message) {
        UserInfo userInfo = message.getSenderUserId() == null ? null : RongIM.getInstance().getUserInfo(message.getSenderUserId());
        return userInfo == null || TextUtils.isEmpty(userInfo.getName()) ? message.getSenderUserId() : userInfo.getName();
    }
}
