/*
 * Statistic event that carries a type, key, optional name and value alongside CommonParams2. Of
 * these, only the key is validated by build, after the instance is created.
 */
package app.event;

import androidx.annotation.Nullable;

import checks.Checks;

public abstract class CustomStatEvent {
    public static CustomStatEvent.CustomStatEventBuilder newBuilder() {
        // No field defaults are set, so type and value must come from the caller, unlike the
        // preset value in ActionEvent.
        return new $AutoValue_CustomStatEvent.Builder();
    }

    public abstract CustomStatEvent.CustomStatEventBuilder toBuilder();

    public abstract CommonParams2 getCommonParams();

    public abstract String getType();

    public abstract String getKey();

    @Nullable
    public abstract String getName();

    public abstract String getValue();

    public abstract static class CustomStatEventBuilder {
        public abstract CustomStatEvent.CustomStatEventBuilder setCommonParams(CommonParams2 commonParams);

        public abstract CustomStatEvent.CustomStatEventBuilder setType(String type);

        public abstract CustomStatEvent.CustomStatEventBuilder setKey(String key);

        public abstract CustomStatEvent.CustomStatEventBuilder setName(String name);

        public abstract CustomStatEvent.CustomStatEventBuilder setValue(String value);

        public abstract CustomStatEvent buildInternal();

        public CustomStatEvent build() {
            CustomStatEvent event = buildInternal();
            // Type and value are not passed to checkNotEmpty, so an empty type or value gets
            // through this step.
            Checks.checkNotEmpty(event.getKey(), "custom stat event key is empty string");
            return event;
        }
    }
}
