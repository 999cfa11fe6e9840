/*
 * Immutable export request holding a target path, a type string and a callback that receives a
 * Boolean. The constructor requires all three and checks that each is non-null. equals, hashCode
 * and toString cover all three fields. Each first offers the call to PatchProxy, whose answer wins
 * unless it is PatchProxyResult.class.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExportReferenceImage {

    @NotNull
    public final String path;
    @NotNull
    public final String type;
    @NotNull
    public final Function1<Boolean, Unit> callback;

    public ExportReferenceImage(@NotNull String path, @NotNull String type, @NotNull Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.path = path;
        this.type = type;
        // A function declared for any supertype of Boolean can take every Boolean, so this
        // unchecked cast cannot lead to a wrong-type argument.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ExportReferenceImage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportReferenceImage)) {
            return false;
        }
        ExportReferenceImage exportReferenceImage = (ExportReferenceImage) obj;
        if (!Intrinsics.areEqual(this.path, exportReferenceImage.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, exportReferenceImage.type)) {
            return false;
        }
        // Callbacks are compared with their own equals. Requests with the same path and type but
        // distinct callback objects that do not override equals are therefore unequal.
        if (!Intrinsics.areEqual(this.callback, exportReferenceImage.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ExportReferenceImage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Standard 31-multiplier fold: with hashes p, t and c, the result is (p*31 + t)*31 + c,
        // computed in int arithmetic that wraps on overflow.
        return (((this.path.hashCode() * 31) + this.type.hashCode()) * 31) + this.callback.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ExportReferenceImage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "ExportReferenceImage(path=" + this.path + ", type=" + this.type + ", callback=" + this.callback + ")";
    }
}
