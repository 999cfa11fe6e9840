package kcmp.compose.scene;

import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A KCMP page whose views are drawn by compose content. A page sets its content in willInit with
 * setContent; the scene that lays it out and draws it reads content and layoutDirection from here.
 */
public abstract class ComposeActivityBase {
    /** The content setContent stored; null until a page sets it. */
    @Nullable
    public Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content;

    /** The direction the scene lays the content out in. */
    @NotNull
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    /** Called once before the page is shown; pages set their content here. */
    public void willInit() {
    }

    /** Called when the page goes away; pages release what they hold here. */
    public void onDestroy() {
    }

    public final void setLayoutDirection(@NotNull LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    /** Composes the page's content; pages may override it to wrap the content. */
    public void renderContent(@NotNull Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content,
            @Nullable androidx.compose.runtime.Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
