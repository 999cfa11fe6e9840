package app.page3;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;
import zi2.w_2;

public final class PageStateHolder implements PageState {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final wh2.a_2<Boolean> pageState;

    public PageStateHolder() {
        // Starts as shown, so observeState emits true on subscribe before any updateState.
        wh2.a_2<Boolean> h = wh2.a_2.g(Boolean.TRUE);
        l0_2.o(h, "createDefault(true)");
        this.pageState = h;
    }

    @Override
    @NotNull
    public t_2<Boolean> observeChanges() {
        // skip(1) drops the current value, so only later changes arrive. Repeating the same value
        // in updateState emits nothing.
        t_2<Boolean> skip = this.pageState.hide().distinctUntilChanged().skip(1L);
        l0_2.o(skip, "pageStateSubject.hide().…nctUntilChanged().skip(1)");
        return skip;
    }

    @Override
    public boolean isShown() {
        Boolean h = this.pageState.h();
        // A missing value counts as shown.
        return h == null ? true : h.booleanValue();
    }

    @Override
    @NotNull
    public t_2<Boolean> observeState() {
        t_2<Boolean> distinctUntilChanged = this.pageState.hide().distinctUntilChanged();
        l0_2.o(distinctUntilChanged, "pageStateSubject.hide().distinctUntilChanged()");
        return distinctUntilChanged;
    }

    public final void updateState(boolean z) {
        this.pageState.onNext(z);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
        }
    }
}
