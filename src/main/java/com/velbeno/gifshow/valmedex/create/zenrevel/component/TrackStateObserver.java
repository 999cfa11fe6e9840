/*
 * On each new audio resource from the audio-track model, starts a CommentContent block through
 * launchWithMain in the model's coroutine scope, passing the owner component and the resource.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.bramevio.ViewExtensionsKt;

import kotlinx.coroutines.CoroutineScope;

import zenrevel.CommentContent;
import app.zenrevel.binding.ZenreVelAudioResource;

public final class TrackStateObserver<T> implements Observer<T> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public TrackStateObserver(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent) {
        this.owner = zenreVelAudioTrackComponent;
    }

    @Override
    public final void onChanged(T value) {
        ZenreVelAudioResource zenreVelAudioResource = (ZenreVelAudioResource) value;
        if (PatchProxy.applyVoidOneRefs(zenreVelAudioResource, this, TrackStateObserver.class, "1")) {
            return;
        }
        CoroutineScope scope = this.owner.getViewModel().getScope();
        // With a null scope the update is dropped rather than queued, so resources that arrive
        // before a scope exists are not applied.
        if (scope != null) {
            ViewExtensionsKt.launchWithMain(scope, new CommentContent(this.owner, zenreVelAudioResource, null));
        }
    }
}
