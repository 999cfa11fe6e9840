package com.velbeno.gifshow.log.utils;

import android.content.Context;
import android.view.View;

import service.ServiceLocator;

/**
 * Entry point for errors anywhere in the app. Each call goes to the ExceptionReporter the app
 * registers (see ExceptionHandlerImpl).
 */
public final class ExceptionHandler {

  /** Id of the ExceptionReporter in the ServiceLocator. */
  private static final int REPORTER_ID = -1513562766;

  private ExceptionHandler() {}

  private static ExceptionReporter reporter() {
    return (ExceptionReporter) ServiceLocator.get(REPORTER_ID);
  }

  /** Shows the error to the user. */
  public static void handleException(Context context, Throwable e) {
    reporter().handleWithListener(context, e, null);
  }

  /** Shows the error without a dialog, for a screen that is going away. */
  public static void handlePendingActivityException(Context context, Throwable e) {
    reporter().handleQuietly(context, e);
  }

  /** Opens the re-login dialog when the error says the user must log in. */
  public static void handleUserNotLoginFirstTimeAlert(Throwable e, View view) {
    reporter().handleWithView(e, view);
  }

  /** Reports an exception the code caught and went on from. */
  public static boolean handleCaughtException(Throwable e) {
    return reporter().reportException(e, null);
  }
}
