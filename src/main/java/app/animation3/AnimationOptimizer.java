/*
 * Swaps the provider held by the platform's android.animation.AnimationHandler singleton for a
 * dynamic proxy while a scene is active, and puts the saved provider back when the scene exits.
 * The first onSceneEnter looks up the handler and its provider by reflection and caches both in
 * static fields; later enters reuse them. Each enter builds a proxy backed by
 * PostFrameCallbackHandler, which forwards calls to choreographerProvider, so that field must stay
 * set while any proxy is installed. ReflectionHacker.unseal is called before every reflective
 * step.
 */
package app.animation3;

import android.annotation.SuppressLint;

import com.kwai.performance.stability.hack.ReflectionHacker;

import common.AppContext;

import java.lang.reflect.Proxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reflect.FieldReader;

import kotlin.jvm.internal.Intrinsics;

import scene.tracker.SceneListener;

/**
 * While a scene is active, AnimationHandler's provider is replaced by a proxy that
 * reroutes postFrameCallback; on exit the original provider is restored.
 **/
public final class AnimationOptimizer implements SceneListener {
    @NotNull
    public static final AnimationOptimizer INSTANCE;
    /**
     * Set before the lookup runs, so a failed lookup is never retried; the two fields below then
     * stay null and both callbacks do nothing.
     */
    public static boolean hooked;
    @Nullable
    public static Object animationHandler;
    @Nullable
    public static Object choreographerProvider;

    @Override
    public void onSceneExit(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "scene");
        ReflectionHacker.unseal(AppContext.get());
        // Without a cached handler and provider there is nothing to restore, which also covers an
        // exit that comes before any enter.
        if (animationHandler == null) {
            return;
        }
        if (choreographerProvider == null) {
            return;
        }
        Object obj = animationHandler;
        FieldReader.invokeMethod(obj, "setProvider", choreographerProvider);
    }

    @Override
    @SuppressLint({"PrivateApi"})
    public void onSceneEnter(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "scene");
        ReflectionHacker.unseal(AppContext.get());
        if (!hooked) {
            hooked = true;
            try {
                Object obj = FieldReader.invokeStaticMethod("android.animation.AnimationHandler", "getInstance");
                if (obj != null) {
                    animationHandler = obj;
                    Object obj2 = FieldReader.invokeMethod(obj, "getProvider");
                    if (obj2 != null) {
                        choreographerProvider = obj2;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (animationHandler != null) {
            if (choreographerProvider != null) {
                Intrinsics.checkNotNull(choreographerProvider);
                ClassLoader classLoader = choreographerProvider.getClass().getClassLoader();
                Intrinsics.checkNotNull(choreographerProvider);
                // The proxy exposes the real provider's interfaces, so setProvider accepts it; a
                // new proxy is made on each enter, but each one forwards to the same saved
                // provider.
                Object newProxyInstance = Proxy.newProxyInstance(classLoader, choreographerProvider.getClass().getInterfaces(), new PostFrameCallbackHandler());
                FieldReader.invokeMethod(animationHandler, "setProvider", newProxyInstance);
            }
        }
    }

    static {
        AnimationOptimizer animationOptimizer = new AnimationOptimizer();
        INSTANCE = animationOptimizer;
    }
}
