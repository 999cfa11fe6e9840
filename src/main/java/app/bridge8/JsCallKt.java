/*
 * Routes a named call on a Reflector either to object construction or to a method invocation,
 * passing the arguments as a copied array.
 */
package app.bridge8;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.reflect4.Reflector;
import kotlin.jvm.internal.Intrinsics;

public final class JsCallKt {
    /**
     * 调用方法（支持 newInstance 特殊处理）
     */
    @NotNull
    public static final Reflector callMethod(@NotNull Reflector reflectorNullable, @NotNull String name,
                                             @NotNull Object... args) {
        Intrinsics.checkNotNullParameter(reflectorNullable, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(args, "args");
        // "newInstance" builds an object only when the reflector holds no instance yet. If it
        // already holds one, the name is invoked as an ordinary method.
        if (Intrinsics.areEqual(name, "newInstance") && reflectorNullable.getInstance() == null) {
            return reflectorNullable.newInstance(Arrays.copyOf(args, args.length));
        }

        return reflectorNullable.invokeMethod(name, Arrays.copyOf(args, args.length));
    }

}
