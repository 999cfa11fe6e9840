/*
 * Holds one view's animation data: a listener, an optional pending id, the full states list, and
 * the activeStates list from which getCurrent picks the entry at index.
 */
package app.kcmp.base;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nAnimationManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AnimationManager.kt\ncom/kwai/kcmp/core/base/AnimationState\n+ 2 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n*L\n1#1,152:1\n18#2:153\n34#2:154\n*S KotlinDebug\n*F\n+ 1 AnimationManager.kt\ncom/kwai/kcmp/core/base/AnimationState\n*L\n24#1:153\n59#1:154\n*E\n")
public final class AnimationState {

    @Nullable
    public Function1<? super TimingAnimation, Unit> listener;

    @Nullable
    public Integer pendingId;

    @NotNull
    public List<TimingAnimation> states = new ArrayList<>();

    @NotNull
    public List<TimingAnimation> activeStates;

    public int index;

    public AnimationState() {
        // activeStates starts as Kotlin's read-only empty list, so getCurrent returns null until
        // another list is assigned.
        this.activeStates = kotlin.collections.CollectionsKt.emptyList();
    }

    // Falls back to the list's edge element when the index is out of range.
    @Nullable
    public final TimingAnimation getCurrent() {

        List<TimingAnimation> list = this.activeStates;
        int index = this.index;
        boolean inRange = false;
        // Example: with three active entries, index 1 returns the second entry, while index 3 or
        // -1 returns the third, and an empty list gives null.
        if (index >= 0 && index < list.size()) {
            inRange = true;
        }
        if (!inRange) {
            return kotlin.collections.CollectionsKt.lastOrNull(this.activeStates);
        }
        return list.get(this.index);
    }
}
