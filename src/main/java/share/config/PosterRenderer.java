/*
 * Contract for an object that draws a share poster. Callers feed it data and hooks through the
 * setters, among them the sources, sections, items, theme and ready callback, then query isReady
 * and call show; getPosterId identifies the poster. The interface itself fixes no order for the
 * setter calls.
 */
package share.config;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Deprecated;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonObject;
import share.model.PosterInfoEntity;
import share.model.PosterModel;
import share.model.PosterShareItem;
import share.model.ShareOptions;
import share.render.PainterModel;
import share.style.Theme;

@kotlin.Metadata
public interface PosterRenderer {
    void setAction(@Nullable ShareAction shareAction);

    void setClock(@NotNull JsonObject clockResponse);

    void setEntity(@NotNull PosterInfoEntity posterInfoEntity);

    void setExtraOptions(@NotNull ShareOptions.ExtraOptions extraOptions);

    void setFailedSource(@NotNull Observable<Object> observable);

    void setItems(@NotNull ArrayList<PosterShareItem> arrayList);

    /**
     * Deprecated, so new code should not call it; the annotation's message names the setters meant
     * to replace it.
     */
    @Deprecated(message = "this function is deprecated! use setPosterConfig and setPainterModel")
    void setLegacyConfig(@NotNull ShareOptions.Config config);

    /**
     * Registers a callback that takes a PosterModel and returns Unit, so it passes nothing back to
     * the renderer.
     */
    void setOnPosterReady(@NotNull Function1<? super PosterModel, Unit> function1);

    void setPainterModel(@NotNull PainterModel painterModel);

    void setPosterModel(@NotNull PosterModel posterModel);

    void setPreparedSource(@NotNull Observable<Object> observable);

    void setSections(@NotNull List<ShareSection> list);

    void setSettings(@NotNull ShareOptions.PosterRenderSettings posterRenderSettings);

    void setTheme(@NotNull Theme theme);

    boolean isReady();

    void show();

    @NotNull
    String getPosterId();
}
