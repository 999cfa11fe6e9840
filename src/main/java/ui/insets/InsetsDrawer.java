/*
 * Pairs an execute mode with an optional source id and applies both to image load options. execute
 * hands the options and id to the mode; loadIcon runs that step first and then asks the render
 * registry for a drawable loader.
 */
package ui.insets;

import android.graphics.drawable.Drawable;

import app.render.bridge.DrawableLoader;
import app.render.bridge.ImageLoadOption;
import app.render.bridge.RenderRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import render.bridge.ExecuteMode;

public final class InsetsDrawer {

    /**
     * 执行模式
     */
    @NotNull
    public final ExecuteMode executeMode;
    /**
     * 资源id（可选）
     */
    @Nullable
    public final String sourceId;

    public InsetsDrawer(@NotNull ExecuteMode executeMode, @Nullable String sourceId) {
        this.executeMode = executeMode;
        this.sourceId = sourceId;
    }

    public final void execute(ImageLoadOption options) {
        executeMode.execute(options, sourceId);
    }

    /**
     * If the registry has no drawable loader, this method never invokes the callback.
     */
    public final void loadIcon(@NotNull ImageLoadOption options, @NotNull Function1<? super Drawable, Unit> callback) {
        execute(options);
        DrawableLoader loader = RenderRegistry.INSTANCE.getDrawableLoader();
        if (loader != null) {
            loader.loadDrawable(options, callback);
        }

    }
}
