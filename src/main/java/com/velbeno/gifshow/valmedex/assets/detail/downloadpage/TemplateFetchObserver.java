/*
 * Loads the creative for the selected template when a fetch signal of true arrives. It needs the
 * current item's work id and a non-empty selected template id. It clears the state's disposables,
 * then either answers from templateCache or requests createTemplateCreative on the io scheduler,
 * with the result observed on the main thread through TemplateDataCallback, which fills the cache.
 * In both paths the data ends in a TemplateIdUpdateHandler built for that state and template id.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;

import downloadtasks.TemplateIdUpdateHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.valmedex.ValmeDexApiFactory;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexDownloadDialogTemplateListComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexDownloadDialogTemplateListComponent.kt\ncom/velbeno/gifshow/valmedex/assets/detail/downloadpage/ValmeDexDownloadDialogTemplateListComponent$bindData$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,297:1\n1#2:298\n*E\n")
public final class TemplateFetchObserver<T> implements Observer {
    public TemplateFetchObserver(TemplateListComponentState state, ValmeDexDownloadDialogTemplateListComponent component) {
        this.templateState = state;
        this.component = component;
    }

    public final TemplateListComponentState templateState;
    public final ValmeDexDownloadDialogTemplateListComponent component;

    @Override
    public void onChanged(Object o) {
        Boolean shouldFetch = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(shouldFetch, this, TemplateFetchObserver.class, "1")) return;
        // A false value returns here; because the Boolean is unboxed, a null value throws instead.
        if (!shouldFetch) return;

        ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState current = templateState.getCurrentItem();
        Long workId = current != null ? current.getWorkId() : null;
        String templateId = component.selectedTemplateId;
        // Each guard returns quietly; for example, no current item, a missing work id or an empty
        // selected id means no lookup.
        if (workId == null || templateId == null || templateId.length() == 0) return;

        String workIdString = workId.toString();
        TemplateListComponentState componentState = templateState;
        String id = templateId;
        TemplateIdUpdateHandler callback = new TemplateIdUpdateHandler(componentState, id);
        if (PatchProxy.applyVoidThreeRefs(workIdString, id, callback, componentState, TemplateListComponentState.class, "5")) return;

        // The state's disposables are cleared before every lookup, including one the cache
        // answers, so only the newest request remains tracked.
        componentState.disposables.clear();
        // Served from the cache when this template was already loaded
        if (componentState.templateCache.containsKey(id)) {
            callback.invoke(componentState.templateCache.get(id));
        } else {
            if (PatchProxy.applyVoidThreeRefs(workIdString, id, callback, componentState, TemplateListComponentState.class, "6")) return;

            Disposable d = ValmeDexApiFactory.getService().createTemplateCreative(workIdString, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TemplateDataCallback(callback, componentState, id));
            // The new subscription is kept in the state's disposables, which the next fetch
            // clears, and is also registered through addDisposable.
            componentState.disposables.add(d);
            Intrinsics.checkNotNull(d);
            componentState.addDisposable(d);
        }
    }
}
