/*
 * Listener for conversation changes: batches of inserted and updated conversations tagged with a
 * context type, removal of one conversation by id, and unread total updates with a change flag and
 * a valid count.
 */
package app.im;

import com.kwai.imsdk.Conversation;

import java.util.List;

public interface ConversationChangeListener {

    void onConversationsChanged(int contextType, List<Conversation> inserted, List<Conversation> updated);

    void onConversationRemoved(long conversationId);

    void onUnreadChanged(long allUnreadCount, boolean isTotalChange, int validUnreadCount);
}
