package valmedex;

import app.net.Response2;
import app.net.wrapper.ResponseWrapper;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.WorkDataResponse2;

import ph2.g_2;

import yi2.l_2;

import zh2.b2_2;

/**
 * Takes the work data out of a response and hands it to action.
 */
public final class DataConsumer<T> implements g_2 {
    public final l_2<ValmeDexSkitWorkMixData, b2_2> action;
    public DataConsumer(l_2<? super ValmeDexSkitWorkMixData, b2_2> action) {
        this.action = (l_2<ValmeDexSkitWorkMixData, b2_2>) action;
    }
    @Override
    public void accept(Object obj) {
        Response2 response = (ResponseWrapper) obj;
        if (PatchProxy.applyVoidOneRefs(response, this, DataConsumer.class, "1")) {
            return;
        }
        // The body must be a WorkDataResponse2; any other type makes this cast throw.
        this.action.invoke(((WorkDataResponse2) response.body()).getData());
    }
}
