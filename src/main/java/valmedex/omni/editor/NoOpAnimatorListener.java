/*
 * Animator listener whose four callbacks do nothing beyond a PatchProxy check and a non-null check
 * on the animator, so it can be attached wherever a listener is required without reacting to
 * start, end, cancel or repeat.
 */
package valmedex.omni.editor;

import android.animation.Animator;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nAnimator.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Animator.kt\nandroidx/core/animation/AnimatorKt$addListener$listener$1\n+ 2 Animator.kt\nandroidx/core/animation/AnimatorKt$addListener$4\n+ 3 ValmeDexOmniEditInputComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/ValmeDexOmniEditInputComponent\n+ 4 Animator.kt\nandroidx/core/animation/AnimatorKt$addListener$3\n+ 5 Animator.kt\nandroidx/core/animation/AnimatorKt$addListener$2\n*L\n1#1,127:1\n98#2:128\n402#3:129\n97#4:130\n96#5:131\n*E\n")
public final class NoOpAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
        // Each callback uses its own patch key, 1 to 4, so a patch can replace one callback
        // without touching the others; a true return from PatchProxy ends the callback early.
        if (PatchProxy.applyVoidOneRefs(animator, this, NoOpAnimatorListener.class, "1")) {
            return;
        }
        // The only effect when no patch applies: a null animator throws, matching the NotNull
        // annotation.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, NoOpAnimatorListener.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, NoOpAnimatorListener.class, "3")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, NoOpAnimatorListener.class, "4")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
