/*
 * Guava Function that adds each argument to the held set and returns that same set, not the
 * argument.
 */
package composite.views;

import java.util.Set;

import com.google.common.base.Function;

public final class SetAdder implements Function {
    public final Set set;

    public SetAdder(Set arg) {
        this.set = arg;
    }

    @Override
    public Object apply(Object obj) {
        Set set = this.set;
        set.add(obj);
        return set;
    }
}
