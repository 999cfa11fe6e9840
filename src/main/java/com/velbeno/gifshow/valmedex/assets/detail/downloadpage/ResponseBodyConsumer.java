/*
 * Unwraps a Response2 and passes its body to a callback typed for TemplateListResult. The body
 * must be non-null, and the callback runs with the same object.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import com.kwai.robust.PatchProxy;

import app.template.model.TemplateListResult;

import response.Response2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyConsumer<T> implements Consumer {
    public ResponseBodyConsumer(Function1<? super TemplateListResult, Unit> cb) {
        this.callback = (Function1<TemplateListResult, Unit>) cb;
    }

    public final Function1<TemplateListResult, Unit> callback;

    @Override
    public void accept(Object res) {
        Response2 resp = (Response2) res;
        if (PatchProxy.applyVoidOneRefs(resp, this, ResponseBodyConsumer.class, "1")) return;
        Object body = resp.body();
        // A null body throws here instead of reaching the callback, so the callback never sees
        // null.
        Intrinsics.checkNotNullExpressionValue(body, "body(...)");
        ((Function1) callback).invoke(body);
    }
}
