/*
 * Observer that SkillComponent attaches to OmniSkillModel's selectedIndex. It treats each emitted
 * Integer as a height in pixels and applies it to the component's root view.
 */
package app.skill;

import android.view.View;

import androidx.lifecycle.Observer;

import app.exception.AppContext;
import app.bramevio.ViewExtensionsKt;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class SizeObserver<T> implements Observer {

    public final SkillComponent component;

    public SizeObserver(SkillComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (!PatchProxy.applyVoidOneRefs(num, this, SizeObserver.class, "1")) {
            // Values at or below 100dp, converted to pixels for the device, are ignored, and the
            // view keeps its previous height.
            if (num.intValue() > AppContext.dpToPx(100.0F)) {
                View view = this.component.getRootView();
                Intrinsics.checkNotNull(num);
                ViewExtensionsKt.setHeight(view, num);
            }
        }
    }
}
