package fps;

import androidx.annotation.NonNull;

/**
 * What one FPS recording is filed under (business type and section) and when it runs. Built
 * through Builder; recording is enabled and follows the activity's resume by default.
 */
public final class FpsRecordConfig {
    @NonNull
    public final FpsBizType bizType;
    @NonNull
    public final String section;
    public final boolean enabled;
    /** Whether the collector starts on each activity resume and stops on pause by itself. */
    public final boolean autoRecordOnResume;

    FpsRecordConfig(Builder builder) {
        this.bizType = builder.bizType;
        this.section = builder.section;
        this.enabled = builder.enabled;
        this.autoRecordOnResume = builder.autoRecordOnResume;
    }

    public static final class Builder {
        final FpsBizType bizType;
        final String section;
        boolean enabled = true;
        boolean autoRecordOnResume = true;

        public Builder(@NonNull FpsBizType bizType, @NonNull String section) {
            this.bizType = bizType;
            this.section = section;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAutoRecordOnResume(boolean autoRecordOnResume) {
            this.autoRecordOnResume = autoRecordOnResume;
            return this;
        }

        public FpsRecordConfig build() {
            return new FpsRecordConfig(this);
        }
    }
}
