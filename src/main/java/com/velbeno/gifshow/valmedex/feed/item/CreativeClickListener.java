/*
 * Click handler that starts a one-key create from a feed item's work. For a template work, it
 * queries the creative the template refers to through ApiClient on the IO scheduler. The result is
 * delivered on the main thread to an ExtraJsonAction built from the component, the host and a
 * shared entryJson holder, errors go to StringLogFunction, and the subscription is handed to the
 * model. For any other work, it builds a JSON object holding the host's page source as
 * entry_source and calls oneKeyCreate directly. Any exception thrown inside, checked ones
 * included, is rethrown unwrapped through sneakyThrow.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import valmedex.api.ApiClient;

import app.feed.DataMapConsumer;
import app.feed.ErrorMessageConsumer;
import app.feed.ExtraJsonAction;
import app.feed.FeedCardState;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public final class CreativeClickListener implements View.OnClickListener {
    public final ValmeDexFeedBottomInfo component;
    public final FeedCardState host;

    public CreativeClickListener(ValmeDexFeedBottomInfo component, FeedCardState host) {
        this.component = component;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!PatchProxy.applyVoidOneRefs(view, this, CreativeClickListener.class, "1")) {
                ValmeDexSkitWorkMixData workData = this.component.getModel3().getWorkData();
                // Shared holder for the entry JSON string. The template path passes it still empty
                // to ExtraJsonAction, and the other path fills it before calling oneKeyCreate.
                Ref.ObjectRef entryJson = new Ref.ObjectRef<>();
                boolean isTemplate = false;
                // A null workData counts as not a template, so the click falls through to the
                // direct path, which uses host.getWorkData() instead.
                if (workData != null && workData.isTemplate()) {
                    isTemplate = true;
                }
                if (isTemplate) {
                    FenmeRexModel model = this.component.getModel3();
                    String templateReferWorkId = workData.getTemplateReferWorkId();
                    // A missing template reference becomes an empty id. It passes the non-null
                    // checks below and is sent to queryCreative as is.
                    String creativeId = templateReferWorkId != null ? templateReferWorkId : "";
                    String creativeType = ValmeDexSkitWorkMixData.Type.WORK.getValue();
                    StringLogFunction errCallback = StringLogFunction.INSTANCE;
                    ExtraJsonAction callback = new ExtraJsonAction(this.component, entryJson, workData, this.host);
                    // The query is guarded by PatchProxy keyed to FeedCardState with "7" and with
                    // the model as the target. When PatchProxy handles it, no request is made.
                    if (!PatchProxy.applyVoidFourRefs(creativeId, creativeType, errCallback, callback, model, FeedCardState.class, "7")) {
                        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
                        Intrinsics.checkNotNullParameter(creativeType, "creativeType");
                        Intrinsics.checkNotNullParameter(errCallback, "errCallback");
                        Intrinsics.checkNotNullParameter(callback, "callback");
                        // subscribeOn runs the request on the IO scheduler, and observeOn delivers
                        // both the data and the error callback on the Android main thread.
                        io.reactivex.disposables.Disposable disposable = ApiClient.get().queryCreative(creativeId, creativeType).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DataMapConsumer(callback), new ErrorMessageConsumer(errCallback));
                        Intrinsics.checkNotNull(disposable);
                        // The disposable is handed to the model, so this listener keeps no
                        // reference to the running request.
                        model.addDisposable(disposable);
                    }
                    // On the template path, oneKeyCreate is never called directly from this
                    // method.
                    return;
                }
                JSONObject extraJson = new JSONObject();
                // JSONObject.put can throw the checked JSONException, which is why the body sits
                // in a try block that rethrows through sneakyThrow.
                extraJson.put("entry_source", this.host.getPageSource());
                entryJson.element = extraJson.toString();
                this.component.oneKeyCreate(this.host.getWorkData(), (String) entryJson.element);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws before returning, so this outer throw is never reached and the
            // original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is unchecked and any Throwable, checked or not,
        // leaves here without being wrapped.
        throw (T) thrown;
    }
}
