/*
 * Stateless predicate used as the first step of the preload pipeline. It keeps only entries whose
 * isMatchedPlatform returns true, and any other input type throws ClassCastException.
 */
package hybrid.preload;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import yoda.config.ConfigResult;

public final class PlatformMatchFilter<T> implements Predicate<T> {
    public static final PlatformMatchFilter INSTANCE = new PlatformMatchFilter();

    @Override
    public boolean test(Object o) {
        ConfigResult.PreloadFileInfo info = (ConfigResult.PreloadFileInfo) o;
        Intrinsics.checkNotNullParameter(info, "info");
        return info.isMatchedPlatform();
    }
}
