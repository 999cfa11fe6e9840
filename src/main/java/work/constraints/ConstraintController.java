package work.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for controllers that track when their constraints are met.
 *
 * @param <T> The type of data for this controller.
 */

public abstract class ConstraintController<T> implements androidx.work.impl.constraints.ConstraintListener<T> {

    /**
     * Clears tracked ids only when there are some, so an already-empty controller makes no tracker
     * call.
     */
    public void reset() {
        if (!matchingWorkSpecIds.isEmpty()) {
            matchingWorkSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * Handles events when constraints change.
     */
    public interface ConstraintListener {

        /**
         * Called when the constraint is met for the given work.
         *
         * @param workSpecIds Work whose constraint is met.
         */
        void onConstraintMet(@androidx.annotation.NonNull List<String> workSpecIds);


        /**
         * Called when the constraint is not met for the given work.
         *
         * @param workSpecIds Work whose constraint is not met.
         */
        void onConstraintNotMet(@androidx.annotation.NonNull List<String> workSpecIds);
    }

    public androidx.work.impl.constraints.trackers.ConstraintTracker<T> tracker;

    public T value;

    public ConstraintListener listener;

    /**
     * Listeners receive this same list object, not a copy; replace and reset later clear and
     * refill it.
     */
    public final List<String> matchingWorkSpecIds = new ArrayList();

    public ConstraintController(androidx.work.impl.constraints.trackers.ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Returns {@code true} if the {@link WorkSpec} has an associated constraint that matches
     * this constraint.
     */
    public abstract boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec);

    /**
     * Returns {@code true} if for this tracker and value, the constraint controlled by this
     * controller is not met.
     */
    public abstract boolean isConstrained(@androidx.annotation.NonNull T value);

    /**
     * Tells the ConstraintController to track the list of passed in workSpecs.
     *
     * @param workSpecs The list of {@link WorkSpec}s to track.
     */
    public void replace(@androidx.annotation.NonNull Iterable<WorkSpec> workSpecs) {
        // Rebuilds the tracked ids from scratch, so specs no longer in workSpecs stop being
        // tracked.
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }

        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }

        // Reports the current value at once, so the listener sees the new id set without waiting
        // for a value change.
        notifyListener(listener, value);
    }

    /**
     * Sets the listener to also be updated about changes.
     *
     * @param listener Listener for any updates within the controller
     */
    public void setListener(ConstraintListener listener) {
        // Setting the same listener again does not notify it twice; a new listener gets the
        // current state immediately.
        if (this.listener != listener) {
            this.listener = listener;
            notifyListener(listener, value);
        }
    }

    @Override
    public void onConstraintChanged(T value) {
        this.value = value;
        notifyListener(listener, this.value);
    }

    /**
     * @param workSpecId The work spec id to check for.
     * @return {@code true} if {@code workSpecId} is currently constrained.
     */
    public boolean isWorkSpecConstrained(@androidx.annotation.NonNull String workSpecId) {
        // A null value counts as not constrained here, while notifyListener reports null as not
        // met.
        return value != null && isConstrained(value) && matchingWorkSpecIds.contains(workSpecId);
    }

    public final void notifyListener(ConstraintListener listener, T value) {
        // Do not notify when the matching work spec ids are empty.
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }

        if (value == null || isConstrained(value)) {
            listener.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            listener.onConstraintMet(matchingWorkSpecIds);
        }
    }
}
