/*
 * Supplies a scene's PlatformSupport; the Companion's DEFAULT_CONTEXT returns
 * PlatformSupport.Companion.DEFAULT.
 */
package app.compose.scene;

import layer.PlatformSupport;

import org.jetbrains.annotations.NotNull;

public interface ComposeSceneContext {
    @NotNull
    ComposeSceneContextDefaults Companion = ComposeSceneContextDefaults.INSTANCE;

    @NotNull
    PlatformSupport getPlatformSupport();

    final class ComposeSceneContextDefaults {
        public static final ComposeSceneContextDefaults INSTANCE = new ComposeSceneContextDefaults();
        @NotNull
        public static final ComposeSceneContext DEFAULT_CONTEXT = new ComposeSceneContext() {
            @Override
            public PlatformSupport getPlatformSupport() {
                return PlatformSupport.Companion.DEFAULT;
            }
        };
    }
}
