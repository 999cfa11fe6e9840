/*
 * Result callback for dialog text messages sent by SendDialogTask. A failure is logged with its
 * cause through SaberLogger, while a success leaves no log.
 */
package com.kwai.performance.saber.trace.handler;

import build.BuildConfig;

import callback.SendCallback;

import util.SaberLogger;

final class SendMessageCallback implements SendCallback {
  @Override
  public void onSuccess(Object obj) {
    if (BuildConfig.DEBUG != 0) {
      StringBuilder builder = new StringBuilder();
      builder.append("sendMessage success: ");
      builder.append(obj);
      builder.toString();
    }
  }

  @Override
  public void onFailure(Throwable cause) {
    if (BuildConfig.DEBUG != 0) {
      StringBuilder builder = new StringBuilder();
      builder.append("sendMessage fail: ");
      builder.append(cause);
      builder.toString();
    }
    // Written in every build type; the dialog text itself is not resent.
    SaberLogger.log("\u53d1\u9001\u6d88\u606f\u5230 saber \u7aef\u5931\u8d25 " + cause);
  }
}
