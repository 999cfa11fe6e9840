/*
 * Passes its launch intent, and any non-null intent later delivered to the running instance, to
 * OfflineOptions.handleIntent, then finishes. When the handler reports false, the intent's data
 * URI is logged as an error. onCreate runs the base setup and disables swipe-back before routing.
 */
package com.velbeno.gifshow.valmedex.common.schemelink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.KLogger;

import kotlin.jvm.internal.Intrinsics;

import router.OfflineOptions;

import org.jetbrains.annotations.Nullable;

public final class ValmeDexRouterActivity extends GifshowActivity {
  /**
   * finish() runs whether or not a handler accepted the intent. An exception is logged, and the
   * activity is then finished as well.
   */
  public final void handleUri(Intent intent) {
    if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexRouterActivity.class, "3")) {
      return;
    }
    try {
      // A false result means no handler took the intent, and only then is the URI logged.
      if (!OfflineOptions.INSTANCE.handleIntent(this, intent)) {
        StringBuilder builder = new StringBuilder();
        builder.append("handlerUri error : ");
        Uri data = intent.getData();
        // With no data, append(null) writes "null", so the log reads "handlerUri error : null".
        builder.append(data != null ? data.toString() : null);
        KLogger.error("ValmeDexRouterActivity", builder.toString());
      }
      finish();
    } catch (Exception e) {
      // The stack trace goes to standard error, while KLogger gets only the message.
      e.printStackTrace();
      KLogger.error("ValmeDexRouterActivity", "handlerUri error: " + e.getMessage());
      finish();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle bundle) {
    if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexRouterActivity.class, "1")) {
      return;
    }
    super.onCreate(bundle);
    setSwipeBackEnabled(false);
    Intent intent = getIntent();
    // getIntent() must be non-null; a null here throws before handleUri runs.
    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
    handleUri(intent);
  }

  @Override
  public void onNewIntent(@Nullable Intent intent) {
    if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexRouterActivity.class, "2")) {
      return;
    }
    super.onNewIntent(intent);
    // A null new intent is skipped, so no routing and no finish() follow it.
    if (intent != null) {
      handleUri(intent);
    }
  }
}
