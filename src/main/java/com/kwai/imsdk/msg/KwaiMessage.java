/*
 * Models one IM message as a mutable bean whose public fields (sender, target, sequence numbers,
 * type, status codes, payload bytes) also have accessors, and implements IMessage so any message
 * can be read or copied through setData. Type predicates classify a message by msgType codes and
 * ranges. getMinSeq and getMaxSeq switch to the placeholder's range when a valid placeholder is
 * present. Identity for equals and hashCode rests only on target, targetType, sender and
 * clientSeq. Send state is computed at call time from outboundStatus plus the SendingCacheManager
 * and UploadManager singletons, so getMessageState, isSendFailed, getMessageStateDesc and toString
 * all depend on that shared state.
 */
package com.kwai.imsdk.msg;

import util.StringUtils2;

import app.im.ImConfig;

import app.util2.TimeFormatter;

import imconfig.ImConfigManager;

import logging.Logger2;

import com.kwai.imsdk.internal.KwaiIMManagerInternal;
import com.kwai.imsdk.internal.UploadManager;

import androidx.annotation.NonNull;

import im.biz.MessageProperties;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import placeholder.MsgPlaceHolder;

import message.IMessage;
import message.MsgReminder;
import message.MsgReminders;

import timing.TimeCost;

import receipt.ReceiptStatus;

import sending.SendingCacheManager;

/**
 * Subclasses can override handleContent, beforeInsert, getName and getSummary; here they do
 * nothing, return the empty string, or return text.
 */
public class KwaiMessage implements Cloneable, IMessage, Serializable {

    public int changedUnreadCount;
    /**
     * needUpdateUnreadCount returns true only when both this flag and mIsLocalUpdate are false, so
     * a message marked either way leaves unread counts alone.
     */
    public boolean mIsFromPullOld;
    public boolean mIsLocalUpdate;
    public ReceiptStatus mReceiptStatus;
    public boolean mShowTime = false;
    public boolean mShowNemMessage = false;
    public static final long serialVersionUID = 4404651128773771160L;
    /**
     * Starts at 0. setData sets it to -1 when handed a null source, and the long-id constructor
     * overwrites it after this() has run.
     */
    public Long id = 0L;
    public String subBiz;
    public String target;
    public int targetType;
    public String sender;
    /**
     * seq and clientSeq share the same fixed default. Constructors that chain to this() then
     * replace clientSeq from MessageProperties.nextClientSeq(). The IMessage and all-fields
     * constructors do not chain, so they keep or overwrite it themselves.
     */
    public long seq = -2147389650L;
    public long clientSeq = -2147389650L;
    public long sentTime;
    public int msgType;
    @Deprecated
    public int readStatus;
    public int outboundStatus;
    public String text;
    public String unknownTips;
    public byte[] contentBytes;
    public byte[] extra;
    public byte[] localExtra;
    /**
     * isImpactUnread is true only for the value 1. Any other non-zero value reads as false there.
     */
    public int impactUnread = 0;
    public int priority;
    /**
     * The default of -1 holds until a setter, setData or the all-fields constructor assigns a
     * category.
     */
    public int categoryId = -1;
    public int accountType;
    /**
     * Consulted only when msgType is 100, through hasValidPlaceHolder, which also requires the
     * placeholder to report itself valid.
     */
    public MsgPlaceHolder placeHolder;
    public long localSortSeq;
    public MsgReminders reminders;
    /**
     * Kept as an int. The boolean setter stores 1 or 0, and receiptRequired() is true only for
     * exactly 1.
     */
    public int receiptRequired = 0; // 需要接收方发送回执
    public int notCreateSession = 0; // 新消息不创建会话
    public boolean forward; // 是否是转发消息
    public String attachmentFilePath;
    public long createTime; // 消息创建时间
    public String realFrom;
    public boolean invisibleInConversationList;
    public long ftsRowId; // 用于全文检索数据库行 id 关联
    public String searchableContent; // 用于全文检索数据库
    /**
     * hasBeenReplaced treats any non-zero value as replaced. setData does not copy this field.
     */
    public long previousReplaceSeq; // 消息被替换前的服务器 seq
    public int mReplacedMsgImpactUnread = 0; // 消息被替换前的是否有未读状态
    // 自己发的消息是否是本地消息
    public boolean isLocalMsg;
    /**
     * Defaults to 3 and is printed by toString. setData and the all-fields constructor never
     * assign it.
     */
    public int newStatus = 3;
    /**
     * Each instance creates its own TimeCost. clone() leaves the copy sharing this same object,
     * and setData does not touch it.
     */
    public TimeCost remoteTimeCost = new TimeCost();

    /**
     * Field initializers run first, so seq keeps its default. MessageProperties.init() must run
     * before nextClientSeq() hands this message a fresh clientSeq.
     */
    public KwaiMessage() {
        MessageProperties.init();
        clientSeq = MessageProperties.nextClientSeq();
    }

    public KwaiMessage(long id) {
        this();
        this.id = id;
    }

    /**
     * Does not chain to this(), so MessageProperties is not touched. With a null source, clientSeq
     * keeps the field default and id becomes -1. Otherwise setData takes the source's clientSeq.
     */
    public KwaiMessage(IMessage tgtMessage) {
        setData(tgtMessage);
    }

    public KwaiMessage(int targetType, String target) {
        this();

        this.targetType = targetType;
        this.target = target;
    }

    /**
     * Assigns every argument as given, with no this() call and no checks. Fields outside the list,
     * such as newStatus and mReplacedMsgImpactUnread, keep their initializer values.
     */
    public KwaiMessage(Long id, String subBiz, String target, int targetType, String sender, long seq, long clientSeq, long sentTime, int msgType,
            int readStatus, int outboundStatus, String text, String unknownTips, MsgPlaceHolder placeHolder, byte[] contentBytes, int impactUnread,
            int priority, int categoryId, int accountType, long localSortSeq, MsgReminders reminders, byte[] extra, byte[] localExtra,
            int receiptRequired, int notCreateSession, boolean forward, String attachmentFilePath, long createTime, String realFrom,
            boolean invisibleInConversationList, long previousReplaceSeq, String searchableContent, long ftsRowId, boolean isLocalMsg) {
        this.id = id;
        this.subBiz = subBiz;
        this.target = target;
        this.targetType = targetType;
        this.sender = sender;
        this.seq = seq;
        this.clientSeq = clientSeq;
        this.sentTime = sentTime;
        this.msgType = msgType;
        this.readStatus = readStatus;
        this.outboundStatus = outboundStatus;
        this.text = text;
        this.unknownTips = unknownTips;
        this.placeHolder = placeHolder;
        this.contentBytes = contentBytes;
        this.impactUnread = impactUnread;
        this.priority = priority;
        this.categoryId = categoryId;
        this.accountType = accountType;
        this.localSortSeq = localSortSeq;
        this.reminders = reminders;
        this.extra = extra;
        this.localExtra = localExtra;
        this.receiptRequired = receiptRequired;
        this.notCreateSession = notCreateSession;
        this.forward = forward;
        this.attachmentFilePath = attachmentFilePath;
        this.createTime = createTime;
        this.realFrom = realFrom;
        this.invisibleInConversationList = invisibleInConversationList;
        this.previousReplaceSeq = previousReplaceSeq;
        this.searchableContent = searchableContent;
        this.ftsRowId = ftsRowId;
        this.isLocalMsg = isLocalMsg;
    }

    public static long getSeq(KwaiMessage message) {
        // Null-safe form of getSeq(): a null message yields -1.
        return message != null ? message.getSeq() : -1;
    }

    /**
     * Builds the full-text row id from clientSeq and the numeric sender. It returns false and
     * leaves ftsRowId unchanged when the sender is empty or not a parseable long.
     */
    public boolean generateFtsRowId() {
        long finalClientSeq = clientSeq;
        // 较小的 clientSeq 先乘以 10 再参与拼接
        if (clientSeq < 12989088000000000L) {
            finalClientSeq = clientSeq * 10;
        }
        // Runs after clientSeq has been scaled, so the scaled value is simply discarded when the
        // sender check fails.
        if (StringUtils2.isEmpty(sender)) {
            Logger2.d("KwaiMsg", "generateFtsRowId clientSeq or sender invalid");
            return false;
        }
        try {
            // 高位为 clientSeq 的偏移量，低 10 位为 sender 对 1024 取模
            ftsRowId = ((finalClientSeq - 12989088000000000L) << 10) + Math.abs(Long.parseLong(sender)) % 1024;
            return true;
        } catch (NumberFormatException e) {
            Logger2.e("KwaiMsg", "generateFtsRowId sender invalid", e);
            return false;
        }
    }

    public boolean needCheckConsecutive() {
        // Local messages never need the check. Other messages need it unless seq is 0 and
        // outboundStatus is 2.
        return !isLocalMsg && (seq != 0 || !isUnsentOutboundStatus());
    }

    public boolean needPullOld(long lastSeq) {
        // True only when there is a gap of more than one: seq 10 with lastSeq 8 gives 2 and
        // returns true, while lastSeq 9 gives 1 and returns false.
        return this.seq - lastSeq > 1;
    }

    public boolean needUpdateUnreadCount() {
        return !mIsFromPullOld && !mIsLocalUpdate;
    }

    public void handleContent(byte[] contentBytes) {
        //no-op
    }

    public void beforeInsert(String seqId) {
    }

    /**
     * 自定义消息名称
     */
    public String getName() {
        return "";
    }

    // Standard getters & setters for generated beans

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    @Override
    public String getSender() {
        // Never returns null, though equals compares the raw field, so a null sender and an empty
        // sender are not equal there.
        return StringUtils2.emptyIfNull(sender);
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    // 兼容老的接口
    @Deprecated
    public long getSeqId() {
        // Kept only as an alias of getSeq and setSeq.
        return getSeq();
    }

    @Deprecated
    public void setSeqId(long seqId) {
        setSeq(seqId);
    }

    @Override
    public long getClientSeq() {
        return clientSeq;
    }

    public void setClientSeq(long clientSeq) {
        this.clientSeq = clientSeq;
    }

    @Override
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getMaxSeq() {
        // With a valid placeholder, the message stands for a seq range and the placeholder's
        // bounds are returned. Otherwise both bounds equal seq.
        if (hasValidPlaceHolder()) {
            return placeHolder.getMaxSeq();
        }
        return seq;
    }

    public long getMinSeq() {
        if (hasValidPlaceHolder()) {
            return placeHolder.getMinSeq();
        }
        return seq;
    }

    public boolean hasBeenReplaced() {
        return previousReplaceSeq != 0;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setInvisibleInConversationList(boolean invisibleInConversationList) {
        this.invisibleInConversationList = invisibleInConversationList;
    }

    @Override
    @Deprecated
    public int getReadStatus() {
        return readStatus;
    }

    @Override
    public int getOutboundStatus() {
        return outboundStatus;
    }

    @Deprecated
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setOutboundStatus(int outboundStatus) {
        this.outboundStatus = outboundStatus;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public boolean isDraftOutboundStatus() {
        // Outbound status codes tested in this class: -1 here, 2 in isUnsentOutboundStatus, and 0
        // or 1 in getMessageState.
        return getOutboundStatus() == -1;
    }

    public boolean isRecalledMsg() {
        return getMsgType() == 11;
    }

    public boolean isReplaceMsg() {
        return getMsgType() == 101;
    }

    public boolean isUnsentOutboundStatus() {
        return getOutboundStatus() == 2;
    }

    public boolean isSendFailed() {
        // Goes through getMessageState, so the result depends on the process-name comparison and
        // the singleton send and upload caches, not on outboundStatus alone.
        return getMessageState() == 2;
    }

    public boolean hasValidPlaceHolder() {
        // Placeholder validity needs all three conditions. isPlaceHolderMsg checks only the type
        // code.
        return msgType == 100 && placeHolder != null && placeHolder.isValid();
    }

    public boolean isPlaceHolderMsg() {
        return getMsgType() == 100;
    }

    public boolean isFirstMsgInConversation() {
        // True only for a valid, non-empty placeholder whose range starts at seq 0.
        return hasValidPlaceHolder() && !getPlaceHolder().isEmpty() && getMinSeq() == 0;
    }

    public boolean isDeleteSyncMsg() {
        return getMsgType() == 198;
    }

    public boolean isInvisibleMsg() {
        // 100至199 用作sdk内部消息类型
        return getMsgType() >= 100 && getMsgType() <= 199;
    }

    public boolean isVisible() {
        return msgType < 100 || msgType > 199;
    }

    public boolean isInnerMsg() {
        // Internal types other than 198. For example, 100 and 101 count, but 198 does not.
        return !isDeleteSyncMsg() && isInvisibleMsg();
    }

    public boolean isRichNoticeMsg() {
        return getMsgType() == 200;
    }

    public boolean isChannelMsg() {
        return targetType == 5;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getReplacedMsgImpactUnread() {
        return mReplacedMsgImpactUnread;
    }

    public int setReplacedMsgImpactUnread(int replacedMsgImpactUnread) {
        // Writes the same field as setMReplacedMsgImpactUnread and also returns the value just
        // stored.
        return mReplacedMsgImpactUnread = replacedMsgImpactUnread;
    }

    public int getMReplacedMsgImpactUnread() {
        return mReplacedMsgImpactUnread;
    }

    public void setMReplacedMsgImpactUnread(int mReplacedMsgImpactUnread) {
        this.mReplacedMsgImpactUnread = mReplacedMsgImpactUnread;
    }

    @Override
    public int getImpactUnread() {
        return impactUnread;
    }

    public boolean isImpactUnread() {
        return impactUnread == 1;
    }

    public void setImpactUnread(int impactUnread) {
        this.impactUnread = impactUnread;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public byte[] getContentBytes() {
        return contentBytes;
    }

    public void setContentBytes(byte[] contentBytes) {
        this.contentBytes = contentBytes;
    }

    @Override
    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    @Override
    public byte[] getLocalExtra() {
        return localExtra;
    }

    public void setLocalExtra(byte[] localExtra) {
        this.localExtra = localExtra;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    @Override
    @Deprecated
    public MsgReminders getReminder() {
        return getReminders();
    }

    @Deprecated
    public void setReminder(MsgReminders reminder) {
        this.setReminders(reminder);
    }

    @Override
    public String getUnknownTips() {
        return unknownTips;
    }

    public void setUnknownTips(String unknownTips) {
        this.unknownTips = unknownTips;
    }

    @Override
    public MsgPlaceHolder getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(MsgPlaceHolder placeHolder) {
        this.placeHolder = placeHolder;
    }

    @Override
    public long getLocalSortSeq() {
        return localSortSeq;
    }

    public void setLocalSortSeq(long localSortSeq) {
        this.localSortSeq = localSortSeq;
    }

    public MsgReminders getReminders() {
        return reminders;
    }

    public void setReminders(MsgReminders reminders) {
        this.reminders = reminders;
    }

    @Override
    public boolean receiptRequired() {
        return receiptRequired == 1;
    }

    public int getReceiptRequired() {
        return receiptRequired;
    }

    public void setReceiptRequired(int receiptRequired) {
        this.receiptRequired = receiptRequired;
    }

    public void setReceiptRequired(boolean receiptRequired) {
        // Boolean overload that maps true to 1 and false to 0, matching receiptRequired().
        this.receiptRequired = receiptRequired ? 1 : 0;
    }

    public int getNotCreateSession() {
        return notCreateSession;
    }

    public void setNotCreateSession(int notCreateSession) {
        this.notCreateSession = notCreateSession;
    }

    public void setNotCreateSession(boolean notCreateSession) {
        this.notCreateSession = notCreateSession ? 1 : 0;
    }

    @Override
    public boolean getForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    @Override
    public String getAttachmentFilePath() {
        return attachmentFilePath;
    }

    public void setAttachmentFilePath(String attachmentFilePath) {
        this.attachmentFilePath = attachmentFilePath;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public long getFtsRowId() {
        return ftsRowId;
    }

    public void setFtsRowId(long ftsRowId) {
        this.ftsRowId = ftsRowId;
    }

    @Override
    public String getSearchableContent() {
        return searchableContent;
    }

    public void setSearchableContent(String searchableContent) {
        this.searchableContent = searchableContent;
    }

    @Override
    public String getRealFrom() {
        return realFrom;
    }

    public void setRealFrom(String realFrom) {
        this.realFrom = realFrom;
    }

    @Override
    public boolean getInvisibleInConversationList() {
        return invisibleInConversationList;
    }

    public long getPreviousReplaceSeq() {
        return previousReplaceSeq;
    }

    public void setPreviousReplaceSeq(long previousReplaceSeq) {
        this.previousReplaceSeq = previousReplaceSeq;
    }

    @Override
    public boolean getIsLocalMsg() {
        return isLocalMsg;
    }

    public void setIsLocalMsg(boolean localMsg) {
        isLocalMsg = localMsg;
    }

    public int getChangedUnreadCount() {
        return changedUnreadCount;
    }

    public void setChangedUnreadCount(int changedUnreadCount) {
        this.changedUnreadCount = changedUnreadCount;
    }

    public void setLocalUpdate(boolean localUpdate) {
        mIsLocalUpdate = localUpdate;
    }

    public boolean isFromPullOld() {
        return mIsFromPullOld;
    }

    public void setFromPullOld(boolean fromPullOld) {
        mIsFromPullOld = fromPullOld;
    }

    public boolean isShowTime() {
        return mShowTime;
    }

    public void setShowTime(boolean showTime) {
        mShowTime = showTime;
    }

    public boolean isShowNemMessage() {
        return mShowNemMessage;
    }

    public void setShowNemMessage(boolean showNemMessage) {
        mShowNemMessage = showNemMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KwaiMessage kwaiMessage = (KwaiMessage) o;

        if (targetType != kwaiMessage.targetType) {
            return false;
        }

        if (clientSeq != kwaiMessage.clientSeq) {
            return false;
        }
        if (!Objects.equals(target, kwaiMessage.target)) {
            return false;
        }
        return Objects.equals(sender, kwaiMessage.sender);
    }

    @Override
    public int hashCode() {
        int result = StringUtils2.emptyIfNull(target).hashCode();
        result = 31 * result + targetType;
        result = 31 * result + StringUtils2.emptyIfNull(sender).hashCode();
        result = 31 * result + (int) (clientSeq ^ (clientSeq >>> 32));
        return result;
    }

    /**
     * Overwrites this message with values from another IMessage through its getters. newStatus,
     * notCreateSession, previousReplaceSeq, mReplacedMsgImpactUnread and the UI and pull flags are
     * left as they were.
     */
    public void setData(IMessage tgtMessage) {
        if (tgtMessage == null) {
            // A null source only marks id as -1. Every other field keeps its current value.
            id = -1L;
        } else {
            // subBiz is not part of IMessage, so it is copied only from another KwaiMessage.
            if (tgtMessage instanceof KwaiMessage) {
                this.subBiz = ((KwaiMessage) tgtMessage).subBiz;
            }
            this.id = tgtMessage.getId();
            this.sender = tgtMessage.getSender();
            this.seq = tgtMessage.getSeq();
            this.clientSeq = tgtMessage.getClientSeq();
            this.msgType = tgtMessage.getMsgType();
            if (!ImConfigManager.getInstance().isReadStatusDisabled()) {
                this.readStatus = tgtMessage.getReadStatus();
            }
            this.outboundStatus = tgtMessage.getOutboundStatus();
            this.text = tgtMessage.getText();
            this.unknownTips = tgtMessage.getUnknownTips();
            // Byte arrays, placeholder and reminders are assigned by reference. From a KwaiMessage
            // source they are the source's own objects, unlike in clone().
            this.contentBytes = tgtMessage.getContentBytes();
            this.extra = tgtMessage.getExtra();
            this.localExtra = tgtMessage.getLocalExtra();
            this.targetType = tgtMessage.getTargetType();
            this.target = tgtMessage.getTarget();
            this.sentTime = tgtMessage.getSentTime();
            this.impactUnread = tgtMessage.getImpactUnread();
            this.priority = tgtMessage.getPriority();
            this.categoryId = tgtMessage.getCategoryId();
            this.accountType = tgtMessage.getAccountType();
            this.placeHolder = tgtMessage.getPlaceHolder();
            this.localSortSeq = tgtMessage.getLocalSortSeq();
            this.reminders = tgtMessage.getReminder();
            // Normalizes the boolean back into the 0/1 int form.
            this.receiptRequired = tgtMessage.receiptRequired() ? 1 : 0;
            this.forward = tgtMessage.getForward();
            this.attachmentFilePath = tgtMessage.getAttachmentFilePath();
            this.createTime = tgtMessage.getCreateTime();
            this.realFrom = tgtMessage.getRealFrom();
            this.invisibleInConversationList = tgtMessage.getInvisibleInConversationList();
            this.ftsRowId = tgtMessage.getFtsRowId();
            this.searchableContent = tgtMessage.getSearchableContent();
            this.isLocalMsg = tgtMessage.getIsLocalMsg();
        }
    }

    @Override
    public KwaiMessage clone() {
        KwaiMessage o = null;
        try {
            o = (KwaiMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.d("KwaiMsg", "clone failed." + e.getMessage());
        }
        if (o != null) {
            // Gives the copy its own byte arrays, placeholder and reminders, so editing one
            // message's payload or reminder list does not change the other. remoteTimeCost and
            // mReceiptStatus stay shared.
            if (this.contentBytes != null) {
                o.setContentBytes(this.contentBytes.clone());
            }
            if (this.extra != null) {
                o.setExtra(this.extra.clone());
            }
            if (this.localExtra != null) {
                o.setLocalExtra(this.localExtra.clone());
            }
            if (this.placeHolder != null) {
                o.setPlaceHolder(this.placeHolder.clone());
            }

            if (this.reminders != null) {
                o.setReminders(this.reminders.clone());
            }
        }
        return o;
    }

    @NonNull
    public String getLocalMessageKey() {
        // Joins the same four identity fields used by equals. For example, clientSeq 7, sender
        // "u1", target "g9" and targetType 4 give "7_u1_g9_4". A null sender or target appears as
        // the text "null".
        return clientSeq
                + "_"
                + sender
                + "_"
                + target
                + "_"
                + targetType;
    }

    public KwaiMessage appendReminder(@NonNull String uid, int type, int startIndex, int length) {
        this.appendReminder(uid, type, startIndex, length, null);
        return this;
    }

    /**
     * Returns this so calls can be chained. Each call adds one more reminder, with no check for
     * duplicates.
     */
    public KwaiMessage appendReminder(@NonNull String uid, int type, int startIndex, int length, byte[] extra) {
        // An empty uid with type 2 is only logged. The reminder is still added.
        if (type == 2 && StringUtils2.isEmpty(uid)) {
            Logger2.w(KwaiMessage.class.getSimpleName(), getText() + " KwaiIMConstants.RemindType.AT_USER AND uid = NULL!");
        }
        // The reminder holder is created on first use, so a message without reminders keeps a null
        // holder.
        if (getReminders() == null) {
            setReminders(new MsgReminders());
        }

        MsgReminder reminder = new MsgReminder();
        // Copies target and targetType at call time. Changing the message's target afterwards does
        // not update reminders already added.
        reminder.target = this.target;
        reminder.targetType = this.targetType;
        reminder.uid = uid;
        reminder.type = type;
        reminder.startIndex = startIndex;
        reminder.length = length;
        reminder.extra = extra;
        getReminders().reminders.add(reminder);
        return this;
    }

    @Deprecated
    public KwaiMessage appendAtInfo(@NonNull String uid, int type, int startIndex, int lengthIncludingAt) {
        return appendReminder(uid, type, startIndex, lengthIncludingAt);
    }

    /**
     * Computes state in a fixed order, and the first match wins. It returns 3 when the sender
     * differs from the instance's process name. It returns 1 for outboundStatus 0 or 1, or when
     * clientSeq is in the send-success cache. It returns 0 while clientSeq is in the sending cache
     * or an upload is in progress. Otherwise it returns 2.
     */
    public int getMessageState() {
        if (!KwaiIMManagerInternal.getDefaultInstance().getProcessName().equals(sender)) {
            return 3;
        }

        // Checked before the caches, so a message with outboundStatus 0 or 1 returns 1 even if it
        // also sits in the sending cache.
        if (outboundStatus == 1 || outboundStatus == 0) {
            return 1;
        }

        if (SendingCacheManager.getInstance().isInSendSuccessCache(clientSeq)) {
            return 1;
        }

        // Reached only after the success cache missed, so success takes priority over sending or
        // uploading.
        if (SendingCacheManager.getInstance().isInSendingCache(clientSeq) || UploadManager.getInstance().isUploading(this)) {
            return 0;
        }

        return 2;
    }

    public boolean isSupportQuickSend() {
        // Needs three gates to pass: a loaded config with quick send enabled, msgType listed in
        // quickSendMsgTypes, and msgType not one of the fixed excluded codes.
        ImConfig config = ImConfigManager.getInstance().config;
        if (config == null || !config.enableQuickSend) {
            return false;
        }
        Set<Integer> quickSendMsgTypes = config.quickSendMsgTypes;
        if (quickSendMsgTypes == null || !quickSendMsgTypes.contains(msgType)) {
            return false;
        }
        // These six codes are refused even when the config lists them.
        return msgType != 1 && msgType != 3 && msgType != 4 && msgType != 6 && msgType != 12 && msgType != 14;
    }

    public String getMessageStateDesc() {
        // Queries each cache and the upload state directly, then calls getMessageState, which
        // repeats the same lookups, to show its inputs beside the final state.
        boolean isInSendSuccessCache = SendingCacheManager.getInstance().isInSendSuccessCache(clientSeq);
        boolean isInSendingCache = SendingCacheManager.getInstance().isInSendingCache(clientSeq);
        boolean isInUpload = UploadManager.getInstance().isUploading(this);
        int finalState = getMessageState();
        return "clientSeq: " + clientSeq + '\n' + "finalState: " + finalState + '\n' + "outboundStatus: " + outboundStatus + '\n'
                + "isInSendSuccessCache: " + isInSendSuccessCache + '\n' + "isInSendingCache: " + isInSendingCache + '\n' + "isInUpload: " + isInUpload
                + '\n';
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the seq column as "min-max" when a valid placeholder is present, for example
        // "5-9", and as the single seq otherwise. Because it calls getMessageState, logging a
        // message also consults the process name and the send and upload singletons.
        return String.format(
                Locale.US,
                "[IMLog@%d]KwaiMsg=[target=%s, targetType=%d, messageType = %d, seqId=%s, clientSeqId=%d, status=%d, time=%s, newStatus=%d, sender=%s]\n",
                hashCode(),
                target,
                targetType,
                msgType,
                hasValidPlaceHolder() ? getMinSeq() + "-" + getMaxSeq() : seq + "",
                clientSeq,
                getMessageState(),
                TimeFormatter.formatTime(sentTime),
                newStatus,
                sender
        );
    }

    public String getSummary() {
        // Base summary is the raw text, which may be null. Subclasses can supply their own.
        return this.text;
    }

    public ReceiptStatus getReceiptStatus() {
        return mReceiptStatus;
    }

    public void setReceiptStatus(ReceiptStatus receiptStatus) {
        mReceiptStatus = receiptStatus;
    }

}
