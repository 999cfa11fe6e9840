package com.velbeno.gifshow.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.async.AsyncExecutor;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import json.JsonSerializer;

import app.exception.PageInfo2;
import app.log.report.LogSession;
import app.log.report.LoginResultProvider;
import app.log.report.PageEventListener;
import stat.StatLogger;

/**
 * The app's event log. It follows the activities as pages: each page brought to the front starts a
 * LogSession, and the page's create, resume, pause and destroy go to the registered
 * PageEventListeners as events 1, 3, 4 and 2. Click, show, custom, stat and exception events become
 * report events stamped with the log session and the current page, and are written to the debug
 * log; the log-upload SDK is not part of the app, so they go no further.
 */
public class LogManager {

  private static final String TAG = "LogManager";

  /** Told of each report event the log adds. */
  public interface OnEventAddedListener {
    void onEventAddedListener(ClientLog.ReportEvent reportEvent);
  }

  public final Context context;
  private final String sessionId = UUID.randomUUID().toString();
  private final List<PageEventListener> pageEventListeners = new CopyOnWriteArrayList<>();
  private volatile LogSession session;
  /** The user's last page actions, oldest first, for the crash log's user trace. */
  private final Queue<Map<String, JsonElement>> userActions = new ConcurrentLinkedQueue<>();
  private static final int MAX_USER_ACTIONS = 100;
  /** The AB mapping last sent by the server: device id, user id and mapping ids. */
  private volatile String[] abMappingInfo;

  public LogManager(Context context) {
    Context appContext = context.getApplicationContext();
    this.context = appContext != null ? appContext : context;
    if (this.context instanceof Application) {
      ((Application) this.context).registerActivityLifecycleCallbacks(new PageTracker());
    }
  }

  /** The id of this run's log session. */
  public String getSessionId() {
    return sessionId;
  }

  /** Keeps the AB mapping the server sent for this device and user. */
  public void setAbMappingInfo(String did, String uid, String abMappingIds) {
    abMappingInfo = new String[] {did, uid, abMappingIds};
  }

  /**
   * The page in front names its own url package: its visit goes on under that page id, category
   * and params, with the same referrer.
   */
  public void setCurrentUrlPackage(ClientEvent.UrlPackage urlPackage) {
    LogSession previous = session;
    session = new LogSession(sessionId, previous == null ? urlPackage.page2 : previous.pageName,
        urlPackage.page, urlPackage.category, urlPackage.params,
        previous == null ? null : previous.referSession, previous == null ? null : previous.elementPackage);
  }

  /** The stid data of the current page; the log keeps no stid (the feed trace ids come with the log SDK, not part of the app). */
  public String getCurrentStidDataInfo(String path) {
    return null;
  }

  /** The stid snapshot of the current page; none, as getCurrentStidDataInfo says. */
  public String getCurrentStidSnapInfo(String page, String logExtraName) {
    return null;
  }

  /** A feed's stid as its log context carries it. */
  public String getClippedStidInfo(FeedLogCtx feedLogCtx, String path) {
    return feedLogCtx == null ? null : feedLogCtx.stidContainer;
  }

  /** The visit of the page in front, or null before any page was shown. */
  public LogSession getSession() {
    return session;
  }

  public void registerPageEventListener(PageEventListener listener) {
    if (listener != null && !pageEventListeners.contains(listener)) {
      pageEventListeners.add(listener);
    }
  }

  public void unregisterPageEventListener(PageEventListener listener) {
    pageEventListeners.remove(listener);
  }

  public void logClickEvent(ClientEvent.ClickEvent clickEvent) {
    if (clickEvent.urlPackage == null) {
      clickEvent.urlPackage = currentUrlPackage();
    }
    ClientEvent.EventPackage eventPackage = new ClientEvent.EventPackage();
    eventPackage.clickEvent = clickEvent;
    addEvent(eventPackage, null);
  }

  public void logShowEvent(ClientEvent.ShowEvent showEvent) {
    if (showEvent.urlPackage == null) {
      showEvent.urlPackage = currentUrlPackage();
    }
    ClientEvent.EventPackage eventPackage = new ClientEvent.EventPackage();
    eventPackage.showEvent = showEvent;
    addEvent(eventPackage, null);
  }

  /** Writes a stat event built by its caller (its type, action, packages and session). */
  public void logEvent(stat.StatLogger statLogger) {
    statLogger.report(null);
  }

  public void logCustomEvent(String key, String value) {
    logCustomEvent(key, value, 0);
  }

  /** A custom event of the current page; the importance goes into the log line. */
  public void logCustomEvent(String key, String value, int importance) {
    if (key == null || value == null) {
      return;
    }
    ClientStat.CustomStatEvent customStatEvent = new ClientStat.CustomStatEvent();
    customStatEvent.key = key;
    customStatEvent.value = value;
    LogSession current = session;
    customStatEvent.page = current == null || current.pageName == null ? "" : current.pageName;
    ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
    statPackage.customStatEvent = customStatEvent;
    addEvent(null, statPackage);
    if (importance != 0) {
      KLogger.debug(TAG, "custom event " + key + " importance " + importance);
    }
  }

  /** A page of the given id and url was left: logged as a custom event of the current page. */
  public void logPageLeave(String pageId, String pageUrl) {
    JsonObject value = new JsonObject();
    value.addProperty("pageId", pageId);
    value.addProperty("pageUrl", pageUrl);
    logCustomEvent("PAGE_LEAVE", value.toString());
  }

  /** A stat event a log page sends: written with the page's name (else the current page's) and the note. */
  public void logEvent(String note, StatLogger event, LoginResultProvider page) {
    String pageName = page != null && page.getPageName() != null ? page.getPageName() : describePage();
    event.report(note == null || note.isEmpty() ? "in " + pageName : note + " in " + pageName);
  }

  public void logStatPackage(ClientStat.StatPackage statPackage) {
    addEvent(null, statPackage);
  }

  public void reportException(ClientEvent.ExceptionEvent exceptionEvent) {
    KLogger.warn(TAG, "exception type " + exceptionEvent.type + " in " + describePage() + ": "
        + exceptionEvent.message);
  }

  /**
   * An exception, with the user's recent actions attached when withUserTrace is set. The log
   * stamps its own session and page, so the caller's common params add nothing here.
   */
  public void reportExceptionEvent(ClientEvent.ExceptionEvent exceptionEvent, boolean withUserTrace,
      CommonParams params) {
    if (withUserTrace) {
      exceptionEvent.userActionTrace =
          JsonSerializer.GSON.toJson(getUserActionTrace(System.currentTimeMillis(), 50));
    }
    reportException(exceptionEvent);
  }

  /**
   * The user's last actions (pages created, shown, left and closed) up to the given time, at most
   * limit of them, oldest first; a time of 0 or less takes the newest ones.
   */
  public List<Map<String, JsonElement>> getUserActionTrace(long timestamp, int limit) {
    List<Map<String, JsonElement>> trace = new ArrayList<>();
    for (Map<String, JsonElement> action : userActions) {
      if (timestamp <= 0 || action.get("time").getAsLong() <= timestamp) {
        trace.add(action);
      }
    }
    return trace.size() > limit ? new ArrayList<>(trace.subList(trace.size() - limit, trace.size())) : trace;
  }

  public void reportCrashException(ClientEvent.ExceptionEvent exceptionEvent) {
    KLogger.error(TAG, "crash type " + exceptionEvent.type + " in " + describePage() + ": "
        + exceptionEvent.message);
  }

  private ClientEvent.UrlPackage currentUrlPackage() {
    LogSession current = session;
    return current == null ? null : current.toUrlPackage(true);
  }

  private String describePage() {
    LogSession current = session;
    return current == null ? "no page" : current.pageName;
  }

  /** A ready report event, sent on the given log channel. */
  public void addLog(ClientLog.ReportEvent event, Channel channel) {
    KLogger.info(TAG, channel + " " + event);
  }

  private void addEvent(ClientEvent.EventPackage eventPackage, ClientStat.StatPackage statPackage) {
    ClientLog.ReportEvent event = new ClientLog.ReportEvent();
    event.eventPackage = eventPackage;
    event.statPackage = statPackage;
    event.eventId = UUID.randomUUID().toString();
    event.sessionId = sessionId;
    event.clientTimestamp = System.currentTimeMillis();
    KLogger.info(TAG, event.toString());
  }

  private void firePageEvent(Activity activity, int event) {
    String page = pageNameOf(activity);
    recordUserAction(page, event);
    String params = activity instanceof LoginResultProvider
        ? ((LoginResultProvider) activity).getPageParams() : null;
    String pageParams = params == null ? "" : params;
    for (PageEventListener listener : pageEventListeners) {
      if (!listener.isEnabled()) {
        continue;
      }
      if (listener.isSyncLogging()) {
        listener.onPageEvent(page, event, pageParams);
      } else {
        AsyncExecutor.execute(() -> listener.onPageEvent(page, event, pageParams));
      }
    }
  }

  private void recordUserAction(String page, int event) {
    Map<String, JsonElement> action = new HashMap<>();
    action.put("page", new JsonPrimitive(page));
    action.put("event", new JsonPrimitive(event));
    action.put("time", new JsonPrimitive(System.currentTimeMillis()));
    userActions.add(action);
    while (userActions.size() > MAX_USER_ACTIONS) {
      userActions.poll();
    }
  }

  private static String pageNameOf(Activity activity) {
    String name = activity instanceof LoginResultProvider
        ? ((LoginResultProvider) activity).getPageName() : null;
    return name == null ? activity.getClass().getSimpleName() : name;
  }

  /** Starts a visit for each activity brought to the front and tells the page listeners. */
  private final class PageTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /** After the activity's own onCreate, when the page has what its name comes from. */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
      firePageEvent(activity, 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
      LogSession previous = session;
      int pageId = 0;
      int category = 0;
      if (activity instanceof PageInfo2) {
        pageId = ((PageInfo2) activity).getPageId();
        category = ((PageInfo2) activity).getPageType();
      }
      String params = null;
      ClientEvent.ElementPackage element = null;
      if (activity instanceof LoginResultProvider) {
        params = ((LoginResultProvider) activity).getPageParams();
        element = ((LoginResultProvider) activity).getElementPackage();
      }
      // The page left is kept without its own referrer, so past visits do not pile up.
      LogSession refer = previous == null ? null : new LogSession(previous.sessionId,
          previous.pageName, previous.pageId, previous.category, previous.params, null,
          previous.elementPackage);
      session = new LogSession(sessionId, pageNameOf(activity), pageId, category, params, refer,
          element);
      firePageEvent(activity, 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      firePageEvent(activity, 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      firePageEvent(activity, 2);
    }
  }
}
