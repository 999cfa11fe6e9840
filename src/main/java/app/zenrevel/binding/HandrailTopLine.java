package app.zenrevel.binding;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

/**
 * Returns v_handrail_top_line as an uncast View. The lookup is not cached.
 */
public final class HandrailTopLine implements Function0 {
    public final ZenreVelAudioTrackComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // A patch result bypasses findViewById and onMethodExit. The unpatched path exits with the
        // same key "80".
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ZenreVelAudioTrackComponent.class, "80");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        View view = zenreVelAudioTrackComponent.findViewById(R.id.v_handrail_top_line);
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "80");
        return view;
    }

    public HandrailTopLine(ZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
