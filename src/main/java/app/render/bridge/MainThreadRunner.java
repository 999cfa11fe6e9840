/*
 * Runs a Kotlin function on the main thread; RenderRegistry keeps one, set through
 * setMainThreadRunner.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract interface MainThreadRunner
{
    public abstract void runOnMainThread(@NotNull Function0<Unit> function);
}
