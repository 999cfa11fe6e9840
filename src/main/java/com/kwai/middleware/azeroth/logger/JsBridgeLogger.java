/*
 * Passes logging calls from web pages to the native logger. handle first offers the raw message to
 * Velvara.getLogger().handleBridgeLog and stops if that returns true. Otherwise it parses the
 * message as a JSON object, reads its "type" string and "data" object, and dispatches to one add
 * or set method per type. Each of those methods copies fields from data, with defaults for absent
 * ones, into an event builder. It adds shared parameters from buildLogParams and, for some types,
 * a page from buildPageInfo, then hands the event to the logger. rethrowOnError, set at
 * construction, decides whether failures propagate.
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;
import android.util.Base64;

import azerothlog.Velvara;
import bridgeparams.BridgeParams;
import checks.Checks;
import com.kwai.middleware.azeroth.Velvara2;
import jsbridge.BridgeCallback;
import jsbridge.JsBridgeHandler;
import jsonutil.JsonFields;

import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * {
 * type: String,
 * data: JSON,
 * }
 */
public class JsBridgeLogger implements JsBridgeHandler {

  // 异常事件是否重新抛出
  public boolean rethrowOnError;
  /**
   * Key of the string that selects the handler in handle.
   */
  public static final String TYPE_KEY = "type";
  /**
   * Fallback container for buildLogParams when data has no "container"; the constructors that omit
   * it set "H5".
   */
  public String defaultContainer;

  /**
   * Failures are rethrown only when Velvara2.isDebug() is true at construction.
   */
  public JsBridgeLogger() {
    this(Velvara2.isDebug());
  }

  public JsBridgeLogger(boolean rethrowOnError) {
    this(rethrowOnError, "H5");
  }

  public JsBridgeLogger(boolean rethrowOnError, String defaultContainer) {
    this.rethrowOnError = rethrowOnError;
    this.defaultContainer = defaultContainer;
  }

  /**
   * Errors that reach this catch are reported to Velvara2's error reporter before the
   * rethrowOnError check. This includes errors rethrown by a per-type method; an error a per-type
   * method swallows is never reported.
   */
  @Override
  public final void handle(@Nullable BridgeCallback callback, Activity activity, String msg, boolean isAnonymous) {
    try {
      // A true result means the logger consumed the message itself, so nothing is parsed or
      // dispatched.
      if (Velvara.getLogger().handleBridgeLog(callback, activity, msg, isAnonymous)) {
        return;
      }
      // Malformed JSON, a top-level value that is not an object, or a "data" value that is not an
      // object all throw here or on the next lines and land in the catch below.
      com.google.gson.JsonObject jsonObject = com.google.gson.JsonParser.parseString(msg).getAsJsonObject();
      String type = JsonFields.optString(jsonObject, TYPE_KEY, "");
      com.google.gson.JsonObject data = BridgeParams.optElement("data", jsonObject).getAsJsonObject();
      switch (type) {
        case "addExceptionEvent":
          addExceptionEvent(data);
          break;
        case "setCurrentPage":
          // Only setCurrentPage is withheld from anonymous callers; every other type runs
          // regardless of isAnonymous.
          if (!isAnonymous) {
            setCurrentPage(data);
          }
          break;
        case "addElementShowEvent":
          addElementShowEvent(activity, data);
          break;
        case "setEntryTag":
          setEntryTag(activity, data);
          break;
        case "addCustomEvent":
          addCustomEvent(data);
          break;
        case "addTaskEvent":
          addTaskEvent(activity, data);
          break;
        case "addCustomStatEvent":
          addCustomStatEvent(data);
          break;
        case "addCustomProtoEvent":
          addCustomProtoEvent(data);
          break;
        // A missing "type" reads as "" and also lands here, so such a message is reported and,
        // with rethrowOnError, rethrown.
        default:
          throw new IllegalArgumentException("type don't exist mapping");
      }
    } catch (Exception e) {
      Velvara2.getErrorReporter().report(e);
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  /**
   * Absent "key" and "biz" become "". Errors are rethrown only with rethrowOnError and are
   * otherwise dropped without a report.
   */
  public void addCustomEvent(com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      logger.addCustomEvent(new CustomEventImpl.Builder()
              .key(JsonFields.optString(data, "key", ""))
              .value(BridgeParams.optString("value", data))
              .biz(JsonFields.optString(data, "biz", ""))
              .commonParams(buildLogParams(data))
              .build());
    } catch (Exception e) {
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  /**
   * "category" defaults to "APP" and other absent strings to "".
   */
  public void setCurrentPage(com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      logger.setCurrentPage(PageEvent.builder()
              .eventId(JsonFields.optString(data, "eventId", ""))
              .page(JsonFields.optString(data, "page", ""))
              .identity(JsonFields.optString(data, "identity", ""))
              .actionType(JsonFields.optString(data, "actionType", ""))
              .status(JsonFields.optString(data, "status", ""))
              .pageType(JsonFields.optString(data, "pageType", ""))
              .timeCost(BridgeParams.optLong("timeCost", data))
              .params(BridgeParams.optString("params", data))
              .contentPackage(BridgeParams.optString("contentPackage", data))
              .coPage(BridgeParams.optBoolean("coPage", data))
              .category(JsonFields.optString(data, "category", "APP"))
              .commonParams(buildLogParams(data))
              .build());
    } catch (Exception e) {
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  public void addElementShowEvent(Activity activity, com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      ElementShowEvent e = new ElementShowEventImpl.Builder()
              .eventId("")
              .eventId(JsonFields.optString(data, "eventId", ""))
              .action(JsonFields.optString(data, "action", ""))
              .params(BridgeParams.optString("params", data))
              .contentPackage(BridgeParams.optString("contentPackage", data))
              .type(JsonFields.optString(data, "type", ""))
              .commonParams(buildLogParams(data))
              .build();
      // The check runs on the built event; if it throws, the event never reaches the logger and
      // the error goes to the catch below.
      Checks.checkNotEmpty(e.action(), "element show event action is empty string");
      // The page is built with container "H5" and is null when data has no "urlPage".
      logger.addElementShowEvent(e, buildPageInfo(activity, data, "H5"));
    } catch (Exception ex) {
      if (rethrowOnError) {
        throw ex;
      }
    }
  }


  /**
   * Converts the "entryTag" element into a list of string-keyed maps of raw JSON elements; the
   * anonymous TypeToken subclass keeps the generic type Gson needs. The category argument becomes
   * the page's container, so setEntryTag yields "H5".
   */
  public final void handleEntryTag(Activity activity, com.google.gson.JsonObject data, String category) {
    try {
      List<Map<String, com.google.gson.JsonElement>> entryTag = (List<Map<String, com.google.gson.JsonElement>>) Velvara2.getGson().fromJson(BridgeParams.optElement("entryTag", data), new com.google.gson.reflect.TypeToken<List<Map<String, com.google.gson.JsonElement>>>() {
      }.getType());
      VelvaraLogger logger = Velvara.getLogger();
      logger.setEntryTag(new EntryTagImpl.Builder()
              .urlPage(buildPageInfo(activity, data, category))
              .entryTags(entryTag)
              .build());
    } catch (Exception e) {
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  public void setEntryTag(Activity activity, com.google.gson.JsonObject data) {
    handleEntryTag(activity, data, "H5");
  }

  /**
   * @param data { eventId?: String, message: String, type: String }
   */
  public void addExceptionEvent(com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      // Level is fixed at 2 regardless of data. The message check below runs on the built event,
      // and if it throws, nothing is logged.
      ExceptionEvent e = new ExceptionEventImpl.Builder()
              .level(2)
              .eventId(JsonFields.optString(data, "eventId", ""))
              .message(JsonFields.optString(data, "message", ""))
              .type(JsonFields.optString(data, "type", ""))
              .commonParams(buildLogParams(data))
              .build();
      Checks.checkNotEmpty(e.message(), "exception event action is empty string");
      logger.addExceptionEvent(e);
    } catch (Exception exception) {
      if (rethrowOnError) {
        throw exception;
      }
    }

  }

  /**
   * "ratio" defaults to 1.0 and is narrowed to float, so a value like 0.3 is stored as the nearest
   * float. The page comes from buildPageInfo under container "H5".
   */
  public void addTaskEvent(Activity activity, com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      logger.addTaskEvent(TaskEvent.builder()
              .extraMessage(JsonFields.optString(data, "extraMessage", ""))
              .ratio((float) BridgeParams.optDouble(data, "ratio", 1.0))
              .eventId(JsonFields.optString(data, "eventId", ""))
              .action(JsonFields.optString(data, "action", ""))
              .type(JsonFields.optString(data, "type", ""))
              .status(JsonFields.optString(data, "status", ""))
              .operationType(JsonFields.optString(data, "operationType", ""))
              .operationDirection(JsonFields.optString(data, "operationDirection", ""))
              .sessionId(JsonFields.optString(data, "sessionId", ""))
              .params(BridgeParams.optString("params", data))
              .contentPackage(BridgeParams.optString("contentPackage", data))
              .commonParams(buildLogParams(data))
              .build(), buildPageInfo(activity, data, "H5"));
    } catch (Exception e) {
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  public void addCustomStatEvent(com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      logger.addCustomStatEvent(new CustomStatEventImpl.Builder()
              .eventId(JsonFields.optString(data, "eventId", ""))
              .key(JsonFields.optString(data, "key", ""))
              .value(BridgeParams.optString("value", data))
              .commonParams(buildLogParams(data))
              .biz(JsonFields.optString(data, "biz", ""))
              .build());
    } catch (Exception e) {
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  /**
   * The payload arrives as a Base64 string decoded with Base64.DEFAULT. A string that is not valid
   * Base64 throws IllegalArgumentException, which is dropped unless rethrowOnError is set.
   */
  public void addCustomProtoEvent(com.google.gson.JsonObject data) {
    try {
      VelvaraLogger logger = Velvara.getLogger();
      logger.addCustomProtoEvent(new CustomProtoEventImpl.Builder()
              .eventId(JsonFields.optString(data, "eventId", ""))
              .type(JsonFields.optString(data, "type", ""))
              .payload(Base64.decode(JsonFields.optString(data, "payload", ""), Base64.DEFAULT))
              .commonParams(buildLogParams(data))
              .build());
    } catch (Exception e) {
      if (rethrowOnError) {
        throw e;
      }
    }
  }

  /**
   * Collects the parameters every event type shares. container is set twice and the later call
   * wins, so data's "container" overrides defaultContainer. For example, with defaultContainer
   * "H5", data {"container":"web"} gives "web", and data without the key gives "H5".
   */
  public final CommonParams buildLogParams(com.google.gson.JsonObject data) {
    com.google.gson.JsonObject feedLogCtx = null;
    try {
      com.google.gson.JsonElement element = BridgeParams.optElement("feedLogCtx", data);
      // Only a JSON object is used; any other value leaves feedLogCtx null.
      if (element != null && element instanceof com.google.gson.JsonObject) {
        feedLogCtx = element.getAsJsonObject();
      }
    } catch (Exception e) {
      // feedLogCtx stays null when it cannot be read as a JSON object
    }

    return CommonParams.builder()
            .container(defaultContainer)
            .serviceName(JsonFields.optString(data, "serviceName", ""))
            .subBiz(JsonFields.optString(data, "subBiz", ""))
            .needEncrypt(BridgeParams.optBoolean("needEncrypt", data))
            .realtime(BridgeParams.optBoolean("realtime", data))
            .h5ExtraAttr(JsonFields.optString(data, "h5ExtraAttr", ""))
            .container(JsonFields.optString(data, "container", defaultContainer))
            .feedLogCtx(feedLogCtx)
            .build();
  }

  /**
   * Returns null when data has no "urlPage", so callers log without a page. category defaults to
   * "APP", and the container comes from the caller, not from the JSON.
   */
  public static UrlPage buildPageInfo(Activity activity, com.google.gson.JsonObject data, String container) {
    if (!data.has("urlPage")) {
      return null;
    }
    // A "urlPage" value that is not a JSON object makes Gson's cast throw ClassCastException
    // instead of returning null.
    com.google.gson.JsonObject jsonObject = data.getAsJsonObject("urlPage");
    if (jsonObject == null) {
      return null;
    }

    UrlPageImpl.Builder builder = UrlPage.builder()
            .category(JsonFields.optString(jsonObject, "category", "APP"))
            .page(JsonFields.optString(jsonObject, "page", ""))
            .identity(JsonFields.optString(jsonObject, "identity", ""))
            .coPage(BridgeParams.optBoolean("coPage", jsonObject))
            .params(BridgeParams.optString("params", jsonObject))
            .pageType(JsonFields.optString(jsonObject, "pageType", ""))
            .container(container);
    return builder.build(activity);
  }
}
