/*
 * Click handler for the create-from-work button in the feed's bottom info. For template works it
 * first queries the creative for the referenced work on an IO thread. The result goes to an
 * EntrySourceJsonLambda on the main thread, and failures are shown as toasts through StringMapper.
 * Other works go straight to oneKeyCreate with a JSON string carrying the item's entry source.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.valmedex.ValmeDexApiFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import valmedex.DataConsumer;
import valmedex.EntrySourceJsonLambda;
import valmedex.ErrorMessageConsumer;
import valmedex.FeedItemViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

public final class WorkCreateClickListener implements View.OnClickListener {
    public final FeedItemViewModel item;
    public final ValmeDexFeedBottomInfo presenter;

    public WorkCreateClickListener(ValmeDexFeedBottomInfo valmeDexFeedBottomInfo, FeedItemViewModel feedItemViewModel) {
        this.presenter = valmeDexFeedBottomInfo;
        this.item = feedItemViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, WorkCreateClickListener.class, "1")) {
            return;
        }
        ValmeDexSkitWorkMixData workMixData = this.presenter.getFeedModel().getWorkMixData();
        // The ref holds the entry-source JSON string; the template callback is given this same
        // holder.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // A null work mix data counts as not a template and takes the direct path.
        boolean isTemplate = workMixData != null && workMixData.isTemplate();
        if (isTemplate) {
            FenmeRexModel model2 = this.presenter.getFeedModel();
            String templateReferWorkId = workMixData.getTemplateReferWorkId();
            // A missing referenced work id is sent as an empty string rather than skipping the
            // query.
            if (templateReferWorkId == null) {
                templateReferWorkId = "";
            }
            String value = ValmeDexSkitWorkMixData.Type.WORK.getValue();
            ValmeDexFeedBottomInfo valmeDexFeedBottomInfo = this.presenter;
            FeedItemViewModel feedItemViewModel = this.item;
            EntrySourceJsonLambda callback = new EntrySourceJsonLambda(valmeDexFeedBottomInfo, objectRef, workMixData, feedItemViewModel);
            if (!PatchProxy.applyVoidFourRefs(templateReferWorkId, value, StringMapper.INSTANCE, callback, model2,
                    FeedItemViewModel.class, "7")) {
                Disposable disposable = ValmeDexApiFactory.getService().queryCreative(templateReferWorkId, value)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DataConsumer(callback), new ErrorMessageConsumer(StringMapper.INSTANCE));
                // Registering the subscription with the feed model lets it be disposed along with
                // the model's other subscriptions.
                model2.addDisposable(disposable);
            }
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            // If getEntrySource returns null, JSONObject.put removes the key, giving "{}".
            jSONObject.put("entry_source", this.item.getEntrySource());
            objectRef.element = jSONObject.toString();
        } catch (JSONException e) {
            // sneakyThrow never returns; writing throw lets the compiler see that this path ends.
            throw sneakyThrow(e);
        }
        // The work data passed here is the item's own, not the one read from the presenter's model
        // above.
        this.presenter.oneKeyCreate(this.item.getWorkMixData(), (String) objectRef.element);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The caller infers T as an unchecked type, and erasure makes the cast a no-op, so the
        // original exception is thrown unchanged.
        throw (T) thrown;
    }
}
