/*
 * Logs a click event when the app is opened through a deeplink that carries a shareId or req_id
 * query parameter. A null uri or the disableLogRtbIdDeepLinkSwitch flag stops the logging before
 * any work is done. The element package records the full link and the id as JSON params. It is
 * sent as a type 1 click event to the LogManager obtained from ServiceLocator.
 */
package app.router4;

import android.net.Uri;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManager;

import app.exception.JsonBuilder;
import app.log.report.EventLogUtils;
import eventlog.ActionEventBuilder;
import service.ServiceLocator;
import stid.ImageEditComponent;
import util.StringUtils2;

public class DplinkLogger {

    public static void logDeeplinkClick(Uri uri) {
        String stid;
        if (uri == null) {
            return;
        }
        if (com.kwai.sdk.switchconfig.a_2.B().getBooleanValue("disableLogRtbIdDeepLinkSwitch", false)) {
            return;
        }
        String shareId = uri.getQueryParameter("shareId");
        String reqId = uri.getQueryParameter("req_id");
        // Links with neither id are not logged at all.
        if (StringUtils2.isEmpty(shareId) && StringUtils2.isEmpty(reqId)) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "click_dplink";
        // The params hold the full link plus the share id, while the stid string holds only the
        // id.
        if (!StringUtils2.isEmpty(shareId)) {
            elementPackage.action2 = "SHARE_DPLINK_JUMP_BUTTON";
            JsonBuilder params = JsonBuilder.create();
            params.putString("dplink_url", uri.toString());
            params.putString("share_id", shareId);
            elementPackage.params = params.toJsonString();
            JsonBuilder stidParams = JsonBuilder.create();
            stidParams.putString("share_id", shareId);
            stid = stidParams.toJsonString();
        } else {
            stid = "";
        }
        // This branch runs second and overwrites the action, the params and the stid. So a link
        // with shareId=s and req_id=r is logged as RTB_DPLINK_JUMP_BUTTON with only req_id r.
        if (!StringUtils2.isEmpty(reqId)) {
            elementPackage.name = "click_dplink";
            elementPackage.action2 = "RTB_DPLINK_JUMP_BUTTON";
            JsonBuilder params = JsonBuilder.create();
            params.putString("dplink_url", uri.toString());
            params.putString("req_id", reqId);
            elementPackage.params = params.toJsonString();
            JsonBuilder stidParams = JsonBuilder.create();
            stidParams.putString("req_id", reqId);
            stid = stidParams.toJsonString();
        }
        new ActionEventBuilder().setType(1).setElementPackage(elementPackage).setLogPage(new DplinkLogPage()).setInterStidContainer(ImageEditComponent.build("st_dplink_id", stid));
        // The log takes the deeplink click as a click event; the log manager adds the current page.
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
        float randomValue = EventLogUtils.randomFloat;
    }
}
