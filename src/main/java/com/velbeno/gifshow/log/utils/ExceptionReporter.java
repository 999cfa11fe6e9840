package com.velbeno.gifshow.log.utils;

import android.content.Context;
import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Handles the app's errors: tells the user what went wrong (a toast, or a dialog that leads to
 * login again) and reports exceptions to the log.
 */
public interface ExceptionReporter {

  /** Decides whether a message was already handled and needs no toast. */
  interface ExceptionFilter {
    boolean isHandled(String message);
  }

  /** Lets the next re-login error open its dialog again. */
  void reset();

  /** Returns true when a re-login dialog was shown for the error. */
  boolean handleWithView(Throwable t, View view);

  /** Shows the error to the user; returns whether it was handled. */
  boolean handleWithListener(Context context, Throwable e, ExceptionFilter filter);

  /** Like handleWithListener, but never opens a dialog. */
  boolean handleQuietly(Context context, Throwable e);

  /** Reports a caught exception to the log. */
  boolean reportException(Throwable e, ClientEvent.ExceptionEvent exceptionEvent);

  /** Writes out what a buffering reporter holds; one that reports at once has nothing to write. */
  default void flush() {
  }
}
