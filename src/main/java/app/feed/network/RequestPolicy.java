package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import zi2.w_2;

/**
 * Abstract base with no members; the marker constructor ignores its argument.
 */
@KNapiBindClass
public abstract class RequestPolicy {
    public RequestPolicy() {
    }

    public RequestPolicy(w_2 marker) {
    }
}
