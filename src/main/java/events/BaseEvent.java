package events;

import app.kcmp.base.PagerLogger;

import com.kwai.kcmp.core.base.AbstractBaseView;
import com.kwai.kcmp.core.base.BaseView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The events of one KCMP view: handlers by event name, run when the native side sends that event.
 */
public class BaseEvent {
    @NotNull
    public final Map<String, Function1<Object, Unit>> eventHandlers = new LinkedHashMap<>();
    @Nullable
    private WeakReference<AbstractBaseView<?, ?>> view;

    /** Ties the events to their view. */
    public void init(@NotNull AbstractBaseView<?, ?> view) {
        this.view = new WeakReference<>(view);
    }

    @Nullable
    public final AbstractBaseView<?, ?> getView() {
        return view == null ? null : view.get();
    }

    /** The native side of the view, while it is attached. */
    @Nullable
    public final PagerLogger getPagerLogger() {
        AbstractBaseView<?, ?> owner = getView();
        return owner == null ? null : owner.getHost();
    }

    @NotNull
    public final Map<String, Function1<Object, Unit>> getEventHandlers() {
        return eventHandlers;
    }

    public void addEventHandler(@NotNull String eventName, @NotNull Function1<Object, Unit> handler) {
        eventHandlers.put(eventName, handler);
    }

    /** Runs the handler of the event; false when there is none. */
    public boolean dispatchEvent(@NotNull String eventName, @Nullable Object data) {
        Function1<Object, Unit> handler = eventHandlers.get(eventName);
        if (handler == null) {
            return false;
        }
        handler.invoke(data);
        return true;
    }

    public boolean isEmpty() {
        return eventHandlers.isEmpty();
    }

    public void release() {
        eventHandlers.clear();
    }

    /** The view got its native view. */
    public void onAttach() {
    }

    public void onDetach() {
    }

    /** The view's frame reached its native view. */
    public void onViewUpdate(@NotNull BaseView<?, ?> view) {
    }

    /** The view was laid out. */
    public void onLayout(@NotNull BaseView<?, ?> view) {
    }
}
