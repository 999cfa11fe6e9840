/*
 * Maps GroupInfo objects to and from rows of a fifty-column SQLite table for greenDAO, keyed by
 * the text group id. To write a row, greenDAO calls bindValues, which fills statement parameters 1
 * to 50 in column order. To read one, it calls readEntity, which fills a GroupInfo from a cursor
 * starting at a given offset. The Properties ordinals 0 to 49 tie the two together: a property's
 * ordinal plus one is its bind index, and offset plus its ordinal is its cursor position. Booleans
 * are stored as 1 or 0, the two user lists pass through one shared Gson, and every other field is
 * stored as it is.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_group_info" (created by ImDaoMaster). The user lists are stored as JSON
 * arrays; a null list is stored as NULL.
 */
public class KwaiGroupInfoDao extends AbstractDao<GroupInfo, String> {

    public static final String TABLENAME = "kwai_group_info";

    /**
     * Properties of entity GroupInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key (the true argument); its column
         * holds the text id that getKey, hasKey and readKey work with.
         */
        public final static Property GroupId = new Property(0, String.class, "groupId", true, "groupId");
        /**
         * Each ordinal must match the bind index minus one in bindValues and the cursor step in
         * readEntity; for example AppId, ordinal 1, binds at 2 and reads at offset + 1, so moving
         * or inserting a property means shifting all three places.
         */
        public final static Property AppId = new Property(1, int.class, "appId", false, "appId");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "groupName");
        public final static Property MasterId = new Property(3, String.class, "masterId", false, "masterId");
        public final static Property GroupStatus = new Property(4, int.class, "groupStatus", false, "groupStatus");
        public final static Property Description = new Property(5, String.class, "description", false, "description");
        public final static Property JoinPermission = new Property(6, int.class, "joinPermission", false, "joinPermission");
        public final static Property InvitePermission = new Property(7, int.class, "invitePermission", false, "invitePermission");
        /**
         * Boxed Long rather than long, so a missing time is written as NULL and read back as null
         * instead of 0.
         */
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "createTime");
        public final static Property LastUpdateTime = new Property(9, Long.class, "lastUpdateTime", false, "lastUpdateTime");
        public final static Property GroupType = new Property(10, int.class, "groupType", false, "groupType");
        public final static Property ForbiddenState = new Property(11, int.class, "forbiddenState", false, "forbiddenState");
        /**
         * Boolean properties live in integer columns holding 1 or 0; bindValues and readEntity do
         * the conversion.
         */
        public final static Property AntiDisturbing = new Property(12, boolean.class, "antiDisturbing", false, "antiDisturbing");
        public final static Property MemberCount = new Property(13, int.class, "memberCount", false, "memberCount");
        public final static Property MaxMemberCount = new Property(14, int.class, "maxMemberCount", false, "maxMemberCount");
        public final static Property MaxManagerCount = new Property(15, int.class, "maxManagerCount", false, "maxManagerCount");
        public final static Property NickName = new Property(16, String.class, "nickName", false, "nickName");
        public final static Property OnlyAdminRemindAll = new Property(17, boolean.class, "onlyAdminRemindAll", false, "onlyAdminRemindAll");
        public final static Property OnlyAdminUpdateSetting = new Property(18, boolean.class, "onlyAdminUpdateSetting", false, "onlyAdminUpdateSetting");
        public final static Property InviterUid = new Property(19, String.class, "inviterUid", false, "inviterUid");
        public final static Property Role = new Property(20, int.class, "role", false, "role");
        public final static Property JoinTime = new Property(21, Long.class, "joinTime", false, "joinTime");
        public final static Property Extra = new Property(22, String.class, "extra", false, "extra");
        public final static Property Tag = new Property(23, String.class, "tag", false, "tag");
        public final static Property GroupNumber = new Property(24, String.class, "groupNumber", false, "groupNumber");
        public final static Property Introduction = new Property(25, String.class, "introduction", false, "introduction");
        public final static Property GroupHeadUrl = new Property(26, String.class, "groupHeadUrl", false, "groupHeadUrl");
        public final static Property DefaultGroupName = new Property(27, String.class, "defaultGroupName", false, "defaultGroupName");
        public final static Property GroupNamePY = new Property(28, String.class, "groupNamePY", false, "groupNamePY");
        public final static Property GroupNameAbbr = new Property(29, String.class, "groupNameAbbr", false, "groupNameAbbr");
        public final static Property DefaultGroupNamePY = new Property(30, String.class, "defaultGroupNamePY", false, "defaultGroupNamePY");
        public final static Property DefaultGroupNameAbbr = new Property(31, String.class, "defaultGroupNameAbbr", false, "defaultGroupNameAbbr");
        public final static Property GroupNameOpt = new Property(32, String.class, "groupNameOpt", false, "groupNameOpt");
        public final static Property GroupNamePinYinOpt = new Property(33, String.class, "groupNamePinYinOpt", false, "groupNamePinYinOpt");
        public final static Property GroupNameAbbrOpt = new Property(34, String.class, "groupNameAbbrOpt", false, "groupNameAbbrOpt");
        public final static Property GroupBackNameOpt = new Property(35, String.class, "groupBackNameOpt", false, "groupBackNameOpt");
        public final static Property GroupBackNamePinYinOpt = new Property(36, String.class, "groupBackNamePinYinOpt", false, "groupBackNamePinYinOpt");
        public final static Property GroupBackNameAbbrOpt = new Property(37, String.class, "groupBackNameAbbrOpt", false, "groupBackNameAbbrOpt");
        public final static Property Location = new Property(38, String.class, "location", false, "location");
        public final static Property MemberStatus = new Property(39, int.class, "memberStatus", false, "memberStatus");
        public final static Property IsMuteAll = new Property(40, boolean.class, "isMuteAll", false, "isMuteAll");
        /**
         * Declared as String because the column holds JSON text, not the list itself, so a query
         * on this property compares against that text; a list of "a" and "b" is stored as
         * ["a","b"].
         */
        public final static Property CanTalkUsers = new Property(41, String.class, "canTalkUsers", false, "canTalkUsers");
        public final static Property KeepSilenceUsers = new Property(42, String.class, "keepSilenceUsers", false, "keepSilenceUsers");
        public final static Property TopMembers = new Property(43, String.class, "topMembers", false, "topMembers");
        public final static Property MultiForbiddenState = new Property(44, String.class, "multiForbiddenState", false, "multiForbiddenState");
        public final static Property ManagerId = new Property(45, String.class, "managerId", false, "managerId");
        public final static Property GroupLabelIds = new Property(46, String.class, "groupLabelIds", false, "groupLabelIds");
        public final static Property InviteNeedUserAgree = new Property(47, boolean.class, "inviteNeedUserAgree", false, "inviteNeedUserAgree");
        public final static Property MultiForbiddenStates = new Property(48, int.class, "multiForbiddenStates", false, "multiForbiddenStates");
        /**
         * The last ordinal, 49, binds at index 50, so the statement has exactly fifty parameters.
         */
        public final static Property GroupExtraSetting = new Property(49, int.class, "groupExtraSetting", false, "groupExtraSetting");
    }

    /**
     * One Gson serves every instance of this DAO; Gson instances are thread-safe, so concurrent
     * reads and writes can share it.
     */
    private static final Gson GSON = new Gson();

    public KwaiGroupInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors hand the config, which carries the table's columns and statements, to
     * AbstractDao; this form also links the DAO to a session.
     */
    public KwaiGroupInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Only bindValues calls this, and only after its own null check, so the null branch does not
     * run there.
     */
    private static String toJson(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    /**
     * The anonymous TypeToken subclass keeps the List<String> type that erasure would drop, so
     * Gson builds a list of strings; malformed JSON makes Gson throw, and the exception leaves
     * readEntity.
     */
    private static List<String> fromJson(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfo entity) {
        // The statement is reused from row to row, so earlier values must go first; without this,
        // a null field skipped below would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
        if (entity.groupId != null) {
            // A null id leaves parameter 1 unbound, so it is written as NULL; hasKey reports false
            // for such an entity.
            stmt.bindString(1, entity.groupId);
        }
        // Primitive fields are bound every time with no null check, so an unset int is written as
        // 0 and never as NULL.
        stmt.bindLong(2, entity.appId);
        if (entity.groupName != null) {
            stmt.bindString(3, entity.groupName);
        }
        if (entity.masterId != null) {
            stmt.bindString(4, entity.masterId);
        }
        stmt.bindLong(5, entity.groupStatus);
        if (entity.description != null) {
            stmt.bindString(6, entity.description);
        }
        stmt.bindLong(7, entity.joinPermission);
        stmt.bindLong(8, entity.invitePermission);
        if (entity.createTime != null) {
            // The null check comes first because the Long is unboxed here, and unboxing null would
            // throw.
            stmt.bindLong(9, entity.createTime);
        }
        if (entity.lastUpdateTime != null) {
            stmt.bindLong(10, entity.lastUpdateTime);
        }
        stmt.bindLong(11, entity.groupType);
        stmt.bindLong(12, entity.forbiddenState);
        // True is written as 1 and false as 0.
        stmt.bindLong(13, entity.antiDisturbing ? 1L : 0L);
        stmt.bindLong(14, entity.memberCount);
        stmt.bindLong(15, entity.maxMemberCount);
        stmt.bindLong(16, entity.maxManagerCount);
        if (entity.nickName != null) {
            stmt.bindString(17, entity.nickName);
        }
        stmt.bindLong(18, entity.onlyAdminRemindAll ? 1L : 0L);
        stmt.bindLong(19, entity.onlyAdminUpdateSetting ? 1L : 0L);
        if (entity.inviterUid != null) {
            stmt.bindString(20, entity.inviterUid);
        }
        stmt.bindLong(21, entity.role);
        if (entity.joinTime != null) {
            stmt.bindLong(22, entity.joinTime);
        }
        if (entity.extra != null) {
            stmt.bindString(23, entity.extra);
        }
        if (entity.tag != null) {
            stmt.bindString(24, entity.tag);
        }
        if (entity.groupNumber != null) {
            stmt.bindString(25, entity.groupNumber);
        }
        if (entity.introduction != null) {
            stmt.bindString(26, entity.introduction);
        }
        if (entity.groupHeadUrl != null) {
            stmt.bindString(27, entity.groupHeadUrl);
        }
        if (entity.defaultGroupName != null) {
            stmt.bindString(28, entity.defaultGroupName);
        }
        if (entity.groupNamePY != null) {
            stmt.bindString(29, entity.groupNamePY);
        }
        if (entity.groupNameAbbr != null) {
            stmt.bindString(30, entity.groupNameAbbr);
        }
        if (entity.defaultGroupNamePY != null) {
            stmt.bindString(31, entity.defaultGroupNamePY);
        }
        if (entity.defaultGroupNameAbbr != null) {
            stmt.bindString(32, entity.defaultGroupNameAbbr);
        }
        if (entity.groupNameOpt != null) {
            stmt.bindString(33, entity.groupNameOpt);
        }
        if (entity.groupNamePinYinOpt != null) {
            stmt.bindString(34, entity.groupNamePinYinOpt);
        }
        if (entity.groupNameAbbrOpt != null) {
            stmt.bindString(35, entity.groupNameAbbrOpt);
        }
        if (entity.groupBackNameOpt != null) {
            stmt.bindString(36, entity.groupBackNameOpt);
        }
        if (entity.groupBackNamePinYinOpt != null) {
            stmt.bindString(37, entity.groupBackNamePinYinOpt);
        }
        if (entity.groupBackNameAbbrOpt != null) {
            stmt.bindString(38, entity.groupBackNameAbbrOpt);
        }
        if (entity.location != null) {
            stmt.bindString(39, entity.location);
        }
        stmt.bindLong(40, entity.memberStatus);
        stmt.bindLong(41, entity.isMuteAll ? 1L : 0L);
        if (entity.canTalkUsers != null) {
            // The list goes in as its JSON text; an empty list is still non-null and is stored as
            // [] rather than NULL.
            stmt.bindString(42, toJson(entity.canTalkUsers));
        }
        if (entity.keepSilenceUsers != null) {
            stmt.bindString(43, toJson(entity.keepSilenceUsers));
        }
        if (entity.topMembers != null) {
            stmt.bindString(44, entity.topMembers);
        }
        if (entity.multiForbiddenState != null) {
            stmt.bindString(45, entity.multiForbiddenState);
        }
        if (entity.managerId != null) {
            stmt.bindString(46, entity.managerId);
        }
        if (entity.groupLabelIds != null) {
            stmt.bindString(47, entity.groupLabelIds);
        }
        stmt.bindLong(48, entity.inviteNeedUserAgree ? 1L : 0L);
        stmt.bindLong(49, entity.multiForbiddenStates);
        // Parameter 50, the last column, matching ordinal 49 in Properties.
        stmt.bindLong(50, entity.groupExtraSetting);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfo entity) {
        // Wraps the platform statement so both overloads share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this table's columns, so it sits at offset itself.
        return cursor.getString(offset);
    }

    @Override
    public GroupInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty GroupInfo and lets the filling overload set every field, so the column
        // mapping is written once.
        GroupInfo entity = new GroupInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupInfo entity, int offset) {
        // The offset is where this table's columns start in the cursor row, which lets a joined
        // query put them after other columns; each field reads offset plus its property ordinal.
        entity.groupId = cursor.isNull(offset) ? null : cursor.getString(offset);
        // Primitive columns are read without an isNull check, since bindValues writes them every
        // time.
        entity.appId = cursor.getInt(offset + 1);
        entity.groupName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.masterId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.groupStatus = cursor.getInt(offset + 4);
        entity.description = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.joinPermission = cursor.getInt(offset + 6);
        entity.invitePermission = cursor.getInt(offset + 7);
        entity.createTime = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        entity.lastUpdateTime = cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
        entity.groupType = cursor.getInt(offset + 10);
        entity.forbiddenState = cursor.getInt(offset + 11);
        // Any nonzero value reads as true: 1 gives true and 0 gives false.
        entity.antiDisturbing = cursor.getShort(offset + 12) != 0;
        entity.memberCount = cursor.getInt(offset + 13);
        entity.maxMemberCount = cursor.getInt(offset + 14);
        entity.maxManagerCount = cursor.getInt(offset + 15);
        entity.nickName = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.onlyAdminRemindAll = cursor.getShort(offset + 17) != 0;
        entity.onlyAdminUpdateSetting = cursor.getShort(offset + 18) != 0;
        entity.inviterUid = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.role = cursor.getInt(offset + 20);
        entity.joinTime = cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21);
        entity.extra = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.tag = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.groupNumber = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        entity.introduction = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        entity.groupHeadUrl = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        entity.defaultGroupName = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.groupNamePY = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        entity.groupNameAbbr = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        entity.defaultGroupNamePY = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        entity.defaultGroupNameAbbr = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        entity.groupNameOpt = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        entity.groupNamePinYinOpt = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
        entity.groupNameAbbrOpt = cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34);
        entity.groupBackNameOpt = cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35);
        entity.groupBackNamePinYinOpt = cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36);
        entity.groupBackNameAbbrOpt = cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37);
        entity.location = cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38);
        entity.memberStatus = cursor.getInt(offset + 39);
        entity.isMuteAll = cursor.getShort(offset + 40) != 0;
        // A NULL column yields a null list, while a stored [] yields an empty list, so the two
        // cases stay apart after a round trip.
        entity.canTalkUsers = cursor.isNull(offset + 41) ? null : fromJson(cursor.getString(offset + 41));
        entity.keepSilenceUsers = cursor.isNull(offset + 42) ? null : fromJson(cursor.getString(offset + 42));
        entity.topMembers = cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43);
        entity.multiForbiddenState = cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44);
        entity.managerId = cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45);
        entity.groupLabelIds = cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46);
        entity.inviteNeedUserAgree = cursor.getShort(offset + 47) != 0;
        entity.multiForbiddenStates = cursor.getInt(offset + 48);
        // Offset + 49 is the last column, the same one bindValues fills at index 50.
        entity.groupExtraSetting = cursor.getInt(offset + 49);
    }

    @Override
    protected final String updateKeyAfterInsert(GroupInfo entity, long rowId) {
        // The key comes from the entity and not from SQLite, so rowId plays no part and the group
        // id comes back unchanged.
        return entity.groupId;
    }

    @Override
    public String getKey(GroupInfo entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        return entity != null ? entity.groupId : null;
    }

    @Override
    public boolean hasKey(GroupInfo entity) {
        // Unlike getKey, this reads the field without checking the entity, so a null entity throws
        // NullPointerException.
        return entity.groupId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO update calls on these entities; rows are matched by the group id.
        return true;
    }
}
