/*
 * Groups two feed events under one abstract base: MultiSelectAction carries whether multi-select
 * is being entered, and SelectedAction carries how many items are selected. Each subclass is a
 * value object whose equals and hashCode depend only on its single field, so two events with the
 * same payload are interchangeable in comparisons and as hash keys.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedItemComponent {

    public static final class MultiSelectAction extends FeedItemComponent {
        public final boolean enterState;

        public MultiSelectAction(boolean enterState) {
            super(null);
            this.enterState = enterState;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MultiSelectAction)) {
                return false;
            }
            // Equal exactly when both carry the same enterState, so all instances fall into just
            // two groups, true and false.
            return this.enterState == ((MultiSelectAction) other).enterState;
        }

        public final boolean getEnterState() {
            return this.enterState;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, MultiSelectAction.class, "4");
            // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
            // equals.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Boolean.hashCode(this.enterState);
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, MultiSelectAction.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "MultiSelectedAction(enterState=" + this.enterState + ')';
        }
    }

    public static final class SelectedAction extends FeedItemComponent {
        /**
         * count is stored as given, with no bounds check, so zero or negative values pass through.
         */
        public final int count;

        public SelectedAction(int count) {
            super(null);
            this.count = count;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectedAction)) {
                return false;
            }
            // Compared by count alone, so SelectedAction(3) equals any other SelectedAction(3).
            return this.count == ((SelectedAction) other).count;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, SelectedAction.class, "4");
            // Integer.hashCode returns the count itself, for example 3 for SelectedAction(3).
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Integer.hashCode(this.count);
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SelectedAction.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "SelectedAction(count=" + this.count + ')';
        }
    }

    public FeedItemComponent() {
    }

    /**
     * The marker only selects this overload; both subclasses pass null and get the same result as
     * the no-argument constructor.
     */
    public FeedItemComponent(DefaultConstructorMarker marker) {
        this();
    }
}
