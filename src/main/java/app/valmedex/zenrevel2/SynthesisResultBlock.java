package app.valmedex.zenrevel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import valmedex.model.ProfileResponse;
import valmedex.model.Tts;
import valmedex.model.TtsParams;

/**
 * Coroutine body launched when a synthesis finishes: hands the result to TtsAudioDurationCheck,
 * which plays it on a trial or checks its length and passes it on to the dialog.
 */
public final class SynthesisResultBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileResponse response;
    public final boolean trail;
    public final SpeechSpeedPanel.ZenreVelTtsModel model;
    public final TtsParams request;
    public final Tts tts;

    public SynthesisResultBlock(ProfileResponse response, boolean trail, SpeechSpeedPanel.ZenreVelTtsModel model,
            TtsParams request, Tts tts, Continuation<?> completion) {
        this.response = response;
        this.trail = trail;
        this.model = model;
        this.request = request;
        this.tts = tts;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new TtsAudioDurationCheck().check(response, trail, model, request, tts, continuation);
    }
}
