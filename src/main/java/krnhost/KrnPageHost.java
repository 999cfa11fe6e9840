package krnhost;

import androidx.annotation.Nullable;

import krn.memory.KrnLaunchModel;

/** Hosts one KRN page and knows the model it was launched with. */
public interface KrnPageHost {
    @Nullable
    KrnLaunchModel getLaunchModel();
}
