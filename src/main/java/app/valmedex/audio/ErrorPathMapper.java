/*
 * Error handler for the brand rewrite in M4aBrandFlatMapper. It ignores the throwable and returns
 * the stored output path, so a failed rewrite still emits the path of the transcoded file.
 */
package app.valmedex.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorPathMapper<T, R> implements Function<Throwable, String> {
    public final String $path;

    public ErrorPathMapper(String path) {
        this.$path = path;
    }

    @Override
    public final String apply(Throwable th) {
        Object applyOneRefs = PatchProxy.applyOneRefs(th, this, ErrorPathMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(th, "it");
        return this.$path;
    }
}
