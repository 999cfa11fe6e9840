/*
 * Updates the reference-type selector when the observed type string changes. It first calls
 * resetSelection, then marks the button that matches the string as selected and, for every type
 * except smart, makes that type's panel visible.
 */
package app.valmedex.refer;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;

import kotlin.jvm.internal.Intrinsics;

public final class ReferTypeObserver<T> implements Observer {
    public final ImageReferenceComponent component;

    public ReferTypeObserver(ImageReferenceComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String str = (String) o;
        if (PatchProxy.applyVoidOneRefs(str, this, ReferTypeObserver.class, "1")) {
            return;
        }
        // Reset runs before any match, so a string that matches no type leaves only the reset
        // state.
        this.component.resetSelection();
        // An empty string counts as the smart type, so a blank value still selects a button; the
        // smart type shows no panel.
        if (Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, ValmeDexImageReferenceType.SMART.getValue())) {
            this.component.setViewSelected(this.component.getSmartButton(), true);
        } else if (Intrinsics.areEqual(str, ValmeDexImageReferenceType.SUBJECT.getValue())) {
            this.component.setViewSelected(this.component.getSubjectButton(), true);
            this.component.getSubjectPanel().setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(str, ValmeDexImageReferenceType.FACE.getValue())) {
            this.component.setViewSelected(this.component.getFaceButton(), true);
            this.component.getFacePanel().setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(str, ValmeDexImageReferenceType.CLOTH.getValue())) {
            this.component.setViewSelected(this.component.getClothButton(), true);
            this.component.getClothPanel().setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(str, ValmeDexImageReferenceType.CUSTOM.getValue())) {
            this.component.setViewSelected(this.component.getCustomButton(), true);
            this.component.getCustomPanel().setVisibility(View.VISIBLE);
        }
    }
}
