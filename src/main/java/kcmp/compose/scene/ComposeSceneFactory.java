/*
 * Function reference to a container's createComposeScene, typed to match the mediator's
 * composeSceneFactory. Given an invalidation callback and a coroutine context, it builds a
 * ComposeSceneImpl from the container's root view, density and layout direction, and the default
 * scene context. The scene is bounded by the container's window layer size.
 */
package kcmp.compose.scene;

import app.compose.scene.ComposeScene;
import app.compose.scene.ComposeSceneContext;
import app.compose.scene.ComposeSceneImpl;
import app.kr.image.KRootView;
import com.kwai.kcmp.compose.ui.unit.LayoutDirection;
import java.util.Objects;
import unit.Density;
import unit.DensityKt;
import unit.IntRect;
import unit.IntSizeKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeSceneFactory extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        // Untyped entry point reached through Function2. It casts both arguments and forwards them
        // to the typed overload, so arguments of the wrong type fail with ClassCastException.
        return invoke((kotlin.jvm.functions.Function0) o, (kotlin.coroutines.CoroutineContext) o1);
    }

    public final ComposeScene invoke(kotlin.jvm.functions.Function0<Unit> function0, kotlin.coroutines.CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(function0, "p0");
        Intrinsics.checkNotNullParameter(coroutineContext, "p1");
        // receiver is the object given to the constructor, and it must be a ComposeActivityBase or
        // this cast fails.
        ComposeActivityBase composeActivityBase = (ComposeActivityBase) this.receiver;
        KRootView kRootView = composeActivityBase.getRootKView();
        // Mask 2 selects the default for the second parameter, so the 0.0f passed here is not
        // used; only the container density is supplied.
        Density density = DensityKt.Density$default(composeActivityBase.getDensity(), 0.0f, 2, null);
        LayoutDirection layoutDirection = composeActivityBase.layoutDirection;
        // Bounds start at the origin and span the full layer, e.g. a 1080x1920 layer gives
        // IntRect(0, 0, 1080, 1920).
        IntRect intRect = new IntRect(0, 0, IntSizeKt.getWidth(composeActivityBase.windowInfo.getLayerSize()), IntSizeKt.getHeight(composeActivityBase.windowInfo.getLayerSize()));
        Objects.requireNonNull(ComposeSceneContext.DEFAULT);
        ComposeSceneContext sceneContext = ComposeSceneContext.Companion.DEFAULT_CONTEXT;
        return new ComposeSceneImpl(intRect, density, layoutDirection, coroutineContext, sceneContext, function0, kRootView);
    }

    public ComposeSceneFactory(Object obj) {
        // Arity 2 and the JVM signature describe the referenced createComposeScene, which the
        // reference uses for naming and equality.
        super(2, obj, ComposeActivityBase.class, "createComposeScene", "createComposeScene(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/CoroutineContext;)Lcom/kwai/kcmp/compose/ui/scene/ComposeScene;", 0);
    }
}
