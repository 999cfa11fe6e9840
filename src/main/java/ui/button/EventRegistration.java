/*
 * Sets up touch handling, run by ButtonView.init when a default color is set. It appends a
 * SetHighlightColor listener to the touch-down list and a ResetHighlightColor listener to the
 * touch-up list of the TouchEvent.
 */
package ui.button;

import app.kcmp.base.Color2;

import com.kwai.kcmp.core.base.event.EventName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventRegistration implements Function1 {
    public final Color2 color;
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        Color2 color2 = this.color;
        TouchEvent event = (TouchEvent) obj;
        Intrinsics.checkNotNullParameter(event, "$this$event");
        SetHighlightColor setHighlightColor = new SetHighlightColor(buttonView, color2);
        Intrinsics.checkNotNullParameter(setHighlightColor, "handler");
        // The dispatcher is registered only while the list is empty, so one dispatcher per event
        // name fans out to every listener; the add must follow this check, or the list would never
        // be empty and no dispatcher would be registered.
        if (event.touchDownListeners.isEmpty()) {
            event.registerEvent(EventName.TOUCH_DOWN.getValue(), new TouchDownDispatcher(event));
        }
        event.touchDownListeners.add(setHighlightColor);
        ResetHighlightColor resetHighlightColor = new ResetHighlightColor(buttonView);
        Intrinsics.checkNotNullParameter(resetHighlightColor, "handler");
        if (event.touchUpListeners.isEmpty()) {
            event.registerEvent(EventName.TOUCH_UP.getValue(), new TouchUpDispatcher(event));
        }
        event.touchUpListeners.add(resetHighlightColor);
        return Unit.INSTANCE;
    }

    public EventRegistration(ButtonView buttonView, Color2 color2) {
        this.view = buttonView;
        this.color = color2;
    }
}
