package kcmp.compose.scene;

import org.jetbrains.annotations.NotNull;
import yi2.p_2;
import zh2.b2_2;
import zi2.l0_2;

public final class KCMPContainerKt {
    /**
     * Only stores the content on the activity; this call does not render anything.
     */
    public static final void setContent(@NotNull ComposeActivityBase $this$setContent, @NotNull p_2<? super i2.m_2, ? super Integer, b2_2> content) {
        l0_2.p($this$setContent, "<this>");
        l0_2.p(content, "content");
        $this$setContent.content = content;
    }
}
