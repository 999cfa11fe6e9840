/*
 * Builds, when called, the pipeline that turns a source media file into an M4A audio file. It
 * takes an output path from ValmeDexAudioExtractor and transcodes the source there with
 * AacTranscodeEmitter on the main thread. It then passes the Boolean result to M4aBrandFlatMapper,
 * which rewrites the file brand and emits the path. The output path is chosen only when call runs,
 * not when the task is built.
 */
package app.valmedex.audio;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;

public final class AudioExtractTask<V> implements Callable<ObservableSource<String>> {
    public final Context $context;
    public final String $sourcePath;

    public AudioExtractTask(Context context, String sourcePath) {
        this.$context = context;
        this.$sourcePath = sourcePath;
    }

    @Override
    public ObservableSource<String> call() {
        // Any value other than PatchProxyResult.class from PatchProxy replaces the whole pipeline.
        Object apply = PatchProxy.apply(this, AudioExtractTask.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ObservableSource<String>) apply;
        }
        ValmeDexAudioExtractor valmeDexAudioExtractor = ValmeDexAudioExtractor.INSTANCE;
        String createOutputPath = valmeDexAudioExtractor.createOutputPath(this.$context);
        String inputPath = this.$sourcePath;
        // Transcode the source to an audio file at the output path
        Object applyTwoRefs = PatchProxy.applyTwoRefs(inputPath, createOutputPath, valmeDexAudioExtractor, ValmeDexAudioExtractor.class, "8");
        Observable<Boolean> observable;
        // The same rule applies to the transcode step alone: a patched observable takes the place
        // of AacTranscodeEmitter.
        if (applyTwoRefs != PatchProxyResult.class) {
            observable = (Observable<Boolean>) applyTwoRefs;
        } else {
            observable = Observable.create(new AacTranscodeEmitter<>(inputPath, createOutputPath)).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(observable, "subscribeOn(...)");
        }
        return observable.flatMap(new M4aBrandFlatMapper<>(createOutputPath));
    }
}
