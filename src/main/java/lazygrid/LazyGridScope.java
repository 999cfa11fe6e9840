/*
 * Declares how content is added to the grid: item adds one entry and items adds a count of entries
 * addressed by index. Each takes optional functions yielding ImageFileLimit values and a content
 * function that also receives a Composer and an Int, the shape Compose gives composable lambdas.
 */
package lazygrid;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyGridScope {

    void item(@Nullable Object obj, @Nullable Function1<? super ByteUtils, ImageFileLimit> function1, @Nullable Object obj2, @NotNull Function3<? super OfflinePackageHandler, ? super Composer, ? super Integer, Unit> function3);

    void items(int i3, @Nullable Function1<? super Integer, ? extends Object> function1, @Nullable Function2<? super ByteUtils, ? super Integer, ImageFileLimit> function2, @NotNull Function1<? super Integer, ? extends Object> function12, @NotNull Function4<? super OfflinePackageHandler, ? super Integer, ? super Composer, ? super Integer, Unit> function4);
}
