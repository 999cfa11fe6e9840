/*
 * Interprets the reply to a submitted task and reports whether it succeeded. handleSubmitResult
 * returns true only when the reply status equals KLResultCode.SUCCESS, a work task item is
 * present, and ValmeDexStatus does not classify that item's status as failed. Every other path
 * returns false. On failure it either routes the current GifshowActivity to a page through
 * ValmeDexPageJumper, or, when showToast is set, passes a message to TextStyler.applyTextStyle.
 */
package com.velbeno.gifshow.valmedex.model;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.feed.TextStyler;

import app.bramevio.ValmeDexPageJumper;

import org.jetbrains.annotations.NotNull;

import valmedex.model.WorkHistoryItem;
import valmedex.model.WorkTaskResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexImageEditSubmitRequest.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexImageEditSubmitRequest.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexImageEditSubmitRequestKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,239:1\n1#2:240\n*E\n")
public final class ValmeDexImageEditSubmitRequestKt {
  public static final boolean handleSubmitResult(@NotNull WorkTaskResponse result, boolean showToast) {
    // PatchProxy returns the PatchProxyResult.class sentinel when it has no replacement result;
    // any other value becomes the method's answer and the body below is skipped.
    Object applyObjectBoolean = PatchProxy.applyObjectBoolean(ValmeDexImageEditSubmitRequestKt.class, "7", null, result, showToast);
    if (applyObjectBoolean != PatchProxyResult.class) {
        return ((Boolean) applyObjectBoolean).booleanValue();
    }
    Intrinsics.checkNotNullParameter(result, "result");
    int status = result.getStatus();
    if (status == KLResultCode.SUCCESS.getCode()) {
      WorkHistoryItem workTaskItem = result.getWorkTaskItem();
      if (workTaskItem != null) {
        ValmeDexStatus.Companion companion = ValmeDexStatus.Companion;
        int taskStatus = workTaskItem.getStatus();
        // The outer status only says the request was accepted; the task's own status decides, and
        // its ValmeDexStatus message falls back to the item's own message when empty.
        if (companion.isFailed(taskStatus)) {
          String failMessage = companion.getFailMessage(taskStatus);
          if (failMessage.length() == 0) {
            failMessage = workTaskItem.getMessage();
          }
          // The three routing cases below act whether or not showToast is set, need a current
          // activity, and pass no message to TextStyler.
          if (taskStatus == ValmeDexStatus.MEMBERSHIP_FAIL.getValue()) {
            GifshowActivity activity = GifshowActivity.getCurrentActivity();
            if (activity != null) {
              // Under the Kotlin default-argument convention the mask 6 marks the two null
              // arguments as defaulted.
              ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
            }
          } else if (taskStatus == ValmeDexStatus.PAYMENT_FAIL.getValue()) {
            GifshowActivity activity = GifshowActivity.getCurrentActivity();
            if (activity != null) {
              ValmeDexPageJumper.INSTANCE.openMainBottomSheet(activity);
            }
          } else if (taskStatus == ValmeDexStatus.NON_VIP_CONCURRENT_LIMIT_FAIL.getValue()) {
            GifshowActivity activity = GifshowActivity.getCurrentActivity();
            if (activity != null) {
              ValmeDexPageJumper.INSTANCE.openEntryPage(activity);
            }
          } else if (showToast) {
            TextStyler.INSTANCE.applyTextStyle(failMessage);
          }
          return false;
        }
        return true;
      }
      if (showToast) {
        TextStyler styler = TextStyler.INSTANCE;
        String string = AppContext.getString2(2131833199);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        styler.applyTextStyle(string);
      }
      return false;
    }
    // REQUEST_LIMIT gets its own message from ValmeDexStatus; any other non-success status uses
    // the same string resource as a success reply that has no task item.
    if (status == ValmeDexStatus.REQUEST_LIMIT.getValue()) {
      if (showToast) {
        TextStyler.INSTANCE.applyTextStyle(ValmeDexStatus.Companion.getFailMessage(status));
      }
    } else if (showToast) {
      TextStyler styler3 = TextStyler.INSTANCE;
      String string2 = AppContext.getString2(2131833199);
      Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
      styler3.applyTextStyle(string2);
    }
    return false;
  }
}
