/*
 * Gives each instance its own string-keyed attribute map, created on the first access and returned
 * again on every later call.
 */
package app.kcmp.base;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nBaseObject.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseObject.kt\ncom/kwai/kcmp/core/base/BaseObject\n+ 2 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n*L\n1#1,59:1\n20#2:60\n*S KotlinDebug\n*F\n+ 1 BaseObject.kt\ncom/kwai/kcmp/core/base/BaseObject\n*L\n28#1:60\n*E\n")
public class AttributeHolder {
    @NotNull
    public final Lazy attributes$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, HashMap::new);

    @NotNull
    public final Map<String, Object> getAttributes() {
        return (Map)this.attributes$delegate.getValue();
    }
}
