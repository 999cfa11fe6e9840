package albumoptions;

import android.os.Bundle;

/**
 * How the album page is started: whether it returns the picks as its result, and the extras the
 * opening page hands on to it.
 */
public final class ActivityOption {
    public final boolean returnData;
    public final Bundle extras;

    ActivityOption(Builder builder) {
        this.returnData = builder.returnData;
        this.extras = builder.extras;
    }

    public static final class Builder {
        private boolean returnData;
        private Bundle extras;

        public Builder returnData(boolean returnData) {
            this.returnData = returnData;
            return this;
        }

        public Builder extras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public ActivityOption build() {
            return new ActivityOption(this);
        }
    }
}
