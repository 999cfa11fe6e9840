/*
 * Fills a new ClientEvent.ElementPackage with the caller's name, type and action, after the same
 * PatchProxy guard used across these reporters.
 */
package app.login.event;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import app.log.report.EventLogUtils;

public class ElementReporter {
  public static void reportElement(String name, int type, int action,
                                   ClientContent.ContentPackage contentPackage) {
    if (PatchProxy.isSupport(ElementReporter.class) && PatchProxy
        .applyVoidFourRefs(name, Integer.valueOf(type), Integer.valueOf(action),
            contentPackage, null, ElementReporter.class, "3")) {
      return;
    }
    // The three values are copied unchanged, with no range check on type or action. contentPackage
    // is not read past the guard.
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.name = name;
    elementPackage.type = type;
    elementPackage.action = action;
    float randomFloat = EventLogUtils.randomFloat;
  }
}
