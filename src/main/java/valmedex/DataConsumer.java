/*
 * RxJava consumer that unwraps a response and passes its work data to a Kotlin callback.
 */
package valmedex;

import response.Response2;
import api.ResponseWrapper;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.WorkDataResponse2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DataConsumer<T> implements Consumer {
    public final Function1<ValmeDexSkitWorkMixData, Unit> action;
    public DataConsumer(Function1<? super ValmeDexSkitWorkMixData, Unit> action) {
        this.action = (Function1<ValmeDexSkitWorkMixData, Unit>) action;
    }
    @Override
    public void accept(Object obj) {
        Response2 response = (ResponseWrapper) obj;
        if (PatchProxy.applyVoidOneRefs(response, this, DataConsumer.class, "1")) {
            return;
        }
        // The body must be a WorkDataResponse2 or the cast throws. Its getData result goes to the
        // action as it is.
        this.action.invoke(((WorkDataResponse2) response.body()).getData());
    }
}
