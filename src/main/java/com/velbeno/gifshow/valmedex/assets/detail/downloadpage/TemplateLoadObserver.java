/*
 * Starts loading the template list when a TRUE ready signal arrives for a current work item. It
 * first adds four placeholder views to the select-list container, each sized later by a posted
 * TemplateCoverLayoutTask. It then clears the template cache and requests matchTemplates for the
 * work id on the io scheduler, with the result observed on the main thread. ResponseBodyConsumer
 * passes the response body to a TemplateListLoadHandler for the component, and the subscription is
 * tracked in the state's disposables and through addDisposable.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;

import downloadtasks.TemplateCoverLayoutTask;
import downloadtasks.TemplateListLoadHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.valmedex.ValmeDexApiFactory;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateLoadObserver<T> implements Observer {
    public TemplateLoadObserver(TemplateListComponentState templateState, ValmeDexDownloadDialogTemplateListComponent component) {
        this.templateState = templateState;
        this.component = component;
    }

    public final TemplateListComponentState templateState;
    public final ValmeDexDownloadDialogTemplateListComponent component;

    @Override
    public void onChanged(Object unused) {
        Boolean isReady = (Boolean) unused;
        if (PatchProxy.applyVoidOneRefs(isReady, this, TemplateLoadObserver.class, "1")) return;
        // Only Boolean.TRUE continues; both null and false return without change.
        if (!Intrinsics.areEqual(isReady, Boolean.TRUE)) return;

        ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState current = templateState.getCurrentItem();
        Long workId = current != null ? current.getWorkId() : null;
        if (workId == null) return;

        // The size comes from the component's own model through getModel, not from templateState.
        // It is null when that model has no current item.
        ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState model =
                ((TemplateListComponentState) component.getModel()).getCurrentItem();
        int[] size = model != null ? model.getSize() : null;

        // Placeholder views sized like the covers while the template list loads
        for (int i = 0; i < 4; i++) {
            View thumbnail = new View(component.context());
            // Sizing is posted to the view's queue, so it runs later, after this loop has added
            // the view to the container.
            thumbnail.post(new TemplateCoverLayoutTask(size, thumbnail, component));
            LinearLayout container = component.selectListContainer;
            // The container must be set before this runs; otherwise the access throws
            // UninitializedPropertyAccessException.
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
                container = null;
            }
            container.addView(thumbnail);
        }
        TemplateListComponentState templateListState = templateState;
        ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState item = templateListState.getCurrentItem();
        Long workIdValue = item != null ? item.getWorkId() : null;
        // The current item is read again and its work id is turned into text; for example, work id
        // 42 is sent as "42".
        String workIdText = String.valueOf(workIdValue);
        TemplateListLoadHandler templateLoadHandlerCallback = new TemplateListLoadHandler(component);

        if (PatchProxy.applyVoidTwoRefs(workIdText, templateLoadHandlerCallback, templateListState, TemplateListComponentState.class, "4")) return;

        Intrinsics.checkNotNullParameter(workIdText, "workId");
        Intrinsics.checkNotNullParameter(templateLoadHandlerCallback, "success");
        // Clearing the cache before a new match means creatives fetched for the previous list are
        // requested again when they are selected.
        templateListState.templateCache.clear();
        Disposable disposable = ValmeDexApiFactory.getService()
                .matchTemplates(workIdText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseBodyConsumer(templateLoadHandlerCallback));
        templateListState.disposables.add(disposable);
        Intrinsics.checkNotNull(disposable);
        // The subscription is tracked twice, as in the fetch path: in disposables, which a later
        // fetch clears, and through addDisposable.
        templateListState.addDisposable(disposable);
    }
}
