package fragment.providers;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

import page.PageSelectionAware;

import wh2.a_2;

import zi2.l0_2;

/**
 * Holds one boolean that starts as true. publish pushes each new value to observers.
 */
public final class BooleanStateHolder implements PageSelectionAware {
    @NotNull
    public final a_2<Boolean> subject;

    @Override
    @NotNull
    public t_2<Boolean> observeActiveChanges() {
        t_2<Boolean> hide = this.subject.hide();
        // skip(1) drops the first value after de-duplication, so subscribers get only later
        // changes.
        return hide.distinctUntilChanged().skip(1);
    }

    @Override
    public boolean isActive() {
        Boolean bool = (Boolean) this.subject.h();
        // When the subject holds no value, the state counts as active.
        return bool != null ? bool.booleanValue() : true;
    }

    @Override
    @NotNull
    public t_2<Boolean> observeActive() {
        t_2<Boolean> hide = this.subject.hide();
        return hide.distinctUntilChanged();
    }

    public BooleanStateHolder() {
        a_2 defaultSubject = a_2.g(Boolean.valueOf(true));
        l0_2.o(defaultSubject, "createDefault(...)");
        this.subject = defaultSubject;
    }

    public final void publish(boolean value) {
        this.subject.onNext(Boolean.valueOf(value));
    }
}
