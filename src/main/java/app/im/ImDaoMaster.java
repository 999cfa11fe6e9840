/*
 * Defines a greenDAO schema of eleven SQLite tables at version 41. createTables issues every
 * CREATE TABLE and index statement, and dropTables removes the same eleven tables. The open
 * helpers run these on first creation and on any version change. The constructor registers one DAO
 * class per table, and each session built by newSession shares the resulting DAO configuration
 * map. Because an upgrade drops everything before recreating it, a version change discards all
 * stored rows.
 */
package app.im;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.data.RetryDatabaseModelDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiIMGroupMessageReadInfoDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.model.attachment.KwaiIMAttachmentDao;
import com.kwai.imsdk.model.tag.KwaiIMConversationTagDao;
import com.kwai.imsdk.msg.KwaiMsgDao;
import com.kwai.imsdk.msg.SupplementMsgRangeDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ImDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the master. Changing it makes UpgradeOpenHelper drop
     * and recreate every table on existing installs, losing their data.
     */
    public static final int SCHEMA_VERSION = 41;

    /** Creates underlying database table using DAOs. */
  public static void createTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement becomes "CREATE TABLE IF NOT EXISTS" or "CREATE
        // INDEX IF NOT EXISTS", so rerunning on an existing database leaves existing objects
        // alone. With false, SQLite raises an error as soon as a table or index already exists,
        // and the remaining statements are not run.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Conversation table with an autoincrementing _id, so SQLite never reuses the id of a deleted
    // row. The numbered trailing comments record each column's position in the statement; columns
    // marked NOT NULL reject inserts that leave them unset.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_conversation\" (" + //
              "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
              "\"subBiz\" TEXT," + // 1: subBiz
              "\"target\" TEXT," + // 2: target
              "\"targetType\" INTEGER NOT NULL ," + // 3: targetType
              "\"unreadCount\" INTEGER NOT NULL ," + // 4: unreadCount
              "\"updatedTime\" INTEGER NOT NULL ," + // 5: updatedTime
              "\"priority\" INTEGER NOT NULL ," + // 6: priority
              "\"weightFactor\" INTEGER NOT NULL ," + // 7: weightFactor
              "\"categoryId\" INTEGER NOT NULL ," + // 8: categoryId
              "\"lastContent\" BLOB," + // 9: lastContent
              "\"accountType\" INTEGER NOT NULL ," + // 10: accountType
              "\"jumpCategoryId\" INTEGER NOT NULL ," + // 11: jumpCategoryId
              "\"draft\" TEXT," + // 12: draft
              "\"targetReadSeqId\" INTEGER NOT NULL ," + // 13: targetReadSeqId
              "\"reminder\" BLOB," + // 14: reminder
              "\"importance\" INTEGER NOT NULL ," + // 15: importance
              "\"mute\" INTEGER NOT NULL ," + // 16: mute
              "\"muteType\" INTEGER NOT NULL ," + // 17: muteType
              "\"unreadRemindCountMap\" TEXT," + // 18: unreadRemindCountMap
              "\"status\" INTEGER NOT NULL ," + // 19: status
              "\"extra\" BLOB," + // 20: extra
              "\"receive_status\" INTEGER NOT NULL ," + // 21: receiveStatus
              "\"mark_unread\" INTEGER NOT NULL ," + // 22: markUnread
              "\"mutedUnreadCount\" INTEGER NOT NULL ," + // 23: mutedUnreadCount
              "\"serverExtra\" BLOB," + // 24: serverExtra
              "\"bizUnreadCount\" INTEGER NOT NULL ," + // 25: bizUnreadCount
              "\"bizReadSeqId\" INTEGER NOT NULL );"); // 26: bizReadSeqId
    // Non-unique index so that filters or ordering on unreadCount can avoid a full table scan.
    db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_conversation_unreadCount ON \"kwai_conversation\"" +
                " (\"unreadCount\" ASC);");
    // Non-unique index on updatedTime for ordering or range queries by time.
    db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_conversation_updatedTime ON \"kwai_conversation\"" +
                " (\"updatedTime\" ASC);");
    // At most one conversation row per target and target type; a second insert with the same pair
    // fails with a constraint error unless the insert replaces the row. SQLite treats NULLs as
    // distinct in unique indexes, so rows with a null target are not deduplicated.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_conversation_target_targetType ON \"kwai_conversation\"" +
                " (\"target\" ASC,\"targetType\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Retry table with no declared primary key, so rows are identified by SQLite's implicit rowid.
    // Deduplication comes only from the unique index below.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_retry\" (" + //
              "\"retry_type\" INTEGER NOT NULL ," + // 0: retry_type
              "\"retry_json_string\" TEXT," + // 1: retry_json_string
              "\"retry_count\" INTEGER NOT NULL ," + // 2: retry_count
              "\"create_time\" INTEGER NOT NULL ," + // 3: create_time
              "\"extra\" BLOB);"); // 4: extra
    // The same JSON payload of the same retry type can be stored only once; a null payload is not
    // deduplicated.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_retry_retry_type_retry_json_string ON \"kwai_retry\"" +
                " (\"retry_type\" ASC,\"retry_json_string\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Key/value table whose _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the
    // rowid and SQLite may reuse the largest id after that row is deleted.
    db.execSQL("CREATE TABLE " + constraint + "\"ktv_data\" (" + //
              "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
              "\"key\" TEXT," + // 1: key
              "\"value\" TEXT," + // 2: value
              "\"type\" INTEGER NOT NULL );"); // 3: type
    // One row per key and type pair; the descending order affects index scans, not which pairs
    // count as duplicates.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ktv_data_key_DESC_type_DESC ON \"ktv_data\"" +
                " (\"key\" DESC,\"type\" DESC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Group info table keyed by a non-null text groupId instead of an integer id; the NOT NULL
    // integer flags and counters must be supplied on every insert.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_group_info\" (" + //
              "\"groupId\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupId
              "\"appId\" INTEGER NOT NULL ," + // 1: appId
              "\"groupName\" TEXT," + // 2: groupName
              "\"masterId\" TEXT," + // 3: masterId
              "\"groupStatus\" INTEGER NOT NULL ," + // 4: groupStatus
              "\"description\" TEXT," + // 5: description
              "\"joinPermission\" INTEGER NOT NULL ," + // 6: joinPermission
              "\"invitePermission\" INTEGER NOT NULL ," + // 7: invitePermission
              "\"createTime\" INTEGER," + // 8: createTime
              "\"lastUpdateTime\" INTEGER," + // 9: lastUpdateTime
              "\"groupType\" INTEGER NOT NULL ," + // 10: groupType
              "\"forbiddenState\" INTEGER NOT NULL ," + // 11: forbiddenState
              "\"antiDisturbing\" INTEGER NOT NULL ," + // 12: antiDisturbing
              "\"memberCount\" INTEGER NOT NULL ," + // 13: memberCount
              "\"maxMemberCount\" INTEGER NOT NULL ," + // 14: maxMemberCount
              "\"maxManagerCount\" INTEGER NOT NULL ," + // 15: maxManagerCount
              "\"nickName\" TEXT," + // 16: nickName
              "\"onlyAdminRemindAll\" INTEGER NOT NULL ," + // 17: onlyAdminRemindAll
              "\"onlyAdminUpdateSetting\" INTEGER NOT NULL ," + // 18: onlyAdminUpdateSetting
              "\"inviterUid\" TEXT," + // 19: inviterUid
              "\"role\" INTEGER NOT NULL ," + // 20: role
              "\"joinTime\" INTEGER," + // 21: joinTime
              "\"extra\" TEXT," + // 22: extra
              "\"tag\" TEXT," + // 23: tag
              "\"groupNumber\" TEXT," + // 24: groupNumber
              "\"introduction\" TEXT," + // 25: introduction
              "\"groupHeadUrl\" TEXT," + // 26: groupHeadUrl
              "\"defaultGroupName\" TEXT," + // 27: defaultGroupName
              "\"groupNamePY\" TEXT," + // 28: groupNamePY
              "\"groupNameAbbr\" TEXT," + // 29: groupNameAbbr
              "\"defaultGroupNamePY\" TEXT," + // 30: defaultGroupNamePY
              "\"defaultGroupNameAbbr\" TEXT," + // 31: defaultGroupNameAbbr
              "\"groupNameOpt\" TEXT," + // 32: groupNameOpt
              "\"groupNamePinYinOpt\" TEXT," + // 33: groupNamePinYinOpt
              "\"groupNameAbbrOpt\" TEXT," + // 34: groupNameAbbrOpt
              "\"groupBackNameOpt\" TEXT," + // 35: groupBackNameOpt
              "\"groupBackNamePinYinOpt\" TEXT," + // 36: groupBackNamePinYinOpt
              "\"groupBackNameAbbrOpt\" TEXT," + // 37: groupBackNameAbbrOpt
              "\"location\" TEXT," + // 38: location
              "\"memberStatus\" INTEGER NOT NULL ," + // 39: memberStatus
              "\"isMuteAll\" INTEGER NOT NULL ," + // 40: isMuteAll
              "\"canTalkUsers\" TEXT," + // 41: canTalkUsers
              "\"keepSilenceUsers\" TEXT," + // 42: keepSilenceUsers
              "\"topMembers\" TEXT," + // 43: topMembers
              "\"multiForbiddenState\" TEXT," + // 44: multiForbiddenState
              "\"managerId\" TEXT," + // 45: managerId
              "\"groupLabelIds\" TEXT," + // 46: groupLabelIds
              "\"inviteNeedUserAgree\" INTEGER NOT NULL ," + // 47: inviteNeedUserAgree
              "\"multiForbiddenStates\" INTEGER NOT NULL ," + // 48: multiForbiddenStates
              "\"groupExtraSetting\" INTEGER NOT NULL );"); // 49: groupExtraSetting
    // Enforces one row per groupId, the same column as the primary key.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_group_info_groupId ON \"kwai_group_info\"" +
                " (\"groupId\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Member table keyed by a text ID, independent of the group and user columns.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_group_member\" (" + //
              "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
              "\"groupId\" TEXT," + // 1: groupId
              "\"appId\" INTEGER NOT NULL ," + // 2: appId
              "\"userId\" TEXT," + // 3: userId
              "\"nickName\" TEXT," + // 4: nickName
              "\"joinTime\" INTEGER," + // 5: joinTime
              "\"status\" INTEGER NOT NULL ," + // 6: status
              "\"invitedUserId\" TEXT," + // 7: invitedUserId
              "\"antiDisturbing\" INTEGER NOT NULL ," + // 8: antiDisturbing
              "\"createTime\" INTEGER," + // 9: createTime
              "\"updateTime\" INTEGER," + // 10: updateTime
              "\"silenceDeadline\" INTEGER," + // 11: silenceDeadline
              "\"role\" INTEGER NOT NULL ," + // 12: role
              "\"nickNameOpt\" TEXT," + // 13: nickNameOpt
              "\"nickNamePinYinOpt\" TEXT," + // 14: nickNamePinYinOpt
              "\"nickNameAbbrOpt\" TEXT);"); // 15: nickNameAbbrOpt
    // A user appears at most once per group: two rows with different IDs but the same groupId and
    // userId conflict.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_group_member_groupId_DESC_userId_DESC ON \"kwai_group_member\"" +
                " (\"groupId\" DESC,\"userId\" DESC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Per-group read statistics, limited to one row per group by the unique index below.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_gruop_msg_read_info\" (" + //
              "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
              "\"groupId\" TEXT," + // 1: groupId
              "\"latestMessageSeq\" INTEGER NOT NULL ," + // 2: latestMessageSeq
              "\"readCount\" INTEGER NOT NULL ," + // 3: readCount
              "\"strategyStatus\" INTEGER NOT NULL ," + // 4: strategyStatus
              "\"updateTimestampMs\" INTEGER NOT NULL ," + // 5: updateTimestampMs
              "\"allRead\" INTEGER NOT NULL );"); // 6: allRead
    // One read-info row per groupId; a null groupId is not deduplicated.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_gruop_msg_read_info_groupId ON \"kwai_gruop_msg_read_info\"" +
                " (\"groupId\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Receipt table holding read and unread counts for one message seq within a conversation
    // target.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_receipt\" (" + //
              "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
              "\"target\" TEXT," + // 1: target
              "\"targetType\" INTEGER NOT NULL ," + // 2: targetType
              "\"seq\" INTEGER NOT NULL ," + // 3: seq
              "\"readCount\" INTEGER NOT NULL ," + // 4: readCount
              "\"unreadCount\" INTEGER NOT NULL ," + // 5: unreadCount
              "\"serverTime\" INTEGER NOT NULL ," + // 6: serverTime
              "\"hasReceipted\" INTEGER NOT NULL );"); // 7: hasReceipted
    // One receipt per target, target type and seq, so a given message seq in a conversation has at
    // most one receipt row.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_receipt_target_targetType_seq ON \"kwai_receipt\"" +
                " (\"target\" ASC,\"targetType\" ASC,\"seq\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Attachment table whose rows belong to one message in one conversation and are distinguished
    // by attachment type.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_attachment\" (" + //
              "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
              "\"targetType\" INTEGER NOT NULL ," + // 1: targetType
              "\"target\" TEXT," + // 2: target
              "\"messageId\" INTEGER NOT NULL ," + // 3: messageId
              "\"type\" INTEGER NOT NULL ," + // 4: type
              "\"lastUpdateTime\" INTEGER NOT NULL ," + // 5: lastUpdateTime
              "\"content\" BLOB);"); // 6: content
    // At most one attachment of each type per message of a given target.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_attachment_targetType_target_messageId_type ON \"kwai_attachment\"" +
                " (\"targetType\" ASC,\"target\" ASC,\"messageId\" ASC,\"type\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Conversation tag table linking a target to integer tag values plus optional extra bytes.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_conversation_tag\" (" + //
              "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
              "\"targetId\" TEXT," + // 1: targetId
              "\"targetType\" INTEGER NOT NULL ," + // 2: targetType
              "\"tag\" INTEGER NOT NULL ," + // 3: tag
              "\"extra\" BLOB," + // 4: extra
              "\"lastUpdateTime\" INTEGER NOT NULL );"); // 5: lastUpdateTime
    // Each tag value is stored once per target and target type, while one target may hold several
    // different tags.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_conversation_tag_targetId_targetType_tag ON \"kwai_conversation_tag\"" +
                " (\"targetId\" ASC,\"targetType\" ASC,\"tag\" ASC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Message table whose _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so the DAO may supply
    // the id or let SQLite assign a rowid. The ftsRowId and searchableContent columns are plain
    // columns here; no full-text table is created in this method.
    db.execSQL("CREATE TABLE " + constraint + "\"kwai_message\" (" + //
              "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
              "\"subBiz\" TEXT," + // 1: subBiz
              "\"target\" TEXT," + // 2: target
              "\"targetType\" INTEGER NOT NULL ," + // 3: targetType
              "\"sender\" TEXT," + // 4: sender
              "\"seq\" INTEGER NOT NULL ," + // 5: seq
              "\"clientSeq\" INTEGER NOT NULL ," + // 6: clientSeq
              "\"sentTime\" INTEGER NOT NULL ," + // 7: sentTime
              "\"msgType\" INTEGER NOT NULL ," + // 8: msgType
              "\"readStatus\" INTEGER NOT NULL ," + // 9: readStatus
              "\"outboundStatus\" INTEGER NOT NULL ," + // 10: outboundStatus
              "\"text\" TEXT," + // 11: text
              "\"unknownTips\" TEXT," + // 12: unknownTips
              "\"placeHolder\" TEXT," + // 13: placeHolder
              "\"contentBytes\" BLOB," + // 14: contentBytes
              "\"impactUnread\" INTEGER NOT NULL ," + // 15: impactUnread
              "\"priority\" INTEGER NOT NULL ," + // 16: priority
              "\"categoryId\" INTEGER NOT NULL ," + // 17: categoryId
              "\"accountType\" INTEGER NOT NULL ," + // 18: accountType
              "\"localSortSeq\" INTEGER NOT NULL ," + // 19: localSortSeq
              "\"reminders\" TEXT," + // 20: reminders
              "\"extra\" BLOB," + // 21: extra
              "\"localExtra\" BLOB," + // 22: localExtra
              "\"receipt\" INTEGER NOT NULL ," + // 23: receipt
              "\"createSession\" INTEGER NOT NULL ," + // 24: createSession
              "\"forward\" INTEGER NOT NULL ," + // 25: forward
              "\"attachmentFilePath\" TEXT," + // 26: attachmentFilePath
              "\"createTime\" INTEGER NOT NULL ," + // 27: createTime
              "\"realFrom\" TEXT," + // 28: realFrom
              "\"invisibleInConversationList\" INTEGER NOT NULL ," + // 29: invisibleInConversationList
              "\"previousReplaceSeq\" INTEGER NOT NULL ," + // 30: previousReplaceSeq
              "\"searchableContent\" TEXT," + // 31: searchableContent
              "\"ftsRowId\" INTEGER NOT NULL ," + // 32: ftsRowId
              "\"isLocalMsg\" INTEGER NOT NULL );"); // 33: isLocalMsg
    // A message is unique by target, target type, sender, seq and clientSeq together; two rows
    // differing only in clientSeq are both accepted.
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_message_target_targetType_sender_seq_clientSeq ON \"kwai_message\"" +
                " (\"target\" ASC,\"targetType\" ASC,\"sender\" ASC,\"seq\" ASC,\"clientSeq\" ASC);");
    // Supports loading a conversation's messages. Under SQLite's leftmost-prefix rule, a filter on
    // targetType alone can use this index but a filter on target alone cannot.
    db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_message_targetType_target ON \"kwai_message\"" +
                " (\"targetType\" ASC,\"target\" ASC);");
    // Lets queries ordered by seq descending read the index in order instead of sorting.
    db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_message_seq_DESC ON \"kwai_message\"" +
                " (\"seq\" DESC);");
        constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Stores seq ranges, from startSeq to endSeq, per conversation target; no unique index exists
    // here, so overlapping or repeated ranges can coexist.
    db.execSQL("CREATE TABLE " + constraint + "\"supplement_msg_range\" (" + //
              "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
              "\"target\" TEXT," + // 1: target
              "\"targetType\" INTEGER NOT NULL ," + // 2: targetType
              "\"startSeq\" INTEGER NOT NULL ," + // 3: startSeq
              "\"endSeq\" INTEGER NOT NULL );"); // 4: endSeq
    db.execSQL("CREATE INDEX " + constraint + "IDX_supplement_msg_range__id ON \"supplement_msg_range\"" +
                " (\"_id\" ASC);");
    // Range lookup by conversation, with targetType as the leading column as in the message index.
    db.execSQL("CREATE INDEX " + constraint + "IDX_supplement_msg_range_targetType_target ON \"supplement_msg_range\"" +
                " (\"targetType\" ASC,\"target\" ASC);");
  }
  
  /** Drops underlying database table using DAOs. */
  public static void dropTables(Database db, boolean ifExists) {
    // Dropping a table also drops its indexes. No foreign keys are declared in createTables, so
    // the drop order carries no dependency. With ifExists false, a missing table raises an error
    // and the drops after it do not run.
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_conversation\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_retry\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ktv_data\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_group_info\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_group_member\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_gruop_msg_read_info\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_receipt\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_attachment\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_conversation_tag\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_message\"");
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"supplement_msg_range\"");
  }
  
  /**
   * Supplies SCHEMA_VERSION to the helper and builds the full schema on first open. The class is
   * abstract, so subclasses decide how a version change is handled.
   */
  public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
      public CreateOpenHelper(Context context, String name) {
          super(context, name, SCHEMA_VERSION);
      }

      @Override
      public void onCreate(Database db) {
        // A freshly created database has no tables yet, so the statements run without IF NOT
        // EXISTS; an existing table at this point would throw.
        ImDaoMaster.createTables(db, false);
      }
  }
  
  /**
   * Handles every version change by discarding the whole schema; no column-by-column migration is
   * attempted.
   */
  public static class UpgradeOpenHelper extends CreateOpenHelper {
    public UpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      // Drops must come first, because onCreate uses plain CREATE statements that fail on existing
      // tables. ifExists is true so a table absent from an older schema does not abort the rest.
      // For example, opening a version 40 file drops all eleven tables and recreates them empty at
      // version 41.
      ImDaoMaster.dropTables(db, true);
      onCreate(db);
    }
  }

  /**
   * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter and then follows the
   * same registration path.
   */
  public ImDaoMaster(SQLiteDatabase db) {
      this(new StandardDatabase(db));
  }

  /**
   * Each registered class gets a DaoConfig in daoConfigMap, which every session copies. A DAO not
   * registered here is not available from sessions of this master.
   */
  public ImDaoMaster(Database db) {
    super(db, SCHEMA_VERSION);
    registerDaoClass(KwaiConversationDao.class);
    registerDaoClass(RetryDatabaseModelDao.class);
    registerDaoClass(KeyValueDao.class);
    registerDaoClass(KwaiGroupInfoDao.class);
    registerDaoClass(KwaiGroupMemberDao.class);
    registerDaoClass(KwaiIMGroupMessageReadInfoDao.class);
    registerDaoClass(KwaiReceiptDao.class);
    registerDaoClass(KwaiIMAttachmentDao.class);
    registerDaoClass(KwaiIMConversationTagDao.class);
    registerDaoClass(KwaiMsgDao.class);
    registerDaoClass(SupplementMsgRangeDao.class);
  }
  
  @Override
  public ImDaoSession newSession() {
    // The default session uses a session identity scope, so loading the same key twice within one
    // session returns the same cached entity object.
    return new ImDaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }
  
  @Override
  public AbstractDaoSession newSession(IdentityScopeType type) {
    // Lets the caller pick the identity scope, for example IdentityScopeType.None to skip entity
    // caching. The same database and DAO configurations are used either way.
    return new ImDaoSession(db, type, daoConfigMap);
  }
  
}
