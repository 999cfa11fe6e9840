/*
 * Process-wide holder for the bridge's pluggable services. Each service is a public static
 * nullable field, so INSTANCE is only a handle and every object sees the same values. Each getter
 * returns null until the field is assigned, and callers such as HRLogger check for that. Setters
 * exist for five services: drawable loader, log sink, event reporter, main-thread runner and
 * exception handler. The other six (image provider, dimension provider, font loader, view factory,
 * render context factory, video player factory) are set only by assigning the public field
 * directly.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  final class RenderRegistry
{
    @Nullable
    public static DrawableLoader drawableLoader;

    @Nullable
    public static LogSink logSink;

    @Nullable
    public static EventReporter eventReporter;

    @Nullable
    public static RenderContextFactory renderContextFactory;

    @Nullable
    public static MainThreadRunner mainThreadRunner;

    @Nullable
    public static ErrorHandler exceptionHandler;

    @Nullable
    public final AnimatedViewFactory getImageProvider() {
        return imageProvider;
    }
    @Nullable
    public static AnimatedViewFactory imageProvider;

    @Nullable
    public final DimensionProvider getDimensionProvider() {
        return dimensionProvider;
    }

    @Nullable
    public static DimensionProvider dimensionProvider;

    @Nullable public final FontLoader getFontLoader() {
        return fontLoader;
    }
    @Nullable
    public static FontLoader fontLoader;

    @Nullable
    public final DrawableLoader getDrawableLoader() {
        return drawableLoader;
    }

    @Nullable public final LogSink getLogSink() {
        return logSink;
    }

    @Nullable public final ViewFactory getViewFactory() {
        return viewFactory;
    }
    @Nullable
    public static ViewFactory viewFactory;

    @Nullable public final EventReporter getEventReporter() {
        return eventReporter;
    }

    @Nullable public final RenderContextFactory getRenderContextFactory() {
        return renderContextFactory;
    }

    @Nullable public final MainThreadRunner getMainThreadRunner() {
        return mainThreadRunner;
    }

    @Nullable public final ErrorHandler getExceptionHandler() {
        return exceptionHandler;
    }
    @Nullable public static VideoPlayerFactory videoPlayerFactory;

    @Nullable public final VideoPlayerFactory getVideoPlayerFactory() {
        return videoPlayerFactory;
    }

    public final void setDrawableLoader(@Nullable DrawableLoader loader) {
        drawableLoader = loader;
    }

    public final void setLogSink(@Nullable LogSink sink) {
        logSink = sink;
    }

    public final void setEventReporter(@Nullable EventReporter reporter) {
        eventReporter = reporter;
    }

    public final void setMainThreadRunner(@Nullable MainThreadRunner runner) {
        mainThreadRunner = runner;
    }

    public final void setExceptionHandler(@Nullable ErrorHandler handler) {
        exceptionHandler = handler;
    }

    /**
     * The getters and setters are instance methods, so callers reach them through INSTANCE, but
     * they all read and write the shared static fields.
     */
    @NotNull
    public static final RenderRegistry INSTANCE = new RenderRegistry();
}
