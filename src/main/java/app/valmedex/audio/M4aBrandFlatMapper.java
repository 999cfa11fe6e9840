/*
 * Second step of the extraction pipeline. It receives the Boolean outcome of the AAC transcode
 * and, on success, rewrites the major brand of the output file to "M4A " on the io scheduler
 * before emitting the output path. A finished rewrite and a failed one both end in that same path,
 * through FallbackPathMapper and ErrorPathMapper, so a rewrite error never reaches the subscriber
 * as an error.
 */
package app.valmedex.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class M4aBrandFlatMapper<T, R> implements Function<Boolean, ObservableSource<String>> {
    public final String $path;

    public M4aBrandFlatMapper(String path) {
        this.$path = path;
    }

    @Override
    public final ObservableSource<String> apply(Boolean bool) {
        ObservableSource<String> just;
        Object applyOneRefs = PatchProxy.applyOneRefs(bool, this, M4aBrandFlatMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ObservableSource<String>) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(bool, "result");
        // Only a true result, meaning the Transformer export completed, leads to touching the
        // file.
        if (bool.booleanValue()) {
            ValmeDexAudioExtractor valmeDexAudioExtractor = ValmeDexAudioExtractor.INSTANCE;
            String path = this.$path;
            // Rewrite the major brand of the transcoded file to "M4A "
            Object applyTwoRefs = PatchProxy.applyTwoRefs(path, "M4A ", valmeDexAudioExtractor, ValmeDexAudioExtractor.class, "9");
            Observable<Unit> brandChange;
            if (applyTwoRefs != PatchProxyResult.class) {
                brandChange = (Observable<Unit>) applyTwoRefs;
            } else {
                brandChange = Observable.fromCallable(new FtypBrandWriter<>("M4A ", path)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(brandChange, "subscribeOn(...)");
            }
            // map turns the rewrite's Unit into the path, and onErrorReturn turns an IOException
            // or IllegalArgumentException from FtypBrandWriter into that same path.
            just = brandChange.map(new FallbackPathMapper<>(this.$path)).onErrorReturn(new ErrorPathMapper<>(this.$path));
        } else {
            just = Observable.just(null);
        }
        return just;
    }
}
