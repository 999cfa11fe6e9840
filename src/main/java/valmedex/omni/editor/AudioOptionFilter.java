package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;

/**
 * Accepts only arguments named enable_audio, keep_original_sound or prefer_multi_shots. Any other
 * name gives false.
 */
public final class AudioOptionFilter implements yi2.l_2 {
    public static final AudioOptionFilter INSTANCE = new AudioOptionFilter();

    @Override
    public final Object invoke(Object obj) {
        ValmeDexArgument valmeDexArgument = (ValmeDexArgument) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexArgument, (Object) null, OmniUtil.class, "44");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyOneRefsWithListener;
        }
        zi2.l0_2.p(valmeDexArgument, "it");
        // Starts true and is cleared only when the name matches none of the three.
        boolean matches = true;
        if (!zi2.l0_2.g(valmeDexArgument.getName(), "enable_audio") && !zi2.l0_2.g(valmeDexArgument.getName(), "keep_original_sound") && !zi2.l0_2.g(valmeDexArgument.getName(), "prefer_multi_shots")) {
            matches = false;
        }
        PatchProxy.onMethodExit(OmniUtil.class, "44");
        return Boolean.valueOf(matches);
    }
}
