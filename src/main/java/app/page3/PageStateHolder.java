/*
 * Keeps a page's shown flag in an RxJava BehaviorSubject that starts as true and exposes it
 * read-only. isShown reads the current value, observeState replays the current value and then each
 * distinct change, and observeChanges drops that first replay so subscribers hear only later
 * flips. updateState is the only writer.
 */
package app.page3;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageStateHolder implements PageState {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final io.reactivex.subjects.BehaviorSubject<Boolean> pageState;

    public PageStateHolder() {
        io.reactivex.subjects.BehaviorSubject<Boolean> h = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(h, "createDefault(true)");
        this.pageState = h;
    }

    @Override
    @NotNull
    public Observable<Boolean> observeChanges() {
        // skip(1) drops the replayed current value. For example, with the state at true,
        // updateState(true) emits nothing and updateState(false) emits false.
        Observable<Boolean> skip = this.pageState.hide().distinctUntilChanged().skip(1L);
        Intrinsics.checkNotNullExpressionValue(skip, "pageStateSubject.hide().…nctUntilChanged().skip(1)");
        return skip;
    }

    @Override
    public boolean isShown() {
        Boolean h = this.pageState.getValue();
        // Falls back to true, matching the initial value, if the subject holds no value.
        return h == null ? true : h.booleanValue();
    }

    @Override
    @NotNull
    public Observable<Boolean> observeState() {
        // hide() hands out a plain Observable, so callers cannot cast it back to the subject and
        // push values.
        Observable<Boolean> distinctUntilChanged = this.pageState.hide().distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "pageStateSubject.hide().distinctUntilChanged()");
        return distinctUntilChanged;
    }

    public final void updateState(boolean z) {
        // Repeated equal values still reach the subject, but both streams filter them out with
        // distinctUntilChanged.
        this.pageState.onNext(z);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
