/*
 * View group manager that exposes KrnUseOfficialModalHostView to JS and forwards its single
 * useOfficialModal prop to the view.
 */
package com.kwai.modal;

import com.facebook.react.uimanager.ViewGroupManager;

import androidx.annotation.NonNull;

import modalhost.KrnUseOfficialModalHostView;

import com.facebook.react.module.annotations.ReactModule;

import com.facebook.react.uimanager.annotations.ReactProp;

import com.facebook.react.uimanager.ThemedReactContext;

@ReactModule(name = "KrnUseOfficialModalHostView")
public class KrnReactModalHostSubViewManager extends ViewGroupManager<KrnUseOfficialModalHostView> {
    @Override
    @NonNull
    public KrnUseOfficialModalHostView createViewInstance(@NonNull ThemedReactContext reactContextWrapper) {
        return new KrnUseOfficialModalHostView(reactContextWrapper);
    }

    /**
     * React calls this when the JS prop changes; if the prop is removed, a boolean ReactProp
     * receives its default, false.
     */
    @ReactProp(name = "useOfficialModal")
    public void setUseOfficialModal(KrnUseOfficialModalHostView view, boolean useOfficialModal) {
        view.setUseOfficialModal(useOfficialModal);
    }

    @Override
    @NonNull
    public String getName() {
        // Must match the ReactModule annotation name, because JS finds this component by that
        // name.
        return "KrnUseOfficialModalHostView";
    }
}
