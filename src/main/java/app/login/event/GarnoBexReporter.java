/*
 * Builds the click element for a follow-login entrance. It tags the element with a fixed action2
 * value and stores the entrance type as JSON params. The method is called through the shared
 * INSTANCE after the usual PatchProxy guard.
 */
package app.login.event;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import app.log.report.EventLogUtils;

import eventlog.ClickEventBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关注登录日志上报类
 */
public final class GarnoBexReporter {
    @NotNull
    public static final GarnoBexReporter INSTANCE = new GarnoBexReporter();

    public GarnoBexReporter() {
    }

    public final void reportGarnoBexEntrance(@NotNull String entranceType) {
      if (PatchProxy.applyVoidOneRefs(entranceType, this, GarnoBexReporter.class, "1")) {
        return;
      }
      // This check throws if entranceType is null, before any package is built.
      Intrinsics.checkNotNullParameter(entranceType, "entranceType");
      ClientEvent.ElementPackage elementPkg = new ClientEvent.ElementPackage();
      // The params string ends up as a one-key JSON object. For example, "card" gives a
      // login_entrance_type of "card".
      elementPkg.action2 = "FOLLOW_LOGIN_ENTRANCE_AREA_CARD";
      JsonBuilder builder = JsonBuilder.create();
      builder.putString("login_entrance_type", entranceType);
      elementPkg.params = builder.toJsonString();
      new ClickEventBuilder().setType(6).setElementPackage(elementPkg);
      float randomFloat = EventLogUtils.randomFloat;
    }
}
