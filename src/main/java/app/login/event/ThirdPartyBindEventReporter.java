/*
 * Sets a new ThirdPartyBindPackage carrying the given type as its platform code on the caller's
 * content package, replacing any existing one, and builds an element package with numeric action
 * 826.
 */
package app.login.event;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public final class ThirdPartyBindEventReporter {
    public static void reportThirdPartyBindPlatform(ClientContent.ContentPackage contentPackage, int type) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();

        ClientContent.ThirdPartyBindPackage bindPackage = new ClientContent.ThirdPartyBindPackage();
        bindPackage.platform = type;

        elementPackage.action = 826;
        contentPackage.thirdPartyBindPackage = bindPackage;
    }
}
