/*
 * Defines the closed set of title-bar intents as subclasses of one abstract base, so the handlers
 * route them with instanceof checks. The intents without data are singletons, so senders reuse
 * INSTANCE instead of allocating. The two intents that carry data hold final fields set once in
 * their constructors.
 */
package valmedex.feed.title;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Intents of the detail page's title bar. Collect, Delete, Report, FavoriteAction and CloseAction
 * carry nothing and are sent as their INSTANCE; Update carries what changed and
 * ConfirmDeleteAction what the confirmed delete applies to.
 */
public abstract class DetailAction {

    public static final class Collect extends DetailAction {
        public static final Collect INSTANCE = new Collect();
    }

    public static final class Delete extends DetailAction {
        public static final Delete INSTANCE = new Delete();
    }

    public static final class Report extends DetailAction {
        public static final Report INSTANCE = new Report();
    }

    public static final class FavoriteAction extends DetailAction {
        public static final FavoriteAction INSTANCE = new FavoriteAction();
    }

    public static final class CloseAction extends DetailAction {
        public static final CloseAction INSTANCE = new CloseAction();
    }

    /**
     * kind names what changed, and payload, which may be null, holds the new value. Both are fixed
     * at construction, so a later change needs a new Update.
     */
    public static final class Update extends DetailAction {
        @NotNull
        public final String kind;

        @Nullable
        public final Object payload;

        public Update(@NotNull String kind, @Nullable Object payload) {
            this.kind = kind;
            this.payload = payload;
        }

        @NotNull
        public final String getKind() {
            return this.kind;
        }
    }

    /**
     * The payload may be null when the confirmation needs nothing more than the intent itself.
     */
    public static final class ConfirmDeleteAction extends DetailAction {
        @Nullable
        public final Object payload;

        public ConfirmDeleteAction(@Nullable Object payload) {
            this.payload = payload;
        }

        @Nullable
        public final Object getPayload() {
            return this.payload;
        }
    }
}
