/*
 * Observer on the template selection live data. It stores each non-null value in the component's
 * selectedType and posts a display update for the matching resource to the component's root view.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final
class TemplateStateObserver<T> implements Observer<Integer> {
    @Override
    public void onChanged(Integer value) {
        DownloadTemplateComponent.TemplateResource templateData = null;
        // Null values, such as the reset made in onDestroy, are ignored and leave selectedType
        // unchanged.
        if (PatchProxy.applyVoidOneRefs(value, this, TemplateStateObserver.class, "1") || value == null) {
            return;
        }
        this.component.selectedType = value;

        int selectedType_1 = value;
        if (selectedType_1 == 0) {
            templateData = this.model.getCoverItem();
        } else if (selectedType_1 == 1) {
            templateData = this.model.getVideoItem();
        } else if (selectedType_1 == 2) {
            templateData = this.model.getImageItem();
        }

        // Values other than 0, 1 or 2, or a selected resource that is null, still update
        // selectedType but post nothing.
        if (templateData != null) {
            // Posting to the root view runs the update later on the UI thread instead of inside
            // this callback.
            component.getRootView().post(new DisplayUpdateTask(component, templateData, value));
        }
    }

    public final DownloadTemplateComponent component;
    public final DownloadTemplateComponent.TemplateComponentModel model;
    public TemplateStateObserver(DownloadTemplateComponent component, DownloadTemplateComponent.TemplateComponentModel templateModel) {
        this.component = component;
        this.model = templateModel;
    }
}
