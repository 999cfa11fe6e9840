/*
 * Holds one Gson, built lazily by GsonProvider on first access and reused after that.
 */
package app.core2;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class GsonHolder {

    @NotNull
    public static final GsonHolder instance = new GsonHolder();
    @NotNull
    public static final Lazy gson = LazyKt.lazy(GsonProvider.INSTANCE);

}
