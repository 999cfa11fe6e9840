/*
 * Handles a template creative response. A non-null data payload is stored in the template list
 * state's cache under the template id, and the callback is then invoked with the data, whether or
 * not it is null.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;

import app.template.model.ResourceResult;

import response.Response2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TemplateDataCallback<T> implements Consumer {
    public TemplateDataCallback(Function1<? super ResourceResult.ResourceData, Unit> cb, TemplateListComponentState state, String id) {
        this.callback = (Function1<ResourceResult.ResourceData, Unit>) cb;
        this.templateState = state;
        this.templateId = id;
    }

    public final Function1<ResourceResult.ResourceData, Unit> callback;
    public final TemplateListComponentState templateState;
    public final String templateId;

    @Override
    public void accept(Object response) {
        Response2 resp = (Response2) response;
        if (PatchProxy.applyVoidOneRefs(resp, this, TemplateDataCallback.class, "1")) return;

        // The body is cast to ResourceResult, so a response with another body type throws before
        // anything is cached.
        ResourceResult.ResourceData resourceData = ((ResourceResult) resp.body()).getData();
        // Null data is not cached, so the next fetch for the same id finds no cache entry and goes
        // to the network again.
        if (resourceData != null) {
            TemplateListComponentState state = templateState;
            String templateId = this.templateId;
            state.templateCache.put(templateId, resourceData);
        }
        callback.invoke(((ResourceResult) resp.body()).getData());
    }
}
