/*
 * Collects the JankEvents recorded for one named scene and stamps its creation time in wall-clock
 * milliseconds when constructed. finished is a public field that is read through getFinished and
 * has no setter here.
 */
package app.jank;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class JankSession {

    @NotNull
    public final String scene;
    public final long createdTime;
    public boolean finished;

    @NotNull
    public final List<JankEvent> jankEvents = new ArrayList();

    public final boolean getFinished() {
        return this.finished;
    }

    @NotNull
    public final List<JankEvent> getJankEvents() {
        return this.jankEvents;
    }

    public JankSession(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
        this.createdTime = System.currentTimeMillis();
    }
}
