/*
 * Logs a tap on the full-screen review button. It builds an element package whose JSON params
 * carry OPEN or CLOSE, the implementation way and the tab name, wraps the package in a click event
 * of type 1 and hands that to the LogManager fetched from the service locator.
 */
package comment;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManager;

import eventlog.ActionEventBuilder;
import report.ReportConfig;

import service.ServiceLocator;

public class ElementReporter {
    public static void reportFullScreenReviewClick(boolean close, String way, String tabName) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "FULL_SCREEN_REVIEW_BTN";
        JsonBuilder builder = JsonBuilder.create();
        builder.putString("btn_type", close ? "CLOSE" : "OPEN");
        builder.putString("implementation_way", way);
        builder.putString("tab_name", tabName);
        // The three fields travel as a single JSON string.
        elementPackage.params = builder.toJsonString();
        new ActionEventBuilder().setElementPackage(elementPackage).setType(1);
        // The log takes the tap as a click event; the log manager adds the current page.
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
        float ratio = ReportConfig.ratio;
    }
}
