// Stand-in for the logging SDK's entry point (no registry serves the SDK): its logger keeps the
// events it is given, in order, and takes no page log message itself.
package azerothlog;

import android.app.Activity;

import com.kwai.middleware.azeroth.logger.CustomEventImpl;
import com.kwai.middleware.azeroth.logger.CustomProtoEventImpl;
import com.kwai.middleware.azeroth.logger.CustomStatEventImpl;
import com.kwai.middleware.azeroth.logger.ElementShowEvent;
import com.kwai.middleware.azeroth.logger.EntryTagImpl;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;
import com.kwai.middleware.azeroth.logger.PageEvent;
import com.kwai.middleware.azeroth.logger.TaskEvent;
import com.kwai.middleware.azeroth.logger.UrlPage;
import com.kwai.middleware.azeroth.logger.VelvaraLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jsbridge.BridgeCallback;

public final class Velvara {
    private static final KeptEventsLogger LOGGER = new KeptEventsLogger();

    private Velvara() {
    }

    public static VelvaraLogger getLogger() {
        return LOGGER;
    }

    /** The events logged so far, oldest first. */
    public static List<Object> getEvents() {
        return LOGGER.events;
    }

    static final class KeptEventsLogger implements VelvaraLogger {
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Override
        public boolean handleBridgeLog(BridgeCallback callback, Activity activity, String msg, boolean isAnonymous) {
            return false;
        }

        @Override
        public void addCustomEvent(CustomEventImpl event) {
            events.add(event);
        }

        @Override
        public void setCurrentPage(PageEvent event) {
            events.add(event);
        }

        @Override
        public void addElementShowEvent(ElementShowEvent event, UrlPage urlPage) {
            events.add(event);
        }

        @Override
        public void setEntryTag(EntryTagImpl entryTag) {
            events.add(entryTag);
        }

        @Override
        public void addExceptionEvent(ExceptionEvent event) {
            events.add(event);
        }

        @Override
        public void addTaskEvent(TaskEvent event, UrlPage urlPage) {
            events.add(event);
        }

        @Override
        public void addCustomStatEvent(CustomStatEventImpl event) {
            events.add(event);
        }

        @Override
        public void addCustomProtoEvent(CustomProtoEventImpl event) {
            events.add(event);
        }
    }
}
