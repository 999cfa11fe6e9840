/*
 * One-argument Kotlin function object, kept as one shared instance and passed to the host's
 * page-open callback, that turns a page class name into dialog text and sends it to Saber.
 */
package com.kwai.performance.saber.trace.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Asks the user to open the page with the given name.
 */
final class OpenPageHint extends Lambda implements Function1 {
  public static final OpenPageHint INSTANCE = new OpenPageHint();

  final void invoke(String pageName) {
    StringBuilder builder = new StringBuilder();
    builder.append("\u8bf7\u6253\u5f00 ");
    // Keeps only the part after the last dot, so "com.app.HomeActivity" gives "HomeActivity"; a
    // name without a dot is used whole.
    builder.append(StringsKt.substringAfterLast(pageName, ".", pageName));
    builder.append(" \u9875\u9762");
    SaberTraceHandler.INSTANCE.sendDialogMsgToSaber(builder.toString());
  }

  @Override
  public final Object invoke(Object obj) {
    invoke((String) obj);
    return Unit.INSTANCE;
  }

  OpenPageHint() {
    super(1);
  }

}
