/*
 * Keeps a sorted list of every known message, including invisible entries and seq placeholders,
 * and derives from it a sorted list of messages that can be shown. Incoming batches go through
 * refreshMessages, which merges them into allMessages and then rebuilds visibleMessages up to the
 * first gap in seq coverage, recording that gap as the placeholder. updateMessages and
 * updateMessageWithResult patch both lists in place. These entry points lock on this instance,
 * while the public helpers they call take no lock and expect the caller to hold it.
 */
package app.message.source;

import androidx.annotation.NonNull;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.msg.KwaiMessage;
import log.Logger2;
import app.message2.UnsupportedMsg;
import msgutil.MessageOrdering;
import msgutil.SeqRangeUpdater;
import placeholder.MsgPlaceHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MessageDataSourceManager {

    /**
     * Kept in ALL_ORDER after each merge or reordering update, and holds visible messages,
     * invisible entries and msgType 100 placeholders alike.
     */
    public final List<KwaiMessage> allMessages = new ArrayList();
    /**
     * Holds only visible messages, in VISIBLE_ORDER, and ends at the first seq gap found by
     * rebuildVisibleMessages.
     */
    public final List<KwaiMessage> visibleMessages = new ArrayList();
    public volatile long firstSeq;
    public volatile long lastSeq;
    public volatile boolean hasMore;
    /**
     * Set by rebuildVisibleMessages to the missing seq range between its window and the first
     * non-adjacent entry; a rebuild that finds no gap leaves it unchanged.
     */
    public volatile MsgPlaceHolder placeholder;

    public MessageDataSourceManager() {
    }

    public MsgPlaceHolder getPlaceholder() {
        return this.placeholder;
    }

    public List<KwaiMessage> getVisibleMessages() {
        synchronized(this) {
            // The copy is taken under the lock, so callers can iterate it while another thread
            // refreshes.
            return new ArrayList(this.visibleMessages);
        }
    }

    public void addMessages(List<KwaiMessage> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            Logger2.i("KwaiMessageDataSourceManagerV2", "addMessages begin, msgList size = 0");
        } else {
            this.refreshMessages(messages);
        }
    }

    public final void refreshMessages(@NonNull List<KwaiMessage> messages) {
        synchronized(this) {
            logMessageList(this.allMessages, "refresh begin mAllMessageList");
            logMessageList(this.visibleMessages, "refresh begin mVisibleMessageList");
            // Merging must come first, because visibleMessages is rebuilt entirely from the merged
            // allMessages.
            this.mergeMessages(messages);
            this.rebuildVisibleMessages(this.allMessages);
            logMessageList(this.allMessages, "refresh finish mAllMessageList");
            logMessageList(this.visibleMessages, "refresh finish mVisibleMessageList");
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void updateMessages(List<KwaiMessage> messages) {
        if (!CollectionUtils.isEmpty(messages)) {
            synchronized(this) {
                Iterator<KwaiMessage> iterator = messages.iterator();

                while(iterator.hasNext()) {
                    KwaiMessage message = iterator.next();
                    // Invisible messages in the batch are ignored. For a visible one, its match is
                    // removed from visibleMessages, and its match in allMessages becomes a type-1
                    // placeholder, or is dropped if it had failed to send. The incoming message
                    // itself is not inserted.
                    if (message.isVisible()) {
                        this.deleteMessage(message, this.visibleMessages);
                        replaceMessage(message, this.allMessages);
                    }
                }

                Collections.sort(this.allMessages, MessageOrdering.ALL_ORDER);
                Collections.sort(this.visibleMessages, MessageOrdering.VISIBLE_ORDER);
                SeqRangeUpdater.update(this.lastSeq, this.visibleMessages, this.firstSeq, this.hasMore);
            }
        }
    }

    /**
     * Takes the seq of the first visible entry that needs a consecutive check, scanning from the
     * list's end when fromEnd is true. It then widens that range with invisible checked entries in
     * allMessages that overlap or touch it. It returns the widened low bound for fromEnd and the
     * high bound otherwise, or the sentinel when no visible entry needs the check.
     */
    public long getConsecutiveSeq(boolean fromEnd) {
        synchronized(this) {
            // sentinel returned when no message needs a consecutive check
            long seq = -2147389650L;
            List visible = this.visibleMessages;
            int size = visible.size();

            int i;
            KwaiMessage message;
            for(i = 0; i < size; ++i) {
                message = (KwaiMessage)visible.get(fromEnd ? size - 1 - i : i);
                if (message.needCheckConsecutive()) {
                    seq = message.getSeq();
                    break;
                }
            }

            if (seq != -2147389650L) {
                long minSeq = seq;
                size = this.allMessages.size();

                for(i = 0; i < size; ++i) {
                    message = (KwaiMessage)this.allMessages.get(fromEnd ? i : size - 1 - i);
                    // Example: start seq 10; an invisible entry spanning 8..9 has max 9 ≥ 10-1, so
                    // minSeq becomes 8, and an entry 6..7 scanned later then qualifies too.
                    if (!message.isVisible() && message.needCheckConsecutive() && isInRange(message, minSeq, seq)) {
                        minSeq = Math.min(minSeq, message.getMinSeq());
                        seq = Math.max(seq, message.getMaxSeq());
                    }
                }

                if (fromEnd) {
                    seq = minSeq;
                }
            }

            return seq;
        }
    }

    /**
     * Builds the result in a copy and swaps it in only at the end, so allMessages is cleared only
     * after every input has been placed.
     */
    public final void mergeMessages(@NonNull List<KwaiMessage> messages) {
        final List<KwaiMessage> merged = new ArrayList(this.allMessages);

        for (KwaiMessage message : messages) {
            // drafts and invisible messages that failed to send are skipped
            if (message != null && !message.isDraftOutboundStatus()
                    && (message.isVisible() || !message.isSendFailed())) {
                KwaiMessage copy = message.clone();
                // On a SAME_PLACEHOLDER match with differing seqs, the higher seq keeps the slot
                // and the lower one is appended as a type-2 placeholder. Example: existing 40 and
                // incoming 42 give 42 in the slot plus a placeholder at 40; an incoming 38 instead
                // leaves 40 and adds a placeholder at 38.
                int index = indexOf(copy, merged, MessageOrdering.SAME_PLACEHOLDER);
                if (index != -1) {
                    KwaiMessage existing = merged.get(index);
                    if (copy.getSeq() == existing.getSeq()) {
                        merged.set(index, copy);
                    } else {
                        KwaiMessage placeHolder;
                        if (copy.getSeq() > existing.getSeq()) {
                            merged.set(index, copy);
                            placeHolder = createPlaceHolder(existing, 2);
                        } else {
                            placeHolder = createPlaceHolder(copy, 2);
                        }

                        merged.add(placeHolder);
                    }
                } else if (copy.isVisible()) {
                    merged.add(copy);
                } else {
                    index = indexOf(copy, merged, MessageOrdering.SAME_CLIENT_TARGET);
                    if (index == -1) {
                        merged.add(copy);
                    } else {
                        KwaiMessage existing = merged.get(index);
                        if (copy.getClientSeq() >= existing.getClientSeq()) {
                            merged.set(index, copy);
                        }
                    }
                }
            }
        }

        // Appended entries break the order, so sorting restores ALL_ORDER before the swap.
        Collections.sort(merged, MessageOrdering.ALL_ORDER);
        this.allMessages.clear();
        this.allMessages.addAll(merged);
    }

    /**
     * Walks the sorted list, adding entries that skip the consecutive check freely and growing a
     * [minSeq, maxSeq] window from checked ones, where -1 means an empty window. The first checked
     * entry that does not touch the window ends the walk once something is visible. Before that
     * point, the window resets and the same entry retries, which cannot loop because empty bounds
     * always pass isInRange. Example: checked seqs 5, 6, 9 give window 5..6, then 9 > 7 yields
     * placeholder 7..8.
     */
    public final void rebuildVisibleMessages(@NonNull List<KwaiMessage> messages) {
        List<KwaiMessage> visible = new ArrayList();
        long minSeq = -1L;
        long maxSeq = -1L;

        for(int i = 0; i < messages.size(); ++i) {
            KwaiMessage message = (KwaiMessage)messages.get(i);
            if (!message.needCheckConsecutive()) {
                addVisibleMessage(message, visible);
            } else if (isInRange(message, minSeq, maxSeq)) {
                addVisibleMessage(message, visible);
                if (minSeq < 0L) {
                    minSeq = message.getMinSeq();
                } else {
                    minSeq = Math.min(minSeq, message.getMinSeq());
                }

                if (maxSeq < 0L) {
                    maxSeq = message.getMaxSeq();
                } else {
                    maxSeq = Math.max(maxSeq, message.getMaxSeq());
                }
            } else if (visible.size() > 0) {
                Logger2.i("KwaiMessageDataSourceManagerV2", "minSeq=" + minSeq + ", maxSeq=" + maxSeq + ", msg=" + message);
                MsgPlaceHolder range = null;
                if (message.getMinSeq() > maxSeq + 1L) {
                    range = new MsgPlaceHolder(maxSeq + 1L, message.getMinSeq() - 1L);
                } else if (message.getMaxSeq() < minSeq - 1L) {
                    range = new MsgPlaceHolder(message.getMaxSeq() + 1L, minSeq - 1L);
                }

                Logger2.i("KwaiMessageDataSourceManagerV2", "nonConsecutive msg seq range: " + range);
                this.placeholder = range;
                // Stopping here leaves every later entry out of visibleMessages, including entries
                // that skip the consecutive check.
                break;
            } else {
                // retry the same message as the start of a new range
                --i;
                maxSeq = -1L;
                minSeq = -1L;
            }
        }

        Collections.sort(visible, MessageOrdering.VISIBLE_ORDER);
        SeqRangeUpdater.update(this.lastSeq, visible, this.firstSeq, this.hasMore);
        this.visibleMessages.clear();
        this.visibleMessages.addAll(visible);
    }

    /**
     * Null or draft input returns false. Otherwise the matching visible entry in visibleMessages
     * is replaced, or removed when the copy is invisible, and the same lookup is then applied to
     * allMessages. The result is true only when allMessages held a visible match.
     */
    public final boolean updateMessageWithResult(KwaiMessage message) {
        if (message != null && !message.isDraftOutboundStatus()) {
            synchronized(this) {
                KwaiMessage copy = message.clone();
                if (copy.isVisible()) {
                    updateVisibleMessage(copy, this.visibleMessages);
                } else {
                    this.deleteMessage(copy, this.visibleMessages);
                    Logger2.i("KwaiMessageDataSourceManagerV2", "updateMessage delete msg:" + copy);
                }

                // Example: a sent entry at seq 50 updated to seq 55 leaves a placeholder at 50
                // beside the entry at 55.
                KwaiMessage oldMessage = updateVisibleMessage(copy, this.allMessages);
                // When a successfully sent entry changes seq, its old seq is kept as a type-3
                // placeholder added to allMessages, which is then re-sorted.
                if (oldMessage != null && !oldMessage.isSendFailed() && oldMessage.getSeq() != copy.getSeq()) {
                    this.allMessages.add(createPlaceHolder(oldMessage, 3));
                    Collections.sort(this.allMessages, MessageOrdering.ALL_ORDER);
                }

                boolean updated = oldMessage != null;
                Logger2.i("KwaiMessageDataSourceManagerV2", "updateMessageWithResult updated=" + updated);
                return updated;
            }
        } else {
            Logger2.i("KwaiMessageDataSourceManagerV2", "updateMessageWithResult ignore draft msg");
            return false;
        }
    }

    /**
     * Invisible messages are ignored, and a SAME_MESSAGE duplicate is replaced only by an equal or
     * higher seq, so an older copy never overwrites a newer one.
     */
    public static void addVisibleMessage(@NonNull KwaiMessage message, List<KwaiMessage> list) {
        if (message.isVisible()) {
            int index = indexOf(message, list, MessageOrdering.SAME_MESSAGE);
            if (index == -1) {
                list.add(message);
            } else {
                KwaiMessage existing = (KwaiMessage)list.get(index);
                if (message.getSeq() >= existing.getSeq()) {
                    list.set(index, message);
                }

            }
        }
    }

    /**
     * Builds a msgType 100 UnsupportedMsg covering exactly the source seq. Type 1 comes from
     * replaceMessage, 2 from merge seq conflicts and 3 from seq changes in
     * updateMessageWithResult.
     */
    public static KwaiMessage createPlaceHolder(KwaiMessage message, int type) {
        KwaiMessage placeHolder = new UnsupportedMsg();
        placeHolder.setMsgType(100);
        MsgPlaceHolder range = new MsgPlaceHolder(message.getSeq(), message.getSeq());
        range.type = type;
        placeHolder.setPlaceHolder(range);
        placeHolder.setSeq(range.getSeq());
        return placeHolder;
    }

    public final void deleteMessage(KwaiMessage message, @NonNull List<KwaiMessage> messages) {
        int index = indexOf(message, messages, MessageOrdering.SAME_MESSAGE);
        if (index != -1) {
            messages.remove(index);
            Logger2.i("KwaiMessageDataSourceManagerV2", "deleteMessage delete msg: " + message);
        }
    }

    public static void logMessageList(@NonNull List<KwaiMessage> messages, String tag) {
        Logger2.i("KwaiMessageDataSourceManagerV2", tag + " msgList size =" + messages.size());
        if (!CollectionUtils.isEmpty(messages)) {
            Logger2.i("KwaiMessageDataSourceManagerV2", tag + " firstSeq=" + ((KwaiMessage)messages.get(0)).getSeq() + ", lastSeq=" + ((KwaiMessage)messages.get(messages.size() - 1)).getSeq());
        }

    }

    /**
     * Only a visible match is touched: a sent one becomes a type-1 placeholder at its seq, and a
     * failed one is removed.
     */
    public static void replaceMessage(KwaiMessage message, @NonNull List<KwaiMessage> list) {
        int index = indexOf(message, list, MessageOrdering.SAME_PLACEHOLDER);
        if (index != -1) {
            KwaiMessage existing = (KwaiMessage)list.get(index);
            if (existing != null && existing.isVisible()) {
                if (!existing.isSendFailed()) {
                    list.set(index, createPlaceHolder(existing, 1));
                    Logger2.i("KwaiMessageDataSourceManagerV2", "replaceMessage replace msg: " + existing);
                } else {
                    list.remove(index);
                    Logger2.i("KwaiMessageDataSourceManagerV2", "replaceMessage delete msg: " + existing);
                }

            }
        }
    }

    /**
     * Only visible list entries are matched, and the replaced or removed entry is returned, or
     * null when none matched; removal happens when the new copy is invisible and failed to send.
     */
    public static KwaiMessage updateVisibleMessage(KwaiMessage message, @NonNull List<KwaiMessage> list) {
        int index = -1;
        for(int i = 0; i < list.size(); ++i) {
            KwaiMessage item = (KwaiMessage)list.get(i);
            if (item.isVisible() && MessageOrdering.SAME_MESSAGE.equals(message, item)) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return null;
        } else {
            KwaiMessage oldMessage;
            if (!message.isVisible() && message.isSendFailed()) {
                oldMessage = (KwaiMessage)list.remove(index);
            } else {
                oldMessage = (KwaiMessage)list.set(index, message);
            }

            Logger2.i("KwaiMessageDataSourceManagerV2", "updateVisibleMessage: msg=" + message + ", oldMsg=" + oldMessage);
            return oldMessage;
        }
    }

    public static int indexOf(KwaiMessage message, @NonNull List<KwaiMessage> list, @NonNull MessageOrdering.Matcher<KwaiMessage> matcher) {
        if (message == null) {
            return -1;
        } else {
            for(int i = 0; i < list.size(); ++i) {
                if (matcher.equals(message, list.get(i))) {
                    return i;
                }
            }

            return -1;
        }
    }

    /**
     * True when either bound is negative, meaning there is no window yet, or when the message span
     * overlaps or touches the window. Example: window 5..6 accepts span 7..7 but rejects 9..9.
     */
    public static boolean isInRange(@NonNull KwaiMessage message, long firstSeq, long lastSeq) {
        return firstSeq < 0L || lastSeq < 0L || message.getMaxSeq() >= firstSeq - 1L && message.getMinSeq() <= lastSeq + 1L;
    }
}//end MessageDataSourceManager
