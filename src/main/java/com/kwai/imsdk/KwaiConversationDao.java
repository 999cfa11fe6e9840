/*
 * Maps Conversation to the 27 columns of "kwai_conversation" for greenDAO. Properties fixes each
 * column's ordinal. bindValues writes the fields at bind index ordinal + 1 for inserts and
 * updates. readEntity reads them back from cursor column offset + ordinal. The key is the nullable
 * id: an insert fills it through updateKeyAfterInsert, and getKey and hasKey report it. Any new
 * column must go into Properties, both bindValues overloads and readEntity at the same position,
 * or fields will shift into the wrong columns.
 */
package com.kwai.imsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.kwai.imsdk.internal.db.UnreadRemindCountMapConverter;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_conversation".
 */
public class KwaiConversationDao extends AbstractDao<Conversation, Long> {

    public static final String TABLENAME = "kwai_conversation";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. For example, Draft is ordinal 12, so it is bound at
         * index 13 and read from cursor column offset + 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubBiz = new Property(1, String.class, "subBiz", false, "subBiz");
        public final static Property Target = new Property(2, String.class, "target", false, "target");
        public final static Property TargetType = new Property(3, int.class, "targetType", false, "targetType");
        public final static Property UnreadCount = new Property(4, int.class, "unreadCount", false, "unreadCount");
        public final static Property UpdatedTime = new Property(5, long.class, "updatedTime", false, "updatedTime");
        public final static Property Priority = new Property(6, int.class, "priority", false, "priority");
        public final static Property WeightFactor = new Property(7, int.class, "weightFactor", false, "weightFactor");
        /**
         * The constant names Category and JumpCategory differ from their fields and columns,
         * categoryId and jumpCategoryId; queries must use these constant names.
         */
        public final static Property Category = new Property(8, int.class, "categoryId", false, "categoryId");
        public final static Property LastContent = new Property(9, byte[].class, "lastContent", false, "lastContent");
        public final static Property AccountType = new Property(10, int.class, "accountType", false, "accountType");
        public final static Property JumpCategory = new Property(11, int.class, "jumpCategoryId", false, "jumpCategoryId");
        public final static Property Draft = new Property(12, String.class, "draft", false, "draft");
        public final static Property TargetReadSeqId = new Property(13, long.class, "targetReadSeqId", false, "targetReadSeqId");
        public final static Property Reminder = new Property(14, byte[].class, "reminder", false, "reminder");
        public final static Property Importance = new Property(15, int.class, "importance", false, "importance");
        public final static Property Mute = new Property(16, boolean.class, "mute", false, "mute");
        public final static Property MuteType = new Property(17, int.class, "muteType", false, "muteType");
        /**
         * The field is a Map, but the column is text: the converter turns it into a string and
         * back.
         */
        public final static Property UnreadRemindCountMap = new Property(18, String.class, "unreadRemindCountMap", false, "unreadRemindCountMap");
        public final static Property Status = new Property(19, int.class, "status", false, "status");
        public final static Property Extra = new Property(20, byte[].class, "extra", false, "extra");
        /**
         * One of the columns whose name differs from its field (receive_status, mark_unread, and
         * _id for id).
         */
        public final static Property ReceiveStatus = new Property(21, int.class, "receiveStatus", false, "receive_status");
        public final static Property MarkUnread = new Property(22, boolean.class, "markUnread", false, "mark_unread");
        public final static Property MutedUnreadCount = new Property(23, int.class, "mutedUnreadCount", false, "mutedUnreadCount");
        public final static Property ServerExtra = new Property(24, byte[].class, "serverExtra", false, "serverExtra");
        public final static Property BizUnreadCount = new Property(25, int.class, "bizUnreadCount", false, "bizUnreadCount");
        public final static Property BizReadSeqId = new Property(26, long.class, "bizReadSeqId", false, "bizReadSeqId");
    }

    /**
     * One converter per DAO, used in both directions: map to string when binding, string to map
     * when reading.
     */
    private final UnreadRemindCountMapConverter unreadRemindCountMapConverter = new UnreadRemindCountMapConverter();

    public KwaiConversationDao(DaoConfig config) {
        super(config);
    }

    public KwaiConversationDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds one entity for greenDAO's statement wrapper; the SQLiteStatement overload below must
     * stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first matters because null fields are skipped below: without it, a reused
        // statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves column 1 unbound, so NULL goes in; updateKeyAfterInsert later copies
        // the resulting row id into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String subBiz = entity.subBiz;
        if (subBiz != null) {
            stmt.bindString(2, subBiz);
        }
        String target = entity.target;
        if (target != null) {
            stmt.bindString(3, target);
        }
        // Primitive fields are always bound, so an unset count is stored as 0, never NULL.
        stmt.bindLong(4, entity.targetType);
        stmt.bindLong(5, entity.unreadCount);
        stmt.bindLong(6, entity.updatedTime);
        stmt.bindLong(7, entity.priority);
        stmt.bindLong(8, entity.weightFactor);
        stmt.bindLong(9, entity.categoryId);
        byte[] lastContent = entity.lastContent;
        if (lastContent != null) {
            stmt.bindBlob(10, lastContent);
        }
        stmt.bindLong(11, entity.accountType);
        stmt.bindLong(12, entity.jumpCategoryId);
        String draft = entity.draft;
        if (draft != null) {
            stmt.bindString(13, draft);
        }
        stmt.bindLong(14, entity.targetReadSeqId);
        byte[] reminder = entity.reminder;
        if (reminder != null) {
            stmt.bindBlob(15, reminder);
        }
        stmt.bindLong(16, entity.importance);
        // Booleans become 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(17, entity.mute ? 1L : 0L);
        stmt.bindLong(18, entity.muteType);
        Map<Integer, Integer> unreadRemindCountMap = entity.unreadRemindCountMap;
        if (unreadRemindCountMap != null) {
            stmt.bindString(19, unreadRemindCountMapConverter.convertToDatabaseValue(unreadRemindCountMap));
        }
        stmt.bindLong(20, entity.status);
        byte[] extra = entity.extra;
        if (extra != null) {
            stmt.bindBlob(21, extra);
        }
        stmt.bindLong(22, entity.receiveStatus);
        stmt.bindLong(23, entity.markUnread ? 1L : 0L);
        stmt.bindLong(24, entity.mutedUnreadCount);
        byte[] serverExtra = entity.serverExtra;
        if (serverExtra != null) {
            stmt.bindBlob(25, serverExtra);
        }
        stmt.bindLong(26, entity.bizUnreadCount);
        stmt.bindLong(27, entity.bizReadSeqId);
    }

    /**
     * The same binding for Android's own statement type, with the same indexes and the same null
     * skipping.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String subBiz = entity.subBiz;
        if (subBiz != null) {
            stmt.bindString(2, subBiz);
        }
        String target = entity.target;
        if (target != null) {
            stmt.bindString(3, target);
        }
        stmt.bindLong(4, entity.targetType);
        stmt.bindLong(5, entity.unreadCount);
        stmt.bindLong(6, entity.updatedTime);
        stmt.bindLong(7, entity.priority);
        stmt.bindLong(8, entity.weightFactor);
        stmt.bindLong(9, entity.categoryId);
        byte[] lastContent = entity.lastContent;
        if (lastContent != null) {
            stmt.bindBlob(10, lastContent);
        }
        stmt.bindLong(11, entity.accountType);
        stmt.bindLong(12, entity.jumpCategoryId);
        String draft = entity.draft;
        if (draft != null) {
            stmt.bindString(13, draft);
        }
        stmt.bindLong(14, entity.targetReadSeqId);
        byte[] reminder = entity.reminder;
        if (reminder != null) {
            stmt.bindBlob(15, reminder);
        }
        stmt.bindLong(16, entity.importance);
        stmt.bindLong(17, entity.mute ? 1L : 0L);
        stmt.bindLong(18, entity.muteType);
        Map<Integer, Integer> unreadRemindCountMap = entity.unreadRemindCountMap;
        if (unreadRemindCountMap != null) {
            stmt.bindString(19, unreadRemindCountMapConverter.convertToDatabaseValue(unreadRemindCountMap));
        }
        stmt.bindLong(20, entity.status);
        byte[] extra = entity.extra;
        if (extra != null) {
            stmt.bindBlob(21, extra);
        }
        stmt.bindLong(22, entity.receiveStatus);
        stmt.bindLong(23, entity.markUnread ? 1L : 0L);
        stmt.bindLong(24, entity.mutedUnreadCount);
        byte[] serverExtra = entity.serverExtra;
        if (serverExtra != null) {
            stmt.bindBlob(25, serverExtra);
        }
        stmt.bindLong(26, entity.bizUnreadCount);
        stmt.bindLong(27, entity.bizReadSeqId);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's part of the row; NULL gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Builds an empty Conversation and fills every field through the overload below.
        Conversation entity = new Conversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // offset is where this entity's first column sits in the cursor row. With offset 0, target
        // is column 2 and bizReadSeqId is column 26.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.subBiz = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.target = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // Primitive columns are read without a NULL check, so they rely on the binding above
        // always writing a number.
        entity.targetType = cursor.getInt(offset + 3);
        entity.unreadCount = cursor.getInt(offset + 4);
        entity.updatedTime = cursor.getLong(offset + 5);
        entity.priority = cursor.getInt(offset + 6);
        entity.weightFactor = cursor.getInt(offset + 7);
        entity.categoryId = cursor.getInt(offset + 8);
        entity.lastContent = cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9);
        entity.accountType = cursor.getInt(offset + 10);
        entity.jumpCategoryId = cursor.getInt(offset + 11);
        entity.draft = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.targetReadSeqId = cursor.getLong(offset + 13);
        entity.reminder = cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14);
        entity.importance = cursor.getInt(offset + 15);
        // Read as a short and compared with 0, matching the 1/0 written by bindValues.
        entity.mute = cursor.getShort(offset + 16) != 0;
        entity.muteType = cursor.getInt(offset + 17);
        // Only a non-NULL string goes through the converter; NULL leaves the map null.
        entity.unreadRemindCountMap = cursor.isNull(offset + 18) ? null : unreadRemindCountMapConverter.convertToEntityProperty(cursor.getString(offset + 18));
        entity.status = cursor.getInt(offset + 19);
        entity.extra = cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20);
        entity.receiveStatus = cursor.getInt(offset + 21);
        entity.markUnread = cursor.getShort(offset + 22) != 0;
        entity.mutedUnreadCount = cursor.getInt(offset + 23);
        entity.serverExtra = cursor.isNull(offset + 24) ? null : cursor.getBlob(offset + 24);
        entity.bizUnreadCount = cursor.getInt(offset + 25);
        entity.bizReadSeqId = cursor.getLong(offset + 26);
    }

    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Writing the row id into the entity lets later updates and deletes find the row by key;
        // the same value is returned as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Conversation entity) {
        // Null for a null entity and for one not yet inserted with no id set.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // True once id is set, by the caller or by an insert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that an existing Conversation can be updated and refilled in place, as
        // readEntity(cursor, entity, offset) does.
        return true;
    }
}
