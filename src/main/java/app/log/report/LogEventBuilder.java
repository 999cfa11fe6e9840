/*
 * Collects the fields of a user action in a mutable builder and, on send(), turns them into a
 * click event that the LogManager from ServiceLocator logs. Callers set public fields or use
 * setParams, then call send(). The action is identified by a non-zero action code or a non-empty
 * action2 string. send() builds an element package and an optional area package, assembles an
 * ActionEventBuilder and copies its type, direction, element and content packages into the click
 * event.
 */
package app.log.report;

import androidx.annotation.NonNull;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.FeedLogCtx;
import eventlog.ActionEventBuilder;
import debug.DebugFlags;
import util.StringUtils2;
import service.ServiceLocator;

public final class LogEventBuilder {
  public String message;

  public String name = "";
  /**
   * Zero counts as no action in send(); the action2 constructor leaves this field at zero.
   */
  public int action;
  public String action2;
  public int type = 0;
  public double value = 0.0D;
  public int status = 0;
  public int index = 0;
  public String params;
  public String areaName;
  public String areaParams;
  /**
   * Defaults to 1 and reaches the click event as its type through the ActionEventBuilder.
   */
  public int eventType = 1;
  public int direction = 0;

  public CommonParams commonParams;
  public FeedLogCtx feedLogCtx;

  public ClientContentWrapper.ContentWrapper contentWrapper = null;
  public ClientContent.ContentPackage contentPackage = null;

  /**
   * Both constructors set message to the empty string; createAction may replace it afterwards.
   */
  public LogEventBuilder(int action) {
    this.action = action;
    message = "";
  }

  public LogEventBuilder(@NonNull String action2) {
    this.action2 = action2;
    message = "";
  }

  @Deprecated
  public static LogEventBuilder createAction(String message, String action2) {
    LogEventBuilder builder = new LogEventBuilder(action2);
    builder.message = message;
    return builder;
  }
  /**
   * Returns this so that calls can be chained.
   */
  public LogEventBuilder setParams(String params) {
    this.params = params;
    return this;
  }

  @Deprecated
  public void send() {

    // The missing-action check throws only when DebugFlags.isDebug. Otherwise an event with
    // neither action carries on.
    if (action == 0 && StringUtils2.isEmpty(action2) && DebugFlags.isDebug) {
      throw new IllegalArgumentException("action 或者 action2必须有一个有效");
    }

    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.name = StringUtils2.safeString(name);
    elementPackage.action = action;
    elementPackage.type = type;
    elementPackage.value = value;
    elementPackage.status = status;
    elementPackage.index = index;
    elementPackage.params = StringUtils2.safeString(params);
    elementPackage.action2 = StringUtils2.safeString(action2);
    // The area package stays null unless areaName is non-empty. In that case its params pass
    // through safeString, while the name is used as given.
    ClientEvent.AreaPackage areaPackage = null;
    if (!StringUtils2.isEmpty(areaName)) {
      areaPackage = new ClientEvent.AreaPackage();
      areaPackage.name = areaName;
      areaPackage.params = StringUtils2.safeString(areaParams);
    }
    ActionEventBuilder event = new ActionEventBuilder()
        .setLogPage(null)
        .setType(eventType)
        .setDirection(direction)
        .setMessage(message)
        .setElementPackage(elementPackage)
        .setAreaPackage(areaPackage)
        .setContentPackage(contentPackage)
        .setContentWrapper(contentWrapper)
        .setCommonParams(commonParams)
        .setFeedLogCtx(feedLogCtx);
    float randomValue = EventLogUtils.randomFloat;
    // The log takes the action as a click event, which carries its type, direction, element and
    // content; the log manager adds the current page.
    ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
    clickEvent.type = event.type;
    clickEvent.direction = event.direction;
    clickEvent.elementPackage = event.elementPackage;
    clickEvent.contentPackage = event.contentPackage;
    ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
  }
}
