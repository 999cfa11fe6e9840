/*
 * Holds one shared composable lambda, itemContent, which the static initializer builds once by
 * wrapping HomeDrawerItemLambda.INSTANCE under key 1053827114, the same key that lambda traces
 * with.
 */
package app.homedrawer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class HomeDrawerComposables {
    @NotNull
    public static final HomeDrawerComposables instance = new HomeDrawerComposables();

    @NotNull
    public static Function3<zl0.c_2, Composer, Integer, Unit> itemContent;

    static {
        itemContent = (Function3) ComposableLambdaKt.composableLambdaInstance(1053827114, false, HomeDrawerItemLambda.INSTANCE);
    }
}
