/*
 * Turns a chat identity into the user id and builds the name and photo URL a chat shows for a
 * target from its ChatTargetBean.
 */
package online.melvelor.worker.utils;

import android.text.TextUtils;

import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.ChatTargetBean;

/**
 * Chat identities are "<userId>+<kind>", e.g. "42+worker"; these give the user id back and the
 * name and photo the chat shows for a target.
 */
public class RongUrils {

    /** "42+worker" gives "42"; an id without a kind is returned as it is. */
    public static String getUserId(String chatId) {
        // Cuts at the first '+', so "42+worker+x" also gives "42"; with no '+' indexOf returns -1
        // and the id comes back whole.
        int plus = chatId.indexOf('+');
        return plus < 0 ? chatId : chatId.substring(0, plus);
    }

    /** The name shown for the chat target with this chat id. */
    public static String setName(String chatId, ChatTargetBean bean) {
        // A null nickname and an empty one both get the placeholder text.
        if (TextUtils.isEmpty(bean.getNickname())) {
            return "暂无昵称";
        }
        return bean.getNickname();
    }

    /** The full photo URL shown for the chat target with this chat id. */
    public static String setProfilePhoto(String chatId, ChatTargetBean bean) {
        // A null photo path gives MEDIA_URL alone, never MEDIA_URL followed by the text "null".
        return ContactApi.MEDIA_URL + (bean.getProfilePhoto() == null ? "" : bean.getProfilePhoto());
    }
}
