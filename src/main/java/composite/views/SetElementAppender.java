package composite.views;

import java.util.Set;

import yi.k_2;

public final class SetElementAppender implements k_2 {
    public final Set set;

    public SetElementAppender(Set set) {
        this.set = set;
    }

    /**
     * Behaves the same as SetAdder.apply: it adds obj and returns the same set.
     */
    @Override
    public Object apply(Object obj) {
        Set set = this.set;
        set.add(obj);
        return set;
    }
}
