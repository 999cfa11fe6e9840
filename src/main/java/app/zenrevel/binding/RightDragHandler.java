/*
 * Commits a drag of the right handrail image. The image's translationX is subtracted from its
 * rightMargin, because moving right shrinks that margin. The new margin is kept only if
 * checkTrimAllowed accepts it as the second argument. The translation is then zeroed, the params
 * are reapplied and the handrails are realigned. Only RelativeLayout.LayoutParams get the margin
 * update.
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

public final class RightDragHandler implements Function1<Float, Unit> {
    public final ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent;

    public RightDragHandler(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent){
        this.zenreVelAudioTrackComponent = zenreVelAudioTrackComponent;
    }

    @Override
    public final Unit invoke(Float obj){
        Unit unit;
        // This local refers to the same object as the field and is only handed to PatchProxy. The
        // rest of the method reads the field.
        ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent = this.zenreVelAudioTrackComponent;
        float f = obj;
        Object patchResult = PatchProxy.applyObjectFloatWithListener(ValmeDexZenreVelAudioTrackComponent.class, "93", null, zenreVelAudioTrackComponent, f);
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ViewGroup.LayoutParams layoutParams = this.zenreVelAudioTrackComponent.getHandrailRightImage().getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
            // Example: rightMargin 30 and translationX 50.9, which truncates to 50, give -20.
            // ViewExtensionsKt.atLeast then receives -20 together with -getDimenPx().
            int width = ViewExtensionsKt.atLeast( layoutParams2.rightMargin - (int) this.zenreVelAudioTrackComponent.getHandrailRightImage().getTranslationX(), -this.zenreVelAudioTrackComponent.getDimenPx());
            ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent2 = this.zenreVelAudioTrackComponent;
            // Only the second argument is set, so the check concerns the right margin alone.
            if (zenreVelAudioTrackComponent2.checkTrimAllowed(null, width, null)) {
                // A rejected value leaves rightMargin as it was. Because the translation is still
                // reset, the handle returns to its last accepted position.
                layoutParams2.rightMargin = width;
            }
            this.zenreVelAudioTrackComponent.getHandrailRightImage().setTranslationX(0.0f);
        }
        // Params of any type are reapplied, so a layout pass runs even when the margin was not
        // changed.
        this.zenreVelAudioTrackComponent.getHandrailRightImage().setLayoutParams(layoutParams);
        this.zenreVelAudioTrackComponent.alignHandrails();
        unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "93");
        return unit;
    }
}
