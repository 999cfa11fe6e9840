/*
 * Handles a successful response for a dub dialog by forwarding the returned audio to the dialog's
 * view model as an add-dub intent.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import app.zenrevel.binding.ZenreVelAudioResource;
import valmedex.model.ProfileResponse;
import valmedex.model.TtsData;

public final class AudioResultConsumer<T> implements Consumer<ProfileResponse> {

    public final DialogButtonsComponent component;

    public final ZenreVelAudioResource audioResource;

    @Override // io.reactivex.functions.Consumer
    public void accept(ProfileResponse profileResponse) {
        // When PatchProxy reports that it handled the call, this method returns without running
        // its own body.
        if (PatchProxy.applyVoidOneRefs(profileResponse, this, AudioResultConsumer.class, "1")) {
            return;
        }
        TtsData data = profileResponse.getData();
        // A response with null data dispatches nothing, so the dialog receives no add-dub intent
        // for it.
        if (data != null) {
            DialogButtonsComponent dialogButtonsComponent = this.component;
            // The new resource takes its resource from the response but keeps the request and
            // voice of the resource given at construction.
            ZenreVelAudioResource zenreVelAudioResource = this.audioResource;
            ((DialogButtonsComponent.Model) dialogButtonsComponent.getViewModel()).dispatchIntent(new AudioAction.DialogAddDubOutAction(new ZenreVelAudioResource(data.getResource(), zenreVelAudioResource.getTtsRequest(), zenreVelAudioResource.getTts())));
        }
    }

    public AudioResultConsumer(DialogButtonsComponent component, ZenreVelAudioResource audioResource) {
        this.component = component;
        this.audioResource = audioResource;
    }
}
