package krnhost;

import androidx.annotation.Nullable;

import com.kuaishou.krn.model.LaunchModel;

/** Hosts one KRN page and knows the model it was launched with. */
public interface KrnPageHost {
    @Nullable
    LaunchModel getLaunchModel();
}
