/*
 * Lazy view lookup used as a Kotlin Function0: invoke lets a patch hook supply the view first and
 * otherwise searches the host component by id.
 */
package app.valmedex.entrance;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host's view with id valmedex_home_entrance_img_2_video.
 */
public final class Img2VideoViewProvider implements Function0 {
    /**
     * Component whose view tree is searched on every invoke; no result is cached here.
     */
    public final ValmeDexHomeTwoEntrance host;

    public final Object invoke() {
        ValmeDexHomeTwoEntrance component = this.host;
        // A result other than the sentinel is returned directly as the view, and onMethodExit is
        // not called on that path.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexHomeTwoEntrance.class, "12");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View findViewById = component.findViewById(R.id.valmedex_home_entrance_img_2_video);
        // Reached only on the normal path, after the lookup has finished.
        PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "12");
        return findViewById;
    }

    public Img2VideoViewProvider(ValmeDexHomeTwoEntrance valmeDexHomeTwoEntrance) {
        this.host = valmeDexHomeTwoEntrance;
    }
}
