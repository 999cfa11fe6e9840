/*
 * Turns each delete event into an unpublish request. It builds a JSON body holding the work's
 * creative id and type, sends it on the io scheduler and delivers the result on the Android main
 * thread. A success response goes to RefreshAfterSuccessConsumer with the same view model and
 * work, and any error goes to the shared ErrorLogConsumer.
 */
package published;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;

/**
 * Handles a WorkDeleteEvent by asking the server to remove that work; the local lists change
 * only after the server reports success.
 */
public final class CreativeRequestConsumer<T> implements Consumer {
    public final ValmeDexMyPublishedPageViewModel viewModel;

    public CreativeRequestConsumer(ValmeDexMyPublishedPageViewModel model) {
        this.viewModel = model;
    }

    @Override // functions.Consumer
    public void accept(Object obj) {
        app.valmedex.event.WorkDeleteEvent event = (app.valmedex.event.WorkDeleteEvent)obj;
        if (!PatchProxy.applyVoidOneRefs(event, this, CreativeRequestConsumer.class, "1")) {
            ValmeDexMyPublishedPageViewModel viewModel = this.viewModel;
            ValmeDexSkitWorkMixData work = event.work;
            // Throws NullPointerException if the constructor got a null view model, before any
            // request is built.
            Objects.requireNonNull(viewModel);
            if (!PatchProxy.applyVoidOneRefs(work, viewModel, ValmeDexMyPublishedPageViewModel.class, "8")) {
                // The body has exactly two keys, creativeId and creativeType, both read from the
                // event's work.
                Map map = MapsKt.mapOf(TuplesKt.to("creativeId", work.id()), TuplesKt.to("creativeType", work.getCreativeType()));
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.JsonSerializer.INSTANCE.toJson(map));
                // Because of observeOn, both consumers run on the main thread, where the success
                // path edits view-model lists.
                app.valmedex.ValmeDexApiFactory.getService().unpublishCreative(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RefreshAfterSuccessConsumer(viewModel, work), ErrorLogConsumer.INSTANCE);
            }
        }
    }
}
