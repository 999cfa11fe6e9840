package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

/**
 * Stateless mapper from an nj2.n_2 to its value string. Its patch hook is keyed on OmniUtil as
 * "36".
 */
public final class ValueExtractor implements yi2.l_2 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object invoke(Object obj) {
        nj2.n_2 keyValue = (nj2.n_2) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(keyValue, (Object) null, OmniUtil.class, "36");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (String) applyOneRefsWithListener;
        }
        zi2.l0_2.p(keyValue, "it");
        String value = keyValue.getValue();
        PatchProxy.onMethodExit(OmniUtil.class, "36");
        return value;
    }
}
