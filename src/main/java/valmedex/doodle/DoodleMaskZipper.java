/*
 * Stateless BiFunction, shared through INSTANCE, that pairs the doodle file and the mask file from
 * the two zipped sources into a kotlin Pair for the upload step.
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DoodleMaskZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final DoodleMaskZipper INSTANCE = new DoodleMaskZipper<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Object alias = PatchProxy.applyTwoRefs((File) obj, (File) obj2, this, DoodleMaskZipper.class, "1");
        if (alias != PatchProxyResult.class) {
            return (Pair) alias;
        }
        // A null file makes the Kotlin check throw, and RxJava routes that to the stream's error
        // consumer.
        Intrinsics.checkNotNullParameter((File) obj, "doodleFile");
        Intrinsics.checkNotNullParameter((File) obj2, "maskFile");
        return new Pair<>((File) obj, (File) obj2);
    }
}
