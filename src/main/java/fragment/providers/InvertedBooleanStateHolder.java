/*
 * Keeps one flag in a BehaviorSubject and exposes it as InvertedPageSelectionAware, but stores the
 * opposite of what it is given. The flag starts as true. observeShown gives the current value and
 * then only real changes, while observeShownChanges also skips that first value. isShown falls
 * back to true if the subject holds no value.
 */
package fragment.providers;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import page.InvertedPageSelectionAware;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class InvertedBooleanStateHolder implements InvertedPageSelectionAware {
    @NotNull
    public final BehaviorSubject<Boolean> subject;

    @Override
    @NotNull
    public Observable<Boolean> observeShown() {
        Observable<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged();
    }

    @Override
    @NotNull
    public Observable<Boolean> observeShownChanges() {
        Observable<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged().skip(1);
    }

    @Override
    public boolean isShown() {
        Boolean bool = this.subject.getValue();
        return bool != null ? bool.booleanValue() : true;
    }

    public InvertedBooleanStateHolder() {
        BehaviorSubject defaultSubject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(defaultSubject, "createDefault(...)");
        this.subject = defaultSubject;
    }

    public final void publishNegated(boolean value) {
        // value ^ true is logical NOT. For example, publishNegated(false) stores true, so
        // isShown() returns true, and publishNegated(true) stores false.
        this.subject.onNext(Boolean.valueOf(value ^ true));
    }
}
