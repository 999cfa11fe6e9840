/*
 * Maps a route name plus optional string parameters to opening a page: a QR page, an operations
 * landing page, or a URI page. Each route needs its own parameters, and every route but the QR
 * page also needs a current activity. When anything required is missing, the call simply returns.
 * Unknown routes do nothing.
 */
package app.route;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;

import java.util.Map;
import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import hostservices.EventLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ServiceLocator;

import qrcode.QrCodeOptions;

import qrpage.QrPagePlugin;

import kotlin.jvm.internal.Intrinsics;

/**
 * APP侧实现页面跳转的方法
 */
public final class AppRouteHandler implements EventLogger {
  @Override
  public void logEventWithParams(@NotNull String route, @Nullable Map<String, String> params) {
    // When PatchProxy.applyVoidTwoRefs returns true, the method returns at once and none of the
    // routing below runs.
    if (PatchProxy.applyVoidTwoRefs(route, params, this, AppRouteHandler.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(route, "route");
    // Each case rechecks the exact route string, so another route sharing the hash code falls
    // through to return.
    switch (route.hashCode()) {
      case 563591661:
        if (route.equals("qr_page")) {
          ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
          QrCodeOptions.Params qrParams = new QrCodeOptions.Params();
          Objects.requireNonNull(jumper);
          // The QR page opens with default options and a null second argument, unless this
          // PatchProxy call returns true.
          if (!PatchProxy.applyVoidTwoRefs(qrParams, null, jumper, ValmeDexPageJumper.class, "96")) {
            ((QrPagePlugin) ServiceLocator.get(349688894)).openQrPage(qrParams, null);
          }
        }
        return;
      case 887712042:
        if (route.equals("operations_landing_page") && params != null) {
          String id = params.get("id");
          // An id is required; title and status fall back to empty strings, so params holding only
          // an id still open the page.
          if (id != null) {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            if (activity != null) {
              ValmeDexPageJumper jumper2 = ValmeDexPageJumper.INSTANCE;
              String title = params.get("title");
              if (title == null) {
                title = "";
              }
              String status = params.get("status");
              if (status == null) {
                status = "";
              }
              jumper2.openOperationsPage(activity, id, title, status);
            }
            return;
          }
          return;
        }
        return;
      case -1056188030:
        if (route.equals("uri_page") && params != null) {
          // The link is read from the "uri" key; without it, or without a current activity,
          // nothing opens.
          String url = params.get("uri");
          if (url != null) {
            Activity activity2 = ActivityContext.getInstance().getCurrentActivity();
            if (activity2 != null) {
              ValmeDexPageJumper jumper22 = ValmeDexPageJumper.INSTANCE;
              jumper22.openUri(activity2, url);
              return;
            }
            return;
          }
          return;
        }
        return;
      default:
        return;
    }
  }
}
