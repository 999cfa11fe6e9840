package klingalbum;

import album2.MainConfig;

import android.graphics.Color;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

/**
 * The app's own look for the album grid: four square cells a row on black, with its empty-state
 * icon and text.
 */
public final class ValmeDexAlbumMainConfigExtensions {
    private ValmeDexAlbumMainConfigExtensions() {
    }

    /** Sets the look on the given builder and returns it. */
    @NotNull
    public static MainConfig.Builder applyTo(@NotNull MainConfig.Builder builder) {
        Object apply = PatchProxy.applyOneRefs(builder, null, ValmeDexAlbumMainConfigExtensions.class, "1");
        if (apply != PatchProxyResult.class) {
            return (MainConfig.Builder) apply;
        }
        builder.setSpanCount(4);
        builder.setItemAspectRatio(1.0f);
        builder.setBackgroundColor(Color.BLACK);
        builder.setEmptyIcon(2131232173);
        builder.setEmptyText(AppContext.getString(2131842611));
        return builder;
    }
}
