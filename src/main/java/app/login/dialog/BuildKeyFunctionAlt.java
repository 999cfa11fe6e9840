/*
 * Lets buildStorageKey be passed where a Kotlin two-argument function is expected, with a
 * PatchProxy hook before the real call.
 */
package app.login.dialog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to DialogHandler.buildStorageKey on the receiver given at construction.
 */
public final class BuildKeyFunctionAlt extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 plus the JVM signature identifies the referenced member for Kotlin reflection.
     */
    public BuildKeyFunctionAlt(Object receiver) {
        super(2, receiver, DialogHandler.class, "buildStorageKey", "buildStorageKey(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A result other than the PatchProxyResult.class marker stands in for the key, and the
        // real call and its null checks are skipped.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(p0, p1, this, BuildKeyFunctionAlt.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (String) applyTwoRefs;
        }
        // Both arguments must be non-null; the check throws before the String casts.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((DialogHandler) this.receiver).buildStorageKey((String) p0, (String) p1);
    }
}
