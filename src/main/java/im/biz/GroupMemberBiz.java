/*
 * Reads and writes group members for one account. The member DAO is re-resolved from the account's
 * database manager and current session on each use. Lookups filter by group id, or by group and
 * user id together. A batch save puts members into the in-memory ImStore before inserting them.
 * Read failures are logged and turned into an empty list or null.
 */
package im.biz;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import store.ImStore;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;

import log.ImLog;
import model.GroupMember;
import com.kwai.imsdk.internal.util.CollectionUtils;
import annotation.NonNullParam;
import db.DatabaseManager;

public class GroupMemberBiz extends BaseDaoBiz<GroupMember> {

    public static final BizDispatcher<GroupMemberBiz> factory = new BizDispatcher<GroupMemberBiz>() {
        @Override
        public GroupMemberBiz create(String accountId) {
            return new GroupMemberBiz(accountId);
        }
    };
    public final String accountId;

    public static final GroupMemberBiz getInstance(String accountId) {
        return factory.get(accountId);
    }

    @Override
    public AbstractDao<GroupMember, ?> getDao() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(accountId);
        Objects.requireNonNull(databaseManager);
        return databaseManager.getDaoSession(DatabaseManager.getCurrentSessionKey()).groupMemberDao;
    }

    public GroupMemberBiz(String accountId) {
        this.accountId = accountId;
    }

    public List<GroupMember> getMemberListByGroupId(@NonNullParam String groupId) {
        try {
            return listBy(getDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)));
        } catch (Exception e) {
            ImLog.error("KwaiGroupMemberBiz", "getMemberListByGroupId", e);
        }
        // Callers get an empty list both when the group has no members and when the query throws.
        return Collections.emptyList();
    }

    public void saveMembers(List<GroupMember> groupMembers) {
        // Returns before touching the store or the database when there is nothing to save.
        if (CollectionUtils.isEmpty(groupMembers)) {
            return;
        }
        ImStore.getInstance(accountId).saveGroupMembers(groupMembers);
        insertInTx(groupMembers);
    }

    public void saveMember(GroupMember groupMember) {
        // Goes through update and not insert, and unlike saveMembers it does not write to ImStore.
        update(groupMember);
    }


    public GroupMember getGroupMember(String groupId, String userId) {
        try {
            return uniqueResult(getDao().queryBuilder()
                    .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                            KwaiGroupMemberDao.Properties.UserId.eq(userId))
                    .build().forCurrentThread());
        } catch (Exception e) {
            ImLog.error("KwaiGroupMemberBiz", "getGroupMemberByTargetId failed", e);
        }
        return null;
    }
}
