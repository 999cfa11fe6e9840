/*
 * Free-form custom event that ties a required key to an optional name and optional data string,
 * plus the shared CommonParams2. build constructs the instance and then runs the key through
 * Checks.checkNotEmpty with its own message.
 */
package app.event;

import androidx.annotation.Nullable;

import checks.Checks;

public abstract class CustomEvent {
    public static CustomEvent.CustomEventBuilder newBuilder() {
        // No defaults are preset here, unlike ActionEvent and ElementShowEvent, so every field the
        // concrete builder needs comes from the caller.
        return new $AutoValue_CustomEvent.Builder();
    }

    public abstract CustomEvent.CustomEventBuilder toBuilder();

    public abstract CommonParams2 getCommonParams();

    public abstract String getKey();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getData();

    public abstract static class CustomEventBuilder {
        public abstract CustomEvent.CustomEventBuilder setCommonParams(CommonParams2 commonParams);

        public abstract CustomEvent.CustomEventBuilder setKey(String key);

        public abstract CustomEvent.CustomEventBuilder setName(String name);

        public abstract CustomEvent.CustomEventBuilder setData(String data);

        public abstract CustomEvent buildInternal();

        public CustomEvent build() {
            CustomEvent event = buildInternal();
            Checks.checkNotEmpty(event.getKey(), "custom event key is empty string");
            return event;
        }
    }
}
