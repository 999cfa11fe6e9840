package com.kwai.middleware.azeroth.logger;

import android.app.Activity;

import jsbridge.BridgeCallback;

/**
 * The middleware's event logger: the events pages and the app log, and the page a user is on.
 */
public interface VelvaraLogger {
    /** Takes a page's log message itself; true when it did, so the caller does nothing more. */
    boolean handleBridgeLog(BridgeCallback callback, Activity activity, String msg, boolean isAnonymous);

    void addCustomEvent(CustomEventImpl event);

    void setCurrentPage(PageEvent event);

    void addElementShowEvent(ElementShowEvent event, UrlPage urlPage);

    void setEntryTag(EntryTagImpl entryTag);

    void addExceptionEvent(ExceptionEvent event);

    void addTaskEvent(TaskEvent event, UrlPage urlPage);

    void addCustomStatEvent(CustomStatEventImpl event);

    void addCustomProtoEvent(CustomProtoEventImpl event);
}
