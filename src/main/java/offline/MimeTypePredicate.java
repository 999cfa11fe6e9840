/*
 * Shared predicate that keeps a content entry only when its FileManifest contentType is found in
 * MimeTypeRegistry, that is when indexOf does not return -1.
 */
package offline;

import io.reactivex.functions.Predicate;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import mime.MimeTypeRegistry;
import app.offline.FileManifest;

public final class MimeTypePredicate<T> implements Predicate {

    public static final MimeTypePredicate INSTANCE = new MimeTypePredicate();

    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "entry");
        return MimeTypeRegistry.INSTANCE.indexOf(((FileManifest) ((Map.Entry) obj).getValue()).contentType) != -1;
    }
}
