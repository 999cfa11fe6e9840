/*
 * Commits a drag of the left handrail image. The image's current translationX is folded into its
 * leftMargin, and the new margin is kept only if the component's checkTrimAllowed accepts it. The
 * translation is then reset in every case, the params are reapplied and the handrails are
 * realigned. Only the RelativeLayout.LayoutParams path changes the margin.
 */
package app.zenrevel.binding;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import app.bramevio.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LeftDragHandler implements Function1<Float, Unit> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public LeftDragHandler(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent){
        this.component = zenreVelAudioTrackComponent;
    }

    @Override
    public final Unit invoke(Float obj){
        Unit unit;
        // The float argument goes only to PatchProxy. The margin math reads translationX from the
        // view itself.
        float f = obj;
        Object patchResult = PatchProxy.applyObjectFloatWithListener(ValmeDexZenreVelAudioTrackComponent.class, "91", null, component, f);
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ViewGroup.LayoutParams layoutParams = component.getHandrailLeftImage().getLayoutParams();
        // Other LayoutParams types skip the margin update and the translation reset, but they are
        // still reapplied and realigned.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
            // Example: leftMargin 40 and translationX -70.6, which truncates to -70, give -30.
            // ViewExtensionsKt.atLeast then receives -30 together with -getDimenPx().
            int rightClamp = ViewExtensionsKt.atLeast( layoutParams2.leftMargin + (int) component.getHandrailLeftImage().getTranslationX(),-component.getDimenPx() );
            ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent = component;
            if (zenreVelAudioTrackComponent.checkTrimAllowed(rightClamp, null, null)) {
                // A rejected margin leaves leftMargin unchanged. The translation below is still
                // zeroed, so the handle goes back to its last accepted margin.
                layoutParams2.leftMargin = rightClamp;
            }
            component.getHandrailLeftImage().setTranslationX(0.0f);
        }
        // Reapplying the mutated params makes the view take the new margin in its next layout
        // pass.
        component.getHandrailLeftImage().setLayoutParams(layoutParams);
        component.alignHandrails();
        unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "91");
        return unit;
    }
}
