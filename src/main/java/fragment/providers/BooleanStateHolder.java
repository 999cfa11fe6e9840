/*
 * Keeps one boolean flag, starting as true, in a BehaviorSubject and exposes it as
 * PageSelectionAware. publish pushes a new value. observeActive gives each subscriber the current
 * value and then only real changes, while observeActiveChanges drops that first value. hide()
 * stops callers from casting back to the subject and emitting into it.
 */
package fragment.providers;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import page.PageSelectionAware;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateHolder implements PageSelectionAware {
    @NotNull
    public final BehaviorSubject<Boolean> subject;

    @Override
    @NotNull
    public Observable<Boolean> observeActiveChanges() {
        Observable<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged().skip(1);
    }

    @Override
    public boolean isActive() {
        // Falls back to true when the subject holds no value, which matches the default it was
        // created with.
        Boolean bool = this.subject.getValue();
        return bool != null ? bool.booleanValue() : true;
    }

    @Override
    @NotNull
    public Observable<Boolean> observeActive() {
        Observable<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged();
    }

    public BooleanStateHolder() {
        BehaviorSubject defaultSubject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(defaultSubject, "createDefault(...)");
        this.subject = defaultSubject;
    }

    public final void publish(boolean value) {
        this.subject.onNext(Boolean.valueOf(value));
    }
}
