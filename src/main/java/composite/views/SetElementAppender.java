/*
 * Guava Function whose apply adds its argument to the wrapped set and hands back the set itself
 * rather than the result of the add.
 */
package composite.views;

import java.util.Set;

import com.google.common.base.Function;

public final class SetElementAppender implements Function {
    public final Set set;

    public SetElementAppender(Set set) {
        this.set = set;
    }

    @Override
    public Object apply(Object obj) {
        Set set = this.set;
        set.add(obj);
        return set;
    }
}
