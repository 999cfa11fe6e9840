/*
 * Models undo and redo availability as intent objects that the edit model dispatches after each
 * history change. Each of the two subclasses carries one enabled flag and compares, hashes and
 * prints by that flag alone, so two changes of the same kind with the same flag are equal.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HistoryStatusChange {

    /**
     * Tells listeners whether redo is possible; the edit model sets enabled when the saved history
     * for the current type is not empty.
     */
    public static final class RedoStatusChange extends HistoryStatusChange {

        public final boolean enabled;

        public RedoStatusChange(boolean enabled) {
            // The null marker selects the second superclass constructor, which only delegates to
            // the no-argument one.
            super(null);
            this.enabled = enabled;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another RedoStatusChange can be equal; an UndoStatusChange with the same flag
            // is not.
            if (!(obj instanceof RedoStatusChange)) {
                return false;
            }
            RedoStatusChange redoStatusChange = (RedoStatusChange) obj;
            return this.enabled == redoStatusChange.enabled;
        }

        @Override
        public int hashCode() {
            Object objApply = PatchProxy.apply(this, RedoStatusChange.class, "4");
            // Unless PatchProxy supplies a value, the hash is Boolean.hashCode of the flag,
            // consistent with equals.
            return objApply != PatchProxyResult.class ? ((Number) objApply).intValue() : Boolean.hashCode(this.enabled);
        }

        @Override
        @NotNull
        public String toString() {
            Object objApply = PatchProxy.apply(this, RedoStatusChange.class, "3");
            return objApply != PatchProxyResult.class ? (String) objApply : "RedoStatusChange(enable=" + this.enabled + ")";
        }
    }

    /**
     * Tells listeners whether undo is possible; the edit model sets enabled when the current
     * type's history holds more entries than its base history size.
     */
    public static final class UndoStatusChange extends HistoryStatusChange {

        public final boolean enabled;

        public UndoStatusChange(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UndoStatusChange)) {
                return false;
            }
            UndoStatusChange undoStatusChange = (UndoStatusChange) obj;
            // Equality rests on the flag alone, so UndoStatusChange(true) equals any other
            // UndoStatusChange(true).
            return this.enabled == undoStatusChange.enabled;
        }

        @Override
        public int hashCode() {
            Object objApply = PatchProxy.apply(this, UndoStatusChange.class, "4");
            return objApply != PatchProxyResult.class ? ((Number) objApply).intValue() : Boolean.hashCode(this.enabled);
        }

        @Override
        @NotNull
        public String toString() {
            Object objApply = PatchProxy.apply(this, UndoStatusChange.class, "3");
            return objApply != PatchProxyResult.class ? (String) objApply : "UndoStatusChange(enable=" + this.enabled + ")";
        }
    }

    public HistoryStatusChange() {
    }

    public HistoryStatusChange(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
