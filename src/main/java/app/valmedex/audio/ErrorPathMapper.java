package app.valmedex.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import ph2.o_2;

import zi2.l0_2;

/**
 * Maps any failure to the same output path, so a failed brand rewrite still emits the file.
 */
public final class ErrorPathMapper<T, R> implements o_2<Throwable, String> {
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
        l0_2.p(th, "it");
        return this.$path;
    }
}
