package app.render.bridge;

import org.jetbrains.annotations.NotNull;

import zh2.b2_2;

import yi2.a_2;

/**
 * Receives the work as a function object to run.
 */
public abstract interface MainThreadRunner
{
    public abstract void runOnMainThread(@NotNull a_2<b2_2> function);
}
