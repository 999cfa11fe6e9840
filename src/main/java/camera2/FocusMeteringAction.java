package camera2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;

import androidx.camera.core.MeteringPoint;

import androidx.core.util.Preconditions;

/**
 * A focus and metering action built from metering points.
 */
public final class FocusMeteringAction {

    public final long timeoutMillis;

    public final List<MeteringPoint> aePoints;
    public final List<MeteringPoint> afPoints;
    public final List<MeteringPoint> awbPoints;

    /**
     * Returns auto-cancel duration in milliseconds.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Returns points for exposure metering.
     *
     */
    @NonNull
    public List<MeteringPoint> getAePoints() {
        return aePoints;
    }

    /**
     * Returns points for auto focus.
     *
     */
    @NonNull
    public List<MeteringPoint> getAfPoints() {
        return afPoints;
    }

    /**
     * Returns points for auto white balance.
     *
     */
    @NonNull
    public List<MeteringPoint> getAwbPoints() {
        return awbPoints;
    }

    /**
     * Gets if auto cancel is enabled, that is if the auto-cancel duration is positive.
     */
    public boolean isAutoCancelEnabled() {
        // A zero or negative duration turns auto cancel off; the builder default is 5000 ms.
        return timeoutMillis > 0;
    }

    public FocusMeteringAction(Builder builder) {
        // These are read-only copies of the builder's lists, so points added to the same builder
        // after build() do not appear here.
        this.afPoints = Collections.unmodifiableList(new ArrayList<>(builder.afPoints));
        this.aePoints = Collections.unmodifiableList(new ArrayList<>(builder.aePoints));
        this.awbPoints = Collections.unmodifiableList(new ArrayList<>(builder.awbPoints));
        this.timeoutMillis = builder.timeoutMillis;
    }

    /**
     * Builder for {@link FocusMeteringAction}.
     */
    public static class Builder {
        /**
         * Metering flag for auto focus.
         */
        private static final int FLAG_AF = 1;

        /**
         * Metering flag for auto exposure.
         */
        private static final int FLAG_AE = 1 << 1;

        /**
         * Metering flag for auto white balance.
         */
        private static final int FLAG_AWB = 1 << 2;

        /**
         * The flag of enabling all metering point.
         */
        private static final int FLAG_ALL =
                1 | (1 << 1) | (1 << 2); // FLAG_AF | FLAG_AE | FLAG_AWB

        private static final long DEFAULT_AUTO_CANCEL_DURATION_IN_MILLIS = 5000; // 5 seconds

        public final List<MeteringPoint> afPoints = new ArrayList<>();
        public final List<MeteringPoint> aePoints = new ArrayList<>();
        public final List<MeteringPoint> awbPoints = new ArrayList<>();

        /**
         * Public and unchecked; any value is stored as given and carried into the action by
         * build().
         */
        public long timeoutMillis = DEFAULT_AUTO_CANCEL_DURATION_IN_MILLIS;

        /**
         * Start building the FocusMeteringAction with a {@link Builder}.
         *
         * <p>Focus, exposure and white balance metering are all enabled for the point.
         */
        public Builder(@NonNull MeteringPoint point) {
            this(point, FLAG_ALL);
        }

        /**
         * Start building the FocusMeteringAction with a {@link Builder} that copies the
         * points and the auto-cancel duration of an existing action.
         */
        public Builder(@NonNull FocusMeteringAction action) {
            // The points are copied into this builder's lists, so later edits here leave the
            // source action unchanged.
            this.afPoints.addAll(action.getAfPoints());
            this.aePoints.addAll(action.getAePoints());
            this.awbPoints.addAll(action.getAwbPoints());
            this.timeoutMillis = action.getTimeoutMillis();
        }

        /**
         * Start building the FocusMeteringAction with a {@link Builder} with a
         * specified metering mode.
         */
        public Builder(@NonNull MeteringPoint point, int meteringMode) {
            // Goes through addPoint, so a null point or an out-of-range mode fails at
            // construction.
            addPoint(point, meteringMode);
        }

        /**
         * Adds a point for focus, exposure or white balance metering with a specified
         * metering mode.
         */
        @NonNull
        public Builder addPoint(@NonNull MeteringPoint point, int meteringMode) {
            Preconditions.checkArgument(point != null, "Point cannot be null.");
            // The mode must lie in 1..7, the nonzero combinations of the AF, AE and AWB bits; 0 or
            // 8 fail.
            Preconditions.checkArgument(
                    meteringMode >= FLAG_AF && meteringMode <= FLAG_ALL,
                    "Invalid metering mode " + meteringMode);

            // Each set bit adds the same point to its list. Example: mode 3 (AF | AE) adds to
            // afPoints and aePoints only.
            if ((meteringMode & FLAG_AF) != 0) {
                afPoints.add(point);
            }
            if ((meteringMode & FLAG_AE) != 0) {
                aePoints.add(point);
            }
            if ((meteringMode & FLAG_AWB) != 0) {
                awbPoints.add(point);
            }
            return this;
        }

        /**
         * Removes metering points by metering mode.
         *
         */
        @NonNull
        public Builder removeMeteringMode(int meteringMode) {
            // No range check here: bits above AWB are ignored, and mode 0 clears nothing.
            if ((meteringMode & FLAG_AF) != 0) {
                afPoints.clear();
            }
            if ((meteringMode & FLAG_AE) != 0) {
                aePoints.clear();
            }
            if ((meteringMode & FLAG_AWB) != 0) {
                awbPoints.clear();
            }
            return this;
        }

        /**
         * Build the {@link FocusMeteringAction} object.
         *
         */
        @NonNull
        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }

    }
}
