/*
 * Immutable key/value action event whose concrete class is $AutoValue_ActionEvent. A builder comes
 * from newBuilder or toBuilder, and build creates the instance first and only then validates the
 * key.
 */
package app.event;

import checks.Checks;

public abstract class ActionEvent {
    public static ActionEvent.ActionEventBuilder newBuilder() {
        // Presetting value to "" means an event built without setValue carries an empty value
        // instead of leaving it unset.
        return new $AutoValue_ActionEvent.Builder().setValue("");
    }

    public abstract ActionEvent.ActionEventBuilder toBuilder();

    public abstract String getKey();

    public abstract String getValue();

    public abstract static class ActionEventBuilder {
        public abstract ActionEvent.ActionEventBuilder setKey(String key);

        public abstract ActionEvent.ActionEventBuilder setValue(String value);

        public abstract ActionEvent buildInternal();

        /**
         * The key is passed to Checks.checkNotEmpty; value is not checked.
         */
        public ActionEvent build() {
            ActionEvent event = buildInternal();
            Checks.checkNotEmpty(event.getKey());
            return event;
        }
    }
}
