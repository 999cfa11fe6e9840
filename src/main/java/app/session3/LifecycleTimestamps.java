package app.session3;

import org.jetbrains.annotations.Nullable;

/**
 * All four stamps are boxed, so a step never recorded stays null instead of reading as zero.
 */
public final class LifecycleTimestamps {

    @qj.c_2("fragment_resume_start")
    @Nullable
    @xi2.f_2
    public Long fragmentResumeStart;

    @qj.c_2("fragment_resume_end")
    @Nullable
    @xi2.f_2
    public Long fragmentResumeEnd;

    @qj.c_2("main_frame_start")
    @Nullable
    @xi2.f_2
    public Long mainFrameStart;

    @qj.c_2("main_frame_end")
    @Nullable
    @xi2.f_2
    public Long mainFrameEnd;
}
