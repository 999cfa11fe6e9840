package kcmp.scroll.bridge;

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import yi2.l_2;

import zh2.b2_2;

/**
 * Accepts either a JSON object or already-parsed scroll params, and always hands the listener
 * parsed params.
 */
public final class ScrollJsonEventDispatcher implements l_2 {
    public final l_2 listener;

    public ScrollJsonEventDispatcher(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        l_2 callback = this.listener;
        // Any other input, null included, is dropped without reaching the listener.
        if (obj instanceof JsonObject) {
            callback.invoke(ScrollEventParams.Companion2.fromJson(obj));
        } else if (obj instanceof ScrollEventParams) {
            callback.invoke(obj);
        }
        return b2_2.a;
    }
}
