package zenrevel;

import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import app.zenrevel.binding.ZenreVelAudioResource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that brings the lip-sync audio track in line with a new audio resource (null
 * clears it). It runs syncWithAudioResourceData, which suspends until the audio duration is known.
 */
public final class CommentContent implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ValmeDexZenreVelAudioTrackComponent owner;
    public final ZenreVelAudioResource resource;

    public CommentContent(ValmeDexZenreVelAudioTrackComponent owner, ZenreVelAudioResource resource, Continuation<?> completion) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return this.owner.syncWithAudioResourceData(this.resource, continuation);
    }
}
