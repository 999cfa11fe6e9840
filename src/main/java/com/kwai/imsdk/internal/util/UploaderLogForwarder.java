/*
 * Forwards each uploader log callback to Logger.print, using the uploader log level's enum name as
 * the tag and appending the size to the text.
 */
package com.kwai.imsdk.internal.util;

import com.ks.ksuploader.KSUploaderLogLevel;
import com.ks.ksuploader.KSUploaderLogListener;

import logging.Logger;

public final class UploaderLogForwarder implements KSUploaderLogListener {

  public static final UploaderLogForwarder INSTANCE = new UploaderLogForwarder();

  @Override
  public final void onLog(KSUploaderLogLevel ksUploaderLogLevel, String msg,
      long size) {
    Logger.print(ksUploaderLogLevel.name(), msg + ",size:" + size);
  }
}
