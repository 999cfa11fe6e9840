package lifecycle.restarter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import androidx.annotation.NonNull;

/**
 * Owns a SavedStateRegistry for one owner and connects it to that owner's lifecycle.
 */
public final class SavedStateController {

    public final SavedStateRegistry registry;
    public final SavedStateOwner owner;

    /**
     * Each controller creates its own registry; create() only calls this constructor.
     */
    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        registry = new SavedStateRegistry();
    }

    @NonNull
    public static SavedStateController create(@NonNull SavedStateOwner owner) {
        return new SavedStateController(owner);
    }

    /**
     * Returns {@link SavedStateRegistry} of the {@link SavedStateOwner} of this controller.
     *
     * @return a non-null {@link SavedStateRegistry} instance
     */
    @NonNull
    public SavedStateRegistry getSavedStateRegistry() {
        return registry;
    }

    public void performRestore(@NonNull Bundle state) {
        registry.performRestore$savedstate_release(state);
    }

    /**
     * Must be called after {@link LifecycleOwner} did its' initialization,
     * but before its' state changes to {@link Lifecycle.State#CREATED}.
     * If {@link LifecycleOwner} is in incorrect state - throws {@link IllegalStateException}.
     */
    public void attachToLifecycle(Bundle bundle) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Only the INITIALIZED state is accepted. Calling this any later throws.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created "
                    + "only during owner's initialization stage");
        }
        // The Recreator observer is added before the registry is attached to the lifecycle.
        lifecycle.addObserver(new Recreator(owner));
        registry.performAttach$savedstate_release(lifecycle);
        registry.performRestore$savedstate_release(bundle);
    }
}
