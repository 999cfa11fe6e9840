/*
 * Three report event kinds share one shape: a name and a parameter map. Only the nested subclasses
 * can create one, because the constructor is private. Receivers tell the kinds apart by class, not
 * by any field.
 */
package app.valmedex.event;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Report events a component model sends to its component: element clicks and shows go to the
 * component's report calls, background tasks to its page.
 */
public abstract class ComponentEvent {

    @NotNull
    public final String name;

    @NotNull
    public final Map<String, Object> params;

    /**
     * The map is stored as given, not copied, so changes the caller makes to it later show through
     * params.
     */
    private ComponentEvent(@NotNull String name, @NotNull Map<String, ?> params) {
        this.name = name;
        this.params = (Map<String, Object>) params;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Map<String, Object> getParams() {
        return this.params;
    }

    public static final class ElementClickEvent extends ComponentEvent {
        public ElementClickEvent(@NotNull String name, @NotNull Map<String, ?> params) {
            super(name, params);
        }
    }

    public static final class ElementShowEvent extends ComponentEvent {
        public ElementShowEvent(@NotNull String name, @NotNull Map<String, ?> params) {
            super(name, params);
        }
    }

    public static final class BackgroundTaskEvent extends ComponentEvent {
        public BackgroundTaskEvent(@NotNull String name, @NotNull Map<String, ?> params) {
            super(name, params);
        }
    }
}
