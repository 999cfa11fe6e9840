package fragment.providers;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

import page.InvertedPageSelectionAware;

import wh2.a_2;

import zi2.l0_2;

/**
 * Like BooleanStateHolder, but publishNegated stores the inverse of its argument. It starts as
 * shown (true).
 */
public final class InvertedBooleanStateHolder implements InvertedPageSelectionAware {
    @NotNull
    public final a_2<Boolean> subject;

    @Override
    @NotNull
    public t_2<Boolean> observeShown() {
        t_2<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged();
    }

    @Override
    @NotNull
    public t_2<Boolean> observeShownChanges() {
        t_2<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged().skip(1);
    }

    @Override
    public boolean isShown() {
        Boolean bool = (Boolean) this.subject.h();
        // When the subject holds no value, the state counts as shown.
        return bool != null ? bool.booleanValue() : true;
    }

    public InvertedBooleanStateHolder() {
        a_2 defaultSubject = a_2.g(Boolean.valueOf(true));
        l0_2.o(defaultSubject, "createDefault(...)");
        this.subject = defaultSubject;
    }

    public final void publishNegated(boolean value) {
        // value ^ true negates the argument. For example, publishNegated(true) makes isShown
        // return false.
        this.subject.onNext(Boolean.valueOf(value ^ true));
    }
}
