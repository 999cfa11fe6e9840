/*
 * Groups four nullable start and end timestamps, for fragment resume and main frame, written by
 * Gson under the given keys. Boxed Long lets an unrecorded point stay null and drop out of default
 * Gson output rather than appear as 0.
 */
package app.session3;

import org.jetbrains.annotations.Nullable;

public final class LifecycleTimestamps {

    @com.google.gson.annotations.SerializedName("fragment_resume_start")
    @Nullable
    @kotlin.jvm.JvmField
    public Long fragmentResumeStart;

    @com.google.gson.annotations.SerializedName("fragment_resume_end")
    @Nullable
    @kotlin.jvm.JvmField
    public Long fragmentResumeEnd;

    @com.google.gson.annotations.SerializedName("main_frame_start")
    @Nullable
    @kotlin.jvm.JvmField
    public Long mainFrameStart;

    @com.google.gson.annotations.SerializedName("main_frame_end")
    @Nullable
    @kotlin.jvm.JvmField
    public Long mainFrameEnd;
}
