/*
 * Maps RetryModel to the kwai_retry table through greenDAO, using five columns: retry type, JSON
 * string, count, creation time and an extra blob. Values are bound by position 1–5 when writing
 * and read back from cursor offset+0 to offset+4. The table has no primary key, so every key
 * method returns null or false and an inserted row is never linked back to its entity by row id.
 * The two bindValues overloads do the same work, one for greenDAO's DatabaseStatement wrapper and
 * one for Android's SQLiteStatement.
 */
package com.kwai.imsdk.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.im.ImDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import retry.RetryModel;

/**
 * DAO for table "kwai_retry".
*/
public class RetryDatabaseModelDao extends AbstractDao<RetryModel, Void> {

    public static final String TABLENAME = "kwai_retry";

    /**
     * Properties of entity RetryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal equals its bind index minus one and its cursor offset below, so
         * reordering one place requires reordering all three.
         */
        public final static Property RetryType = new Property(0, int.class, "retryType", false, "retry_type");
        public final static Property RetryJsonString = new Property(1, String.class, "retryJsonString", false, "retry_json_string");
        public final static Property RetryCount = new Property(2, int.class, "retryCount", false, "retry_count");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "create_time");
        public final static Property Extra = new Property(4, byte[].class, "extra", false, "extra");
    }


    public RetryDatabaseModelDao(DaoConfig config) {
        super(config);
    }
    
    public RetryDatabaseModelDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, RetryModel entity) {
        // clearBindings must come first because a null string or blob is skipped rather than
        // bound. Without it, a reused statement would keep the previous row's value in that slot
        // instead of NULL.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getRetryType());
 
        String retryJsonString = entity.getRetryJsonString();
        if (retryJsonString != null) {
            stmt.bindString(2, retryJsonString);
        }
        stmt.bindLong(3, entity.getRetryCount());
        stmt.bindLong(4, entity.getCreateTime());
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(5, extra);
        }
    }
 
    @Override
    public void bindValues(SQLiteStatement stmt, RetryModel entity) {
        // This mirrors the DatabaseStatement overload step for step, so a change to one must be
        // made in the other.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getRetryType());
 
        String retryJsonString = entity.getRetryJsonString();
        if (retryJsonString != null) {
            stmt.bindString(2, retryJsonString);
        }
        stmt.bindLong(3, entity.getRetryCount());
        stmt.bindLong(4, entity.getCreateTime());
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(5, extra);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public RetryModel readEntity(Cursor cursor, int offset) {
        // The string and blob columns are checked with isNull so that a NULL becomes Java null;
        // the int and long columns are read without a null check.
        RetryModel entity = new RetryModel( //
            cursor.getInt(offset + 0), // retryType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // retryJsonString
            cursor.getInt(offset + 2), // retryCount
            cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4) // extra
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RetryModel entity, int offset) {
        // Refills an existing entity in place, mixing setters and direct field writes; the column
        // offsets must match the constructor call above.
        entity.setRetryType(cursor.getInt(offset + 0));
        entity.retryJsonString = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.setRetryCount(cursor.getInt(offset + 2));
        entity.createTime = cursor.getLong(offset + 3);
        entity.extra = cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4);
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(RetryModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RetryModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(RetryModel entity) {
        // Without a key column, no entity is treated as having a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
