package com.kwai.evmero;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.evmero.report.EvmeroDeathRecipient;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.services.IEvmeroService;

import kanasreport.ReportEventBuilder;
import report.ReportPage;
import reportdata.EventParams;
import sdkutil.EventIdUtils;
import reportdata.ReportContext;
import reportdata.ReportEventData;
import reportdata.ReportExceptionEvent;
import reportdata.ReportPageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app's usage log, one for the process. Events go to the log service (service) as they come; while
 * the service is not connected they wait, and go once it is.
 */
public class Evmero {
    private static final String TAG = "Evmero";
    private static final Evmero INSTANCE = new Evmero();

    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Guards service. */
    @NonNull
    public final ReentrantReadWriteLock serviceLock = new ReentrantReadWriteLock();
    /** The log service, while connected. */
    @Nullable
    public IEvmeroService service;
    /** Linked to the service's binder, to learn when it dies. */
    @Nullable
    public IBinder.DeathRecipient serviceDeathRecipient;
    @Nullable
    public EvmeroDeathRecipient deathRecipient;
    @Nullable
    public Context context;
    public long launchTime;
    /** The log's session, whose id each event carries. */
    @NonNull
    public final SessionManager sessionManager = new SessionManager();
    /** Starts the report events that callers fill and send through sendEvent. */
    @NonNull
    public final ReportEventBuilder eventBuilder = new ReportEventBuilder(sessionManager.getSessionId());
    @NonNull
    private final EvmeroConfig config = new EvmeroConfig();

    private final List<ClientLog.ReportEvent> pending = new ArrayList<>();
    private final List<Integer> pendingTypes = new ArrayList<>();
    private final Map<String, String> keyValues = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    @NonNull
    public static Evmero getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @NonNull
    public EvmeroConfig getConfig() {
        return config;
    }

    /**
     * Sends an event of the given type to the log service, or keeps it until the service connects.
     */
    public void sendEvent(@NonNull ClientLog.ReportEvent event, int eventType) {
        serviceLock.readLock().lock();
        try {
            IEvmeroService service = this.service;
            if (service != null) {
                try {
                    service.addLog(MessageNano.toByteArray(event), eventType);
                    return;
                } catch (RemoteException ex) {
                    Log.w(TAG, "addLog failed, the event waits for the service", ex);
                }
            }
        } finally {
            serviceLock.readLock().unlock();
        }
        synchronized (pending) {
            pending.add(event);
            pendingTypes.add(eventType);
        }
    }

    /**
     * Sends a statistics package as an event of the given type.
     */
    public void addStatPackage(@NonNull ClientStat.StatPackage statPackage, @Nullable String sessionId,
            @Nullable String eventId, int eventType) {
        ClientLog.ReportEvent event = new ClientLog.ReportEvent();
        event.clientTimestamp = System.currentTimeMillis();
        if (sessionId != null) {
            event.sessionId = sessionId;
        }
        event.statPackage = statPackage;
        sendEvent(event, eventType);
    }

    /**
     * Sends a statistics package under the given event id, in an event built for the params.
     */
    public void sendStatPackage(@NonNull ClientStat.StatPackage statPackage, @Nullable String eventId,
            @NonNull EventParams params, int eventType) {
        ClientLog.ReportEvent event = eventBuilder.build(params);
        event.eventId = EventIdUtils.toEventId(eventId);
        event.statPackage = statPackage;
        sendEvent(event, eventType);
    }

    public void reportStatPackage(@NonNull ClientStat.StatPackage statPackage) {
        addStatPackage(statPackage, null, null, 0);
    }

    public void addLaunchEvent(@NonNull ClientStat.LaunchEvent launchEvent) {
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.launchEvent = launchEvent;
        addStatPackage(statPackage, null, null, 4);
    }

    /**
     * A custom key and value, sent at once when realtime is set.
     */
    public void logCustomEvent(@NonNull String key, @Nullable String value, boolean realtime) {
        ClientStat.CustomStatEvent customStatEvent = new ClientStat.CustomStatEvent();
        customStatEvent.key = key;
        customStatEvent.value = value != null ? value : "";
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.customStatEvent = customStatEvent;
        addStatPackage(statPackage, null, null, realtime ? 1 : 0);
    }

    public void addCustomEvent(@NonNull String key, @Nullable String value) {
        logCustomEvent(key, value, false);
    }

    /**
     * A custom event whose value is the given JSON params.
     */
    public void logCustomJsonEvent(@NonNull String key, @NonNull JsonObject params, boolean realtime) {
        logCustomEvent(key, params.toString(), realtime);
    }

    /**
     * Reports that a page is shown: its id, identity, params and types, under its name.
     */
    public void reportPageShow(@NonNull ReportPage page) {
        JsonObject value = new JsonObject();
        value.addProperty("id", page.getId());
        value.addProperty("identity", page.getIdentity());
        value.addProperty("params", page.getParams());
        value.addProperty("pageType", page.getPageType());
        value.addProperty("actionType", page.getActionType());
        EventParams params = page.getEventParams() instanceof EventParams ? (EventParams) page.getEventParams() : null;
        reportCustom(page.getName(), value, params);
    }

    /**
     * An event of the given page (page show, page content, background task...), with its context.
     */
    public void reportPageEvent(@NonNull ReportPageEvent event, @Nullable ReportContext context) {
        JsonObject value = eventValue(event.getContent(), context);
        value.addProperty("type", event.getType());
        reportCustom(event.getName(), value, event.getEventParams());
    }

    /**
     * An element event (a click, a show) with the context of its page.
     */
    public void reportEvent(@NonNull ReportEventData event, @Nullable ReportContext context) {
        reportCustom(event.getName(), eventValue(event.getContent(), context), event.getEventParams());
    }

    /**
     * A page event told without a page context.
     */
    public void reportPageEvent(@NonNull ReportPageEvent event) {
        JsonObject value = eventValue(event.getContent(), null);
        value.addProperty("type", event.getType());
        reportCustom(event.getName(), value, event.getEventParams());
    }

    /**
     * A statistics event told without a page context.
     */
    public void reportEvent(@NonNull ReportEventData event) {
        reportCustom(event.getName(), eventValue(event.getContent(), null), event.getEventParams());
    }

    /**
     * A problem, sent as an exception event with its text and type.
     */
    public void reportException(@NonNull ReportExceptionEvent event) {
        ClientStat.ExceptionEvent exceptionEvent = new ClientStat.ExceptionEvent();
        exceptionEvent.message = event.getMessage();
        exceptionEvent.type = event.getType();
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.exceptionEvent = exceptionEvent;
        EventParams params = event.getParams();
        addStatPackage(statPackage, null, null, params != null && params.isUrgent() ? 1 : 0);
    }

    private static JsonObject eventValue(@Nullable String content, @Nullable ReportContext context) {
        JsonObject value = new JsonObject();
        value.addProperty("content", content);
        if (context != null) {
            value.addProperty("pageId", context.getPageId());
            value.addProperty("page", context.getPageName());
            value.addProperty("pageParams", context.getPageParams());
            value.addProperty("activity", context.getActivityName());
        }
        return value;
    }

    /**
     * Sent as a custom event, at once when realtime; events outside the sample ratio are dropped.
     */
    private void reportCustom(@NonNull String key, @NonNull JsonObject value, @Nullable EventParams params) {
        if (params != null && Math.random() >= params.getSampleRatio()) {
            return;
        }
        logCustomEvent(key, value.toString(), params != null && params.isRealtime());
    }

    /**
     * A value kept under key for the log's later events.
     */
    public void putKeyValue(@NonNull String key, @Nullable String value) {
        if (value == null) {
            keyValues.remove(key);
        } else {
            keyValues.put(key, value);
        }
    }

    /**
     * Logs a problem of the log itself.
     */
    public void logWarning(@NonNull String tag, @Nullable String message) {
        Log.w(tag, String.valueOf(message));
    }

    /**
     * Logs a problem with the log service.
     */
    public void logServiceProblem(@NonNull String message, @Nullable Throwable cause) {
        Log.w(TAG, message, cause);
    }

    private void flushPending() {
        List<ClientLog.ReportEvent> events;
        List<Integer> types;
        synchronized (pending) {
            events = new ArrayList<>(pending);
            types = new ArrayList<>(pendingTypes);
            pending.clear();
            pendingTypes.clear();
        }
        for (int i = 0; i < events.size(); i++) {
            sendEvent(events.get(i), types.get(i));
        }
    }

    /**
     * The connection to the log service: it links the service's death to a BinderDeathRecipient
     * and sends the events that waited.
     */
    public final class EvmeroOwner implements ServiceConnection {
        @NonNull
        public final Evmero outer = Evmero.this;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IBinder.DeathRecipient recipient = new BinderDeathRecipient(this);
            try {
                binder.linkToDeath(recipient, 0);
            } catch (RemoteException ex) {
                logServiceProblem("linkToDeath failed", ex);
                return;
            }
            serviceLock.writeLock().lock();
            try {
                service = new IEvmeroService.Stub.Proxy2(binder);
                serviceDeathRecipient = recipient;
            } finally {
                serviceLock.writeLock().unlock();
            }
            initialized = true;
            flushPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceLock.writeLock().lock();
            try {
                service = null;
            } finally {
                serviceLock.writeLock().unlock();
            }
        }
    }
}
