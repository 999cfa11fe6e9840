/*
 * Pushes each distinct clip range to the sprite view once. It posts a SpriteRangeUpdater for the
 * range and records the range in the shared ref. It skips ranges that repeat the last one posted,
 * are empty or inverted, or arrive before a positive duration is known.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.model.MutablePair;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRangeObserver<T> implements Observer {
    public final /* synthetic */ ValmeDexVideoClipSpritePreview.SpritePreviewViewModel viewModel;
    public final /* synthetic */ Ref.ObjectRef<MutablePair<Long, Long>> positionRef;
    public final /* synthetic */ ValmeDexVideoClipSpritePreview component;

    public ProgressRangeObserver(ValmeDexVideoClipSpritePreview.SpritePreviewViewModel spritePreviewViewModel, Ref.ObjectRef<MutablePair<Long, Long>> objectRef, ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.viewModel = spritePreviewViewModel;
        this.positionRef = objectRef;
        this.component = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final void onChanged(Object o) {
        MutablePair<Long, Long> mutablePair = (MutablePair<Long, Long>) o;
        if (PatchProxy.applyVoidOneRefs(mutablePair, this, ProgressRangeObserver.class, "1")) {
            return;
        }
        MutablePair<Long, Long> mutablePair2 = mutablePair;
        Long duration = (Long) this.viewModel.getDurationData().getValue();
        // A missing duration counts as 0, which makes the check below return early.
        long longValue = duration != null ? duration.longValue() : 0L;
        // areEqual also handles a null element: before the first post the ref holds null, so any
        // range passes this test.
        if (Intrinsics.areEqual(this.positionRef.element, mutablePair2) || longValue <= 0 || mutablePair2.getSecond().longValue() <= mutablePair2.getFirst().longValue()) {
            return;
        }
        this.component.getSpriteView().post(new SpriteRangeUpdater(this.component, mutablePair2, this.viewModel));
        // The range is recorded right after posting, before the updater runs, so a repeat that
        // arrives in between is already skipped.
        this.positionRef.element = mutablePair2;
    }
}
