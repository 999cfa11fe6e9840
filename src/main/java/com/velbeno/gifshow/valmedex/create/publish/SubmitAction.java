/*
 * Submits the publish form, choosing between two requests by whether the view model holds an
 * existing work item. With one, it sends a JSON WorkBrief of id, title and description to
 * publishWork; without one, it sends a JSON template of description and the cover and resource
 * URLs from the upload token to publishTemplateCreative. Both requests run on the io scheduler,
 * deliver results on the Android main thread, and register their subscription in the view model's
 * disposables.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import app.valmedex.ValmeDexApiFactory;

import callbacks.ErrorConsumer;
import callbacks.ItemCountObserver;
import callbacks.LoadStateObserver;
import callbacks.PageSelectListener;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import json.GsonHolder;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import valmedex.model.ValmeDexWorkTemplate;
import valmedex.model.UploadTokenData;
import valmedex.model.WorkBrief;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import schedulers.SchedulerProvider;

public final class SubmitAction implements FenmeRexModel.IntAction {
    public final ValmeDexPublishViewModel viewModel;

    public SubmitAction(ValmeDexPublishViewModel publishViewModel) {
        this.viewModel = publishViewModel;
    }

    @Override
    public final void accept(int i2) {
        // The int argument is not used; only the presence of workItem picks the branch.
        if (viewModel.workItem != null) {
            viewModel.prepareSubmit();
            WorkBrief workBrief = new WorkBrief();
            ValmeDexWorkItem valmeDexWorkItem = viewModel.workItem;
            String str = "";
            // With workItem set, a work id of 42 is sent as the string "42"; the null check
            // repeats the one above.
            workBrief.setWorkId(String.valueOf(valmeDexWorkItem != null ? Long.valueOf(valmeDexWorkItem.getWorkId()) : null));

            ValmeDexWorkItem valmeDexWorkItem2 = viewModel.workItem;
            if (valmeDexWorkItem2 != null) {
                // A missing title falls back to the empty string rather than null.
                String title = valmeDexWorkItem2.getTitle();
                if (title != null) {
                    str = title;
                }
            }
            workBrief.setTitle(str);

            workBrief.setIntroduction(viewModel.descInput.getText());

            RequestBody create = RequestBody.create(MediaType.parse("application/json"), GsonHolder.INSTANCE.toJson(workBrief));
            Disposable subscribe = ValmeDexApiFactory.getService().publishWork(create)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new LoadStateObserver(viewModel, workBrief),
                            new ItemCountObserver(viewModel)
                    );
            viewModel.disposables.add(subscribe);
            return;
        }
        viewModel.prepareSubmit();
        ValmeDexWorkTemplate workTemplate = new ValmeDexWorkTemplate();
        // The template always goes out with an empty title; only the description comes from the
        // form.
        workTemplate.setTitle("");
        workTemplate.setIntroduction(viewModel.descInput.getText());
        UploadTokenData uploadTokenData = viewModel.uploadToken;
        String coverUrl;
        // prepareSubmit has already run when this or the next check returns, and in that case no
        // request is sent and no subscription is added.
        if (uploadTokenData == null || (coverUrl = uploadTokenData.getCoverUrl()) == null) {
            return;
        }

        workTemplate.setCover(coverUrl);
        UploadTokenData uploadTokenData2 = viewModel.uploadToken;
        String resourceUrl;
        if (uploadTokenData2 == null || (resourceUrl = uploadTokenData2.getResourceUrl()) == null) {
            return;
        }

        workTemplate.setResource(resourceUrl);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), GsonHolder.INSTANCE.toJson(workTemplate));
        Disposable subscribe = ValmeDexApiFactory.getService().publishTemplateCreative(create)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PageSelectListener(viewModel),
                        new ErrorConsumer(viewModel)
                );

        viewModel.disposables.add(subscribe);
    }
}
