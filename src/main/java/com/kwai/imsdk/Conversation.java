/*
 * A plain mutable record whose public fields KwaiConversationDao reads and writes directly, one
 * column per field. Accessors cover only a few fields, so most code, the DAO included, uses the
 * fields themselves.
 */
package com.kwai.imsdk;

import java.util.Map;

/**
 * A conversation of the IM SDK: who it is with (target and its type), its unread counts, when it
 * was last updated, its draft and its settings, as stored in the "kwai_conversation" table.
 */
public class Conversation {
    /**
     * Boxed so that null can mean "no row yet"; the DAO then leaves the key column unbound and,
     * after an insert, writes the row id back here.
     */
    public Long id;
    public String subBiz;
    public String target;
    public int targetType;
    public int unreadCount;
    public long updatedTime;
    public int priority;
    public int weightFactor;
    public int categoryId;
    public byte[] lastContent;
    public int accountType;
    public int jumpCategoryId;
    public String draft;
    public long targetReadSeqId;
    public byte[] reminder;
    public int importance;
    /**
     * Stored as 1 or 0 in an integer column, like markUnread.
     */
    public boolean mute;
    public int muteType;
    /**
     * Kept in one text column through the DAO's converter; a null map stays NULL there and reads
     * back as null, not as an empty map.
     */
    public Map<Integer, Integer> unreadRemindCountMap;
    public int status;
    public byte[] extra;
    public int receiveStatus;
    public boolean markUnread;
    public int mutedUnreadCount;
    public byte[] serverExtra;
    public int bizUnreadCount;
    public long bizReadSeqId;

    public Conversation() {
    }

    /**
     * Note the argument order: type before target here, target before type in the next
     * constructor.
     */
    public Conversation(int targetType, String target) {
        this.targetType = targetType;
        this.target = target;
    }

    public Conversation(String target, int targetType, int categoryId) {
        this.target = target;
        this.targetType = targetType;
        this.categoryId = categoryId;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDraft() {
        return draft;
    }

}
