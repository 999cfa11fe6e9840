package app.valmedex.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import ph2.o_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Turns a finished brand rewrite into the output path; the unit value itself is ignored.
 */
public final class FallbackPathMapper<T, R> implements o_2<b2_2, String> {
    public final String $path;

    public FallbackPathMapper(String path) {
        this.$path = path;
    }

    @Override
    public final String apply(b2_2 unit) {
        Object applyOneRefs = PatchProxy.applyOneRefs(unit, this, FallbackPathMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        l0_2.p(unit, "it");
        return this.$path;
    }
}
