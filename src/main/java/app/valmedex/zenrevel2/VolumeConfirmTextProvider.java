/*
 * Function0 that supplies the volume component's tv_confirm TextView: a hook result for key "8"
 * other than the marker is returned as is, and otherwise the view is found with findViewById on
 * the owner.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class VolumeConfirmTextProvider implements kotlin.jvm.functions.Function0 {
    public final VolumeAdjustComponent owner;

    public VolumeConfirmTextProvider(VolumeAdjustComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, VolumeAdjustComponent.class, "8");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // The same id as in ConfirmTextProvider is resolved here through VolumeAdjustComponent.
        TextView result = (TextView) this.owner.findViewById(R.id.tv_confirm);
        PatchProxy.onMethodExit(VolumeAdjustComponent.class, "8");
        return result;
    }
}
