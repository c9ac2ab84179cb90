// Stand-in for RongCloud IMKit (not served here): the list of this device's conversations.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Each row shows the user's or group's name and the latest message; a tap opens the chat screen.
 * The URI's query keys are the conversation types shown ({@code rong://<package>/conversationlist?group=false});
 * with none, every type is shown. The list is read again on each resume, and redrawn when a name comes.
 */
public class ConversationListFragment extends Fragment {

    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private BaseAdapter adapter;
    private final Runnable infoWatcher = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public Conversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(parent.getContext());
                    row.setOrientation(LinearLayout.VERTICAL);
                    int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                    row.setPadding(padding, padding, padding, padding);
                    row.addView(new TextView(parent.getContext()));
                    row.addView(new TextView(parent.getContext()));
                }
                Conversation conversation = getItem(position);
                String title = title(conversation);
                if (conversation.getUnreadMessageCount() > 0) {
                    title += " (" + conversation.getUnreadMessageCount() + ")";
                }
                ((TextView) row.getChildAt(0)).setText(title);
                ((TextView) row.getChildAt(1)).setText(summary(conversation.getLatestMessage().getContent()));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation));
            }
        });
        return listView;
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeInfoWatcher(infoWatcher);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addInfoWatcher(infoWatcher);
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // Only the query keys are read here, and their values are ignored, whereas in
                // IMKit the value of each type's key chooses whether that type's conversations are
                // gathered into one row.
                Set<String> types = uri == null ? null : uri.getQueryParameterNames();
                conversations.clear();
                for (Conversation conversation : list) {
                    if (types == null || types.isEmpty() || types.contains(conversation.getConversationType().getName())) {
                        conversations.add(conversation);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private static String title(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else {
            UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            name = userInfo == null ? null : userInfo.getName();
        }
        return TextUtils.isEmpty(name) ? conversation.getTargetId() : name;
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        CharSequence summary = provider == null ? null : provider.getContentSummary(content);
        return summary == null ? "" : summary;
    }
}
