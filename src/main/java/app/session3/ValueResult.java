/*
 * Event carrying a string, a long and an arbitrary object, each set once in the constructor, which
 * passes the owning logger to the SessionEvent superclass. Only the string has a getter; the other
 * two are read through their final fields.
 */
package app.session3;

import app.sessionlog.SessionEvent;
import app.sessionlog.SessionLogger;
import org.jetbrains.annotations.Nullable;

public final class ValueResult extends SessionEvent {

    @Nullable
    public final String stringValue;
    public final long longValue;
    @Nullable
    public final Object objectValue;

    @Nullable
    public final String getStringValue() {
        return this.stringValue;
    }

    public ValueResult(@Nullable String stringValue, long longValue, @Nullable SessionLogger OWNER, @Nullable Object objectValue) {
        super(OWNER);
        this.stringValue = stringValue;
        this.longValue = longValue;
        this.objectValue = objectValue;
    }
}
