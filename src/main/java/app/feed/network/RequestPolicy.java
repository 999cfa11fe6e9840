/*
 * Abstract base with no members; both constructors do nothing, and the marker argument is ignored.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@KNapiBindClass
public abstract class RequestPolicy {
    public RequestPolicy() {
    }

    public RequestPolicy(DefaultConstructorMarker marker) {
    }
}
