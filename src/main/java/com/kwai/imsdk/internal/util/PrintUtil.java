/*
 * Writes a conversation or a list of conversations to the log for debugging. printConversation
 * logs the conversation's fields and then its last message, with marker lines for missing values.
 * printConversationList does no formatting itself; it hands a non-empty list and the version to a
 * scheduled PrintListTask.
 */
package com.kwai.imsdk.internal.util;

import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.msg.KwaiMessage;

import common.PrintListTask;

import logging.Logger;

import app.async.TaskScheduler;

import java.util.List;

public class PrintUtil {

  private static final String TAG = "PrintUtil";

  public static void printConversation(String tag, Conversation finalResult, String title) {
    Logger.print(TAG, "============printConversation " + title + "===========");
    if (finalResult == null) {
      Logger.print(TAG, "============Conversation is empty===========");
    } else {
      // The label "subBiz" is followed by the conversation summary, not a sub-business value.
      Logger.print(TAG, "targetId = " + finalResult.getTarget() +
          ", subBiz = " + finalResult.getSummary() +
          ", targetType = " + finalResult.getTargetType() +
          ", categoryId = " + finalResult.getCategoryId() +
          ", unreadMessageCount = " + finalResult.getUnreadCount() +
          ", draft = " + finalResult.getDraft());
      Logger.print(TAG, "============printConversation.LastMessage===========");
      KwaiMessage lastMessage = finalResult.toLastMessage();
      if (lastMessage == null) {
        Logger.print(TAG, "============Conversation.LastMessage is empty===========");
      } else {
        Logger.print(TAG, "clientSeqId = " + lastMessage.getClientSeq() +
            ", messageStatus = " + lastMessage.getMessageState() +
            ", messageType = " + lastMessage.getMsgType());
      }
    }
  }

  public static void printConversationList(String tag, List<Conversation> conversations, int version) throws Exception {
    Logger.print(TAG, "============printConversationList===========");
    if (CollectionUtils.isEmpty(conversations)) {
      Logger.print(TAG, "============Conversation List is empty===========");
    } else {
      // Output for a non-empty list comes later from the scheduled task, after only the header
      // line has been printed here.
      TaskScheduler.schedule(new PrintListTask(version, conversations));
    }
  }
}
