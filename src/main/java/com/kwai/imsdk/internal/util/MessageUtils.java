/*
 * Static helpers that turn incoming chat messages into their stored and displayed form and convert
 * messages into protobuf records. processReceivedMessages is the main path: handleReplaceMessages
 * wraps each message and applies embedded replacements, fetchReceiptStatus attaches read receipts
 * from the server, postMessageEvent queues a notification, and invisible messages are then
 * dropped. attachReceiptFromDb fills receipts from the local database instead of the network.
 * toProtoMessages and buildProtoMessage build ForwardItem records from messages. The only shared
 * state is the handleReplaceEnabled flag and the single DefaultMessageCreator held by
 * SharedHolder.
 */
package com.kwai.imsdk.internal.util;

import android.text.TextUtils;

import biz.MessageFactory;
import biz.ReadSeqManager;
import biz.ReceiptBiz;
import biz.ReceiptFetchFilter;
import biz.ReceiptFetchMapper;
import biz.ReceiptStatusMapper;
import biz.ReceiptTargetFilter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.internal.client.MessageClient;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMessage;

import common.MessagePostTask;
import common.TaskRunner;

import config.ImConfigManager;

import im.biz.MessageProperties;
import db.ReceiptDbHelper;

import app.message.source.DefaultMessageCreator;
import app.message.source.MessageCreator;

import app.startup2.LogOptFlag;

import logging.Logger;

import model.NoticeModel;
import model.ReadSeqInfo;

import network.NetworkState;

import pagelist.proto.ListProtos;

import app.proto2.CacheMessageProto;
import app.proto2.MessageProto;
import app.proto2.ProtoMessages;

import receipt.ReceiptStatus;

import reminder.MsgReminder;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageUtils {
  /**
   * When true, a replaced message that is recalled or a rich notice gets its impact-unread value
   * forced to -1 in handleReplaceMessages.
   */
  public static boolean handleReplaceEnabled = true;

  /**
   * Accepts only non-null messages that are not invisible; processReceivedMessages uses it as its
   * last step.
   */
  public static CollectionUtils.Filter<KwaiMessage> visibleMsgFilter =
      new CollectionUtils.Filter<KwaiMessage>() {
        @Override
        public boolean accept(KwaiMessage kwaiMessage) {
          return kwaiMessage != null && !kwaiMessage.isInvisibleMsg();
        }
      };

  /**
   * Returns the same DefaultMessageCreator on every call, created once when SharedHolder is first
   * initialized.
   */
  public static MessageCreator getDefaultFactory() {
    return SharedHolder.instance;
  }

  /**
   * Copies each list item's value, index and name into a NoticeItem in response order; a null
   * items array yields a model with an empty list and the response title.
   */
  public static NoticeModel convertReceiptData(ListProtos.ListResponse response) {
    ArrayList<NoticeModel.NoticeItem> array = new ArrayList<>();
    if (response.items != null) {
      for (ListProtos.ListItem listItem : response.items) {
        array.add(
            new NoticeModel.NoticeItem(
                listItem.value, listItem.index, listItem.name));
      }
    }
    return new NoticeModel(response.title, array);
  }

  /**
   * Key is sender plus client sequence joined by an underscore, e.g. sender "42" and clientSeq 7
   * give "42_7"; a null message gives "".
   */
  public static String getMessageKey(KwaiMessage message) {
    if (message != null) {
      String sender = message.getSender();
      long clientSeq = message.getClientSeq();
      long seq = message.getSeq();
      return sender + "_" + clientSeq;
    }
    return "";
  }

  /**
   * Order matters: replacements are applied first so receipts and the event see the rewritten
   * messages, and receipts are fetched before the event is queued.
   */
  public static List<KwaiMessage> processReceivedMessages(String subBiz,
      List<KwaiMessage> messageList) {
    if (CollectionUtils.isEmpty(messageList)) {
      return Collections.emptyList();
    }

    List<KwaiMessage> dataList = MessageUtils.handleReplaceMessages(subBiz, messageList);
    MessageUtils.fetchReceiptStatus(subBiz, dataList);
    // notify received messages
    MessageUtils.postMessageEvent(subBiz, dataList);
    // filter invisible messages
    CollectionUtils.filterInPlace(dataList, visibleMsgFilter);
    return dataList;
  }

  public static void postMessageEvent(String subBiz, List<KwaiMessage> dataList) {
    // Runs on the shared executor, so subscribers are notified asynchronously, not before this
    // method returns.
    TaskRunner.executor.execute(new MessagePostTask(dataList, subBiz));
  }

  /**
   * The raw list is cast to KwaiMessage elements, and each item uses the message's own target type
   * rather than one value for the batch.
   */
  public static CacheMessageProto.ForwardItem[]
  toProtoMessages(List messageList, boolean isSelect){
    List<CacheMessageProto.ForwardItem> forwardItem = new ArrayList<>();
    for (KwaiMessage message : (List<KwaiMessage>) messageList){
      forwardItem.add(buildProtoMessage(message, message.getTargetType(), isSelect));
    }
    return forwardItem.toArray(new CacheMessageProto.ForwardItem[forwardItem.size()]);
  }

  /**
   * Fills receipt status from the local receipt table, touching only messages that require a
   * receipt.
   */
  public static void attachReceiptFromDb(String subBiz, List<KwaiMessage> messageList) {
    List<KwaiMessage> msgList = null;
    try {
      // Filters a copy of the list; if the pipeline throws, the error is logged and msgList stays
      // null.
      msgList = io.reactivex.Observable.fromIterable(new ArrayList<>(messageList))
          .filter(KwaiMessage::receiptRequired)
          .toList()
          .c();
    } catch (Exception e) {
      Logger.error(e);
    }
    //noinspection ConstantConditions
    if (CollectionUtils.isEmpty(msgList)) {
      return;
    }
    ReceiptBiz receiptBiz = ReceiptBiz.of(subBiz);
    // The database query is scoped to the first candidate's target and type, so the batch is
    // treated as one conversation.
    String target = msgList.get(0).getTarget();
    int targetType = msgList.get(0).getTargetType();
    List<Long> seqList = (List) io.reactivex.Observable
        .fromIterable(msgList)
        .filter(new ReceiptTargetFilter(
                receiptBiz,
                targetType,
                target))
        .map(new ReceiptStatusMapper(receiptBiz))
        .toList()
        .c();
    ReceiptDbHelper dbHelper = ReceiptDbHelper.get(receiptBiz.subBiz);
    List<ReceiptStatus> statuses;
    // An empty sequence list skips the database, a single sequence uses the dedicated seq query,
    // and two or more use an IN clause.
    if (CollectionUtils.isEmpty(seqList)) {
      Logger.logWarning("KwaiMsgReceiptBiz", "getMessageReceiptStatusBySeq empty input...");
      statuses = Collections.emptyList();
    } else if (seqList.size() == 1) {
      statuses = dbHelper.list(dbHelper.seqQueryBuilder(target, targetType, seqList.get(0)));
    } else {
      statuses = dbHelper.list(dbHelper.queryBuilder(target, targetType)
          .where(KwaiReceiptDao.Properties.SeqId.in(seqList)));
    }
    if (CollectionUtils.isEmpty(statuses)) {
      Logger.warn("KwaiMessageReceiptManager.attachReceiptFromDb return null.");
      return;
    }
    // Statuses are keyed by sequence; if two share a sequence, the later one in the list wins.
    Map<Long, ReceiptStatus> statusMap = new HashMap<>();
    for (ReceiptStatus status : statuses) {
      statusMap.put(status.getSeq(), status);
    }
    for (KwaiMessage message : msgList) {
      // Messages with no stored status keep whatever receipt status they already had.
      if (statusMap.containsKey(message.getSeq())) {
        message.setReceiptStatus(statusMap.get(message.getSeq()));
      }
    }
  }


  /**
   * Every input is rebuilt through the default factory and added to the result, replace messages
   * included; for a replace message, the message embedded in its content is also decoded and
   * saved, and the replace message itself is removed from storage.
   */
  public static List<KwaiMessage> handleReplaceMessages(String subBiz, List<KwaiMessage> messageList) {
    ArrayList<KwaiMessage> dataList = new ArrayList<>();
    if (messageList != null) {
      for (KwaiMessage dataObj : messageList) {
        KwaiMessage message = MessageUtils.getDefaultFactory().createMessage(dataObj);
        message.setFromPullOld(dataObj.isFromPullOld());
        message.setSubBiz(subBiz);
        dataList.add(message);

        if (dataObj.isReplaceMsg()) {
          try {
            byte[] contentBytesObj = dataObj.getContentBytes();
            // The content bytes hold a ReplaceMessage whose message field is the new version of an
            // earlier message, built for the replace message's target.
            MessageProto.ReplaceMessage replaceMessage = MessageNano.mergeFrom(new MessageProto.ReplaceMessage(), contentBytesObj);
            KwaiMessage beReplacedDataObj = MessageFactory.fromProto(
                subBiz, replaceMessage.message, dataObj.getTarget(),
                dataObj.getTargetType());
            beReplacedDataObj.setLocalSortSeq(-2147389650L);
            beReplacedDataObj.setFromPullOld(dataObj.isFromPullOld());
            // Captured before the recalled or rich-notice override below, so the unread comparison
            // uses the decoded value, not -1.
            int replacedImpactUnread = beReplacedDataObj.getImpactUnread();

            //1.发送被撤回的情况
            if(handleReplaceEnabled && (beReplacedDataObj.isRecalledMsg() || beReplacedDataObj.isRichNoticeMsg())) {
              Logger.info("MessageUtils", "handleReplaceMsg isRecalledMsg");
              beReplacedDataObj.setImpactUnread(-1);
            }

            //2.被撤回消息已读过的, beReplacedDataObj 也要更新为已读
            if (!ImConfigManager.getInstance().isReadSeqSyncDisabled()) {
              ReadSeqInfo seqInfo = ReadSeqManager
                  .get(subBiz).getReadSeqInfo(beReplacedDataObj.getTarget(),
                      beReplacedDataObj.getTargetType());
              if (seqInfo != null) {
                MessageFactory
                    .applyReadSeq(seqInfo.getReadSeq(), beReplacedDataObj);
              }
              // Read status is combined with a bitwise AND, so the result keeps only bits that
              // both the replacement and the replace message have set.
              beReplacedDataObj
                  .setReadStatus(beReplacedDataObj.getReadStatus() & dataObj.getReadStatus());
            }

            // Looks up the stored original by the replacement's client sequence.
            KwaiMessage originMsg =
                MessageProperties
                    .forBiz(subBiz)
                    .queryMessage(beReplacedDataObj.getTarget(),
                        beReplacedDataObj.getTargetType(),
                        beReplacedDataObj.getClientSeq());
            // Updates when nothing is stored or the stored previousReplaceSeq is lower than this
            // replace message's seq; e.g. stored 10 and incoming 12 updates, while incoming 10
            // again is skipped, so repeated or older replace messages do not overwrite newer ones.
            boolean updateKwaiMessage = originMsg == null ? true :
                // replace消息再替换需要更新, 记住替换消息的前一个replace消息seq
                originMsg.getPreviousReplaceSeq() < dataObj.getSeq();
            if (updateKwaiMessage) {
              beReplacedDataObj.setPreviousReplaceSeq(dataObj.getSeq());
              Logger.info("MessageUtils", "handleReplaceMsg updateKwaiMessage: " + originMsg);
              Logger.info("MessageUtils", "handleReplaceMsg beReplacedDataObj: " + beReplacedDataObj);
              int changedUnreadCount = 0;
              // 客户端计算修正
              if (originMsg != null) {
                int originImpactUnread = originMsg.getImpactUnread();
                if (originImpactUnread == replacedImpactUnread) {
                  changedUnreadCount = 0;
                } else {
                  // Example: original 1 and replacement 0 give -1; original 0 and replacement 1
                  // give +1.
                  changedUnreadCount = originImpactUnread > replacedImpactUnread ? -1 : 1;
                }
                beReplacedDataObj.setChangedUnreadCount(changedUnreadCount);
                Logger.info("MessageUtils", "handleReplaceMsg originImpactUnread: "
                    + originImpactUnread + " replacedImpactUnread: " + replacedImpactUnread);
              }
              MessageClient.get(subBiz).saveMessage(beReplacedDataObj);
            }
            // Runs whether or not the replacement was saved, so the replace message never stays in
            // storage.
            MessageClient.get(subBiz).removeMessage(
                dataObj.getTarget(), dataObj.getTargetType(),
                dataObj.getClientSeq(), false);
            Logger.info("MessageUtils", "use replace msg " + dataObj.getSeq() + " to replace msg" + beReplacedDataObj.getSeq());
          } catch (InvalidProtocolBufferNanoException e) {
            Logger.error(e);
          }
        }
      }
    }
    return dataList;
  }

  /**
   * 查询消息已读状态
   */
  public static void fetchReceiptStatus(String subBiz, List<KwaiMessage> messageList) {
    // Candidates are visible messages that require a receipt and whose outbound status is not 2.
    List<KwaiMessage> msgList = io.reactivex.Observable.fromIterable(messageList)
        .filter(new io.reactivex.functions.Predicate<KwaiMessage>() {
          @Override
          public boolean test(KwaiMessage msg) throws Exception {
            return !msg.isInvisibleMsg()
                && msg.getOutboundStatus() != 2
                && msg.receiptRequired();
          }
        })
        .toList()
        .c();
    if (CollectionUtils.isEmpty(msgList)) {
      return;
    }

    String target = msgList.get(0).getTarget();
    int targetType = msgList.get(0).getTargetType();

    ReceiptBiz bizReceipt = ReceiptBiz.of(subBiz);
    ArrayList<ReceiptStatus> statuses = new ArrayList<>();
    // Without a logged-in session no request is made, statuses stays empty and the method returns
    // without changing any message.
    if (!SignalClient.getInstance().getSession().isLogin()) {
      Logger.logWarning("KwaiMessageReceiptManager", "not login when fetchReceiptMessagesStatus.");
    } else {
      // The statuses list is handed to the fetch filter together with the target before any
      // network results are added.
      List<Long> seqList = (List) io.reactivex.Observable.fromIterable(msgList)
          .filter(new ReceiptFetchFilter(bizReceipt, target, targetType, statuses))
          .map(new ReceiptFetchMapper(bizReceipt))
          .toList()
          .c();
      // The server is asked only when there are sequences to query and the network is available.
      if (!CollectionUtils.isEmpty(seqList) && NetworkState.isAvailable()) {
        statuses.addAll(bizReceipt.toReceiptStatuses(
            MessageClient.get(bizReceipt.subBiz).requestReceipts(target, targetType, seqList),
            target, targetType));
      }
      if (LogOptFlag.logOptFlag != 0) {
        statuses.toString();
      }
    }

    if (CollectionUtils.isEmpty(statuses)) {
      return;
    }
    Map<Long, ReceiptStatus> statusMap = new HashMap<>();
    for (ReceiptStatus status : statuses) {
      statusMap.put(status.getSeq(), status);
    }
    for (KwaiMessage message : msgList) {
      // Unlike attachReceiptFromDb, a candidate with no matching status gets null as its receipt
      // status.
      message.setReceiptStatus(statusMap.get(message.getSeq()));
    }
  }

  /**
   * For a single-user target (type 0) the target must parse as a long; a NumberFormatException
   * there is not caught. The pair's count field holds the current account uid and its timestamp
   * field holds the parsed id.
   */
  public static CacheMessageProto.ForwardItem buildProtoMessage(KwaiMessage message, int targetType, boolean isSelect){
    CacheMessageProto.ForwardItem item = new CacheMessageProto.ForwardItem();
    item.clientSeq = message.getClientSeq();
    item.msgType = message.getMsgType();
    if (targetType == 0) {
      ProtoMessages.PairMessage pair = new ProtoMessages.PairMessage();
      pair.count = SignalClient.getInstance().getAccount().getUid();
      pair.timestamp = Long.parseLong(message.getTarget());
      item.targetUser = pair;
    }
    item.target = message.getTarget();

    ProtoMessages.PairMessage pair = new ProtoMessages.PairMessage();
    pair.count = SignalClient.getInstance().getAccount().getUid();
    // An empty or non-numeric sender leaves the sender pair's timestamp at its default; a parse
    // failure is only logged.
    if (!StringUtils.isEmpty(message.getSender())) {
      try {
        pair.timestamp = Long.parseLong(message.getSender());
      } catch (NumberFormatException e) {
        Logger.error(e);
      }
    }
    item.sender = pair;

    if (message.getReminders() != null && message.getReminders().items != null) {
      CacheMessageProto.ReminderList list = new CacheMessageProto.ReminderList();
      list.key = "";
      // Sized to the source list; a null source entry still gets an empty ReminderItem so indexes
      // stay aligned.
      list.items = new CacheMessageProto.ReminderItem[message.getReminders().items.size()];
      for (int i = 0; i < list.items.length; i++) {
        CacheMessageProto.ReminderItem tempItem = new CacheMessageProto.ReminderItem();
        MsgReminder itemSource = message.getReminders().items.get(i);
        if (itemSource != null) {
          tempItem.type = itemSource.type;
          // Empty or non-digit uids become 0.
          tempItem.uid = StringUtils.isEmpty(itemSource.uid) || !TextUtils.isDigitsOnly(itemSource.uid) ? 0L : Long.valueOf(itemSource.uid);
          tempItem.content = itemSource.content;
          tempItem.status = itemSource.status;
          tempItem.source = StringUtils.toInt(itemSource.source);
          if(itemSource.extraData != null){
            tempItem.extraData = itemSource.extraData;
          }
          tempItem.flag = itemSource.flag;
        }
        list.items[i] = tempItem;
      }
      item.reminders = list;
    }

    if (!StringUtils.isEmpty(message.getText())) {
      item.text = message.getText();
    }
    if(message.getContentBytes() != null) {
      // Content and extra are copied into new arrays, so the item does not share the message's
      // byte buffers.
      byte[] contet = new byte[message.getContentBytes().length];
      System.arraycopy(message.getContentBytes(), 0, contet, 0, message.getContentBytes().length);
      item.content = contet;
    }

    if(message.getExtra() != null) {
      byte[] extra = new byte[message.getExtra().length];
      System.arraycopy(message.getExtra(), 0, extra, 0, message.getExtra().length);
      item.extra = extra;
    }


    item.receiptRequired = message.receiptRequired();
    item.notCreateSession = message.getNotCreateSession() == 1;

    // realFrom is set only when it is non-empty and all digits, so the parse below cannot fail on
    // letters.
    if (!StringUtils.isEmpty(message.getRealFrom()) && TextUtils.isDigitsOnly(message.getRealFrom())) {
      ProtoMessages.PairMessage realFrom = new ProtoMessages.PairMessage();
      realFrom.count = SignalClient.getInstance().getAccount().getUid();
      realFrom.timestamp = Long.parseLong(message.getRealFrom());
      item.realFrom = realFrom;
    }
    // Selected items also carry send time, seq, account type, priority and category.
    if (isSelect) {
      item.sentTime = message.getSentTime();
      item.seq = message.getSeq();
      item.accountType = message.getAccountType();
      item.priority = message.getPriority();
      item.categoryId = message.getCategoryId();
    }
    if (!StringUtils.isEmpty(message.getUnknownTips())) {
      item.unknownTips = message.getUnknownTips();
    }

    return item;
  }

  public static class SharedHolder {
    public static final MessageCreator instance = new DefaultMessageCreator();
  }
}
