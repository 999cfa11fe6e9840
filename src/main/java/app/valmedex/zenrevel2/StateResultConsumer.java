/*
 * Stores the data of a successful pick-data response in the TTS model's zenreVelInfo field,
 * replacing any earlier value.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import valmedex.model.PickDataResponse;
import response.Response2;
import api.ResponseWrapper;

public final class StateResultConsumer<T> implements Consumer<ResponseWrapper> {

    public final SpeechSpeedPanel.ZenreVelTtsModel model;

    @Override // io.reactivex.functions.Consumer
    public void accept(ResponseWrapper responseWrapper) {
        Response2 response = responseWrapper;
        if (PatchProxy.applyVoidOneRefs(response, this, StateResultConsumer.class, "1")) {
            return;
        }
        // The body is cast to PickDataResponse, so this consumer expects that body type from its
        // stream.
        this.model.zenreVelInfo = ((PickDataResponse) response.body()).getData();
    }

    public StateResultConsumer(SpeechSpeedPanel.ZenreVelTtsModel model) {
        this.model = model;
    }
}
