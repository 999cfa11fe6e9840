/*
 * Kotlin Function1 that receives a clicked View and opens the configured item's jump URL through
 * ValmeDexPageJumper, returning Unit. The item and component are captured at construction, so
 * every invocation opens the same URL.
 */
package app.valmedex.entrance;

import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

import valmedex.model.HomeEffectsFirstConfig;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OpenJumpUrlAction implements Function1 {
    public final EffectsEntranceComponent entrance;
    public final HomeEffectsFirstConfig item;

    public final Object invoke(Object obj) {
        EffectsEntranceComponent component = this.entrance;
        HomeEffectsFirstConfig homeEffectsFirstConfig = this.item;
        // The cast comes before the null check, so an argument that is not a View fails with
        // ClassCastException, while null passes the cast.
        View view = (View) obj;
        // The patch hook receives the component, the item and the view; a result other than the
        // sentinel is returned as Unit without opening anything.
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(component, homeEffectsFirstConfig, view, null, EffectsEntranceComponent.class, "13");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        // A null view throws here, naming the Kotlin parameter it.
        Intrinsics.checkNotNullParameter(view, "it");
        ValmeDexPageJumper.INSTANCE.openUri(component.context(), homeEffectsFirstConfig.getJumpUrl());
        // Reached only after the URL has been handed to openUri.
        PatchProxy.onMethodExit(EffectsEntranceComponent.class, "13");
        return Unit.INSTANCE;
    }

    public OpenJumpUrlAction(EffectsEntranceComponent effectsEntranceComponent, HomeEffectsFirstConfig homeEffectsFirstConfig) {
        this.entrance = effectsEntranceComponent;
        this.item = homeEffectsFirstConfig;
    }
}
