/*
 * Reads and writes group records for one account. Lookups build GreenDAO queries on the group-info
 * DAO, which is re-resolved from the current session on each call. Saves write each group to the
 * in-memory ImStore before inserting it into the database, and mute changes reload a group, edit
 * it and write it back.
 */
package im.biz;

import android.database.Cursor;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;

import store.ImStore;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import log.LogSpan;
import log.ImLog;
import config.ImConfigManager;
import db.DatabaseManager;
import com.kwai.imsdk.internal.entity.GroupInfo;
import annotation.NonNullParam;

public class GroupBiz extends BaseDaoBiz<GroupInfo> {

    public static final BizDispatcher<GroupBiz> factory = new BizDispatcher<GroupBiz>() {
        @Override
        public GroupBiz create(String accountId) {
            return new GroupBiz(accountId);
        }
    };
    public final String accountId;

    /**
     * Goes through the shared factory, so callers get the instance the dispatcher supplies for
     * this account.
     */
    public static GroupBiz getInstance(String accountId) {
        return factory.get(accountId);
    }

    @Override
    public KwaiGroupInfoDao getDao() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(accountId);
        Objects.requireNonNull(databaseManager);
        return databaseManager.getDaoSession(DatabaseManager.getCurrentSessionKey()).groupInfoDao;
    }

    public List<GroupInfo> getAllGroups() {
        // Only rows with a non-null group id count as groups.
        return listBy(getDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.isNotNull()));
    }

    /**
     * Returns 0 when the query or cursor read throws, so 0 does not always mean the account has no
     * groups.
     */
    public int getGroupCount() {
        LogSpan logSpan = new LogSpan("KwaiGroupBiz#getAllGroupsCount");
        // With the config enabled, COUNT(1) counts every row. Otherwise COUNT on the group-id
        // column skips rows whose group id is null, which matches the filter in getAllGroups.
        String sql = ImConfigManager.getInstance().isEnabled() ? "SELECT COUNT(1) FROM kwai_group_info" : "SELECT COUNT(" + KwaiGroupInfoDao.Properties.GroupId.columnName + ") FROM kwai_group_info";
        ImLog.info(logSpan.log("sql " + sql));
        // try-with-resources closes the cursor on both the success and the error path. An
        // aggregate COUNT always yields exactly one row, so column 0 of the first row is the
        // count.
        try (Cursor cursor = DatabaseManager.getInstance(this.accountId).rawQuery(sql, new String[0], "kwai_group_info", "retrieve")) {
            cursor.moveToFirst();
            int ret = cursor.getInt(0);
            ImLog.info(logSpan.log("groupCount: " + ret));
            return ret;
        } catch (Exception exception) {
            ImLog.error(logSpan.formatError(exception), exception);
        }
        return 0;
    }

    public GroupBiz(String accountId) {
        this.accountId = accountId;
    }

    public GroupInfo getGroupById(String groupId) {
        return uniqueBy(getDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)));
    }

    public List<GroupInfo> getGroupsByIds(List<String> groupIds) {
        return listBy(getDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.in(groupIds)));
    }

    public void saveGroup(GroupInfo groupInfo) {
        // A null group is ignored rather than written to the store.
        if (groupInfo == null) {
            return;
        }
        try {
            // The store is written before the database. If insert then throws, the store already
            // holds the group, and the throwable is only logged as a warning.
            ImStore.getInstance(accountId).saveGroupInfo(groupInfo);
            insert(groupInfo);
        } catch (Throwable tr) {
            ImLog.warn("KwaiGroupBiz" + tr);
        }
    }

    /**
     * A null list throws here. Unlike saveGroup, errors from the store or the insert reach the
     * caller.
     */
    public void saveGroups(List<GroupInfo> groups) {
        if (groups.size() == 0) {
            return;
        }
        for (GroupInfo groupInfo : groups) {
            ImStore.getInstance(accountId).saveGroupInfo(groupInfo);
        }
        insertInTx(groups);
    }

    public void updateGroup(GroupInfo groupInfo) {
        update(groupInfo);
    }

    public void updateMuteStatus(@NonNullParam String groupId, boolean isMuteAll, List<String> userIds) {
        try {
            GroupInfo groupInfo = uniqueBy(getDao().queryBuilder()
                    .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId))
                    .limit(1));
            if (groupInfo != null) {
                groupInfo.setIsMuteAll(isMuteAll);
                // 互斥，所以只要保存一个状态
                if (isMuteAll) { // 要么设置哪些人可以说话
                    // Example: isMuteAll true with users [a, b] sets the talk list to [a, b] and
                    // leaves the silence list unchanged. A null user list becomes an empty list.
                    groupInfo.setCanTalkUsers(userIds == null ? Collections.emptyList() : userIds);
                } else { // 要么设置哪些人不能说话
                    groupInfo.setKeepSilenceUsers(userIds == null ? Collections.emptyList() : userIds);
                }
                // Nothing is written when no group matches the id. Any throwable is logged and
                // swallowed.
                update(groupInfo);
            }
        } catch (Throwable t) {
            ImLog.error(t);
        }
    }
}
