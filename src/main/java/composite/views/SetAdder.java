package composite.views;

import java.util.Set;

import yi.k_2;

public final class SetAdder implements k_2 {
    public final Set set;

    public SetAdder(Set arg) {
        this.set = arg;
    }

    /**
     * Adds obj and returns the same set. A duplicate leaves the set unchanged.
     */
    @Override
    public Object apply(Object obj) {
        Set set = this.set;
        set.add(obj);
        return set;
    }
}
