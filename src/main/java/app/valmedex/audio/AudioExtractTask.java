package app.valmedex.audio;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.Callable;

import mh2.t_2;
import mh2.w_2;

import zi2.l0_2;

/**
 * Builds the pipeline on each call: pick an output path, transcode the source into it, then
 * rewrite its brand.
 */
public final class AudioExtractTask<V> implements Callable<w_2<String>> {
    public final Context $context;
    public final String $sourcePath;

    public AudioExtractTask(Context context, String sourcePath) {
        this.$context = context;
        this.$sourcePath = sourcePath;
    }

    @Override
    public w_2<String> call() {
        Object apply = PatchProxy.apply(this, AudioExtractTask.class, "1");
        if (apply != PatchProxyResult.class) {
            return (w_2<String>) apply;
        }
        ValmeDexAudioExtractor valmeDexAudioExtractor = ValmeDexAudioExtractor.INSTANCE;
        String createOutputPath = valmeDexAudioExtractor.createOutputPath(this.$context);
        String inputPath = this.$sourcePath;
        // Transcode the source to an audio file at the output path
        Object applyTwoRefs = PatchProxy.applyTwoRefs(inputPath, createOutputPath, valmeDexAudioExtractor, ValmeDexAudioExtractor.class, "8");
        t_2<Boolean> observable;
        if (applyTwoRefs != PatchProxyResult.class) {
            observable = (t_2<Boolean>) applyTwoRefs;
        } else {
            observable = t_2.create(new AacTranscodeEmitter<>(inputPath, createOutputPath)).subscribeOn(io.reactivex.android.schedulers.a_2.a());
            l0_2.o(observable, "subscribeOn(...)");
        }
        // The brand step runs only after the transcoder has emitted its result for this same
        // output path.
        return observable.flatMap(new M4aBrandFlatMapper<>(createOutputPath));
    }
}
