/*
 * Contract between a host and a Compose scene: the host installs content, feeds pointer events and
 * frame times, asks whether frames are pending, reads and sets density, layout direction and
 * focus, and finally closes the scene.
 */
package app.compose.scene;

import com.kwai.kcmp.compose.ui.node.LayoutNode2;
import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import app.compose.slot.PauseController;

import graphics.Canvas;

import androidx.compose.runtime.CompositionLocalContext;

import input.PointerHitHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unit.Density;
import unit.Inviter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public interface ComposeScene {
    void dispatchUnsupported(int eventType, long timeNanos, long pointerId, long value, int device, @Nullable Object extra);

    void close();

    /**
     * A null canvas is allowed; BaseComposeScene draws into a new ViewCanvas in that case.
     */
    void render(@Nullable Canvas canvas, long timeNanos);

    @Nullable
    Inviter getFocusManager();

    long getFrameTimeNanos();

    @NotNull
    Density getComposeContext();

    @Nullable
    CompositionLocalContext getLayoutNodeOwner();

    @NotNull
    PauseController getPointerDispatcher();

    void setFocusManager(@Nullable Inviter focusManager);

    void setComposeContext(@NotNull Density density);

    /**
     * Lets the host decide whether to keep scheduling frames after the current one.
     */
    boolean hasPendingFrames();

    /**
     * Returns whatever int the scene's pointer handling produces for this event.
     */
    int processPointerEvent(int eventType, @NotNull List<FeedItemComponent> pointers, long timeNanos, long rawX, @Nullable Object screenY, @Nullable PointerHitHandler pointerId, @Nullable LayoutNode2 node);

    void setContent(@NotNull Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content);

    void setLayoutDirection(@NotNull LayoutDirection layoutDirection);

    void setLayoutNodeOwner(@Nullable CompositionLocalContext layoutNodeOwner);

    @NotNull
    LayoutDirection getLayoutDirection();
}
