/*
 * Receives an asynchronous calendar-access result as an RxJava Consumer and forwards it to
 * KsRCTBridge.handleCalendarAccess, together with the bridge, params, promise and options captured
 * at construction, always targeting the calendar events content URI.
 */
package krn.calendar;

import com.facebook.react.bridge.Promise;
import com.kwai.framework.krn.bridges.basic.KsRCTBridge;
import com.kwai.framework.krn.bridges.model.calendar.JsCalendarParams;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class CalendarAccessCallback implements Consumer {

    public final KsRCTBridge bridge;
    public final JsCalendarParams params;
    public final Promise promise;
    public final Map options;

    public CalendarAccessCallback(KsRCTBridge bridge, JsCalendarParams params, String uri, Promise promise, Map options) {
        this.bridge = bridge;
        this.params = params;
        this.promise = promise;
        this.options = options;
    }

    @Override
    public final void accept(Object bool) {
        // The emitted value is cast to Boolean, so any non-Boolean emission throws
        // ClassCastException here.
        KsRCTBridge.handleCalendarAccess(this.bridge, this.params, "content://com.android.calendar/events", this.promise, this.options, (Boolean) bool);
    }
}
