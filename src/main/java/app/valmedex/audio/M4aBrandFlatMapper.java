package app.valmedex.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import mh2.t_2;
import mh2.w_2;

import ph2.o_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * After a transcode, rewrites the output file's major brand and emits the output path.
 */
public final class M4aBrandFlatMapper<T, R> implements o_2<Boolean, w_2<String>> {
    public final String $path;

    public M4aBrandFlatMapper(String path) {
        this.$path = path;
    }

    @Override
    public final w_2<String> apply(Boolean bool) {
        w_2<String> just;
        Object applyOneRefs = PatchProxy.applyOneRefs(bool, this, M4aBrandFlatMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (w_2<String>) applyOneRefs;
        }
        l0_2.p(bool, "result");
        // Only a successful transcode leaves a file to rewrite; the path is emitted whether the
        // rewrite succeeds or fails.
        if (bool.booleanValue()) {
            ValmeDexAudioExtractor valmeDexAudioExtractor = ValmeDexAudioExtractor.INSTANCE;
            String path = this.$path;
            // Rewrite the major brand of the transcoded file to "M4A "
            Object applyTwoRefs = PatchProxy.applyTwoRefs(path, "M4A ", valmeDexAudioExtractor, ValmeDexAudioExtractor.class, "9");
            t_2<b2_2> brandChange;
            if (applyTwoRefs != PatchProxyResult.class) {
                brandChange = (t_2<b2_2>) applyTwoRefs;
            } else {
                // The rewrite runs at subscription, on the scheduler given to subscribeOn.
                brandChange = t_2.fromCallable(new FtypBrandWriter<>("M4A ", path)).subscribeOn(vh2.b_2.c());
                l0_2.o(brandChange, "subscribeOn(...)");
            }
            just = brandChange.map(new FallbackPathMapper<>(this.$path)).onErrorReturn(new ErrorPathMapper<>(this.$path));
        } else {
            just = t_2.just(null);
        }
        return just;
    }
}
