/*
 * greenDAO session for the IM database that owns eleven DAOs: conversations, retry records,
 * key-value pairs, group info, group members, group read info, receipts, attachments, conversation
 * tags, messages and supplement message ranges. The constructor prepares all configs first, then
 * builds the DAOs on them, then registers each DAO under its entity class so the base session's
 * entity-typed calls can find the right DAO. Every DAO is a public final field, and five of them
 * also have getters. Each session builds its own DAO objects from the shared config map.
 */
package app.im;

import app.message.IMAttachment;

import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.data.RetryDatabaseModelDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiIMGroupMessageReadInfoDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.model.attachment.KwaiIMAttachmentDao;
import com.kwai.imsdk.model.tag.KwaiIMConversationTagDao;
import com.kwai.imsdk.msg.KwaiMessage;
import com.kwai.imsdk.msg.KwaiMsgDao;
import com.kwai.imsdk.msg.SupplementMsgRangeDao;

import conversationtag.ConversationTag;

import entity.CacheEntity;
import com.kwai.imsdk.internal.entity.GroupInfo;
import entity.GroupMember;
import entity.KeyValueEntity;
import entity.ReceiptStatus;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import retry.RetryDatabaseModel;

import app.message2.SupplementMsgRange;

public class ImDaoSession extends AbstractDaoSession {

    /**
     * Each is a clone of the matching entry in the constructor's map, so setting the identity
     * scope here leaves the shared map's config alone.
     */
    public final DaoConfig conversationDaoConfig;
    public final DaoConfig retryDatabaseModelDaoConfig;
    public final DaoConfig keyValueDaoConfig;
    public final DaoConfig groupInfoDaoConfig;
    public final DaoConfig groupMemberDaoConfig;
    public final DaoConfig groupMessageReadInfoDaoConfig;
    public final DaoConfig receiptDaoConfig;
    public final DaoConfig attachmentDaoConfig;
    public final DaoConfig conversationTagDaoConfig;
    public final DaoConfig msgDaoConfig;
    public final DaoConfig supplementMsgRangeDaoConfig;

    /**
     * Built once in the constructor against this session; the fields are final, so a session never
     * swaps a DAO.
     */
    public final KwaiConversationDao conversationDao;
    public final RetryDatabaseModelDao retryDatabaseModelDao;
    public final KeyValueDao keyValueDao;
    public final KwaiGroupInfoDao groupInfoDao;
    public final KwaiGroupMemberDao groupMemberDao;
    public final KwaiIMGroupMessageReadInfoDao groupMessageReadInfoDao;
    public final KwaiReceiptDao receiptDao;
    public final KwaiIMAttachmentDao attachmentDao;
    public final KwaiIMConversationTagDao conversationTagDao;
    public final KwaiMsgDao msgDao;
    public final SupplementMsgRangeDao supplementMsgRangeDao;

    /**
     * Every DAO class used below must be a key in daoConfigMap: a missing entry makes get return
     * null and clone throw NullPointerException. The same type is applied to all eleven configs,
     * so they share one kind of identity scope; for example, IdentityScopeType.Session caches
     * loaded entities per session while None does not.
     */
    public ImDaoSession(Database db, IdentityScopeType type,
                        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Clone before initIdentityScope, because initializing the map's own config would change
        // the template for every other session.
        conversationDaoConfig = daoConfigMap.get(KwaiConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        retryDatabaseModelDaoConfig = daoConfigMap.get(RetryDatabaseModelDao.class).clone();
        retryDatabaseModelDaoConfig.initIdentityScope(type);

        keyValueDaoConfig = daoConfigMap.get(KeyValueDao.class).clone();
        keyValueDaoConfig.initIdentityScope(type);

        groupInfoDaoConfig = daoConfigMap.get(KwaiGroupInfoDao.class).clone();
        groupInfoDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(KwaiGroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupMessageReadInfoDaoConfig = daoConfigMap.get(KwaiIMGroupMessageReadInfoDao.class).clone();
        groupMessageReadInfoDaoConfig.initIdentityScope(type);

        receiptDaoConfig = daoConfigMap.get(KwaiReceiptDao.class).clone();
        receiptDaoConfig.initIdentityScope(type);

        attachmentDaoConfig = daoConfigMap.get(KwaiIMAttachmentDao.class).clone();
        attachmentDaoConfig.initIdentityScope(type);

        conversationTagDaoConfig = daoConfigMap.get(KwaiIMConversationTagDao.class).clone();
        conversationTagDaoConfig.initIdentityScope(type);

        msgDaoConfig = daoConfigMap.get(KwaiMsgDao.class).clone();
        msgDaoConfig.initIdentityScope(type);

        supplementMsgRangeDaoConfig = daoConfigMap.get(SupplementMsgRangeDao.class).clone();
        supplementMsgRangeDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, and each one receives
        // this session as its owner.
        conversationDao = new KwaiConversationDao(conversationDaoConfig, this);
        retryDatabaseModelDao = new RetryDatabaseModelDao(retryDatabaseModelDaoConfig, this);
        keyValueDao = new KeyValueDao(keyValueDaoConfig, this);
        groupInfoDao = new KwaiGroupInfoDao(groupInfoDaoConfig, this);
        groupMemberDao = new KwaiGroupMemberDao(groupMemberDaoConfig, this);
        groupMessageReadInfoDao = new KwaiIMGroupMessageReadInfoDao(groupMessageReadInfoDaoConfig, this);
        receiptDao = new KwaiReceiptDao(receiptDaoConfig, this);
        attachmentDao = new KwaiIMAttachmentDao(attachmentDaoConfig, this);
        conversationTagDao = new KwaiIMConversationTagDao(conversationTagDaoConfig, this);
        msgDao = new KwaiMsgDao(msgDaoConfig, this);
        supplementMsgRangeDao = new SupplementMsgRangeDao(supplementMsgRangeDaoConfig, this);

        // registerDao ties an entity class to its DAO. greenDAO session methods such as
        // insert(entity) and load(Class, key) look the DAO up by that class, so an entity with no
        // registration here cannot go through the session.
        registerDao(Conversation.class, conversationDao);
        registerDao(RetryDatabaseModel.class, retryDatabaseModelDao);
        registerDao(KeyValueEntity.class, keyValueDao);
        registerDao(GroupInfo.class, groupInfoDao);
        registerDao(GroupMember.class, groupMemberDao);
        // The group read-info DAO is registered under CacheEntity, so session calls made with a
        // CacheEntity go to groupMessageReadInfoDao.
        registerDao(CacheEntity.class, groupMessageReadInfoDao);
        registerDao(ReceiptStatus.class, receiptDao);
        registerDao(IMAttachment.class, attachmentDao);
        registerDao(ConversationTag.class, conversationTagDao);
        registerDao(KwaiMessage.class, msgDao);
        registerDao(SupplementMsgRange.class, supplementMsgRangeDao);
    }

    /**
     * Only these five DAOs have getters; the others are reached through their public fields.
     */
    public KwaiIMAttachmentDao getAttachmentDao() {
        return attachmentDao;
    }

    public KwaiIMConversationTagDao getConversationTagDao() {
        return conversationTagDao;
    }

    public KwaiMsgDao getMsgDao() {
        return msgDao;
    }

    public KwaiReceiptDao getReceiptDao() {
        return receiptDao;
    }

    public RetryDatabaseModelDao getRetryDatabaseModelDao() {
        return retryDatabaseModelDao;
    }
}
