/*
 * Maps the Unit emitted by a finished brand rewrite to the stored output path, so the pipeline in
 * M4aBrandFlatMapper emits the file's path once FtypBrandWriter is done. ErrorPathMapper covers
 * the failure case.
 */
package app.valmedex.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackPathMapper<T, R> implements Function<Unit, String> {
    public final String $path;

    public FallbackPathMapper(String path) {
        this.$path = path;
    }

    @Override
    public final String apply(Unit unit) {
        Object applyOneRefs = PatchProxy.applyOneRefs(unit, this, FallbackPathMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(unit, "it");
        return this.$path;
    }
}
