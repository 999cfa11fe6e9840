/*
 * Combines lifecycle ownership and saved-state registry ownership, so one object can be handed to
 * SavedStateController.
 */
package lifecycle.restarter;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import androidx.annotation.NonNull;

public interface SavedStateOwner extends LifecycleOwner, SavedStateRegistryOwner {

    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
