/*
 * Callback given to a scene's PauseController that copies the Boolean it receives into the scene's
 * paused field, which render checks before doing any work.
 */
package app.compose.scene;

import kotlin.Unit;

public final class ComposeSceneFlagSetter implements kotlin.jvm.functions.Function1 {
    public final BaseComposeScene owner;

    @Override
    public final Object invoke(Object value) {
        owner.paused = (Boolean) value;
        return Unit.INSTANCE;
    }

    public ComposeSceneFlagSetter(BaseComposeScene owner) {
        this.owner = owner;
    }
}
