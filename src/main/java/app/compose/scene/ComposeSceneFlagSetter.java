package app.compose.scene;

import zh2.b2_2;

/**
 * Callback that the pointer dispatcher uses to set the owning scene's paused flag.
 */
public final class ComposeSceneFlagSetter implements yi2.l_2 {
    public final BaseComposeScene owner;

    @Override
    public final Object invoke(Object value) {
        // The value arrives as a boxed Boolean, so a null value throws on unboxing.
        owner.paused = (Boolean) value;
        return b2_2.a;
    }

    public ComposeSceneFlagSetter(BaseComposeScene owner) {
        this.owner = owner;
    }
}
