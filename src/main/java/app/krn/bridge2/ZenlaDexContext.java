/*
 * Exposes a host activity and a Krn context, both possibly null, and a launch model that must
 * never be null.
 */
package app.krn.bridge2;

import android.app.Activity;

import kotlin.Metadata;

import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface ZenlaDexContext {
    @Nullable
    Activity getActivity();

    @Nullable
    Object getKrnContext();

    @NotNull
    KrnLaunchModel getLaunchModel();
}
